package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentazo.auctions.fcm.FcmMessagingService;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The push token Firebase hands the app, as the server learns of it and forgets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class DeviceTokenTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    private static void newToken(String token) {
        Robolectric.setupService(FcmMessagingService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    /** Whether the server holds the token within the steps a registration takes. */
    private static boolean serverKnows(String token, int steps) {
        for (int i = 0; i < steps && !StandInServer.records("devices").contains(token); i++) {
            Launch.step();
        }
        return StandInServer.records("devices").contains(token);
    }

    @Test
    public void newTokenOfASignedInCustomerIsRegisteredAndLogoutUnregistersIt() {
        SellSteps.signIn("anna.berzina@example.com", "secret123");

        newToken("token-anna-phone");
        assertTrue(StandInServer.records("devices"), serverKnows("token-anna-phone", 200));
        assertTrue(StandInServer.records("devices").contains("customer-1"));

        AuthActivity account = Robolectric.buildActivity(AuthActivity.class,
                new Intent(BaseApplication.getAppInstance(), AuthActivity.class)).setup().get();
        Launch.settle(account);
        shadowOf(account).clickMenuItem(R.id.menu_logout);
        Launch.settle(account);

        assertFalse(AuthController.getInstance().isRegistered());
        assertFalse(StandInServer.records("devices"), StandInServer.records("devices").contains("token-anna-phone"));
        assertFalse(BaseApplication.getAppInstance().getFcmController().hasToken());
    }

    @Test
    public void tokenArrivingWhileSignedOutIsKeptButNotRegistered() {
        newToken("token-anonymous-phone");

        assertFalse(serverKnows("token-anonymous-phone", 40));
        assertTrue(BaseApplication.getAppInstance().getFcmController().hasToken());
    }
}
