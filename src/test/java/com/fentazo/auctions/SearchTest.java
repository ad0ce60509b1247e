/*
 * Runs catalogue searches against the timed-auction service. From home, where the search menu item
 * must be visible, a term opens results holding only matching lots, and a second search from the
 * results screen shows the zero-results text. From the watched-lots screen, results keep only the
 * watched lot. tearDown resets LotTrail.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.util.BaseApplication;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class SearchTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void searchFromHomeFindsMatchingLotsOfAllAuctionsAndSaysWhenNoneMatch() throws Exception {
        Browsing.brandingOfEarlierStart();
        Browsing.hostTimedAuctionService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        assertTrue(LotTrail.menuItem(home, R.id.menu_search).isVisible());
        LotTrail.search(home, "Latvia");

        CatalogResultsActivity results = LotTrail.opened(home, CatalogResultsActivity.class);
        List<String> texts = Launch.settle(results);
        assertTrue(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
        assertFalse(texts.toString(), texts.contains("Estonia, 2 krooni 1930"));

        // The second search runs on the results screen itself, so that same activity's texts
        // change to the empty-results message.
        LotTrail.search(results, "Narnia");
        texts = Launch.settle(results);
        assertTrue(texts.toString(), texts.contains(results.getString(R.string.empty_zero_search_results)));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
    }

    @Test
    public void searchOnTheWatchedLotsFindsOnlyWatchedOnes() throws Exception {
        Browsing.brandingOfEarlierStart();
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        // Lot 1002 is watched through the API service after signing in, before the service is
        // hosted and the screen built. Of the two Latvian lots, the results must hold the 2 lati
        // 1926 one and not the 5 lati 1929 lot that the home search found.
        BaseApplication.getAppInstance().getApiService().watchLot("1002");
        Browsing.hostTimedAuctionService();
        WatchedLotsActivity watched = Robolectric.buildActivity(WatchedLotsActivity.class).setup().get();
        Launch.settle(watched);

        LotTrail.search(watched, "Latvia");
        CatalogResultsActivity results = LotTrail.opened(watched, CatalogResultsActivity.class);
        List<String> texts = Launch.settle(results);
        assertTrue(texts.toString(), texts.contains("Latvia, 2 lati 1926"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
    }
}
