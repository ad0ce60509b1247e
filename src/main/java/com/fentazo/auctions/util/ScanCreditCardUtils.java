package com.fentazo.auctions.util;

/**
 * Helpers for card numbers read by the card scanner.
 */
public final class ScanCreditCardUtils {

    private ScanCreditCardUtils() {
    }

    /**
     * @return the scanned number with everything but its digits removed (the scanner may group
     * them with spaces or dashes), or an empty string when nothing was read
     */
    public static String getRedactedCardNumber(String scannedNumber) {
        if (scannedNumber == null) {
            return "";
        }
        // Only the digits 0-9 are kept. For example, "1234 5678-9012" becomes "123456789012".
        return scannedNumber.replaceAll("[^0-9]", "");
    }
}
