package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.BaseApplication;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class ProfileRefreshTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void aProfileOlderThanAnHourIsReloadedWhenAScreenStarts() throws Exception {
        HomeActivity home = AccountScreens.signIn(AccountScreens.home(), "anna.berzina@example.com", "secret123");
        // The name changes elsewhere (on the web) while the app keeps the profile it loaded.
        StandInServer.change("customers.0", "{\"given_name\": \"Annija\"}");
        // Backdating the request by 61 minutes (3,660,000 ms) puts the stored profile just past an
        // hour old, so opening the next screen must load it again.
        BaseApplication.getAppInstance().getUserController().customerDetailRecord._timestampOfRequest =
                new Date(System.currentTimeMillis() - 61 * 60 * 1000L);

        AuthActivity auth = AccountScreens.openAccount(home);
        // The new given name can only come from a fresh request, since the server changed it after
        // sign-in.
        assertTrue(AccountScreens.shows(auth, "Annija Berzina"));
        assertFalse(auth.isFinishing());
    }
}
