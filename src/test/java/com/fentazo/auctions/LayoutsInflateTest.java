/*
 * Inflates every layout file in the app's layout folder inside a context themed with the app
 * theme, each into a fresh FrameLayout parent. Every failure is reduced to its innermost cause and
 * collected, so one run reports all broken layouts in a single assertion message instead of
 * stopping at the first.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.fentazo.auctions.numisbalt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory; if the folder is not found there, list()
        // returns null and the next line throws NullPointerException.
        String[] layouts = new File("src/main/res/layout").list();
        // Requiring more than 200 files shows the real layout folder was read, not a near-empty
        // one.
        assertTrue(layouts.length > 200);
        for (String file : layouts) {
            // Strips the extension to get the R.layout field name, for example "activity_home.xml"
            // becomes "activity_home".
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), true);
            } catch (RuntimeException | Error e) {
                // Inflation errors usually arrive wrapped, so the loop walks to the innermost
                // cause, which names the real problem.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
