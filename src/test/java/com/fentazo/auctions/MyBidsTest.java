/*
 * Checks the My bids screens for a signed-in customer after a bid is placed on StandInServer.
 * myBids places the bid, opens My bids from the home drawer and asserts that the timed auction is
 * listed exactly once and the live auction not at all; auctionBids opens that auction's bids
 * through its "1 bid" entry. Each test builds its path from these helpers, and afterwards
 * StandInServer is stopped before the launch state is reset.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.UserBidsAuctionsActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.path.android.jobqueue.JobManager;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/** My bids: the auctions with the customer's bids, the bids of one auction and its spending limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class MyBidsTest {

    @After
    public void stop() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /**
     * Goes through My bids first, so its checks also hold on this path.
     */
    private static Activity auctionBids() {
        return auctionBids(myBids());
    }

    /** My bids, listing the auctions the customer has bid in. */
    private static Activity myBids() {
        // The bid is placed on the server before the signed-in home screen is built, so My bids
        // can list the timed auction.
        StandInServer.bid("anna.berzina@example.com", "1004", "40");
        HomeActivity home = Bidding.signedInHome();
        home.openMenuDrawer();
        Launch.settle(home);
        Bidding.drawerEntry(home, R.id.lblMyBids);
        Activity bids = Bidding.next(home, UserBidsAuctionsActivity.class);
        List<String> texts = Launch.settle(bids);
        // A frequency of exactly 1 catches the auction being listed twice as well as missing.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Baltic Coins Timed Sale"));
        assertFalse(texts.toString(), texts.contains("Numismatic Live Auction"));
        return bids;
    }

    /** The bids of the timed auction, opened from my bids. */
    private static Activity auctionBids(Activity bids) {
        // The "1 bid" text is the entry that leads to the timed auction's bids.
        Bidding.click(bids, "1 bid");
        Activity auctionBids = Bidding.next(bids, UserAuctionBidsActivity.class);
        Launch.settle(auctionBids);
        return auctionBids;
    }

    @Test
    public void answersToAnotherListLeaveMyBidsAsTheyAre() {
        Activity bids = myBids();
        // The home's list of upcoming auctions is answered while my bids is shown.
        JobManager jobs = BaseApplication.getAppInstance().getAuctionController().jobManager;
        // Posts the home screen's upcoming auctions request in the background while My bids is on
        // screen.
        jobs.addJobInBackground(new GetAuctionsJob(AuctionsApiURLs.getUpcomingAuctionsURL()));
        List<String> texts = Launch.settle(bids);
        // That answer must neither duplicate nor remove the timed auction in My bids.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Baltic Coins Timed Sale"));
    }

    @Test
    public void listsAuctionsWithBidsAndTheLotsBidOn() {
        Activity auctionBids = auctionBids();
        // A non-null result from Bidding.scrollTo is the check that the lot bid on is listed.
        assertTrue(Bidding.scrollTo(auctionBids, "Estonia, 2 krooni 1930") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myBidsScreensShowTheirTextsAndButtons() {
        Activity bids = myBids();
        View saleEnd = bids.findViewById(R.id.badgeDateTo);
        // The day-of-month label inside the sale's end date badge must be readable on this screen
        // size.
        Phone.assertReadable(bids, saleEnd.findViewById(R.id.lblDateDayOfMonth));

        Activity auctionBids = auctionBids(bids);
        Phone.assertReadable(auctionBids, auctionBids.findViewById(R.id.lblMaxSpendable));
        Phone.assertReadable(auctionBids, auctionBids.findViewById(R.id.btnEdit));
        // Edit swaps the screen into editing, where the Save button must be readable too.
        auctionBids.findViewById(R.id.btnEdit).performClick();
        Phone.assertReadable(auctionBids, auctionBids.findViewById(R.id.btnSave));
    }

    @Test
    public void updatesTheSpendingLimit() {
        Activity auctionBids = auctionBids();
        auctionBids.findViewById(R.id.btnEdit).performClick();
        ((EditText) auctionBids.findViewById(R.id.inputMaxSpendable)).setText("3000");
        auctionBids.findViewById(R.id.btnSave).performClick();
        // The new limit 3000 must be shown after saving.
        List<String> texts = Launch.settle(auctionBids);

        assertTrue(texts.toString(), texts.contains("3000"));
        JsonObject customer = JsonParser.parseString(StandInServer.customer("anna.berzina@example.com")).getAsJsonObject();
        for (JsonElement registration : customer.getAsJsonArray("registrations")) {
            // Only the registration for auction "101" is compared; its stored max_spendable must
            // now be "3000".
            if (registration.getAsJsonObject().get("auction_id").getAsString().equals("101")) {
                assertEquals("3000", registration.getAsJsonObject().get("max_spendable").getAsString());
            }
        }
    }
}
