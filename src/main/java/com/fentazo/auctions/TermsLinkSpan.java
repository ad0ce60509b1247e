/*
 * Opens the terms-and-conditions page in WebViewActivity, with the menu drawer off, when the
 * registration footer's underlined link is tapped.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;

/**
 * The terms link of the registration form's footer: opens the terms page.
 */
public final class TermsLinkSpan extends UnderlinedClickableSpan {

    public TermsLinkSpan(RegisterFragmentDefaultImpl registerFragment) {
        super(registerFragment);
    }

    @Override
    public void onClick(View widget) {
        // registerFragment comes from UnderlinedClickableSpan; getContext is null once the
        // fragment is detached.
        Intent intent = new Intent(registerFragment.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, WebViewActivity.PAGE_TERMS_AND_CONDITIONS);
        registerFragment.startActivity(intent);
    }
}
