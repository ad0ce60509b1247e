package com.fentazo.auctions.util;

/**
 * Text checks used around the payment and messaging code.
 */
public final class StripeTextUtils {

    private StripeTextUtils() {
    }

    /**
     * @return true for null, empty or whitespace-only text
     */
    public static boolean isBlank(String value) {
        // trim removes every character up to the space, so tabs and newlines also count as blank.
        return value == null || value.trim().isEmpty();
    }
}
