package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import java.util.Date;

/**
 * Calendar entries for auctions.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Opens the calendar app with a new event from the start for the duration; the user saves it.
     */
    public static void launchCalendarEvent(Activity activity, Date start, long durationInMillis, String title,
                                           String description) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        // start must not be null.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime());
        // End is start plus the duration: a 2-hour sale, 7,200,000 ms, ends two hours after it
        // begins.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start.getTime() + durationInMillis);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        // Throws ActivityNotFoundException when no app handles the insert.
        activity.startActivity(intent);
    }
}
