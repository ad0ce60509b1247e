/*
 * Factory of the second registration step: it always creates RegistrationAddressStepFragment and
 * passes the shipping address under "arg_shipping_address", the same key that
 * RegistrationPaymentFragment reads.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.util.BaseFragment;

/**
 * Second step of the two-step registration: the address, prefilled with the shipping address.
 */
public abstract class RegistrationSecondStepFragment extends BaseFragment implements View.OnClickListener {

    public static RegistrationSecondStepFragment newInstance(AddressEntry shippingAddress) {
        RegistrationSecondStepFragment fragment = new RegistrationAddressStepFragment();
        Bundle args = new Bundle();
        // A null address is stored as null under the key.
        args.putParcelable("arg_shipping_address", shippingAddress);
        fragment.setArguments(args);
        return fragment;
    }
}
