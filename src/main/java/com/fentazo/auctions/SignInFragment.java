/*
 * Base of the sign-in screen whose factory returns the default implementation.
 */
package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Sign-in screen of the account flow.
 */
public abstract class SignInFragment extends BaseFragment implements View.OnClickListener {

    public static SignInFragment createInstance() {
        return new SignInFragmentDefaultImpl();
    }
}
