/*
 * Drives AuthActivity's sign-in form against the StandInServer. A correct password goes back to
 * home and registers the user, while a wrong one keeps the form and shows the server's message. An
 * unverified address leads to the resend-verification fragment, whose link sends exactly one
 * email. On a 411x891dp phone, the form's fields must be hinted and its buttons readable. Tests
 * reach the form from AccountScreens.home() or AccountScreens.start(), and each ends by stopping
 * the server and resetting Launch.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;
import com.google.gson.JsonParser;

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
public class SignInTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void signsInFromTheDrawerAndReturnsHome() {
        // Opened from home, so a successful sign-in is expected to return to HomeActivity;
        // isRegistered confirms that the controller now holds the user.
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.home());
        AccountScreens.submitSignIn(auth, "anna.berzina@example.com", "secret123");
        AccountScreens.follow(auth, HomeActivity.class);
        assertTrue(AuthController.getInstance().isRegistered());
    }

    @Test
    public void wrongPasswordKeepsTheFormAndShowsTheServersMessage() {
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.home());
        AccountScreens.submitSignIn(auth, "anna.berzina@example.com", "wrong");
        // The message comes from a string resource; the login button still being shown proves that
        // the form was not left.
        assertTrue(AccountScreens.shows(auth, auth.getString(R.string.change_password_wrong_credentials)));
        assertTrue(auth.findViewById(R.id.btnLogin).isShown());
        assertFalse(AuthController.getInstance().isRegistered());
    }

    @Test
    public void unverifiedEmailLeadsToTheResendScreenWhichSendsTheEmail() {
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.start());
        AccountScreens.submitSignIn(auth, "new.member@example.com", "welcome1");
        // Settles before the lookup so the container shows whatever the sign-in response led to;
        // String.valueOf puts the shown fragment, or null, into the failure message.
        Launch.settle(auth);
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(shown), shown instanceof ResendVerificationEmailFragment);
        assertFalse(AuthController.getInstance().isRegistered());

        TextView message = auth.findViewById(R.id.tvMessage);
        // The message text carries the resend link as a ClickHereSpan; calling onClick on the
        // first span acts like tapping the link.
        ClickHereSpan[] spans = ((Spanned) message.getText()).getSpans(0, message.length(), ClickHereSpan.class);
        spans[0].onClick(message);
        Launch.settle(auth);

        // The confirmation is the latest AlertDialog. The server's verification_emails_sent count
        // must then be exactly 1, so one click sent one email.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A verification email was sent to new.member@example.com",
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals(1, JsonParser.parseString(StandInServer.customer("new.member@example.com"))
                .getAsJsonObject().get("verification_emails_sent").getAsInt());
    }

    /**
     * The phone-size qualifier and NATIVE graphics lay out and draw real text, which the Phone
     * checks measure.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signInFormNamesItsFieldsAndButtonsOnAPhone() {
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.start());
        Launch.settle(auth);
        Phone.assertHinted(auth, R.id.txtEmail, R.id.txtPassword);
        // The password field must mask its input.
        assertTrue(((EditText) auth.findViewById(R.id.txtPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        Phone.assertReadable(auth, auth.findViewById(R.id.btnForgotPassword));
        Phone.assertReadable(auth, auth.findViewById(R.id.btnLogin));
        // The register button is a ViewGroup; its first child is taken as the label to check.
        Phone.assertReadable(auth, (TextView) ((ViewGroup) auth.findViewById(R.id.btnRegister)).getChildAt(0));
    }
}
