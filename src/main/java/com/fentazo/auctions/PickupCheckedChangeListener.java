package com.fentazo.auctions;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The "pick up my purchase" switch of the auction registration form (mode 0): sets the shipping
 * method sent with the registration, hides the address that pickup does not need and re-applies
 * the phone input rules, which depend on it.
 */
public final class PickupCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final StandardRegistrationFragment fragment;

    public PickupCheckedChangeListener(int mode, StandardRegistrationFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The value chosen here is the shipping method sent with the registration.
        fragment.shippingMethod = isChecked ? "pickup" : "shipping";
        fragment.addressView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        // Runs after shippingMethod is set, because the phone input rules depend on the pickup
        // choice.
        fragment.applyInputFilters();
    }
}
