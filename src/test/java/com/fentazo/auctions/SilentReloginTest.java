/*
 * Checks how a launch treats a stored token that is already due. If the stored password still
 * works, the app signs in again and holds a new token, reaching the passcode gate. If it no longer
 * works, the app signs out and lands on home. Each test seeds AuthController before any screen
 * starts.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PasscodeActivity;
import com.fentazo.auctions.util.AuthController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SilentReloginTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /**
     * A user who signed in on an earlier run, whose token came due a minute ago, with the password
     * the app keeps for signing in again; returns the token.
     */
    private static String signedInEarlierWithDueToken(String storedPassword) {
        // A real token is issued by the server, so only its due time is out of date.
        String token = StandInServer.signIn("anna.berzina@example.com");
        // -60 marks the token as due one minute ago, so a refresh is needed at start.
        AuthController.getInstance().setAuthToken(token, -60);
        AuthController.getInstance().setCredentials("anna.berzina@example.com", storedPassword);
        return token;
    }

    @Test
    public void theSplashSignsInAgainWithTheStoredCredentialsWhenTheTokenIsDue() {
        String dueToken = signedInEarlierWithDueToken("secret123");
        Launch launch = new Launch();
        launch.launcher();
        launch.followTo(PasscodeActivity.class, screen -> { });
        // Waits until no refresh is wanted, then requires a token that differs from the due one.
        assertTrue(AccountScreens.await(() -> !AuthController.getInstance().shouldRefreshToken()));
        assertNotNull(AuthController.getInstance().getAuthToken());
        assertNotEquals(dueToken, AuthController.getInstance().getAuthToken());
    }

    @Test
    public void aStoredPasswordThatNoLongerWorksSignsOutAndLeadsHome() {
        signedInEarlierWithDueToken("changed-on-the-web");
        Launch launch = new Launch();
        launch.launcher();
        // A failed re-sign-in ends on HomeActivity instead of the passcode gate, with no
        // registered user.
        launch.followTo(HomeActivity.class, screen -> { });
        assertFalse(AuthController.getInstance().isRegistered());
    }
}
