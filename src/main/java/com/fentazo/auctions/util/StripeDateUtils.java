package com.fentazo.auctions.util;

import java.util.Calendar;

/**
 * Card expiry checks.
 */
public final class StripeDateUtils {

    private StripeDateUtils() {
    }

    /**
     * @param year  four-digit year, or two digits for 20xx
     * @param month calendar month, 1 for January
     * @return true when the month is before the current month, so a card expiring then is no
     * longer valid
     */
    public static boolean hasMonthPassed(Integer year, Integer month) {
        Calendar now = Calendar.getInstance();
        // Two-digit years become 20xx, for example 27 becomes 2027. Years of 100 and above are
        // used as given.
        int fullYear = year < 100 ? 2000 + year : year;
        int currentYear = now.get(Calendar.YEAR);
        return fullYear < currentYear
                || (fullYear == currentYear && month < now.get(Calendar.MONTH) + 1);
    }
}
