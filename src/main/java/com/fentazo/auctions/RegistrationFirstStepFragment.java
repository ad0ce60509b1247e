package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;

/**
 * First step of the two-step registration: the personal details.
 */
public abstract class RegistrationFirstStepFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Always the bidder variant; callers see only the abstract type.
     */
    public static RegistrationFirstStepFragment createInstance() {
        return new BidderRegistrationFirstStepFragment();
    }
}
