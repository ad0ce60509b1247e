/*
 * Checks that live bid updates from the timed auction service reach screens that are already open.
 * These are the lot list and lot screen after another bidder's bid, the lot list again after a
 * socket reconnect, and My bids after being outbid. Each test signs in through LiveSteps, starts
 * TimedAuctionService under a ServiceController kept in a field, and places bids on the
 * StandInServer. It then steps the main looper and re-reads screen texts until the expected text
 * appears or 15 seconds pass.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.UserBidsAuctionsActivity;
import com.fentazo.auctions.util.TimedResponseCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class TimedUpdatesTest {

    /**
     * Set only once a test starts the service; it stays null if a test fails earlier, and teardown
     * then skips destroying it.
     */
    private ServiceController<TimedAuctionService> service;

    /**
     * TimedResponseCache is a process-wide singleton that outlives the app of an earlier test, so
     * the flag must be cleared before this app starts the service.
     */
    @Before
    public void freshProcess() {
        // The app's process-wide start flag of the service, left set by the app of an earlier test.
        TimedResponseCache.getInstance().setServiceStarted(false);
    }

    @After
    public void tearDown() throws Exception {
        // Destroys the service before the server stops under it.
        if (service != null) {
            service.destroy();
        }
        StandInServer.stop();
        Launch.reset();
    }

    /** The texts of the first lot rows of the lot list, below the auction's information. */
    static List<String> lotRows(AuctionLotsActivity lots) {
        // Scrolls to the top and steps, then scrolls 1100 pixels down past the auction's
        // information so that the first lot rows are on screen.
        RecyclerView list = lots.findViewById(R.id.list);
        list.scrollToPosition(0);
        Launch.step();
        list.scrollBy(0, 1100);
        Launch.step();
        return Launch.texts(list);
    }

    /** The lot rows once they show the text, or as they are after 15 s. */
    static List<String> lotRowsShowing(AuctionLotsActivity lots, String text) {
        // Re-reads the rows each pass until they contain the text or 15 000 ms of wall-clock time
        // pass. Either way it returns the last rows, so the caller's assertion can print them.
        List<String> rows = lotRows(lots);
        for (long end = System.currentTimeMillis() + 15_000; !rows.contains(text) && System.currentTimeMillis() < end;
                rows = lotRows(lots)) {
            Launch.step();
        }
        return rows;
    }

    /** Signs in, runs the timed service and opens the lot list of the timed sale. */
    private AuctionLotsActivity openTimedSaleLots(Launch launch) throws Exception {
        HomeActivity home = LiveSteps.signIn(launch);
        service = LiveSteps.runTimedService();
        LiveSteps.clickRow(home, "Baltic Coins Timed Sale");
        AuctionLotsActivity lots = launch.followTo(AuctionLotsActivity.class, screen -> { });
        Launch.settle(lots);
        return lots;
    }

    @Test
    public void bidsOfAnotherBidderReachTheOpenLotListAndLotScreen() throws Exception {
        Launch launch = new Launch();
        AuctionLotsActivity lots = openTimedSaleLots(launch);
        // Before any bid, the lot row shows the starting-bid text for €30.
        assertTrue(lotRows(lots).contains(lots.getString(R.string.lot_list_starting_bid, "€30")));

        // Another bidder bids on lot 1002 through the server, not the app; the open list must
        // switch to the current-bid text and drop the starting-bid text.
        StandInServer.bid("floor.bidder@example.com", "1002", "150");
        List<String> rows = lotRowsShowing(lots, "Current bid: €30");
        assertTrue(rows.toString(), rows.contains("Current bid: €30"));
        assertFalse(rows.toString(), rows.contains(lots.getString(R.string.lot_list_starting_bid, "€30")));

        View row = Browsing.find(lots.findViewById(R.id.list), "Lithuania, 5 litai 1925");
        // Climbs from the matched text to the direct child of the RecyclerView, the row that takes
        // the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ItemReviewSinglePaneActivity lot = launch.followTo(ItemReviewSinglePaneActivity.class, screen -> { });
        // The lot screen first shows its starting bid; a server-side bid on lot 1003 must then
        // update that open screen.
        assertTrue(Launch.settle(lot).contains("Starting bid: €60"));
        StandInServer.bid("floor.bidder@example.com", "1003", "100");
        boolean updated = LiveSteps.waitFor(lot, "Current bid: €60");
        assertTrue(Launch.texts(lot.getWindow().getDecorView()).toString(), updated);
    }

    @Test
    public void theOpenLotListListensAgainAfterTheSocketReconnects() throws Exception {
        Launch launch = new Launch();
        AuctionLotsActivity lots = openTimedSaleLots(launch);

        // After reconnecting, three things must hold: the service is registered again, the server
        // lists exactly one listener, and that listener is for auction "101". A listener count of
        // 2 would mean the old socket was still there.
        service.get().reconnect();
        // Once the new socket is open, the old one gone and the lots registered on the new one.
        JsonArray listeners = new JsonArray();
        boolean listening = false;
        // listeners is kept outside the loop so the failure message shows the last list read.
        for (long end = System.currentTimeMillis() + 15_000; !listening && System.currentTimeMillis() < end; ) {
            Launch.step();
            listeners = JsonParser.parseString(StandInServer.records("timed-listeners")).getAsJsonArray();
            listening = service.get().registered && listeners.size() == 1 && listeners.toString().contains("\"101\"");
        }
        assertTrue(listeners.toString(), listening);
        StandInServer.bid("floor.bidder@example.com", "1002", "150");
        assertTrue(lotRowsShowing(lots, "Current bid: €30").contains("Current bid: €30"));
    }

    @Test
    public void outbidReachesMyBids() throws Exception {
        // Anna bids on lot 1004 before launch, so My bids has one auction with "1 bid" and she is
        // winning at €40.
        StandInServer.bid("anna.berzina@example.com", "1004", "40");
        Launch launch = new Launch();
        HomeActivity home = LiveSteps.signIn(launch);
        service = LiveSteps.runTimedService();
        home.openMenuDrawer();
        Launch.settle(home);
        // Drawer entries answer the touch's release.
        home.findViewById(R.id.lblMyBids).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        UserBidsAuctionsActivity auctions = launch.followTo(UserBidsAuctionsActivity.class, screen -> { });
        Launch.settle(auctions);
        View auction = Browsing.find(auctions.getWindow().getDecorView(), "1 bid");
        // Climbs to the first clickable ancestor, or stops at the RecyclerView's direct child.
        while (!auction.isClickable() && !(auction.getParent() instanceof RecyclerView)) {
            auction = (View) auction.getParent();
        }
        auction.performClick();
        UserAuctionBidsActivity bids = launch.followTo(UserAuctionBidsActivity.class, screen -> { });
        Launch.settle(bids);
        List<String> rows = lastRows(bids);
        // The winning-bid string is filled with €40 twice.
        assertTrue(rows.toString(), rows.contains(bids.getString(R.string.lot_list_winning_bid, "€40", "€40")));

        // Another bidder bids on the same lot; after settling, without polling, the row must show
        // the outbid text and "Current bid: €45".
        StandInServer.bid("floor.bidder@example.com", "1004", "100");
        Launch.settle(bids);
        rows = lastRows(bids);
        assertTrue(rows.toString(), rows.contains(bids.getString(R.string.overlayhelper_outbid)));
        assertTrue(rows.toString(), rows.contains("Current bid: €45"));
    }

    /** The texts of the last rows of My bids' lot list. */
    private static List<String> lastRows(UserAuctionBidsActivity bids) {
        // Scrolls to the last adapter position and steps twice before reading the texts.
        RecyclerView list = bids.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Launch.step();
        Launch.step();
        return Launch.texts(list);
    }
}
