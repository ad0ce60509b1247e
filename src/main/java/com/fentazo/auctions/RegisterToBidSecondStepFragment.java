/*
 * Drives the second step of bidder registration: it builds the form from build rules and the
 * signed-in customer's record, lists the saved cards as selectable rows, and checks the form
 * before handing the choices to the host activity. onViewCreated must run before onResume, because
 * refreshCreditCards writes into the card container found there. The selected card row carries its
 * CreditCardEntry as its view tag, and submit reads that tag back. EventBus registration in
 * onResume and release in onDestroy let a profile refresh rebuild the card list while the fragment
 * lives.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentRegisterToBidSecondStepBinding;
import com.fentazo.auctions.databinding.LayoutCreditCardItemBinding;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CreditCardImageFactory;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of bidder registration: the user picks a card, payment method, spending limit option
 * and pickup location, then submits to the hosting activity. The host must implement
 * BidderRegistrationCallbacks, and submit casts it to BidderRegistrationActivity.
 */
public class RegisterToBidSecondStepFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Argument keys read in onCreate, each prefixed with the class's simple name.
     */
    public static final String KEY_SHIPPING_ADDRESS = RegisterToBidSecondStepFragment.class.getSimpleName() + ".key_shipping_address";
    public static final String KEY_UPDATE_CUSTOMER_REQUEST = RegisterToBidSecondStepFragment.class.getSimpleName() + ".upadate_customer_request";
    public static final String KEY_AUCTION_SUMMARY_ENTRY = RegisterToBidSecondStepFragment.class.getSimpleName() + ".auction_summary_entry";
    public static final String KEY_SHIPPING_METHOD = RegisterToBidSecondStepFragment.class.getSimpleName() + ".key_shipping_method";

    public TextView spendingLimitNote;
    public TextView spendingLimitStaticNote;

    public CheckBox termsCheckBox;
    public CheckBox ageCheckBox;

    /**
     * May be null; adding a card then needs the pickup feature and a shipping method, or the user
     * is told an address is required.
     */
    public AddressEntry shippingAddress;

    public BidderRegistrationCallbacks registrationListener;

    public LinearLayout creditCardContainer;

    public AuctionSummaryEntry auctionSummaryEntry;

    /**
     * Starts as an empty SpendingRange, so submit always passes a non-null range even if none was
     * picked.
     */
    public SpendingRange spendingRange = new SpendingRange();
    public UpdateCustomerRequest customerRequest;
    /**
     * Argument reading in onCreate can replace this "" with null when arguments exist but lack the
     * key, so readers use TextUtils.isEmpty, which treats both the same.
     */
    public String shippingMethod = "";
    public TextView pickRangeText;
    public RadioButton radioOption1;
    public RadioButton radioOption2;
    public TextView option2Description;
    public RadioGroup paymentRadioGroup;
    public TextView option2MoreInfo;
    /**
     * Points at the current card row, or is null when no row is selected; its tag is the
     * CreditCardEntry sent on submit.
     */
    public View selectedCardView; // Track which card is checked
    public TextView identificationReferencesDesc;
    public TextView spendingLimitText;
    public LinearLayout pickRangeLayout;
    public TextView biddingLimitLabel;
    /**
     * Registered as a field initializer because androidx needs result launchers registered before
     * the fragment is created; the handler takes the code 5 and this fragment.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(5, this)
    );
    public Spinner paymentMethodSpinner;
    /**
     * Read once when the fragment is built; onViewCreated uses this copy for visibility, while
     * onClick asks DefaultBuildRules again.
     */
    public final boolean spendingLimitAllowed = DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer();
    public final ArrayList<String> pickupLocationOptions = DefaultBuildRules.getInstance().getPickupLocationOptions();
    /**
     * Computed from the list as it comes from the build rules, before onViewCreated adds the
     * prompt entry at index 0.
     */
    public final boolean hasPickupLocationOptions = pickupLocationOptions != null && !pickupLocationOptions.isEmpty();
    public Spinner pickupLocationSpinner;
    /**
     * Defaults to false and is set in onViewCreated from the customer record; many visibility and
     * text choices below depend on it.
     */
    public boolean autoApproveAuctions;
    /**
     * Null while the spinner shows its prompt at position 0; otherwise the chosen entry's text.
     */
    public String pickupLocation;
    public IdentificationReferencesView identificationReferencesView;

    @Override
    public final String getAnalyticsScreenName() {
        return "Register to bid second step";
    }

    /**
     * Returns the text with the client phone number made clickable, when one is configured, and
     * its first five characters bolded when auctions are auto-approved.
     */
    public final SpannableStringBuilder linkifyPhoneNumber(String originalText) {
        SpannableStringBuilder phoneNumberClickableText = new SpannableStringBuilder(originalText);
        String phoneNumber = "";

        final boolean hasClientPhoneNumber = !TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber());

        if (hasClientPhoneNumber) {
            // hasClientPhoneNumber already guarantees a non-empty value here, so the "" fallback
            // is not taken.
            phoneNumber = !TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber()) ? DefaultBuildRules.getInstance().getClientPhoneNumber() : "";

            final ClickHereSpan clickHereSpan = new ClickHereSpan(1, this);
            // The span covers the first occurrence of the number in the text, from its index to
            // index plus its length.
            phoneNumberClickableText.setSpan(clickHereSpan, originalText.indexOf(phoneNumber), originalText.indexOf(phoneNumber) + phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (autoApproveAuctions) {
            // Bold covers characters 0 to 5, inclusive at both ends, independent of the phone
            // number span.
            phoneNumberClickableText.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return phoneNumberClickableText;
    }

    /**
     * Binds the host as the callbacks target and fails fast with a named message if the host does
     * not implement BidderRegistrationCallbacks.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            registrationListener = (BidderRegistrationCallbacks) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement " + BidderRegistrationCallbacks.class.getSimpleName());
        }
    }

    /**
     * No action; checkbox and radio states are read directly when the register button is pressed.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Handles the add-card button, the register button and the spending range label; all three are
     * wired to this fragment in onViewCreated.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.registration_add_new_card:
                // With the pickup feature on and a shipping method chosen, the card screen opens
                // even without a shipping address.
                if (DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup() && !TextUtils.isEmpty(shippingMethod)) {
                    UpdateCustomerRequest customerRequest = this.customerRequest;
                    addFragment(CreditCardRegistrationFragment.newInstance(this.shippingAddress, customerRequest, shippingMethod), true);
                } else if (shippingAddress != null) {
                    UpdateCustomerRequest customerRequest = this.customerRequest;
                    addFragment(CreditCardRegistrationFragment.newInstance(this.shippingAddress, customerRequest, shippingMethod), true);
                } else {
                    CroutonWrapper.showAlert(getActivity(), getResources().getString(R.string.credit_card_registration_address_required));
                }
                break;
            case R.id.registration_btn_register:
                // The checkbox rule passes when both checkboxes are absent, when terms is checked
                // and age is not required, or when terms and age are both checked and age is
                // required.
                final boolean isAgeConfirmationRequired = DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation();
                boolean checkboxesInfoMeetsRequirements = (termsCheckBox == null && ageCheckBox == null);
                checkboxesInfoMeetsRequirements = checkboxesInfoMeetsRequirements || (termsCheckBox.isChecked() && !isAgeConfirmationRequired);
                checkboxesInfoMeetsRequirements = checkboxesInfoMeetsRequirements || (termsCheckBox.isChecked() && isAgeConfirmationRequired && ageCheckBox.isChecked());
                if (checkboxesInfoMeetsRequirements) {
                    // Identification references, when used, must validate before anything else;
                    // their data is written into customerRequest as JSON, so the request sent on
                    // submit carries it.
                    if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()) {
                        if (!identificationReferencesView.validate()) return;
                        customerRequest.custom_fields = identificationReferencesView.getDataAsJson();
                    }
                    CreditCardEntry creditCardEntry = null;
                    if (selectedCardView != null) {
                        creditCardEntry = (CreditCardEntry) selectedCardView.getTag();
                    }
                    // Checks run in order and stop at the first failure: a card when adding cards
                    // is enabled, then a spending range, then a pickup location.
                    if (creditCardEntry == null && DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
                        showToast(getString(R.string.credit_card_not_selected));
                    } else if (!autoApproveAuctions && DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer() && pickRangeText.getText().toString().equals(getString(R.string.pick_range)) && radioOption1.isChecked()) {
                        showToast(getString(R.string.err_spending_limit_range_not_selected));
                    } else if (hasPickupLocationOptions && (TextUtils.isEmpty(pickupLocation) || pickupLocation.equals(getString(R.string.txt_enter_pickup_location)))) {
                        showToast(getString(R.string.err_select_pickup_location));
                    } else {
                        String paymentMethod = "";
                        // Maps spinner position to the payment method code sent to the server, so
                        // the order of R.array.payment_methods must match: 0 card, 1 wire, 2
                        // cheque. Any other position leaves the code empty.
                        switch (paymentMethodSpinner.getSelectedItemPosition()) {
                            case 0:
                                paymentMethod = "credit_card";
                                break;
                            case 1:
                                paymentMethod = "wire_transfer";
                                break;
                            case 2:
                                paymentMethod = "cheque";
                                break;
                        }
                        ((BidderRegistrationActivity) registrationListener).submitRegistration(creditCardEntry, null, paymentMethod, customerRequest, pickupLocation, spendingRange);
                    }
                } else {
                    showToast(getString(R.string.fill_all_fields));
                }
                break;
            case R.id.txtPickRange:
                // Opens the range picker with the auction summary; the result returns through
                // activityResultLauncher's handler.
                Intent in = new Intent(getActivity(), SelectSpendingLimitRangeActivity.class);
                in.putExtra("auction_entry", auctionSummaryEntry);
                activityResultLauncher.launch(in);
                break;

        }
    }

    /**
     * Reads the four arguments; without an arguments bundle all stay at their field defaults.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get our arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            shippingAddress = (AddressEntry) arguments.get(KEY_SHIPPING_ADDRESS);
            customerRequest = (UpdateCustomerRequest) arguments.get(KEY_UPDATE_CUSTOMER_REQUEST);
            auctionSummaryEntry = (AuctionSummaryEntry) arguments.get(KEY_AUCTION_SUMMARY_ENTRY);
            shippingMethod = arguments.getString(KEY_SHIPPING_METHOD, null);
        }

    }

    /**
     * Inflates the data-bound layout with the brand's colour manager so bound views take brand
     * colours.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();

        FragmentRegisterToBidSecondStepBinding fragmentRegisterToBidSecondStepBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_register_to_bid_second_step,
                container,
                false,
                null
        );

        fragmentRegisterToBidSecondStepBinding.setColorManager(colorManager);

        final FragmentActivity fragmentActivity = getActivity();
        // Clears the host's submitInProgress flag each time the view is built, so a registration
        // can be submitted again from this screen.
        if (fragmentActivity != null && fragmentActivity instanceof BidderRegistrationActivity) {
            ((BidderRegistrationActivity) fragmentActivity).submitInProgress = false;
        }
        return fragmentRegisterToBidSecondStepBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onResume; the subscription stays active while paused and
        // ends only here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tracks the pickup location choice; other spinners routed here, such as none, are ignored by
     * the id check.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerPickupLocation) {
            // Position 0 is the prompt inserted in onViewCreated, so it maps to null and submit
            // rejects it.
            pickupLocation = (position != 0) ? pickupLocationSpinner.getSelectedItem().toString() : null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }

    /**
     * Registers for profile refresh events and rebuilds the card list on each resume, so cards
     * added on another screen appear when the user returns.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // onResume runs many times, and the check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshCreditCards();

    }

    /**
     * Finds and wires all views and sets their visibility and text from the build rules and the
     * customer record.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        UserController userController = getUserController();

        if (userController != null) {

            CustomerDetailRecord detailRecord = userController.customerDetailRecord;

            // Without a user controller or detail record, auto-approval stays false and the full
            // spending limit options may show.
            autoApproveAuctions = detailRecord != null ? detailRecord.getAutoApproveAuctionRegistrations() : false;
        }
        creditCardContainer = (LinearLayout) findViewById(R.id.registration_user_credit_card);
        paymentMethodSpinner = (Spinner) findViewById(R.id.registrationPrefPaymentMethod);

        // The pickup location section is set up only when the brand check in DefaultBuildRules is
        // false; otherwise pickupLocationSpinner stays null.
        if (!DefaultBuildRules.getInstance().isBonhamsBrand()) {
            pickupLocationSpinner = (Spinner) findViewById(R.id.spinnerPickupLocation);
            pickupLocationSpinner.setOnItemSelectedListener(this);
            final LinearLayout linearLocationPickup = (LinearLayout) findViewById(R.id.linearLocationPickup);
            if (hasPickupLocationOptions) {
                String titlePickupLocation = getString(R.string.txt_enter_pickup_location);
                ArrayList<String> options = pickupLocationOptions;
                // The prompt is inserted into the same list the field holds, so when the view is
                // rebuilt for this fragment the check keeps it to a single entry at index 0.
                if (!options.contains(titlePickupLocation)) {
                    options.add(0, getString(R.string.txt_enter_pickup_location));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, options);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pickupLocationSpinner.setAdapter(adapter);
            }
            // The section is hidden when the build rules give no options, leaving pickupLocation
            // null; the submit check is skipped then because hasPickupLocationOptions is false.
            linearLocationPickup.setVisibility(hasPickupLocationOptions ? View.VISIBLE : View.GONE);
        }
        biddingLimitLabel = (TextView) findViewById(R.id.lblBiddingLimit);
        spendingLimitText = (TextView) findViewById(R.id.lblSpendingLimitText);
        spendingLimitNote = (TextView) findViewById(R.id.lblSpendingLimitNote);
        pickRangeLayout = (LinearLayout) findViewById(R.id.linearPickRange);
        pickRangeText = (TextView) findViewById(R.id.txtPickRange);
        pickRangeText.setOnClickListener(this);
        spendingLimitStaticNote = (TextView) findViewById(R.id.lblSpendingLimitStaticNote);
        // Legacy HTML mode turns the string's markup into styled text.
        spendingLimitStaticNote.setText(Html.fromHtml(getString(R.string.lab_credit_card_authorized), Html.FROM_HTML_MODE_LEGACY));

        if(!autoApproveAuctions){
            // Dark text is applied only for non-auto-approved customers; the auto-approved path
            // replaces this note's text further down.
            spendingLimitStaticNote.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark));
        }
        paymentRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Radio group changes go to ShippingOptionsCheckListener; the two options are looked up
        // inside the group.
        paymentRadioGroup.setOnCheckedChangeListener(new ShippingOptionsCheckListener(this));
        radioOption1 = (RadioButton) paymentRadioGroup.findViewById(R.id.radioOption1);
        radioOption2 = (RadioButton) paymentRadioGroup.findViewById(R.id.radioOption2);
        option2Description = (TextView) findViewById(R.id.txtOption2Desc);
        option2MoreInfo = (TextView) findViewById(R.id.txtOption2MoreInfo);

        if (!DefaultBuildRules.getInstance().isPreferredPaymentMethodEnabled()) {
            findViewById(R.id.layoutPrefPaymentMethod).setVisibility(View.GONE);
        }

        if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
            findViewById(R.id.layoutAddCard).setVisibility(View.GONE);
        }

        if (DefaultBuildRules.getInstance().isCreditCardDisclaimerVisible()) {
            findViewById(R.id.lblCreditCardDisclaimer).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.registration_add_new_card).setOnClickListener(this);
        findViewById(R.id.registration_btn_register).setOnClickListener(this);

        //Show or hide views based on the configuration
        biddingLimitLabel.setVisibility(spendingLimitAllowed ? View.VISIBLE : View.GONE);
        spendingLimitText.setVisibility(spendingLimitAllowed ? View.VISIBLE : View.GONE);
        // This local shadows the field, so the field is reached as this.spendingLimitText below.
        // Auto-approval wins over the configurable limit text, and with neither the text is empty.
        CharSequence spendingLimitText = "";
        if (autoApproveAuctions) {
            spendingLimitText = Html.fromHtml(getString(R.string.spending_limit_text_for_pre_authorize), Html.FROM_HTML_MODE_LEGACY);
        } else if (spendingLimitAllowed) {
            spendingLimitText = Html.fromHtml(getString(R.string.spending_limit_text), Html.FROM_HTML_MODE_LEGACY);
        }
        this.spendingLimitText.setText(spendingLimitText);
        spendingLimitNote.setVisibility(spendingLimitAllowed ? View.VISIBLE : View.GONE);
        spendingLimitNote.setText(Html.fromHtml(getString(R.string.lab_credit_card_not_authorized), Html.FROM_HTML_MODE_LEGACY));
        spendingLimitStaticNote.setVisibility(spendingLimitAllowed ? View.VISIBLE : View.GONE);
        // The range picker, both radio options and the option 2 texts show only when customers may
        // set a limit and are not auto-approved.
        pickRangeLayout.setVisibility(spendingLimitAllowed && !autoApproveAuctions ? View.VISIBLE : View.GONE);
        option2Description.setVisibility(spendingLimitAllowed && !autoApproveAuctions ? View.VISIBLE : View.GONE);
        option2Description.setText(Html.fromHtml(getString(R.string.lab_desc_option_2), Html.FROM_HTML_MODE_LEGACY));
        radioOption1.setVisibility(spendingLimitAllowed && !autoApproveAuctions ? View.VISIBLE : View.GONE);
        radioOption2.setVisibility(spendingLimitAllowed && !autoApproveAuctions ? View.VISIBLE : View.GONE);
        option2MoreInfo.setVisibility(spendingLimitAllowed && !autoApproveAuctions ? View.VISIBLE : View.GONE);

        final boolean hasClientPhoneNumber = !TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber());
        // Missing email or phone values become "", so the format strings below always get non-null
        // arguments.
        final String clientEmail = !TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientEmail()) ? DefaultBuildRules.getInstance().getClientEmail() : "";
        final String phoneNumber = !TextUtils.isEmpty(DefaultBuildRules.getInstance().getClientPhoneNumber()) ? DefaultBuildRules.getInstance().getClientPhoneNumber() : "";
        // LinkMovementMethod is needed for the clickable phone span to react to taps.
        option2MoreInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // Picks the format with or without a phone number, and linkifyPhoneNumber adds the span
        // only when a number exists.
        option2MoreInfo.setText(hasClientPhoneNumber ? linkifyPhoneNumber(getString(R.string.lab_option_2_more_info, clientEmail, phoneNumber))
                : linkifyPhoneNumber(getString(R.string.lab_option_2_more_info_without_number, clientEmail)));

        // For auto-approved customers the static note text is replaced and the not-authorized note
        // is hidden, whatever spendingLimitAllowed set above.
        if (autoApproveAuctions) {
            //Remove the note.
            if (hasClientPhoneNumber) {
                spendingLimitStaticNote.setMovementMethod(LinkMovementMethod.getInstance());
                spendingLimitStaticNote.setText(linkifyPhoneNumber(getString(R.string.spending_limit_text_for_pre_authorize_note, phoneNumber, clientEmail)));
            } else {
                spendingLimitStaticNote.setText(linkifyPhoneNumber(getString(R.string.spending_limit_text_for_pre_authorize_note_without_number, clientEmail)));
            }
            spendingLimitNote.setVisibility(View.GONE);
        }
        identificationReferencesView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);

        // The identification section starts in edit mode and is filled from the customer's custom
        // fields, which submit later validates and sends.
        if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()) {
            identificationReferencesDesc = (TextView) findViewById(R.id.identificationReferencesDesc);
            identificationReferencesDesc.setMovementMethod(LinkMovementMethod.getInstance());
            identificationReferencesDesc.setText(Html.fromHtml(getString(R.string.identification_bidder_reg)));
            identificationReferencesDesc.setVisibility(View.VISIBLE);
            identificationReferencesView.setVisibility(View.VISIBLE);
            identificationReferencesView.setEditMode(true);
            if (userController != null) {
                CustomerDetailRecord detailRecord = userController.customerDetailRecord;
                // The detail record may still be null while the controller exists, so nothing is
                // loaded in that case.
                if (detailRecord != null) {
                    identificationReferencesView.loadJson(detailRecord.getCustomFields());
                }
            }
        }

        // Payment method entries come from R.array.payment_methods; their order sets the position
        // mapping in onClick.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.payment_methods, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentMethodSpinner.setAdapter(adapter);

        ageCheckBox = (CheckBox) findViewById(R.id.registration_checkbox_age);
        Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();
        // The minimum age comes from the remote configurations when present, else from the bundled
        // string resource.
        final String minAge = configurations != null ? configurations.getAuctionRegistrationMinAge() : getResources().getString(R.string.min_age_requirement);
        String ageCheckboxString = getResources().getString(R.string.age_checkbox, minAge);
        ageCheckBox.setText(ageCheckboxString);

        termsCheckBox = (CheckBox) findViewById(R.id.registration_checkbox_terms);

        TextView termsMessageView = (TextView) findViewById(R.id.registration_terms_message);
        termsMessageView.setMovementMethod(LinkMovementMethod.getInstance());

        // The terms link is built only when the host is BidderRegistrationActivity, and the span
        // is given that activity.
        if (getBaseActivity() instanceof BidderRegistrationActivity) {
            BidderRegistrationActivity activity = (BidderRegistrationActivity) getBaseActivity();
            String termsCheckboxLabel = activity.getString(R.string.terms_and_conditions_checkbox);
            String termsLinkSpan = activity.getString(R.string.terms_and_conditions);
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s %s", termsCheckboxLabel, termsLinkSpan));
            if (DefaultBuildRules.getInstance().isTermsAvailable()) {
                ClickHereSpan clickableSpan = new ClickHereSpan(3, activity);
                // The label and link text are joined by one space, so the link starts one past the
                // label; for an 8-character label and a 20-character link the span covers 9 to 29.
                int start = termsCheckboxLabel.length() + 1;
                int end = start + termsLinkSpan.length();
                builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            termsMessageView.setText(builder);
        }

        // The age checkbox stays in the layout but is hidden when age confirmation is not
        // required, matching the submit rule that then ignores it.
        if (ageCheckBox != null && termsCheckBox != null && !DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation()) {
            ageCheckBox.setVisibility(View.GONE);
        }

        String bidderRegistrationCustomTextBlock = DefaultBuildRules.getInstance().getRegistrationCreditCardCustomTextBlock();

        // The custom text block shows only when it is set and the layout has the view, with its
        // HTML links made live by Utils.
        if (!TextUtils.isEmpty(bidderRegistrationCustomTextBlock)) {
            TextView textView = (TextView) findViewById(R.id.tvCustomText);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                Utils.setTextViewHTMLLinks(requireActivity(), textView, bidderRegistrationCustomTextBlock);
            }
        }
    }

    /**
     * Rebuilds every card row from the customer record, keeping the previous selection where
     * possible; needs creditCardContainer, so it runs only after onViewCreated.
     */
    public final void refreshCreditCards() {
        creditCardContainer.removeAllViews();

        CreditCardEntry selectedEntry = null;

        // The selected entry is taken from the old row's tag before the rows are removed, and
        // selectedCardView is reset so only a rebuilt row can become selected.
        if (selectedCardView != null) {
            selectedEntry = (CreditCardEntry) selectedCardView.getTag();
        }
        selectedCardView = null;

        UserController userController = getUserController();

        if (userController != null) {

            CustomerDetailRecord record = userController.customerDetailRecord;

            List<CreditCardEntry> entries = null;

            if (record != null) {
                entries = record.getCreditCards();
            }

            // With no record or no card list the container stays empty and the divider keeps its
            // previous visibility.
            if (entries != null) {
                //Show the divider to separate cards and add a card button
                View addCardDivider = findViewById(R.id.registration_add_new_card_divider);
                addCardDivider.setVisibility(View.VISIBLE);

                for (int index = 0; index < entries.size(); index++) {

                    CreditCardEntry creditCardEntry = entries.get(index);

                    // A card that no longer exists leaves no row selected, and selectedCardView
                    // stays null.
                    boolean selectedCard = (selectedEntry != null && selectedEntry.equals(creditCardEntry)) || (selectedEntry == null && index == 0);

                    ColorManager colorManager = brandingController.getColorManager();
                    final LayoutCreditCardItemBinding layoutCreditCardItemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()),
                            R.layout.layout_credit_card_item,
                            creditCardContainer,
                            false,
                            null
                    );
                    layoutCreditCardItemBinding.setColorManager(colorManager);
                    View creditCardView = layoutCreditCardItemBinding.getRoot();

                    RadioButton selectedButton = (RadioButton) creditCardView.findViewById(R.id.card_selected);
                    TextView cardTitle = (TextView) creditCardView.findViewById(R.id.card_title);
                    ImageView cardImage = (ImageView) creditCardView.findViewById(R.id.card_image);

                    // Set up the display
                    if (creditCardEntry != null && creditCardEntry.getCardInfo() != null) {
                        cardTitle.setText(creditCardEntry.getCardInfo());

                        CreditCardImageFactory.setCreditCardImage(creditCardEntry, cardImage);
                    }
                    // The tag links the row to its entry; submit and the next refresh read the
                    // selection from it.
                    creditCardView.setTag(creditCardEntry);

                    if (selectedCard) {
                        selectedCardView = creditCardView;
                        selectedButton.setChecked(true);
                    }
                    // CardSelectListener gets the button and the row; edit taps get the row's
                    // entry.
                    selectedButton.setOnClickListener(new CardSelectListener(this, selectedButton, creditCardView));
                    View editImage = creditCardView.findViewById(R.id.card_edit);

                    editImage.setOnClickListener(new CreditCardEditListener(0, this, creditCardEntry));

                    creditCardContainer.addView(creditCardView);
                }
            }
        }
    }

    /**
     * Named for greenrobot EventBus's main-thread delivery, so the rebuild touches views on the UI
     * thread after each profile refresh.
     */
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        refreshCreditCards();
    }
}
