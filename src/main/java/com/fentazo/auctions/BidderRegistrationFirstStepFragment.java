/*
 * Collects and validates the bidder's first registration step, stores the values on the host
 * activity's shared registration request, and then moves to the second step. onAttach requires the
 * host to implement BidderRegistrationCallbacks. onClick later casts that same object to
 * AuthActivity, so the host must be both. onCreateView inflates a data-bound layout that is
 * coloured through the branding colour manager, and onViewCreated then looks up the input fields
 * and wires the terms link and the Next button to onClick. onClick checks the fields in a fixed
 * order, reports only the first failure, and on success merges the values into the request before
 * replacing this fragment.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentRegistrationFirstStepBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.RegistrationRequestHelper;
import com.fentazo.auctions.util.ValidateUtil;

public class BidderRegistrationFirstStepFragment extends RegistrationFirstStepFragment {

    /**
     * Set in onAttach to the host activity; onClick casts it to AuthActivity to reach the shared
     * registration request.
     */
    public BidderRegistrationCallbacks callbacks;

    /**
     * These field references are filled in onViewCreated and stay null until then, so onClick
     * relies on that lookup having already run.
     */
    public EditText emailField;
    public EditText passwordField;
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText phoneField;
    public EditText confirmPasswordField;
    public CheckBox termsCheckBox;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BidderRegistrationFirstStepFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a clear message, rather than failing later when callbacks is
        // first used.
        if (context instanceof BidderRegistrationCallbacks) {
            callbacks = (BidderRegistrationCallbacks) context;
        } else {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.regBtnNext) {
            // The checks form one else-if chain, so at most one error is shown per tap; for
            // example, with a valid email and an empty password, only the password error is set
            // and no later field is checked.
            boolean allFieldsValid = true;
            if (!ValidateUtil.validateTextFieldNonEmpty(emailField) && Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                ValidateUtil.setError((Activity) getContext(), emailField, getString(R.string.bidder_registration_email_required));
                allFieldsValid = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                ValidateUtil.setError((Activity) getContext(), emailField, getString(R.string.bidder_registration_correct_email_required));
                allFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(passwordField)) {
                ValidateUtil.setError((Activity) getContext(), passwordField, getString(R.string.bidder_registration_password_required));
                allFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(firstNameField)) {
                ValidateUtil.setError((Activity) getContext(), firstNameField, getString(R.string.bidder_registration_first_name_required));
                allFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(lastNameField)) {
                ValidateUtil.setError((Activity) getContext(), lastNameField, getString(R.string.bidder_registration_last_name_required));
                allFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(phoneField)) {
                ValidateUtil.setError((Activity) getContext(), phoneField, getString(R.string.bidder_registration_phone_required));
                allFieldsValid = false;
            } else if (termsCheckBox != null && termsCheckBox.getVisibility() == View.VISIBLE && !termsCheckBox.isChecked()) {
                showToast(R.string.bidder_registration_should_accept_terms);
                allFieldsValid = false;
            } else if (DefaultBuildRules.getInstance().hasRegistrationPasswordConfirmation()
                    && !this.passwordField.getText().toString().equals(this.confirmPasswordField.getText().toString())) {
                ValidateUtil.setError((Activity) getContext(), confirmPasswordField, getString(R.string.bidder_registration_password_confirm_must_be_thesame));
                allFieldsValid = false;
            }
            if (allFieldsValid) {
                UpdateCustomerRequest updateRequest = new UpdateCustomerRequest();
                if (lastNameField != null) {
                    updateRequest.company_name = lastNameField.getText().toString();
                }
                updateRequest.phone_number = phoneField.getText().toString();
                updateRequest.given_name = firstNameField.getText().toString();
                updateRequest.family_name = lastNameField.getText().toString();
                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();
                AuthActivity activity = (AuthActivity) callbacks;
                // The request is kept on the activity so the data outlives this fragment once the
                // second step replaces it; it is created on the first successful submit.
                if (activity.registrationRequest == null) {
                    activity.registrationRequest = new UserRegistrationRequest();
                }
                // The helper's return value replaces the activity's request, and password and
                // email are set afterwards on that returned object, so they land on the instance
                // the next step uses.
                UserRegistrationRequest registrationRequest = RegistrationRequestHelper.adaptRegistrationRequest(activity.registrationRequest, updateRequest);
                activity.registrationRequest = registrationRequest;
                registrationRequest.password = password;
                registrationRequest.email_address = email;
                // The second step is built from the request's shipping address, and the keyboard
                // is hidden once the replacement has been requested.
                activity.onReplaceFragment(RegistrationSecondStepFragment.newInstance(registrationRequest.shipping_address), true);
                hideKeyboard();
            }
        } else if (id == R.id.regTermsRead) {
            // The terms link opens a web view on a named page, marked as not top-level and with
            // the login drawer option selected.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
            intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
            intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.LOGIN.getValue());
            startActivity(intent);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        // The view is not attached to the container here; binding the colour manager lets the
        // layout read brand colours.
        FragmentRegistrationFirstStepBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_registration_first_step,
                container,
                false,
                null);
        binding.setColorManager(colorManager);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The null checks let a layout leave out the terms link or the Next button without
        // crashing.
        View termsView = findViewById(R.id.regTermsRead);
        if (termsView != null) {
            termsView.setOnClickListener(this);
        }

        View nextView = findViewById(R.id.regBtnNext);
        if (nextView != null) {
            nextView.setOnClickListener(this);
        }

        // termsCheckBox is null when the layout has no such view, and onClick's terms check allows
        // for that.
        termsCheckBox = (CheckBox) findViewById(R.id.regCheckboxTerms);
        lastNameField = (EditText) findViewById(R.id.regLastName);
        passwordField = (EditText) findViewById(R.id.regPassword);
        confirmPasswordField = (EditText) findViewById(R.id.regConfirmPassword);
        phoneField = (EditText) findViewById(R.id.regPhone);
        emailField = (EditText) findViewById(R.id.regEmail);
        firstNameField = (EditText) findViewById(R.id.regFirstName);
    }

    @Override
    public String getAnalyticsScreenName() {
        return BidderRegistrationFirstStepFragment.class.getSimpleName();
    }
}
