/*
 * Callers create the page through createInstance, which hides the concrete form class.
 */
package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Single-form registration of a new account.
 */
public abstract class GlobalRegistrationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * No build rule is checked here; the form fragment is the only variant.
     */
    public static GlobalRegistrationFragment createInstance() {
        return new GlobalRegistrationFormFragment();
    }
}
