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
 * "heartbeat" in answer and every {@link #TICK_MILLIS} ms, "timed_bid" after each bid on a lot it
 * listens to ("outbid" instead to the customer who lost the lead), "auction_lot_end" when a lot
 * closes and "auction_end" when the last lot of an auction has.</li>
 * <li>Ably stand-in at {ws}/v1/realtime: the client subscribes to channels; "timed_bid" and
 * "auction_lot_end" are published on the lot's channel (name ending ":public:auction:{id}:lot:{id}"),
 * "outbid" on the customer's (":customer:{id}"), as the message name with the fields as data.</li>
 * <li>Live auction room at {base}/rt/auctions/{id}/socket: "lot" (auction, lot on the block, state
 * and bids) on joining and when the next lot comes up; "bid" and "asking_price_changed" (the
 * state) after each bid; "fair_warning" when the lot has {@link #FAIR_WARNING_MILLIS} ms left;
 * "lot_closed" (sold; "lot_won" to the winner) or "lot_passed" (the state), then "lot_status",
 * when the clerk closes a lot.</li>
 * <li>In a bidder's choice auction (bidders_choice_enabled) the open lots are on the block as one
 * group; when it sells, the room gets "start_selecting_lots" (winner true for the winner), the
 * winner sends "select_lots" with the lots it takes at the hammer price and gets
 * "select_lots_response", and the room gets "selecting_lots_finished"; the lots left form the
 * next group. When the winner doesn't choose in the group's end_time, the clerk gives it the
 * lot on the block.</li>
 * </ul>
 */
final class Realtime {

    static final long TICK_MILLIS = 500;

    private static final Pattern ROOM = Pattern.compile("/rt/auctions/([^/]+)/socket");
    private static final long FAIR_WARNING_MILLIS = 5000;
    private static final Gson GSON = new Gson();

    private final Store store;
    private final List<TimedClient> timedClients = new CopyOnWriteArrayList<>();
    /** The Ably clients' websockets (stubs/io/ably) and the channels each subscribed. */
    private final Map<WebSocket, Set<String>> ablyClients = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, List<WebSocket>> rooms = new HashMap<>();
    /** Who is in a room on each socket: the customer, or null for a guest. */
    private final Map<WebSocket, Customer> roomCustomers = new HashMap<>();
    private final Set<String> fairWarnedLots = new HashSet<>();
    /** Auction id to the choice of lots its group's winner is making. */
    private final Map<String, Selection> selections = new HashMap<>();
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

    /** The winner of a bidder's choice group choosing lots of it, since when. */
    private static final class Selection {
        final Customer winner;
        final long since;

        Selection(Customer winner, long since) {
            this.winner = winner;
            this.since = since;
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
                client.socket.send(GSON.toJson(obj("type", "heartbeat")));
            };
            socket.onClose = () -> timedClients.remove(client);
            timedClients.add(client);
            return;
        }
        if (path.equals("/v1/realtime")) {
            Set<String> channels = java.util.concurrent.ConcurrentHashMap.newKeySet();
            socket.onText = text -> {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                // Only a "subscribe" action is acted on, with no key or token asked for and no way
                // to leave a channel but closing the socket; Ably itself requires authentication
                // to connect and lets a client detach from or unsubscribe on a channel.
                if ("subscribe".equals(str(message, "action"))) {
                    channels.add(str(message, "channel"));
                }
            };
            socket.onClose = () -> ablyClients.remove(socket);
            ablyClients.put(socket, channels);
            return;
        }
        Matcher room = ROOM.matcher(path);
        Auction auction = room.matches() ? store.auctions.get(room.group(1)) : null;
        if (auction == null || !auction.isLive()) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such live auction room");
        }
        List<WebSocket> sockets = rooms.computeIfAbsent(auction.id, id -> new ArrayList<>());
        socket.onText = text -> {
            synchronized (store) {
                selectLots(auction, customer, socket, JsonParser.parseString(text).getAsJsonObject());
            }
        };
        socket.onOpen = () -> {
            synchronized (store) {
                sockets.add(socket);
                roomCustomers.put(socket, customer);
                if (auction.liveIndex >= 0) {
                    socket.send(GSON.toJson(lotMessage(auction)));
                }
            }
        };
        socket.onClose = () -> {
            synchronized (store) {
                sockets.remove(socket);
                roomCustomers.remove(socket);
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

    /** The customer, auction ids and lot ids that each timed-auction websocket listens to. */
    JsonArray timedListeners() {
        JsonArray listeners = new JsonArray();
        for (TimedClient client : timedClients) {
            listeners.add(obj("customer_id", client.customerId, "auction_ids", GSON.toJsonTree(client.auctionIds),
                    "lot_ids", GSON.toJsonTree(client.lotIds)));
        }
        return listeners;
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
        lot.version++;
        lot.status = lot.leader != null && lot.reserveMet() ? "sold" : "passed";
    }

    // Timed auctions

    /** Tells the listeners of the lot about a bid, and the customer who lost the lead. */
    void timedBid(Lot lot, Bid previousLeader) {
        String outbidCustomer = previousLeader != null && previousLeader != lot.leader ? previousLeader.customer.id : null;
        publishAbly(":public:auction:" + lot.auction.id + ":lot:" + lot.id, obj("type", "timed_bid",
                "auction_lot", store.lotJson(lot, null, false), "bid", store.timedBidJson(lot),
                "auction", store.auctionJson(lot.auction, false), "lot_timer_update_auction_items", new JsonArray()));
        if (outbidCustomer != null) {
            publishAbly(":customer:" + outbidCustomer, obj("type", "outbid",
                    "auction_lot", store.lotJson(lot, previousLeader.customer, false), "bid", store.timedBidJson(lot),
                    "auction", store.auctionJson(lot.auction, false), "lot_timer_update_auction_items", new JsonArray()));
        }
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
        JsonObject end = obj("type", "auction_lot_end", "row_id", lot.id, "sequence_number", lot.version,
                "status", lot.status, "winning_bid_id", sold ? lot.leader.id : null,
                "winning_bid", sold ? store.timedBidJson(lot) : null, "sold_price", sold ? lot.price : null);
        sendTimed(lot.auction, lot, end);
        publishAbly(":public:auction:" + lot.auction.id + ":lot:" + lot.id, end);
    }

    /** Publishes the message on each subscribed Ably channel whose name ends with the suffix. */
    private void publishAbly(String suffix, JsonObject message) {
        JsonObject data = message.deepCopy();
        String name = data.remove("type").getAsString();
        for (Map.Entry<WebSocket, Set<String>> client : ablyClients.entrySet()) {
            for (String channel : client.getValue()) {
                // Every subscribed channel whose name ends with the suffix gets the message,
                // whatever comes before it, whereas Ably delivers a publish only to the one
                // channel named.
                if (channel.endsWith(suffix)) {
                    client.getKey().send(GSON.toJson(obj("action", "publish", "channel", channel, "name", name, "data", data)));
                }
            }
        }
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
        Selection selection = selections.get(auction.id);
        if (selection != null) {
            if (now - selection.since >= choiceMillis(auction)) {
                finishSelection(auction, List.of(lot), "lotSelectionFinishedByTimeout");
            }
            return;
        }
        long left = auction.liveLotOpenedAt + lotMillis(auction) - now;
        if (left > 0) {
            if (left <= FAIR_WARNING_MILLIS && fairWarnedLots.add(lot.id)) {
                broadcast(auction, typed("fair_warning", stateJson(auction, now)));
            }
            return;
        }
        if (isChoice(auction) && lot.leader != null) {
            JsonObject state = stateJson(auction, now);
            state.addProperty("status", "closed");
            selections.put(auction.id, new Selection(lot.leader.customer, now));
            sendClosed(auction, lot.leader.customer, state);
            for (Map.Entry<WebSocket, Customer> in : roomCustomers.entrySet()) {
                if (rooms.getOrDefault(auction.id, List.of()).contains(in.getKey())) {
                    in.getKey().send(GSON.toJson(obj("type", "start_selecting_lots", "bid", rtBid(lot),
                            "lots", groupJson(auction), "winner", in.getValue() == lot.leader.customer,
                            "offer", false, "subject_to", false)));
                }
            }
            return;
        }
        closeLot(lot);
        if ("sold".equals(lot.status)) {
            sendClosed(auction, lot.leader.customer, stateJson(auction, now));
        } else {
            broadcast(auction, typed("lot_passed", stateJson(auction, now)));
        }
        broadcast(auction, obj("type", "lot_status", "lots", Json.of(List.of(lot.id)), "status", lot.status));
        openNextLot(auction, now);
    }

    /** "lot_won" to the winner's sockets, "lot_closed" to the rest of the room. */
    private void sendClosed(Auction auction, Customer winner, JsonObject state) {
        for (WebSocket socket : rooms.getOrDefault(auction.id, List.of())) {
            socket.send(GSON.toJson(typed(roomCustomers.get(socket) == winner ? "lot_won" : "lot_closed", state)));
        }
    }

    /** Puts the first open lot on the block, or ends the sale when every lot is sold or passed. */
    private void openNextLot(Auction auction, long now) {
        for (int i = 0; i < auction.lots.size(); i++) {
            if (auction.lots.get(i).isOpen()) {
                openLiveLot(auction, i, now);
                return;
            }
        }
        auction.end = now;
    }

    private static boolean isChoice(Auction auction) {
        return Json.bool(auction.data, "bidders_choice_enabled");
    }

    /** The time the winner of a group has to choose its lots. */
    private static long choiceMillis(Auction auction) {
        return auction.data.get("choice_seconds").getAsLong() * 1000L;
    }

    private JsonArray groupJson(Auction auction) {
        JsonArray lots = new JsonArray();
        for (Lot lot : auction.lots) {
            if (lot.isOpen()) {
                lots.add(store.lotJson(lot, null, true));
            }
        }
        return lots;
    }

    /** The group winner's choice: "select_lots" with lots_ids, or not_interested. */
    private void selectLots(Auction auction, Customer customer, WebSocket socket, JsonObject message) {
        Selection selection = selections.get(auction.id);
        String error = null;
        List<Lot> chosen = new ArrayList<>();
        if (selection == null || customer == null || selection.winner != customer) {
            error = "You are not choosing lots now";
        } else if (!Json.bool(message, "not_interested")) {
            for (JsonElement id : Json.array(message, "lots_ids")) {
                Lot lot = store.lots.get(id.getAsString());
                if (lot == null || lot.auction != auction || !lot.isOpen()) {
                    error = "Lot " + id.getAsString() + " is not in this group";
                }
                chosen.add(lot);
            }
            if (chosen.isEmpty() && error == null) {
                error = "Please choose at least one lot";
            }
        }
        socket.send(GSON.toJson(obj("type", "select_lots_response", "success", error == null,
                "error", error == null ? null : obj("class", "INPUT-ERROR", "message", error))));
        if (error == null) {
            finishSelection(auction, chosen, "lotSelectionFinished");
        }
    }

    /**
     * The group's winner takes the chosen lots at the hammer price; the bids on the group end with
     * it, and the lots left go on the block as the next group.
     */
    private void finishSelection(Auction auction, List<Lot> chosen, String how) {
        long now = System.currentTimeMillis();
        Lot block = auction.lots.get(auction.liveIndex);
        Customer winner = selections.remove(auction.id).winner;
        java.math.BigDecimal price = block.price;
        block.leader = null;
        block.price = null;
        block.bids.clear();
        JsonArray lots = new JsonArray();
        for (Lot lot : chosen) {
            lot.leader = new Bid(store.newId("bid-"), winner, price);
            lot.bids.add(lot.leader);
            lot.price = price;
            lot.status = "sold";
            lots.add(store.lotJson(lot, winner, true));
        }
        broadcast(auction, obj("type", "selecting_lots_finished", "state", how, "lots", lots));
        if (!chosen.isEmpty()) {
            broadcast(auction, obj("type", "lot_status", "lots", Json.of(chosen.stream().map(lot -> lot.id).toList()),
                    "status", "sold"));
        }
        openNextLot(auction, now);
    }

    private static long lotMillis(Auction auction) {
        return auction.data.get("live_lot_seconds").getAsLong() * 1000L;
    }

    private void openLiveLot(Auction auction, int index, long now) {
        auction.liveIndex = index;
        auction.liveLotOpenedAt = now;
        auction.lots.get(index).status = "bidding_open";
        fairWarnedLots.remove(auction.lots.get(index).id);
        broadcast(auction, lotMessage(auction));
    }

    /** After a live bid: the bid and the new state; the clerk's timer starts again. */
    void liveBid(Auction auction) {
        long now = System.currentTimeMillis();
        auction.liveLotOpenedAt = now;
        Lot lot = auction.lots.get(auction.liveIndex);
        fairWarnedLots.remove(lot.id);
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
        JsonObject message = obj("type", "lot", "auction", store.auctionJson(auction, true), "lot", store.lotJson(lot, null, true),
                "state", stateJson(auction, now), "bids", bids);
        if (isChoice(auction)) {
            message.add("lots", groupJson(auction));
            message.add("group_item", obj("id", catalogItemId(lot)));
            message.addProperty("mode", str(auction.data, "choice_mode"));
            message.addProperty("end_time", choiceMillis(auction));
        }
        return message;
    }

    /** The id a live bid names: the lot on the block, or in a bidder's choice auction its group. */
    static String catalogItemId(Lot lot) {
        return isChoice(lot.auction) ? "group-" + lot.id : lot.id;
    }

    private JsonObject stateJson(Auction auction, long now) {
        Lot lot = auction.lots.get(auction.liveIndex);
        String status = "bidding_open".equals(lot.status) ? "active" : "sold".equals(lot.status) ? "closed" : "passed";
        if (auction.closed(now)) {
            status = "closed";
        }
        java.math.BigDecimal base = lot.price != null ? lot.price : lot.startingPrice();
        return obj("id", lot.id, "status", status, "opening_bid", lot.leader == null,
                "highbid", lot.leader == null ? obj("bid", 0) : rtBid(lot), "started_at", Json.time(auction.liveLotOpenedAt),
                "ending_price", "sold".equals(lot.status) ? lot.price.intValue() : 0,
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
