/*
 * Checks the pickup-scheduling screen with a user signed in. A full form sends a pickup with the
 * typed notes and switches to the confirmation panel. The form's fields and buttons must be
 * readable on a phone, and an empty phone number must show the fill-all-fields alert and send
 * nothing. Results are read from StandInServer's pickups records and from which of
 * containerContent and containerInfo is visible; tearDown stops the server and resets Launch.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * The drawer's pickup entry is switched off in this flavour (isSchedulePickupEnabled is fixed
 * false), so the screen is opened with the intent that entry builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class SchedulePickupTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void signedInCustomerSchedulesThePickupOfWonItems() {
        // Signs in through the app's screens up to home, then builds the pickup screen from an
        // intent made on home; the name field already holds the signed-in user's first name.
        HomeActivity home = SellSteps.signedInHome(new Launch(), "anna.berzina@example.com", "secret123");
        SchedulePickupActivity pickup = Robolectric.buildActivity(SchedulePickupActivity.class,
                new Intent(home, SchedulePickupActivity.class)).setup().get();
        List<String> texts = Launch.settle(pickup);
        assertEquals("Anna", ((EditText) pickup.findViewById(R.id.lblName)).getText().toString());

        ((EditText) pickup.findViewById(R.id.lblNotes)).setText("Saturday before noon, please ring twice");
        pickup.findViewById(R.id.btnSchedule).performClick();
        texts = Launch.settle(pickup);

        // Success hides the form and shows the info panel. The stored pickup carries the typed
        // notes and the address Brivibas iela 1, which the test never types.
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.containerInfo).getVisibility());
        assertEquals(View.GONE, pickup.findViewById(R.id.containerContent).getVisibility());
        JsonArray pickups = JsonParser.parseString(StandInServer.records("pickups")).getAsJsonArray();
        assertTrue(pickups.toString(), pickups.toString().contains("Saturday before noon, please ring twice"));
        assertTrue(pickups.toString(), pickups.toString().contains("Brivibas iela 1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFieldsSayWhatTheyAskAndTheButtonsCarryWordsOnAPhone() {
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        SchedulePickupActivity pickup = Robolectric.buildActivity(SchedulePickupActivity.class).setup().get();
        Launch.settle(pickup);

        Phone.assertHinted(pickup, R.id.lblName, R.id.lblLastName, R.id.lblPhone, R.id.txtAddressLine2, R.id.lblNotes);
        Phone.assertReadable(pickup, (TextView) pickup.findViewById(R.id.btnSchedule));

        pickup.findViewById(R.id.btnSchedule).performClick();
        // Steps one task at a time until the info panel appears, at most 600 times, so a panel
        // that never shows ends the loop instead of hanging. settle then finishes the remaining
        // work before the browse button is checked.
        for (int i = 0; i < 600 && pickup.findViewById(R.id.containerInfo).getVisibility() != View.VISIBLE; i++) {
            Launch.step();
        }
        Launch.settle(pickup);
        Phone.assertReadable(pickup, (TextView) pickup.findViewById(R.id.btnBrowse));
    }

    @Test
    public void aMissingPhoneNumberKeepsTheFormAndSendsNothing() {
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        SchedulePickupActivity pickup = Robolectric.buildActivity(SchedulePickupActivity.class).setup().get();
        Launch.settle(pickup);
        // The records from before the tap are kept, so any new pickup would show as a difference.
        String before = StandInServer.records("pickups");

        ((EditText) pickup.findViewById(R.id.lblPhone)).setText("");
        pickup.findViewById(R.id.btnSchedule).performClick();
        // The alert text is looked for after every single step, at most 100 of them, so it is
        // caught even if a later step removes it. Settling afterwards lets the remaining work run
        // before the form and records are checked.
        String alert = pickup.getString(R.string.fill_all_fields);
        boolean alerted = false;
        for (int i = 0; i < 100 && !alerted; i++) {
            Launch.step();
            alerted = Launch.texts(pickup.getWindow().getDecorView()).contains(alert);
        }
        Launch.settle(pickup);

        assertTrue(alerted);
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.containerContent).getVisibility());
        // The form is still visible and the records are exactly as before, so nothing was sent.
        assertEquals(before, StandInServer.records("pickups"));
    }
}
