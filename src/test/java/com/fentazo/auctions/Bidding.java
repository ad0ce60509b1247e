package com.fentazo.auctions;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.PasscodeActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.RESTServerPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the bidding tests share: a signed-in home screen, the next screen, taps on texts, the server's view. */
final class Bidding {

    /**
     * Static helpers only.
     */
    private Bidding() {
    }

    /** The home screen after signing in as the seeded customer through the drawer's sign-in entry. */
    static HomeActivity signedInHome() {
        // The service is hosted before the home screen is built, so its first load already finds
        // it.
        Browsing.hostTimedAuctionService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Comes after setup: the loop reaches only the callbacks the screens have registered by
        // then.
        networkUp();
        Launch.settle(home);
        home.openMenuDrawer();
        drawerEntry(home, R.id.lblLogin);
        AuthActivity auth = next(home, AuthActivity.class);
        Launch.settle(auth);
        ((EditText) auth.findViewById(R.id.txtEmail)).setText("anna.berzina@example.com");
        ((EditText) auth.findViewById(R.id.txtPassword)).setText("secret123");
        auth.findViewById(R.id.btnLogin).performClick();
        home = next(auth, HomeActivity.class);
        Launch.settle(home);
        // Sign-in and the profile refresh after it both leave the sign-in screen for home.
        while (shadowOf(home).getNextStartedActivity() != null) {
            Launch.step();
        }
        return home;
    }

    /** Tells the app's network callbacks that a network is up, as the system does on a device. */
    static void networkUp() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** Taps a drawer entry: they answer the touch's release, not performClick. */
    static void drawerEntry(Activity activity, int id) {
        // A lone ACTION_UP at (0, 0) with no ACTION_DOWN before it.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Lets the app work until the screen starts another one of the class, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = null;
        // At most 600 steps; if no screen opens by then, the assert below names the screen that
        // was waiting.
        for (int i = 0; i < 600 && intent == null; i++) {
            Launch.step();
            intent = shadowOf(from).getNextStartedActivity();
            // Screens of the start and the sign-in, still alive, may send the user home again
            // after a late event.
            if (intent != null && type != HomeActivity.class && type != PasscodeActivity.class
                    && (HomeActivity.class.getName().equals(intent.getComponent().getClassName())
                    || PasscodeActivity.class.getName().equals(intent.getComponent().getClassName()))) {
                // getNextStartedActivity takes the intent off the queue, so a dropped one is gone
                // and the loop looks at the next.
                intent = null;
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        // Any class other than home or passcode that opens instead fails here rather than being
        // skipped.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Opened " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        // The new screen is built from the same intent, so it gets the extras the app put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the shown text's nearest clickable view, or the list row that holds it. */
    static void click(Activity activity, String text) {
        View view = scrollTo(activity, text);
        assertNotNull("No \"" + text + "\" in " + Launch.texts(activity.getWindow().getDecorView()), view);
        Browsing.click(view);
    }

    /** The shown text view with the text, scrolling the screen's lists down to it if needed; null if none. */
    static View scrollTo(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        View view = Browsing.find(decor, text);
        // Lists are gathered once, before any scrolling. Each is scrolled row by row until the
        // text is found, and a list that only appears later is not searched.
        for (RecyclerView list : lists(decor, new ArrayList<>())) {
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Launch.step();
                // After each scroll, steps and draws, so the rows just scrolled in are in the view
                // tree before the search.
                Launch.draw(activity);
                view = Browsing.find(decor, text);
            }
        }
        return view;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> lists) {
        // Only shown lists that have an adapter; the scroll loop calls getAdapter().getItemCount()
        // on every list gathered here.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
        return lists;
    }

    /** The lot's screen, opened from the home screen's auction and its lot list. */
    static ItemReviewSinglePaneActivity lot(HomeActivity home, String auction, String lot) {
        click(home, auction);
        AuctionLotsActivity lots = next(home, AuctionLotsActivity.class);
        Launch.settle(lots);
        click(lots, lot);
        ItemReviewSinglePaneActivity screen = next(lots, ItemReviewSinglePaneActivity.class);
        Launch.settle(screen);
        return screen;
    }

    /** Lets the app work until the screen shows the text (a crouton comes and goes); false if it never does. */
    static boolean shows(Activity activity, String text) {
        // At most 300 steps. The text is checked after every step, so a crouton that is shown and
        // then removed is still caught.
        for (int i = 0; i < 300; i++) {
            Launch.step();
            if (Launch.texts(activity.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in server's answer to a GET as the signed-in customer. */
    static JsonObject server(String path) {
        return server("GET", path, null);
    }

    /** The stand-in server's answer to a call as the signed-in customer, with a JSON body or none. */
    static JsonObject server(String method, String path, String json) {
        // The header carries the app's current token, so this works only once a customer is signed
        // in. GET sends a null body, because OkHttp refuses a body on GET.
        Request request = new Request.Builder()
                .url(RESTServerPrefs.getInstance().getServerURL() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")))
                .header("Authorization", "Bearer " + AuthController.getInstance().getAuthToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // An empty answer gives null; a body that is not a JSON object throws.
            return body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject();
        } catch (IOException e) {
            // A network failure fails the test instead of being declared.
            throw new AssertionError(e);
        }
    }
}
