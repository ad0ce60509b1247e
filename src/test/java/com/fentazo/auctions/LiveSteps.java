package com.fentazo.auctions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveAuctionService;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.PasscodeActivity;
import com.fentazo.auctions.util.AuthController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.StandInServer;

/**
 * Steps of the realtime tests: signing in, the live room, the services the system would run, the
 * slide-to-bid gesture, and what the stand-in server holds.
 */
final class LiveSteps {

    private LiveSteps() {
    }

    /** Signs in at the gate the launcher leads to and returns the home screen. */
    static HomeActivity signIn(Launch launch) {
        // The credentials are stored before launch, so the gate only asks for the password.
        AuthController.getInstance().setCredentials("anna.berzina@example.com", "secret123");
        launch.launcher();
        PasscodeActivity gate = launch.followTo(PasscodeActivity.class, screen -> { });
        Launch.settle(gate);
        ((EditText) gate.findViewById(R.id.txtPassword)).setText("secret123");
        gate.findViewById(R.id.btnLogin).performClick();
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });
        Launch.settle(home);
        return home;
    }

    /** Signs in, opens the live auction from home and joins its room through the badge. */
    static LiveSalesActivity joinRoom(Launch launch) {
        HomeActivity home = signIn(launch);
        clickRow(home, "Numismatic Live Auction");
        AuctionLotsActivity lots = launch.followTo(AuctionLotsActivity.class, screen -> { });
        Launch.settle(lots);
        lots.findViewById(R.id.live_now_clickable_badge).performClick();
        LiveSalesActivity room = launch.followTo(LiveSalesActivity.class, screen -> { });
        Launch.settle(room);
        // Robolectric does not run started services itself. The one the room started is built and
        // run here.
        startService(LiveAuctionService.class);
        // Settles again so the room takes in what the running service delivers.
        Launch.settle(room);
        return room;
    }

    /**
     * Runs the timed-auction service the app started and hands it to the screens that bind to it,
     * as the system would.
     */
    static ServiceController<TimedAuctionService> runTimedService() {
        ServiceController<TimedAuctionService> service = startService(TimedAuctionService.class);
        // Robolectric's bindService then hands this binder to any screen that binds to the
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TimedAuctionService.class), service.get().binder);
        return service;
    }

    /** Runs the service the app started last of the given class, as the system would. */
    static <T extends android.app.Service> ServiceController<T> startService(Class<T> service) {
        // Started intents are consumed oldest first. Those of other classes are dropped, and the
        // first matching one not yet consumed is run. Throws once the queue runs out.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started == null) {
                throw new AssertionError("The app started no " + service.getSimpleName());
            }
        } while (!started.getComponent().getClassName().equals(service.getName()));
        // Flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(service, started).create().startCommand(0, 1);
    }

    /** Lets the app work for the given real time. */
    static void run(long millis) {
        // Measured in wall-clock time, so the number of steps depends on how long each step takes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Launch.step();
        }
    }

    /** Lets the app work until the activity shows the text; false if it doesn't within 15 s. */
    static boolean waitFor(Activity activity, String text) {
        // The text is checked before the deadline, so text already shown returns true without
        // stepping.
        long end = System.currentTimeMillis() + 15_000;
        while (!Launch.texts(activity.getWindow().getDecorView()).contains(text)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Launch.step();
        }
        return true;
    }

    /** What the customer's bid on the lot stands at on the server, or null if it has none there. */
    static String bidAmount(String email, String lotId) {
        // Returns the first matching bid across all registrations. The amount is the server's own
        // string, such as "200.00".
        JsonObject customer = JsonParser.parseString(StandInServer.customer(email)).getAsJsonObject();
        for (JsonElement registration : customer.getAsJsonArray("registrations")) {
            for (JsonElement bid : registration.getAsJsonObject().getAsJsonArray("bids")) {
                if (lotId.equals(bid.getAsJsonObject().get("lot_id").getAsString())) {
                    return bid.getAsJsonObject().get("amount").getAsString();
                }
            }
        }
        return null;
    }

    /** Slides the room's slide-to-bid control from end to end. */
    static void slide(View slider) {
        // Using y as x as well starts the touch half a height in from the left edge, on a square
        // thumb at the start.
        float y = slider.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y, y, 0));
        // The move and the release land at the right edge, x equal to the width.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /**
     * Slides the slide-to-bid control from end to end as a finger does: the touch goes to the
     * window at the control's place on screen, so a control drawn outside the window gets none.
     */
    static void fingerSlide(View slider) {
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        View window = slider.getRootView();
        float y = at[1] + slider.getHeight() / 2f;
        // Starts half a height in from the left edge. It ends one pixel inside the right edge so
        // the point stays in the window's copy of the control: at x 20 with width 300, the end is
        // 319.
        float start = at[0] + slider.getHeight() / 2f;
        float end = at[0] + slider.getWidth() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, end, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, end, y, 0));
    }

    /** Clicks the list row that shows the text. */
    static void clickRow(Activity activity, String text) {
        View child = Browsing.find(activity.getWindow().getDecorView(), text);
        // Climbs to the AdapterView's direct child, since getPositionForView expects a row. The
        // text must sit inside an AdapterView.
        while (!(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
    }
}
