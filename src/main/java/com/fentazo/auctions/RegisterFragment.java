/*
 * Holds the argument keys for the account registration screen. createInstance always builds
 * RegisterFragmentDefaultImpl and stores the four prefill values in its arguments under those
 * keys.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Registration of a new account, optionally prefilled with what the user already entered.
 */
public abstract class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each key is prefixed with the class's simple name, for example
     * "RegisterFragment.prefillEmail", which keeps it apart from other keys in the same bundle.
     */
    public static final String ARG_PREFILL_EMAIL = RegisterFragment.class.getSimpleName() + ".prefillEmail";
    public static final String ARG_PREFILL_FIRST_NAME = RegisterFragment.class.getSimpleName() + ".prefillFirstName";
    public static final String ARG_PREFILL_LAST_NAME = RegisterFragment.class.getSimpleName() + ".prefillLastName";
    public static final String ARG_PREFILL_PHONENUM = RegisterFragment.class.getSimpleName() + ".prefillPhoneNum";

    public static RegisterFragment createInstance(String email, String firstName, String lastName, String phoneNumber) {
        RegisterFragment fragment = new RegisterFragmentDefaultImpl();
        Bundle args = new Bundle();
        // Null values are stored too, so a missing prefill is a null string under its key.
        args.putString(ARG_PREFILL_EMAIL, email);
        args.putString(ARG_PREFILL_FIRST_NAME, firstName);
        args.putString(ARG_PREFILL_LAST_NAME, lastName);
        args.putString(ARG_PREFILL_PHONENUM, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "RegisterScreen";
    }
}
