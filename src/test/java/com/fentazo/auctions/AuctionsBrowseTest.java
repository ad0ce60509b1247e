package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.event.GetCategoriesResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.AuctionRoomFinishedActivity;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.BrowseActivity;
import com.fentazo.auctions.ui.CalendarActivity;
import com.fentazo.auctions.ui.CatalogBaseActivity;
import com.fentazo.auctions.ui.CatalogTwoPaneActivity;
import com.fentazo.auctions.ui.FlashAuctionsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.PastAuctionsActivity;
import com.fentazo.auctions.ui.widget.BiddingInfoDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * The auction lists (upcoming, past, calendar), browsing by category, flash auctions and an
 * auction's details, each from the screen the app opens for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class AuctionsBrowseTest {

    @Before
    public void setUp() throws Exception {
        // Both steps run before any test builds its first screen.
        Browsing.hostTimedAuctionService();
        Browsing.brandingOfEarlierStart();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void upcomingAuctionOpensWithItsLots() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        // Clicks the sale's row by its title; the next started activity must be that sale's lot
        // list.
        Browsing.click(home, "Spring Medal Sale");

        AuctionLotsActivity lots = Browsing.next(home, AuctionLotsActivity.class);
        Launch.settle(lots);
        // scrollTo moves the list until the text shows. The three calls reach the sale's header, a
        // lot on the first page and the last lot.
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Spring Medal Sale");
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Latvia, Order of the Three Stars");
        // 22 lots: the last two come with the second page of 20.
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Latvia, table medal no. 22");
    }

    @Test
    public void premiumHomeListShowsTheAuctionsWithTheirPlace() throws Exception {
        // Premium branding is switched on and then applied again, because setUp applied the
        // branding before this change.
        StandInServer.change("branding.configurations", "{\"premium_enabled\": true}");
        Browsing.brandingOfEarlierStart();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> texts = Launch.settle(home);
        // The premium list shows titles in lower case, so the check uses the lower-case title.
        assertTrue(texts.toString(), texts.contains("baltic coins timed sale"));
        assertTrue(texts.toString(), texts.contains("Riga"));
    }

    @Test
    public void auctionResultsListOnlyPastSalesAndOpenTheirLots() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        // The drawer is opened and settled before its results entry is tapped.
        home.openMenuDrawer();
        Launch.settle(home);
        Browsing.tap(home.findViewById(R.id.lblAuctionResults));

        PastAuctionsActivity past = Browsing.next(home, PastAuctionsActivity.class);
        List<String> texts = Launch.settle(past);
        // Only the finished sale is listed; the timed sale and the upcoming sale are left out.
        assertTrue(texts.toString(), texts.contains("Autumn Coin Sale"));
        assertFalse(texts.toString(), texts.contains("Baltic Coins Timed Sale"));
        assertFalse(texts.toString(), texts.contains("Spring Medal Sale"));

        Browsing.click(past, "Autumn Coin Sale");
        AuctionLotsActivity lots = Browsing.next(past, AuctionLotsActivity.class);
        Launch.settle(lots);
        RecyclerView list = lots.findViewById(R.id.list);
        Browsing.scrollTo(lots, list, "Estonia, 1 kroon 1934");
        // Texts are read from the list after scrolling, so the sold price and ENDED state come
        // from the lot rows.
        texts = Launch.texts(list);
        assertTrue(texts.toString(), texts.contains("Sold for €20"));
        assertTrue(texts.toString(), texts.contains("ENDED"));
    }

    @Test
    public void calendarListsEveryAuctionAndOpensOne() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        List<String> texts = Launch.settle(calendar);
        // All four seeded titles must appear; indexOf then compares their positions in the settled
        // text list.
        for (String title : new String[] {"Autumn Coin Sale", "Baltic Coins Timed Sale", "Numismatic Live Auction",
                "Spring Medal Sale"}) {
            assertTrue(texts.toString(), texts.contains(title));
        }
        assertTrue(texts.indexOf("Autumn Coin Sale") < texts.indexOf("Spring Medal Sale"));

        Browsing.click(calendar, "Spring Medal Sale");
        AuctionLotsActivity lots = Browsing.next(calendar, AuctionLotsActivity.class);
        Launch.settle(lots);
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Spring Medal Sale");
    }

    @Test
    public void calendarOnlyAuctionSaysSoInsteadOfOpeningLots() throws Exception {
        // The auction under key auctions.3 is the one clicked below. Flagging it calendar_only
        // makes the tap show a dialog instead of opening its lots.
        StandInServer.change("auctions.3", "{\"calendar_only\": true}");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        Launch.settle(calendar);

        Browsing.click(calendar, "Spring Medal Sale");
        Launch.settle(calendar);
        // No activity was started; the dialog checked is the latest one ShadowAlertDialog
        // recorded.
        assertNull(shadowOf(calendar).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(calendar.getString(R.string.calendar_dialog_auction_calendar_only),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void categoryOpensItsUpcomingLots() {
        // The controller stops after create, so Launch.answerBeforeStart can set up the categories
        // response for CategorySelectionFragment before start. The remaining lifecycle steps are
        // then run by hand.
        ActivityController<BrowseActivity> controller = Robolectric.buildActivity(BrowseActivity.class).create();
        Launch.answerBeforeStart(controller.get().getSupportFragmentManager(), CategorySelectionFragment.class,
                GetCategoriesResponseEvent.class);
        BrowseActivity browse = controller.start().postCreate(null).resume().visible().get();
        List<String> texts = Launch.settle(browse);
        for (String name : new String[] {"Baltic coins", "Russian Empire", "Medals", "Banknotes"}) {
            assertTrue(texts.toString(), texts.contains(name));
        }

        // Choosing Medals must list only that category's lots: the medal appears, while the coins
        // of other categories do not.
        Browsing.click(browse, "Medals");
        CatalogTwoPaneActivity catalog = Browsing.next(browse, CatalogTwoPaneActivity.class);
        texts = Launch.settle(catalog);
        assertTrue(texts.toString(), texts.contains("Latvia, medal of the Riga Exhibition 1901"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
        assertFalse(texts.toString(), texts.contains("Russia, rouble 1896"));
    }

    @Test
    public void flashAuctionsListTheirItems() {
        // The clicked item's review screen shows a further item text and a join button, which must
        // start the finished auction room.
        FlashAuctionsActivity flash = Robolectric.buildActivity(FlashAuctionsActivity.class).setup().get();
        List<String> texts = Launch.settle(flash);
        assertTrue(texts.toString(), texts.contains("Chateau Lafite Rothschild 2000"));
        assertTrue(texts.toString(), texts.contains("Chateau La Conseillante 1990"));

        Browsing.click(flash, "Chateau La Conseillante 1990");
        ItemReviewSinglePaneActivity item = Browsing.next(flash, ItemReviewSinglePaneActivity.class);
        texts = Launch.settle(item);
        assertTrue(texts.toString(), texts.contains("6 Bottles of Dominus 1983"));
        Browsing.click(item, "Join the Flash Auction");
        // Browsing.next checks the class of the activity the join button started.
        Browsing.next(item, AuctionRoomFinishedActivity.class);
    }

    @Test
    public void auctionDetailsOpenAndCloseTheirDescriptionAndViewing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        Browsing.click(home, "Baltic Coins Timed Sale");
        AuctionLotsActivity lots = Browsing.next(home, AuctionLotsActivity.class);
        Launch.settle(lots);
        // The auction's information heads the list; lots that arrive before it may leave it above the top.
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Timed auction");
        List<String> texts = Launch.settle(lots);
        // The header summary begins with the lot count; only that prefix is fixed, the end time
        // follows it.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("5 lots, ends ")));
        String viewing = "Viewing by appointment at our Riga office.";
        assertFalse(texts.toString(), texts.contains(viewing));

        // Expanding with Viewing + shows both the viewing note and the auction description.
        Browsing.click(lots, "Viewing +");
        texts = Launch.settle(lots);
        assertTrue(texts.toString(), texts.contains(viewing));
        assertTrue(texts.toString(), texts.contains(
                "Coins of Latvia, Lithuania and Estonia from the interwar years, with a selection of medals."));

        Browsing.click(lots, "Viewing -");
        texts = Launch.settle(lots);
        assertFalse(texts.toString(), texts.contains(viewing));
        // After collapsing, exactly one Viewing + toggle shows, so the toggle was swapped back and
        // not added twice.
        assertEquals(1, texts.stream().filter("Viewing +"::equals).count());
    }

    @Test
    public void biddingInfoListsTheAuctionsMetalSpotPrices() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        Browsing.click(home, "Baltic Coins Timed Sale");
        AuctionLotsActivity lots = Browsing.next(home, AuctionLotsActivity.class);
        Launch.settle(lots);

        // The build keeps the bidding info of the place-bid screen off (isUsingBiddingInfoDialog);
        // the dialog opens as that screen opens it, for the auction the lots screen shows.
        AuctionSummaryEntry auction = lots.getIntent().getParcelableExtra(CatalogBaseActivity.ARG_AUCTION);
        BiddingInfoDialog info = BiddingInfoDialog.create(auction);
        info.show(lots.getSupportFragmentManager(), null);
        // Twenty fixed steps let the dialog fill in its prices; nothing is awaited by condition
        // here.
        for (int i = 0; i < 20; i++) {
            Launch.step();
        }
        List<String> texts = Launch.texts(info.requireDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Gold:"));
        assertTrue(texts.toString(), texts.contains("Silver:"));
        // Only the number is matched, inside whatever text holds it.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("2,310.40")));
    }
}
