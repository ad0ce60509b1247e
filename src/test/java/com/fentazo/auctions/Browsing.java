package com.fentazo.auctions;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.util.BaseApplication;

import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the browsing tests share: the next screen a screen opens, and taps on shown texts. */
final class Browsing {

    private Browsing() {
    }

    /**
     * Stores the server's branding as an earlier start of the app left it, so a screen started
     * on its own reads the tenant's configuration.
     */
    static void brandingOfEarlierStart() throws IOException {
        BaseApplication app = BaseApplication.getAppInstance();
        AuctionsApiServiceAdapter api = app.getApiService();
        app.getBrandingController().init(api.getBranding(api.getTenant()));
    }

    /**
     * Has the host hand the timed-auction service to the screens that bind it, as the system
     * would; Robolectric binds no service on its own.
     */
    static void hostTimedAuctionService() {
        Application app = RuntimeEnvironment.getApplication();
        TimedAuctionService service = Robolectric.setupService(TimedAuctionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TimedAuctionService.class), service.onBind(null));
    }

    /** Lets the app work until the screen starts another one, checks its class and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = null;
        for (int i = 0; i < 600 && intent == null; i++) {
            Launch.step();
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Opened " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the nearest clickable view around the shown text, or the list row that holds it. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("No \"" + text + "\" in " + Launch.texts(activity.getWindow().getDecorView()), view);
        click(view);
    }

    /** Taps the view's nearest clickable view, or the list row that holds it. */
    static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Touches the view and lifts the finger, as a tap on the screen does. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Scrolls the list row by row until the text is shown; fails if no row shows it. */
    static void scrollTo(Activity activity, RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            for (int i = 0; i < 5; i++) {
                Launch.step();
                Launch.draw(activity);
            }
            if (find(list, text) != null) {
                return;
            }
        }
        throw new AssertionError("No row shows \"" + text + "\": " + Launch.texts(list));
    }

    /** The shown text view with the text, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under the view, the view itself included, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown buttons under the view. */
    static List<Button> shownButtons(View view, List<Button> buttons) {
        if (view instanceof Button && view.isShown()) {
            buttons.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
        return buttons;
    }
}
