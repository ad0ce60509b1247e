package com.fentazo.auctions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.AddressView;

/**
 * Keyboard action of an address form's city field (mode 1): focus moves on to the state.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final AddressView addressView;

    public EditorActionListener(int mode, AddressView addressView) {
        this.mode = mode;
        this.addressView = addressView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The mode is not consulted: every instance acts as the city field's handler, and the
        // result tells whether the action was consumed.
        return AddressView.handleCityEditorAction(addressView, v, actionId, event);
    }
}
