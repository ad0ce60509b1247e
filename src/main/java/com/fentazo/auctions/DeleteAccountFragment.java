/*
 * Dialog that confirms deleting the account, with a password when one is required. onAttach
 * demands a host implementing AuthListener and keeps it until onDetach. onViewCreated sets up the
 * password field, hides its row when the user controller marks the password as not required, and
 * restores typed text saved under "password_confirm". A click on the delete button checks the
 * password and hands it to the listener.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentDeleteAccountBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.Utils;

public class DeleteAccountFragment extends BaseDialogFragment implements View.OnClickListener {

    public EditText passwordField;

    public AuthListener listener;

    @Override
    public String getAnalyticsScreenName() {

        return "DeleteAccountScreen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built, which is why it sits in onCreate;
        // STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The colour manager is bound at once so the layout's bindings can read branding colours
        // when it first draws.
        FragmentDeleteAccountBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_delete_account, container, false, null);
        binding.setColorManager(brandingController.getColorManager());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This cast assumes the host activity extends BaseActivity; the action bar can still be
        // null, hence the check.
        ActionBar ab = ((BaseActivity) requireActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.delete_account);
        }

        View layoutPassword = findViewById(R.id.layoutPasswordConfirmation);

        EditText etChangePassword = layoutPassword.findViewById(R.id.etChangePassword);
        etChangePassword.setTypeface(Typeface.DEFAULT);
        // The characters are masked only on screen, and getText still returns the plain text that
        // onClick sends.
        etChangePassword.setTransformationMethod(new PasswordTransformationMethod());
        passwordField = etChangePassword;

        LinearLayout llPassword = (LinearLayout) findViewById(R.id.llPassword);
        // Hiding the row leaves the field in place, so onClick still reads it and sends its text,
        // usually empty.
        llPassword.setVisibility(getUserController().passwordNotRequired ? View.GONE : View.VISIBLE);

        passwordField.setHint(R.string.enter_password);

        Button btnDeleteAccount = (Button) findViewById(R.id.btnDeleteAccount);
        btnDeleteAccount.setText(
                getString(R.string.delete_account).toUpperCase());
        btnDeleteAccount.setOnClickListener(this);

        // The key must match the one written in onSaveInstanceState, or a rotation loses the typed
        // password.
        if (savedInstanceState != null) {
            passwordField.setText(
                    savedInstanceState.getString("password_confirm"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.listener = ((AuthListener) context);

        } catch (ClassCastException e) {
            // Failing here on attach, with the host class named, shows the wiring error before any
            // click can reach a missing listener.
            throw new RuntimeException(
                    context.getClass().getSimpleName() + " must implement " + AuthListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference keeps the fragment from holding on to a host it has left.
        this.listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("password_confirm",
                passwordField.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for any click, before the id is checked.
        Utils.hideSoftKeyboard(requireActivity(), v);

        if (v.getId() == R.id.btnDeleteAccount) {
            String password = passwordField.getText().toString();

            // With an empty password and a password required, only the toast shows; with
            // passwordNotRequired set, an empty string goes to onDeleteAccount.
            if (TextUtils.isEmpty(password) && !getUserController().passwordNotRequired) {
                showToast(R.string.delete_account_password_should_not_be_empty_validation);

            } else {
                listener.onDeleteAccount(password);
            }
        }
    }
}
