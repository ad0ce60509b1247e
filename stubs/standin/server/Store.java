// Stand-in of the auction platform for local runs and tests: the in-memory state of the stand-in
// server, loaded from seed.json, and how the platform writes it as JSON.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.Json.obj;
import static standin.server.Json.str;

/**
 * The platform's data: tenant, branding, auctions with lots and bids, customers with everything
 * they store. Callers lock the store while they read or change it.
 */
final class Store {

    final String baseUrl;
    final String wsUrl;
    final JsonObject seed;
    final Map<String, Auction> auctions = new LinkedHashMap<>();
    final Map<String, Lot> lots = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    /** Access token to session. */
    final Map<String, Session> sessions = new HashMap<>();
    /** Installation id to registered push device. */
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> consignments = new ArrayList<>();
    private int nextId = 1;

    private Store(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        this.wsUrl = "ws" + baseUrl.substring("http".length());
    }

    /** Reads the seed; "{base}" and "{ws}" in it become the server's HTTP and websocket URLs. */
    static Store load(Path seedFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl).replace("{ws}", "ws" + baseUrl.substring("http".length()));
        Store store = new Store(JsonParser.parseString(text).getAsJsonObject(), baseUrl);
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.array(store.seed, "categories")) {
            store.categories.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : Json.array(store.seed, "artists")) {
            store.artists.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : Json.array(store.seed, "customers")) {
            Customer customer = new Customer(e.getAsJsonObject());
            store.customers.put(customer.id, customer);
        }
        for (JsonElement e : Json.array(store.seed, "auctions")) {
            Auction auction = new Auction(e.getAsJsonObject(), now);
            store.auctions.put(auction.id, auction);
            for (Lot lot : auction.lots) {
                store.lots.put(lot.id, lot);
            }
        }
        return store;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    long tokenLifetimeMillis() {
        return seed.get("token_lifetime_seconds").getAsLong() * 1000L;
    }

    /**
     * Starts a session of the customer and returns its access token. A verification-only session
     * of an unverified customer may only ask for the verification email again.
     */
    String issueToken(Customer customer, boolean verificationOnly) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(customer.id, System.currentTimeMillis() + tokenLifetimeMillis(), verificationOnly));
        return token;
    }

    Customer customerByEmail(String email) {
        for (Customer customer : customers.values()) {
            if (email != null && email.equalsIgnoreCase(str(customer.profile, "email"))) {
                return customer;
            }
        }
        return null;
    }

    String imageUrl(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    /** A signed-in session: whose it is and until when it is valid. */
    static final class Session {
        final String customerId;
        final long expiresAt;
        final boolean verificationOnly;

        Session(String customerId, long expiresAt, boolean verificationOnly) {
            this.customerId = customerId;
            this.expiresAt = expiresAt;
            this.verificationOnly = verificationOnly;
        }
    }

    /** A customer with the addresses, cards, registrations, watches and searches it keeps. */
    static final class Customer {
        final String id;
        final JsonObject profile;
        String password;
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        String shippingAddressId;
        String homeAddressId;
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final Map<String, Registration> registrations = new LinkedHashMap<>();
        final Set<String> watchedArtists = new HashSet<>();
        final Map<String, JsonObject> savedSearches = new LinkedHashMap<>();
        final Set<String> ndaLots = new HashSet<>();
        final List<JsonObject> pickups = new ArrayList<>();
        final List<JsonObject> conditionReportRequests = new ArrayList<>();
        int verificationEmailsSent;
        String setupIntentSecret;

        /** A seeded customer; its addresses, cards and registrations move out of the profile. */
        Customer(JsonObject seed) {
            id = str(seed, "id");
            password = str(seed, "password");
            profile = seed;
            JsonObject home = Json.child(seed, "home_address");
            JsonObject shipping = Json.child(seed, "shipping_address");
            if (home != null) {
                homeAddressId = str(home, "id");
                addresses.put(homeAddressId, home);
            }
            if (shipping != null) {
                shippingAddressId = str(shipping, "id");
                addresses.put(shippingAddressId, shipping);
            }
            for (JsonElement card : Json.array(seed, "credit_cards")) {
                cards.put(str(card.getAsJsonObject(), "id"), card.getAsJsonObject());
            }
            for (JsonElement e : Json.array(seed, "registrations")) {
                JsonObject r = e.getAsJsonObject();
                Registration registration = new Registration(str(r, "auction_id"), str(r, "paddle"));
                registration.state = "approved";
                registration.approvedAt = Json.time(System.currentTimeMillis());
                registration.maxSpendable = str(r, "max_spendable");
                registrations.put(registration.auctionId, registration);
            }
            for (String key : new String[] {"password", "home_address", "shipping_address", "credit_cards", "registrations"}) {
                profile.remove(key);
            }
        }

        String name() {
            return str(profile, "given_name") + " " + str(profile, "family_name");
        }
    }

    /** A customer's registration to bid in an auction. */
    static final class Registration {
        final String auctionId;
        final String paddle;
        String state;
        String approvedAt;
        String maxSpendable;
        String shippingMethod;
        JsonObject eitherOr;

        Registration(String auctionId, String paddle) {
            this.auctionId = auctionId;
            this.paddle = paddle;
        }
    }

    /** A maximum bid of a customer on a lot. */
    static final class Bid {
        final String id;
        final Customer customer;
        BigDecimal max;
        /** The bid's type as the bidder sent it ("proxy", or null for an absentee bid). */
        String type;
        /** The either-or group of the customer's registration the bid belongs to; null if none. */
        String groupId;
        final long time = System.currentTimeMillis();

        Bid(String id, Customer customer, BigDecimal max) {
            this.id = id;
            this.customer = customer;
            this.max = max;
        }
    }

    /** An auction: timed (every lot closes at its end time) or live (a clerk sells lot by lot). */
    static final class Auction {
        final String id;
        final JsonObject data;
        final String type;
        final long start;
        long end;
        final List<Lot> lots = new ArrayList<>();
        /** The lot on the block of a live auction, -1 before the sale. */
        int liveIndex = -1;
        long liveLotOpenedAt;
        boolean livePaused;

        Auction(JsonObject data, long now) {
            this.data = data;
            id = str(data, "id");
            type = str(data, "type");
            start = now + offset(str(data, "start"));
            end = now + offset(str(data, "end"));
            JsonArray seedLots = Json.array(data, "lots");
            long lotGap = data.has("lot_gap_seconds") ? data.get("lot_gap_seconds").getAsLong() * 1000L : 0;
            for (int i = 0; i < seedLots.size(); i++) {
                lots.add(new Lot(seedLots.get(i).getAsJsonObject(), this, i, end + i * lotGap));
            }
        }

        boolean isLive() {
            return "live".equals(type);
        }

        boolean started(long now) {
            return now >= start;
        }

        boolean closed(long now) {
            for (Lot lot : lots) {
                if (lot.isOpen()) {
                    return false;
                }
            }
            return now >= start;
        }

        /** The bid step at a price: the step of the highest band the price has reached. */
        BigDecimal increment(BigDecimal price) {
            BigDecimal step = BigDecimal.ONE;
            for (JsonElement band : Json.array(data, "increments")) {
                JsonArray b = band.getAsJsonArray();
                if (price.compareTo(b.get(0).getAsBigDecimal()) >= 0) {
                    step = b.get(1).getAsBigDecimal();
                }
            }
            return step;
        }

        /** Milliseconds of an offset such as "-24h", "+3d", "+90m" or "+30s". */
        private static long offset(String offset) {
            long amount = Long.parseLong(offset.substring(0, offset.length() - 1).replace("+", ""));
            switch (offset.charAt(offset.length() - 1)) {
                case 'd': return amount * 86400000L;
                case 'h': return amount * 3600000L;
                case 'm': return amount * 60000L;
                default: return amount * 1000L;
            }
        }
    }

    /** A lot: its seed data, sale status, current price, leading bid and all bids. */
    static final class Lot {
        final String id;
        final JsonObject data;
        final Auction auction;
        final int sequence;
        /**
         * The platform's "sequence_number" of the lot: its version, raised by each bid and by its
         * close; the app applies a message about the lot only when it is newer than what it shows.
         */
        int version = 1;
        long end;
        /** "active", then "bidding_open" on the block of a live sale, then "sold" or "passed". */
        String status = "active";
        BigDecimal price;
        Bid leader;
        final List<Bid> bids = new ArrayList<>();
        final Set<String> watchers = new HashSet<>();
        final List<JsonObject> comments = new ArrayList<>();

        Lot(JsonObject data, Auction auction, int sequence, long end) {
            this.data = data;
            this.auction = auction;
            this.sequence = sequence;
            this.end = end;
            id = str(data, "id");
        }

        boolean isOpen() {
            return "active".equals(status) || "bidding_open".equals(status);
        }

        BigDecimal startingPrice() {
            return Json.dec(data, "starting_price");
        }

        /** The lowest bid the lot takes now. */
        BigDecimal askingPrice() {
            return leader == null ? startingPrice() : price.add(auction.increment(price));
        }

        boolean reserveMet() {
            BigDecimal reserve = Json.dec(data, "reserve");
            return price != null && (reserve == null || price.compareTo(reserve) >= 0);
        }

        Bid bidOf(Customer customer) {
            for (Bid bid : bids) {
                if (bid.customer == customer) {
                    return bid;
                }
            }
            return null;
        }
    }

    // JSON as the platform writes it

    JsonObject auctionJson(Auction a, boolean detail) {
        String url = baseUrl + "/v1/auctions/" + a.id;
        JsonObject o = obj("id", a.id, "title", str(a.data, "title"), "type", a.type,
                "start_time", Json.time(a.start), "end_time", Json.time(a.end),
                "live_auction_start_time", a.isLive() ? Json.time(a.start) : null,
                "lot_count", a.lots.size(), "currency_code", str(a.data, "currency_code"),
                "location_name", str(a.data, "location_name"), "calendar_only", Json.bool(a.data, "calendar_only"),
                "spot_prices", a.data.get("spot_prices"),
                "truncated_description", truncate(str(a.data, "description")),
                "viewing_information", str(a.data, "viewing_information"),
                "pickup_details", str(a.data, "pickup_details"),
                "contact_condition_report_email", str(a.data, "contact_condition_report_email"),
                "default_buyers_premium", a.data.get("default_buyers_premium"),
                "bid_table", bidTable(a),
                "cover_thumbnail_url", imageUrl("auction-" + a.id),
                "self_url", url, "detail_url", url, "lot_url", url + "/lots",
                "realtime_server_url", a.isLive() ? baseUrl + "/rt" : null);
        if (detail) {
            o.addProperty("description", str(a.data, "description"));
            o.addProperty("location_description", str(a.data, "location_description"));
            JsonArray images = new JsonArray();
            images.add(obj("detail_url", imageUrl("auction-" + a.id)));
            o.add("images", images);
        }
        return o;
    }

    /** The auction's increments as the app reads them: band start -> [increment]. */
    private static JsonObject bidTable(Auction a) {
        JsonObject table = new JsonObject();
        for (JsonElement band : Json.array(a.data, "increments")) {
            JsonArray increments = new JsonArray();
            increments.add(band.getAsJsonArray().get(1).getAsString());
            table.add(band.getAsJsonArray().get(0).getAsString(), increments);
        }
        return table;
    }

    /** A lot as the customer (null when anonymous) sees it; the detail adds the long texts. */
    JsonObject lotJson(Lot lot, Customer customer, boolean detail) {
        Auction a = lot.auction;
        long now = System.currentTimeMillis();
        Bid own = customer == null ? null : lot.bidOf(customer);
        JsonObject o = obj("id", lot.id, "auction", auctionJson(a, false),
                "lot_number", str(lot.data, "lot_number"), "lot_identity", str(lot.data, "lot_number"),
                "sequence_number", lot.version,
                "status", lot.status, "title", str(lot.data, "title"),
                "artist_name", artistName(lot), "description", str(lot.data, "description"),
                "truncated_description", truncate(str(lot.data, "description")),
                "thumbnail_url", imageUrl("lot-" + lot.id), "detail_url", baseUrl + "/v1/lots/" + lot.id,
                "currency_code", str(a.data, "currency_code"),
                "estimate_low", str(lot.data, "estimate_low"), "estimate_high", str(lot.data, "estimate_high"),
                "starting_price", lot.startingPrice(),
                "minimum_auto_sell_price", str(lot.data, "minimum_auto_sell_price"),
                "sold_price", "sold".equals(lot.status) ? lot.price : null,
                "winning_bid_id", "sold".equals(lot.status) ? lot.leader.id : null,
                "reserve_met", lot.price == null ? null : lot.reserveMet(),
                "end_time", a.isLive() ? null : Json.time(lot.end),
                "bidding_enabled", lot.isOpen() && (a.isLive() || a.started(now)),
                "live_bid_timed_count", String.valueOf(lot.bids.size()),
                "is_watched", customer != null && lot.watchers.contains(customer.id),
                "bid_entry", own == null ? null : bidEntryJson(lot, own),
                "timed_auction_bid", lot.leader == null ? null : timedBidJson(lot));
        if (detail) {
            JsonArray images = new JsonArray();
            images.add(obj("id", 1, "thumbnail_url", imageUrl("lot-" + lot.id),
                    "detail_url", imageUrl("lot-" + lot.id + "-large"), "caption", str(lot.data, "title")));
            o.add("images", images);
            for (String key : new String[] {"condition", "provenance", "literature", "dimensions", "medium"}) {
                o.addProperty(key, str(lot.data, key));
            }
            JsonArray categories = new JsonArray();
            for (JsonElement id : Json.array(lot.data, "category_ids")) {
                JsonObject category = this.categories.get(id.getAsString());
                categories.add(obj("id", str(category, "id"), "name", str(category, "name")));
            }
            o.add("categories", categories);
            JsonObject artist = artists.get(str(lot.data, "artist_id"));
            JsonArray artistRecords = new JsonArray();
            if (artist != null) {
                o.add("primary_artist", artistJson(artist, customer));
                artistRecords.add(artistJson(artist, customer));
            }
            o.add("artist_records", artistRecords);
            o.addProperty("nda", str(lot.data, "nda"));
            JsonArray documents = Json.array(lot.data, "documents");
            if (documents.size() > 0) {
                JsonArray repository = new JsonArray();
                for (int i = 0; i < documents.size(); i++) {
                    JsonObject document = documents.get(i).getAsJsonObject();
                    repository.add(obj("name", str(document, "name"), "description", str(document, "description"),
                            "url", baseUrl + "/v1/lots/" + lot.id + "/documents/" + i));
                }
                o.add("document_repository", repository);
            }
            if (Json.bool(lot.data, "spincar")) {
                o.addProperty("spincar_url", baseUrl + "/v1/lots/" + lot.id + "/spincar");
            }
            o.add("address", lot.data.get("address"));
            JsonArray spins = new JsonArray();
            for (JsonElement frameCount : Json.array(lot.data, "images_360")) {
                JsonArray frames = new JsonArray();
                for (int i = 1; i <= frameCount.getAsInt(); i++) {
                    frames.add(imageUrl("lot-" + lot.id + "-360-" + i));
                }
                spins.add(obj("frames", frames));
            }
            o.add("images_360", spins);
            o.addProperty("details", str(lot.data, "description"));
            o.add("youtube_videos", lot.data.get("youtube_videos"));
        }
        return o;
    }

    private String artistName(Lot lot) {
        JsonObject artist = artists.get(str(lot.data, "artist_id"));
        return artist == null ? null : str(artist, "name");
    }

    JsonObject artistJson(JsonObject artist, Customer customer) {
        String id = str(artist, "id");
        return obj("id", id, "name", str(artist, "name"), "cover_thumbnail_url", imageUrl("artist-" + id),
                "watch_url", baseUrl + "/v1/artists/" + id + "/watch",
                "is_watched", customer != null && customer.watchedArtists.contains(id));
    }

    /** The customer's bid: its maximum, and what it stands at now. */
    JsonObject bidEntryJson(Lot lot, Bid bid) {
        BigDecimal amount = bid == lot.leader ? lot.price : bid.max;
        return obj("lot_id", lot.id, "type", bid.type, "group_id", bid.groupId, "amount", amount, "max_bid", bid.max,
                "currency_code", str(lot.auction.data, "currency_code"));
    }

    /** The lot's current price and who leads. */
    JsonObject timedBidJson(Lot lot) {
        Registration registration = lot.leader.customer.registrations.get(lot.auction.id);
        return obj("id", lot.leader.id, "auction_lot_id", lot.id, "amount", lot.price,
                "registration", obj("auction_id", lot.auction.id,
                        "paddle", registration == null ? null : registration.paddle,
                        "customer", obj("id", lot.leader.customer.id)));
    }

    JsonObject customerJson(Customer c) {
        JsonObject o = c.profile.deepCopy();
        for (String internal : new String[] {"auth0_access_token", "azure_access_token", "buyer_numbers"}) {
            o.remove(internal);
        }
        o.add("home_address", c.homeAddressId == null ? null : c.addresses.get(c.homeAddressId));
        o.add("shipping_address", c.shippingAddressId == null ? null : c.addresses.get(c.shippingAddressId));
        o.addProperty("shipping_address_id", c.shippingAddressId);
        o.add("credit_cards", Json.of(c.cards.values()));
        JsonArray registrations = new JsonArray();
        for (Registration r : c.registrations.values()) {
            registrations.add(registrationJson(c, r));
        }
        o.add("registrations", registrations);
        return o;
    }

    JsonObject registrationJson(Customer c, Registration r) {
        JsonArray bids = new JsonArray();
        for (Lot lot : auctions.get(r.auctionId).lots) {
            Bid bid = lot.bidOf(c);
            if (bid != null) {
                bids.add(bidEntryJson(lot, bid));
            }
        }
        return obj("auction_id", r.auctionId, "paddle", r.paddle, "pending_registration_state", r.state,
                "approved_at", r.approvedAt, "customer", obj("id", c.id), "max_spendable", r.maxSpendable,
                "shipping_method", r.shippingMethod, "either_or", r.eitherOr, "bids", bids);
    }

    private static String truncate(String text) {
        return text == null || text.length() <= 120 ? text : text.substring(0, 117) + "...";
    }
}
