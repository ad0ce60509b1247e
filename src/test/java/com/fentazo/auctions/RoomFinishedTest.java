/*
 * Opens the room-finished screen straight from an intent carrying a user state, once with "g" and
 * once with "h". The tests check what each state shows and how its buttons behave, and tearDown
 * resets Launch after each one.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuctionRoomFinishedActivity;
import com.fentazo.auctions.ui.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The room-finished screen. Nothing in the app sets its user state (the flash-auction item that
 * opens it sets none), so the tests open it with each state the screen knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class RoomFinishedTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    /**
     * Puts the state under USER_STATE_EXTRA, runs the activity through setup and lets pending work
     * settle, so the views read afterwards are final.
     */
    private static AuctionRoomFinishedActivity open(String userState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionRoomFinishedActivity.class)
                .putExtra(AuctionRoomFinishedActivity.USER_STATE_EXTRA, userState);
        AuctionRoomFinishedActivity screen = Robolectric.buildActivity(AuctionRoomFinishedActivity.class, intent).setup().get();
        Launch.settle(screen);
        return screen;
    }

    @Test
    public void lostRoomShowsNextAuctionAndReturnsHome() {
        // State g shows the next auction's lot title, and the wire-payment label is absent from
        // the layout altogether.
        AuctionRoomFinishedActivity screen = open("g");
        List<String> texts = Launch.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Schrader Cabernet Sauvignon 2008"));
        assertEquals(null, screen.findViewById(R.id.lblWire));

        // Returning home starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, checked by masking that
        // bit out of the flags, and finishes this screen.
        screen.findViewById(R.id.btnReturnHome).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wonRoomLetsTheWinnerPickOnePaymentMethod() {
        // State h shows payment choices and leaves out the return-home button.
        AuctionRoomFinishedActivity screen = open("h");
        assertEquals(null, screen.findViewById(R.id.btnReturnHome));

        // The labels act as one choice: picking credit after cheque selects credit and clears
        // cheque, while wire stays unselected.
        screen.findViewById(R.id.lblCheque).performClick();
        assertTrue(screen.findViewById(R.id.lblCheque).isSelected());
        screen.findViewById(R.id.lblCredit).performClick();
        assertTrue(screen.findViewById(R.id.lblCredit).isSelected());
        assertFalse(screen.findViewById(R.id.lblCheque).isSelected());
        assertFalse(screen.findViewById(R.id.lblWire).isSelected());
    }
}
