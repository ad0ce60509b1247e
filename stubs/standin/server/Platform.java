// Stand-in of the auction platform for local runs and tests: the REST API of the stand-in server.
// Every answer is computed from the state in the Store.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;
import standin.server.StandInServer.WebSocket;
import standin.server.Store.Auction;
import standin.server.Store.Bid;
import standin.server.Store.Customer;
import standin.server.Store.Lot;
import standin.server.Store.Registration;

import static standin.server.Json.dec;
import static standin.server.Json.obj;
import static standin.server.Json.str;

/** Routes each request to its operation, checks who calls it and writes the answer or error. */
final class Platform {

    /** Who may call an operation. */
    private enum Access { ANYONE, APP, CUSTOMER }

    private interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.access = access;
            this.handler = handler;
        }
    }

    /** One call of an operation: the request, the groups of its path and the signed-in customer. */
    private static final class Call {
        final Request request;
        final Matcher path;
        Customer customer;
        Store.Session session;

        Call(Request request, Matcher path) {
            this.request = request;
            this.path = path;
        }

        JsonObject body() {
            String text = request.bodyText();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        String query(String name) {
            return request.query.get(name);
        }
    }

    /** An error answer: HTTP status and the platform's error envelope. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject error;

        ApiError(int status, String errorClass, String message, String... superclasses) {
            super(message);
            this.status = status;
            this.error = obj("class", errorClass, "message", message,
                    "superclasses", superclasses.length == 0 ? null : Json.of(List.of(superclasses)));
        }

        JsonObject envelope() {
            return obj("error", error);
        }
    }

    private static final Gson GSON = new Gson();

    final Store store;
    final Realtime realtime;
    private final Retail retail;
    private final List<Route> routes = new ArrayList<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-clock");
        thread.setDaemon(true);
        return thread;
    });

    Platform(Store store) {
        this.store = store;
        this.realtime = new Realtime(store);
        this.retail = new Retail(store);
        for (Lot lot : store.lots.values()) {
            for (JsonElement e : Json.array(lot.data, "bids")) {
                Customer bidder = store.customers.get(str(e.getAsJsonObject(), "customer_id"));
                placeBid(bidder, lot, dec(e.getAsJsonObject(), "max"), false);
            }
            for (JsonElement e : Json.array(lot.data, "comments")) {
                Customer author = store.customers.get(str(e.getAsJsonObject(), "customer_id"));
                long age = e.getAsJsonObject().get("age_minutes").getAsLong() * 60000L;
                lot.comments.add(obj("id", store.newId("comment-"), "lot_id", lot.id, "customer_id", author.id,
                        "author_name", author.name(), "text", str(e.getAsJsonObject(), "text"),
                        "created_at", Json.time(System.currentTimeMillis() - age)));
            }
        }
        addRoutes();
        clock.scheduleAtFixedRate(() -> {
            synchronized (store) {
                realtime.tick();
            }
        }, 0, Realtime.TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    void close() {
        clock.shutdownNow();
    }

    Response handle(Request request) {
        synchronized (store) {
            try {
                for (Route route : routes) {
                    Matcher matcher = route.path.matcher(request.path);
                    if (route.method.equals(request.method) && matcher.matches()) {
                        Call call = new Call(request, matcher);
                        authenticate(call, route.access);
                        Object answer = route.handler.handle(call);
                        return answer instanceof Response ? (Response) answer : Response.json(200, GSON.toJson(answer));
                    }
                }
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such resource: " + request.method + " " + request.path);
            } catch (ApiError e) {
                return Response.json(e.status, GSON.toJson(e.envelope()));
            } catch (RuntimeException e) {
                return Response.json(400, GSON.toJson(new ApiError(400, "INPUT-ERROR", "Bad request: " + e.getMessage()).envelope()));
            }
        }
    }

    /** Accepts a websocket of the timed-auction messages or of a live auction room. */
    Response openSocket(Request request, WebSocket socket) {
        synchronized (store) {
            try {
                Call call = new Call(request, null);
                authenticate(call, request.path.startsWith("/rt/") ? Access.APP : Access.ANYONE);
                realtime.open(request.path, call.customer, socket);
                return null;
            } catch (ApiError e) {
                return Response.json(e.status, GSON.toJson(e.envelope()));
            }
        }
    }

    /**
     * The app sends a Bearer token when a customer is signed in, otherwise the app's own Basic
     * credentials.
     */
    private void authenticate(Call call, Access access) {
        if (access == Access.ANYONE && call.request.header("authorization") == null) {
            return;
        }
        String auth = call.request.header("authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            Store.Session session = store.sessions.get(auth.substring("Bearer ".length()));
            if (session == null || !store.customers.containsKey(session.customerId)) {
                throw new ApiError(401, "INVALID-ACCESS-TOKEN", "The access token is not valid", "SESSION-ERROR", "ERROR");
            }
            if (System.currentTimeMillis() >= session.expiresAt) {
                throw new ApiError(401, "EXPIRED-ACCESS-TOKEN", "The access token has expired", "SESSION-ERROR", "ERROR");
            }
            if (session.verificationOnly && !call.request.path.equals("/v1/customers/me/verification-email")) {
                throw new ApiError(403, "UNVERIFIED-EMAIL-LOGIN-DISABLE-ERROR", "Please verify your email address first");
            }
            call.session = session;
            call.customer = store.customers.get(session.customerId);
        } else if (auth != null && auth.startsWith("Basic ") && isAppCredentials(auth.substring("Basic ".length()))) {
            if (access == Access.CUSTOMER) {
                throw new ApiError(401, "ACCESS-TOKEN-REQUIRED", "Please sign in first", "SESSION-ERROR", "ERROR");
            }
        } else if (access != Access.ANYONE) {
            throw new ApiError(401, "CLIENT-AUTHORIZATION-ERROR", "The app is not authorized", "PROTOCOL-ERROR", "ERROR");
        }
    }

    private boolean isAppCredentials(String base64) {
        JsonObject client = Json.child(store.seed, "client");
        String expected = str(client, "username") + ":" + str(client, "password");
        return expected.equals(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8));
    }

    private void route(String method, String path, Access access, Handler handler) {
        routes.add(new Route(method, path, access, handler));
    }

    private static final JsonObject OK = new JsonObject();

    private void addRoutes() {
        // Tenant and configuration
        route("GET", "/v1/tenant", Access.APP, c -> store.seed.get("tenant"));
        route("GET", "/v1/branding/([^/]+)/android\\.json", Access.APP, c -> {
            if (!c.path.group(1).equals(str(Json.child(store.seed, "tenant"), "name"))) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No branding for " + c.path.group(1));
            }
            return store.seed.get("branding");
        });
        route("GET", "/v1/currencies", Access.APP, c -> currencies());
        route("GET", "/v1/timestamp", Access.APP, c -> obj("timestamp", Json.time(System.currentTimeMillis())));
        route("GET", "/v1/ably-status", Access.APP, this::messagingStatus);
        route("GET", "/img/([^/]+)\\.png", Access.ANYONE, c -> new Response(200, "image/png", Images.png(c.path.group(1))));

        // Sign-in and customers
        route("POST", "/v1/auth/login", Access.APP, this::login);
        route("POST", "/v1/auth/auth0", Access.APP, c -> signIn(customerWith("auth0_access_token", str(c.body(), "access_token"))));
        route("POST", "/v1/auth/azure", Access.APP, c -> {
            Customer customer = customerWith("azure_access_token", str(c.body(), "access_token"));
            if (Json.array(customer.profile, "buyer_numbers").asList().stream()
                    .noneMatch(number -> number.getAsString().equals(str(c.body(), "buyer_number")))) {
                throw new ApiError(403, "NO-ASSOCIATED-CUSTOMER-ERROR", "No customer has this buyer number");
            }
            return signIn(customer);
        });
        route("POST", "/v1/auth/azure/buyer-numbers", Access.APP, c ->
                obj("numbers", customerWith("azure_access_token", str(c.body(), "access_token")).profile.get("buyer_numbers")));
        route("POST", "/v1/auth/azure/logout", Access.CUSTOMER, c -> {
            store.sessions.values().remove(c.session);
            return OK;
        });
        route("POST", "/v1/customers", Access.APP, this::registerCustomer);
        route("GET", "/v1/customers/me(/sync)?", Access.CUSTOMER, c -> store.customerJson(c.customer));
        route("PUT", "/v1/customers/me", Access.CUSTOMER, c -> {
            JsonObject changes = c.body();
            changes.remove("id");
            changes.remove("email");
            Json.merge(c.customer.profile, changes);
            return OK;
        });
        route("DELETE", "/v1/customers/me", Access.CUSTOMER, this::deleteCustomer);
        route("POST", "/v1/customers/me/addresses", Access.CUSTOMER, c -> created(saveAddress(c.customer, null, c.body())));
        route("PUT", "/v1/customers/me/addresses/([^/]+)", Access.CUSTOMER, c -> {
            if (!c.customer.addresses.containsKey(c.path.group(1))) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such address");
            }
            return created(saveAddress(c.customer, c.path.group(1), c.body()));
        });
        route("PUT", "/v1/customers/me/shipping-address", Access.CUSTOMER, c ->
                created(c.customer.shippingAddressId = saveAddress(c.customer, c.customer.shippingAddressId, c.body())));
        route("PUT", "/v1/customers/me/billing-address", Access.CUSTOMER, c ->
                created(c.customer.homeAddressId = saveAddress(c.customer, c.customer.homeAddressId, c.body())));
        route("POST", "/v1/customers/password-reset", Access.APP, c -> {
            if (store.customerByEmail(str(c.body(), "email_address")) == null) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No account has this email address");
            }
            return OK;
        });
        route("PUT", "/v1/customers/me/password", Access.CUSTOMER, this::changePassword);
        route("POST", "/v1/customers/me/verification-email", Access.CUSTOMER, c -> {
            c.customer.verificationEmailsSent++;
            return obj("message", "A verification email was sent to " + str(c.customer.profile, "email"));
        });
        route("POST", "/v1/customers/me/pickups", Access.CUSTOMER, c -> {
            JsonObject pickup = c.body();
            pickup.addProperty("id", store.newId("pickup-"));
            c.customer.pickups.add(pickup);
            return created(str(pickup, "id"));
        });
        route("POST", "/v1/devices", Access.APP, c -> {
            JsonObject device = c.body();
            if (c.customer != null) {
                device.addProperty("customer_id", c.customer.id);
            }
            store.devices.put(str(device, "installation_id"), device);
            return OK;
        });
        route("POST", "/v1/devices/detach", Access.APP, c -> {
            store.devices.remove(str(c.body(), "installation_id"));
            return OK;
        });

        // Credit cards
        route("POST", "/v1/customers/me/credit-cards", Access.CUSTOMER, this::addCard);
        route("PUT", "/v1/customers/me/credit-cards/([^/]+)", Access.CUSTOMER, c -> {
            JsonObject card = card(c);
            JsonObject changes = c.body();
            checkExpiry(changes);
            Json.merge(card, changes);
            return card;
        });
        route("DELETE", "/v1/customers/me/credit-cards/([^/]+)", Access.CUSTOMER, c -> {
            c.customer.cards.remove(str(card(c), "id"));
            return OK;
        });
        // The secret is a random string that no payment service issued, so nothing can confirm a
        // card setup with it.
        route("POST", "/v1/customers/me/setup-intent", Access.CUSTOMER, c ->
                obj("client_secret", c.customer.setupIntentSecret = "seti_" + UUID.randomUUID() + "_secret"));

        // Auctions, lots and what belongs to them
        route("GET", "/v1/auctions/(upcoming|past|calendar)", Access.APP, this::auctionList);
        route("GET", "/v1/auctions/([^/]+)", Access.APP, c -> obj("response", store.auctionJson(auction(c.path.group(1)), true)));
        route("GET", "/v1/auctions/([^/]+)/lots", Access.APP, c -> lotList(c, auction(c.path.group(1)).lots));
        route("GET", "/v1/lots(/upcoming|/past)?", Access.APP, c -> {
            Predicate<Lot> scope = "/upcoming".equals(c.path.group(1)) ? Lot::isOpen
                    : "/past".equals(c.path.group(1)) ? lot -> !lot.isOpen() : lot -> true;
            List<Lot> lots = new ArrayList<>();
            store.lots.values().stream().filter(scope).forEach(lots::add);
            return lotList(c, lots);
        });
        route("GET", "/v1/lots/([^/]+)", Access.APP, c -> store.lotJson(lot(c.path.group(1)), c.customer, true));
        route("POST", "/v1/lots/([^/]+)/watch", Access.CUSTOMER, c -> {
            lot(c.path.group(1)).watchers.add(c.customer.id);
            return OK;
        });
        route("DELETE", "/v1/lots/([^/]+)/watch", Access.CUSTOMER, c -> {
            lot(c.path.group(1)).watchers.remove(c.customer.id);
            return OK;
        });
        route("GET", "/v1/lots/([^/]+)/comments", Access.APP, c -> {
            List<JsonObject> comments = lot(c.path.group(1)).comments;
            int count = c.query("page_size") == null ? comments.size() : Integer.parseInt(c.query("page_size"));
            List<JsonObject> latest = comments.subList(Math.max(0, comments.size() - count), comments.size());
            return obj("result_page", Json.of(latest), "query_info",
                    obj("total_num_results", comments.size(), "page_start_offset", comments.size() - latest.size()));
        });
        route("POST", "/v1/lots/([^/]+)/comments", Access.CUSTOMER, c -> {
            Lot lot = lot(c.path.group(1));
            JsonObject comment = obj("id", store.newId("comment-"), "lot_id", lot.id, "customer_id", c.customer.id,
                    "author_name", c.customer.name(), "text", requireText(c.body()),
                    "created_at", Json.time(System.currentTimeMillis()));
            lot.comments.add(comment);
            return created(str(comment, "id"));
        });
        route("PUT", "/v1/lots/([^/]+)/comments/([^/]+)", Access.CUSTOMER, c -> {
            for (JsonObject comment : lot(c.path.group(1)).comments) {
                if (c.path.group(2).equals(str(comment, "id"))) {
                    if (!c.customer.id.equals(str(comment, "customer_id"))) {
                        throw new ApiError(403, "SIMPLE-ERROR", "Only the author may edit a comment");
                    }
                    comment.addProperty("text", requireText(c.body()));
                    comment.addProperty("updated_at", Json.time(System.currentTimeMillis()));
                    return OK;
                }
            }
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such comment");
        });
        route("GET", "/v1/lots/([^/]+)/condition-report", Access.APP, c -> {
            String report = str(lot(c.path.group(1)).data, "condition_report");
            if (report == null) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "This lot has no condition report");
            }
            return obj("condition_report", report);
        });
        route("POST", "/v1/lots/([^/]+)/condition-report-requests", Access.CUSTOMER, c -> {
            JsonObject request = c.body();
            request.addProperty("lot_id", lot(c.path.group(1)).id);
            c.customer.conditionReportRequests.add(request);
            return OK;
        });
        route("GET", "/v1/lots/([^/]+)/documents/([0-9]+)", Access.CUSTOMER, c -> {
            Lot lot = lot(c.path.group(1));
            if (str(lot.data, "nda") != null && !c.customer.ndaLots.contains(lot.id)) {
                throw new ApiError(403, "AUTHORIZATION-ERROR", "Please accept the lot's NDA first");
            }
            JsonArray documents = Json.array(lot.data, "documents");
            int index = Integer.parseInt(c.path.group(2));
            if (index >= documents.size()) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such document");
            }
            // A document here is only the text that the seed holds for it, served as plain text
            // under /files/.
            return obj("url", store.baseUrl + "/files/" + str(documents.get(index).getAsJsonObject(), "file"));
        });
        route("GET", "/files/([^/]+)", Access.ANYONE, c -> {
            for (Lot lot : store.lots.values()) {
                for (JsonElement document : Json.array(lot.data, "documents")) {
                    if (c.path.group(1).equals(str(document.getAsJsonObject(), "file"))) {
                        return new Response(200, "text/plain; charset=utf-8",
                                str(document.getAsJsonObject(), "text").getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such file");
        });
        route("GET", "/v1/lots/([^/]+)/spincar", Access.APP, c -> {
            Lot lot = lot(c.path.group(1));
            if (!Json.bool(lot.data, "spincar")) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "This lot has no 360 view");
            }
            return obj("url", store.baseUrl + "/spin/" + lot.id);
        });
        route("GET", "/spin/([^/]+)", Access.ANYONE, c -> new Response(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + str(lot(c.path.group(1)).data, "title") + "</h1><img src=\"" + store.imageUrl("lot-"
                        + c.path.group(1) + "-large") + "\"></body></html>").getBytes(StandardCharsets.UTF_8)));
        route("POST", "/v1/lots/([^/]+)/nda", Access.CUSTOMER, c -> {
            c.customer.ndaLots.add(lot(c.path.group(1)).id);
            return OK;
        });
        // The app names an auction's catalog by the auction id, and asks for "null" when it browses them all.
        route("GET", "/v1/catalogs/([^/]+)/categories", Access.APP, c -> {
            Auction auction = store.auctions.get(c.path.group(1));
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject category : store.categories.values()) {
                JsonElement id = category.get("id");
                if (auction != null ? auction.lots.stream().anyMatch(lot -> Json.array(lot.data, "category_ids").contains(id))
                        : c.path.group(1).equals("null") || c.path.group(1).equals(str(category, "catalog_id"))) {
                    categories.add(obj("id", str(category, "id"), "name", str(category, "name")));
                }
            }
            return page(c, categories);
        });
        route("GET", "/v1/artists", Access.APP, c -> {
            List<JsonObject> artists = new ArrayList<>();
            for (JsonObject artist : store.artists.values()) {
                JsonObject json = store.artistJson(artist, c.customer);
                if (c.query("watched_artist") == null || Json.bool(json, "is_watched")) {
                    artists.add(json);
                }
            }
            return page(c, artists);
        });
        route("POST", "/v1/artists/([^/]+)/watch", Access.CUSTOMER, c -> {
            c.customer.watchedArtists.add(artist(c.path.group(1)));
            return OK;
        });
        route("DELETE", "/v1/artists/([^/]+)/watch", Access.CUSTOMER, c -> {
            c.customer.watchedArtists.remove(artist(c.path.group(1)));
            return OK;
        });

        // Registration and bidding
        route("POST", "/v1/auctions/([^/]+)/registration", Access.CUSTOMER, this::register);
        route("PUT", "/v1/auctions/([^/]+)/registration", Access.CUSTOMER, c -> {
            Registration registration = registration(c);
            JsonObject body = c.body();
            if (body.has("max_spendable")) {
                registration.maxSpendable = str(body, "max_spendable");
            }
            if (body.has("shipping_method")) {
                registration.shippingMethod = str(body, "shipping_method");
            }
            return OK;
        });
        route("POST", "/v1/auctions/([^/]+)/lots/([^/]+)/bids", Access.CUSTOMER, c -> absenteeBid(c, "max_bid"));
        route("POST", "/v1/auctions/([^/]+)/lots/([^/]+)/jump-bids", Access.CUSTOMER, c -> absenteeBid(c, "bid"));
        route("DELETE", "/v1/auctions/([^/]+)/lots/([^/]+)/bids", Access.CUSTOMER, c -> {
            Lot lot = auctionLot(c);
            Bid bid = lot.bidOf(c.customer);
            if (bid == null) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "You have no bid on this lot");
            }
            if (bid == lot.leader || !lot.isOpen()) {
                throw new ApiError(409, "SIMPLE-ERROR", "A leading or closed bid can't be deleted");
            }
            lot.bids.remove(bid);
            return OK;
        });
        route("POST", "/v1/auctions/([^/]+)/groups", Access.CUSTOMER, c -> {
            registration(c).eitherOr = c.body();
            return OK;
        });
        route("POST", "/v1/auctions/([^/]+)/group-lots", Access.CUSTOMER, c -> {
            Registration registration = registration(c);
            JsonArray lots = JsonParser.parseString(c.request.bodyText()).getAsJsonArray();
            for (JsonElement bid : lots) {
                auctionLot(c.path.group(1), str(bid.getAsJsonObject(), "lot_id"));
            }
            if (registration.eitherOr == null) {
                registration.eitherOr = obj("groups", new JsonArray());
            }
            registration.eitherOr.getAsJsonArray("groups").add(obj("name", store.newId("group-"), "quantity", "1",
                    "lot_count", lots.size(), "lots", lots));
            return OK;
        });
        route("DELETE", "/v1/auctions/([^/]+)/groups/([^/]+)", Access.CUSTOMER, c -> {
            JsonArray groups = registration(c).eitherOr.getAsJsonArray("groups");
            groups.remove(group(c));
            return OK;
        });
        route("PUT", "/v1/auctions/([^/]+)/groups/([^/]+)", Access.CUSTOMER, c -> {
            group(c).addProperty("quantity", str(c.body(), "quantity"));
            return OK;
        });

        // Saved searches
        route("GET", "/v1/customers/me/saved-searches", Access.CUSTOMER, c ->
                obj("result_page", Json.of(c.customer.savedSearches.values())));
        route("POST", "/v1/customers/me/saved-searches", Access.CUSTOMER, c -> {
            JsonObject search = savedSearch(c.body());
            search.addProperty("id", store.newId("search-"));
            c.customer.savedSearches.put(str(search, "id"), search);
            return created(str(search, "id"));
        });
        route("PUT", "/v1/customers/me/saved-searches/([^/]+)", Access.CUSTOMER, c -> {
            if (!c.customer.savedSearches.containsKey(c.path.group(1))) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such saved search");
            }
            JsonObject search = savedSearch(c.body());
            search.addProperty("id", c.path.group(1));
            c.customer.savedSearches.put(c.path.group(1), search);
            return OK;
        });
        route("DELETE", "/v1/customers/me/saved-searches/([^/]+)", Access.CUSTOMER, c -> {
            if (c.customer.savedSearches.remove(c.path.group(1)) == null) {
                throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such saved search");
            }
            return OK;
        });

        // Selling
        route("POST", "/v1/consignments/images", Access.CUSTOMER, c -> {
            if (c.request.body.length == 0) {
                throw new ApiError(400, "INPUT-ERROR", "No image");
            }
            String id = store.newId("image-");
            store.uploads.put(id, c.request.body);
            return obj("id", id);
        });
        route("POST", "/v1/consignments", Access.CUSTOMER, c -> {
            JsonObject record = c.body();
            record.addProperty("customer_id", c.customer.id);
            store.consignments.add(record);
            return OK;
        });

        // A live auction's realtime server
        route("GET", "/rt/timestamp", Access.APP, c -> obj("timestamp", Json.time(System.currentTimeMillis())));
        route("POST", "/rt/auctions/([^/]+)/join", Access.APP, c -> realtime.join(auction(c.path.group(1)), c.customer));
        route("POST", "/rt/auctions/([^/]+)/bids", Access.CUSTOMER, this::liveBid);

        // Retail shop (anonymous carts) and the static pages of the web module
        route("POST", "/v1/retail/carts", Access.ANYONE, c -> retail.newCart());
        route("GET", "/v1/retail/products", Access.ANYONE, c -> retail.products(c.query("offset"), c.query("limit"),
                c.query("sort"), c.query("direction"), c.query("query")));
        route("GET", "/v1/retail/products/([^/]+)", Access.ANYONE, c -> retail.product(c.path.group(1)));
        route("POST", "/v1/retail/carts/([^/]+)/items", Access.ANYONE, c -> retail.addItem(c.path.group(1), c.body()));
        route("PUT", "/v1/retail/carts/([^/]+)/items/([^/]+)", Access.ANYONE, c ->
                retail.setQuantity(c.path.group(1), c.path.group(2), c.body()));
        route("DELETE", "/v1/retail/carts/([^/]+)/items/([^/]+)", Access.ANYONE, c ->
                retail.removeItem(c.path.group(1), c.path.group(2)));
        route("POST", "/v1/retail/carts/([^/]+)/checkout", Access.ANYONE, c -> retail.checkout(c.path.group(1)));
        route("GET", "/v1/retail/checkouts/([^/]+)", Access.ANYONE, c -> retail.checkoutPage(c.path.group(1)));
        // The web module's pages hold only the tenant name and the page's key, with no page
        // content.
        route("GET", "/static/(?:[^/]+/)?(about-us|buying-and-selling|how-bidding-works|privacy|terms)", Access.ANYONE, c ->
                new Response(200, "text/html; charset=utf-8", ("<html><body><h1>" + str(Json.child(store.seed, "tenant"), "name")
                        + ": " + c.path.group(1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // Configuration

    private JsonArray currencies() {
        List<String> codes = new ArrayList<>();
        for (Auction auction : store.auctions.values()) {
            String code = str(auction.data, "currency_code");
            if (!codes.contains(code)) {
                codes.add(code);
            }
        }
        return (JsonArray) Json.of(codes);
    }

    /**
     * Which service carries the timed-auction messages. The caller signs customer id, its client
     * secret and the date: sign = Base64(SHA-1("id::secret::date")).
     */
    private Object messagingStatus(Call c) {
        Customer customer = store.customers.get(c.query("ccn"));
        String secret = customer == null ? null : str(customer.profile, "client_secret");
        if (secret == null || !sha1Base64(c.query("ccn") + "::" + secret + "::" + c.query("date")).equals(c.query("sign"))) {
            throw new ApiError(403, "CLIENT-AUTHORIZATION-ERROR", "The signature is not valid", "PROTOCOL-ERROR", "ERROR");
        }
        JsonObject messaging = Json.child(store.seed, "messaging");
        if (!Json.bool(messaging, "status_enabled")) {
            throw new ApiError(403, "ABLY-HEALTH-STATUS-FLAG-NOT-ENABLED", "The messaging status check is off");
        }
        return obj("event_message_service_name", str(messaging, "service"),
                "event_message_service_call_interval", messaging.get("call_interval_minutes"));
    }

    private static String sha1Base64(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Sign-in and customers

    private Object login(Call c) {
        JsonObject body = c.body();
        Customer customer = store.customerByEmail(str(body, "username"));
        if (customer == null || customer.password == null || !customer.password.equals(str(body, "password"))) {
            throw new ApiError(401, "INVALID-CREDENTIALS", "The email address or password is wrong");
        }
        return signIn(customer);
    }

    /** Issues a token, or for an unverified email an error carrying a verification-only token. */
    private JsonObject signIn(Customer customer) {
        if (!Json.bool(customer.profile, "email_verified")) {
            ApiError error = new ApiError(403, "UNVERIFIED-EMAIL-LOGIN-DISABLE-ERROR", "Please verify your email address first");
            error.error.addProperty("access_token", store.issueToken(customer, true));
            error.error.addProperty("email_address", str(customer.profile, "email"));
            throw error;
        }
        return obj("access_token", store.issueToken(customer, false), "expires_in", store.tokenLifetimeMillis() / 1000);
    }

    private Customer customerWith(String key, String token) {
        for (Customer customer : store.customers.values()) {
            if (token != null && token.equals(str(customer.profile, key))) {
                return customer;
            }
        }
        throw new ApiError(401, "INVALID-CREDENTIALS", "The sign-in token is not valid");
    }

    private Object registerCustomer(Call c) {
        JsonObject body = c.body();
        String email = str(body, "email_address");
        String password = str(body, "password");
        if (email == null || !email.contains("@") || password == null || password.length() < 6) {
            throw new ApiError(400, "INPUT-ERROR", "An email address and a password of at least 6 characters are required");
        }
        if (store.customerByEmail(email) != null) {
            throw new ApiError(409, "INPUT-ERROR", "An account with this email address exists");
        }
        // A new account starts with email_verified and automatic auction approval already set, so
        // it goes through no verification or manual approval step here.
        JsonObject profile = obj("id", store.newId("customer-"), "email", email, "password", password,
                "title", str(body, "title"), "given_name", str(body, "given_name"), "family_name", str(body, "family_name"),
                "phone_number", str(body, "phone_number"), "opt_in_marketing", Json.bool(body, "opt_in_marketing"),
                "email_verified", true, "auto_approve_auction_registrations", true,
                "client_secret", UUID.randomUUID().toString());
        Customer customer = new Customer(profile);
        store.customers.put(customer.id, customer);
        if (Json.child(body, "shipping_address") != null) {
            customer.shippingAddressId = saveAddress(customer, null, Json.child(body, "shipping_address"));
        }
        if (Json.child(body, "billing_address") != null) {
            customer.homeAddressId = saveAddress(customer, null, Json.child(body, "billing_address"));
        }
        return signIn(customer);
    }

    private Object deleteCustomer(Call c) {
        JsonObject body = c.body();
        if (!Json.bool(body, "confirm")) {
            throw new ApiError(400, "INPUT-ERROR", "Deleting the account needs a confirmation");
        }
        if (body.has("password") && !str(body, "password").equals(c.customer.password)) {
            throw new ApiError(401, "INVALID-CREDENTIALS", "The password is wrong");
        }
        store.customers.remove(c.customer.id);
        store.sessions.values().removeIf(session -> session.customerId.equals(c.customer.id));
        return OK;
    }

    private Object changePassword(Call c) {
        JsonObject body = c.body();
        String newPassword = str(body, "new_password");
        if (!str(body, "old_password").equals(c.customer.password)) {
            throw new ApiError(401, "INVALID-CREDENTIALS", "The current password is wrong");
        }
        if (newPassword == null || newPassword.length() < 6 || !newPassword.equals(str(body, "confirm_password"))) {
            throw new ApiError(400, "INPUT-ERROR", "The new password must have 6 characters and match its confirmation");
        }
        c.customer.password = newPassword;
        return OK;
    }

    /** Stores an address under its id (a new one for null) and returns the id. */
    private String saveAddress(Customer customer, String id, JsonObject address) {
        if (str(address, "postal_code") == null || str(address, "postal_code").trim().isEmpty()) {
            throw new ApiError(400, "POSTAL-CODE-ERROR", "The postal code is missing");
        }
        String addressId = id != null ? id : store.newId("address-");
        address.addProperty("id", addressId);
        customer.addresses.put(addressId, address);
        return addressId;
    }

    private static JsonObject created(String id) {
        return obj("response", obj("id", id));
    }

    /**
     * Keeps only the last four digits and a brand guessed from the first digit; no payment service
     * checks, stores or charges the card.
     */
    private Object addCard(Call c) {
        JsonObject body = c.body();
        checkExpiry(body);
        String number = str(body, "number");
        String token = str(body, "payment_token");
        if ((number == null || number.length() < 12) && (token == null || token.isEmpty())) {
            throw new ApiError(400, "INPUT-ERROR", "A card number or payment token is required");
        }
        String last4 = number != null ? number.substring(number.length() - 4) : token.substring(Math.max(0, token.length() - 4));
        String brand = number == null ? "card" : number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard"
                : number.startsWith("3") ? "American Express" : "card";
        JsonObject card = obj("id", store.newId("card-"), "card_info", "**** " + last4, "brand", brand,
                "cardholder_name", str(body, "cardholder_name"),
                "expiration_month", body.get("expiration_month"), "expiration_year", body.get("expiration_year"),
                "address_line1", str(body, "address_line1"), "address_line2", str(body, "address_line2"),
                "address_city", str(body, "address_city"), "address_state", str(body, "address_state"),
                "address_zip", str(body, "address_zip"), "address_country", str(body, "address_country"),
                "preferred", c.customer.cards.isEmpty());
        c.customer.cards.put(str(card, "id"), card);
        return card;
    }

    /** A card must not have expired: month 1 to 12, and not before this month. */
    private static void checkExpiry(JsonObject card) {
        if (!card.has("expiration_month") || !card.has("expiration_year")) {
            return;
        }
        int month = card.get("expiration_month").getAsInt();
        int year = card.get("expiration_year").getAsInt();
        java.time.YearMonth now = java.time.YearMonth.now();
        if (month < 1 || month > 12 || java.time.YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(now)) {
            throw new ApiError(400, "INPUT-ERROR", "The card has expired");
        }
    }

    private JsonObject card(Call c) {
        JsonObject card = c.customer.cards.get(c.path.group(1));
        if (card == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such card");
        }
        return card;
    }

    private static JsonObject savedSearch(JsonObject body) {
        if (str(body, "name") == null || str(body, "search_term") == null) {
            throw new ApiError(400, "INPUT-ERROR", "A saved search needs a name and a search term");
        }
        return obj("name", str(body, "name"), "search_term", str(body, "search_term"), "period", str(body, "period"));
    }

    private static String requireText(JsonObject body) {
        String text = str(body, "text");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(400, "INPUT-ERROR", "The comment is empty");
        }
        return text;
    }

    // Lookups

    private Auction auction(String id) {
        Auction auction = store.auctions.get(id);
        if (auction == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such auction");
        }
        return auction;
    }

    private Lot lot(String id) {
        Lot lot = store.lots.get(id);
        if (lot == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such lot");
        }
        return lot;
    }

    private Lot auctionLot(String auctionId, String lotId) {
        Lot lot = lot(lotId);
        if (lot.auction != auction(auctionId)) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "The lot is not in this auction");
        }
        return lot;
    }

    private Lot auctionLot(Call c) {
        return auctionLot(c.path.group(1), c.path.group(2));
    }

    private String artist(String id) {
        if (!store.artists.containsKey(id)) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such artist");
        }
        return id;
    }

    private Registration registration(Call c) {
        Registration registration = c.customer.registrations.get(auction(c.path.group(1)).id);
        if (registration == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "You are not registered for this auction");
        }
        return registration;
    }

    private JsonObject group(Call c) {
        Registration registration = registration(c);
        if (registration.eitherOr != null) {
            for (JsonElement group : registration.eitherOr.getAsJsonArray("groups")) {
                if (c.path.group(2).equals(str(group.getAsJsonObject(), "name"))) {
                    return group.getAsJsonObject();
                }
            }
        }
        throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such group");
    }

    // Lists

    private Object auctionList(Call c) {
        long now = System.currentTimeMillis();
        String kind = c.path.group(1);
        List<Auction> auctions = new ArrayList<>();
        for (Auction a : store.auctions.values()) {
            boolean closed = a.closed(now);
            if (kind.equals("calendar") || kind.equals("past") == closed) {
                auctions.add(a);
            }
        }
        if (c.query("is_registered") != null && !"sometimes".equals(c.query("is_registered"))) {
            auctions.removeIf(a -> c.customer == null || !c.customer.registrations.containsKey(a.id));
        }
        if (c.query("has_bids") != null) {
            auctions.removeIf(a -> c.customer == null || a.lots.stream().noneMatch(lot -> lot.bidOf(c.customer) != null));
        }
        Comparator<Auction> byStart = Comparator.comparingLong(a -> a.start);
        auctions.sort(kind.equals("past") ? byStart.reversed() : byStart);
        List<JsonObject> items = new ArrayList<>();
        for (Auction a : auctions) {
            items.add(store.auctionJson(a, false));
        }
        return page(c, items);
    }

    private Object lotList(Call c, Collection<Lot> source) {
        Customer customer = c.customer;
        List<Lot> lots = new ArrayList<>(source);
        String q = c.query("q") == null ? null : c.query("q").toLowerCase(Locale.ROOT);
        if (q != null) {
            lots.removeIf(lot -> !(str(lot.data, "title") + " " + str(lot.data, "description") + " "
                    + str(lot.data, "lot_number")).toLowerCase(Locale.ROOT).contains(q));
        }
        if (c.query("categories") != null) {
            List<String> wanted = List.of(c.query("categories").split(","));
            lots.removeIf(lot -> Json.array(lot.data, "category_ids").asList().stream()
                    .noneMatch(id -> wanted.contains(id.getAsString())));
        }
        if (c.query("artist") != null) {
            lots.removeIf(lot -> !c.query("artist").equals(str(lot.data, "artist_id")));
        }
        if (c.query("watched") != null) {
            lots.removeIf(lot -> customer == null || !lot.watchers.contains(customer.id));
        }
        if (c.query("status") != null) {
            List<String> statuses = List.of(c.query("status").split(","));
            lots.removeIf(lot -> !(statuses.contains("active") && lot.isOpen()
                    || statuses.contains("sold") && "sold".equals(lot.status)
                    || statuses.contains("expired") && "passed".equals(lot.status)
                    || statuses.contains("reserve_not_met") && "passed".equals(lot.status) && lot.price != null));
        }
        if (c.query("won") != null) {
            lots.removeIf(lot -> customer == null || !"sold".equals(lot.status) || lot.leader.customer != customer);
        }
        if (c.query("lost") != null) {
            lots.removeIf(lot -> customer == null || lot.isOpen() || lot.bidOf(customer) == null
                    || lot.leader.customer == customer && "sold".equals(lot.status));
        }
        if (c.query("absentee_bids") != null) {
            lots.removeIf(lot -> customer == null || lot.bidOf(customer) == null);
        }
        if (c.query("has_timed_live_bids") != null) {
            lots.removeIf(lot -> lot.bids.isEmpty());
        }
        if (c.query("bid_group") != null) {
            List<String> groupLots = groupLotIds(customer, c.query("bid_group"));
            lots.removeIf(lot -> !groupLots.contains(lot.id));
        }
        lots.sort(lotOrder(c.query("order_by"), c.query("order")));
        int offset = 0;
        if (c.query("go_to_lot") != null) {
            for (int i = 0; i < lots.size(); i++) {
                if (c.query("go_to_lot").equals(str(lots.get(i).data, "lot_number"))) {
                    offset = i;
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Lot lot : lots) {
            items.add(store.lotJson(lot, customer, false));
        }
        return page(c, items, offset);
    }

    private static List<String> groupLotIds(Customer customer, String groupName) {
        List<String> ids = new ArrayList<>();
        if (customer != null) {
            for (Registration registration : customer.registrations.values()) {
                for (JsonElement group : registration.eitherOr == null ? new JsonArray() : registration.eitherOr.getAsJsonArray("groups")) {
                    if (groupName.equals(str(group.getAsJsonObject(), "name"))) {
                        for (JsonElement bid : Json.array(group.getAsJsonObject(), "lots")) {
                            ids.add(str(bid.getAsJsonObject(), "lot_id"));
                        }
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Sorts by each key of order_by in turn. A two-part direction ("asc_asc") orders the key by
     * its first part and ties by lot number in its second part.
     */
    private Comparator<Lot> lotOrder(String orderBy, String order) {
        Comparator<Lot> comparator = Comparator.comparing(lot -> lot.auction.start);
        comparator = comparator.thenComparingInt(lot -> lot.sequence);
        if (orderBy == null) {
            return comparator;
        }
        String[] keys = orderBy.split(",");
        String[] directions = order == null ? new String[0] : order.split(",");
        Comparator<Lot> result = null;
        for (int i = 0; i < keys.length; i++) {
            String[] parts = (i < directions.length ? directions[i] : "asc").split("_");
            Comparator<Lot> key = lotKey(keys[i]);
            key = "desc".equals(parts[0]) ? key.reversed() : key;
            if (parts.length > 1) {
                Comparator<Lot> byNumber = lotKey("lot_number");
                key = key.thenComparing("desc".equals(parts[1]) ? byNumber.reversed() : byNumber);
            }
            result = result == null ? key : result.thenComparing(key);
        }
        return result.thenComparing(comparator);
    }

    private Comparator<Lot> lotKey(String key) {
        switch (key) {
            case "lot_number":
                return Comparator.comparing(lot -> new BigDecimal(str(lot.data, "lot_number").replaceAll("[^0-9]", "0")));
            case "auction_date":
                return Comparator.comparingLong(lot -> lot.auction.start);
            case "estimate_low":
            case "estimate_high":
                return Comparator.comparing(lot -> dec(lot.data, key));
            case "current_bid":
            case "current_price":
                return Comparator.comparing(lot -> lot.price != null ? lot.price : lot.startingPrice());
            case "time_left_active":
                return Comparator.comparingLong(lot -> lot.end);
            case "artist_name":
                return Comparator.comparing(lot -> String.valueOf(str(store.artists.get(str(lot.data, "artist_id")), "name")));
            case "created":
                return Comparator.comparingInt(lot -> lot.sequence);
            default:
                // Keys of data this platform does not hold (vintage, custom orders) keep the
                // catalogue order.
                return Comparator.comparingInt(lot -> 0);
        }
    }

    private Object page(Call c, List<JsonObject> items) {
        return page(c, items, 0);
    }

    /** One page of a list, from the offset parameter or the given start, with the next page's URL. */
    private Object page(Call c, List<JsonObject> items, int start) {
        int offset = c.query("offset") != null ? Integer.parseInt(c.query("offset")) : start;
        int size = c.query("page_size") != null ? Integer.parseInt(c.query("page_size")) : 20;
        int end = Math.min(items.size(), offset + size);
        String next = null;
        if (end < items.size()) {
            next = HttpUrl.get(store.baseUrl + c.request.target).newBuilder()
                    .setQueryParameter("offset", String.valueOf(end)).removeAllQueryParameters("go_to_lot").build().toString();
        }
        return obj("result_page", Json.of(items.subList(Math.min(offset, end), end)),
                "query_info", obj("total_num_results", items.size(), "page_start_offset", offset, "next_page_url", next));
    }

    // Registration and bidding

    private Object register(Call c) {
        Auction auction = auction(c.path.group(1));
        if (c.customer.registrations.containsKey(auction.id)) {
            throw new ApiError(409, "INPUT-ERROR", "You are registered for this auction already");
        }
        JsonObject body = c.body();
        String cardId = str(body, "credit_card_id");
        if (cardId != null && !c.customer.cards.containsKey(cardId)) {
            throw new ApiError(400, "INPUT-ERROR", "No such card");
        }
        int paddles = 0;
        for (Customer other : store.customers.values()) {
            paddles += other.registrations.containsKey(auction.id) ? 1 : 0;
        }
        Registration registration = new Registration(auction.id, String.valueOf(101 + paddles));
        registration.maxSpendable = str(body, "max_spendable");
        registration.shippingMethod = str(body, "shipping_method");
        boolean approved = Json.bool(c.customer.profile, "auto_approve_auction_registrations");
        registration.state = approved ? "approved" : "pending";
        registration.approvedAt = approved ? Json.time(System.currentTimeMillis()) : null;
        c.customer.registrations.put(auction.id, registration);
        return created(registration.paddle);
    }

    /**
     * A maximum (absentee or timed) bid, or with amountKey "bid" a jump bid at the exact amount;
     * the answer is the lot as the bidder now sees it.
     */
    private Object absenteeBid(Call c, String amountKey) {
        Lot lot = auctionLot(c);
        Auction auction = lot.auction;
        long now = System.currentTimeMillis();
        BigDecimal max = dec(c.body(), amountKey);
        if (max == null) {
            throw new ApiError(400, "INPUT-ERROR", "The bid has no amount");
        }
        checkRegistration(c.customer, auction, max);
        if (!lot.isOpen() || "bidding_open".equals(lot.status) || !auction.isLive() && (!auction.started(now) || now >= lot.end)) {
            throw new ApiError(409, "SIMPLE-ERROR", "This lot does not take bids now");
        }
        Bid previousLeader = lot.leader;
        if (amountKey.equals("bid") && previousLeader != null && previousLeader.customer == c.customer) {
            // A jump bid of the leader raises the current price to its amount.
            if (max.compareTo(lot.askingPrice()) < 0) {
                throw new ApiError(409, "BID_LOW", "The bid must be at least " + Json.money(lot.askingPrice()));
            }
            lot.price = max;
            previousLeader.max = previousLeader.max.max(max);
        } else {
            placeBid(c.customer, lot, max, amountKey.equals("bid"));
        }
        lot.bidOf(c.customer).type = str(c.body(), "type");
        lot.bidOf(c.customer).groupId = str(c.body(), "group_id");
        BigDecimal buyNow = dec(lot.data, "minimum_auto_sell_price");
        if (buyNow != null && max.compareTo(buyNow) >= 0 && lot.leader.customer == c.customer) {
            // A bid at the buy-now price buys the lot at that price.
            lot.price = buyNow;
            lot.status = "sold";
            lot.version++;
        }
        if (!auction.isLive()) {
            realtime.timedBid(lot, previousLeader);
        }
        return store.lotJson(lot, c.customer, false);
    }

    private void checkRegistration(Customer customer, Auction auction, BigDecimal max) {
        Registration registration = customer.registrations.get(auction.id);
        if (registration == null || !"approved".equals(registration.state)) {
            throw new ApiError(403, "AUCTION-REGISTRATION-APPROVAL-REQUIRED", registration == null
                    ? "Please register for this auction first" : "Your registration awaits approval");
        }
        if (registration.maxSpendable != null && max.compareTo(new BigDecimal(registration.maxSpendable)) > 0) {
            throw new ApiError(403, "MAX_SPENDABLE", "The bid is above your spending limit of " + registration.maxSpendable);
        }
    }

    /**
     * Proxy bidding: the higher maximum leads at one increment above the other maximum (capped at
     * its own); on equal maximums the earlier bid leads. A live (exact) bid sets the price to its
     * amount when it leads. A bid below the asking price is refused with BID_LOW.
     */
    void placeBid(Customer customer, Lot lot, BigDecimal max, boolean exact) {
        Bid leader = lot.leader;
        if (leader != null && leader.customer == customer) {
            if (exact) {
                throw new ApiError(409, "BID_AGAINST_SELF", "You have the highest bid already");
            }
            if (max.compareTo(leader.max) <= 0) {
                throw new ApiError(409, "BID_LOW", "Your new maximum must be above " + Json.money(leader.max));
            }
            leader.max = max;
            lot.version++;
            return;
        }
        BigDecimal asking = lot.askingPrice();
        if (max.compareTo(asking) < 0) {
            throw new ApiError(409, "BID_LOW", "The bid must be at least " + Json.money(asking));
        }
        lot.version++;
        Bid bid = lot.bidOf(customer);
        if (bid == null) {
            bid = new Bid(store.newId("bid-"), customer, max);
            lot.bids.add(bid);
        } else {
            bid.max = max;
        }
        if (leader == null) {
            lot.leader = bid;
            lot.price = exact ? max : lot.startingPrice();
        } else if (max.compareTo(leader.max) > 0) {
            lot.leader = bid;
            BigDecimal above = leader.max.add(lot.auction.increment(leader.max));
            lot.price = exact ? max : above.min(max);
        } else {
            BigDecimal above = max.add(lot.auction.increment(max));
            lot.price = above.min(leader.max);
        }
    }

    /**
     * Another bidder's bid (StandInServer.bid): a maximum bid on a timed lot, a bid at the amount
     * on the lot on a live auction's block; the same rules and messages as a bid from the app.
     */
    void bid(Customer customer, Lot lot, BigDecimal amount) {
        checkRegistration(customer, lot.auction, amount);
        Bid previousLeader = lot.leader;
        placeBid(customer, lot, amount, lot.auction.isLive());
        if (lot.auction.isLive()) {
            realtime.liveBid(lot.auction);
        } else {
            realtime.timedBid(lot, previousLeader);
        }
    }

    private Object liveBid(Call c) {
        Auction auction = auction(c.path.group(1));
        JsonObject body = c.body();
        Lot lot = auction.liveIndex < 0 ? null : auction.lots.get(auction.liveIndex);
        try {
            if (lot == null || !"bidding_open".equals(lot.status) || !Realtime.catalogItemId(lot).equals(str(body, "catalog_item_id"))) {
                throw new ApiError(409, "BID_LOT_CLOSED", "This lot is not on the block");
            }
            BigDecimal value = dec(body, "value");
            checkRegistration(c.customer, auction, value);
            placeBid(c.customer, lot, value, true);
        } catch (ApiError e) {
            return obj("error", e.error);
        }
        realtime.liveBid(auction);
        return obj("response", obj("manual_bidding_allowed", true));
    }
}
