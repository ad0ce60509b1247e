package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class RegistrationTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /** The register screen, opened from the sign-in screen of the drawer's login entry. */
    private static AuthActivity registerScreen() {
        // The click switches the sign-in screen to its register form, and a step lets that happen
        // before fields are looked up.
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.start());
        auth.findViewById(R.id.btnRegister).performClick();
        Launch.step();
        return auth;
    }

    private static void fill(AuthActivity auth, String email, boolean acceptTerms) {
        ((EditText) auth.findViewById(R.id.txtFirstName)).setText("Liga");
        ((EditText) auth.findViewById(R.id.txtLastName)).setText("Ozola");
        ((EditText) auth.findViewById(R.id.txtPhoneNumber)).setText("+37120000077");
        ((EditText) auth.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.txtPassword)).setText("ozola123");
        ((CheckBox) auth.findViewById(R.id.terms)).setChecked(acceptTerms);
        auth.findViewById(R.id.btnRegister).performClick();
    }

    private static String latestDialogMessage() {
        // Returns null when no alert dialog has been shown yet, so await can poll it before the
        // answer arrives. A dialog with no message gives the string "null".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void registersANewAccountAndIsSignedIn() {
        AuthActivity auth = registerScreen();
        fill(auth, "liga.ozola@example.com", true);
        // The email-verification dialog is the sign that the server accepted the account. Its
        // neutral button dismisses it and lets the app go on to the home screen.
        assertTrue(AccountScreens.await(() -> auth.getString(R.string.email_verification_dialog_message)
                .equals(latestDialogMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        AccountScreens.follow(auth, HomeActivity.class);
        // Registration is checked in the app's AuthController and in the stored record, including
        // the password as typed.
        assertTrue(AuthController.getInstance().isRegistered());
        JsonObject liga = JsonParser.parseString(StandInServer.customer("liga.ozola@example.com")).getAsJsonObject();
        assertEquals("Liga", liga.get("given_name").getAsString());
        assertEquals("Ozola", liga.get("family_name").getAsString());
        assertEquals("ozola123", liga.get("password").getAsString());
    }

    @Test
    public void registersThroughTheUnifiedStepsWithTheAddress() throws IOException {
        // Switched on before registerScreen, so the screen is built with the unified steps instead
        // of the single form.
        StandInServer.change("branding.configurations", "{\"use_unified_login\": true}");
        AuthActivity auth = registerScreen();
        ((EditText) auth.findViewById(R.id.regEmail)).setText("liga.ozola@example.com");
        ((EditText) auth.findViewById(R.id.regPassword)).setText("ozola123");
        ((EditText) auth.findViewById(R.id.regConfirmPassword)).setText("ozola123");
        ((EditText) auth.findViewById(R.id.regFirstName)).setText("Liga");
        ((EditText) auth.findViewById(R.id.regLastName)).setText("Ozola");
        ((EditText) auth.findViewById(R.id.regPhone)).setText("+37120000077");
        ((CheckBox) auth.findViewById(R.id.regCheckboxTerms)).setChecked(true);
        // First step: account details. Each regBtnNext press is followed by a step so the next
        // step's fields exist before they are filled.
        auth.findViewById(R.id.regBtnNext).performClick();
        Launch.step();

        ((EditText) auth.findViewById(R.id.txtAddressLine1)).setText("Terbatas iela 5");
        ((EditText) auth.findViewById(R.id.txtCity)).setText("Riga");
        ((EditText) auth.findViewById(R.id.txtPostalCode)).setText("LV-1011");
        auth.findViewById(R.id.regBtnNext).performClick();
        Launch.step();

        ((CheckBox) auth.findViewById(R.id.terms)).setChecked(true);
        // The age confirmation follows the terms (it has no id of its own).
        View terms = auth.findViewById(R.id.layoutTerms);
        // The age confirmation is found as the view right after layoutTerms in the same parent, so
        // it is located by layout order. Moving it in the layout would break this lookup.
        ViewGroup form = (ViewGroup) terms.getParent();
        ((CheckBox) form.getChildAt(form.indexOfChild(terms) + 1)).setChecked(true);
        auth.findViewById(R.id.regBtnNext).performClick();
        assertTrue(AccountScreens.await(() -> auth.getString(R.string.email_verification_dialog_message)
                .equals(latestDialogMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // After the verification dialog, the flow shows a continue button before the home screen;
        // the test polls until it appears.
        assertTrue(AccountScreens.await(() -> auth.findViewById(R.id.registration_btn_continue) != null));
        auth.findViewById(R.id.registration_btn_continue).performClick();
        AccountScreens.follow(auth, HomeActivity.class);

        JsonObject liga = JsonParser.parseString(StandInServer.customer("liga.ozola@example.com")).getAsJsonObject();
        assertEquals("Liga", liga.get("given_name").getAsString());
        // The single address typed in the second step must end up as both the shipping and the
        // home address.
        assertEquals("Terbatas iela 5", liga.getAsJsonObject("shipping_address").get("address_line1").getAsString());
        assertEquals("Terbatas iela 5", liga.getAsJsonObject("home_address").get("address_line1").getAsString());
        assertTrue(AuthController.getInstance().isRegistered());
    }

    @Test
    public void refusesUnacceptedTermsAndAnEmailThatHasAnAccount() {
        AuthActivity auth = registerScreen();
        fill(auth, "liga.ozola@example.com", false);
        // Unaccepted terms are refused immediately, with no await, and no customer record may be
        // created.
        assertEquals(auth.getString(R.string.registration_confirm_terms_and_services), latestDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertNull(StandInServer.customer("liga.ozola@example.com"));

        // Anna already has an account, so the server refuses this address. The form stays on
        // screen and the app does not count as registered.
        fill(auth, "anna.berzina@example.com", true);
        assertTrue(AccountScreens.await(() -> "An account with this email address exists".equals(latestDialogMessage())));
        assertTrue(auth.findViewById(R.id.btnRegister).isShown());
        assertFalse(AuthController.getInstance().isRegistered());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerFormNamesItsFieldsAndButtonOnAPhone() {
        AuthActivity auth = registerScreen();
        Launch.settle(auth);
        Phone.assertHinted(auth, R.id.txtFirstName, R.id.txtLastName, R.id.txtPhoneNumber, R.id.txtEmail, R.id.txtPassword);
        assertTrue(((EditText) auth.findViewById(R.id.txtPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        Phone.assertReadable(auth, auth.findViewById(R.id.cb_email_opt_in));
        Phone.assertReadable(auth, auth.findViewById(R.id.btnRegister));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unifiedFirstStepNamesItsFieldsAndButtonOnAPhone() throws IOException {
        StandInServer.change("branding.configurations", "{\"use_unified_login\": true}");
        AuthActivity auth = registerScreen();
        Launch.settle(auth);
        Phone.assertHinted(auth, R.id.regEmail, R.id.regPassword, R.id.regConfirmPassword, R.id.regFirstName, R.id.regLastName,
                R.id.regPhone);
        Phone.assertReadable(auth, auth.findViewById(R.id.regTermsRead));
        Phone.assertReadable(auth, auth.findViewById(R.id.regBtnNext));
    }
}
