/*
 * Collects a new user's details on a registration form, checks them, and hands a filled
 * UserRegistrationRequest to the host activity. onCreateView inflates the data-bound layout and
 * caches its widgets in fields. onViewCreated then fills the title spinner, attaches watchers and
 * listeners, and builds the terms and age checkbox labels. onClick runs the checks in a fixed
 * order and stops at the first failure. A tap on a country field records the enclosing AddressView
 * and opens a country picker, whose result is written back into that view. While the
 * use-shipping-address switch is on, the billing view is hidden and the shipping entry is also
 * sent as the billing address.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.fentazo.auctions.adapter.SpinnerWithEmptyRowAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.FragmentGlobalRegistrationBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;

import java.util.regex.Pattern;

public class GlobalRegistrationFormFragment extends GlobalRegistrationFragment implements CompoundButton.OnCheckedChangeListener {

    public static final int NO_VALUE = 0;
    public CheckBox firstCheckBox;
    public TextView labelCheckboxFirst;
    public CheckBox checkBoxSecond;
    public TextView labelCheckboxSecond;

    public TextView addressLabel;

    public Button registerButton;

    public NestedScrollView rootScrollView;
    public Switch useShippingAddressSwitch;

    public Spinner titleSpinner;
    public AppCompatEditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText phoneNumberField;
    public EditText passwordField;

    public AddressView shippingAddressView;
    public AddressView billingAddressView;

    /**
     * Set in onAttach from the host context; it receives the finished request.
     */
    public AuthListener listener;

    /**
     * The address view that opened the country picker. It is set just before launch and read by
     * the result callback, and is null when the tapped field has no AddressView ancestor.
     */
    public AddressView countryTargetView;

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. The callback fills the target view only for RESULT_OK
     * with extras holding a non-null country name; the country code is passed as found and may be
     * null.
     */
    public final ActivityResultLauncher<Intent> countryPickerLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                final Intent data = result.getData();
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        final String countryName = bundle.getString("key_country_name");
                        if (countryName != null) {
                            if (countryTargetView != null) {
                                countryTargetView.setCountry(countryName, bundle.getString("key_country_code"));
                            }
                        }
                    }
                }
            }
        }
    );

    /**
     * Returns the field text, or null when it is empty, after showing the given error on the field
     * and focusing it. Only an empty string fails, so text made only of spaces passes.
     */
    @Nullable
    public final String validateRequiredText(@NonNull EditText field, @StringRes int errorTextId) {
        final String enteredText = field.getText().toString();
        if (TextUtils.isEmpty(enteredText)) {
            field.setError(getString(errorTextId));
            field.requestFocus();
            return null;
        }
        return enteredText;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement AuthListener, so a
        // host that cannot take the request fails at attach time and not on submit.
        listener = (AuthListener) context;
    }

    @Override
    public final void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btnRegister) {
            hideKeyboard();

            // Stays null when the layout has no title spinner, and no title check runs in that
            // case.
            String title = null;
            if (titleSpinner != null) {
                title = (String)titleSpinner.getSelectedItem();

                // An empty selection counts as no title. The alert appears only when a title is
                // required, and the check below then stops submission. When titles are optional,
                // an empty choice just leaves title null and validation goes on.
                if (TextUtils.isEmpty(title)) {
                    if (!DefaultBuildRules.getInstance().isTitleOptionalDuringRegistration()) {
                        rootScrollView.scrollTo(0,0);
                        CroutonWrapper.showAlert(getActivity(), R.string.registration_validate_title_error);
                    }
                    title = null;
                }
                if (!DefaultBuildRules.getInstance().isTitleOptionalDuringRegistration() && TextUtils.isEmpty(title)) {
                    return;
                }
            }

            // Each required field is checked in turn and the handler returns at the first failure,
            // so a single tap shows only one error.
            final String firstName = validateRequiredText(firstNameField, R.string.registration_validate_name_error);
            if (TextUtils.isEmpty(firstName)) {
                return;
            }

            final String lastName = validateRequiredText(lastNameField, R.string.registration_validate_name_error);
            if (TextUtils.isEmpty(lastName)) {
                return;
            }

            String phoneNumber = null;
            // The phone number is required only when the layout has a phone field; without one it
            // is sent as null.
            if (phoneNumberField != null) {
                phoneNumber = validateRequiredText(phoneNumberField, R.string.registration_validate_phone_error);
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
            }

            // Validate email.
            final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            final String emailAddress = emailField.getText().toString();
            final String email;

            // The whole text must match Patterns.EMAIL_ADDRESS; a partial match fails.
            if (TextUtils.isEmpty(emailAddress) || !emailPattern.matcher(emailAddress).matches()) {
                email = null;
                emailField.setError(getString(R.string.registration_validate_email_error));
                emailField.requestFocus();
            } else {
                email = emailAddress;
            }

            if (TextUtils.isEmpty(email)) {
                return;
            }

            final String password = passwordField.getText().toString();
            // Any non-empty password passes unless the build rules turn on length checking, which
            // then needs at least 6 characters. For example, with checking on, a 5-character
            // password is rejected and a 6-character one is accepted.
            final boolean validPassword = !password.isEmpty() && (
                    !DefaultBuildRules.getInstance().isValidatingPasswordLength()
                    || password.length() >= 6
            );
            final String newPassword;

            if (validPassword) {
                newPassword = password;
            } else {
                newPassword = null;
                passwordField.setError(getString(R.string.registration_validate_password_error));
                passwordField.requestFocus();
            }

            if (TextUtils.isEmpty(newPassword)) {
                return;
            }

            // The address view shows its own field errors; a false result only stops submission
            // here.
            if (!shippingAddressView.validateFields()) {
                return;
            }

            final AddressEntry shippingAddress = shippingAddressView.getAddressEntry();
            final AddressEntry billingAddress;

            // With the switch on, the billing address is the same AddressEntry object as the
            // shipping one, which matches the billing view hidden by onCheckedChanged.
            if (useShippingAddressSwitch.isChecked()) {
                billingAddress = shippingAddress;
            } else {
                billingAddress = billingAddressView.getAddressEntry();
            }

            // A nonzero result is used as a string resource id for the dialog message; 0 lets the
            // submit go ahead.
            final int checkboxError = ValidateUtil.validateCheckboxes(firstCheckBox, checkBoxSecond);

            if (checkboxError != 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.error_title_unknown)
                        .setMessage(checkboxError)
                        .setNeutralButton(R.string.btnOK, null)
                        .show();

                return;
            }

            hideKeyboard();

            final UserRegistrationRequest request = new UserRegistrationRequest();

            // Only a non-empty title is copied; otherwise request.title keeps its default.
            if (!TextUtils.isEmpty(title)) {
                request.title = title;
            }

            request.given_name = firstName;
            request.family_name = lastName;

            request.password = newPassword;
            request.email_address = email;

            request.phone_number = phoneNumber;

            request.shipping_address = shippingAddress;
            request.billing_address = billingAddress;
            request.opt_in_marketing = null;

            listener.submitRegistration(request);

        } else if (viewId == R.id.txtCountry) {
            // Walks up from the tapped country field to the nearest AddressView ancestor, so one
            // handler serves both the shipping and the billing view. If none is found the target
            // stays null and the picker's result is ignored.
            View parent = view;
            AddressView target = null;
            while (parent.getParent() != null) {
                parent = (ViewGroup)parent.getParent();
                if (parent instanceof AddressView) {
                    target = (AddressView)parent;
                    break;
                }
            }
            countryTargetView = target;
            final Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            countryPickerLauncher.launch(intent);

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // brandingController comes from the base class; both managers are passed to the binding as
        // layout variables.
        final ColorManager themeManager = brandingController.getColorManager();
        final ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        final FragmentGlobalRegistrationBinding binding = FragmentGlobalRegistrationBinding.inflate(
            inflater,
            container,
            false
        );

        binding.setColorManager(themeManager);

        binding.setConfigurationManager(configurationManager);

        // Widgets are cached in fields because onViewCreated and onClick use them after this
        // method returns.
        rootScrollView = binding.rootScrollView;

        titleSpinner = binding.spinnerTitle;
        firstNameField = binding.txtFirstName;
        lastNameField = binding.txtLastName;
        emailField = binding.txtEmail;
        phoneNumberField = binding.txtPhoneNumber;
        passwordField = binding.txtPassword;
        shippingAddressView = binding.regShippingAddressView;
        useShippingAddressSwitch = binding.registrationUseShippingAddress;
        addressLabel = binding.lblAddressLabel;
        billingAddressView = binding.regBillingAddressView;
        firstCheckBox = binding.checkboxFirst;
        labelCheckboxFirst = binding.labelCheckboxFirst;
        checkBoxSecond = binding.checkboxSecond;
        labelCheckboxSecond = binding.labelCheckboxSecond;
        registerButton = binding.btnRegister;

        getSupportActionBar().setTitle(R.string.send_registration_email_subject);

        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only some layouts have a title spinner. Its options are wrapped by
        // SpinnerWithEmptyRowAdapter together with the title prompt string.
        if (titleSpinner != null) {
            final String[] spinnerOptions = getResources().getStringArray(R.array.title_array);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, spinnerOptions);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(new SpinnerWithEmptyRowAdapter(adapter, getString(R.string.registration_spinner_title)));
        }

        firstNameField.addTextChangedListener(new InputValidationWatcher(firstNameField, 0));
        firstNameField.requestFocus();
        lastNameField.addTextChangedListener(new InputValidationWatcher(lastNameField, 0));
        emailField.addTextChangedListener(new InputValidationWatcher(emailField, 1));
        phoneNumberField.addTextChangedListener(new InputValidationWatcher(phoneNumberField, 1));
        passwordField.addTextChangedListener(new InputValidationWatcher(passwordField, 1));
        passwordField.setTypeface(Typeface.DEFAULT);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());

        // Both address views send country field taps to onClick, which tells them apart by walking
        // up the view tree.
        shippingAddressView.setCountryClickListener(this);

        if (useShippingAddressSwitch != null) {
            // The fragment listens to the switch so that onCheckedChanged can show or hide the
            // billing view.
            useShippingAddressSwitch.setOnCheckedChangeListener(this);
        }

        Utils.setBillingAddressSameAs(addressLabel, brandingController.getConfigurationManager());

        if (billingAddressView != null) {
            billingAddressView.setCountryClickListener(this);
        }

        // The label texts are built only when both checkboxes are present in the layout.
        if (firstCheckBox != null && checkBoxSecond != null) {
            // LinkMovementMethod lets the clickable span set below receive taps.
            labelCheckboxFirst.setMovementMethod(LinkMovementMethod.getInstance());
            String firstPart = getString(R.string.terms_and_conditions_checkbox);
            String secondPart = getString(R.string.terms_and_conditions);
            String linkMessage = String.format("%s %s", firstPart, secondPart);
            SpannableStringBuilder spannable = new SpannableStringBuilder(linkMessage);

            if(DefaultBuildRules.getInstance().isTermsAvailable()){
                int linkStartIndex =  linkMessage.indexOf(secondPart);
                int linkEndIndex =  linkMessage.length();

                spannable.setSpan(new TermsClickableSpan(this), linkStartIndex, linkEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.blue_light)), linkStartIndex, linkEndIndex,
                        0);
            }
            labelCheckboxFirst.setText(spannable);

            String minAge = null;
            final Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();

            // The minimum age comes from the loaded configurations when they exist, otherwise from
            // the default string resource.
            if (configurations != null) {
                minAge = configurations.getAuctionRegistrationMinAge();
            } else {
                minAge = getResources().getString(R.string.min_age_requirement);
            }

            String ageText = getResources().getString(R.string.age_checkbox, minAge);
            labelCheckboxSecond.setText(ageText);

            // Hide the age checkbox when the build rules do not ask for age confirmation.
            if (!DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation()) {
                checkBoxSecond.setVisibility(View.GONE);
                labelCheckboxSecond.setVisibility(View.GONE);
            }
        }

        registerButton.setOnClickListener(this);

        rootScrollView.setOnTouchListener(new KeyboardDismissTouchListener(0, this));
    }

    @Override
    public final String getAnalyticsScreenName() {
        // The screen is reported under BidderRegistrationFirstStepFragment's simple name, not this
        // class's.
        return BidderRegistrationFirstStepFragment.class.getSimpleName();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means billing equals shipping, so the billing view is set to GONE, which frees
        // its space, and is shown again when unchecked.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        billingAddressView.setVisibility(visibility);
    }
}
