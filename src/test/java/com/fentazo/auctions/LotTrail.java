package com.fentazo.auctions;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * What the tests of a lot's pages, search and the static pages share, beyond {@link Browsing}:
 * the lot's screen as a signed-in customer reaches it, the toolbar menu and what a screen starts.
 */
final class LotTrail {

    private LotTrail() {
    }

    /**
     * Ends what a test leaves for the next one in this process: Launch's reset and the stand-in
     * server with the state the test gave it.
     */
    static void reset() throws ReflectiveOperationException {
        // Both steps run after each test, so a sign-in, a branding or a server change made by one
        // test does not carry into the next one in this process.
        Launch.reset();
        StandInServer.stop();
    }

    /**
     * Opens the lot's screen with the intent a lot notification builds (the lot's URL), after
     * the branding of an earlier start, signed in as Anna, and settles it.
     */
    static ItemReviewSinglePaneActivity signedInLot(String lotId) throws IOException {
        // The branding and the sign-in come before the screen is built, because it is created with
        // them already in place, as when a notification opens the app after an earlier start.
        Browsing.brandingOfEarlierStart();
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        Browsing.hostTimedAuctionService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemReviewSinglePaneActivity.class);
        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
        // The lot is named by its URL, as the notification's intent carries it, and not by its id.
        intent.putExtra(LotItemReviewFragment.ARG_URL, AuctionsApiURLs.getLotURL(lotId));
        ItemReviewSinglePaneActivity lot = Robolectric.buildActivity(ItemReviewSinglePaneActivity.class, intent)
                .setup().get();
        Launch.settle(lot);
        return lot;
    }

    /**
     * Searches the lots from the home screen, signed in as Anna, and opens the found lot with the
     * title.
     */
    static ItemReviewSinglePaneActivity lotFromSearch(String query, String title) throws IOException {
        Browsing.brandingOfEarlierStart();
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        Browsing.hostTimedAuctionService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        search(home, query);
        CatalogResultsActivity results = opened(home, CatalogResultsActivity.class);
        Browsing.click(results, title);
        return opened(results, ItemReviewSinglePaneActivity.class);
    }

    /** Types the query into the search of the screen's toolbar and submits it. */
    static void search(Activity screen, String query) {
        MenuItem search = menuItem(screen, R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(query, true);
    }

    /** Lets the app work until the screen starts another one, and returns its intent. */
    static Intent nextIntent(Activity from) {
        // The wait is capped at 400 steps, so a screen that never starts another fails with an
        // assertion instead of looping forever. Each intent is taken off the queue as it is read,
        // so a later call returns the next start.
        for (int i = 0; i < 400; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Launch.step();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
    }

    /** Opens the screen the activity starts next, which must be of the given class, and settles it. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        T activity = Browsing.next(from, type);
        Launch.settle(activity);
        return activity;
    }

    /** The item of the screen's toolbar menu, as the user sees it in the action bar. */
    static MenuItem menuItem(Activity activity, int id) {
        // The menu is read from the toolbar found in the window, so the item is the one that
        // toolbar draws. A missing id fails with the id in the message.
        MenuItem item = toolbar(activity).getMenu().findItem(id);
        assertNotNull("No menu item " + id, item);
        return item;
    }

    /** The item of the screen's toolbar menu with the title. */
    static MenuItem menuItemTitled(Activity activity, String title) {
        Toolbar toolbar = toolbar(activity);
        // Titles are compared as strings because the menu returns a CharSequence. The first item
        // with that title wins.
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (title.equals(String.valueOf(toolbar.getMenu().getItem(i).getTitle()))) {
                return toolbar.getMenu().getItem(i);
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /** Taps the item of the screen's toolbar menu, as a finger on the action bar or its overflow. */
    static void tap(Activity activity, MenuItem item) {
        ((MenuBuilder) toolbar(activity).getMenu()).performItemAction(item, 0);
    }

    /** The web view on the screen, once the screen shows one. */
    static WebView webView(Activity activity) {
        WebView web = Browsing.find(activity.getWindow().getDecorView(), WebView.class);
        // The web view may be added only after the screen has settled, so the app is stepped up to
        // 400 times until one appears.
        for (int i = 0; i < 400 && web == null; i++) {
            Launch.step();
            web = Browsing.find(activity.getWindow().getDecorView(), WebView.class);
        }
        assertNotNull("No web view on " + activity.getClass().getSimpleName(), web);
        return web;
    }

    private static Toolbar toolbar(Activity activity) {
        // The first toolbar found under the decor view is the one used.
        Toolbar toolbar = Browsing.find(activity.getWindow().getDecorView(), Toolbar.class);
        assertNotNull("No toolbar on " + activity.getClass().getSimpleName(), toolbar);
        return toolbar;
    }
}
