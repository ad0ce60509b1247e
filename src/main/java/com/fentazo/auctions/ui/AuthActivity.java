/*
 * Runs the app's sign-in, registration, password reset and change, profile editing and account
 * deletion screens inside one fragment container, and swaps that container for a progress panel
 * while work is pending. Fragments call the listener methods here; most of them show progress and
 * then queue a job on the application's job manager or call the user controller. Results come back
 * through the onEventMainThread handlers, which bring the form back and then show an error, update
 * a fragment or move the flow on. Registration starts in registerUser, which keeps the request in
 * pendingRegistrationRequest; depending on build rules it continues through a Stripe setup intent
 * confirmed by paymentLauncher, or through server registration, handleRegistrationSuccess,
 * registerBraintreeCard and completeLogin. The blurred flag and registrationRequest survive
 * recreation through the saved state, and returnToCaller decides where leaveAuthFlow goes.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.AccountInfoHost;
import com.fentazo.auctions.ActivityClickListener;
import com.fentazo.auctions.AuthFragment;
import com.fentazo.auctions.AuthListener;
import com.fentazo.auctions.AzureSignInListener;
import com.fentazo.auctions.BaseAccountFragment;
import com.fentazo.auctions.BidderRegistrationCallbacks;
import com.fentazo.auctions.CancelClickListener;
import com.fentazo.auctions.ChangePasswordDialogFragment;
import com.fentazo.auctions.DeleteAccountFragment;
import com.fentazo.auctions.DeleteCardClickListener;
import com.fentazo.auctions.ErrorListener;
import com.fentazo.auctions.FragmentStateListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.fentazo.auctions.RegistrationPaymentFragment;
import com.fentazo.auctions.RegistrationSuccessFragment;
import com.fentazo.auctions.ResendEmailHost;
import com.fentazo.auctions.ResendVerificationEmailFragment;
import com.fentazo.auctions.SellProcessDataFragment;
import com.fentazo.auctions.SignInFragment;
import com.fentazo.auctions.ProfileNavigationListener;
import com.fentazo.auctions.UserProfileFragment;
import com.fentazo.auctions.CustomerDetailListener;
import com.fentazo.auctions.UserRecordFragmentHost;
import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.event.DeleteAccountErrorEvent;
import com.fentazo.auctions.event.DeleteAccountSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.LoginEmailVerificationFailureEvent;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.ResendEmailFailureEvent;
import com.fentazo.auctions.event.ResendEmailSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.event.UserChangePasswordErrorEvent;
import com.fentazo.auctions.event.UserChangePasswordSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.UserRegistrationFailedEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.event.UserResetPasswordErrorEvent;
import com.fentazo.auctions.event.UserResetPasswordSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.user.AddShippingAddressJob;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.UpdateUserJob;
import com.fentazo.auctions.svc.job.user.UserChangePasswordJob;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.job.user.UserResetPasswordJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.ProcessedAppImageCache;
import com.fentazo.auctions.util.StripeTextUtils;
import com.fentazo.auctions.util.Utils;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import logging.EventLogger;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import callbacks.CardEditListener;
import callbacks.KycModeChangeCallback;
import urls.FragmentTransactionHelper;

import java.io.File;

import javax.net.ssl.SSLHandshakeException;

/**
 * The listener interfaces let the hosted fragments and the payment libraries call back into this
 * one activity, so every screen in the flow shares its progress panel, background and event
 * handlers.
 */
public class AuthActivity extends MenuDrawerActivity
    implements AuthListener, ErrorListener, ProfileNavigationListener, FragmentStateListener,
    BidderRegistrationCallbacks, CustomerDetailListener, AccountInfoHost, PaymentMethodNonceCreatedListener, BraintreeErrorListener, KycModeChangeCallback, CardEditListener, ResendEmailHost, AzureSignInListener
{

    /**
     * Intent extra: when true, leaving the flow finishes with RESULT_OK instead of opening
     * HomeActivity. It also makes isTopLevel return false.
     */
    public static final String ARG_RETURN_TO_CALLER = FragmentTransactionHelper.concat("AuthActivity", ".argReturnToCaller");
    /**
     * Intent extra: when true, onCreate clears the stored tokens and puts the sign-in screen on
     * top of the initial fragment.
     */
    public static final String ARG_REFRESH_TOKEN = FragmentTransactionHelper.concat("AuthActivity", ".argRefreshToken");
    /**
     * Saved-state key for the blurred flag, so a recreated activity shows the same background.
     */
    public static final String STATE_BLURRED = FragmentTransactionHelper.concat("AuthActivity", ".isBlurred");

    /**
     * Container that holds the current screen fragment. It is hidden while loginStatusContainer
     * shows progress.
     */
    public View fragmentContainer;
    /**
     * Progress panel. showProgress and showLoginForm keep it visible only while fragmentContainer
     * is gone.
     */
    public View loginStatusContainer;
    public TextView progressLabel;

    /**
     * Fragment added without a container view under the tag "j". After recreation it is found
     * again by that tag instead of being added a second time.
     */
    public ActivityClickListener fragmentController;
    /**
     * Saved and restored through "arg_user_registration_request". registerUser has a parameter
     * with the same name, so it does not assign this field.
     */
    public UserRegistrationRequest registrationRequest;
    /**
     * The filtered request from the latest registerUser call. registerBraintreeCard reads its
     * card, and the credit-card success handler checks it to tell a registration card from a
     * profile card.
     */
    public UserRegistrationRequest pendingRegistrationRequest;
    /**
     * Braintree client used to tokenize cards. It stays null if creating it throws
     * InvalidArgumentException in onCreate.
     */
    public BraintreeFragment braintreeClient;

    public Stripe stripe;
    /**
     * The card being tokenized, kept so onPaymentMethodNonceCreated can send it to the backend
     * together with the nonce.
     */
    public Card mCard;
    /**
     * Client secret from the latest setup intent event. The handler stores it even when it is
     * empty.
     */
    public String mClientSecret;
    /**
     * Set only on the Stripe SCA registration path. The setup intent handler reads its card for
     * payment confirmation.
     */
    public UserRegistrationRequest mRegistrationRequest;
    /**
     * Created in onCreate only when Stripe SCA, credit-card SCA and unified registration are all
     * enabled. Otherwise it stays null and the setup intent handler just brings the form back.
     */
    public PaymentLauncher paymentLauncher = null;

    /**
     * Tracks whether the blurred background is wanted. It can be set to true in onCreate before
     * setBackgroundBlurred runs, and the later check there applies it.
     */
    public boolean blurred;
    public boolean returnToCaller;

    @Override
    public void updateUser(UpdateCustomerRequest request)
    {
        // The progress panel stays up until one of the event handlers below calls showLoginForm.
        showProgress(R.string.updating_user_information);
        UpdateUserJob job = new UpdateUserJob(request);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    @Override
    public void requestPasswordReset(String userName)
    {
        // The user name is wrapped in the job's own request type before the job is queued in the
        // background.
        showProgress(R.string.reset_password_progress);
        UserResetPasswordJob.UserResetPasswordRequest request = new UserResetPasswordJob.UserResetPasswordRequest(userName);
        UserResetPasswordJob job = new UserResetPasswordJob(request);
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
    }

    @Override
    public void onCustomerDetailsLoaded(CustomerDetailRecord userRecord)
    {
        Log.i("AuthActivity", "Received new user record info");
        // Only the fragment currently in the main container is offered the record. If it does not
        // implement UserRecordFragmentHost, the record is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof UserRecordFragmentHost)
        {
            ((UserRecordFragmentHost)fragment).bindCustomerDetails(userRecord);
        }
    }

    @Override
    public void onUserInfoError(Throwable reason)
    {
        // Only logged. The progress panel and the form are left as they are.
        Log.e("AuthActivity", "Failed to get user record info : " + reason);
    }

    @Override
    public void addShippingAddress(AddressEntry entry)
    {
        // Same pattern as updateUser: show progress, then queue the job and let an event handler
        // bring the form back.
        showProgress(R.string.updating_address);
        AddShippingAddressJob job = new AddShippingAddressJob(entry);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        boolean refreshToken = false;

        // Both flags default to false when the intent has no extras or lacks a key.
        Bundle args = getIntent().getExtras();
        if (args != null)
        {
            returnToCaller = args.getBoolean(ARG_RETURN_TO_CALLER);
            refreshToken = args.getBoolean(ARG_REFRESH_TOKEN);
        }

        // After recreation, the saved blurred flag and registration request replace the defaults.
        if (savedInstanceState != null){
            blurred = savedInstanceState.getBoolean(STATE_BLURRED);
            registrationRequest = savedInstanceState.getParcelable("arg_user_registration_request");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // These ids must exist in the layout from getContentView, because showLoginForm, called
        // right after, uses the first two views.
        fragmentContainer = findViewById(R.id.fragment);
        loginStatusContainer = findViewById(R.id.containerLoginStatus);
        progressLabel = findViewById(R.id.lblProgress);

        showLoginForm();

        FragmentManager fragmentManager = getSupportFragmentManager();
        int controllerStateId = ActivityClickListener.STATE_ID;
        // Looked up by tag first, so a restored instance is reused instead of a duplicate being
        // added.
        fragmentController =
            (ActivityClickListener) fragmentManager.findFragmentByTag("j");
        if (fragmentController == null)
        {
            fragmentController = new ActivityClickListener();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragmentController, "j");
            transaction.commit();
        }

        FragmentTransaction transaction;
        // The container is empty only on first creation. After recreation the fragment manager
        // restores the previous screen, and none of this runs.
        if (fragmentManager.findFragmentById(R.id.fragment) == null)
        {
            transaction = fragmentManager.beginTransaction();
            Fragment fragment;
            // A registered user goes straight to the profile screen, with a blurred background and
            // a helper fragment tagged "r5" added in the same transaction if it is missing.
            if (AuthController.getInstance().isRegistered())
            {
                int userStateFragmentIndex = SellProcessDataFragment.STATE_ID;
                if (fragmentManager.findFragmentByTag("r5") == null)
                {
                    //Create a user data fragment
                    EventLogger.log("Instantiating User state fragment");
                    transaction.add(new SellProcessDataFragment(), "r5");
                }

                fragment = UserProfileFragment.createInstance();

                setBackgroundBlurred(true);
            }
            else
            {
                // Unregistered users get one of three sign-in screens. The Azure and plain paths
                // set blurred and hide the soft keyboard; the Facebook path does neither.
                if(DefaultBuildRules.getInstance().isAzureLoginEnabled())
                {
                    fragment = new AuthFragment();
                    blurred = true;

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                else if(DefaultBuildRules.getInstance().isFacebookLoginEnabled())
                {
                    fragment = SignInFragment.createInstance();
                }
                else
                {
                    fragment = SignInFragment.createInstance();
                    blurred = true;

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }

        // The refresh path runs even after the initial fragment was just added, so the sign-in
        // fragment from onReplaceFragment ends up shown on top of it.
        if(refreshToken)
        {
            //Clear the user tokens, thus indicating an expired token
            AuthController.getInstance().clearTokens();

            onReplaceFragment(SignInFragment.createInstance(), true);
            setBackgroundBlurred(true);


        }

        // Applies a blur requested through the flag alone, or one restored from saved state, since
        // those cases never called setBackgroundBlurred.
        if(blurred)
        {
            setBackgroundBlurred(true);
        }

        showMenuDrawerIndicator();

        // BT
        try {
            braintreeClient = BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        // This three-part condition is the same one registerUser uses to pick the setup-intent
        // path. Keeping them equal ensures paymentLauncher exists whenever a setup intent is
        // requested.
        if (getUserController().usesStripeSca(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() && DefaultBuildRules.getInstance().useUnifiedRegistration()) {
            PaymentConfiguration.init(getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
            PaymentConfiguration paymentConfiguration = PaymentConfiguration.getInstance(getApplicationContext());
            stripe = new Stripe(
                    BaseApplication.getAppInstance().getApplicationContext(),
                    DefaultBuildRules.getInstance().getStripeToken()
            );

            // Confirmation results go to the PaymentLauncherCallback built here with this
            // activity.
            paymentLauncher = PaymentLauncher.Companion.create(
                this,
                paymentConfiguration.getPublishableKey(),
                paymentConfiguration.getStripeAccountId(),
                new PaymentLauncherCallback(this, 0)
            );

        }
    }

    @Override
    public int getContentView()
    {
        // Layout for this activity. It must contain the fragment, containerLoginStatus,
        // lblProgress and imgBackground views looked up by id in this class.
        return R.layout.activity_auth;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The keys match the ones read back in onCreate, so the blur and the registration request
        // survive recreation.
        outState.putBoolean(STATE_BLURRED, blurred);
        outState.putParcelable("arg_user_registration_request", registrationRequest);
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies only the fields the server should receive. A blank title is dropped rather than sent,
     * and the addresses are sent only for unified registration. The card is copied, so
     * pendingRegistrationRequest.card holds the card given with the request.
     */
    @Override
    public void submitRegistration(UserRegistrationRequest request)
    {
        showProgress(R.string.progress_registering);

        UserController controller = BaseApplication.getAppInstance().getUserController();

        // Starting from a new request means only the fields copied below are sent; any other field
        // of the caller's request is left out.
        UserRegistrationRequest filtered = new UserRegistrationRequest();

        if(!StripeTextUtils.isBlank(request.title))
        {
            filtered.title = request.title;
        }

        filtered.given_name = request.given_name;
        filtered.family_name = request.family_name;
        filtered.password = request.password;
        filtered.email_address = request.email_address;
        filtered.phone_number = request.phone_number;
        filtered.card = request.card;

        // In non-unified registration the addresses stay unset on the copy, even if the caller
        // filled them in.
        if (DefaultBuildRules.getInstance().useUnifiedRegistration()) {
            filtered.shipping_address = request.shipping_address;
            filtered.billing_address = request.billing_address;
        }

        filtered.opt_in_marketing = request.opt_in_marketing;

        // registerUser stores this filtered copy, not the caller's request, as
        // pendingRegistrationRequest, so later card handling reads the copy.
        registerUser(controller, filtered);
    }

    @Override
    public void login(String username, String password)
    {
        showProgress(R.string.progress_signingin);
        // The credentials go into a background job. The login success or error event handler then
        // ends the progress state.
        UserLoginJob job = new UserLoginJob(username, password);
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
    }

    @Override
    public void changePassword(String oldPass, String newPass, String confirmPass)
    {
        showProgress(R.string.changing_password);
        // All three values are passed as given; this method does no comparison of the new and
        // confirmation passwords.
        UserChangePasswordJob.UserChangePasswordRequest request =
            new UserChangePasswordJob.UserChangePasswordRequest(oldPass, newPass, confirmPass);
        UserChangePasswordJob job = new UserChangePasswordJob(request);
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
    }

    @Override
    public void onError(Exception exception)
    {
        // The form is shown again before the alert, so a failed request never leaves the progress
        // panel up.
        showLoginForm();
        // A TLS handshake failure is reported one of two ways. With automatic network time on
        // (AUTO_TIME 1), a generic server I/O message appears. With it off, or when the setting is
        // missing and the default 0 is used, the user is asked to enable network-provided time,
        // since a wrong clock can make certificate checks fail.
        if (exception instanceof SSLHandshakeException)
        {
            ContentResolver cr = getContentResolver();
            int value = Settings.Global.getInt(cr, Settings.Global.AUTO_TIME, 0);
            if (value == 1)
            {
                CroutonWrapper.showAlert(this, getString(R.string.error_serverIOException));
            }
            else
            {
                CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
            }
        }
        else
        {
            // Any other exception shows its own message text in the alert.
            CroutonWrapper.showAlert(this, exception.getMessage());
        }
    }

    public void onEventMainThread(ResendEmailSuccessEvent event)
    {
        // The success message comes from the response, and the dialog is shown without restoring
        // the form.
        showEmailVerificationDialog(event.response.getMessage());
    }

    public void onEventMainThread(LoginEmailVerificationFailureEvent event)
    {
        showLoginForm();
        // The access token from the failed login is handed to the resend screen under
        // ".access_token", so it can request a new verification email.
        String token = event.payload.access_token;
        Fragment resendEmailFragment = new ResendVerificationEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(".access_token", token);
        resendEmailFragment.setArguments(bundle);
        onReplaceFragment(resendEmailFragment, true);

    }

    public void onEventMainThread(ResendEmailFailureEvent event)
    {
        showEmailVerificationDialog(event.getError().getMessage());
    }

    @Override
    public void onEventMainThread(LoginErrorEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

    @Override
    public void onEventMainThread(LoginSuccessEvent event)
    {
        AnalyticsUtils.getInstance().trackEvent("App",
            "UserEvent",
            "LoginViaEmail", null);

        // Push registration after login: with anonymous push the stored "key_token" value is
        // registered; otherwise a registered user triggers FCM initialization. If neither applies,
        // nothing is registered.
        if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications())
        {
            // Register the device with an anonymous id
            BaseApplication baseApplication = (BaseApplication)getApplication();
            FcmManager fcmController = baseApplication.getFcmController();
            fcmController.registerDevice(fcmController.preferences.getString("key_token"));
        }
        else if (AuthController.getInstance().isRegistered())
        {
            // Register device with actual user id
            ((BaseApplication) getApplication()).getFcmController().initialize();
        }

        // Every successful login ends here, whether or not push registration took place.
        leaveAuthFlow();
    }

    public void onEventMainThread(SetupIntentSuccessEvent setupIntentSuccessEVent) {
        // The assignment inside the condition stores the secret first and then checks it. With an
        // empty secret or no launcher, the flow stops and the form comes back.
        if(!TextUtils.isEmpty((mClientSecret = setupIntentSuccessEVent.clientSecret))) {
            if (paymentLauncher != null) {
                // Uses the card from mRegistrationRequest, which registerUser set on the same SCA
                // path that caused the setup intent.
                Utils.callPaymentLauncherConfirmation(mClientSecret, paymentLauncher, mRegistrationRequest.card);
            } else {
                showLoginForm();
            }
        } else {
            showLoginForm();
        }
    }

    public void onEventMainThread(RegisterCreditCardSuccessEvent event)
    {
        // Tells a registration card from a profile card: with Braintree and a pending registration
        // that carried a card, registration is finished. In every other case the card is pushed to
        // the profile fragment.
        if(getUserController().usesBraintree(this) && pendingRegistrationRequest != null
            && pendingRegistrationRequest.card != null)
        {
            completeLogin();
        }
        else
        {
            // The form is not restored on this branch, so the profile side is expected to handle
            // the progress state.
            getUserProfile().updateCreditCard(event.creditCard);
        }
    }

    public void onEventMainThread(RegisterCreditCardFailedEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(EditCardSuccessEvent event)
    {
        // The profile is updated before the form comes back.
        getUserProfile().updateCreditCard(event.creditCard);
        showLoginForm();
    }

    public void onEventMainThread(EditCardFailedEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(AddAddressSuccessEvent event)
    {
        showLoginForm();
    }

    public void onEventMainThread(AddAddressFailedEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    /**
     * The form is restored, then a profile refresh is requested. Its result reaches the
     * profile-refreshed handler below.
     */
    public void onEventMainThread(UpdateUserSuccessEvent event)
    {
        // Refresh the user profile after the update
        showLoginForm();
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(UpdateUserFailedEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.error);
    }

    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event)
    {
        // Refresh results are ignored while an account-related screen is showing. Any other
        // fragment, or an empty container, makes the activity leave the flow. A new account screen
        // type must be added to this list, or a refresh will close the activity while it is open.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof UserRecordFragmentHost
            || fragment instanceof BaseAccountFragment
            || fragment instanceof ChangePasswordDialogFragment
            || fragment instanceof RegistrationPaymentFragment
                || fragment instanceof DeleteAccountFragment
            )
        {
        }
        else
        {
            leaveAuthFlow();
        }
    }

    @Override
    public void onEventMainThread(UserProfileRefreshErrorEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

    public void onEventMainThread(UserRegistrationSuccessEvent event)
    {
        // With customer email verification on, the user must first acknowledge a dialog. Its OK
        // listener gets the event; otherwise the success handling runs at once.
        if(DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.email_verification_dialog_title)
                .setMessage(R.string.email_verification_dialog_message)
                .setNeutralButton(R.string.btnOK, new DeleteCardClickListener(1, this, event))
                .show();
        }
        else
        {
            handleRegistrationSuccess(event);
        }
    }

    public void onEventMainThread(UserRegistrationFailedEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(UserResetPasswordSuccessEvent event)
    {
        showLoginForm();
        Toast.makeText(this, R.string.reset_password_success, Toast.LENGTH_LONG).show();
        // After a successful reset, a back press is dispatched to leave the reset screen.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onEventMainThread(UserResetPasswordErrorEvent event)
    {
        showLoginForm();
        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(UserChangePasswordSuccessEvent event)
    {
        showLoginForm();
        Toast.makeText(this, R.string.change_password_success, Toast.LENGTH_LONG).show();
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onEventMainThread(UserChangePasswordErrorEvent event)
    {
        showLoginForm();
        // The dialog title is the change-password string only when Auth0 login is on; otherwise an
        // empty title is passed.
        ClientErrorWrapper.showErrorDialog(this,
            DefaultBuildRules.getInstance().isFeatureAuth0Login() ? getString(R.string.change_password) : "", event.getError());
    }

    public void onEventMainThread(final DeleteAccountSuccessEvent event) {
        showLoginForm();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the only way out is the OK button and its AuthDismissListener.
        builder.setTitle(R.string.account_deleted).setCancelable(false)
                .setMessage(R.string.account_deleted_success_message)
                .setPositiveButton(R.string.btnOK, new AuthDismissListener(this, 1)).show();
    }

    public void onEventMainThread(final DeleteAccountErrorEvent event) {
        showLoginForm();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shows the error's own message. OK has no listener and only dismisses the dialog.
        builder.setTitle(R.string.error_dialog_title).setMessage(event.getError().getMessage())
                .setPositiveButton(R.string.btnOK, null).show();
    }

    public void handleRegistrationSuccess(UserRegistrationSuccessEvent event)
    {
        // FCM is initialized for every successful registration before any branch below runs.
        FcmManager fcmController = BaseApplication.getAppInstance().getFcmController();
        fcmController.initialize();

        // With auto-login after registration, the choice is between a confirmation popup and going
        // straight to card registration. The payload's auto-login and message fields are not
        // consulted on this branch.
        if (DefaultBuildRules.getInstance().isUsingAutoLoginAfterRegistration())
        {
            if(DefaultBuildRules.getInstance().showConfirmBiddersDetailDialog())
            {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.view_registration_popup);
                dialog.setCancelable(false);

                // Copies the dialog's current window attributes, then widens the dialog to full
                // width, keeps its height wrapped and centers it.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(lp);

                // Both buttons share one listener class; the last argument, 0 or 1, tells the two
                // actions apart.
                Button yesButton = (Button)dialog.findViewById(R.id.btnRegister);
                yesButton.setOnClickListener(new RegistrationPopupClickListener(this, dialog, 0));

                TextView noButton = (TextView) dialog.findViewById(R.id.btnDismiss);
                noButton.setOnClickListener(new RegistrationPopupClickListener(this, dialog, 1));

                dialog.show();
            }
            else
            {
                registerBraintreeCard();
            }

        }
        else
        {
            // Without build-level auto-login, the server payload decides. If auto-login is
            // disallowed, only its message is shown. If it is allowed, a message is shown first
            // when present; without one, card registration starts at once.
            showLoginForm();

            AuthObject response = event.payload;

            if(!response.disallowAutoLogin())
            {
                if(response.hasMessage())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(R.string.btnOK, new AuthDismissListener(this, 2))
                        .show();
                }
                else
                {
                    registerBraintreeCard();
                }
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(response.getMessage())
                    .setCancelable(false)
                    .setPositiveButton(R.string.btnOK, new AuthDismissListener(this, 3))
                    .show();
            }

        }
    }

    /**
     * Tokenizes the pending card with Braintree; the nonce comes back through
     * onPaymentMethodNonceCreated. Without Braintree or without a card, registration finishes
     * immediately.
     */
    public void registerBraintreeCard() {
        UserController userController = getUserController();
        // Also reached from registerUser when the user is already registered. That caller sets
        // pendingRegistrationRequest before calling, which the card check below needs.
        if (userController.usesBraintree(this)) {

            if(pendingRegistrationRequest.card != null) {
                mCard = pendingRegistrationRequest.card;

                // Fills the Braintree builder from the stored card. The month and year go through
                // toString, so they must be non-null.
                CardBuilder cardBuilder = new CardBuilder()
                        .cardNumber(mCard.getNumber())
                        .cvv(mCard.getCVC())
                        .expirationMonth(mCard.getExpMonth().toString())
                        .expirationYear(mCard.getExpYear().toString())
                        .cardholderName(mCard.getName())
                        .streetAddress(mCard.getAddressLine1())
                        .locality(mCard.getAddressCity())
                        .extendedAddress(mCard.getAddressLine2())
                        .postalCode(mCard.getAddressZip())
                        .validate(false);
                com.braintreepayments.api.Card.tokenize(braintreeClient, cardBuilder);
            } else {
                completeLogin();
            }
        } else {
            completeLogin();
        }
    }

    // Registers the tokenized card with the backend
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Uses mCard from registerBraintreeCard. The backend result then arrives as a
        // register-credit-card event.
        getUserController().registerCard(mCard, paymentMethodNonce.getNonce(), "");
    }

    public void completeLogin()
    {
        // Push registration follows the same rules as the login success handler.
        showLoginForm();
        if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications())
        {
            // Register the device with an anonymous id
            BaseApplication baseApplication = (BaseApplication)getApplication();
            FcmManager fcmController = baseApplication.getFcmController();
            fcmController.registerDevice(fcmController.preferences.getString("key_token"));
        }
        else if (AuthController.getInstance().isRegistered())
        {
            // Register device with actual user id
            BaseApplication.getAppInstance().getFcmController().initialize();
        }

        // Three outcomes. Non-unified registration with an account-creation message clears the
        // back stack and shows the success screen in mode 1. Non-unified registration without that
        // message queues a user-details refresh and stays on the current screen. Unified
        // registration clears the back stack and shows the success screen in mode 0.
        if (!DefaultBuildRules.getInstance().useUnifiedRegistration() && DefaultBuildRules.getInstance().isUsingAccountCreationMessage()) {
            // Clear the back stack
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // Popping inclusively with a null name removes every back stack entry, so back cannot
            // return to the registration forms.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // RESULT_OK is set before the success screen, so a caller waiting for a result sees
            // success even if the user backs out of it.
            setResult(RESULT_OK);

            Fragment fragment = new RegistrationSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(".mode", 1);
            fragment.setArguments(bundle);
            onReplaceFragment(fragment, false);
        } else if(!DefaultBuildRules.getInstance().useUnifiedRegistration()) {
            AnalyticsUtils.getInstance().trackRegistration("email");
            AuthController.getInstance();
            showLoginForm();

            AnalyticsUtils.getInstance().trackEvent("App",
                    "UserEvent",
                    "LoginViaEmail", null);

            UserController controller = getUserController();
            RefreshUserDetailsJob job = new RefreshUserDetailsJob();
            // This job goes through the user controller's job manager rather than the
            // application's.
            controller.jobManager.addJobInBackground(job);
        } else {
            // Clear the back stack
            final FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            setResult(RESULT_OK);

            AnalyticsUtils.getInstance().trackEvent("App",
                    "UserEvent",
                    "LoginViaEmail", null);

            AnalyticsUtils.getInstance().trackRegistration("email");
            Fragment fragment = new RegistrationSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(".mode", 0);
            fragment.setArguments(bundle);
            onReplaceFragment(fragment, false);
        }

    }

    public void registerUser(UserController controller,
                              UserRegistrationRequest registrationRequest)
    {
        // Stored before branching, so every path (card tokenization, setup intent or server
        // registration) can reach the same request later.
        pendingRegistrationRequest = registrationRequest;
        // An already registered user skips account creation and only registers the card.
        if (AuthController.getInstance().isRegistered())
        {
            registerBraintreeCard();
        }
        else
        {
            // The same condition as in onCreate. The request is also kept in mRegistrationRequest
            // for the setup intent handler, and server registration is not requested on this
            // branch.
            if (controller.usesStripeSca(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() && DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                mRegistrationRequest = registrationRequest;
                controller.createSetupIntent();
            } else {
                controller.registerUser(this, registrationRequest, "");
            }
        }
    }

    public void showLoginForm()
    {
        // Always shows the form and hides progress as a pair, so the two containers are never
        // visible together.
        fragmentContainer.setVisibility(View.VISIBLE);
        loginStatusContainer.setVisibility(View.GONE);
    }

    public void showAzureLoginError()
    {
        // Hides progress without showing the form. Until the user picks Retry or Cancel, only the
        // dialog is on screen.
        loginStatusContainer.setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            .setTitle(R.string.error_title_unknown)
            .setMessage(R.string.azure_login_error)
            .setPositiveButton(R.string.btnRetry, new AuthDialogClickListener(this, 1))
            .setNegativeButton(R.string.btnCancel, new AuthDialogClickListener(this, 0))
            .show();

        // The buttons exist only after show(), so their colors are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.darker_red));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey_99));
    }

    public void showProgress(int messageId)
    {
        // While a fragment tagged "dialogs" exists, no progress is shown and the form stays as it
        // is.
        if (getSupportFragmentManager().findFragmentByTag("dialogs") == null)
        {
            fragmentContainer.setVisibility(View.GONE);

            loginStatusContainer.setVisibility(View.VISIBLE);
            progressLabel.setText(messageId);
        }
    }

    public void setBackgroundBlurred(boolean blur)
    {
        ImageView imgBackground = findViewById(R.id.imgBackground);
        if (blur)
        {
            // Uses cached processed image 1. If that file is missing, the current background
            // stays, yet blurred is still set to true below.
            File cacheFile = ProcessedAppImageCache.getProcessedImageFile(this, 1);
            if (cacheFile != null)
            {
                ImageLoaderWrapper.getImageLoader().displayImage(cacheFile, imgBackground, false);
            }
        }
        else
        {
            // Unblurring loads the plain drawable directly, without the cache.
            imgBackground.setImageResource(R.drawable.bg_login);
        }

        blurred = blur;
    }

    public void leaveAuthFlow()
    {
        // An activity started for a result just finishes with RESULT_OK. Otherwise HomeActivity is
        // opened with CLEAR_TOP, which removes activities above an existing HomeActivity in the
        // task, and this activity finishes.
        if (returnToCaller)
        {
            setResult(RESULT_OK);
            finish();
        }
        else
        {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        }
    }

    public void openUserAccountEdit(int fragmentType, String cardId)
    {
        Intent intent = new Intent(this, UserAccountEditActivity.class);
        intent.putExtra("fragmentType", fragmentType);
        // A null or empty card id is left out of the intent entirely, not sent as an empty extra.
        if (!TextUtils.isEmpty(cardId))
        {
            intent.putExtra("cardId", cardId);
        }
        startActivity(intent);
    }

    public void showEmailVerificationDialog(String message)
    {
        // Not cancelable, so the user must confirm with OK, which runs AuthDismissListener with
        // mode 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.email_verification_dialog_title))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.btnOK, new AuthDismissListener(this, 0))
            .show();
    }

    @Override
    public void onBackButtonPressed()
    {
        // Handles back in order: first dismiss an open dialog fragment, otherwise pop one back
        // stack entry, and only when neither applies pass to the superclass.
        boolean callSuper = true;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogs");
        if (fragment != null && fragment instanceof DialogFragment)
        {
            ((DialogFragment)fragment).dismiss();
            callSuper = false;
        }
        else if (getSupportFragmentManager().getBackStackEntryCount() >= 1)
        {
            getSupportFragmentManager().popBackStack();
            callSuper = false;
        }

        if (callSuper)
        {
            super.onBackButtonPressed();
        }

        // After any of the three branches, the form is restored and the background unblurred, even
        // if a progress state was showing.
        showLoginForm();
        setBackgroundBlurred(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // popBackStackImmediate pops at once and returns true only if an entry existed, so
                // an empty stack falls through to the checks below.
                if (getSupportFragmentManager().popBackStackImmediate())
                {
                    // Nothing to do, we already did the pop
                }
                else
                {
                    // At top level the superclass handles the home button; otherwise it acts as
                    // back. The home item is reported handled in either case.
                    if (isTopLevel())
                    {
                        super.onOptionsItemSelected(item);
                    }
                    else
                    {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption()
    {
        return MenuDrawerOption.LOGIN;
    }

    @Override
    public boolean isTopLevel()
    {
        // When launched with returnToCaller, the activity is never top level, so the home button
        // acts as back.
        return returnToCaller ? false : super.isTopLevel();
    }

    @Override
    public boolean isAuthActivity()
    {
        return true;
    }

    @Override
    public void onDeleteAccount(String customerId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Deletion is sent only from the Yes listener, which is given the customer id. No closes
        // the dialog through CancelClickListener.
        alertDialog.setTitle(R.string.delete_account).setMessage(R.string.delete_account_confirmation_message)
                .setPositiveButton(R.string.btnYes, new DeleteCardClickListener(2, this, customerId))
                .setNegativeButton(R.string.btnNo, new CancelClickListener(3))
                .show();
    }
}
