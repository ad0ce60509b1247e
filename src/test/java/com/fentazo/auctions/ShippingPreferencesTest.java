/*
 * Checks that choosing a shipping method for an auction the signed-in customer is registered for
 * is saved on the server. It signs in from home, builds the shipping-preferences screen directly,
 * and checks that the row shows the auction as "Not selected". It then picks the third item of the
 * choice dialog on the first row. Finally it polls the StandInServer's customer JSON until
 * registration 101 has shipping_method "shipping".
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.ShippingPreferencesActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The profile's shipping-preferences option is off in this build (isShippingOptionsEnabled is
 * fixed false), so the test opens its screen directly, as the option would, once signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class ShippingPreferencesTest {

    /**
     * Stops the StandInServer, then calls Launch.reset; every test class here with a server ends
     * this way.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /**
     * Scans the customer's registrations array for the matching auction_id. An auction with no
     * registration fails with an AssertionError rather than returning null, so "not registered"
     * stays apart from "no method chosen yet".
     */
    private static String shippingMethod(String auctionId) {
        for (JsonElement registration : JsonParser.parseString(StandInServer.customer("anna.berzina@example.com"))
                .getAsJsonObject().getAsJsonArray("registrations")) {
            if (auctionId.equals(registration.getAsJsonObject().get("auction_id").getAsString())) {
                JsonElement method = registration.getAsJsonObject().get("shipping_method");
                // An absent key and an explicit JSON null both come back as Java null.
                return method == null || method.isJsonNull() ? null : method.getAsString();
            }
        }
        throw new AssertionError("Not registered for " + auctionId);
    }

    @Test
    public void setsTheShippingMethodOfARegisteredAuction() {
        AccountScreens.signIn(AccountScreens.home(), "anna.berzina@example.com", "secret123");
        // setup() takes the activity through create, start and resume, so its list is built
        // without going through the profile screen.
        ShippingPreferencesActivity screen = Robolectric.buildActivity(ShippingPreferencesActivity.class).setup().get();
        assertTrue(AccountScreens.shows(screen, "Baltic Coins Timed Sale"));
        // On failure, the message lists every text in the window.
        assertTrue(Launch.texts(screen.getWindow().getDecorView()).toString(),
                Launch.texts(screen.getWindow().getDecorView()).contains("Not selected"));

        ListView list = screen.findViewById(R.id.list);
        // Row 0 is expected to be the registered auction; the click opens an AlertDialog, fetched
        // as the latest dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 must read "Ship to me" before it is clicked, so the awaited server value
        // "shipping" belongs to that item.
        assertEquals("Ship to me", choice.getListView().getAdapter().getItem(2));
        choice.getListView().performItemClick(null, 2, 2);

        // The save is checked on the server's record, and polled, because the click only starts
        // the request.
        assertTrue(AccountScreens.await(() -> "shipping".equals(shippingMethod("101"))));
    }
}
