package com.fentazo.auctions.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server's date format: ISO 8601 in UTC, e.g. "2024-05-01T18:30:00.000Z". Parsing also takes
 * the form without milliseconds.
 */
public class ServerDateFormat {

    /**
     * SimpleDateFormat keeps state while it parses or formats, so one ServerDateFormat must not be
     * used from several threads at once.
     */
    private final SimpleDateFormat mWithMillis = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private final SimpleDateFormat mWithoutMillis = utc("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private static SimpleDateFormat utc(String pattern) {
        // Locale.US keeps the digits and the format fixed whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Null for a null or unreadable date.
     */
    public Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            // The millisecond form is tried first. A string without milliseconds fails it and
            // falls through to the second pattern.
            return mWithMillis.parse(date);
        } catch (ParseException e) {
            try {
                return mWithoutMillis.parse(date);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    public String formatWithMilliseconds(Date date) {
        return mWithMillis.format(date);
    }
}
