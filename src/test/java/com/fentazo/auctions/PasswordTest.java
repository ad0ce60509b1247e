package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class PasswordTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The server is stopped and Launch reset after every test, pass or fail, so a changed
        // password does not carry over to the next test.
        StandInServer.stop();
        Launch.reset();
    }

    private static String password() {
        return JsonParser.parseString(StandInServer.customer("anna.berzina@example.com"))
                .getAsJsonObject().get("password").getAsString();
    }

    /**
     * The three password fields share one inner id, etChangePassword, so each is reached through
     * its own container first. The final click submits, so one call makes one attempt.
     */
    private static void typeChange(AuthActivity auth, String current, String next, String confirm) {
        ((EditText) auth.findViewById(R.id.change_password_old).findViewById(R.id.etChangePassword)).setText(current);
        ((EditText) auth.findViewById(R.id.change_password_new).findViewById(R.id.etChangePassword)).setText(next);
        ((EditText) auth.findViewById(R.id.change_password_confirm_new).findViewById(R.id.etChangePassword)).setText(confirm);
        auth.findViewById(R.id.change_password_btn).performClick();
    }

    @Test
    public void changesThePasswordFromTheProfile() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_change_password).performClick();
        // Lets the app act on the click so the change-password form is in place before typeChange
        // looks up its fields.
        Launch.step();
        typeChange(auth, "secret123", "newsecret1", "newsecret1");
        // The change goes to the server, so the success toast is awaited rather than read at once.
        assertTrue(AccountScreens.await(() -> auth.getString(R.string.change_password_success)
                .equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("newsecret1", password());
    }

    @Test
    public void refusesAWrongCurrentPasswordOrAMismatchedConfirmation() {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_change_password).performClick();
        Launch.step();

        // Only one step runs before the toast is read, so this case expects the mismatch to be
        // caught without waiting on the server.
        typeChange(auth, "secret123", "newsecret1", "newsecret2");
        Launch.step();
        assertEquals(auth.getString(R.string.change_password_pwd_and_confirm_pwd_not_match),
                ShadowToast.getTextOfLatestToast());

        // A wrong current password has to be refused by the server, so the test polls until an
        // alert dialog appears.
        typeChange(auth, "guess1", "newsecret1", "newsecret1");
        assertTrue(AccountScreens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(auth.getString(R.string.change_password_wrong_credentials),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither refused attempt may change the stored password.
        assertEquals("secret123", password());
    }

    @Test
    public void asksForAPasswordResetFromTheSignInScreen() {
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.home());
        auth.findViewById(R.id.btnForgotPassword).performClick();
        Launch.step();
        ((EditText) auth.findViewById(R.id.reset_password_email)).setText("nobody@example.com");
        auth.findViewById(R.id.reset_password_btn_submit).performClick();
        // An address with no account gets the resource-not-found error as a dialog.
        assertTrue(AccountScreens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(auth.getString(R.string.error_exception_resourcenotfound),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissed so the form is usable for the second address.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) auth.findViewById(R.id.reset_password_email)).setText("anna.berzina@example.com");
        auth.findViewById(R.id.reset_password_btn_submit).performClick();
        assertTrue(AccountScreens.await(() -> auth.getString(R.string.reset_password_success)
                .equals(ShadowToast.getTextOfLatestToast())));
        // After a successful reset request, the screen returns to sign-in, where the login button
        // is found again.
        assertTrue(AccountScreens.await(() -> auth.findViewById(R.id.btnLogin) != null));
    }
}
