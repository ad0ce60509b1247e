package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;

/**
 * First step of the registration to bid in an auction.
 */
public abstract class RegistrationStep extends BaseFragment implements View.OnClickListener {

    /** Argument key of the auction being registered for. */
    public static final String KEY_AUCTION_SUMMARY = "key_auction_summary";
}
