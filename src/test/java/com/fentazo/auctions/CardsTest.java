package com.fentazo.auctions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class CardsTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    private static JsonArray cards() {
        return JsonParser.parseString(StandInServer.customer("anna.berzina@example.com"))
                .getAsJsonObject().getAsJsonArray("credit_cards");
    }

    /** The account info screen of the signed-in customer. */
    private static AuthActivity accountInfo() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_account_info).performClick();
        assertTrue(AccountScreens.shows(auth, "**** 4242"));
        return auth;
    }

    @Test
    public void addsACardForTheShippingAddress() {
        AuthActivity auth = accountInfo();
        auth.findViewById(R.id.account_info_add_c_card).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        ((EditText) edit.findViewById(R.id.txtCardholderName)).setText("Anna Berzina");
        ((EditText) edit.findViewById(R.id.txtCreditCardNumber)).setText("5555555555554444");
        ((EditText) edit.findViewById(R.id.txtCreditCardCVV)).setText("123");
        ((Spinner) edit.findViewById(R.id.spinnerCreditCardExpirationMonth)).setSelection(3);
        ((Spinner) edit.findViewById(R.id.spinnerCreditCardExpirationYear)).setSelection(4);
        edit.findViewById(R.id.btnAddCard).performClick();
        assertTrue(AccountScreens.await(edit::isFinishing));

        JsonArray cards = cards();
        assertEquals(2, cards.size());
        JsonObject added = cards.get(1).getAsJsonObject();
        assertEquals("**** 4444", added.get("card_info").getAsString());
        assertEquals(3, added.get("expiration_month").getAsInt());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 3, added.get("expiration_year").getAsInt());
        assertEquals("Brivibas iela 1", added.get("address_line1").getAsString());
    }

    @Test
    public void editsTheCardholderAndExpiry() {
        AuthActivity auth = accountInfo();
        auth.findViewById(R.id.account_info_edit_c_card_info_layout).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        assertEquals("Anna Berzina", ((EditText) edit.findViewById(R.id.edit_card_owner_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_card_owner_name)).setText("A. Berzina");
        ((Spinner) edit.findViewById(R.id.edit_card_spinner_month)).setSelection(5);
        edit.findViewById(R.id.edit_card_btn_submit).performClick();
        assertTrue(AccountScreens.await(edit::isFinishing));

        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals("A. Berzina", card.get("cardholder_name").getAsString());
        assertEquals(6, card.get("expiration_month").getAsInt());
        assertEquals(2034, card.get("expiration_year").getAsInt());
    }

    @Test
    public void deletesTheCardAfterConfirmation() {
        AuthActivity auth = accountInfo();
        auth.findViewById(R.id.account_info_edit_c_card_info_layout).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        edit.findViewById(R.id.edit_card_btn_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(edit.getString(R.string.credit_card_delete_confirmation),
                Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AccountScreens.await(edit::isFinishing));
        assertEquals(0, cards().size());
    }

    @Test
    public void scanningAsksForTheCameraBeforeItScans() {
        AuthActivity auth = accountInfo();
        auth.findViewById(R.id.account_info_add_c_card).performClick();
        UserAccountEditActivity edit = AccountScreens.follow(auth, UserAccountEditActivity.class);
        edit.findViewById(R.id.lblScanCreditCard).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(edit.getString(R.string.credit_card_scan_camera_permission_dialog_message),
                Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.step();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                Shadows.shadowOf(edit).getLastRequestedPermission().requestedPermissions);
    }
}
