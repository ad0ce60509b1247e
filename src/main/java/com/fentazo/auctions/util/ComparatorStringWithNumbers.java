/*
 * Compares the two strings in one pass with a separate index for each, because a run of digits can
 * have a different length in each string. Digit runs compare as whole numbers and other characters
 * one to one.
 */
package com.fentazo.auctions.util;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders strings the way people read numbers in them: "Row 2" before "Row 10". Runs of digits
 * compare by value, everything else character by character.
 */
public class ComparatorStringWithNumbers implements Comparator<String> {

    @Override
    public int compare(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int endA = digitsEnd(a, i);
                int endB = digitsEnd(b, j);
                // BigInteger keeps digit runs of any length from overflowing, and leading zeros
                // don't change the value.
                int byValue = new BigInteger(a.substring(i, endA)).compareTo(new BigInteger(b.substring(j, endB)));
                if (byValue != 0) {
                    return byValue;
                }
                i = endA;
                j = endB;
            } else {
                if (ca != cb) {
                    return Character.compare(ca, cb);
                }
                i++;
                j++;
            }
        }
        // Once either string is used up, the one with characters left is larger. So "a01" and "a1"
        // compare as equal.
        return Integer.compare(a.length() - i, b.length() - j);
    }

    private static int digitsEnd(String s, int from) {
        int end = from;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        return end;
    }
}
