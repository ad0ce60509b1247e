package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class LogoutTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void logsOutFromTheProfileMenu() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        // The assertion requires the menu click to report that it was handled.
        assertTrue(shadowOf(auth).clickMenuItem(R.id.menu_logout));
        HomeActivity home = AccountScreens.follow(auth, HomeActivity.class);
        assertFalse(AuthController.getInstance().isRegistered());
        // The drawer's login row shows the sign-in label again only when the home screen treats
        // the customer as signed out.
        assertEquals(home.getString(R.string.menudrawer_login),
                ((TextView) home.findViewById(R.id.lblLogin).findViewById(R.id.lblMenuItem)).getText().toString());
    }

    @Test
    public void aSessionTheServerEndedSignsOutAndAsksToSignIn() {
        HomeActivity home = AccountScreens.signIn(AccountScreens.home(), "anna.berzina@example.com", "secret123");
        // Only the server drops the session. The app does not notice until the refresh below sends
        // a request with it, and then it opens the sign-in screen.
        StandInServer.endSessions("anna.berzina@example.com");
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_refresh));
        AuthActivity auth = AccountScreens.follow(home, AuthActivity.class);
        assertFalse(AuthController.getInstance().isRegistered());
        assertTrue(auth.findViewById(R.id.btnLogin).isShown());
    }
}
