/*
 * Builds the registration screen and sends the entered details to the host activity. onCreate
 * reads optional prefill values from the fragment arguments, and onCreateView then inflates a
 * data-bound layout, fills and watches the text fields, and makes the terms text clickable.
 * onViewCreated wires the optional terms checkbox. The register button and the password field's
 * done action both lead to register(), which checks the fields from top to bottom and stops at the
 * first failure with an inline error or a dialog. When every check passes, it builds a
 * UserRegistrationRequest for the AuthListener captured in onAttach.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentRegisterBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.regex.Pattern;

public class RegisterFragmentDefaultImpl
        extends RegisterFragment
        implements TextView.OnEditorActionListener
{
    /**
     * Stays null when the layout has no terms checkbox, and getCheckBoxesResult treats that as
     * accepted.
     */
    protected CheckBox checkboxTerms;
    protected CheckBox checkboxAge;
    /**
     * The host activity, which receives the finished registration request.
     */
    protected AuthListener authListener;
    private AppCompatCheckBox mMarketingOptInCheckBox;
    /**
     * These four fields hold prefill values from the arguments. They are read in onCreate and
     * applied in onCreateView, which the lifecycle always calls afterwards.
     */
    private String mPrefilledFirstName;
    private String mPrefilledLastName;
    private String mPrefilledPhoneNum;
    private String mPrefilledEmail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so a host that does not implement AuthListener fails here with a
        // ClassCastException.
        authListener = (AuthListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // When the build rules report that brand, the title goes on the fragment's toolbar with
        // the long title string; otherwise it goes on the support action bar with the short label.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            getToolbar().setTitle(R.string.activity_title_register);
        } else {
            getSupportActionBar().setTitle(R.string.register_short);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments are optional, and any key that is missing leaves its prefill field null.
        if (bundle != null) {
            mPrefilledEmail = bundle.getString(ARG_PREFILL_EMAIL);
            mPrefilledFirstName = bundle.getString(ARG_PREFILL_FIRST_NAME);
            mPrefilledLastName = bundle.getString(ARG_PREFILL_LAST_NAME);
            mPrefilledPhoneNum = bundle.getString(ARG_PREFILL_PHONENUM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ColorManager colorManager = brandingController.getColorManager();
        final IconManager iconManager = brandingController.getIconManager();

        final FragmentRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false, null);
        binding.setColorManager(colorManager);
        binding.setIconManager(iconManager);
        final View v = binding.getRoot();

        // Applies the login background color to the screen container.
        setupBackgroundColor(v);

        TextView tmp = (TextView) v.findViewById(R.id.txtFirstName);
        tmp.addTextChangedListener(new InputValidationWatcher(tmp, 1));
        // Focus starts on the first name field, which is the first one register() checks.
        tmp.requestFocus();
        if (mPrefilledFirstName != null) {
            // Setting the text happens after the watcher is added, so the prefilled value also
            // passes through it.
            tmp.setText(mPrefilledFirstName);
        }

        tmp = (TextView) v.findViewById(R.id.txtLastName);
        if (mPrefilledLastName != null) {
            tmp.setText(mPrefilledLastName);
        }

        tmp = (TextView) v.findViewById(R.id.txtPhoneNumber);
        if (mPrefilledPhoneNum != null) {
            tmp.setText(mPrefilledPhoneNum);
        }

        tmp = (TextView) v.findViewById(R.id.txtEmail);
        tmp.addTextChangedListener(new InputValidationWatcher(tmp, 1));
        if (mPrefilledEmail != null) {
            tmp.setText(mPrefilledEmail);
        }

        tmp = (TextView) v.findViewById(R.id.txtPassword);
        tmp.addTextChangedListener(new InputValidationWatcher(tmp, 1));
        // The IME action id comes from an integer resource, and onEditorAction compares against
        // that same resource, so the two must stay in sync.
        tmp.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tmp.setImeActionLabel(getString(R.string.register_short), getResources().getInteger(R.integer.action_register));
        tmp.setOnEditorActionListener(this);

        // register() reads this checkbox without a null check, so every layout used here needs the
        // cb_email_opt_in view.
        mMarketingOptInCheckBox = (AppCompatCheckBox) v.findViewById(R.id.cb_email_opt_in);

        tmp = (TextView)v.findViewById(R.id.tv_terms);
        // The terms view is not present in every layout.
        if (tmp != null) {
            initTerms(tmp);
        }

        // The click is routed to onClick, which starts register() only for this button's id.
        v.findViewById(R.id.btnRegister).setOnClickListener(this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        getActivity().setTitle(R.string.activity_title_register);

        prepareCheckboxes();
    }

    private void prepareCheckboxes()
    {
        checkboxTerms = findViewById(R.id.terms);
        // Without a terms checkbox, the terms message view is left untouched.
        if (checkboxTerms == null) { // The terms checkbox is optional in the layout.
            return;
        }

        TextView termsMessageTextView = findViewById(R.id.terms_message);
        // LinkMovementMethod lets the clickable span in the message receive taps.
        termsMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsMessageTextView.setText(getTermsMessage());
    }

    private SpannableStringBuilder getTermsMessage()
    {
        String checkboxText = getString(R.string.terms_and_conditions_checkbox);
        String termsText = getString(R.string.terms_and_conditions);

        // The message is the checkbox text, one space, then the terms text.
        String message = String.format("%s %s", checkboxText, termsText);
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);

        if (DefaultBuildRules.getInstance().isTermsAvailable()) {
            // The extra 1 skips the separating space. For example, a 7-character checkbox text
            // gives start 8, and a 5-character terms text gives end 13.
            int start = checkboxText.length() + 1;
            int end = start + termsText.length();

            // The click span and the colour span cover exactly the terms text, and both are added
            // only when the build rules report that terms are available.
            ssb.setSpan(new TermsClickableSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_light)), start, end, 0);
        }
        return ssb;
    }

    /**
     * Makes two ranges of the existing text clickable, based on string lengths. The text is taken
     * to start with the prefix, one space and then the terms string, and to end with the privacy
     * string.
     */
    public void initTerms(TextView tmp)
    {
        String str = tmp.getText().toString();
        String prefix = getString(R.string.terms_prefix_string);
        String terms = getString(R.string.terms_string);
        String privacy = getString(R.string.privacy_String);

        tmp.setMovementMethod(LinkMovementMethod.getInstance());

        if (!TextUtils.isEmpty(str)) {
            SpannableString ss = new SpannableString(str);
            Object clickableSpan = new TermsLinkSpan(this);
            // With a 10-character prefix and a 5-character terms string, the span covers
            // characters 11 to 16.
            ss.setSpan(clickableSpan, prefix.length() + 1, prefix.length() + 1 + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            clickableSpan = new PrivacyLinkSpan(this);
            // The privacy span is measured back from the end of the text.
            ss.setSpan(clickableSpan, ss.length() - privacy.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tmp.setText(ss);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnRegister) {
            register();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // This accepts the layout's custom register action as well as the standard done action.
        int resId = getResources().getInteger(R.integer.action_register);
        if (actionId == resId || actionId == EditorInfo.IME_ACTION_DONE) {
            register();
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when registration may go ahead. Otherwise it returns the string resource of the
     * message to show. A missing terms checkbox counts as accepted.
     */
    public int getCheckBoxesResult()
    {
        DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation();

        if (null != checkboxTerms && !checkboxTerms.isChecked()) {
            return R.string.registration_confirm_terms_and_services;
        }

        return 0;
    }

    public void register()
    {
        hideKeyboard();

        // The title spinner is optional. When it is present, an empty selection only moves focus
        // to it, with no error message.
        Spinner t = (Spinner) getView().findViewById(R.id.spinnerTitle);

        String selectedTitle = null;
        if (t != null) {
            selectedTitle = (String) t.getSelectedItem();
            if (TextUtils.isEmpty(selectedTitle)) {
                t.requestFocus();
                return;
            }
        }

        final EditText firstNameText = (EditText) getView().findViewById(R.id.txtFirstName);
        final EditText lastNameText = (EditText) getView().findViewById(R.id.txtLastName);
        // Of these fields, only the phone field is checked for null below. The other four must
        // exist in the layout.
        final EditText phoneText = (EditText) getView().findViewById(R.id.txtPhoneNumber);
        final EditText emailText = (EditText) getView().findViewById(R.id.txtEmail);
        final EditText passText = (EditText) getView().findViewById(R.id.txtPassword);

        String firstName = firstNameText.getText().toString();
        if (TextUtils.isEmpty(firstName)) {
            firstNameText.setError(getString(R.string.registration_validate_name_error));
            firstNameText.requestFocus();
            return;
        }

        String lastName = lastNameText.getText().toString();
        if (TextUtils.isEmpty(lastName)) {
            lastNameText.setError(getString(R.string.registration_validate_name_error));
            lastNameText.requestFocus();
            return;
        }

        String phoneNum;

        // The phone field is optional in the layout; an empty value is sent as null.
        if (phoneText == null) {
            phoneNum = null;
        } else {
            phoneNum = phoneText.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = null;
            }
        }

        Pattern pEmail = Patterns.EMAIL_ADDRESS;
        String email = emailText.getText().toString();
        // The whole string must match the platform email pattern, not just contain an address.
        if (TextUtils.isEmpty(email) || !pEmail.matcher(email).matches()) {
            emailText.setError(getString(R.string.registration_validate_email_error));
            emailText.requestFocus();
            return;
        }
        String password = passText.getText().toString();
        // A password is rejected only when it is shorter than 6 characters and the build rules
        // enable the length check. A 4-character password therefore passes whenever validation is
        // off.
        if (!(password.length() >= 6 || !DefaultBuildRules.getInstance().isValidatingPasswordLength())) {
            passText.setError(getString(R.string.registration_validate_password_error));
            passText.requestFocus();
            return;
        }

        // The checkbox check runs last, so field errors take priority over the terms dialog.
        final int checkboxesResult = getCheckBoxesResult();
        if (checkboxesResult != 0) {
            showCheckboxesDialog(checkboxesResult);
            return;
        }

        hideKeyboard();
        // The marketing opt-in is sent as TRUE when checked and null otherwise, never FALSE.
        doRegistration(
                selectedTitle,
                firstName,
                lastName,
                phoneNum,
                email,
                password,
                mMarketingOptInCheckBox.isChecked() ? Boolean.TRUE : null);
    }

    public void showCheckboxesDialog(@StringRes int msgId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_title_unknown)
                .setMessage(msgId)
                .setNeutralButton(R.string.btnOK, null)
                .show();
    }

    private void doRegistration(String title, String firstName, String familyName, String phone,
                                String email, String password, Boolean optInMarketing) {
        UserRegistrationRequest details = new UserRegistrationRequest();
        // An empty or missing title leaves the request's title at its default.
        if (!TextUtils.isEmpty(title)) {
            details.title = title;
        }
        details.given_name = firstName;
        details.family_name = familyName;
        details.password = password;
        details.email_address = email;
        details.phone_number = phone;
        details.opt_in_marketing = optInMarketing;

        authListener.submitRegistration(details);
    }

    private void setupBackgroundColor(View v) {
        final LinearLayout root = (LinearLayout)v.findViewById(R.id.screenContainer);
        // The colour manager comes from a static helper rather than brandingController, and
        // nothing is painted if it or the container is absent.
        final ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();

        if (colorManager != null && root != null) {
            root.setBackgroundColor(colorManager.getLoginBackgroundColor());
        }
    }
}
