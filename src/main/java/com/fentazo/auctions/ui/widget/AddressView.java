/*
 * Builds a compound address form from an inflated layout and moves values between it and an
 * AddressEntry. The country name and code, seeded from DefaultBuildRules, are shared state. They
 * decide whether the state is picked from a spinner (US and Canada, matched by display name) or
 * typed, which states list is loaded, the postal code hint, and which input filters apply. When
 * the host context is a BidderRegistrationActivity, one ZipCodeTextWatcher reformats US and
 * Canadian postal codes as they are typed, and fields may be forced to upper case. setAddressEntry
 * and setCountry(String, String) re-run the country-driven setup the constructor runs.
 * getAddressEntry and validateFields read the fields back, the first silently and the second by
 * flagging the first bad field.
 */
package com.fentazo.auctions.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.CountryPickerFragment;
import com.fentazo.auctions.EditorActionListener;
import com.fentazo.auctions.adapter.SpinnerWithEmptyRowAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewAddressFieldsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.StateAbbreviationConverter;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AddressView extends LinearLayout
        implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private EditText txtAddressLine1;
    private EditText txtAddressLine2;
    private EditText txtAddressCity;
    private EditText txtAddressPostalCode;
    private Spinner spinnerState;

    private TextView txtCountry;
    /**
     * Country code paired with country; it may be null, in which case setCountry() fills it from
     * the default code and getAddressEntry falls back to the US code.
     */
    private String countryCode;
    private Context context;
    /**
     * Country display name, compared case-insensitively against the Locale.US and Locale.CANADA
     * display names, which follow the device locale, so a name held in another language does not
     * select the spinner path.
     */
    private String country;
    /**
     * Resource id of the states array currently in the spinner; it starts at 0, which no resource
     * id has, so the first setProperStatesArray call always builds the adapter.
     */
    private int arrayId;
    /**
     * Last Canadian postal code text the watcher accepted. The watcher compares the field against
     * it to tell typing from deletion and rebuilds the field from it, so code that writes the
     * field directly for Canada must update it as well.
     */
    private String currentInputZipCodeText = "";
    /**
     * A single shared watcher, so every removeTextChangedListener call matches an earlier add and
     * the watcher is never attached twice.
     */
    private final ZipCodeTextWatcher zipCodeFilter = new ZipCodeTextWatcher();
    private EditText txtAddressState;
    /**
     * Zero-based index of the character just typed (text length minus one), used as switch cases
     * in the Canadian watcher to decide what that character must be.
     */
    private static final int STARTING_CHARACTER_POSITION_FOR_ZIP_CODE = 0;
    private static final int FIRST_CHARACTER_POSITION_FOR_ZIP_CODE = 1;
    private static final int SECOND_CHARACTER_POSITION_FOR_ZIP_CODE = 2;
    private static final int THIRD_CHARACTER_POSITION_FOR_ZIP_CODE = 3;
    private static final int FOURTH_CHARACTER_POSITION_FOR_ZIP_CODE = 4;
    private static final int FIFTH_CHARACTER_POSITION_FOR_ZIP_CODE = 5;
    private static final int SIXTH_CHARACTER_POSITION_FOR_ZIP_CODE = 6;
    /**
     * A Canadian code may not start with W or Z; compared case-insensitively.
     */
    private static final String CHARACTER_W = "w";
    private static final String CHARACTER_Z = "z";
    /**
     * Length caps for the postal field; the Canadian cap of 7 covers six characters plus the space
     * the watcher inserts.
     */
    private static final int MAX_LIMIT_FOR_US_ZIP_CODE = 5;
    private static final int MAX_LIMIT_FOR_CANADA_ZIP_CODE = 7;

    public AddressView(final Context context) {
        this(context, null);
    }

    public AddressView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressView(final Context context, final AttributeSet attrs,
                       final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Order matters: context, country and code are set before setCountry() and the filter helpers
     * read them. setCountry() runs setPostalCodeFilters, whose hint setProperPostalCodeHint then
     * overwrites, and setUpperCaseTextFilters runs last, so at start-up its AllCaps filters are
     * the ones in place.
     */
    private void initViews(final Context context) {
        final ColorManager colorManager = AppHelpers.brandingColorManager();
        final ViewAddressFieldsBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE),
                R.layout.view_address_fields,
                this, true, null);
        binding.setColorManager(colorManager);
        final View view = binding.getRoot();

        txtAddressLine1 = view.findViewById(R.id.txtAddressLine1);
        txtAddressLine2 = view.findViewById(R.id.txtAddressLine2);
        txtAddressCity = view.findViewById(R.id.txtCity);
        txtAddressState = view.findViewById(R.id.txtState);
        txtAddressPostalCode = view.findViewById(R.id.txtPostalCode);
        txtCountry = view.findViewById(R.id.txtCountry);
        spinnerState = view.findViewById(R.id.spinnerState);
        spinnerState.setOnItemSelectedListener(this);
        spinnerState.setOnTouchListener(this);

        this.context = context;
        country = DefaultBuildRules.getInstance().getDefaultCountry();
        countryCode = DefaultBuildRules.getInstance().getDefaultCountryCode();

        setCountry();
        setProperPostalCodeHint();
        setProperStatesArray();
        setSpinnerVisible(country);
        setUpperCaseTextFilters();
        txtAddressCity.setOnEditorActionListener(
                new EditorActionListener(1, this));
    }

    /**
     * On the IME Next action from the city field, when the spinner is shown, focus moves to the
     * postal code and the state dropdown is opened, so the user picks a state and then lands on
     * the postal code; otherwise the typed state field gets focus. It returns true for every
     * action, so default editor handling never runs.
     */
    private boolean onCityEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            spinnerState.setFocusable(true);
            if (spinnerState.getVisibility() == View.VISIBLE) {
                txtAddressPostalCode.requestFocus();
                spinnerState.performClick();
            } else {
                txtAddressState.requestFocus();
            }
        }
        return true;
    }

    /**
     * Postal filters are applied only on the registration screen; the hint is set on every call,
     * from countryCode, which is derived from the country name when only the name is known.
     * setFilters replaces the whole filter array, so for US and Canada the length filter drops any
     * AllCaps filter set earlier by setUpperCaseTextFilters.
     */
    private void setPostalCodeFilters() {
        if (this.isFromBidderRegistrationScreen()) {
            if (country.equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                txtAddressPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LIMIT_FOR_US_ZIP_CODE)});
                txtAddressPostalCode.removeTextChangedListener(zipCodeFilter);
                // Remove-then-add keeps exactly one registration of the shared watcher however
                // often this runs.
                txtAddressPostalCode.addTextChangedListener(zipCodeFilter);
            } else
                if (country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                txtAddressPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LIMIT_FOR_CANADA_ZIP_CODE)});
                txtAddressPostalCode.removeTextChangedListener(zipCodeFilter);
                txtAddressPostalCode.addTextChangedListener(zipCodeFilter);
            } else {
                // Other countries get no length cap; the screen test repeats the outer one, so
                // only the upper-case feature flag chooses between AllCaps and no filters.
                txtAddressPostalCode.setFilters(this.isFromBidderRegistrationScreen() && DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields() ? new InputFilter[]{
                        new InputFilter.AllCaps()
                } : new InputFilter[0]);
            }
        }
        if (!TextUtils.isEmpty(country) && TextUtils.isEmpty(countryCode)) {
            countryCode = Utils.getCountryCodeFromCountryJSON(country);
        }
        // Hint choice: the US code gets the zip code text, the Canada and France codes get the
        // postal code text, and any other code, including an empty one, gets the postcode text.
        final boolean isEmpty = TextUtils.isEmpty(countryCode);
        if (!isEmpty && countryCode.equals(Locale.US.getCountry())) {
            this.txtAddressPostalCode.setHint(getContext().getString(R.string.schedule_pickup_zip_code));
        }
        else if (!isEmpty && (countryCode.equals(Locale.CANADA.getCountry()) ||
                countryCode.equals(Locale.FRANCE.getCountry()) ||
                countryCode.equals(Locale.CANADA_FRENCH.getCountry())))
            this.txtAddressPostalCode.setHint(getContext().getString(R.string.registration_address_postal_code));
        else this.txtAddressPostalCode.setHint(getContext().getString(R.string.registration_address_postcode));
    }

    /**
     * Chooses the hint by display name rather than by code, so it can differ from the hint set in
     * setPostalCodeFilters; whichever of the two runs last is what shows.
     */
    private void setProperPostalCodeHint() {
        if (country.equalsIgnoreCase(Locale.US.getDisplayCountry()))
            txtAddressPostalCode.setHint(getContext().getString(R.string.registration_address_zip_code));
        else
            txtAddressPostalCode.setHint(getContext().getString(R.string.registration_address_postal_code));
    }

    private boolean areFieldsValid() {
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressLine1))
            return false;
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressCity))
            return false;
        if (country == null) {
            country = DefaultBuildRules.getInstance().getDefaultCountry();
        }
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressPostalCode) &&
                DefaultBuildRules.getInstance().isPostalCodeRequired())
            return false;
        if (shouldUseStateSpinner()) {
            return spinnerState.getSelectedItem() != null;
        } else
            return true;
    }

    /**
     * Uses this view's window token, so the keyboard is hidden whichever child holds focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Rebuilds the spinner only when the needed array differs from the loaded one, so repeated
     * calls for the same country keep the current selection. States are dropped only on an exact,
     * case-sensitive match with an excluded entry, and the list is wrapped so a first row shows
     * the state prompt string.
     */
    private void setProperStatesArray() {
        if (arrayId != getProperArrayId()) {
            arrayId = getProperArrayId();
            final ArrayList<String> statesArrayList = new ArrayList<>();
            final String[] states = this.context.getResources().getStringArray(arrayId);
            final String excludedStates[] = DefaultBuildRules.getInstance().getExcludedStates();
            if (excludedStates != null) {
                for (String state : states) {
                    boolean isExclude = false;
                    for (String excludedState : excludedStates) {
                        if (state.equals(excludedState))
                            isExclude = true;
                    }
                    if (!isExclude)
                        statesArrayList.add(state);
                }
            } else
                statesArrayList.addAll(Arrays.asList(states));

            ArrayAdapter<String> adapter;
            if (DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner()) {
                adapter = new ArrayAdapter<>(this.context, R.layout.spinner_custom_item, statesArrayList);
                adapter.setDropDownViewResource(R.layout.spinner_custom_item);
            } else {
                adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, statesArrayList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            SpinnerWithEmptyRowAdapter spinnerEmpty = new SpinnerWithEmptyRowAdapter(adapter,
                    getContext().getString(R.string.registration_address_state));
            spinnerState.setAdapter(spinnerEmpty);
            // This replaces the listener registered in initViews, so from now on selections reach
            // the ItemSelectionListener and not onItemSelected.
            spinnerState.setOnItemSelectedListener(new androidx.preference.ItemSelectionListener(2, this));
        }
    }

    /**
     * Does nothing for a null or empty name. The parameter shadows the field and is used only for
     * that test and the label, while shouldUseStateSpinner reads the field. Off the spinner path,
     * the typed state field is hidden only when the build hides state addresses and the code is
     * PL.
     */
    private void setSpinnerVisible(String country) {
        if (country != null && !TextUtils.isEmpty(country)) {
            txtCountry.setText(country);
            final boolean shouldUseStateSpinner = shouldUseStateSpinner();
            if (!shouldUseStateSpinner) {
                spinnerState.setVisibility(GONE);
                final boolean showState = DefaultBuildRules.getInstance().showStateAddress() || !countryCode.equals("PL");
                txtAddressState.setVisibility(showState ? VISIBLE : GONE);
            } else {
                this.spinnerState.setVisibility(VISIBLE);
                this.txtAddressState.setVisibility(GONE);
            }
        }
    }

    /**
     * True only for US and Canada, matched by display name in the current locale; country must be
     * non-null when this is called.
     */
    public boolean shouldUseStateSpinner() {
        return country.equalsIgnoreCase(Locale.US.getDisplayCountry()) || country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry());
    }

    /**
     * Runs only on the registration screen with the upper-case flag on; any later
     * setPostalCodeFilters call replaces the postal field's AllCaps filter.
     */
    private void setUpperCaseTextFilters() {
        if (this.isFromBidderRegistrationScreen() && DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields()) {
            txtAddressLine1.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
            txtAddressLine2.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
            txtAddressCity.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
            txtAddressState.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
            txtCountry.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
            txtAddressPostalCode.setFilters(new InputFilter[]{
                            new InputFilter.AllCaps()
                    }
            );
        }
    }

    /**
     * Returns the spinner position for a state name, matched case-insensitively, or -1 when the
     * name is null, empty or not in the kept list. Example: list A, B, C with B excluded; A counts
     * as 1, B is skipped, and C is returned as 2.
     */
    private int stateIndex(final String selectedState) {
        int index = -1;
        if (selectedState == null || TextUtils.isEmpty(selectedState)) {
            return index;
        }
        // Makes arrayId current so the walk below reads the same array the adapter was built from.
        setProperStatesArray();
        // The resource array is walked with excluded states skipped, so positions match the
        // filtered list given to the adapter.
        String[] matchedStates = getResources().getStringArray(arrayId);
        final String[] excludedStates = DefaultBuildRules.getInstance().getExcludedStates();
        int position = 0;
        for (int i_state = 0; i_state < matchedStates.length; i_state++) {
            if (excludedStates != null && Arrays.asList(excludedStates).contains(matchedStates[i_state]))
                continue;
            position++;
            if (matchedStates[i_state].equalsIgnoreCase(selectedState)) {
                // shifted by one for the empty row at the top of the spinner
                return position;
            }
        }
        return index;
    }

    /**
     * Returns null when areFieldsValid fails, otherwise a home-type entry built from the fields.
     * On the spinner path the state is stored as the abbreviation of the selected name, with the
     * converter switched to Canadian names for Canada; otherwise the typed state text is stored.
     * The stored country is the label text, not the country field.
     */
    public AddressEntry getAddressEntry() {
        if (!areFieldsValid())
            return null;
        final AddressEntry addressEntry = new AddressEntry();
        addressEntry.setType("home");
        addressEntry.setAddressLine1(txtAddressLine1.getText().toString());
        addressEntry.setAddressLine2(txtAddressLine2.getText().toString());
        addressEntry.setLocality(txtAddressCity.getText().toString());
        if (country == null) {
            country = DefaultBuildRules.getInstance().getDefaultCountry();
        }
        StateAbbreviationConverter stateAbbreviationConverter = new StateAbbreviationConverter(context,
                country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry()));
        addressEntry.setState(shouldUseStateSpinner() ? stateAbbreviationConverter.getAbbreviation(spinnerState.getSelectedItem().toString()) : txtAddressState.getText().toString());
        addressEntry.setPostalCode(txtAddressPostalCode.getText().toString());
        if (countryCode == null) {
            countryCode = Locale.US.getCountry();
        }
        addressEntry.setCountryCode(countryCode);
        addressEntry.setCountry(txtCountry.getText().toString());
        return addressEntry;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Copies the chosen state name into the typed state field, upper-cased under the same
        // screen and flag conditions as the other fields.
        final Object selectedItem = parent.getSelectedItem();
        if (selectedItem != null) {
            this.txtAddressState.setText(this.isFromBidderRegistrationScreen() && DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields() ? selectedItem.toString().toUpperCase() : selectedItem.toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void setAddressEntry(final AddressEntry address) {
        if (address != null) {
            if (address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()) {
                if (address.getAddressLine1() != null) {
                    txtAddressLine1.setText(address.getAddressLine1());
                }
                if (address.getAddressLine2() != null) {
                    txtAddressLine2.setText(address.getAddressLine2());
                }
            } else {
                StringBuilder stringBuilder = urls.FragmentTransactionHelper.createBuilder(address.getAddressLine1() != null ? address.getAddressLine1() : "");
                stringBuilder.append(address.getAddressLine2() != null ? " " + address.getAddressLine2() : "");
                txtAddressLine1.setText(stringBuilder.toString());
            }
            txtAddressCity.setText(address.getLocality());
            country = address.getCountry();
            countryCode = address.getCountryCode();
            setCountry();
            setProperStatesArray();
            if (country != null && shouldUseStateSpinner()) {
                final StateAbbreviationConverter stateAbbreviationConverter = new StateAbbreviationConverter(context,
                        country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry()));
                // Accepts either an abbreviation or a full name: the converter maps an
                // abbreviation to its name, and when it yields null the raw value is looked up as
                // a name.
                String existingState = stateAbbreviationConverter.getState(address.getState());
                String state = existingState != null ? existingState : address.getState();
                final int selectedStateIndex = stateIndex(state);
                if (selectedStateIndex != -1) {
                    spinnerState.setSelection(selectedStateIndex);
                }
            }
            // The typed state field always receives the raw value, even on the spinner path, where
            // setSpinnerVisible below hides it.
            txtAddressState.setText(address.getState());
            // On the registration screen the filters and watcher are in place before the postal
            // code is written, and US and Canadian values pass through their formatter first.
            if (this.isFromBidderRegistrationScreen()) {
                this.setPostalCodeFilters();
                String zipCodeInput;
                if (country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                    zipCodeInput = ValidateUtil.validateAndFormatPostalCodeForCanada(address.getPostalCode());
                    // Seeding the baseline with the formatted value means the watcher sees the
                    // following setText as no change and leaves the text alone.
                    this.currentInputZipCodeText = zipCodeInput;
                    txtAddressPostalCode.setText(zipCodeInput);
                } else if (country.equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                    zipCodeInput = ValidateUtil.validateAndFormatPostalCodeForUS(address.getPostalCode());
                    txtAddressPostalCode.setText(zipCodeInput);
                    // Any earlier registration of the watcher is removed first, since TextWatchers
                    // are not deduplicated.
                    txtAddressPostalCode.removeTextChangedListener(zipCodeFilter);
                    txtAddressPostalCode.addTextChangedListener(zipCodeFilter);
                } else {
                    txtAddressPostalCode.setText(address.getPostalCode());
                }
            } else {
                txtAddressPostalCode.setText(address.getPostalCode());
            }
            setSpinnerVisible(country);
        }
    }

    /**
     * Fills name and code when the name is null, or empty with a known code: a code that differs
     * from the default is kept, otherwise the default code is used. Example: name empty, code DE,
     * default US gives code DE and the name from CountryPickerFragment; name null and code null
     * gives the default code. The label and postal filters are refreshed on every call.
     */
    private void setCountry() {
        if (country == null || (TextUtils.isEmpty(country) && countryCode != null)) {
            String fullCountry = "";
            final String defaultCountryCode = DefaultBuildRules.getInstance().getDefaultCountryCode();
            // If countryCode is null, the default code is used. A non-null default code is
            // required here.
            if (countryCode != null && !defaultCountryCode.equalsIgnoreCase(countryCode)) {
                fullCountry = countryCode;
            } else {
                fullCountry = defaultCountryCode;
            }
            if (!fullCountry.equals(Locale.US.getCountry())) {
                country = CountryPickerFragment.getCountryName(fullCountry);
                countryCode = fullCountry;
            } else {
                // The display name of "US" follows the device locale.
                countryCode = fullCountry;
                final Locale loc = new Locale("", countryCode);
                country = loc.getDisplayCountry();
            }
        }
        txtCountry.setText(country);
        this.setPostalCodeFilters();
    }

    public void setCountryClickListener(final OnClickListener l) {
        txtCountry.setOnClickListener(l);
    }

    public boolean validateFields() {
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressLine1)) {
            ValidateUtil.setError((Activity) this.getContext(), txtAddressLine1, getContext().getString(R.string.address_view_address_required));
            return false;
        }
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressCity)) {
            ValidateUtil.setError((Activity) this.getContext(), txtAddressCity, getContext().getString(R.string.address_view_city_required));
            return false;
        }
        if (country == null) {
            country = DefaultBuildRules.getInstance().getDefaultCountry();
        }
        if (!ValidateUtil.validateTextFieldNonEmpty(txtAddressPostalCode) &&
                DefaultBuildRules.getInstance().isPostalCodeRequired()) {
            ValidateUtil.setError((Activity) this.getContext(), txtAddressPostalCode, getContext().getString(R.string.address_view_postalcode_required));
            return false;
        }
        // Format is checked only on the registration screen when postal codes are required; an
        // empty formatter result counts as invalid, and other countries pass this check.
        if ((this.isFromBidderRegistrationScreen()) && DefaultBuildRules.getInstance().isPostalCodeRequired() && (country.equalsIgnoreCase(Locale.US.getDisplayCountry()) && TextUtils.isEmpty(ValidateUtil.validateAndFormatPostalCodeForUS(txtAddressPostalCode.getText().toString())) ||
                (country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry()) && TextUtils.isEmpty(ValidateUtil.validateAndFormatPostalCodeForCanada(txtAddressPostalCode.getText().toString()))))) {
            ValidateUtil.setError((Activity) this.getContext(), txtAddressPostalCode, getContext().getString(R.string.address_view_valid_postalcode_required));
            return false;
        }
        if (shouldUseStateSpinner() && spinnerState.getSelectedItem() == null) {
            ValidateUtil.setError((Activity) this.getContext(), spinnerState, getContext().getString(R.string.address_view_select_state_required));
            return false;
        }
        return true;
    }

    /**
     * Public entry for a country change: a null name falls back to the default, then the
     * constructor's setup runs, with setPostalCodeFilters last so its code-based hint is the one
     * left showing.
     */
    public void setCountry(String country, String countryCode) {
        this.country = country;
        if (country == null)
            this.country = DefaultBuildRules.getInstance().getDefaultCountry();
        this.countryCode = countryCode;
        setCountry();
        setProperStatesArray();
        setSpinnerVisible(country);
        setProperPostalCodeHint();
        setPostalCodeFilters();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the spinner still handle the touch and open its dropdown once the
        // keyboard is hidden.
        if (view.getId() == R.id.spinnerState) {
            hideKeyboard();
        }
        return false;
    }

    /**
     * Canada has its own list; the US and every other country use the default states list.
     */
    private int getProperArrayId() {
        return this.country != null && this.country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry()) ? R.array.states_canada : R.array.states;
    }

    /**
     * Registration-only behaviour keys off the host context's type, so a Context that wraps the
     * activity does not match.
     */
    public final boolean isFromBidderRegistrationScreen() {
        return this.context instanceof BidderRegistrationActivity;
    }

    /**
     * Live formatter for the postal field, acting only for Canada and the US and attached by
     * setPostalCodeFilters and setAddressEntry. Each branch removes the watcher before changing
     * the text and adds it back afterwards, so its own setText calls do not re-enter
     * onTextChanged.
     */
    public final class ZipCodeTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            int lastIndexOfSpace;
            // Country is read on each change, so a country switch changes the rules at once; for
            // any other country the text is left as typed.
            if (AddressView.this.country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                AddressView.this.txtAddressPostalCode.removeTextChangedListener(this);
                final String newCurrentInputZipCodeText = AddressView.this.txtAddressPostalCode.getText().toString();
                // Deletion: the text became shorter than the accepted baseline, so the baseline
                // follows the field, and a trailing space left behind is removed as well. Example:
                // "K1A 0" backspaced to "K1A " becomes "K1A".
                if (!TextUtils.isEmpty(AddressView.this.currentInputZipCodeText) && AddressView.this.currentInputZipCodeText.length() > newCurrentInputZipCodeText.length() && !AddressView.this.currentInputZipCodeText.equalsIgnoreCase(newCurrentInputZipCodeText)) {
                    AddressView.this.currentInputZipCodeText = AddressView.this.txtAddressPostalCode.getText().toString();
                    lastIndexOfSpace = newCurrentInputZipCodeText.lastIndexOf(" ");
                    if (newCurrentInputZipCodeText.length() > 0 && lastIndexOfSpace > 0 && lastIndexOfSpace == newCurrentInputZipCodeText.length() - 1) {
                        AddressView.this.txtAddressPostalCode.setText(AddressView.this.txtAddressPostalCode.getText().toString().substring(0, AddressView.this.txtAddressPostalCode.getText().toString().length() - 1));
                        AddressView.this.txtAddressPostalCode.setSelection(AddressView.this.txtAddressPostalCode.getText().toString().length());
                        AddressView.this.currentInputZipCodeText = AddressView.this.txtAddressPostalCode.getText().toString();
                    }
                } else if (!TextUtils.isEmpty(sequence) && !newCurrentInputZipCodeText.equalsIgnoreCase(AddressView.this.currentInputZipCodeText)) {
                    char lastCharacter = sequence.charAt(sequence.length() - 1);
                    // A D, F, I, O, Q or U typed as the last character, in either case, is removed
                    // at any position.
                    if ("DFIOQU".contains(AddressView.this.getCharacterSequence(lastCharacter))) {
                        AddressView.this.txtAddressPostalCode.setText(AddressView.this.txtAddressPostalCode.getText().toString().substring(0, AddressView.this.txtAddressPostalCode.getText().toString().length() - 1));
                        AddressView.this.txtAddressPostalCode.setSelection(AddressView.this.txtAddressPostalCode.getText().toString().length());
                        AddressView.this.currentInputZipCodeText = AddressView.this.txtAddressPostalCode.getText().toString();
                    } else {
                        // Otherwise the field is rebuilt from the baseline, appending the new
                        // character only if it fits its slot. Example: typing K, 1, A, 0, B, 1
                        // gives K, K1, K1A, K1A 0, K1A 0B, K1A 0B1; a character that does not fit
                        // is dropped by writing the baseline back.
                        switch (sequence.length() - 1) {
                            case STARTING_CHARACTER_POSITION_FOR_ZIP_CODE:
                                // At index 0 the baseline is replaced rather than appended to, and
                                // W and Z are refused as a first letter.
                                AddressView.this.currentInputZipCodeText = Character.isLetter(lastCharacter) && !Character.toString(lastCharacter).equalsIgnoreCase(AddressView.CHARACTER_W) && !Character.toString(lastCharacter).equalsIgnoreCase(AddressView.CHARACTER_Z) ? AddressView.this.getCharacterSequence(lastCharacter) : AddressView.this.currentInputZipCodeText;
                                break;
                            case FIRST_CHARACTER_POSITION_FOR_ZIP_CODE:
                            case FOURTH_CHARACTER_POSITION_FOR_ZIP_CODE:
                            case SIXTH_CHARACTER_POSITION_FOR_ZIP_CODE:
                                AddressView.this.currentInputZipCodeText = Character.isDigit(lastCharacter) ? AddressView.this.currentInputZipCodeText + AddressView.this.getCharacterSequence(lastCharacter) : AddressView.this.currentInputZipCodeText;
                                break;
                            case SECOND_CHARACTER_POSITION_FOR_ZIP_CODE:
                            case FIFTH_CHARACTER_POSITION_FOR_ZIP_CODE:
                                AddressView.this.currentInputZipCodeText = Character.isLetter(lastCharacter) ? AddressView.this.currentInputZipCodeText + AddressView.this.getCharacterSequence(lastCharacter) : AddressView.this.currentInputZipCodeText;
                                break;
                            case THIRD_CHARACTER_POSITION_FOR_ZIP_CODE:
                                AddressView.this.currentInputZipCodeText = Character.isDigit(lastCharacter) ? AddressView.this.currentInputZipCodeText + " " + AddressView.this.getCharacterSequence(lastCharacter) : AddressView.this.currentInputZipCodeText;
                        }

                        // Only the last character of the text is examined, so the field is always
                        // rewritten from the baseline and the cursor moved to the end.
                        AddressView.this.txtAddressPostalCode.setText(AddressView.this.currentInputZipCodeText);
                        AddressView.this.txtAddressPostalCode.setSelection(AddressView.this.txtAddressPostalCode.getText().toString().length());
                    }
                }

                AddressView.this.txtAddressPostalCode.addTextChangedListener(this);
            } else if (AddressView.this.country.equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                AddressView.this.txtAddressPostalCode.removeTextChangedListener(this);
                // US: a non-digit last character is removed; the length filter from
                // setPostalCodeFilters caps the code at five characters.
                if (!TextUtils.isEmpty(sequence) && !Character.isDigit(sequence.charAt(sequence.length() - 1)) && !TextUtils.isEmpty(AddressView.this.txtAddressPostalCode.getText().toString())) {
                    AddressView.this.txtAddressPostalCode.setText(AddressView.this.txtAddressPostalCode.getText().toString().substring(0, AddressView.this.txtAddressPostalCode.getText().toString().length() - 1));
                    AddressView.this.txtAddressPostalCode.setSelection(AddressView.this.txtAddressPostalCode.getText().toString().length());
                }

                AddressView.this.txtAddressPostalCode.addTextChangedListener(this);
            }

        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Upper-cases one character, so Canadian text built by the watcher is upper case whatever case
     * was typed.
     */
    private String getCharacterSequence(char lastCharacter) {
        return Character.toString(lastCharacter).toUpperCase();
    }

    /**
     * Static entry to the private city editor handler, for callers outside this class that hold an
     * AddressView.
     */
    public static boolean handleCityEditorAction(AddressView addressView, TextView v, int actionId, KeyEvent event) {
        return addressView.onCityEditorAction(v, actionId, event);
    }
}
