/*
 * Inflates the no-access layout through data binding, applies the branding colours and starts a
 * sign-in activity when the login button is tapped. A build rule picks which sign-in opens: the
 * Auth0 Lock's intent or the app's own AuthActivity.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessNoaccessBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Shown by the sell process to a user who is not signed in; its button opens the sign-in. Once the
 * user is signed in, SellProcessActivity replaces it with the first sell step.
 */
public class SellProcessNoAccessDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public String getAnalyticsScreenName() {
        return "ConsignmentNoAccessScreen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSellprocessNoaccessBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_sellprocess_noaccess, container, false, null);
        // The layout's colour bindings read this manager, so it is set before the root view is
        // handed back.
        binding.setColorManager(brandingController.getColorManager());
        binding.btnLogin.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            // The Lock builds its own sign-in intent from the hosting activity; requireActivity
            // throws if the dialog is no longer attached.
            startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(requireActivity()));
        } else {
            Intent intent = new Intent(requireActivity(), AuthActivity.class);
            // The extra is set to true so AuthActivity knows it was opened by a caller expecting a
            // return.
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            startActivity(intent);
        }
    }
}
