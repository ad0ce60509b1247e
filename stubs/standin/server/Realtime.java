// Stand-in of the auction platform for local runs and tests: the realtime side of the stand-in
// server, i.e. the timed-auction websocket, the live auction rooms and the clock that closes lots.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Platform.ApiError;
import standin.server.StandInServer.WebSocket;
import standin.server.Store.Auction;
import standin.server.Store.Bid;
import standin.server.Store.Customer;
import standin.server.Store.Lot;
import standin.server.Store.Registration;

import static standin.server.Json.obj;
import static standin.server.Json.str;

/**
 * Pushes what happens in the auctions to the app. Every message is a JSON object whose "type"
 * names it; the fields are those of the app's RT* model of that type.
 * <ul>
 * <li>Timed-auction websocket at {ws}/v1/timed/socket: the app registers with
 * {"message": {"customer_id", "auction_ids" or "listen_auction_lots_map"}}; it then gets
 * "heartbeat" every {@link #TICK_MILLIS} ms, "timed_bid" after each bid on a lot it listens to
 * ("outbid" instead to the customer who lost the lead), "auction_lot_end" when a lot closes and
 * "auction_end" when the last lot of an auction has.</li>
 * <li>Live auction room at {base}/rt/auctions/{id}/socket: "lot" (auction, lot on the block, state
 * and bids) on joining and when the next lot comes up; "bid" and "asking_price_changed" (the
 * state) after each bid; "lot_closed" (sold) or "lot_passed" (the state), then "lot_status", when
 * the clerk closes a lot.</li>
 * </ul>
 */
final class Realtime {

    static final long TICK_MILLIS = 500;

    private static final Pattern ROOM = Pattern.compile("/rt/auctions/([^/]+)/socket");
    private static final long FAIR_WARNING_MILLIS = 5000;
    private static final Gson GSON = new Gson();

    private final Store store;
    private final List<TimedClient> timedClients = new CopyOnWriteArrayList<>();
    private final Map<String, List<WebSocket>> rooms = new HashMap<>();
    private final Set<String> endedAuctions = new HashSet<>();

    /** A timed-auction websocket and what its customer listens to. */
    private static final class TimedClient {
        final WebSocket socket;
        String customerId;
        final Set<String> auctionIds = new HashSet<>();
        final Set<String> lotIds = new HashSet<>();

        TimedClient(WebSocket socket) {
            this.socket = socket;
        }

        boolean listensTo(Lot lot) {
            return auctionIds.contains(lot.auction.id) || lotIds.contains(lot.id);
        }
    }

    Realtime(Store store) {
        this.store = store;
        long now = System.currentTimeMillis();
        for (Auction auction : store.auctions.values()) {
            if (auction.closed(now)) {
                endedAuctions.add(auction.id);
            }
        }
    }


    void open(String path, Customer customer, WebSocket socket) {
        if (path.equals("/v1/timed/socket")) {
            TimedClient client = new TimedClient(socket);
            socket.onText = text -> {
                synchronized (store) {
                    register(client, text);
                }
            };
            socket.onClose = () -> timedClients.remove(client);
            timedClients.add(client);
            return;
        }
        Matcher room = ROOM.matcher(path);
        Auction auction = room.matches() ? store.auctions.get(room.group(1)) : null;
        if (auction == null || !auction.isLive()) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such live auction room");
        }
        List<WebSocket> sockets = rooms.computeIfAbsent(auction.id, id -> new ArrayList<>());
        socket.onOpen = () -> {
            synchronized (store) {
                sockets.add(socket);
                if (auction.liveIndex >= 0) {
                    socket.send(GSON.toJson(lotMessage(auction)));
                }
            }
        };
        socket.onClose = () -> {
            synchronized (store) {
                sockets.remove(socket);
            }
        };
    }

    private void register(TimedClient client, String text) {
        JsonObject register = Json.child(JsonParser.parseString(text).getAsJsonObject(), "message");
        client.customerId = str(register, "customer_id");
        client.auctionIds.clear();
        client.lotIds.clear();
        for (JsonElement id : Json.array(register, "auction_ids")) {
            client.auctionIds.add(id.getAsString());
        }
        for (JsonElement pair : Json.array(register, "listen_auction_lots_map")) {
            for (JsonElement lotId : Json.array(pair.getAsJsonObject(), "lot_ids")) {
                client.lotIds.add(lotId.getAsString());
            }
        }
    }

    /** Runs every {@link #TICK_MILLIS} ms: heartbeats, closing timed lots, the live clerk. */
    void tick() {
        long now = System.currentTimeMillis();
        String heartbeat = GSON.toJson(obj("type", "heartbeat"));
        for (TimedClient client : timedClients) {
            client.socket.send(heartbeat);
        }
        for (Auction auction : store.auctions.values()) {
            if (auction.isLive()) {
                runClerk(auction, now);
            } else if (auction.started(now)) {
                for (Lot lot : auction.lots) {
                    if (lot.isOpen() && now >= lot.end) {
                        closeLot(lot);
                        timedLotEnd(lot);
                    }
                }
            }
            if (!endedAuctions.contains(auction.id) && auction.closed(now)) {
                endedAuctions.add(auction.id);
                sendTimed(auction, null, obj("type", "auction_end", "row_id", auction.id));
            }
        }
    }

    private static void closeLot(Lot lot) {
        lot.status = lot.leader != null && lot.reserveMet() ? "sold" : "passed";
    }

    // Timed auctions

    /** Tells the listeners of the lot about a bid, and the customer who lost the lead. */
    void timedBid(Lot lot, Bid previousLeader) {
        String outbidCustomer = previousLeader != null && previousLeader != lot.leader ? previousLeader.customer.id : null;
        for (TimedClient client : timedClients) {
            boolean outbid = client.customerId != null && client.customerId.equals(outbidCustomer);
            if (outbid || client.listensTo(lot)) {
                Customer customer = client.customerId == null ? null : store.customers.get(client.customerId);
                client.socket.send(GSON.toJson(obj("type", outbid ? "outbid" : "timed_bid",
                        "auction_lot", store.lotJson(lot, customer, false), "bid", store.timedBidJson(lot),
                        "auction", store.auctionJson(lot.auction, false), "lot_timer_update_auction_items", new JsonArray())));
            }
        }
    }

    private void timedLotEnd(Lot lot) {
        boolean sold = "sold".equals(lot.status);
        sendTimed(lot.auction, lot, obj("type", "auction_lot_end", "row_id", lot.id, "sequence_number", lot.sequence,
                "status", lot.status, "winning_bid_id", sold ? lot.leader.id : null,
                "winning_bid", sold ? store.timedBidJson(lot) : null, "sold_price", sold ? lot.price : null));
    }

    /** Sends to the listeners of the lot, or for a null lot to those of any lot of the auction. */
    private void sendTimed(Auction auction, Lot lot, JsonObject message) {
        String json = GSON.toJson(message);
        for (TimedClient client : timedClients) {
            if (lot != null ? client.listensTo(lot) : auction.lots.stream().anyMatch(client::listensTo)) {
                client.socket.send(json);
            }
        }
    }

    // Live auctions

    /** The answer to joining a live auction room; errors travel inside it. */
    JsonObject join(Auction auction, Customer customer) {
        if (!auction.isLive()) {
            return obj("error", obj("class", "INPUT-ERROR", "message", "This is not a live auction"));
        }
        if (auction.closed(System.currentTimeMillis())) {
            return obj("error", obj("class", "SIMPLE-ERROR", "message", "This auction has closed"));
        }
        return obj("auction", store.auctionJson(auction, true),
                "user_details", customer == null ? null : store.customerJson(customer),
                "can_user_bid_off_increment", false,
                "video", obj("api_key", "standin", "session_id", "auction-" + auction.id,
                        "token", (customer == null ? "guest-" : customer.id + "-") + auction.id));
    }

    /**
     * The clerk opens the first lot when the sale starts, and closes the lot on the block when
     * the auction's live_lot_seconds pass without a bid; then the next lot comes up.
     */
    private void runClerk(Auction auction, long now) {
        if (!auction.started(now) || auction.closed(now)) {
            return;
        }
        if (auction.liveIndex < 0) {
            openLiveLot(auction, 0, now);
            return;
        }
        Lot lot = auction.lots.get(auction.liveIndex);
        if (now - auction.liveLotOpenedAt < lotMillis(auction)) {
            return;
        }
        closeLot(lot);
        if (auction.liveIndex + 1 == auction.lots.size()) {
            auction.end = now;
        }
        broadcast(auction, typed("sold".equals(lot.status) ? "lot_closed" : "lot_passed", stateJson(auction, now)));
        broadcast(auction, obj("type", "lot_status", "lots", Json.of(List.of(lot.id)), "status", lot.status));
        if (auction.liveIndex + 1 < auction.lots.size()) {
            openLiveLot(auction, auction.liveIndex + 1, now);
        }
    }

    private static long lotMillis(Auction auction) {
        return auction.data.get("live_lot_seconds").getAsLong() * 1000L;
    }

    private void openLiveLot(Auction auction, int index, long now) {
        auction.liveIndex = index;
        auction.liveLotOpenedAt = now;
        auction.lots.get(index).status = "bidding_open";
        broadcast(auction, lotMessage(auction));
    }

    /** After a live bid: the bid and the new state; the clerk's timer starts again. */
    void liveBid(Auction auction) {
        long now = System.currentTimeMillis();
        auction.liveLotOpenedAt = now;
        Lot lot = auction.lots.get(auction.liveIndex);
        JsonObject bid = typed("bid", rtBid(lot));
        bid.add("state", stateJson(auction, now));
        broadcast(auction, bid);
        broadcast(auction, typed("asking_price_changed", stateJson(auction, now)));
    }

    private JsonObject lotMessage(Auction auction) {
        long now = System.currentTimeMillis();
        Lot lot = auction.lots.get(auction.liveIndex);
        JsonArray bids = new JsonArray();
        if (lot.leader != null) {
            bids.add(rtBid(lot));
        }
        return obj("type", "lot", "auction", store.auctionJson(auction, true), "lot", store.lotJson(lot, null, true),
                "state", stateJson(auction, now), "bids", bids);
    }

    private JsonObject stateJson(Auction auction, long now) {
        Lot lot = auction.lots.get(auction.liveIndex);
        String status = "bidding_open".equals(lot.status) ? "active" : "sold".equals(lot.status) ? "closed" : "passed";
        if (auction.closed(now)) {
            status = "closed";
        }
        java.math.BigDecimal base = lot.price != null ? lot.price : lot.startingPrice();
        return obj("id", lot.id, "status", status, "opening_bid", lot.leader == null,
                "highbid", lot.leader == null ? null : rtBid(lot), "started_at", Json.time(auction.liveLotOpenedAt),
                "asking_price", lot.askingPrice(), "starting_price", lot.startingPrice(),
                "increment", auction.increment(base), "interval_for_fair_warning", FAIR_WARNING_MILLIS,
                "timer", Math.max(0, auction.liveLotOpenedAt + lotMillis(auction) - now));
    }

    private JsonObject rtBid(Lot lot) {
        Registration registration = lot.leader.customer.registrations.get(lot.auction.id);
        return obj("id", lot.leader.id, "bid", lot.price, "user_id", lot.leader.customer.id,
                "paddle_number", registration == null ? null : registration.paddle,
                "floor_bid", false, "active", true, "timestamp", Json.time(lot.leader.time));
    }

    private static JsonObject typed(String type, JsonObject message) {
        message.addProperty("type", type);
        return message;
    }

    private void broadcast(Auction auction, JsonObject message) {
        String json = GSON.toJson(message);
        for (WebSocket socket : rooms.getOrDefault(auction.id, List.of())) {
            socket.send(json);
        }
    }
}
