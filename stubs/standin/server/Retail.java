// Stand-in of the auction platform for local runs and tests: the retail shop (v1/retail) of the
// stand-in server. Products come from the seed's "retail"; carts and checkouts live in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.Platform.ApiError;
import standin.server.StandInServer.Response;

import static standin.server.Json.dec;
import static standin.server.Json.obj;
import static standin.server.Json.str;

/** The shop: a product list to page, sort and search, anonymous carts and their checkout pages. */
final class Retail {

    private final Store store;
    private final String currency;
    /** Cart id to its lines: product id to quantity, in the order the products were added. */
    private final Map<String, Map<String, Integer>> carts = new HashMap<>();
    private final Map<String, JsonObject> checkouts = new HashMap<>();

    Retail(Store store) {
        this.store = store;
        JsonObject shop = Json.child(store.seed, "retail");
        this.currency = str(shop, "currency");
    }

    JsonObject newCart() {
        String id = store.newId("cart-");
        carts.put(id, new LinkedHashMap<>());
        return cartJson(id);
    }

    /** Products whose title or description holds the query, sorted, then the page at offset. */
    JsonArray products(String offset, String limit, String sort, String direction, String query) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products().values()) {
            String text = (str(p, "title") + " " + str(p, "description")).toLowerCase(Locale.ROOT);
            if (query == null || text.contains(query.toLowerCase(Locale.ROOT))) {
                list.add(p);
            }
        }
        Comparator<JsonObject> order = "price".equals(sort)
                ? Comparator.comparing(p -> dec(p, "unit_price"))
                : Comparator.comparing(p -> str(p, "title"), String.CASE_INSENSITIVE_ORDER);
        list.sort("desc".equals(direction) ? order.reversed() : order);
        int from = Math.min(list.size(), offset == null ? 0 : Integer.parseInt(offset));
        int to = limit == null ? list.size() : Math.min(list.size(), from + Integer.parseInt(limit));
        JsonArray page = new JsonArray();
        for (JsonObject p : list.subList(from, to)) {
            page.add(obj("id", str(p, "id"), "title", str(p, "title"), "description", str(p, "description"),
                    "image_url", Json.array(p, "image_urls").size() > 0 ? Json.array(p, "image_urls").get(0) : null,
                    "unit_price", dec(p, "unit_price"), "compare_at_price", dec(p, "compare_at_price")));
        }
        return page;
    }

    JsonObject product(String id) {
        JsonObject p = productOrFail(id);
        return obj("id", id, "title", str(p, "title"), "description", str(p, "description"),
                "image_urls", Json.array(p, "image_urls"), "unit_price", dec(p, "unit_price"));
    }

    /** Adds the quantity to the product's line, or appends a new line. */
    JsonObject addItem(String cartId, JsonObject body) {
        Map<String, Integer> lines = cart(cartId);
        String productId = str(body, "product_id");
        productOrFail(productId);
        lines.merge(productId, quantity(body), Integer::sum);
        return cartJson(cartId);
    }

    JsonObject setQuantity(String cartId, String productId, JsonObject body) {
        line(cartId, productId).put(productId, quantity(body));
        return cartJson(cartId);
    }

    JsonObject removeItem(String cartId, String productId) {
        line(cartId, productId).remove(productId);
        return cartJson(cartId);
    }

    /** Fixes the cart's lines in a checkout and answers the URL of its page. */
    JsonObject checkout(String cartId) {
        JsonObject cart = cartJson(cartId);
        if (Json.array(cart, "items").size() == 0) {
            throw new ApiError(400, "INPUT-ERROR", "The cart is empty");
        }
        String id = store.newId("checkout-");
        checkouts.put(id, cart);
        return obj("url", store.baseUrl + "/v1/retail/checkouts/" + id);
    }

    /** The checkout page: each line and the total; no payment is taken. */
    Response checkoutPage(String id) {
        JsonObject cart = checkouts.get(id);
        if (cart == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such checkout");
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Checkout</h1><ul>");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : Json.array(cart, "items")) {
            JsonObject line = e.getAsJsonObject();
            html.append("<li>").append(str(line, "quantity")).append(" x ").append(str(line, "title"))
                    .append(": ").append(str(line, "total_price")).append(' ').append(currency).append("</li>");
            total = total.add(dec(line, "total_price"));
        }
        html.append("</ul><p>Total: ").append(Json.money(total)).append(' ').append(currency).append("</p></body></html>");
        return new Response(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject cartJson(String cartId) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> line : cart(cartId).entrySet()) {
            JsonObject p = products().get(line.getKey());
            BigDecimal unitPrice = dec(p, "unit_price");
            items.add(obj("id", line.getKey(), "title", str(p, "title"), "description", str(p, "description"),
                    "image_urls", Json.array(p, "image_urls"), "unit_price", unitPrice, "quantity", line.getValue(),
                    "total_price", unitPrice.multiply(BigDecimal.valueOf(line.getValue()))));
        }
        return obj("id", cartId, "currency", currency, "items", items);
    }

    private Map<String, Integer> cart(String cartId) {
        Map<String, Integer> lines = carts.get(cartId);
        if (lines == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such cart");
        }
        return lines;
    }

    private Map<String, Integer> line(String cartId, String productId) {
        Map<String, Integer> lines = cart(cartId);
        if (!lines.containsKey(productId)) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "This product is not in the cart");
        }
        return lines;
    }

    /** The seed's products by id, read on each call, so a change a test makes to the seed shows. */
    private Map<String, JsonObject> products() {
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonElement e : Json.array(Json.child(store.seed, "retail"), "products")) {
            products.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        return products;
    }

    private JsonObject productOrFail(String id) {
        JsonObject p = id == null ? null : products().get(id);
        if (p == null) {
            throw new ApiError(404, "RESOURCE-NOT-FOUND", "No such product");
        }
        return p;
    }

    private static int quantity(JsonObject body) {
        BigDecimal quantity = dec(body, "quantity");
        if (quantity == null || quantity.intValue() < 1) {
            throw new ApiError(400, "INPUT-ERROR", "The quantity must be at least 1");
        }
        return quantity.intValue();
    }
}
