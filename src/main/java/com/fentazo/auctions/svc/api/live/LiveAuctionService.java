package com.fentazo.auctions.svc.api.live;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsResponse;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.TimedWebsocketJsonParser;
import com.fentazo.auctions.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the live sale screen in its live auction room: a websocket to the room of the auction in
 * AuctionSummaryEntryDataHolder, at {@code <realtime server URL>/auctions/<auction id>/socket},
 * with the user's bearer token when signed in. Started by LiveSalesActivity; it stays in the room
 * until the screen posts LiveSales.LeaveRoomEvent.
 * <p>
 * Each text frame is a JSON object whose field "type" names it; the other fields are those of the
 * message. The server sends: "lot" (RTLotMessage), "asking_price_changed", "highest_bidder",
 * "fair_warning", "last_call", "lot_paused", "lot_resumed", "lot_passed", "lot_closed",
 * "lot_won", "lot_subject_to", "message" (each an RTState), "bid", "bid_cancelled" (RTBid),
 * "bid_rejected" (RTMessage), "pending_bid" (RTPendingBid), "absentee_bid"
 * (RTCurrentAbsenteeBid), "off_increment_bidding" (RTOffIncrementBidding), "previous_lots"
 * (RTPreviousLotsUpdate), "lot_status" (RTLotStatusUpdate), "start_selecting_lots"
 * (StartSelectingLotsMessage), "selecting_lots_finished" (SelectingLotsFinishedMessage) and
 * "select_lots_response" (UserSelectLotsResponse). The app sends "select_lots" (a
 * UserSelectLotsMessage posted on the live sales bus). Bids go through LiveAuctionsApi.bid.
 * <p>
 * Every frame, and "joined" (the JoinRoomResponse), "connected", "bid_sent" (LiveBidResponse),
 * "bid_error", "connection_error" and "join_error" (an Exception), are posted on the live sales
 * bus as a {@link RoomEvent}, which LiveSalesEventHandler hands to the screen.
 */
public class LiveAuctionService extends Service {

    /**
     * A message of the room, or news of the room's connection; {@code type} says which.
     */
    public static final class RoomEvent {
        public final String type;
        /**
         * The parsed message, an Exception for error news, or null for "connected".
         */
        public final Object message;

        public RoomEvent(String type, Object message) {
            this.type = type;
            this.message = message;
        }
    }

    private static final String TAG = LiveAuctionService.class.getSimpleName();
    private static final int TIME_OFFSET_TRIES = 3;
    /**
     * A client of its own with no interceptors, separate from the client LiveAuctionsApi uses for
     * HTTP calls.
     */
    private static final OkHttpClient SOCKET_CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Frames whose type is not a key here are dropped, and adding a type here also gets it posted.
     * The map is filled once and only read afterwards.
     */
    private static final Map<String, Class<?>> MESSAGE_TYPES = new HashMap<>();

    static {
        MESSAGE_TYPES.put("lot", RTLotMessage.class);
        MESSAGE_TYPES.put("asking_price_changed", RTState.class);
        MESSAGE_TYPES.put("highest_bidder", RTState.class);
        MESSAGE_TYPES.put("fair_warning", RTState.class);
        MESSAGE_TYPES.put("last_call", RTState.class);
        MESSAGE_TYPES.put("lot_paused", RTState.class);
        MESSAGE_TYPES.put("lot_resumed", RTState.class);
        MESSAGE_TYPES.put("lot_passed", RTState.class);
        MESSAGE_TYPES.put("lot_closed", RTState.class);
        MESSAGE_TYPES.put("lot_won", RTState.class);
        MESSAGE_TYPES.put("lot_subject_to", RTState.class);
        MESSAGE_TYPES.put("message", RTState.class);
        MESSAGE_TYPES.put("bid", RTBid.class);
        MESSAGE_TYPES.put("bid_cancelled", RTBid.class);
        MESSAGE_TYPES.put("bid_rejected", RTMessage.class);
        MESSAGE_TYPES.put("pending_bid", RTPendingBid.class);
        MESSAGE_TYPES.put("absentee_bid", RTCurrentAbsenteeBid.class);
        MESSAGE_TYPES.put("off_increment_bidding", RTOffIncrementBidding.class);
        MESSAGE_TYPES.put("previous_lots", RTPreviousLotsUpdate.class);
        MESSAGE_TYPES.put("lot_status", RTLotStatusUpdate.class);
        MESSAGE_TYPES.put("start_selecting_lots", StartSelectingLotsMessage.class);
        MESSAGE_TYPES.put("selecting_lots_finished", SelectingLotsFinishedMessage.class);
        MESSAGE_TYPES.put("select_lots_response", UserSelectLotsResponse.class);
    }

    /**
     * One thread keeps the time offset fetch off the main thread. It is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private EventBus liveSalesBus;
    /**
     * Volatile: written on the main thread and read on socket and bus threads.
     */
    private volatile AuctionSummaryEntry auction;
    private volatile JoinRoomResponse joinRoomResponse;
    private volatile LiveAuctionsApi api;
    private volatile long timeOffset;
    private volatile WebSocket webSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        liveSalesBus = BaseApplication.get(this).getLiveSalesEventBus();
        liveSalesBus.register(this);
    }

    /**
     * Joins the room of the auction in the holder, unless this service is in it already.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AuctionSummaryEntry entry = AuctionSummaryEntryDataHolder.getData();
        // With nothing to join, the service stops rather than idling.
        if (entry == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Refreshed on every start, even for the room already joined.
        joinRoomResponse = JoinRoomDataHolder.getData();
        // Reconnects only when there is no socket or the auction changed. A repeated start for the
        // same room leaves the socket alone.
        if (webSocket == null || auction == null || !Utils.equals(auction.getId(), entry.getId())) {
            auction = entry;
            final LiveAuctionsApi roomApi = new LiveAuctionsApi(BaseApplication.get(this).getClient(),
                    new LiveAuctionsApiURLs(entry.getRealtimeServerUrl()));
            api = roomApi;
            // Until this finishes, timeOffset is 0 and bids use that.
            executor.execute(() -> timeOffset = roomApi.getServerTimeOffset(TIME_OFFSET_TRIES));
            connect();
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no bus event reaches the service while the socket closes.
        liveSalesBus.unregister(this);
        close();
        executor.shutdownNow();
        super.onDestroy();
    }

    public void onEvent(LiveSales.RequestWebSocketConnectionEvent event) {
        // Ignored until onStartCommand has chosen an auction.
        if (auction != null) {
            connect();
        }
    }

    public void onEvent(LiveSales.LeaveRoomEvent event) {
        stopSelf();
    }

    public void onEvent(UserSelectLotsMessage message) {
        // Read once, since connect() or a listener may replace or clear the field meanwhile.
        WebSocket socket = webSocket;
        // Without an open socket the selection is dropped, not queued.
        if (socket != null) {
            JsonObject frame = GSON.toJsonTree(message).getAsJsonObject();
            // The frame holds the message's fields plus the type field, the same shape as the
            // server's frames.
            frame.addProperty(TimedWebsocketJsonParser.TYPE_FIELD, "select_lots");
            socket.send(frame.toString());
        }
    }

    /**
     * Places the bid at the server's time and reports how it went.
     */
    public void onEventAsync(LiveSales.BidEvent event) {
        // EventBus calls this on a background thread, so the blocking HTTP bid can run here.
        LiveAuctionsApi bidApi = api;
        try {
            LiveBidResponse response = bidApi.bid(event.getId(), auction.getId(), event.getBid(), timeOffset, false, true);
            // A null answer is reported as bid_error carrying the realtime server URL.
            if (response == null) {
                post("bid_error", new MalformedURLException(auction.getRealtimeServerUrl()));
            } else {
                post("bid_sent", response);
            }
        } catch (IOException | JsonParser.JsonParsingException e) {
            LogUtil.LOGE(TAG, e, "Bid failed");
            post("bid_error", e);
        }
    }

    private void connect() {
        // Closed first, so there is at most one room socket and the old one's callbacks become
        // stale.
        close();
        Request.Builder request = new Request.Builder()
                .url(auction.getRealtimeServerUrl() + "/auctions/" + auction.getId() + "/socket");
        String authToken = AuthController.getInstance().getAuthToken();
        if (authToken != null) {
            request.header("Authorization", "Bearer " + authToken);
        }
        // The socket may open before newWebSocket returns; its listener waits until it is kept.
        synchronized (this) {
            webSocket = SOCKET_CLIENT.newWebSocket(request.build(), new RoomListener());
        }
    }

    /** Whether the socket is the one connect() opened last. */
    private synchronized boolean isCurrent(WebSocket socket) {
        // Listener callbacks check this, so an old or closed socket posts nothing.
        return socket == webSocket;
    }

    private void close() {
        WebSocket socket = webSocket;
        // Cleared before closing, so that socket's onClosed fails isCurrent and posts no
        // connection_error.
        webSocket = null;
        if (socket != null) {
            // 1000 is the normal-closure code.
            socket.close(1000, null);
        }
    }

    private void post(String type, Object message) {
        liveSalesBus.post(new RoomEvent(type, message));
    }

    private final class RoomListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            if (!isCurrent(socket)) {
                return;
            }
            JoinRoomResponse room = joinRoomResponse;
            if (room != null) {
                // "joined" always comes before "connected" when there is a join response.
                post("joined", room);
            }
            post("connected", null);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (!isCurrent(socket)) {
                return;
            }
            JsonObject frame = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            JsonElement type = frame.get(TimedWebsocketJsonParser.TYPE_FIELD);
            // A missing, null or unknown type drops the frame.
            Class<?> messageClass = type == null || type.isJsonNull() ? null : MESSAGE_TYPES.get(type.getAsString());
            if (messageClass != null) {
                // The whole frame, type field included, is mapped onto the class.
                post(type.getAsString(), GSON.fromJson(frame, messageClass));
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answering the close completes the handshake, so onClosed follows.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (!isCurrent(socket)) {
                return;
            }
            // Cleared so a later start of the service reconnects.
            webSocket = null;
            post("connection_error", new IOException("Room closed: " + code + " " + reason));
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (!isCurrent(socket)) {
                return;
            }
            webSocket = null;
            LogUtil.LOGE(TAG, t, "Room connection failed");
            // A response here is the handshake answer, meaning the server refused the join.
            if (response != null) {
                post("join_error", new ServerException("HTTP " + response.code() + " " + response.message()));
            } else {
                // A Throwable that is not an Exception is wrapped, so the event always carries an
                // Exception.
                post("connection_error", t instanceof Exception ? (Exception) t : new IOException(t));
            }
        }
    }
}
