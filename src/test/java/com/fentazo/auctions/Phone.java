package com.fentazo.auctions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks on a screen as a phone draws it: run with native graphics and a phone-sized qualifier
 * ({@code w411dp-h891dp}), as StartDriver draws the screens.
 */
final class Phone {

    private Phone() {
    }

    /**
     * Fails unless the view is shown and, after the scrolling views around it have scrolled it
     * into view as a user would, at least half of it lies within the window.
     */
    static void assertReachable(View view) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        // Passing true asks the scrolling parents to jump with no animation. One step then lets
        // the scroll take effect.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Launch.step();
        Rect visible = new Rect();
        // Doubling avoids a division. A view 100 px tall passes with 50 px inside the window and
        // fails with 49.
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(visible)
                && visible.width() * 2 >= view.getWidth() && visible.height() * 2 >= view.getHeight());
    }

    /** Fails unless each of the activity's fields is reachable and says, in its hint, what it takes. */
    static void assertHinted(Activity activity, int... ids) {
        for (int id : ids) {
            EditText field = activity.findViewById(id);
            assertReachable(field);
            // A hint of only spaces counts as no hint.
            assertTrue(name(field) + " has no hint",
                    field.getHint() != null && field.getHint().toString().trim().length() > 0);
        }
    }

    /**
     * Fails unless the text view is reachable, shows a word and draws its text in a colour that
     * stands out from what is drawn behind it (the commonest colour of its area).
     */
    static void assertReadable(Activity activity, TextView view) {
        assertReachable(view);
        String name = name(view);
        assertTrue(name + " shows no word", view.getText().toString().trim().length() > 0);
        Bitmap screen = Launch.draw(activity);
        Rect area = new Rect();
        view.getGlobalVisibleRect(area);
        // The area is clipped to the bitmap so getPixel is never asked for a pixel outside it.
        area.intersect(0, 0, screen.getWidth(), screen.getHeight());
        Map<Integer, Integer> counts = new HashMap<>();
        int background = 0;
        int most = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                // merge returns the colour's new count. On a tie, the colour that reached the
                // count first stays the background.
                int count = counts.merge(screen.getPixel(x, y), 1, Integer::sum);
                if (count > most) {
                    most = count;
                    background = screen.getPixel(x, y);
                }
            }
        }
        double contrast = contrast(view.getCurrentTextColor(), background);
        // A ratio of 3 is the lowest that passes.
        assertTrue(name + " \"" + view.getText() + "\": contrast " + contrast + " with its background", contrast >= 3);
    }

    /** The contrast ratio of a text colour, laid over the background, and the background: 1 to 21. */
    private static double contrast(int text, int background) {
        // A translucent text colour is blended over the background first. For example, black at
        // alpha 128 over white gives a grey of 127 in each channel.
        float alpha = Color.alpha(text) / 255f;
        int shown = Color.rgb(Math.round(Color.red(text) * alpha + Color.red(background) * (1 - alpha)),
                Math.round(Color.green(text) * alpha + Color.green(background) * (1 - alpha)),
                Math.round(Color.blue(text) * alpha + Color.blue(background) * (1 - alpha)));
        double a = luminance(shown);
        double b = luminance(background);
        // Adding 0.05 keeps the ratio finite. Black on white gives 1.05 / 0.05 = 21, and two equal
        // colours give 1.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int color) {
        double r = channel(Color.red(color));
        double g = channel(Color.green(color));
        double b = channel(Color.blue(color));
        // The weights add up to 1, so white has luminance 1 and black 0.
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    private static double channel(int value) {
        double c = value / 255.0;
        // Turns the 0–255 channel into linear light. For example, 128 gives about 0.216.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static String name(View view) {
        try {
            // The id's entry name makes the failure messages point at the layout's view.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // No id, or one set in code (a menu item's view has its item's id, often 0).
            return view.getClass().getSimpleName();
        }
    }
}
