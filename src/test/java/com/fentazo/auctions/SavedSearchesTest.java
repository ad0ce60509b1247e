/*
 * Walks one saved search through its life against StandInServer's saved-searches records. It is
 * created from the empty screen, listed, opened and edited in place, run to catalogue results and
 * deleted with a left swipe. Each step checks both the server's stored JSON and the texts on
 * screen. swipeLeft feeds the list a hand-built touch gesture, and tearDown resets LotTrail.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * Saved searches. The build rules keep the profile's entry to them off, so the test opens their
 * screen as that entry does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class SavedSearchesTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void searchSavedFromTheFormIsStoredListedEditedRunAndSwipedAway() throws Exception {
        // Branding, a signed-in user and the timed-auction service are set up before the screen is
        // built. The server starts with an empty array, so every record seen later comes from this
        // test.
        Browsing.brandingOfEarlierStart();
        SellSteps.signIn("anna.berzina@example.com", "secret123");
        Browsing.hostTimedAuctionService();
        SavedSearchesActivity screen = Robolectric.buildActivity(SavedSearchesActivity.class).setup().get();
        Launch.settle(screen);
        assertEquals("[]", StandInServer.records("saved-searches"));

        screen.findViewById(R.id.btnNewSearchEntry).performClick();
        Launch.settle(screen);
        ((EditText) screen.findViewById(R.id.txtSearchTerm)).setText("Latvia");
        screen.findViewById(R.id.btnSaveSearch).performClick();
        List<String> texts = Launch.settle(screen);
        assertTrue(StandInServer.records("saved-searches"), StandInServer.records("saved-searches").contains("\"Latvia\""));
        assertTrue(texts.toString(), texts.contains("Latvia"));

        // Tapping the listed name opens it in the form with its term. Saving a new term replaces
        // the record, so the stored JSON holds Estonia and no longer Latvia, rather than both.
        Browsing.click(screen, "Latvia");
        Launch.settle(screen);
        EditText term = screen.findViewById(R.id.txtSearchTerm);
        assertEquals("Latvia", term.getText().toString());
        term.setText("Estonia");
        screen.findViewById(R.id.btnSaveSearch).performClick();
        Launch.settle(screen);
        String stored = StandInServer.records("saved-searches");
        assertTrue(stored, stored.contains("\"Estonia\""));
        assertFalse(stored, stored.contains("\"Latvia\""));

        Browsing.click(screen, "Estonia");
        Launch.settle(screen);
        // Running the search opens catalogue results that hold only the Estonian lot.
        screen.findViewById(R.id.btnShowResults).performClick();
        CatalogResultsActivity results = LotTrail.opened(screen, CatalogResultsActivity.class);
        texts = Launch.settle(results);
        assertTrue(texts.toString(), texts.contains("Estonia, 2 krooni 1930"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));

        // Back returns from the form to the list, where row 0 is the only saved search; swiping it
        // away deletes it on the server as well, leaving an empty array.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Launch.settle(screen);
        RecyclerView list = screen.findViewById(R.id.list);
        swipeLeft(list, list.getChildAt(0));
        texts = Launch.settle(screen);
        assertEquals("[]", StandInServer.records("saved-searches"));
        assertFalse(texts.toString(), texts.contains("Estonia"));
    }

    /** A finger's swipe from right to left across the row of the list. */
    private static void swipeLeft(RecyclerView list, View row) {
        // Every event shares this down time, and their event times step by 10 ms, so the gesture
        // has a speed.
        long start = SystemClock.uptimeMillis();
        // The finger starts at 90% of the list's width, on the row's vertical middle. Ten moves
        // each go 8% further left, so on a 1000 px list they reach 820, 740 … 100. The lift-off at
        // 110 ms is at 900 − 800 = 100, a travel of 80% of the width.
        float x = list.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    x - i * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP,
                x - list.getWidth() * 0.8f, y, 0));
    }
}
