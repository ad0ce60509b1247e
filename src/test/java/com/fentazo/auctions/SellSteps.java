package com.fentazo.auctions;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PasscodeActivity;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;

/** What a user does on the way to a job: signing in at the start and tapping drawer entries. */
final class SellSteps {

    private SellSteps() {
    }

    /**
     * Starts the app from its launcher as the customer who signed in before, passes the
     * passcode gate with the password and returns the home screen.
     */
    static HomeActivity signedInHome(Launch launch, String email, String password) {
        // The credentials are stored first, so the launch finds a customer who signed in earlier
        // and stops at the passcode gate.
        AuthController.getInstance().setCredentials(email, password);
        launch.launcher();
        // The gate is passed with the same password that was stored.
        PasscodeActivity gate = launch.followTo(PasscodeActivity.class, screen -> { });
        ((EditText) gate.findViewById(R.id.txtPassword)).setText(password);
        gate.findViewById(R.id.btnLogin).performClick();
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });
        Launch.settle(home);
        return home;
    }

    /**
     * Signs the customer in as the passcode gate does, without its screen, and waits until the
     * app holds the customer's profile.
     */
    static void signIn(String email, String password) {
        AuthController.getInstance().setCredentials(email, password);
        BaseApplication app = BaseApplication.getAppInstance();
        app.getJobManager().addJobInBackground(new UserLoginJob(email, password));
        // customerDetailRecord is set once the login job has fetched the profile; the wait is
        // capped at 600 steps.
        for (int i = 0; i < 600 && app.getUserController().customerDetailRecord == null; i++) {
            Launch.step();
        }
        // The test fails here, rather than going on with a signed-out app.
        if (app.getUserController().customerDetailRecord == null) {
            throw new AssertionError("Sign-in of " + email + " did not finish");
        }
    }

    /** A finger's tap: drawer entries act on the touch itself, not on performClick. */
    static void tap(View view) {
        // A down and an up at (1, 1) inside the view, 50 ms apart, make one tap with no modifier
        // keys.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
