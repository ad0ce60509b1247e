/*
 * Shows the email-and-password sign-in screen and routes its buttons according to
 * DefaultBuildRules and branding settings. onCreateView inflates one of two data-bound layouts and
 * applies the configured email hint; onViewCreated then wires the buttons, background colour,
 * forgot-password link and the password field's keyboard action. Credentials go to the host
 * activity, which must implement AuthListener. Registration and password reset either open a
 * configured web page in WebViewActivity or replace this fragment with an in-app screen. The host
 * reference is held only between onAttach and onDetach.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentSigninBinding;
import com.fentazo.auctions.databinding.FragmentSigninV2Binding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;

public class SignInFragmentDefaultImpl extends SignInFragment {

  public static final String SCREEN_NAME = "LoginViaEmailScreen";

  private EditText textEmail;

  private EditText textPassword;

  private AuthListener mAuthCallback;

  /**
   * Acts only when a login title is configured: the literal title Email maps to the localized hint
   * resource, any other title is used as given, and without a title the layout's own hint stays.
   */
  private void checkEmailHint() {
    final ConfigurationManager configurationManager = BaseApplication.getAppInstance().getBrandingController()
        .getConfigurationManager();
    if(configurationManager != null && configurationManager.hasTitleForLogin()){
      if(configurationManager.getTitleForLogin().equals("Email")){
        textEmail.setHint(R.string.signin_email_hint);
      } else {
        textEmail.setHint(configurationManager.getTitleForLogin());
      }
    }
  }

  private void setupBackgroundColor() {
    // The background is tinted only when the layout has this container and a colour manager is
    // available.
    final LinearLayout loginScreenContainer = (LinearLayout) findViewById(R.id.loginScreenContainer);
    final ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
    if(loginScreenContainer != null && colorManager != null) {
      loginScreenContainer.setBackgroundColor(colorManager.getLoginBackgroundColor());
    }
  }

  private void setupForgotPasswordBtn() {
    final TextView forgotPasswordButton = (TextView) findViewById(R.id.btnForgotPassword);
    if (DefaultBuildRules.getInstance().isForgotPasswordUnderLined()) {
      // The underline spans the whole label text; the click listener below is set either way.
      final SpannableString content = new SpannableString(forgotPasswordButton.getText().toString());
      content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
      forgotPasswordButton.setText(content);
    }
    forgotPasswordButton.setOnClickListener(this);
  }

  /**
   * Reads the email from the txtEmail view and the password from its field, then hands both to the
   * host without checking for empty values; the view must exist and the host must be attached.
   */
  public void login() {
    String email = ((TextView)getView().findViewById(R.id.txtEmail)).getText().toString();
    String password = textPassword.getText().toString();
    mAuthCallback.login(email, password);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement AuthListener fails at attach time, with a message naming the
    // required interface.
    try {
      mAuthCallback = (AuthListener) context;
    } catch (ClassCastException exception) {
      throw new RuntimeException(context.getClass().getSimpleName()
          + " must implement " + AuthListener.class.getSimpleName());
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btnRegister) {
        // A configured create-account URL takes precedence over the in-app sign-up flow; a null or
        // empty URL falls through to signUp.
        if(!TextUtils.isEmpty(DefaultBuildRules.getInstance().getCreateAccountUrl())) {
          Intent intent = new Intent(getActivity(), WebViewActivity.class);
          intent.putExtra(WebViewActivity.ARG_PAGE, DefaultBuildRules.getInstance().getCreateAccountUrl());
          intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
          startActivity(intent);
        } else {
          signUp();
        }
    } else if (id == R.id.btnLogin) {
        login();
    } else if (id == R.id.btnForgotPassword) {
          // Password reset follows the same rule: a configured URL opens in WebViewActivity,
          // otherwise ResetPasswordFragment replaces this screen.
          if (!TextUtils.isEmpty(DefaultBuildRules.getInstance().getResetPasswordUrl())) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.ARG_PAGE, DefaultBuildRules.getInstance().getResetPasswordUrl());
            intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
            startActivity(intent);
          } else {
            replaceFragment(new ResetPasswordFragment(), true);
          }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // bind action bar title
    getToolbar().setTitle(R.string.screen_signin_title);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding;
    View rootView;

    ColorManager colorManager = androidx.fragment.app.AppHelpers.brandingColorManager();
    IconManager iconManager = BaseApplication.getAppInstance().getBrandingController().getIconManager();

    // Both layouts receive the same colour and icon managers, so the two branches differ only in
    // the binding class they cast to.
    if(DefaultBuildRules.getInstance().useUnifiedRegistration()) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin_v2, container, false, null);
      ((FragmentSigninV2Binding)binding).setColorManager(colorManager);
      ((FragmentSigninV2Binding)binding).setIconManager(iconManager);
      rootView = ((FragmentSigninV2Binding)binding).getRoot();
    }else {
      // Inflate the layout for this fragment
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false, null);
      ((FragmentSigninBinding)binding).setColorManager(colorManager);
      ((FragmentSigninBinding)binding).setIconManager(iconManager);
      rootView = ((FragmentSigninBinding)binding).getRoot();
    }

    // The field references are captured and the hint applied here, before onViewCreated wires
    // listeners to them.
    textEmail = (EditText) rootView.findViewById(R.id.txtEmail);
    checkEmailHint();
    textPassword = (EditText) rootView.findViewById(R.id.txtPassword);

    return rootView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mAuthCallback = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    findViewById(R.id.btnRegister).setOnClickListener(this);
    findViewById(R.id.btnLogin).setOnClickListener(this);

    // The create-account image and label are shown only when registration goes by email; the image
    // is tinted by multiplying with grey_55, and the register label is set to 13sp.
    if (DefaultBuildRules.getInstance().getEmailToRegisterUser() != null) {
      ImageView btnImage = (ImageView) findViewById(R.id.btnImage);
      View lblCreateAccount = findViewById(R.id.lblCreateAccount);
      TextView lblRegister = (TextView) findViewById(R.id.lblRegister);

      if (btnImage != null) {
        btnImage.getDrawable().setColorFilter(getResources().getColor(R.color.grey_55),
            PorterDuff.Mode.MULTIPLY);
        btnImage.setVisibility(View.VISIBLE);
        lblCreateAccount.setVisibility(View.VISIBLE);
        lblRegister.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      }
    }

    setupBackgroundColor();
    setupForgotPasswordBtn();
    preparePasswordField();
  }

  public void signUp() {
    String emailString = textEmail.getText().toString();
    BaseFragment fragment = null;

    // A non-null registration email turns sign-up into composing an email to that address, unless
    // unified registration is on.
    String sendEmail = DefaultBuildRules.getInstance().getEmailToRegisterUser();

    // With unified registration, the card-entry first step opens when adding a credit card is
    // enabled, and GlobalRegistrationFragment opens otherwise.
    if (DefaultBuildRules.getInstance().useUnifiedRegistration()) {
      if(DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
        fragment = RegistrationFirstStepFragment.createInstance();

      } else {
        fragment = GlobalRegistrationFragment.createInstance();
      }
    }
    else if (sendEmail == null) {
      // Create account screen
      fragment = RegisterFragment.createInstance(emailString, null, null, null);
    } else {
      // Send email
      EmailUtil.sendEmail(getActivity(), sendEmail, getString(R.string.send_registration_email_subject), "",
              getString(R.string.send_registration_email));
    }

    // The fragment stays null only on the email branch, which needs no navigation.
    if (null != fragment) {
      replaceFragment(fragment, true);
    }
  }

  private void preparePasswordField() {
    // prepare password field
    textPassword
            .setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
              // Runs login when the action matches the sign-in action id from resources or
              // IME_ACTION_DONE, returning true to consume it; any other action returns false so
              // default handling continues.
              if (i ==  getResources().getInteger(R.integer.action_sign_in) || i == EditorInfo.IME_ACTION_DONE)
                  login();
              else
                return false;
               return true;
            });
  }

  @Override
  public String getAnalyticsScreenName() {
    return SCREEN_NAME;
  }
}
