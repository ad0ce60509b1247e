package com.fentazo.auctions;

import com.fentazo.auctions.util.Utils;
import com.hbb20.CountryCodePicker;

import java.util.function.Function;

/**
 * For the auction registration form: a change of the phone country re-applies the phone input
 * rules, and a link in the pickup details opens in the app's web view.
 */
public final class RegistrationListener implements CountryCodePicker.OnCountryChangeListener, Function<String, Void> {

    public final StandardRegistrationFragment fragment;

    public RegistrationListener(StandardRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountrySelected() {
        // The phone input rules depend on the chosen country, so they are applied again on every
        // change.
        fragment.applyInputFilters();
    }

    @Override
    public Void apply(String url) {
        return Utils.openLinkInWebView(fragment.getContext(), url);
    }
}
