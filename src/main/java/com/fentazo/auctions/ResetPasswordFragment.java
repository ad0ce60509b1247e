/*
 * Shows a single email field and a submit button for requesting a password reset. onAttach
 * captures the host activity as an AuthListener, and onDetach clears it. A tap on the submit
 * button checks the email format and either passes the address to
 * AuthListener.requestPasswordReset or shows a toast. Each onResume focuses the email field and
 * raises the keyboard.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

public class ResetPasswordFragment extends BaseFragment
        implements View.OnClickListener

{
    public static final String SCREEN_NAME = "ResetPasswordScreen";

    /**
     * Rejects null or empty input before matching, so the whole text must fit the platform email
     * pattern.
     */
    public static boolean isValidEmail(CharSequence target)
    {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private AuthListener mAuthListener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try {
            mAuthListener = (AuthListener) context;
        }
        catch (final ClassCastException e) {
            // The cast failure is rethrown with a message naming the activity class and the
            // interface it lacks.
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement " + AuthListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        getToolbar().setTitle(R.string.reset_password);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clearing the listener drops the reference to the activity once the fragment is detached.
        mAuthListener = null;
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return SCREEN_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.fragment_reset_password, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        final View btnSubmit = findViewById(R.id.reset_password_btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showKeyboard();
    }

    @Override
    public void onClick(View view)
    {
        // Hide the keyboard
        hideKeyboard();

        if (view.getId() == R.id.reset_password_btn_submit) {
            final EditText emailEdit = findViewById(R.id.reset_password_email);
            final String email = emailEdit.getText().toString();

            if (isValidEmail(email)) {
                mAuthListener.requestPasswordReset(email);
            } else {
                // An invalid address gets a toast instead of an inline field error, and nothing is
                // sent.
                showToast(R.string.reset_password_invalid);
            }
        }
    }

    /**
     * Sets focus to the email and shows keyboard.
     */
    @Override
    public void showKeyboard()
    {
        final EditText editText = findViewById(R.id.reset_password_email);

        // The parent's keyboard display runs first, and focus then moves to the email field.
        super.showKeyboard();
        editText.requestFocus();
    }
}
