/*
 * Dialog that collects the current, new and confirmation passwords, validates them locally and
 * hands valid input to the host's AuthListener.changePassword. Each field is found by the same id
 * inside its own container view. When isFeatureAuth0Login is true, the current-password field and
 * its icon are hidden and the checks that need the old password are skipped. Field text is saved
 * in onSaveInstanceState and put back in onViewCreated, so entered values survive a recreation.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentChangePasswordBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;

public class ChangePasswordDialogFragment extends BaseDialogFragment implements
		View.OnClickListener {

    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;

	public AuthListener callbacks;

	public CustomerDetailRecord customerDetail;

	/**
	 * Finds the etChangePassword view inside the container rootViewId, so every container must
	 * include one; sets the default typeface and masks the characters with a password
	 * transformation.
	 */
	public final EditText createPasswordField(int rootViewId) {
		EditText editText = (EditText) findViewById(rootViewId).findViewById(
				R.id.etChangePassword);
		editText.setTypeface(Typeface.DEFAULT);
		editText.setTransformationMethod(new PasswordTransformationMethod());
		return editText;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A host without AuthListener fails right away with a message naming its class.
		try {
			callbacks = (AuthListener) activity;
		} catch (ClassCastException e) {
			throw new RuntimeException(activity.getClass().getSimpleName()
					+ " must implement "
					+ AuthListener.class.getSimpleName());
		}
	}

	@Override
	public void onClick(View v) {
		Utils.hideSoftKeyboard(getActivity(), v);
		switch (v.getId()) {
		case R.id.change_password_btn:
			String oldPassword = oldPasswordField.getText().toString();
			String newPassword = newPasswordField.getText().toString();
			String confirmNewPassword = confirmPasswordField.getText()
					.toString();
			// Checks run in order and stop at the first failure, so only one toast appears; e.g.
			// new "abc" with confirm "abd" fails on length (3 < 6) before the mismatch check is
			// reached.
			int minLength = 6;
			int passwordLength = newPassword.length();
			boolean passwordValid = true;
			// With isFeatureAuth0Login on, the old field is hidden, so an empty old password is
			// accepted.
			if (TextUtils.isEmpty(oldPassword) && !DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
				showToast(getString(R.string.change_password_field_not_filled_msg));
				passwordValid = false;
			} else if (TextUtils.isEmpty(newPassword)) {
				showToast(getString(R.string.change_password_field_not_filled_msg));
				passwordValid = false;
			} else if (TextUtils.isEmpty(confirmNewPassword)) {
				showToast(getString(R.string.change_password_field_not_filled_msg));
				passwordValid = false;
			} else if (passwordLength < minLength) {
				showToast(getString(R.string.change_password_small_password_msg, 
                        minLength));
				passwordValid = false;
			} else if (oldPassword.equals(newPassword) && !DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
				showToast(R.string.change_password_old_pwd_and_new_pwd_the_same);
				passwordValid = false;
			} else if (!newPassword.equals(confirmNewPassword)) {
				showToast(R.string.change_password_pwd_and_confirm_pwd_not_match);
				passwordValid = false;
			}
			
			if (passwordValid) {
				// Reached only when every check passed, so newPassword and confirmNewPassword are
				// equal here.
				callbacks.changePassword(oldPassword, newPassword, confirmNewPassword);
			}

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No dialog title; onViewCreated sets the activity's action bar title instead.
		setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FragmentChangePasswordBinding binding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_change_password, container, false, null
		);
		// The branding colour manager feeds the bindings declared in the layout.
		binding.setColorManager(brandingController.getColorManager());
		return binding.getRoot();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the host reference so the detached activity is not called.
		callbacks = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onViewCreated.
		outState.putString("old_password", oldPasswordField.getText().toString());
		outState.putString("new_password", newPasswordField.getText().toString());
		outState.putString("new_password_confirm", confirmPasswordField.getText().toString());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The host must be a BaseActivity with a support action bar, or the cast or the title call
		// fails.
		BaseActivity helper = (BaseActivity) getActivity();
		helper.getSupportActionBar().setTitle(R.string.change_password);
		UserController userController = getUserController();
		// customerDetail stays null when there is no user controller.
		if (userController != null) {
			customerDetail = userController.customerDetailRecord;
		}

		oldPasswordField = createPasswordField( R.id.change_password_old);
		newPasswordField = createPasswordField(R.id.change_password_new);
		confirmPasswordField = createPasswordField( R.id.change_password_confirm_new);

        // The icon is looked up only inside the old-password container and may be absent, hence
        // the null check further down.
        ImageView showPwIcon = (ImageView) findViewById(R.id.change_password_old).findViewById(R.id.change_password_field_icon);

 		oldPasswordField.setHint(R.string.change_password_current);
		newPasswordField.setHint(R.string.change_password_new);
		confirmPasswordField.setHint(R.string.change_password_confirm_new);

		TextView changeButton = (TextView) findViewById(R.id.change_password_btn);
		changeButton.setText(getString(R.string.change_password).toUpperCase());
		changeButton.setOnClickListener(this);

        // Restores typed text after recreation; on first creation the fields start empty.
        if (savedInstanceState != null) {
            oldPasswordField.setText(savedInstanceState.getString("old_password"));
            newPasswordField.setText(savedInstanceState.getString("new_password"));
            confirmPasswordField.setText(savedInstanceState.getString("new_password_confirm"));
        }

		oldPasswordField.setVisibility(
				DefaultBuildRules.getInstance().isFeatureAuth0Login() ? View.GONE : View.VISIBLE
		);

        if(showPwIcon!=null)
            showPwIcon.setVisibility(
                    DefaultBuildRules.getInstance().isFeatureAuth0Login() ? View.GONE : View.VISIBLE
            );
	}

    @Override
    public String getAnalyticsScreenName() {
        return "ChangePasswordScreen";
    }
}
