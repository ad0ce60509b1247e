/*
 * Covers signing in through Azure, followed by picking one of the customer's buyer numbers. The
 * test seeds customers.0 with an Azure token and two buyer numbers, then puts an AuthFragment into
 * AuthActivity. It feeds the fragment a filled w_2 through SharedCallbacks.onSuccess. It waits for
 * BuyerSelectFragment, then picks the second number and confirms, which should land on
 * HomeActivity signed in.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.result.SharedCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;
import com.microsoft.aad.adal.w_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * Azure sign-in is off in this build (isAzureLoginEnabled is fixed false), so the test puts the
 * Azure sign-in screen where the login screen would show it, and answers for the Azure AD service
 * that the stand-in can't reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AzureSignInTest {

    /**
     * Runs after each test: it stops StandInServer, then calls Launch.reset.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void signsInAsTheChosenBuyerNumber() throws Exception {
        // Two buyer numbers give the selection screen two rows; the test later checks that "205"
        // is shown and picks row index 1.
        StandInServer.change("customers.0", "{\"azure_access_token\": \"azure-token-of-anna\", \"buyer_numbers\": [100, 205]}");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AuthFragment azure = new AuthFragment();
        auth.onReplaceFragment(azure, false);
        // Lets the fragment replacement run before the result is delivered to the fragment.
        Launch.step();

        w_2 token = new w_2();
        // The string matches the azure_access_token given to customers.0 above.
        token.k_2 = "azure-token-of-anna";
        token.X = 3;
        token.x = new w_2.UserInfo();
        token.x.c = "anna-azure-id";
        token.x.d = "anna.berzina@example.com";
        // The result goes to the fragment placed in the activity, not to a new instance.
        new SharedCallbacks(0, azure).onSuccess(token);
        assertTrue(AccountScreens.await(() ->
                auth.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof BuyerSelectFragment));
        // One more step so the buyer list binds its rows before its texts are read.
        Launch.step();
        assertTrue(AccountScreens.shows(auth, "205"));

        RecyclerView numbers = auth.findViewById(R.id.recyclerView);
        // Taps the second row; the assertion below checks that the adapter recorded index 1 as
        // selected.
        numbers.getChildAt(1).performClick();
        BuyerSelectFragment select = (BuyerSelectFragment) auth.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(1, select.adapter.selectedIndex);
        auth.findViewById(R.id.tv_confirm).performClick();

        // Confirming the buyer number leads on to HomeActivity; follow waits for that screen and
        // fails if another one opens.
        AccountScreens.follow(auth, HomeActivity.class);
        assertTrue(AuthController.getInstance().isRegistered());
    }
}
