package com.fentazo.auctions;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits and dashes into a US or Canadian phone number field.
 */
public final class PhoneInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c) || c == '-') {
                kept.append(c);
            }
        }
        // null keeps the input as typed; otherwise only the digits and dashes are inserted, so
        // pasting "(555)" gives "555".
        return kept.length() == end - start ? null : kept;
    }
}
