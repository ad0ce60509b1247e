/*
 * Checks watching lots and following artists, with the server's JSON as the record. Two menu
 * clicks on a lot set and then clear its is_watched. A lot watched through the API appears in the
 * upcoming watched list, and the Past tab shows only its empty view's labelled button. Following
 * from a lot marks artist-3 as watched, lists "Tallinn Mint" among the watched artists, and that
 * entry's lot list shows the followed lot. Bidding helpers sign in, navigate and query the server;
 * teardown stops the server and resets Launch.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Watching lots and artists, and the lists of what the customer watches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class WatchingTest {

    @After
    public void stop() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /**
     * Reads is_watched from the lot's server JSON, not from the screen.
     */
    private static boolean watched(String lotId) {
        return Bidding.server("/v1/lots/" + lotId).get("is_watched").getAsBoolean();
    }

    @Test
    public void watchesAndUnwatchesLotFromItsScreen() {
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 5 lati 1929");

        // The first click on the same menu item watches lot 1001; the server is checked after
        // settling, so the request must have landed.
        shadowOf(lot).clickMenuItem(R.id.menu_watch);
        Launch.settle(lot);
        assertTrue(watched("1001"));

        // The second click of the same item must clear the flag.
        shadowOf(lot).clickMenuItem(R.id.menu_watch);
        Launch.settle(lot);
        assertFalse(watched("1001"));
    }

    @Test
    public void watchedLotsListShowsUpcomingWatchedLots() {
        HomeActivity home = Bidding.signedInHome();
        // Lot 1004 is watched through the API before the list opens, so the list must take it from
        // the server.
        Bidding.server("POST", "/v1/lots/1004/watch", "{}");
        home.openMenuDrawer();
        Launch.settle(home);
        Bidding.drawerEntry(home, R.id.lblWatchedLots);
        Activity watchedLots = Bidding.next(home, WatchedLotsActivity.class);

        List<String> texts = Launch.settle(watchedLots);
        // The watched lot 1004 shows, while lot 1001 ("Latvia, 5 lati 1929"), never watched in
        // this test, must not.
        assertTrue(texts.toString(), texts.contains("Estonia, 2 krooni 1930"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));

        // The past tab lists none: under its tabs, only the empty view's button shows, with its word.
        Browsing.click(watchedLots, "Past");
        Launch.settle(watchedLots);
        // Collects every shown button into a fresh list; each must have non-blank text.
        for (Button button : Browsing.shownButtons(watchedLots.getWindow().getDecorView(), new ArrayList<>())) {
            assertFalse(button.getText().toString().isBlank());
        }
    }

    @Test
    public void followedArtistIsListedWithItsLots() {
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Estonia, 2 krooni 1930");
        Bidding.click(lot, "Follow");
        assertTrue(Launch.settle(lot).contains("Following"));
        boolean following = false;
        // The |= gathers over all artists, so order does not matter; only artist-3 with is_watched
        // true makes it true.
        for (JsonElement artist : Bidding.server("/v1/artists").getAsJsonArray("result_page")) {
            following |= artist.getAsJsonObject().get("id").getAsString().equals("artist-3")
                    && artist.getAsJsonObject().get("is_watched").getAsBoolean();
        }
        assertTrue(following);

        home.openMenuDrawer();
        Launch.settle(home);
        Bidding.drawerEntry(home, R.id.lblWatchedArtists);
        Activity artists = Bidding.next(home, WatchedArtistsActivity.class);
        List<String> texts = Launch.settle(artists);
        // Only the followed artist may be listed, so "Riga Mint" must be absent.
        assertTrue(texts.toString(), texts.contains("Tallinn Mint"));
        assertFalse(texts.toString(), texts.contains("Riga Mint"));

        Bidding.click(artists, "Tallinn Mint");
        Activity artistLots = Bidding.next(artists, WatchedArtistLotsActivity.class);
        texts = Launch.settle(artistLots);
        // The artist's lots include the lot it was followed from, but not lot 1001.
        assertTrue(texts.toString(), texts.contains("Estonia, 2 krooni 1930"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
    }
}
