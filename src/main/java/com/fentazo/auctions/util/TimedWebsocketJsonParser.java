package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTHeartbeat;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the JSON frames of the timed-auction socket (the event websocket, and Ably channel
 * messages made into the same shape). A frame read as {@link RTMessage} becomes the subclass its
 * field {@value #TYPE_FIELD} names; a frame of another type gives null.
 * <p>
 * Types: "heartbeat" {@link RTHeartbeat}, "timed_bid" {@link RTTimedBid}, "outbid" {@link RTOutbid},
 * "auction_end" {@link RTAuctionEnd}, "auction_lot_end" {@link RTAuctionLotEnd},
 * "auction_elbe_tia_extended_end_time" {@link RTAuctionElbeTiaExtendedEndTime},
 * "auction_particular_lot_extended_end_time" {@link RTAuctionParticularLotExtendedEndTime},
 * "auction_elbe_tia_end_message" {@link RTAuctionElbeTiaEndMessage}.
 */
public final class TimedWebsocketJsonParser {

    /**
     * The field of a frame that names its message type.
     */
    public static final String TYPE_FIELD = "type";

    /**
     * Filled only in the static block below and only read afterwards. Class initialization
     * finishes before any parser can read it, so a plain HashMap serves.
     */
    private static final Map<String, Class<? extends RTMessage>> MESSAGE_TYPES = new HashMap<>();

    static {
        MESSAGE_TYPES.put("heartbeat", RTHeartbeat.class);
        MESSAGE_TYPES.put("timed_bid", RTTimedBid.class);
        MESSAGE_TYPES.put("outbid", RTOutbid.class);
        MESSAGE_TYPES.put("auction_end", RTAuctionEnd.class);
        MESSAGE_TYPES.put("auction_lot_end", RTAuctionLotEnd.class);
        MESSAGE_TYPES.put("auction_elbe_tia_extended_end_time", RTAuctionElbeTiaExtendedEndTime.class);
        MESSAGE_TYPES.put("auction_particular_lot_extended_end_time", RTAuctionParticularLotExtendedEndTime.class);
        MESSAGE_TYPES.put("auction_elbe_tia_end_message", RTAuctionElbeTiaEndMessage.class);
    }

    /**
     * Created lazily, under the lock of getInstance.
     */
    private static TimedWebsocketJsonParser sInstance;

    /**
     * The adapter is registered for RTMessage itself. Asking fromJson for a subclass directly
     * skips the type lookup and reads the fields as they are.
     */
    private final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(RTMessage.class, (JsonDeserializer<RTMessage>) (json, typeOfT, context) -> {
                // A frame that is not a JSON object makes Gson throw here rather than give null.
                JsonElement type = json.getAsJsonObject().get(TYPE_FIELD);
                // A missing or JSON-null type, or an unlisted name, gives null. A type given as an
                // object or array makes getAsString throw.
                Class<? extends RTMessage> messageClass = type == null || type.isJsonNull() ? null : MESSAGE_TYPES.get(type.getAsString());
                // Gson looks up adapters by exact type, so deserializing the subclass uses its
                // default reflective adapter and never comes back into this one.
                return messageClass == null ? null : context.deserialize(json, messageClass);
            })
            .create();

    private TimedWebsocketJsonParser() {
    }

    /**
     * Synchronized so that two threads never build two parsers.
     */
    public static synchronized TimedWebsocketJsonParser getInstance() {
        if (sInstance == null) {
            sInstance = new TimedWebsocketJsonParser();
        }
        return sInstance;
    }

    /**
     * A null or empty string gives null; malformed JSON throws Gson's JsonSyntaxException.
     */
    public <T> T fromJson(String json, Class<T> type) {
        return mGson.fromJson(json, type);
    }
}
