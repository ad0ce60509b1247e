/*
 * Drives the retail shop through Robolectric against StandInServer. One test stocks the server
 * with 24 products and reaches the shop from the home screen's drawer. It then pages, sorts by
 * price, adds an item, changes its quantity in the cart and checks that checkout loads a checkout
 * URL in the web view. A second test empties a one-line cart and follows the empty-cart dialog
 * back to the product list. A third, with native graphics, checks that titles, buttons and totals
 * on each shop screen are readable at the configured phone size, and tearDown stops the server and
 * resets Launch after every test.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart;
import com.fentazo.auctions.ui.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cart.ShoppingCartFragment;
import retail.products.RetailProductsFragment;
import standin.server.StandInServer;
import webview.RetailWebViewFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class RetailShopTest {

    /** 24 coin holders: a page of 20 and a second one; holder n costs n euros. */
    private static void stockTheShop() throws Exception {
        // Builds the JSON array item by item; the comma goes before every item but the first, so n
        // = 1 gets no separator. With %02d, n = 7 gives the id h07 and the title Coin holder 07,
        // while the description and unit_price use the plain number, 7 and 7.00.
        StringBuilder products = new StringBuilder();
        for (int n = 1; n <= 24; n++) {
            products.append(n > 1 ? "," : "").append(String.format(
                    "{\"id\":\"h%02d\",\"title\":\"Coin holder %02d\",\"description\":\"Holder for %d coins\","
                            + "\"image_urls\":[],\"unit_price\":\"%d.00\"}", n, n, n, n));
        }
        // Replaces the server's retail data with this list, so the shop shows exactly these 24
        // items and has to fetch them in pages.
        StandInServer.change("retail", "{\"products\":[" + products + "]}");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Both shared pieces are reset after every test, pass or fail, so the next test starts
        // without this one's server data or Launch state.
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void drawerShopPagesSortsAndTakesAnItemThroughTheCartToCheckout() throws Exception {
        // The shop is stocked before anything launches, so its first fetch already sees the 24
        // holders.
        stockTheShop();
        Launch launch = new Launch();
        launch.launcher();
        // Starts from the launcher and follows the started activities to the home screen, as a
        // user opening the app would.
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });
        Launch.settle(home);
        // The drawer has to be open and settled before its retail entry can be tapped.
        home.openMenuDrawer();
        Launch.settle(home);
        SellSteps.tap(home.findViewById(R.id.menuItemRetail));
        RetailActivity shop = launch.followTo(RetailActivity.class, screen -> { });

        List<String> texts = Launch.settle(shop);
        assertTrue(texts.toString(), texts.contains("Coin holder 01"));
        RecyclerView list = shop.findViewById(R.id.retailList);
        // Only the first page of 20 is loaded at first; scrolling far past the end makes the list
        // fetch the next page, which brings the count to 24.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000);
        Launch.settle(shop);
        assertEquals(24, list.getAdapter().getItemCount());

        // Opens the filters through the options menu, picks price descending and applies it;
        // holder n costs n euros, so the first row must now be holder 24.
        shadowOf(shop).clickMenuItem(R.id.menu_retail_filters);
        Launch.settle(shop);
        shop.findViewById(R.id.filterPriceDesc).performClick();
        shop.findViewById(R.id.btnApplyFilters).performClick();
        Launch.settle(shop);
        list = shop.findViewById(R.id.retailList);
        assertEquals("Coin holder 24", ((TextView) list.getChildAt(0).findViewById(R.id.retailTitle)).getText().toString());

        // Row 1 is the second dearest item, holder 23 at 23 euros, and clicking it opens its
        // details page.
        list.getChildAt(1).performClick();
        texts = Launch.settle(shop);
        assertTrue(texts.toString(), texts.contains("Coin holder 23"));
        ((Spinner) shop.findViewById(R.id.spinnerDetailsQuantity)).setSelection(2);
        // The quantity spinner was set to position 2, which is quantity 3 because positions start
        // at 1. Adding shows a dialog whose positive button opens the cart, where 3 × 23 gives the
        // €69 checked below.
        shop.findViewById(R.id.buttonDetailsAddToCart).performClick();
        Launch.settle(shop);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        texts = Launch.settle(shop);
        assertTrue(current(shop) instanceof ShoppingCartFragment);
        assertTrue(texts.toString(), texts.contains("€69"));

        // Position 4 of the cart line's spinner is quantity 5, and 5 × 23 = 115, so the total must
        // follow the new quantity without any further tap.
        RecyclerView cartList = shop.findViewById(R.id.retailCartList);
        ((Spinner) cartList.getChildAt(0).findViewById(R.id.spinnerQuantity)).setSelection(4);
        texts = Launch.settle(shop);
        assertTrue(texts.toString(), texts.contains("€115"));

        // Proceeding puts the web view fragment in place, and the last URL its WebView loaded must
        // lie on the retail checkouts path.
        shop.findViewById(R.id.buttonProceed).performClick();
        Launch.settle(shop);
        Fragment checkout = current(shop);
        assertTrue(String.valueOf(checkout), checkout instanceof RetailWebViewFragment);
        String page = shadowOf(((RetailWebViewFragment) checkout).getView().<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.contains("/v1/retail/checkouts/"));
    }

    @Test
    public void removingTheLastLineEmptiesTheCartAndTheCartActionOffersBrowsing() throws Exception {
        // Built directly rather than through the drawer; addToCart puts a line for p2 straight
        // into the cart through the activity's shop object, skipping the product pages.
        RetailActivity shop = Robolectric.buildActivity(RetailActivity.class).setup().get();
        Launch.settle(shop);
        shop.shop.addToCart("p2", 2);
        Launch.settle(shop);
        // With a non-empty cart, the cart action shows an alert whose positive button opens the
        // cart screen.
        shop.showCartDialog();
        Launch.settle(shop);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.settle(shop);

        RecyclerView cartList = shop.findViewById(R.id.retailCartList);
        // The cart holds one line, so removing row 0 empties it: the count reads 0 items and
        // proceed is disabled.
        cartList.getChildAt(0).findViewById(R.id.buttonRemove).performClick();
        List<String> texts = Launch.settle(shop);
        assertTrue(texts.toString(), texts.contains("0 items"));
        assertFalse(shop.findViewById(R.id.buttonProceed).isEnabled());

        // On an empty cart the same action shows DialogEmptyCart, a dialog fragment that is found
        // among the fragment manager's fragments. Its positive button must lead to the product
        // list.
        shop.showCartDialog();
        Launch.settle(shop);
        DialogEmptyCart empty = (DialogEmptyCart) shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogEmptyCart).findFirst().orElse(null);
        ((AlertDialog) empty.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.settle(shop);
        assertTrue(String.valueOf(current(shop)), current(shop) instanceof RetailProductsFragment);
    }

    /**
     * Native graphics mode lays text out for real, so readability checks and the title's ellipsis
     * count reflect the w411dp-h891dp screen set on the class.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShopsTitlesButtonsAndTotalsCarryReadableWordsOnAPhone() {
        RetailActivity shop = Robolectric.buildActivity(RetailActivity.class).setup().get();
        Launch.settle(shop);
        TextView title = toolbarTitle(shop.findViewById(R.id.toolbar));
        Phone.assertReadable(shop, title);
        assertEquals(title.getText().toString(), 0, title.getLayout().getEllipsisCount(0));

        shadowOf(shop).clickMenuItem(R.id.menu_retail_filters);
        Launch.settle(shop);
        for (int id : new int[] {R.id.filtersTitle, R.id.filterTitleAsc, R.id.filterTitleDesc, R.id.filterPriceAsc,
                R.id.filterPriceDesc, R.id.btnApplyFilters}) {
            Phone.assertReadable(shop, (TextView) shop.findViewById(id));
        }
        shop.findViewById(R.id.btnApplyFilters).performClick();
        Launch.settle(shop);

        ((RecyclerView) shop.findViewById(R.id.retailList)).getChildAt(0).performClick();
        Launch.settle(shop);
        Phone.assertReadable(shop, (TextView) shop.findViewById(R.id.buttonDetailsAddToCart));
        shop.findViewById(R.id.buttonDetailsAddToCart).performClick();
        Launch.settle(shop);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.settle(shop);
        RecyclerView cartList = shop.findViewById(R.id.retailCartList);
        Phone.assertReadable(shop, (TextView) cartList.getChildAt(0).findViewById(R.id.buttonRemove));
        for (int id : new int[] {R.id.subtotalHeader, R.id.shippingHeader, R.id.totalHeader, R.id.buttonProceed}) {
            Phone.assertReadable(shop, (TextView) shop.findViewById(id));
        }

        // Removing the only line empties the cart, so the cart action now opens the empty-cart
        // dialog, whose header and disclaimer are found through its window's decor view.
        cartList.getChildAt(0).findViewById(R.id.buttonRemove).performClick();
        Launch.settle(shop);
        shop.showCartDialog();
        Launch.settle(shop);
        View empty = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[] {R.id.cartEmptyHeader, R.id.cartEmptyDisclaimer}) {
            TextView text = empty.findViewById(id);
            Phone.assertReachable(text);
            assertFalse(text.getText().toString().trim().isEmpty());
        }
    }

    /**
     * Returns the toolbar's first direct child that is a TextView and takes it as the title; if
     * there is none, the test fails with an AssertionError.
     */
    private static TextView toolbarTitle(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                return (TextView) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("The toolbar shows no title");
    }

    /**
     * The shop's current screen is the fragment in rootContainer; the tests check its type after
     * each move.
     */
    private static Fragment current(RetailActivity shop) {
        return shop.getSupportFragmentManager().findFragmentById(R.id.rootContainer);
    }
}
