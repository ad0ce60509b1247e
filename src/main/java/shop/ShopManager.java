package shop;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.retail.shop.InitShopFailedMessage;
import com.fentazo.auctions.retail.shop.InitShopSuccessfulMessage;
import com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsFailedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsSuccessfulMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsFailedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsSuccessfulMessage;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.util.RESTServerPrefs;
import com.google.android.gms.internal.measurement.ShopCart;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import logging.EventLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import productfilter.ProductFilterState;
import urls.PriceFormatter;

/**
 * The retail shop: its cart, price formatter and product sort, and the calls to the shop on the
 * app's server (under v1/retail of the REST server URL). The cart itself is kept on the server
 * under the id it gives when the shop is set up; the cart's list here mirrors the server's after
 * every change. Each call answers with a message on the default EventBus, posted on the main
 * thread once the shop's state has been updated.
 */
public class ShopManager {

    /**
     * Page size: offset 40 asks for products 40 to 59.
     */
    private static final int PAGE_SIZE = 20;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The cart; its list is one instance for the shop's life, since the cart adapters hold it.
     */
    public final ShopCart cart = new ShopCart(0);

    public final ProductFilterState filterState = new ProductFilterState();

    /**
     * Formats prices in the shop currency; null until the shop is initialized.
     */
    public PriceFormatter priceFormatter;

    /**
     * Set only after init's answer is applied, and never reset here.
     */
    public boolean initialized;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until init succeeds. Every cart call puts it into its URL, so init must have succeeded
     * first.
     */
    private String cartId;

    /**
     * The cart belongs to this installation, not to a customer, so the user controller is not
     * asked for anything.
     */
    public ShopManager(UserController userController) {
    }

    /**
     * Opens a cart on the server and takes the shop currency from it.
     */
    public void init() {
        send(post(url("carts"), new JsonObject()), Cart.class, new Answer<Cart>() {
            @Override
            public void onSuccess(Cart answer) {
                // Order matters: the id, formatter and lines are in place before initialized is
                // set and the success message posted, so listeners find a ready shop.
                cartId = answer.id;
                // Each successful init replaces the formatter with one in the cart's currency.
                priceFormatter = new PriceFormatter();
                priceFormatter.currency = answer.currency;
                updateItems(answer);
                initialized = true;
                EventBus.getDefault().post(new InitShopSuccessfulMessage());
            }

            @Override
            public void onFailure(String message) {
                EventBus.getDefault().post(new InitShopFailedMessage(message));
            }
        });
    }

    /**
     * Loads the page of products that starts at offset, in the current sort; a search query, when
     * given, keeps only the products that match it.
     */
    public void loadProducts(int offset, String query) {
        // Enum names are lowercased with Locale.ROOT, so TITLE and ASC become "title" and "asc"
        // whatever the device locale; the Turkish locale, for one, lowercases "I" differently.
        HttpUrl.Builder url = url("products").newBuilder()
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("limit", String.valueOf(PAGE_SIZE))
                .addQueryParameter("sort", filterState.sortField.name().toLowerCase(Locale.ROOT))
                .addQueryParameter("direction", filterState.sortOrder.name().toLowerCase(Locale.ROOT));
        // A null or empty query sends no query parameter, so all products are listed.
        if (!TextUtils.isEmpty(query)) {
            url.addQueryParameter("query", query);
        }
        send(new Request.Builder().url(url.build()).build(), RetailProduct[].class, new Answer<RetailProduct[]>() {
            @Override
            public void onSuccess(RetailProduct[] answer) {
                EventBus.getDefault().post(new LoadProductsSuccessfulMessage(Arrays.asList(answer)));
            }

            @Override
            public void onFailure(String message) {
                EventBus.getDefault().post(new LoadProductsFailedMessage(message));
            }
        });
    }

    public void loadProductDetails(String productId) {
        // The id is added as one segment, so a "/" in it is encoded rather than starting a new
        // segment.
        HttpUrl url = url("products").newBuilder().addPathSegment(productId).build();
        send(new Request.Builder().url(url).build(), RetailProductDetails.class, new Answer<RetailProductDetails>() {
            @Override
            public void onSuccess(RetailProductDetails answer) {
                EventBus.getDefault().post(new LoadRetailProductDetailsSuccessfulMessage(answer));
            }

            @Override
            public void onFailure(String message) {
                EventBus.getDefault().post(new LoadRetailProductDetailsFailedMessage(message));
            }
        });
    }

    /**
     * Puts quantity pieces of the product into the cart; a product already in it gets the
     * quantity added to its line.
     */
    public void addToCart(final String productId, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("product_id", productId);
        body.addProperty("quantity", quantity);
        send(post(cartUrl().addPathSegment("items").build(), body), Cart.class, new CartAnswer() {
            @Override
            public void onSuccess(Cart answer) {
                // Line count before the update. For example, 3 lines before and 4 after means
                // ADDED; a count that did not grow means QUANTITY_CHANGED.
                int lines = items().size();
                updateItems(answer);
                int reason = items().size() > lines ? CartUpdatedMessage.ADDED : CartUpdatedMessage.QUANTITY_CHANGED;
                // Index in the updated list; -1 if the answer lacks the product.
                EventBus.getDefault().post(new CartUpdatedMessage(reason, indexOf(productId)));
            }
        });
    }

    public void updateQuantity(final RetailProductDetails product, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("quantity", quantity);
        HttpUrl url = cartUrl().addPathSegment("items").addPathSegment(product.getId()).build();
        Request request = new Request.Builder().url(url).put(RequestBody.create(body.toString(), JSON)).build();
        send(request, Cart.class, new CartAnswer() {
            @Override
            public void onSuccess(Cart answer) {
                updateItems(answer);
                // Index in the updated list; -1 if the product is not in it.
                EventBus.getDefault().post(new CartUpdatedMessage(CartUpdatedMessage.QUANTITY_CHANGED, indexOf(product.getId())));
            }
        });
    }

    public void removeFromCart(final RetailProductDetails product) {
        HttpUrl url = cartUrl().addPathSegment("items").addPathSegment(product.getId()).build();
        send(new Request.Builder().url(url).delete().build(), Cart.class, new CartAnswer() {
            @Override
            public void onSuccess(Cart answer) {
                // Taken before the update, since the removed product is no longer in the new list;
                // -1 if it was not there.
                int position = indexOf(product.getId());
                updateItems(answer);
                EventBus.getDefault().post(new CartUpdatedMessage(CartUpdatedMessage.REMOVED, position));
            }
        });
    }

    /**
     * Asks the server for the checkout page of the cart.
     */
    public void loadCheckout() {
        send(post(cartUrl().addPathSegment("checkout").build(), new JsonObject()), Checkout.class, new Answer<Checkout>() {
            @Override
            public void onSuccess(Checkout answer) {
                EventBus.getDefault().post(new LoadCheckoutSuccessfulMessage(answer.url));
            }

            @Override
            public void onFailure(String message) {
                EventBus.getDefault().post(new LoadCheckoutFailedMessage(message));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<RetailProductDetails> items() {
        // Unchecked: cart.content must hold RetailProductDetails, which is what updateItems fills
        // it with.
        return (List<RetailProductDetails>) cart.content;
    }

    /**
     * Replaces the lines of the cart's list, keeping the list itself.
     */
    private void updateItems(Cart answer) {
        // Lines are replaced in place, so the cart adapters keep seeing the same list.
        items().clear();
        items().addAll(answer.items);
    }

    private int indexOf(String productId) {
        List<RetailProductDetails> items = items();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(productId)) {
                return i;
            }
        }
        return -1;
    }

    private static HttpUrl url(String path) {
        // The server URL must be an absolute http or https URL, or HttpUrl.get throws.
        // addPathSegments splits on "/", so a server path "/api/" with "carts" gives
        // "/api/v1/retail/carts".
        return HttpUrl.get(RESTServerPrefs.getInstance().getServerURL()).newBuilder()
                .addPathSegments("v1/retail")
                .addPathSegments(path)
                .build();
    }

    private HttpUrl.Builder cartUrl() {
        // cartId goes in as a single segment after "carts".
        return url("carts").newBuilder().addPathSegment(cartId);
    }

    private static Request post(HttpUrl url, JsonObject body) {
        return new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
    }

    /**
     * Sends the request on the app's HTTP client and hands the answer, read as type, to answer
     * on the main thread. A failed request or an answer that is not the JSON of type goes to
     * onFailure with its message.
     */
    private <T> void send(Request request, final Class<T> type, final Answer<T> answer) {
        // enqueue runs the call and its callbacks off the main thread.
        BaseApplication.getAppInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The message may be null.
                        answer.onFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, the HTTP error and the parse
                // failure included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx answer takes the way of a network failure, with a message such
                        // as "HTTP 404".
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Parsed on OkHttp's thread; only the callback runs on the main thread.
                    final T value = JsonParser.getInstance().fromJson(body.byteStream(), type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            answer.onSuccess(value);
                        }
                    });
                } catch (JsonParser.JsonParsingException e) {
                    // A parse failure reaches onFailure with the parser's message.
                    onFailure(call, new IOException(e.getMessage(), e));
                }
            }
        });
    }

    private interface Answer<T> {
        void onSuccess(T answer);

        void onFailure(String message);
    }

    /**
     * A change of the cart: nothing listens for its failure, so a failure is only logged and the
     * cart stays as it was.
     */
    private abstract static class CartAnswer implements Answer<Cart> {
        /**
         * EventLogger.log writes at debug level, so these failures appear only once developer
         * logging is enabled.
         */
        @Override
        public void onFailure(String message) {
            EventLogger.log("Cart update failed: %s", message);
        }
    }

    /**
     * The cart as the server answers it.
     */
    private static class Cart {
        /**
         * Names match the server's JSON fields.
         */
        @SerializedName("id")
        String id;
        @SerializedName("currency")
        String currency;
        @SerializedName("items")
        List<RetailProductDetails> items;
    }

    /**
     * The checkout answer; only its url is read.
     */
    private static class Checkout {
        @SerializedName("url")
        String url;
    }
}
