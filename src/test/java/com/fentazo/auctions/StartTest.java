/*
 * Starts the app from its launcher and follows the chain of started screens with Launch.followTo
 * until a given activity is reached. With no stored credentials the chain ends at home, whose
 * upcoming auctions and drawer are checked; with stored credentials it stops at the passcode
 * screen, which must refuse a wrong password and reach home with the right one. The launch state
 * is reset after each test.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PasscodeActivity;
import com.fentazo.auctions.util.AuthController;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class StartTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    @Test
    public void launcherLeadsToHomeListingUpcomingAuctionsWithDrawer() {
        Launch launch = new Launch();
        launch.launcher();
        // The callback run for each screen on the way does nothing.
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });

        List<String> texts = Launch.settle(home);
        // Each screen on the way opened the next one once: no other screen waits to open.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(texts.toString(), texts.contains("Baltic Coins Timed Sale"));
        assertTrue(texts.toString(), texts.contains("Numismatic Live Auction"));
        assertTrue(texts.toString(), texts.contains("Spring Medal Sale"));
        // "Autumn Coin Sale" must not be among the upcoming auctions.
        assertFalse(texts.toString(), texts.contains("Autumn Coin Sale"));

        // The "Auction results" entry is hidden until the drawer opens and visible after.
        assertFalse(texts.toString(), texts.contains("Auction results"));
        home.openMenuDrawer();
        texts = Launch.settle(home);
        DrawerLayout drawer = home.findViewById(R.id.root_drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(texts.toString(), texts.contains("Auction results"));
    }

    @Test
    public void storedUserSignsInAgainAtTheGateBeforeHome() {
        // Credentials are stored before launch, so the chain stops at the passcode gate instead of
        // home.
        AuthController.getInstance().setCredentials("anna.berzina@example.com", "secret123");
        Launch launch = new Launch();
        launch.launcher();
        PasscodeActivity gate = launch.followTo(PasscodeActivity.class, screen -> { });
        Launch.settle(gate);
        assertFalse(gate.isFinishing());

        ((EditText) gate.findViewById(R.id.txtPassword)).setText("wrong");
        gate.findViewById(R.id.btnLogin).performClick();
        Launch.settle(gate);
        assertFalse(gate.isFinishing());
        // A wrong password keeps the gate open with the login button enabled for another try.
        assertTrue(gate.findViewById(R.id.btnLogin).isEnabled());

        ((EditText) gate.findViewById(R.id.txtPassword)).setText("secret123");
        gate.findViewById(R.id.btnLogin).performClick();
        // The right password lets the chain go on to home, and the user then counts as registered.
        launch.followTo(HomeActivity.class, screen -> { });
        assertTrue(AuthController.getInstance().isRegistered());
    }
}
