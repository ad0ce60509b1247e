package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;

import org.robolectric.Robolectric;

/** Moves between the account screens as a user does: taps, the screen each opens, signing in. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Lets the app work until the screen starts another activity, and returns its intent. */
    static Intent nextStarted(Activity from) {
        // The wait is bounded by 20 s of real time, and each step lets the app run a little
        // further.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Launch.step();
        }
        // Fails the test instead of returning null.
        throw new AssertionError(from.getClass().getSimpleName() + " opened no other screen");
    }

    /**
     * Lets the app work until the screen shows the text (messages that show for a while, like
     * croutons, are gone again once a screen settles) and returns whether it did.
     */
    static boolean shows(Activity activity, String text) {
        // Wrapped in await, so text that appears only after loading is still found.
        return await(() -> Launch.texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Lets the app work until the condition holds and returns whether it did in time. */
    static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Launch.step();
        }
        // Returns false instead of failing, and the callers assert the result.
        return false;
    }

    /** Opens the activity the screen starts next, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> target) {
        Intent next = nextStarted(from);
        // The next started intent must name exactly this class, otherwise the test fails here.
        assertEquals(target.getName(), next.getComponent().getClassName());
        // Robolectric records started intents without running them, so the activity is built from
        // the intent by hand.
        T activity = Robolectric.buildActivity(target, next).setup().get();
        Launch.step();
        return activity;
    }

    /** A finger tap on the view (drawer entries answer touches, not clicks). */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The tap lands at (1, 1) inside the view, with down and up 50 ms apart.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** Runs the program from its launcher (tenant and branding from the server) to the home screen. */
    static HomeActivity start() {
        Launch launch = new Launch();
        launch.launcher();
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });
        Launch.settle(home);
        // The splash queues its next screen more than once; what it started is behind us.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** The home screen, opened as the launcher leads there. */
    static HomeActivity home() {
        // Built directly, skipping the launcher and its branding fetch.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the drawer's login entry on the screen. */
    static AuthActivity openAccount(com.fentazo.auctions.util.MenuDrawerActivity screen) {
        screen.openMenuDrawer();
        // openMenuDrawer comes first, so the login entry is on screen when it is tapped.
        tap(screen.findViewById(R.id.lblLogin));
        return follow(screen, AuthActivity.class);
    }

    /** Signs the user in through the drawer's login entry and returns the home screen it leads back to. */
    static HomeActivity signIn(HomeActivity home, String email, String password) {
        AuthActivity auth = openAccount(home);
        submitSignIn(auth, email, password);
        // After sign-in the auth screen must lead back to home, and follow asserts this.
        return follow(auth, HomeActivity.class);
    }

    /** Signs in from the home screen and opens the account (profile) screen. */
    static AuthActivity profile(String email, String password) {
        // The drawer's login entry is used twice, once to sign in and once more to reach the
        // profile.
        return openAccount(signIn(home(), email, password));
    }

    /** Types the credentials into the sign-in form and submits it. */
    static void submitSignIn(Activity auth, String email, String password) {
        ((EditText) auth.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.txtPassword)).setText(password);
        View login = auth.findViewById(R.id.btnLogin);
        // Fails clearly when the form has no login button, instead of throwing on the click.
        assertNotNull(login);
        login.performClick();
    }
}
