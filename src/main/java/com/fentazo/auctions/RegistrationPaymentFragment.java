/*
 * Builds the card form with month names from the default locale and a list of years that starts at
 * the current year. It shows the billing address form only when the same-as-shipping switch is
 * off. On the button it validates in order: the billing address form when shown, then the card
 * when a number was entered, then the checkboxes, stopping at the first failure. It then adds the
 * billing address and the card to the registration request held by AuthActivity and starts the
 * registration with a progress message.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentRegistrationThirdStepBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.StripeDateUtils;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Last step of the account registration: an optional card, the billing address (the shipping
 * address of the step before, "arg_shipping_address", unless the switch is turned off), and the
 * terms and age confirmations. Its button registers the account with the request the earlier steps
 * filled in.
 */
public class RegistrationPaymentFragment extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /** Expiry years offered: this year and the next 14. */
    private static final int EXPIRATION_YEARS = 15;

    public FragmentRegistrationThirdStepBinding binding;
    public AddressEntry shippingAddress;
    public EditText cardholderNameField;
    public EditText cardNumberField;
    public EditText cvvField;
    public Spinner monthSpinner;
    public Spinner yearSpinner;

    @Override
    public String getAnalyticsScreenName() {
        return "RegistrationPaymentScreen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_third_step, container, false, null);
        binding.setColorManager(brandingController.getColorManager());
        View view = binding.getRoot();

        // Null when there are no arguments or no shipping address was passed; the switch then
        // starts off, and the address form shows.
        shippingAddress = getArguments() != null ? getArguments().getParcelable("arg_shipping_address") : null;

        cardholderNameField = view.findViewById(R.id.txtCardholderName);
        cardNumberField = view.findViewById(R.id.txtCreditCardNumber);
        cvvField = view.findViewById(R.id.txtCreditCardCVV);
        monthSpinner = view.findViewById(R.id.spinnerCreditCardExpirationMonth);
        yearSpinner = view.findViewById(R.id.spinnerCreditCardExpirationYear);
        // The spinner position is the month index from 0, which readCard turns into a month number
        // from 1.
        monthSpinner.setAdapter(new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item, new DateFormatSymbols().getMonths()));
        String[] years = new String[EXPIRATION_YEARS];
        // With a current year Y, the entries are the strings Y to Y+14, which readCard parses back
        // to ints.
        int startYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < EXPIRATION_YEARS; i++) {
            years[i] = String.valueOf(startYear + i);
        }
        yearSpinner.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, years));

        Utils.setBillingAddressSameAs(binding.lblAddressLabel, brandingController.getConfigurationManager());
        binding.registrationUseShippingAddress.setOnCheckedChangeListener(this);
        // setChecked fires the listener only on a change of state, so the explicit call below
        // makes the address form's visibility match even when the switch already had this state.
        binding.registrationUseShippingAddress.setChecked(shippingAddress != null);
        onCheckedChanged(binding.registrationUseShippingAddress, shippingAddress != null);

        binding.termsMessage.setText(String.format("%s %s",
                getString(R.string.terms_and_conditions_checkbox), getString(R.string.terms_and_conditions)));
        binding.age.setText(getString(R.string.age_checkbox, getString(R.string.min_age_requirement)));
        binding.age.setVisibility(DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation()
                ? View.VISIBLE : View.GONE);
        binding.regBtnNext.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A hidden address form means the shipping address serves as the billing address.
        binding.regAddressView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        boolean sameAddress = binding.registrationUseShippingAddress.isChecked();
        // The address form is validated only when it is in use.
        if (!sameAddress && !binding.regAddressView.validateFields()) {
            return;
        }
        // With the switch on but no shipping address passed, the billing address is null, and so
        // are the address fields of the card.
        AddressEntry billingAddress = sameAddress ? shippingAddress : binding.regAddressView.getAddressEntry();

        Card card = null;
        // Spaces are stripped, so "1234 5678" becomes "12345678"; an empty field means registering
        // without a card.
        String cardNumber = cardNumberField.getText().toString().replace(" ", "");
        if (!cardNumber.isEmpty()) {
            card = readCard(cardNumber, billingAddress);
            // readCard has already marked the field that failed, so this only stops.
            if (card == null) {
                return;
            }
        }

        int checkboxError = ValidateUtil.validateCheckboxes(binding.terms, binding.age);
        // A nonzero result is a string resource id, which is used as the dialog message.
        if (checkboxError != 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(checkboxError)
                    .setNeutralButton(R.string.btnOK, null)
                    .show();
            return;
        }

        hideKeyboard();
        AuthActivity activity = (AuthActivity) requireActivity();
        // The request object is shared with the earlier steps through the activity, so this step
        // only adds the billing address and the card before sending it.
        UserRegistrationRequest request = activity.registrationRequest;
        request.billing_address = billingAddress;
        request.card = card;
        activity.showProgress(R.string.progress_registering);
        activity.registerUser(getUserController(), request);
    }

    /**
     * The card of the form with the billing address, or null after marking the first field that is
     * missing or wrong.
     */
    public Card readCard(String cardNumber, AddressEntry billingAddress) {
        // Checks run in the order CVV, number, expiry and name, and only the first failure is
        // marked.
        if (!ValidateUtil.validateTextFieldNonEmpty(cvvField)) {
            ValidateUtil.setError(requireActivity(), cvvField, getString(R.string.credit_card_registration_cvv_required));
            return null;
        }
        // Position 0 is January, so position 5 gives month 6.
        int month = monthSpinner.getSelectedItemPosition() + 1;
        // The selected item is one of the year strings built in onCreateView, so the parse gets
        // digits.
        int year = Integer.parseInt((String) yearSpinner.getSelectedItem());
        Card card = new Card(cardNumber, month, year, cvvField.getText().toString(),
                cardholderNameField.getText().toString(),
                billingAddress == null ? null : billingAddress.getAddressLine1(),
                billingAddress == null ? null : billingAddress.getAddressLine2(),
                billingAddress == null ? null : billingAddress.getLocality(),
                billingAddress == null ? null : billingAddress.getState(),
                billingAddress == null ? null : billingAddress.getPostalCode(),
                billingAddress == null ? null : billingAddress.getCountryCode());
        if (!card.validateNumber()) {
            ValidateUtil.setError(requireActivity(), cardNumberField, getString(R.string.credit_card_registration_wrong_card_number));
            return null;
        }
        // Checked after the number, so a card with both a wrong number and a past month shows only
        // the number error.
        if (StripeDateUtils.hasMonthPassed(year, month)) {
            ValidateUtil.setError(requireActivity(), monthSpinner, getString(R.string.exp_month_invalid));
            return null;
        }
        // Checks the name as the card stores it, which was read from the cardholder field.
        if (TextUtils.isEmpty(card.getName())) {
            ValidateUtil.setError(requireActivity(), cardholderNameField, getString(R.string.credit_card_registration_card_details_required));
            return null;
        }
        return card;
    }
}
