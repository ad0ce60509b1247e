/*
 * Validates the name fields and the address view, writes the results into the AuthActivity's
 * shared registrationRequest, and swaps in the payment step with the address in its arguments
 * under arg_shipping_address. onViewCreated reads that same key to prefill the address view.
 * Tapping the country field opens SelectCountryActivity through countryLauncher, whose result goes
 * to an ActivityResultHandler. The host must implement BidderRegistrationCallbacks and also be an
 * AuthActivity, because the callbacks object is cast to it on submit.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentRegistrationSecondStepBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.ValidateUtil;

/**
 * Registration step that collects name and shipping address and then moves on to
 * RegistrationPaymentFragment.
 */
public class RegistrationAddressStepFragment extends RegistrationSecondStepFragment
{
    public static final int DEFAULT_REQUEST_CODE = 0;
    public BidderRegistrationCallbacks callbacks;
    public EditText firstNameEdit;
    public EditText lastNameEdit;
    public AddressView addressView;

    /**
     * Registered in a field initializer, that is during construction, which the Activity Result
     * API requires before the fragment is created.
     */
    public final ActivityResultLauncher countryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultHandler(6, this));

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // A wrong host fails here at attach time rather than at the first click.
        if (!(context instanceof BidderRegistrationCallbacks))
        {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
        callbacks = (BidderRegistrationCallbacks) context;
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return RegistrationAddressStepFragment.class.getSimpleName();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.regBtnNext)
        {
            boolean valid;

            // Checks stop at the first failure, so only one error shows at a time and the address
            // is validated only after both names pass; a name field missing from the layout is
            // skipped.
            if (firstNameEdit != null && !ValidateUtil.validateTextFieldNonEmpty(firstNameEdit))
            {
                valid = false;
                ValidateUtil.setError((Activity) getContext(), firstNameEdit, getString(R.string.registration_first_name));
            }
            else if (lastNameEdit != null && !ValidateUtil.validateTextFieldNonEmpty(lastNameEdit))
            {
                valid = false;
                ValidateUtil.setError((Activity) getContext(), lastNameEdit, getString(R.string.registration_last_name));
            }
            else
            {
                valid = addressView.validateFields();
            }

            if (valid)
            {
                String firstName = firstNameEdit == null ? null : firstNameEdit.getText().toString();
                String lastName = lastNameEdit == null ? null : lastNameEdit.getText().toString();
                AddressEntry addressEntry = addressView.getAddressEntry();
                AuthActivity activity = (AuthActivity) callbacks;
                UserRegistrationRequest request = activity.registrationRequest;
                request.shipping_address = addressEntry;
                // Names are written only when both fields exist; otherwise the request keeps
                // whatever it already held.
                if (firstName != null && lastName != null)
                {
                    request.given_name = firstName;
                    request.family_name = lastName;
                }
                Fragment fragment = new RegistrationPaymentFragment();
                Bundle args = new Bundle();
                // The address also travels in the next fragment's arguments, under the key this
                // class reads back in onViewCreated.
                args.putParcelable("arg_shipping_address", addressEntry);
                fragment.setArguments(args);
                activity.onReplaceFragment(fragment, true);
                hideKeyboard();
            }
        }
        else if (id == R.id.txtCountry)
        {
            // open country selector
            Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            countryLauncher.launch(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // brandingController comes from the base class; both managers are set as variables on the
        // data-binding layout before its root is returned.
        ColorManager colorManager = brandingController.getColorManager();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();
        FragmentRegistrationSecondStepBinding binding =
                (FragmentRegistrationSecondStepBinding) DataBindingUtil.inflate(
                        inflater, R.layout.fragment_registration_second_step, container, false, null);
        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configurationManager);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.regBtnNext).setOnClickListener(this);

        firstNameEdit = (EditText) findViewById(R.id.regFirstName);
        lastNameEdit = (EditText) findViewById(R.id.regLastName);
        addressView = (AddressView) findViewById(R.id.regAddressView);
        // With this fragment as the country click listener, those clicks reach onClick, whose
        // txtCountry branch launches the picker.
        addressView.setCountryClickListener(this);

        if (getArguments() != null)
        {
            // The prefill runs on every view creation whose arguments hold an address, replacing
            // what the address view showed.
            AddressEntry parcel = (AddressEntry) getArguments().getParcelable("arg_shipping_address");
            if (parcel != null)
            {
                addressView.setAddressEntry(parcel);
            }
        }
    }
}
