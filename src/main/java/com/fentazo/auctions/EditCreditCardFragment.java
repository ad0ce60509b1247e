/*
 * Lets the user edit a saved credit card's cardholder name, expiry month and year, and billing
 * address, or delete the card. onCreate reads the card and the shipping address from saved state
 * or arguments. onViewCreated wires the views and pre-fills them from the card. onClick turns taps
 * into EditCreditCardRequest or delete calls on the hosting activity, which onAttach must already
 * have cast to AddressListener. The switch selects whether the billing address is the shipping
 * address or the one typed into AddressView.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentEditCardBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CreditCardImageFactory;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Handles both button and country taps through onClick, and the same-as-shipping switch through
 * onCheckedChanged.
 */
public class EditCreditCardFragment extends BaseFragment implements View.OnClickListener,
                                                                    CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public ImageView cardImage;
    public EditText ownerName;
    public TextView cardName;
    public Spinner monthSpinner;
    public Spinner yearSpinner;
    /**
     * The card being edited, read in onCreate; submit and delete both read its id, so it must be
     * non-null before either button is tapped.
     */
    public CreditCardEntry creditCard;

    /**
     * Used as the billing address while the switch is on; it may be null, and then the request
     * gets no address fields.
     */
    public AddressEntry shippingAddress;

    public AddressView addressView;

    /**
     * The hosting activity, cast in onAttach; it receives the edit and delete calls.
     */
    public AddressListener listener;
    public Switch useShippingAddressSwitch;
    public LinearLayout billingAddressLayout;
    public LinearLayout billingShippingLayout;

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; results from the country picker go to
     * ActivityResultHandler.
     */
    public final ActivityResultLauncher countryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(1, this));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement AddressListener fails here with a readable message
            // instead of a null listener later in onClick.
            listener = (AddressListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement " +
                    AddressListener.class.getSimpleName());
        }
    }

    @Override
    public final void onClick(View v) {
        Utils.hideSoftKeyboard(getActivity(), v);

        int i = v.getId();
        if (i == R.id.edit_card_btn_submit) {
            EditCreditCardRequest request = new EditCreditCardRequest(creditCard);

            // Switch on means the stored shipping address; otherwise the address currently entered
            // in the form.
            AddressEntry address = useShippingAddressSwitch.isChecked() ? shippingAddress : addressView.getAddressEntry();

            // With no address, the request's address fields stay as the constructor left them.
            if (address != null) {
                request.address_line1 = address.getAddressLine1();
                request.address_line2 = address.getAddressLine2();
                request.address_city = address.getLocality();
                request.address_zip = address.getPostalCode();
                request.address_state = address.getState();

                // Prefer the code looked up from the country name; fall back to the stored code
                request.address_country = !TextUtils.isEmpty(address.getCountry())
                        ? Utils.getCountryCodeFromCountryJSON(address.getCountry())
                        : address.getCountryCode();
            }
            // Spinner positions are zero-based over the month names, so position 0 becomes month 1
            // and position 4 becomes month 5.
            request.expiration_month = (monthSpinner.getSelectedItemPosition() + 1);
            // The selected item is one of the year strings built in onViewCreated, so it parses as
            // an int.
            request.expiration_year =
                    Integer.parseInt((String) yearSpinner.getSelectedItem());
            request.cardholder_name = ownerName.getText().toString();

            // The checks form an else-if chain, so only the first failure shows an error. The form
            // address is validated only when the switch is off, and a missing owner name counts
            // only while that field is visible.
            boolean valid = true;
            if (!useShippingAddressSwitch.isChecked() && !addressView.validateFields()) {
                valid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(ownerName) && ownerName.getVisibility() == View.VISIBLE) {
                ValidateUtil.setError((Activity) getContext(), ownerName, getString(R.string.credit_card_registration_card_details_required));
                valid = false;
            } else if (monthSpinner.getSelectedItem() == null) {
                ValidateUtil.setError((Activity) getContext(), monthSpinner, getString(R.string.credit_card_registration_month_required));
                valid = false;
            } else if (yearSpinner.getSelectedItem() == null) {
                ValidateUtil.setError((Activity) getContext(), yearSpinner, getString(R.string.credit_card_registration_year_required));
                valid = false;
            } else if (addressView.getAddressEntry() == null) {
                ValidateUtil.setError((Activity) getContext(), addressView, getString(R.string.credit_card_registration_address_required));
                valid = false;
            }

            // Nothing is sent unless every check passed; the card id goes alongside the request.
            if (valid) {
                listener.editCreditCard(request, creditCard.getCreditCardId());
            }

        } else if (i == R.id.txtCountry) {
            // Opens the country picker; the chosen country comes back through countryLauncher's
            // handler.
            Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            countryLauncher.launch(intent);

        } else if (i == R.id.edit_card_btn_delete) {
            // Deletion is requested straight away, with no confirmation step in this fragment.
            listener.deleteCreditCard(creditCard.getCreditCardId());

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so values written in onSaveInstanceState survive
        // recreation instead of being reset to the original arguments.
        Bundle data = savedInstanceState;
        if (data == null) {
            data = getArguments();
        }
        if (data != null) {
            creditCard = (CreditCardEntry) data.getParcelable("key_credit_card");
            shippingAddress = (AddressEntry) data.getParcelable("key_shipping_address");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated through data binding so the layout can read the ColorManager for its colours.
        ColorManager colorManager = brandingController.getColorManager();
        FragmentEditCardBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_edit_card, container, false, null);

        binding.setColorManager(colorManager);

        return binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that onCreate reads back.
        outState.putParcelable("key_credit_card", creditCard);
        outState.putParcelable("key_shipping_address", shippingAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.edit_card);

        cardImage = (ImageView) findViewById(R.id.card_image);
        useShippingAddressSwitch = (Switch) findViewById(R.id.registrationUseShippingAddress);
        TextView addressLabel = (TextView) findViewById(R.id.lblAddressLabel);
        Utils.setBillingAddressSameAs(addressLabel,
                brandingController.getConfigurationManager());

        addressView = (AddressView) findViewById(R.id.addressView);

        addressView.setCountryClickListener(this);

        useShippingAddressSwitch.setOnCheckedChangeListener(this);
        // Turned on after the listener is attached, so onCheckedChanged runs and hides the address
        // form by default. For an existing card it is set again below.
        useShippingAddressSwitch.setChecked(true);

        ownerName = (EditText) findViewById(R.id.edit_card_owner_name);

        cardName = (TextView) findViewById(R.id.edit_card_name);

        billingAddressLayout = (LinearLayout) findViewById(R.id.llBillingAddress);
        billingShippingLayout = (LinearLayout) findViewById(R.id.llBillingShipping);

        // Build rules decide whether the billing address section is shown at all.
        if (!DefaultBuildRules.getInstance().isUsingAccountBillingAddress()) {
            billingAddressLayout.setVisibility(View.GONE);
        }

        TextView btn = (TextView) findViewById(R.id.edit_card_btn_delete);
        // Button labels are upper-cased at runtime, in the default locale's rules.
        btn.setText(btn.getText().toString().toUpperCase());
        btn.setOnClickListener(this);

        btn = (TextView) findViewById(R.id.edit_card_btn_submit);
        btn.setText(btn.getText().toString().toUpperCase());
        btn.setOnClickListener(this);

        monthSpinner = (Spinner) findViewById(R.id.edit_card_spinner_month);

        // Month names follow the default locale, in calendar order, which matches the
        // position-to-month mapping used in onClick.
        String[] monthNames = new DateFormatSymbols().getMonths();

        ArrayAdapter<String> monthAdaptor =
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, monthNames);
        monthAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdaptor);

        yearSpinner = (Spinner) findViewById(R.id.edit_card_spinner_year);

        List<String> yearList = new ArrayList<>();

        // The bound is exclusive, so with a current year Y the list holds Y through Y+14, fifteen
        // entries.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) + 15;
        for (int index = Calendar.getInstance().get(Calendar.YEAR);
                index < lastYear;
                index++) {
            yearList.add(String.valueOf(index));
        }

        ArrayAdapter<String> yearsAdaptor =
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, yearList);
        yearsAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearsAdaptor);

        if (creditCard != null) {

            CreditCardImageFactory.setCreditCardImage(creditCard, cardImage);

            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // A selection index is only computed for an expiry year that falls in the spinner's
            // range; otherwise the spinner stays on its first year. The upper bound stops at
            // current+14, the last entry (index 14 of 0..14).
            if (creditCard.getExpYear() >= currentYear &&
                    creditCard.getExpYear() < Calendar.getInstance().get(Calendar.YEAR) + 15) {
                // The index is the offset from the current year: an expiry of Y+3 selects index 3,
                // the fourth entry.
                yearSpinner.setSelection(
                        creditCard.getExpYear() - currentYear);
            }

            ownerName.setText(creditCard.getOwnerName());
            // Stored months run 1 to 12 and spinner positions 0 to 11, hence the minus one.
            monthSpinner.setSelection(creditCard.getExpMonth() - 1);
            cardName.setText(creditCard.getCardInfo());

            // The card's address fields are rebuilt into an AddressEntry both to compare with the
            // shipping address and to pre-fill the form.
            AddressEntry address = new AddressEntry();
            address.setAddressLine1(creditCard.getAddress());
            address.setAddressLine2(creditCard.getAddressLineTwo());
            address.setState(creditCard.getAddressState());
            address.setPostalCode(creditCard.getAddressZip());
            // A Locale with an empty language and the card's country code yields the country's
            // name in the default locale.
            String displayCountry =
                new Locale("", creditCard.getAddressCountry()).getDisplayCountry();
            // In English, show Turkey under the name Türkiye
            if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())
                    && displayCountry.equals("Turkey")) {
                displayCountry = "Türkiye";
            }
            address.setCountry(displayCountry);
            address.setLocality(creditCard.getAddressCity());

            // The signed-in customer's shipping address, which may be null.
            AddressEntry shippingAddressEntry = getUserController().customerDetailRecord.getShippingAddress();
            // The switch stays on only when the card's address equals the shipping address under
            // AddressEntry.equals; this also shows or hides the form through onCheckedChanged.
            useShippingAddressSwitch.setChecked(address.equals(shippingAddressEntry));
            // Without a shipping address there is nothing to reuse, so the switch row is hidden.
            billingShippingLayout.setVisibility(shippingAddressEntry != null ? View.VISIBLE : View.GONE);

            addressView.setAddressEntry(address);
        }
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Fixed name reported to analytics for this screen.
        return "EditCardScreen";
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While the shipping address is reused, the manual address form is hidden; turning the
        // switch off shows it for entry.
        if (isChecked) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
        }
    }
}
