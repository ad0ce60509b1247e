/*
 * Click handler of a text span that starts the web view activity on its privacy policy page with
 * the menu drawer turned off. It uses the registration fragment held by the parent span both for
 * the context and to start the activity.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;

/**
 * The privacy link of the registration form's footer: opens the privacy policy page.
 */
public final class PrivacyLinkSpan extends UnderlinedClickableSpan {

    public PrivacyLinkSpan(RegisterFragmentDefaultImpl registerFragment) {
        super(registerFragment);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(registerFragment.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, WebViewActivity.PAGE_PRIVACY_POLICY);
        registerFragment.startActivity(intent);
    }
}
