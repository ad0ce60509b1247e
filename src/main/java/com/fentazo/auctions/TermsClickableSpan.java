package com.fentazo.auctions;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.ui.WebViewActivity;

/**
 * The "terms and conditions" link of a registration form or info dialog: opens the terms page.
 */
public final class TermsClickableSpan extends ClickableSpan {

    public final Fragment fragment;

    public TermsClickableSpan(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // The fragment must still be attached when the link is tapped, because a detached fragment
        // cannot start an activity.
        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
        // The terms page opens without its menu drawer.
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, WebViewActivity.PAGE_TERMS_AND_CONDITIONS);
        fragment.startActivity(intent);
    }
}
