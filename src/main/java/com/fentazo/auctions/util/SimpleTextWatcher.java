package com.fentazo.auctions.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener after each edit of a text field.
 */
public final class SimpleTextWatcher implements TextWatcher {

    /**
     * Told after the watched text changed.
     */
    public interface Listener {
        void onWatchedTextChanged();
    }

    public final Listener listener;

    public SimpleTextWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, including setText from code. A listener that edits the
        // field therefore triggers itself again.
        listener.onWatchedTextChanged();
    }
}
