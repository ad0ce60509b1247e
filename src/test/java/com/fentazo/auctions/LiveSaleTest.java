package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.LiveSalesActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class LiveSaleTest {

    /**
     * The signed-in customer, whose bids bidAmount reads back from the server.
     */
    private static final String ANNA = "anna.berzina@example.com";
    /**
     * A second bidder who bids only on the server side, standing in for a bidder in the hall.
     */
    private static final String FLOOR = "floor.bidder@example.com";

    @After
    public void tearDown() throws Exception {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void bidInTheRoomThenFloorOutbidsAndClerkMovesOn() throws Exception {
        LiveSalesActivity room = LiveSteps.joinRoom(new Launch());
        List<String> texts = Launch.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Russia, rouble 1896"));
        assertTrue(texts.toString(), texts.contains(room.getString(R.string.auction_room_history_asking_price_starts_at, "€200")));

        LiveSteps.slide(room.findViewById(R.id.slideActionView));
        assertTrue(LiveSteps.waitFor(room, "Current bid: €200"));
        // The server stores the amount with two decimals ("200.00"), while the room shows "€200".
        assertEquals("200.00", LiveSteps.bidAmount(ANNA, "2001"));

        // This bid happens only on the server, so the room learns of it through its own
        // connection; the outbid popup with "€220" is the sign that it arrived.
        StandInServer.bid(FLOOR, "2001", "220");
        assertTrue(LiveSteps.waitFor(room, room.getString(R.string.bidding_room_popup_message_outbid, "€220")));
        texts = Launch.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Current bid: €220"));
        // The bid history line names the other bidder by paddle number, which is 98 here.
        assertTrue(texts.toString(), texts.contains(room.getString(R.string.auction_room_history_paddlebid, "98")));

        // Fair warning, then the clerk closes lot 1 (sold to the floor) and puts lot 2 on the block.
        StandInServer.change("auctions.1", "{\"live_lot_seconds\": 6}");
        assertTrue(LiveSteps.waitFor(room, room.getString(R.string.live_sales_fair_warning)));
        assertTrue(LiveSteps.waitFor(room, "Russia, 10 roubles 1899"));
        // Once lot 2 is on the block, the title of lot 1 is no longer shown anywhere in the room.
        assertFalse(Launch.texts(room.getWindow().getDecorView()).contains("Russia, rouble 1896"));

        // The room's lots menu opens the lot tabs.
        shadowOf(room).clickMenuItem(R.id.menu_lots);
        // settle lets the app finish its pending work and returns the texts now on screen, here
        // those of the lot tabs.
        texts = Launch.settle(room);
        assertTrue(texts.toString(), texts.contains(room.getString(R.string.activity_livesales_live_watched)));
        assertTrue(texts.toString(), texts.contains(room.getString(R.string.activity_livesales_lots_all)));
    }

    /**
     * Native graphics mode gives real measuring and drawing, so text size and on-screen position
     * can be checked as a phone would show them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFingerSlidingOnTheRoomAsAPhoneDrawsItPlacesABid() throws Exception {
        LiveSalesActivity room = LiveSteps.joinRoom(new Launch());
        for (int id : new int[] {R.id.lblStaticLabel, R.id.lblLotTitle, R.id.lblLotEstimate,
                R.id.lblFooterTitle, R.id.lblFooterDescription}) {
            Phone.assertReadable(room, room.findViewById(id));
        }
        // The "Current lot" label is found by its text because the test looks it up without a view
        // id.
        Phone.assertReadable(room, (TextView) Browsing.find(room.getWindow().getDecorView(), "Current lot"));
        View slider = room.findViewById(R.id.slideActionView);
        Phone.assertReachable(slider);

        // Unlike slide, which sends touches straight to the control, fingerSlide sends them to the
        // window at the control's position on screen. The bid therefore lands only if the control
        // is drawn where a finger can reach it.
        LiveSteps.fingerSlide(slider);
        assertTrue(LiveSteps.waitFor(room, "Current bid: €200"));
        assertEquals("200.00", LiveSteps.bidAmount(ANNA, "2001"));
    }

    @Test
    public void bidBelowTheNewAskingPriceIsRefusedAndBiddingReopensAtTheNewPrice() throws Exception {
        LiveSalesActivity room = LiveSteps.joinRoom(new Launch());
        // The floor bids before the room has heard of it: the app still offers €200.
        StandInServer.bid(FLOOR, "2001", "200");
        View slider = room.findViewById(R.id.slideActionView);
        LiveSteps.slide(slider);
        // The server refused the €200 bid because the floor already held that price. The popup
        // names paddle 98 and €200, and no bid by the customer is stored on lot 2001.
        assertTrue(LiveSteps.waitFor(room, room.getString(R.string.bidding_room_popup_message_other_bid, "98", "€200")));
        Launch.settle(room);
        assertNull(LiveSteps.bidAmount(ANNA, "2001"));
        // The control must stay visible and enabled, so that a second slide bids at the new asking
        // price of €220.
        assertTrue(slider.isShown());
        assertTrue(slider.isEnabled());

        LiveSteps.slide(slider);
        assertTrue(LiveSteps.waitFor(room, "Current bid: €220"));
        assertEquals("220.00", LiveSteps.bidAmount(ANNA, "2001"));
    }

    @Test
    public void groupWinnerChoosesItsLotFromTheBiddersChoiceGroup() throws Exception {
        // Bidders' choice is switched on before joining, so the room shows the first lots as one
        // group of "3 Lots". With take_only_one, the winner takes a single lot, and 60 seconds are
        // allowed for the choice.
        StandInServer.change("auctions.1",
                "{\"bidders_choice_enabled\": true, \"choice_mode\": \"take_only_one\", \"choice_seconds\": 60}");
        LiveSalesActivity room = LiveSteps.joinRoom(new Launch());
        List<String> texts = Launch.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3 Lots"));

        LiveSteps.slide(room.findViewById(R.id.slideActionView));
        Launch.settle(room);
        // A one-second lot time closes the lot quickly; the loop then steps the app for up to 10 s
        // of real time until a SelectLotsFragment with a view exists.
        StandInServer.change("auctions.1", "{\"live_lot_seconds\": 1}");
        View selection = null;
        long end = System.currentTimeMillis() + 10_000;
        while (selection == null && System.currentTimeMillis() < end) {
            Launch.step();
            for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SelectLotsFragment) {
                    selection = fragment.getView();
                }
            }
        }
        assertNotNull(selection);
        // Lengthening the lot time again keeps the next group from closing while the selection is
        // still being made.
        StandInServer.change("auctions.1", "{\"live_lot_seconds\": 120}");
        Launch.settle(room);
        View confirm = selection.findViewById(R.id.btnAction);
        // Confirm stays disabled until at least one lot is checked.
        assertFalse(confirm.isEnabled());
        // Two steps up from the title text reach the row that holds that lot's check box.
        View row = (View) Browsing.find(selection, "Russia, 10 roubles 1899").getParent().getParent();
        row.findViewById(R.id.check).performClick();
        Launch.settle(room);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The winner takes lot 2 at the hammer price; lots 1 and 3 form the next group.
        assertTrue(LiveSteps.waitFor(room, "2 Lots"));
        // The chosen lot 2002 is recorded at the hammer price of 200.00, and lot 2001, where the
        // slide was made, gets no bid.
        assertEquals("200.00", LiveSteps.bidAmount(ANNA, "2002"));
        assertNull(LiveSteps.bidAmount(ANNA, "2001"));
    }
}
