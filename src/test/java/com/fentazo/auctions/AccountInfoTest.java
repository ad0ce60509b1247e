package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AccountInfoTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    private static JsonObject anna() {
        return JsonParser.parseString(StandInServer.customer("anna.berzina@example.com")).getAsJsonObject();
    }

    @Test
    public void editsNameAndPhoneFromTheAccountInfo() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_account_info).performClick();
        // The address and the masked card are awaited because they only appear after the account
        // info opens.
        assertTrue(AccountScreens.shows(auth, "Brivibas iela 1"));
        assertTrue(AccountScreens.shows(auth, "**** 4242"));

        auth.findViewById(R.id.account_info_edit_user_information).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        // The form opens filled with the current given name before it is changed.
        assertEquals("Anna", ((EditText) edit.findViewById(R.id.edit_shipping_address_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_shipping_address_name)).setText("Annija");
        ((EditText) edit.findViewById(R.id.edit_shipping_address_phone)).setText("+37129999999");
        edit.findViewById(R.id.edit_shipping_address_save).performClick();
        // The edit screen finishes after saving, so waiting for isFinishing puts the server checks
        // after the save.
        assertTrue(AccountScreens.await(edit::isFinishing));
        assertEquals("Annija", anna().get("given_name").getAsString());
        assertEquals("+37129999999", anna().get("phone_number").getAsString());
    }

    @Test
    public void editsTheShippingAddress() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_account_info).performClick();
        // Lets the app process the account info tap before the shipping address row is clicked.
        Launch.step();
        auth.findViewById(R.id.account_info_edit_shipping_address_layout).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        assertEquals("Brivibas iela 1", ((EditText) edit.findViewById(R.id.txtAddressLine1)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtAddressLine1)).setText("Elizabetes iela 10");
        ((EditText) edit.findViewById(R.id.txtPostalCode)).setText("LV-1050");
        edit.findViewById(R.id.edit_shipping_address_save).performClick();
        assertTrue(AccountScreens.await(edit::isFinishing));
        // The address is a nested object in the customer record, with snake_case field keys.
        JsonObject shipping = anna().getAsJsonObject("shipping_address");
        assertEquals("Elizabetes iela 10", shipping.get("address_line1").getAsString());
        assertEquals("LV-1050", shipping.get("postal_code").getAsString());
    }

    /** Name, email, phone and options of the profile stand out from the login background the start-up made. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileReadsOnTheDefaultScreen() {
        // Signs in through start(), which runs the launcher path. The other tests use profile(),
        // which builds the home screen directly.
        AuthActivity auth = AccountScreens.openAccount(
                AccountScreens.signIn(AccountScreens.start(), "anna.berzina@example.com", "secret123"));
        Launch.settle(auth);
        // Each of the three profile labels must be readable.
        for (int id : new int[] {R.id.lblName, R.id.lblEmail, R.id.lblPhone}) {
            Phone.assertReadable(auth, auth.findViewById(id));
        }
        for (int id : new int[] {R.id.profile_option_account_info, R.id.profile_option_change_password,
                R.id.profile_option_delete_account}) {
            // Every option row uses the same inner id for its title, so the title is looked up
            // inside its row.
            Phone.assertReadable(auth, auth.findViewById(id).findViewById(R.id.profile_option_title));
        }
    }
}
