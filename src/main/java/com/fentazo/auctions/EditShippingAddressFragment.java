/*
 * Lets the user edit profile details, the shipping address or identification references, depending
 * on a mode int passed through newInstance. onCreate takes the customer record from the user
 * controller and restores the mode. onCreateView inflates the data-bound layout and hides the
 * sections the mode does not edit, and onViewCreated binds the fields and fills them from the
 * record. Tapping save runs validateFields, builds an UpdateCustomerRequest and hands it, or the
 * address entry, to the host activity through AuthListener, which onAttach requires and onDetach
 * clears.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.HintSpinnerAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentEditShippingAddressBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SpinnerTitleLanguageUtil;
import com.fentazo.auctions.util.ValidateUtil;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import com.hbb20.CountryCodePicker.AutoDetectionPref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EditShippingAddressFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key under which the mode is stored in the fragment arguments. onCreate reads the same key
     * back from a non-null savedInstanceState, and onSaveInstanceState writes it there.
     */
    public static final String MODE = "mode";
    /**
     * Mode with only the address section; validation checks just the address view, and save sends
     * the address entry to addShippingAddress.
     */
    public static final int EDIT_ADDRESS_INFO = 2;
    /**
     * Mode with only the user details; the address view is not validated and save calls
     * updateUser.
     */
    public static final int EDIT_USER_INFO = 3;
    /**
     * Mode with only the identification references view; save puts its JSON into custom_fields and
     * calls updateUser.
     */
    public static final int EDIT_IDENTIFICATION_REFERENCES = 4;
    /**
     * Matches no case in the switches here, so onCreateView leaves every section visible,
     * validateFields checks user info and the address, and save sends nothing. It is also what
     * mode holds when no bundle is found, since int fields start at zero.
     */
    public static final int DEFAULT_MODE = 0;

    public EditText nameField;
    public EditText surnameField;
    public EditText emailField;
    public EditText phoneField;
    /**
     * Country part of the phone number, used only when countryPickerEnabled; its name code goes
     * into phone_number_country.
     */
    public CountryCodePicker phoneCountryPicker;

    /**
     * The fax picker and fax number field are null-checked wherever they are used, so the layout
     * may leave them out.
     */
    public CountryCodePicker faxCountryPicker;
    public EditText faxNumberField;
    /**
     * Local part of the phone number, paired with phoneCountryPicker and used instead of
     * phoneField when countryPickerEnabled.
     */
    public EditText phoneLocalNumberField;
    public EditText companyNameField;
    /**
     * Customer profile from the user controller, read in onCreate and again in onViewCreated; when
     * it is null, onViewCreated binds no values, builds no spinners and sets no save listener.
     */
    public CustomerDetailRecord customerRecord;
    /**
     * Uses a HintSpinnerAdapter, and onViewCreated selects position + 1, so position 0 is the hint
     * row.
     */
    public Spinner titleSpinner;
    public AddressView addressView;
    /**
     * Assigned only when the birth-year layout exists, and can still be null, so validateFields
     * and onClick check it.
     */
    public Spinner birthYearSpinner;
    public IdentificationReferencesView identificationReferencesView;
    /**
     * One of the mode constants; set through newInstance, restored in onCreate and written back in
     * onSaveInstanceState so it survives recreation.
     */
    public int mode;
    /**
     * The host activity, cast in onAttach and set to null in onDetach.
     */
    public AuthListener listener;
    /**
     * Read from the build rules in onCreateView; chooses between a country picker plus local
     * number and a single plain phone field.
     */
    public Boolean countryPickerEnabled;


    /**
     * Registered when the fragment is constructed, as the AndroidX result API needs this before
     * the fragment is created. onClick launches it when the country text is tapped, and the result
     * goes to an ActivityResultHandler built with this fragment.
     */
    public final ActivityResultLauncher<Intent> startActivityLauncher =registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(2, this));


    /**
     * Puts the mode in the arguments bundle, which the framework keeps when it recreates the
     * fragment; a constructor argument would be lost.
     */
    public static EditShippingAddressFragment newInstance(int mode) {
        EditShippingAddressFragment fragment = new EditShippingAddressFragment();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement AuthListener fails here with a message naming its
            // class, rather than later on save.
            listener = (AuthListener) context;
        } catch (ClassCastException ex) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement " + AuthListener.class.getSimpleName());
        }

    }

    /**
     * Returns true when every check for the current mode passes. The user-info branch stops at the
     * first failing field and marks only that one, in the order name, surname, birth year, phone.
     * For example, EDIT_ADDRESS_INFO skips the user fields and returns
     * addressView.validateFields(), and EDIT_IDENTIFICATION_REFERENCES returns
     * identificationReferencesView.validate().
     */
    private boolean validateFields() {

        boolean valid = true;
        // Name and phone are only checked when editing the user info
        if ((mode != EDIT_ADDRESS_INFO) && (mode != EDIT_IDENTIFICATION_REFERENCES)) {
            if (!ValidateUtil.validateTextFieldNonEmpty(nameField)) {
                ValidateUtil.setError((Activity) getContext(), nameField, getString(R.string.bidder_registration_first_name_required));
                valid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(surnameField)) {
                ValidateUtil.setError((Activity) getContext(), surnameField, getString(R.string.bidder_registration_last_name_required));
                valid = false;
            } else if (birthYearSpinner != null && DefaultBuildRules.getInstance().isBirthYearSpinnerRequired() && birthYearSpinner.getSelectedItem() == null) {
                ValidateUtil.setError((Activity) getContext(), birthYearSpinner, getString(R.string.bidder_registration_birth_year_required));
                valid = false;
            } else if (countryPickerEnabled) {
                if (!ValidateUtil.validateTextFieldNonEmpty(phoneLocalNumberField)) {
                    ValidateUtil.setError((Activity) getContext(), phoneLocalNumberField, getString(R.string.bidder_registration_phone_required));
                    valid = false;
                }
            } else if (!ValidateUtil.validateTextFieldNonEmpty(phoneField)) {
                ValidateUtil.setError((Activity) getContext(), phoneField, getString(R.string.bidder_registration_phone_required));
                valid = false;
            }
        }

        // The && short-circuits, so the address view is validated only after the user fields pass
        // and only in modes that show the address; its errors appear once the user fields are
        // fixed.
        valid = valid && (mode == EDIT_USER_INFO || mode == EDIT_IDENTIFICATION_REFERENCES || addressView.validateFields());
        return valid && (mode != EDIT_IDENTIFICATION_REFERENCES || identificationReferencesView.validate());
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The request is built in every mode once validation passes, but address mode sends only
        // the address entry and drops this request.
        if (id == R.id.edit_shipping_address_save) {
                if (validateFields()) {
                    UpdateCustomerRequest updateCustomerRequest = new UpdateCustomerRequest();
                    String familyName = surnameField.getText().toString();
                    String givenName = nameField.getText().toString();

                    // This trimmed copy feeds the company-name rule below; the picker branch first
                    // stores the untrimmed text.
                    String companyName = companyNameField.getText().toString().trim();
                    updateCustomerRequest.given_name = givenName;
                    updateCustomerRequest.family_name = familyName;

                    // The picker layout sends country code and local number as separate fields,
                    // plus fax when its views exist; otherwise one phone_number string is sent.
                    if (countryPickerEnabled) {
                        updateCustomerRequest.phone_number_country = phoneCountryPicker.getSelectedCountryNameCode();
                        updateCustomerRequest.phone_number_local_number = phoneLocalNumberField.getText().toString();
                        if (faxCountryPicker != null)
                            updateCustomerRequest.fax_number_country = faxCountryPicker.getSelectedCountryNameCode();
                        if (faxNumberField != null)
                            updateCustomerRequest.fax_number_local_number = faxNumberField.getText().toString();
                        updateCustomerRequest.company_name = companyNameField.getText().toString();
                    } else {
                        updateCustomerRequest.phone_number = phoneField.getText().toString();
                    }



                    // When both build rules hold, the raw spinner item is sent; otherwise the
                    // position is mapped by SpinnerTitleLanguageUtil, and no title is set when the
                    // selected item is null.
                    if (DefaultBuildRules.getInstance().isBonhamsBrand() && DefaultBuildRules.getInstance().isUsingProfileWithTitle()) {
                        updateCustomerRequest.title = (String) titleSpinner.getSelectedItem();
                    } else if (titleSpinner.getSelectedItem() != null)
                        updateCustomerRequest.title = SpinnerTitleLanguageUtil.getTitle(titleSpinner.getSelectedItemPosition());
                    // Replaces the company name with the trimmed text only when the feature is on
                    // and that text is non-empty.
                    if (DefaultBuildRules.getInstance().hasCompanyNameEnabled() && !TextUtils.isEmpty(companyName)) {
                        updateCustomerRequest.company_name = companyName;
                    }

                    // The selected year goes into custom_fields as a string, so picking 1980 gives
                    // {"birth_year":"1980"}.
                    if (birthYearSpinner != null && DefaultBuildRules.getInstance().isBirthYearSpinnerRequired()) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("birth_year", String.valueOf(birthYearSpinner.getSelectedItem()));
                        updateCustomerRequest.custom_fields = jsonObject;
                    }




                    // Only the data for the current mode is sent, and DEFAULT_MODE matches no
                    // case, so it sends nothing.
                    switch (mode) {
                        case EDIT_USER_INFO:
                            listener.updateUser(updateCustomerRequest);
                            break;
                        case EDIT_ADDRESS_INFO:
                            if (addressView.validateFields()) {
                                listener.addShippingAddress(addressView.getAddressEntry());
                            }
                            break;
                        case EDIT_IDENTIFICATION_REFERENCES:
                            if (identificationReferencesView.validate()) {
                                // Replaces any birth_year custom_fields set above with the
                                // references JSON.
                                updateCustomerRequest.custom_fields = identificationReferencesView.getDataAsJson();
                                listener.updateUser(updateCustomerRequest);
                            }
                    }

                }
        } else if (id == R.id.txtCountry) {
                // The country text lives inside the address view, which forwards its clicks here
                // through setCountryClickListener in onViewCreated.
                Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
                startActivityLauncher.launch(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller or its record may be missing at this point; onViewCreated tries again.
        UserController controller = getUserController();
        if (controller != null) {
            customerRecord = controller.customerDetailRecord;
        }


        // A saved state wins over the arguments, because onSaveInstanceState wrote the current
        // mode into it.
        Bundle arguments = savedInstanceState == null ? getArguments() : savedInstanceState;

        if (arguments != null) {
            // getInt returns 0, which is DEFAULT_MODE, when the key is absent.
            mode = arguments.getInt(MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Both branding managers are bound into the layout for its colours and configuration.
        ColorManager colorManager = brandingController.getColorManager();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        FragmentEditShippingAddressBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_edit_shipping_address, container, false, null);
        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configurationManager);
        View view = binding.getRoot();
        // Set here because onViewCreated, which runs after this, reads it to pick the phone
        // layout.
        countryPickerEnabled = DefaultBuildRules.getInstance().isFeatureEnableCountryPickerFields();
        RelativeLayout layoutPhone = (RelativeLayout) view.findViewById(R.id.rlAddPhone);

        // The host is cast to BaseActivity for its support action bar; user-info and
        // identification modes then replace the default title.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getSupportActionBar().setTitle(DefaultBuildRules.getInstance().editUserActivityToolbarTitle());
        // Each mode hides the sections it does not edit; the phone picker row shows only in
        // user-info mode with the picker enabled.
        switch (mode) {

            case EDIT_USER_INFO:
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.GONE);
                baseActivity = (BaseActivity) getActivity();
                baseActivity.getSupportActionBar().setTitle(getString(R.string.edit_user_information));
                view.findViewById(R.id.edit_identification_references).setVisibility(View.GONE);
                layoutPhone.setVisibility(countryPickerEnabled ? View.VISIBLE : View.GONE);
                break;
            case EDIT_ADDRESS_INFO:
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.edit_shipping_address_userinfo_layout).setVisibility(View.GONE);
                view.findViewById(R.id.edit_identification_references).setVisibility(View.GONE);
                layoutPhone.setVisibility(View.GONE);
                break;
            case EDIT_IDENTIFICATION_REFERENCES:
                view.findViewById(R.id.edit_identification_references).setVisibility(View.VISIBLE);
                view.findViewById(R.id.edit_shipping_address_userinfo_layout).setVisibility(View.GONE);
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.GONE);
                baseActivity = (BaseActivity) getActivity();
                baseActivity.getSupportActionBar().setTitle(getString(R.string.edit_user_information));
                layoutPhone.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment no longer holds it.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MODE, mode);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Skipped when customerRecord or identificationReferencesView is null. Both are set in
        // onViewCreated only when a customer record was available.
        if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()
                && customerRecord != null && identificationReferencesView != null) {
            // Runs on every resume, so the references view is reloaded from the record's custom
            // fields and put into edit mode each time the screen returns.
            identificationReferencesView.loadJson(customerRecord.getCustomFields());
            identificationReferencesView.setEditMode(true);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameField = (EditText) findViewById(R.id.edit_shipping_address_name);
        surnameField = (EditText) findViewById(R.id.edit_shipping_address_surname);
        emailField = (EditText) findViewById(R.id.edit_shipping_address_email);
        phoneField = (EditText) findViewById(R.id.edit_shipping_address_phone);

        // The fax picker and fax field are null-checked below, so a layout without them still
        // works.
        phoneCountryPicker = (CountryCodePicker) findViewById(R.id.countryPickerPhone);
        faxCountryPicker = (CountryCodePicker) findViewById(R.id.countryPickerFax);
        faxNumberField = (EditText) findViewById(R.id.txtFaxNumber);

        RelativeLayout layoutPhone = (RelativeLayout) findViewById(R.id.rlAddPhone);
        phoneLocalNumberField = (EditText) findViewById(R.id.edtCountryCodePickerPhoneNumber);
        companyNameField = (EditText) findViewById(R.id.txt_company_name);




        // Second attempt at the record in case the controller had none during onCreate.
        if (customerRecord == null) {

            UserController controller = getUserController();
            if (controller != null) {
                customerRecord = controller.customerDetailRecord;
            }
        }

        // Every value, listener and spinner below depends on the record; without one the fields
        // stay empty.
        if (customerRecord != null) {
            nameField.setText(customerRecord.getGivenName());
            surnameField.setText(customerRecord.getFamilyName());
            emailField.setText(customerRecord.getEmail());
            // phoneField is filled first, then hidden in picker mode or refilled in the branch
            // below.
            phoneField.setText(customerRecord.getPhoneNumber());
            if (countryPickerEnabled) {
                phoneField.setVisibility(View.GONE);


                if (phoneCountryPicker != null) {
                    // A stored country code selects that country; otherwise the picker detects one
                    // from the device locale alone.
                    if (!TextUtils.isEmpty(customerRecord.getPhoneNumberCountry())) {
                        phoneCountryPicker.setCountryForNameCode(customerRecord.getPhoneNumberCountry());
                    } else {
                        phoneCountryPicker.setCountryAutoDetectionPref(AutoDetectionPref.LOCALE_ONLY);
                        phoneCountryPicker.setAutoDetectedCountry(true);
                    }
                }

                phoneLocalNumberField.setText(!TextUtils.isEmpty(customerRecord.getPhoneNumberLocalNumber()) ?
                        customerRecord.getPhoneNumberLocalNumber() : "");

                // Registers a ListPageLimiter built with this fragment as the phone picker's
                // country change listener.
                phoneCountryPicker.setOnCountryChangeListener(new ListPageLimiter(9, this));


                if (faxCountryPicker != null) {
                    if (!TextUtils.isEmpty(customerRecord.getFaxNumberCountry())) {
                        faxCountryPicker.setCountryForNameCode(customerRecord.getFaxNumberCountry());
                    } else {
                        faxCountryPicker.setCountryAutoDetectionPref(AutoDetectionPref.LOCALE_ONLY);
                        faxCountryPicker.setAutoDetectedCountry(true);
                    }
                }


                if (faxNumberField != null) {
                    faxNumberField.setText(!TextUtils.isEmpty(customerRecord.getFaxNumberLocalNumber()) ?
                            customerRecord.getFaxNumberLocalNumber() : "");
                }

                companyNameField.setText(!TextUtils.isEmpty(customerRecord.getCompanyName()) ?
                        customerRecord.getCompanyName() : "");

            } else {
                phoneField.setVisibility(View.VISIBLE);

                if (customerRecord != null) {
                    // Shows the full phone number unless both country and local number are stored,
                    // in which case only the local part is shown, for example 5551234 instead of
                    // the number with its country prefix.
                    if (TextUtils.isEmpty(customerRecord.getPhoneNumberCountry())
                            || TextUtils.isEmpty(customerRecord.getPhoneNumberLocalNumber())) {
                        phoneField.setText(customerRecord.getPhoneNumber());
                    } else {
                        phoneField.setText(customerRecord.getPhoneNumberLocalNumber());
                    }
                }
            }
            // This only makes the company field visible; nothing here hides it.
            if (DefaultBuildRules.getInstance().hasCompanyNameEnabled()) {
                companyNameField.setVisibility(View.VISIBLE);
            }
            addressView = (AddressView) findViewById(R.id.edit_shipping_address_address_view);
            // The shipping address is preferred, and the home address is the fallback.
            addressView.setAddressEntry(customerRecord.getShippingAddress() != null ?
                    customerRecord.getShippingAddress() :
                    customerRecord.getHomeAddress());
            AddressEntry addressEntry = customerRecord.getShippingAddress();
            if (addressEntry != null) {

                addressEntry.setCountryCode(addressEntry.getCountryCode());
                // The country label is set only from a shipping address, not from the home address
                // fallback.
                addressView.setCountry(addressEntry.getCountry(), addressEntry.getCountryCode());
            }
            addressView.setCountryClickListener(this);
            titleSpinner = (Spinner) findViewById(R.id.edit_shipping_title_spinner);


            String[] _titles;
            int position = -1;
            ArrayAdapter<String> arrayAdapter;
            // The selected title is looked up in the English titles, the spinner shows the localized ones
            setLanguageInResource(Locale.ENGLISH
                            .getLanguage());
            _titles = getResources().getStringArray(R.array.title_array);
            // The record is read again from the controller; if there is no controller the earlier
            // record is kept.
            UserController controller = getUserController();
            if (controller != null) {
                customerRecord = controller.customerDetailRecord;
            }
            if (customerRecord != null) {
                // The index found in the English array is reused for the localized array loaded
                // next, so each language's title_array must list titles in the same order; -1
                // means no match.
                position = getSelectedTitlePosition(_titles, customerRecord.getTitle(), -1);
            }
            // Switches back to the device language so the spinner shows localized titles.
            setLanguageInResource(Locale.getDefault()
                            .getLanguage());
            _titles = getResources().getStringArray(R.array.title_array);
            if (DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner()) {
                arrayAdapter = new ArrayAdapter<String>(getBaseActivity(), R.layout.spinner_custom_item, _titles);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_custom_item);
            } else {
                arrayAdapter = new ArrayAdapter<String>(getBaseActivity(), android.R.layout.simple_spinner_item, _titles);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            titleSpinner.setAdapter(new HintSpinnerAdapter(arrayAdapter, getString(R.string.spinner_title)));
            // Offset by one for the hint row: no match (-1) selects 0, the hint, and the first
            // title (0) selects 1.
            titleSpinner.setSelection(position + 1);


            LinearLayout birthYearLayout = (LinearLayout) findViewById(R.id.llBirthYear);
            if (birthYearLayout != null) {
                birthYearSpinner = (Spinner) findViewById(R.id.spnBirthYear);
                if (birthYearSpinner == null || !DefaultBuildRules.getInstance().isBirthYearSpinnerRequired())
                    birthYearLayout.setVisibility(View.GONE);
                else {
                    birthYearLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> years = new ArrayList<>();
                    int thisYear = Calendar.getInstance().get(Calendar.YEAR);

                    // Builds 121 entries from the current year Y down to Y - 120, newest first.
                    for (int i = thisYear; i >= (thisYear - 120); i--) // Limit age to 120 years old
                        years.add(Integer.toString(i));

                    ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, years);
                    yearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    birthYearSpinner.setAdapter(new HintSpinnerAdapter(yearsAdapter, getString(R.string.hint_birth_year)));

                    // The stored birth_year is read in JSON form with its quotes stripped, so
                    // "1980" becomes 1980, and selected at its list index plus one for the hint; a
                    // year outside the list gives indexOf -1 and so selects the hint.
                    if (customerRecord != null && customerRecord.getCustomFields().has("birth_year")
                            && !TextUtils.isEmpty(customerRecord.getCustomFields().get("birth_year").toString().replace("\"", "")))
                        birthYearSpinner.setSelection(years.indexOf(customerRecord.getCustomFields().get("birth_year").toString().replace("\"", "")) + 1);
                    else
                        birthYearSpinner.setSelection(0);
                }
            }

            findViewById(R.id.edit_shipping_address_save).setOnClickListener(this);
            // Assigned only inside the record branch, so onResume loads it only when a record was
            // present.
            identificationReferencesView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);

            findViewById(R.id.edit_shipping_address_save).setOnClickListener(this);
            identificationReferencesView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);
        }

    }

    @Override
    public String getAnalyticsScreenName() {
        // Fixed screen name reported to analytics.
        return "EditShippingAddressFragment";
    }
}
