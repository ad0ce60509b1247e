package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class DeleteAccountTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /** Opens the delete-account screen from the profile, types the password and confirms. */
    private static AuthActivity deleteWith(String password) {
        AuthActivity auth = AccountScreens.profile("anna.berzina@example.com", "secret123");
        auth.findViewById(R.id.profile_option_delete_account).performClick();
        Launch.step();
        ((EditText) auth.findViewById(R.id.layoutPasswordConfirmation).findViewById(R.id.etChangePassword))
                .setText(password);
        auth.findViewById(R.id.btnDeleteAccount).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(auth.getString(R.string.delete_account_confirmation_message),
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return auth;
    }

    @Test
    public void deletesTheAccountAndSignsOut() {
        AuthActivity auth = deleteWith("secret123");
        assertTrue(AccountScreens.await(() -> auth.getString(R.string.account_deleted_success_message).equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertNull(StandInServer.customer("anna.berzina@example.com"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreens.follow(auth, HomeActivity.class);
        assertFalse(AuthController.getInstance().isRegistered());
    }

    @Test
    public void aWrongPasswordKeepsTheAccount() {
        AuthActivity auth = deleteWith("guess1");
        assertTrue(AccountScreens.await(() -> "The password is wrong".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertNotNull(StandInServer.customer("anna.berzina@example.com"));
        assertTrue(AuthController.getInstance().isRegistered());
    }
}
