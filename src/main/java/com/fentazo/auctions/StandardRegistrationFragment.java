/*
 * Collects a bidder's name, company, phone, title, address and agreement checkboxes for auction
 * registration, then passes the data to the hosting CardSubmitListener. onCreateView binds the
 * views and pre-fills them from the user controller's customer record. It configures the phone
 * country picker, terms and age checkboxes, title spinner, pickup switch and input filters
 * according to DefaultBuildRules flags. Between onStart and onStop the fragment is registered on
 * EventBus, so an auction response or error can reveal the shipping section. onClick validates
 * fields in a fixed order and then calls createOrUpdateBidder; a tap on the country field opens
 * SelectCountryActivity through the registered launcher.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.SpinnerWithEmptyRowAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentBidderRegistrationBinding;
import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SpinnerTitleLanguageUtil;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.util.ValidateUtil;
import com.hbb20.CountryCodePicker;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class StandardRegistrationFragment extends RegistrationStep {

    public final static int NO_VALUE = 0;

    public EditText firstNameField;
    public EditText lastNameField;
    public EditText companyField;
    public EditText phoneField;
    public EditText postalCodeField;
    public AddressView addressView;
    public Spinner titleSpinner;
    public TextView shippingHeaderView;
    public TextView pickupAddressView;
    public CheckBox termsCheckBox;
    public CheckBox ageCheckBox;
    public TextView termsMessageView;
    public Switch pickupSwitch;
    public LinearLayout pickupLayout;
    public LinearLayout shippingAddressLayout;
    public LinearLayout pickupOnlyLayout;
    /**
     * Set in onCreateView from the build rule and read by usesStateField and onClick, so those
     * depend on onCreateView having run.
     */
    public Boolean usesCountryPicker;
    public CountryCodePicker countryCodePicker;
    public RelativeLayout phoneCountryLayout;

    public CustomerDetailRecord customerDetail;
    public CardSubmitListener callbacks;
    public AuctionSummaryEntry auctionSummary;
    /**
     * Passed to createOrUpdateBidder in onClick; nothing in this class changes it from the empty
     * string.
     */
    public String shippingMethod = "";
    /**
     * Read once when the fragment is constructed. These defaults seed the address view and fill a
     * missing country on submit.
     */
    public String defaultCountryCode = DefaultBuildRules.getInstance().getDefaultCountryCode();
    public String defaultCountry = DefaultBuildRules.getInstance().getDefaultCountry();
    public String defaultText = "";

    /**
     * Registered while the fields are initialized, because the Activity Result API requires
     * registration before the fragment is created. Results go to an ActivityResultHandler built
     * with 4 and this fragment.
     */
    public final ActivityResultLauncher activityResultLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(4, this));

    public StandardRegistrationFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host without CardSubmitListener fails at once.
        if (!(context instanceof CardSubmitListener)) {
            throw new UnsupportedOperationException
                    ("Activity must implement BidderRegistrationFragment.Callbacks");
        }

        callbacks = (CardSubmitListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Both managers are bound into the data-binding layout so the layout can read branding
        // values.
        ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        FragmentBidderRegistrationBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_bidder_registration, container, false, null);

        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configurationManager);

        View view = binding.getRoot();

        usesCountryPicker = DefaultBuildRules.getInstance().isFeatureEnableCountryPickerFields();

        // The fragment handles Next taps itself; onClick dispatches on the view id.
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        UserController userController = getUserController();
        if (userController != null) {
            // default user data
            customerDetail = userController.customerDetailRecord;
        }

        // Check if auction summary was passed and retrieve it
        Bundle extras = getArguments();
        if (extras != null) {
            // Kept for the pickup-only branch near the end of this method, which fetches the
            // auction by its id and URL.
            auctionSummary = (AuctionSummaryEntry) extras.get(KEY_AUCTION_SUMMARY);
        }

        firstNameField = (EditText) view.findViewById(R.id.txtFirstName);
        lastNameField = (EditText) view.findViewById(R.id.txtLastName);
        companyField = (EditText) view.findViewById(R.id.txt_company_name);
        phoneField = (EditText) view.findViewById(R.id.txtPhoneNumber);
        countryCodePicker = (CountryCodePicker) view.findViewById(R.id.countryPickerPhone);
        phoneCountryLayout = (RelativeLayout) view.findViewById(R.id.rlCountryCodePickerLayout);
        addressView = (AddressView) view.findViewById(R.id.addressView);
        titleSpinner = (Spinner) view.findViewById(R.id.spinnerTitle);
        // Country taps inside the address view are delivered to this fragment's onClick.
        addressView.setCountryClickListener(this);
        // Starts from the build default; replaced further down if the customer record has an
        // address.
        addressView.setCountry(defaultCountry, defaultCountryCode);
        pickupSwitch = (Switch) view.findViewById(R.id.regSwitchPickMyPurchase);
        pickupLayout = (LinearLayout) view.findViewById(R.id.regLinearPickupMyPurchase);
        shippingHeaderView = (TextView) view.findViewById(R.id.lblShippingAddressHeader);
        pickupAddressView = (TextView) view.findViewById(R.id.pickupAddressText);
        pickupOnlyLayout = (LinearLayout) view.findViewById(R.id.linearPickupOnly);
        shippingAddressLayout = (LinearLayout) view.findViewById(R.id.linearShippingAddress);

        // initialize class level fields
        if (addressView != null) {
            postalCodeField = (EditText) addressView.findViewById(R.id.txtPostalCode);
        }

        // populate fields from customer data
        if (customerDetail != null) {
            String firstName = customerDetail.getGivenName();
            String lastName = customerDetail.getFamilyName();
            String company = customerDetail.getCompanyName();

            // In uppercase mode, null or empty names become "" instead of calling toUpperCase on
            // null.
            if (DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields()) {
                firstNameField.setText(!TextUtils.isEmpty(firstName) ? firstName.toUpperCase() : "");
                lastNameField.setText(!TextUtils.isEmpty(lastName) ? lastName.toUpperCase() : "");
                companyField.setText(!TextUtils.isEmpty(company) ? company.toUpperCase() : "");
            } else {
                firstNameField.setText(firstName);
                lastNameField.setText(lastName);
                companyField.setText(company);
            }

            // is customer is already logged in, attempt to populate the address fields
            // try user shipping address, then user home address
            AddressEntry address = null;
            // A shipping address is preferred over a home address. If both are null, the address
            // view keeps the default country.
            if (customerDetail.getShippingAddress() != null) {
                address = customerDetail.getShippingAddress();
            } else {
                address = customerDetail.getHomeAddress();
            }

            if (address != null) {
                addressView.setAddressEntry(address);
            }
        }

        /***************************************************************************
         * COUNTRY PICKER SETTINGS : START
         ***************************************************************************/
        String phone = null;
        // In picker mode, a stored phone country restores the picker and the local number.
        // Otherwise the picker detects the country from the locale only and the phone starts
        // empty.
        if (usesCountryPicker) {
            // set visibility
            if (phoneCountryLayout != null) {
                phoneCountryLayout.setVisibility(View.VISIBLE);
            }

            // set default values
            if (customerDetail != null && !TextUtils.isEmpty(customerDetail.getPhoneNumberCountry())) {
                if (countryCodePicker != null) {
                    countryCodePicker.setCountryForNameCode(customerDetail.getPhoneNumberCountry());
                }
                phone = customerDetail.getPhoneNumberLocalNumber();
            } else {
                if (countryCodePicker != null) {
                    countryCodePicker.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.LOCALE_ONLY);
                    countryCodePicker.setAutoDetectedCountry(true);
                }
                phone = "";
            }

            if (countryCodePicker != null) {
                countryCodePicker.setOnCountryChangeListener(new RegistrationListener(this));
            }
        } else {
            // set visibility
            if (phoneCountryLayout != null) {
                phoneCountryLayout.setVisibility(View.GONE);
            }

            // set default values
            if (customerDetail != null) {
                // Without the picker, the local part is used when a country part is stored;
                // otherwise the full number is used.
                if (!TextUtils.isEmpty(customerDetail.getPhoneNumberCountry()))
                    phone = customerDetail.getPhoneNumberLocalNumber();
                else
                    phone = customerDetail.getPhoneNumber();
            }
        }
        // Only a non-empty phone overwrites the field.
        if (!TextUtils.isEmpty(phone)) {
            phoneField.setText(phone);
        }
        /***************************************************************************
         * COUNTRY PICKER SETTINGS : END
         ***************************************************************************/
        if (addressView != null && usesStateField() && phoneField != null) {
            // Only where usesStateField is true: exactly 10 characters with no "+" are
            // reformatted, so "5551234567" becomes "555-123-4567". Any other value, such as
            // "+15551234567" or a blank, clears the field. The substrings read the field text,
            // which equals phone here because the block above just set it.
            if (TextUtils.isEmpty(phone) || phone.length() != 10 || phone.contains("+")) {
                phoneField.setText("");
            } else {
                String phoneNumberPart1 = phoneField.getText().toString().substring(0, 3);
                String phoneNumberPart2 = phoneField.getText().toString().substring(3, 6);
                String phoneNumberPart3 = phoneField.getText().toString().substring(6, 10);
                phone = String.format("%s-%s-%s", phoneNumberPart1, phoneNumberPart2, phoneNumberPart3);
                phoneField.setText(phone);
            }
        }
        // With the card flow enabled, the checkbox block is hidden and both checkbox fields stay
        // null. onClick skips its checkbox test in that case.
        if (DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
            View checkboxLayout = view.findViewById(R.id.registration_checkbox_layout);
            if (checkboxLayout != null) {
                checkboxLayout.setVisibility(View.GONE);
            }
        } else {
            termsCheckBox = (CheckBox) view.findViewById(R.id.registration_checkbox_terms);
            ageCheckBox = (CheckBox) view.findViewById(R.id.registration_checkbox_age);
            // The minimum age comes from the branding configuration, falling back to a string
            // resource when no configuration is loaded.
            Configurations configs = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();
            String minAge;
            if (configs != null) {
                minAge = configs.getAuctionRegistrationMinAge();
            } else {
                minAge = getResources().getString(R.string.min_age_requirement);
            }
            String minCustomerAgeString = getResources().getString(R.string.age_checkbox, minAge);
            if (ageCheckBox != null) {
                ageCheckBox.setText(minCustomerAgeString);
            }
            // need to call this to get the clickable link to work
            LinearLayout termsLayout = (LinearLayout) view.findViewById(R.id.registration_layout_terms);
            termsMessageView = (TextView) termsLayout.findViewById(R.id.registration_terms_message);
            termsMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            String termsCheckBoxMessage = getString(R.string.terms_and_conditions_checkbox);
            String termsLinkableMessage = getString(R.string.terms_and_conditions);
            String message = String.format("%s %s", termsCheckBoxMessage, termsLinkableMessage);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);

            if (DefaultBuildRules.getInstance().isTermsAvailable()) {
                // The +1 skips the space inserted by "%s %s". For example, a 14-character lead-in
                // and the 5-character "terms" give a span from 15 to 20, which covers just the
                // linked word.
                int termsStart = termsCheckBoxMessage.length() + 1;
                int termsEnd = termsStart + termsLinkableMessage.length();
                ClickableSpan clickHereClickableSpan = new ClickHereSpan(0, this);
                spannableStringBuilder.setSpan(clickHereClickableSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsMessageView.setText(spannableStringBuilder);
            ((Button) view.findViewById(R.id.btnNext)).setText(R.string.registration_btn_register);
            if (ageCheckBox != null && termsCheckBox != null) {
                // The age box is hidden when age confirmation is not required, but only if both
                // checkboxes were found.
                if (!DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation()) {
                    ageCheckBox.setVisibility(View.GONE);
                }
            }
        }
        // The customer's stored title is looked up in the English array, then resources switch
        // back to the device language to build the displayed array. The index is reused across the
        // two arrays, so both must list titles in the same order.
        setLanguageInResource(Locale.ENGLISH.getLanguage());
        String[] array = getResources().getStringArray(R.array.title_array);
        UserController user = getUserController();
        if (user != null) {
            // default user data
            customerDetail = user.customerDetailRecord;
        }
        int selectedTitlePosition = -1;
        if (customerDetail != null) {
            // Stays -1 when there is no customer or no matching title.
            selectedTitlePosition = getSelectedTitlePosition(array, customerDetail.getTitle(), -1);
        }
        setLanguageInResource(Locale.getDefault().getLanguage());
        String[] titleArray = getResources().getStringArray(R.array.title_array);
        ArrayAdapter titleAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item,
                titleArray);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinner.setAdapter(new SpinnerWithEmptyRowAdapter(titleAdapter, getString(R.string.spinner_title)));
        // The index is shifted by one for the wrapping adapter, so a -1 (no match) selects
        // position 0.
        titleSpinner.setSelection(selectedTitlePosition + 1);
        if (DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup()) {
            if (pickupLayout != null) {
                pickupLayout.setVisibility(View.VISIBLE);
            }
            if (pickupSwitch != null) {
                pickupSwitch.setOnCheckedChangeListener(new PickupCheckedChangeListener(0, this));
            }
        } else {
            if (pickupLayout != null) {
                pickupLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the phone field has been filled and formatted. The prefilled text is
        // therefore set before the length filter and text watcher are attached.
        applyInputFilters();

        // If the feature is PickUpOnly the pickup details are retrieved from the GetAuction service response
        if (DefaultBuildRules.getInstance().hasFeaturePickupOnly()) {
            AuctionSummaryEntry entry = auctionSummary;
            BaseApplication application = getBaseApplication();
            if (application != null && entry != null) {
                // The detail URL is used when present, otherwise the self URL.
                getBaseApplication().getAuctionController().getAuction(entry.getId(), !TextUtils.isEmpty(entry.getDetailUrl()) ? entry.getDetailUrl() : entry.getSelfUrl(), true);
            }
        } else {
            if (shippingAddressLayout != null) {
                shippingAddressLayout.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * EventBus calls this on the main thread for each AuctionResponseEvent while the fragment is
     * registered. Pickup details are shown, and the shipping header is renamed, only for a
     * pickup-only auction with non-empty details. The shipping section is shown in every case.
     */
    public void onEventMainThread(AuctionResponseEvent event) {
        AuctionSummaryEntry response = event.auction;

        if (response != null) {
            String pickupDetails = response.getPickupDetails();
            if (response.isPickupOnly() && !TextUtils.isEmpty(pickupDetails)) {
                if (pickupOnlyLayout != null) {
                    pickupOnlyLayout.setVisibility(View.VISIBLE);
                    if (pickupAddressView != null) {
                        TextViewUtils.setTextViewHTMLLinksWithoutLineBreak(pickupAddressView, pickupDetails, new RegistrationListener(this));
                    }
                    if (shippingHeaderView != null) {
                        shippingHeaderView.setText(getString(R.string.registration_header_primary_address));
                    }
                }
            }
        }
        if (shippingAddressLayout != null) {
            shippingAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arriving while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a failed auction request, the shipping section is still revealed so an address can be
     * entered.
     */
    public void onEventMainThread(AuctionRequestErrorEvent aEvent) {
        if (shippingAddressLayout != null) {
            shippingAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        // Any failed check sets this to false. Because the checks form an else-if chain, only the
        // first failing field gets an error.
        boolean checkRequiredFields = true;

        if (viewId == R.id.btnNext) {
            if (!ValidateUtil.validateTextFieldNonEmpty(firstNameField)) {
                ValidateUtil.setError((Activity) getContext(), firstNameField, getString(R.string.bidder_registration_first_name_required));
                checkRequiredFields = false;
            }
            else if (!ValidateUtil.validateTextFieldNonEmpty(lastNameField)) {
                ValidateUtil.setError((Activity) getContext(), lastNameField, getString(R.string.bidder_registration_last_name_required));
                checkRequiredFields = false;
            }
            else if (!ValidateUtil.validateTextFieldNonEmpty(phoneField)) {
                ValidateUtil.setError((Activity) getContext(), phoneField, getString(R.string.bidder_registration_phone_required));
                checkRequiredFields = false;
            }
            else if (usesStateField() && phoneField.getText().toString().replace("-", "").length() < 10) {
                ValidateUtil.setError((Activity) getContext(), phoneField, getString(R.string.bidder_registration_valid_phone_required));
                checkRequiredFields = false;
            }
            else if (DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup() && pickupSwitch.isChecked() ||
                    addressView.validateFields()) {
                if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
                    boolean ageConfirmationRequired = DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation();
                    CheckBox termsCheckBox = this.termsCheckBox;
                    CheckBox ageCheckBox = this.ageCheckBox;
                    // Passes when neither checkbox exists, when terms are checked and age
                    // confirmation is not required, or when both are checked and it is required;
                    // any other combination shows a toast and blocks submission.
                    if (!(termsCheckBox != null || ageCheckBox != null)) {
                    } else if (termsCheckBox.isChecked() && !ageConfirmationRequired) {
                    } else if (termsCheckBox.isChecked() && ageConfirmationRequired && ageCheckBox.isChecked()) {
                    } else {
                        checkRequiredFields = false;
                        showToast(getString(R.string.fill_all_fields));
                    }
                }
            }
            else {
                checkRequiredFields = false;
            }

            if (checkRequiredFields) {
                AuctionRegistrationRequest request = new AuctionRegistrationRequest();
                // This local shadows the customerDetail field for the rest of the block.
                UpdateCustomerRequest customerDetail = new UpdateCustomerRequest();
                customerDetail.given_name = firstNameField.getText().toString();
                customerDetail.family_name = lastNameField.getText().toString();
                customerDetail.company_name = companyField.getText().toString();
                // Picker mode sends the country code and local number; otherwise the full number
                // is sent. Dashes are stripped in both cases.
                if (usesCountryPicker) {
                    customerDetail.phone_number_country = countryCodePicker.getSelectedCountryNameCode();
                    customerDetail.phone_number_local_number = phoneField.getText().toString().replace("-", "");
                }
                else {
                    customerDetail.phone_number = phoneField.getText().toString().replace("-", "");
                }
                if (titleSpinner.getSelectedItem() != null) {
                    customerDetail.title = SpinnerTitleLanguageUtil.getTitle(titleSpinner.getSelectedItemPosition());
                }
                final AddressEntry address = addressView.getAddressEntry();
                if (address != null) {
                    address.setAddressName(firstNameField.getText().toString());
                    // A missing country is filled with the build default before the address is
                    // sent.
                    if (address.getCountry() == null) {
                        // if not set, set default country
                        address.setCountry(defaultCountry);
                    }
                    if (address.getCountry() == null) {
                        // set default country code
                        address.setCountryCode(defaultCountryCode);
                    }
                }
                request.updateCustomerRequest = customerDetail;
                request.shippingAddress = address;
                // Submission happens only while the host is attached.
                if (callbacks != null) {
                    callbacks.createOrUpdateBidder(customerDetail, address, shippingMethod);
                }
            }
        }
        else if (viewId == R.id.txtCountry) {
            if (callbacks != null) {
                // The country picker opens only while a host is attached; its result goes to the
                // handler registered with the launcher.
                Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
                activityResultLauncher.launch(intent);
            }
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "Register to bid first step";
    }

    /**
     * With the picker, this compares the selected country's display name with the US and Canada
     * names in the device locale. Without the picker, the address view decides.
     */
    public boolean usesStateField() {
        if (usesCountryPicker) {
            return (countryCodePicker.getSelectedCountryName().equals(Locale.US.getDisplayCountry())
                    || countryCodePicker.getSelectedCountryName().equals(Locale.CANADA.getDisplayCountry()));
        } else {
            return addressView.shouldUseStateSpinner();
        }
    }

    public void applyInputFilters() {
        // A new watcher is created on each call but is only attached in the limited branch.
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher(this, 0);

        if (phoneField != null) {
            // if not limited, remove any filters
            if (isPostalCodeLimited()) {
                phoneField.setFilters(new InputFilter[] {
                    phoneInputFilter,
                    new InputFilter.LengthFilter(12)
                });
                phoneField.addTextChangedListener(phoneTextWatcher);
            } else {
                phoneField.setFilters(new InputFilter[] {});
            }
        }

        // Uppercase mode replaces any existing filters on the three name fields with a single
        // AllCaps filter.
        if (DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields()) {
            if (firstNameField != null) {
                firstNameField.setFilters(new InputFilter[] {
                    new InputFilter.AllCaps()
                });
            }

            if (lastNameField != null) {
                lastNameField.setFilters(new InputFilter[] {
                    new InputFilter.AllCaps()
                });
            }

            if (companyField != null) {
                companyField.setFilters(new InputFilter[] {
                    new InputFilter.AllCaps()
                });
            }
        }
    }

    public boolean isPostalCodeLimited() {
        // Limited only where state fields apply and pickup is not selected. The switch must
        // already be bound, because it is dereferenced without a null check.
        return usesStateField() && !pickupSwitch.isChecked();
    }

    /**
     * Created with the fragment, so it exists before applyInputFilters runs.
     */
    public final PhoneInputFilter phoneInputFilter = new PhoneInputFilter();
}
