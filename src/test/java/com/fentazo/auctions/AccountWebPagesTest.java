package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.WebViewActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AccountWebPagesTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /** The page the web screen that the sign-in screen opened on the tap loads. */
    private static String pageOpenedBy(AuthActivity auth, int button) {
        auth.findViewById(button).performClick();
        WebViewActivity web = AccountScreens.follow(auth, WebViewActivity.class);
        Launch.step();
        // Robolectric's WebView shadow records the requested URL, so this shows what the screen
        // asked to load.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void createAccountAndResetPasswordOpenTheWebPagesTheBrandingNames() throws IOException {
        String base = StandInServer.start();
        // Both URLs are built on the base the running server returned, so the change must come
        // after start().
        StandInServer.change("branding.configurations", "{\"create_account_url\": \"" + base + "/account/new\","
                + " \"reset_password_url\": \"" + base + "/account/password\"}");
        AuthActivity auth = AccountScreens.openAccount(AccountScreens.start());

        assertEquals(base + "/account/new", pageOpenedBy(auth, R.id.btnRegister));
        assertEquals(base + "/account/password", pageOpenedBy(auth, R.id.btnForgotPassword));
    }
}
