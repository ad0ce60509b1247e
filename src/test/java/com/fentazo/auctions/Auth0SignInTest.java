/*
 * Covers signing in through the Auth0 login screen. Before each test the tenant gets Auth0
 * settings and customers.0 gets a known auth0_access_token. signInThroughLock opens that login
 * screen from the drawer. It then reaches into Lock by reflection and hands a token straight to
 * the app's AuthenticationCallback. One test passes the seeded token and expects the app to
 * register the user. The other passes a token the server has not seeded and expects an error
 * dialog.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.auth0.android.lock.AuthenticationCallback;
import com.auth0.android.lock.Lock;
import com.auth0.android.lock.LockActivity;
import com.auth0.android.result.Credentials;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class Auth0SignInTest {

    /**
     * Runs before each test, so every sign-in sees this tenant; the token given to customers.0 is
     * the one the first test signs in with.
     */
    @Before
    public void auth0Tenant() throws IOException {
        StandInServer.change("tenant", "{\"auth0\": {\"auth0_domain\": \"numisbalt.auth0.example\","
                + " \"auth0_client_id\": \"numisbalt-app\", \"auth0_connection\": \"numisbalt-users\"}}");
        StandInServer.change("customers.0", "{\"auth0_access_token\": \"auth0-token-of-anna\"}");
    }

    /**
     * Runs after each test: it stops StandInServer, then calls Launch.reset.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /**
     * Taps the drawer's login entry, which opens the Auth0 login screen, and signs in there as
     * Auth0 would answer: the login screen hands the access token to the app's callback.
     */
    private static void signInThroughLock(HomeActivity home, String accessToken) throws ReflectiveOperationException {
        home.openMenuDrawer();
        AccountScreens.tap(home.findViewById(R.id.lblLogin));
        Intent lockScreen = AccountScreens.nextStarted(home);
        // The Lock fields read below are only set once the tap has opened LockActivity, so this
        // check fails first and plainly if the drawer entry started another screen.
        assertEquals(LockActivity.class.getName(), lockScreen.getComponent().getClassName());
        // shown is read with get(null), so it is a static field of Lock; its callback field is the
        // app's handler for the login result.
        Field shown = Lock.class.getDeclaredField("shown");
        shown.setAccessible(true);
        Field callback = Lock.class.getDeclaredField("callback");
        // The credentials expire 3,600,000 ms, one hour, after now; the refresh token is null.
        callback.setAccessible(true);
        ((AuthenticationCallback) callback.get(shown.get(null))).onAuthentication(
                new Credentials("id-token", accessToken, "Bearer", null, new Date(System.currentTimeMillis() + 3_600_000L), "openid"));
    }

    @Test
    public void signsInWithTheAuth0TokenAndTheDrawerOffersTheAccount() throws ReflectiveOperationException {
        HomeActivity home = AccountScreens.start();
        signInThroughLock(home, "auth0-token-of-anna");
        // Registration follows the callback asynchronously, so await polls until isRegistered
        // turns true.
        assertTrue(AccountScreens.await(() -> AuthController.getInstance().isRegistered()));
        // Once signed in, the drawer's login entry relabels its inner lblMenuItem text to "My
        // account".
        assertTrue(AccountScreens.await(() -> "My account".equals(String.valueOf(
                ((TextView) home.findViewById(R.id.lblLogin).findViewById(R.id.lblMenuItem)).getText()))));
    }

    @Test
    public void aTokenThePlatformDoesNotKnowShowsItsError() throws ReflectiveOperationException {
        HomeActivity home = AccountScreens.start();
        signInThroughLock(home, "someone-elses-token");
        // The server refuses this token because it matches no customer's auth0_access_token, and
        // the app answers with an alert dialog.
        assertTrue(AccountScreens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("The sign-in token is not valid",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused token leaves the user unregistered.
        assertFalse(AuthController.getInstance().isRegistered());
    }
}
