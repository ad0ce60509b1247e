/*
 * Shows the end screen of bidder registration in one of two layouts, chosen by a ".mode" argument,
 * and leaves the auth flow when its continue button is tapped. Both layouts are data-bound to the
 * branding color manager. The host must implement BidderRegistrationCallbacks, and the continue
 * action also needs it to be an AuthActivity.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessBinding;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessNormalBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseFragment;

public class RegistrationSuccessFragment extends BaseFragment implements View.OnClickListener {

    public BidderRegistrationCallbacks callbacks;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Checked up front so a wrong host fails at attach time with
        // UnsupportedOperationException, not at the first tap.
        if (!(context instanceof BidderRegistrationCallbacks)) {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }

        this.callbacks = (BidderRegistrationCallbacks) context;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.registration_btn_continue:
                // The callbacks field holds the host activity, so this cast succeeds only when
                // that host is an AuthActivity; any other host throws ClassCastException here.
                AuthActivity activity = (AuthActivity) this.callbacks;
                activity.leaveAuthFlow();
                break;

        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return RegistrationSuccessFragment.class.getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ColorManager cm = brandingController.getColorManager();
        // The default layout is always inflated first and is returned unless the mode test below
        // picks the other one.
        FragmentRegistrationSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_success, container, false, null);
        binding.setColorManager(cm);
        View root = binding.getRoot();

        Bundle bundle = getArguments();
        // The mode defaults to 0 when the argument is absent, and a null bundle skips the test.
        // Only exactly 1 selects the normal layout, so 0, 2 or no arguments all keep the default.
        if ((bundle != null) && (bundle.getInt(".mode", 0) == 1)) {
            FragmentRegistrationSuccessNormalBinding normalBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_success_normal, container, false, null);
            normalBinding.setColorManager(cm);
            root = normalBinding.getRoot();
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both layouts must contain registration_btn_continue, because the lookup result is used
        // without a null check.
        View v = findViewById(R.id.registration_btn_continue);
        v.setOnClickListener(this);

        getActivity().setTitle(getString(R.string.fragment_reg_success_title));
    }
}
