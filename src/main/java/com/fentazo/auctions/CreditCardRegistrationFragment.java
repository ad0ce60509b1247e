/*
 * Collects a payment card and its billing address and hands both to the host activity.
 * onCreateView uses the arguments from newInstance to prefill the address, country and cardholder
 * name. onViewCreated decides whether the billing address comes from shipping, fills the expiry
 * spinners and creates the card scanner. When the add button is pressed, onClick checks the form
 * field by field, builds an AddressEntry and a Card, and passes them to registerCreditCard on the
 * listener set in onAttach. The country picker result, the scanner and the typed fields all write
 * into the shared view fields and country state that onClick reads.
 */
package com.fentazo.auctions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.SpinnerWithEmptyRowAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentCreditCardRegBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.PermissionDialog;
import com.fentazo.auctions.util.StripeDateUtils;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CreditCardRegistrationFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Argument keys start with the class's simple name so they cannot clash with other entries in
     * the same bundle.
     */
    public static final String ARG_ADDRESS_ENTRY =
            CreditCardRegistrationFragment.class.getSimpleName() + ".addressEntry";

    public static final String ARG_UPDATE_CUSTOMER_REQUEST =
            CreditCardRegistrationFragment.class.getSimpleName() + ".updateCustomerRequest";
    public static final String ARG_SHIPPING_METHOD_KEY =
            CreditCardRegistrationFragment.class.getSimpleName() + ".key_shipping_method";

    public TextView cardholderNameView;
    public TextView cvvView;
    public Spinner monthSpinner;
    public Spinner yearSpinner;

    public AddressView addressView;

    /**
     * Set in onAttach only when the host activity implements CardRegistrationListener; while it is
     * null, a valid card is built but sent nowhere.
     */
    public CardRegistrationListener listener;
    public EditText postalCodeField;
    public EditText cardNumberField;
    /**
     * country and countryCode are filled either by the country picker or from the argument
     * address; onCreateView keeps a value that is already set instead of overwriting it.
     */
    public String country;

    /**
     * Starts empty, and onCreateView replaces it with the argument value, which may be null.
     * onViewCreated uses a non-empty value, together with the pickup feature flag, to hide the
     * billing-shipping block.
     */
    public String shippingMethod = "";

    public String countryCode;
    public Switch useShippingAddressSwitch;
    public LinearLayout billingAddressLayout;
    public LinearLayout billingShippingLayout;
    /**
     * Created in onViewCreated, so the scan click handler relies on the view having been created
     * first.
     */
    public CardScanSheet cardScanSheet = null;
    public String pendingText = "";

    /**
     * The launcher is registered as a field initializer because activity-result registration must
     * happen before the fragment reaches the started state.
     */
    public final ActivityResultLauncher<Intent> countrySelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The result is used only when both checkBooleanOrShow calls return true: the
                // picker ended with RESULT_OK and returned data. processCountryActivityResult
                // fills the country row and postal field and returns the code, then the shown
                // country name is read back from the row.
                if (checkBooleanOrShow(result.getResultCode() == Activity.RESULT_OK, "e_id3", getActivity())
                        && checkBooleanOrShow(result.getData() != null, "e_id4", getActivity())) {
                    ViewGroup countryLayout = addressView.findViewById(R.id.country_layout);
                    countryCode = Utils.processCountryActivityResult(result.getData(), countryLayout, postalCodeField);
                    country = (String) ((TextView) countryLayout.findViewById(R.id.country_name)).getText();
                }
            });


    /**
     * Creates a new instance of {@link CreditCardRegistrationFragment}.
     * @return the created fragment.
     */
    public static CreditCardRegistrationFragment newInstance(AddressEntry addressEntry, UpdateCustomerRequest updateCustomerRequest, String shippingMethod){

        // The three values travel in the arguments bundle so they survive fragment re-creation;
        // onCreateView reads them back.
        CreditCardRegistrationFragment fragment = new CreditCardRegistrationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS_ENTRY, addressEntry);
        args.putParcelable(ARG_UPDATE_CUSTOMER_REQUEST, updateCustomerRequest);
        args.putString(ARG_SHIPPING_METHOD_KEY, shippingMethod);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CardRegistrationListener){
            listener = (CardRegistrationListener) context;
        }

    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()){

            case R.id.lblScanCreditCard: {
                // Scanning starts at once when camera permission is already granted. Otherwise a
                // permission dialog is shown with a ScanResultCallback, the same type the scan
                // sheet uses, and the empty lambda ignores which button was pressed.
                if (BaseApplication.getAppInstance().getPermissionHelper().hasPermission(Manifest.permission.CAMERA)) {
                    cardScanSheet.present();
                } else {
                    PermissionDialog promptScreenDialog = new PermissionDialog(requireActivity(),
                            getString(R.string.credit_card_scan_camera_permission_dialog_title),
                            getString(R.string.credit_card_scan_camera_permission_dialog_message),
                            getString(R.string.agree),
                            getString(R.string.not_now),
                            (dialog, isAllowClicked) -> {
                            },
                            new ScanResultCallback(this));
                    promptScreenDialog.show();
                }
            }

            break;

            case R.id.btnAddCard: {

                // Set to true only at the end of the nested checks below; the second block builds
                // and sends the card only when it is true.
                boolean isFieldsValidated = false;

                // With the shipping-address switch on, the address form's own checks are skipped;
                // otherwise validateFields must pass first. The card checks then run in a fixed
                // order and stop at the first failure, which is the only error shown.
                if (useShippingAddressSwitch.isChecked() || addressView.validateFields()) {
                    // The cardholder name is required only while its field is visible.
                    if (!ValidateUtil.validateTextFieldNonEmpty(cardholderNameView) && cardholderNameView.getVisibility() == View.VISIBLE) {
                        ValidateUtil.setError((Activity) getContext(), cardholderNameView, getString(R.string.credit_card_registration_card_details_required));
                    } else if (!ValidateUtil.validateTextFieldNonEmpty(cvvView)) {
                        ValidateUtil.setError((Activity) getContext(), cvvView, getString(R.string.credit_card_registration_cvv_required));
                    } else if (monthSpinner.getSelectedItem() == null) {
                        ValidateUtil.setError((Activity) getContext(), monthSpinner, getString(R.string.credit_card_registration_month_required));
                    } else if (yearSpinner.getSelectedItem() == null) {
                        ValidateUtil.setError((Activity) getContext(), yearSpinner, getString(R.string.credit_card_registration_year_required));
                    } else {
                        AddressEntry addressEntry = addressView.getAddressEntry();
                        if (addressEntry == null) {
                            ValidateUtil.setError((Activity) getContext(), addressView,
                                    getString(R.string.credit_card_registration_address_required));
                        } else {
                            String addressLine1 = addressEntry.getAddressLine1();
                            String addressLine2 = addressEntry.getAddressLine2();
                            String locality = addressEntry.getLocality();
                            String state = addressEntry.getState();
                            String postalCode = addressEntry.getPostalCode();
                            String countryCode = addressEntry.getCountryCode();

                            String cardholderName = cardholderNameView.getText().toString();
                            String cardNumber = cardNumberField.getText().toString().replace(" ", "");
                            String cvv = cvvView.getText().toString();

                            Integer month = null;
                            Integer year = null;
                            boolean isExpirationParsed = true;
                            try {
                                // The month is the selected row id plus one, so row id 0 gives 1.
                                // The year is parsed from the year text; a year that is not a
                                // number lands in the catch, which logs, shows an alert and ends
                                // the flow.
                                month = (int) monthSpinner.getSelectedItemId() + 1;
                                year = Integer.valueOf((String) yearSpinner.getSelectedItem());
                            } catch (NumberFormatException e) {
                                LogUtil.LOGE("e1", "Failed to interpret expiration month/year");
                                CroutonWrapper.showAlert(getActivity(), R.string.credit_card_registration_failed_interpret_exp);
                                isExpirationParsed = false;
                            }

                            if (isExpirationParsed) {
                                // This Card exists only to check the number and the expiry; the
                                // card that is sent is built again in the block below.
                                Card card = new Card(cardNumber, month, year, cvv, cardholderName, addressLine1, addressLine2, locality, state, postalCode, countryCode);
                                if (!card.validateNumber()) {
                                    ValidateUtil.setError((Activity) getContext(), cardNumberField, getString(R.string.credit_card_registration_wrong_card_number));
                                } else if (StripeDateUtils.hasMonthPassed(year, month)) {
                                    ValidateUtil.setError((Activity) getContext(), monthSpinner, getString(R.string.exp_month_invalid));
                                } else {
                                    isFieldsValidated = true;
                                }
                            }
                        }
                    }
                }

                // Every field is read again from the views here; only the flag carries over from
                // the checks above.
                if (isFieldsValidated){

                    // Add the card

                    AddressEntry addressEntry = addressView.getAddressEntry();

                    String addressLine1 = addressEntry.getAddressLine1();
                    String addressLine2 = addressEntry.getAddressLine2();
                    String locality = addressEntry.getLocality();
                    String state = addressEntry.getState();
                    String postalCode = addressEntry.getPostalCode();
                    String countryCode = addressEntry.getCountryCode();
                    String country = addressEntry.getCountry();

                    // The address sent to the listener is a field-by-field copy of the form
                    // address, with its type set to "home".
                    AddressEntry shippingAddressEntry = new AddressEntry();
                    shippingAddressEntry.setAddressName(addressEntry.getAddressName());
                    shippingAddressEntry.setAddressLine1(addressLine1);
                    shippingAddressEntry.setAddressLine2(addressLine2);
                    shippingAddressEntry.setLocality(locality);
                    shippingAddressEntry.setState(state);
                    shippingAddressEntry.setPostalCode(postalCode);
                    shippingAddressEntry.setCountryCode(countryCode);
                    // When the default language is English, the country name "Türkiye" is sent as
                    // "Turkey"; other names and other languages pass through unchanged.
                    if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())
                            && country.equals("Türkiye")) {
                        country = "Turkey";
                    }
                    shippingAddressEntry.setCountry(country);
                    shippingAddressEntry.setType("home");

                    String cardholderName = cardholderNameView.getText().toString();
                    String cardNumber = cardNumberField.getText().toString().replace(" ", "");
                    String cvv = cvvView.getText().toString();

                    int month = (int) monthSpinner.getSelectedItemId();
                    int year = Integer.valueOf((String) yearSpinner.getSelectedItem());

                    Card card = new Card(cardNumber, month, year, cvv, cardholderName, addressLine1, addressLine2, locality, state, postalCode, countryCode);

                    // Nothing is sent when no listener was attached.
                    if (listener != null){
                        listener.registerCreditCard(shippingAddressEntry, card);
                    }

                }

            }
            break;

            case R.id.lblTerms: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Opens the web view on the terms and conditions page, chosen by its page key.
                intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
                startActivity(intent);
            }
            break;

            case R.id.txtCountry: {
                Intent walletBuilder = new Intent(getActivity(), SelectCountryActivity.class);
                // The chosen country comes back through countrySelectLauncher, which updates the
                // country row, the postal field and the country state.
                countrySelectLauncher.launch(walletBuilder);
                break;
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The color manager is set on the binding so the layout's own bindings apply the branding
        // colors.
        ColorManager colorManager = brandingController.getColorManager();
        FragmentCreditCardRegBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card_reg, container, false, null);
        binding.setColorManager(colorManager);
        View view = binding.getRoot();

        view.findViewById(R.id.lblScanCreditCard).setOnClickListener(this);

        view.findViewById(R.id.btnAddCard).setOnClickListener(this);

        addressView = view.findViewById(R.id.addressView);
        postalCodeField = addressView.findViewById(R.id.txtPostalCode);

        billingAddressLayout = view.findViewById(R.id.llBillingAddress);
        // Country taps from the address view go to this fragment's onClick.
        addressView.setCountryClickListener(this);

        Bundle arguments = getArguments();
        UpdateCustomerRequest updateCustomerRequest = null;
        if (arguments != null){
            // A missing key gives null here, not the empty default of the field.
            shippingMethod = arguments.getString(ARG_SHIPPING_METHOD_KEY, null);
            AddressEntry addressEntry = (AddressEntry) arguments.get(ARG_ADDRESS_ENTRY);
            updateCustomerRequest = (UpdateCustomerRequest) arguments.get(ARG_UPDATE_CUSTOMER_REQUEST);
            if (addressEntry != null){
                // Values that are already set win over the argument address; for example, a
                // country chosen in the picker before the view was rebuilt.
                if (country == null) country = addressEntry.getCountry();
                if (countryCode == null) countryCode = addressEntry.getCountryCode();
                addressView.setCountry(country, countryCode);
                addressView.setAddressEntry(addressEntry);
            }
        }

        // The billing address block is shown only when the build rules say to use the account
        // billing address.
        if (!DefaultBuildRules.getInstance().isUsingAccountBillingAddress()){
            billingAddressLayout.setVisibility(View.GONE);
        }

        cardholderNameView = view.findViewById(R.id.txtCardholderName);
        if (updateCustomerRequest != null){
            // The name is prefilled as the given name and the family name, separated by one space.
            cardholderNameView.setText(String.format("%s %s", updateCustomerRequest.given_name, updateCustomerRequest.family_name));
        }

        cardNumberField = view.findViewById(R.id.txtCreditCardNumber);
        cardNumberField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Reformatting starts once there are at least four characters. Dashes and spaces
                // are removed, then a space goes after each group of four digits that has another
                // digit after it, so "4242424242424242" becomes "4242 4242 4242 4242" with no
                // trailing space.
                if (s != null && !s.toString().isEmpty() && s.length() >= 4) {
                    // The watcher is removed while setText runs and added back afterwards;
                    // otherwise setText would call afterTextChanged again and recurse.
                    cardNumberField.removeTextChangedListener(this);
                    cardNumberField.setText(cardNumberField.getText().toString().replaceAll("-| ", "").replaceAll("(\\d{4})(?=\\d)", "$1 "));
                    // setText moves the cursor, so it is put back at the end and typing continues
                    // in place.
                    cardNumberField.setSelection(cardNumberField.getText().toString().length());
                    cardNumberField.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        cvvView = view.findViewById(R.id.txtCreditCardCVV);

        monthSpinner = view.findViewById(R.id.spinnerCreditCardExpirationMonth);
        yearSpinner = view.findViewById(R.id.spinnerCreditCardExpirationYear);

        return view;
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.registration_credit_card);

        useShippingAddressSwitch = (Switch) findViewById(R.id.registrationUseShippingAddress);
        TextView lblBillingAddress = (TextView) findViewById(R.id.lblAddressLabel);
        Utils.setBillingAddressSameAs(lblBillingAddress, brandingController.getConfigurationManager());
        billingShippingLayout = (LinearLayout) findViewById(R.id.llBillingShipping);

        CustomerDetailRecord customerDetailRecord = getUserController().customerDetailRecord;
        // With no customer record or no shipping address, the pickup rule below decides the
        // layout.
        AddressEntry shippingAddress = customerDetailRecord != null ? customerDetailRecord.getShippingAddress() : null;
        if (shippingAddress != null) {
            // The listener is attached before setChecked(true) so the change reaches
            // onCheckedChanged and hides the address form.
            useShippingAddressSwitch.setOnCheckedChangeListener(this);
            useShippingAddressSwitch.setChecked(true);
            if (billingShippingLayout != null) {
                billingShippingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The billing-shipping block is hidden only when pickup registration is on and a
            // shipping method was passed; the switch is then left untouched and gets no listener.
            // Every other case turns the switch on, as in the branch above.
            if (billingShippingLayout != null
                    && DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup()
                    && !TextUtils.isEmpty(shippingMethod)) {
                billingShippingLayout.setVisibility(View.GONE);
            } else {
                useShippingAddressSwitch.setOnCheckedChangeListener(this);
                useShippingAddressSwitch.setChecked(true);
                if (billingShippingLayout != null) {
                    billingShippingLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        DateFormatSymbols dfs = new DateFormatSymbols();
        // Month names come from the default locale.
        String[] months = dfs.getMonths();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both spinners are wrapped in SpinnerWithEmptyRowAdapter with a placeholder text; onClick
        // treats a null selected item as no choice made.
        monthSpinner.setAdapter(new SpinnerWithEmptyRowAdapter(adapter, getString(R.string.credit_card_registration_month_placeholder)));

        // The years run from the current calendar year through the next fourteen, fifteen entries
        // in all, stored as strings that onClick parses back with Integer.valueOf.
        int expirationYears = 15;

        CharSequence[] years = new CharSequence[expirationYears];
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        for (int i=0; i<expirationYears; i++) {
            years[i] = String.valueOf(startYear + i);
        }

        ArrayAdapter<CharSequence> yearAdapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(new SpinnerWithEmptyRowAdapter(yearAdapter, getString(R.string.credit_card_registration_year_placeholder)));

        // A null or empty build-specific Stripe token falls back to the default token.
        String stripeToken = DefaultBuildRules.getInstance().getStripeToken();
            if (stripeToken == null || stripeToken.isEmpty()){
                stripeToken = DefaultBuildRules.getInstance().getDefaultStripeToken();
            }

        // The scanner uses the host activity's result registry, and its results go to a
        // ScanResultCallback bound to this fragment.
        cardScanSheet = CardScanSheet.create(this, stripeToken, new ScanResultCallback(this), requireActivity().getActivityResultRegistry());
    }


    @Override
    public final String getAnalyticsScreenName() {
        return "Credit Card";
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The address form is hidden while the switch says to reuse the shipping address, and
        // shown again when the switch is turned off.
        addressView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
