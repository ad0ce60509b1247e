package com.fentazo.auctions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears the validation error of a registration field as soon as its text is edited (mode 0 for
 * name fields, mode 1 for the others).
 */
public final class InputValidationWatcher implements TextWatcher {

    public final TextView field;
    public final int mode;

    public InputValidationWatcher(TextView field, int mode) {
        this.field = field;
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
        // Clears only when an error is set, so typing into a field without one leaves it
        // untouched.
        if (field.getError() != null) {
            field.setError(null);
        }
    }
}
