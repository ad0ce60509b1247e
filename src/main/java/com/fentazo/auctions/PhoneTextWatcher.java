/*
 * Reformats an editable field after every change: it strips the dashes, then puts one dash after
 * the third and one after the sixth remaining character. The formatting flag keeps its own rewrite
 * from being formatted again.
 */
package com.fentazo.auctions;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats a US or Canadian phone number as it is typed, for example "555-123-4567" (mode 0).
 */
public final class PhoneTextWatcher implements TextWatcher {

    public final StandardRegistrationFragment fragment;
    public final int mode;
    /**
     * True only while afterTextChanged rewrites the text, so the nested afterTextChanged call that
     * replace triggers returns at once instead of recursing.
     */
    private boolean formatting;

    public PhoneTextWatcher(StandardRegistrationFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replace("-", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dash goes only before the 4th and 7th character: "5551234" becomes "555-123-4",
            // and characters past the tenth stay joined to the last group.
            if (i == 3 || i == 6) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        // Rewrites only when the result differs, so already formatted or empty text is left alone.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
