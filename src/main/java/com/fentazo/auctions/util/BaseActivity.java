/*
 * Shared base for the app's activities: it pins the font scale and, unless multi-language support
 * is on, the English locale, colors the status bar and toolbar back arrow from branding colors,
 * and turns EventBus events into logout, session-error and device-time dialog handling. Each
 * activity registers with EventBus in onResume and unregisters in onPause, except
 * LiveSalesActivity, which stays registered until onDestroy. A Foreground listener added in
 * onCreate and removed in onDestroy refreshes the profile and checks device time when the app
 * comes to the foreground. With Azure login, an AzureLogoutSuccessEvent starts a call on
 * mAuthContext whose callbacks can post retry messages 1 or 2 to a main-thread Handler.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AzureLogoutSuccessEvent;
import com.fentazo.auctions.event.GetCurrentTimeUtcDismissDialogEvent;
import com.fentazo.auctions.event.GetCurrentTimeUtcShowDialogEvent;
import com.fentazo.auctions.event.LogoutErrorEvent;
import com.fentazo.auctions.event.LogoutEvent;
import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.fcm.DeviceDetachErrorEvent;
import com.fentazo.auctions.fcm.DeviceDetachSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.AzureUserLogoutJob;
import com.fentazo.auctions.svc.job.user.GetBuyerNumbersJob;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.DeviceDetachEntry;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.n_2;
import com.microsoft.aad.adal.s0_2;

import logging.EventLogger;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base activity class to share functionality.
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseFragment.NavigationRequestListener {

    /**
     * Static, so it is shared by every activity and holds the result of whichever activity
     * attached its context last; true when the system font scale differs from defaultFontSize.
     */
    public static boolean IS_SYSTEM_FONT_SIZE_INCREASED = false;
    private static final String TAG = BaseActivity.class.getSimpleName();
    private UserController userController;
    /**
     * Font scale forced on every activity in attachBaseContext, whatever the system setting is.
     */
    private float defaultFontSize = 1.0F;

    /**
     * Null until an AzureLogoutSuccessEvent arrives; the Handler and both auth callbacks
     * dereference it, so they rely on that event having run first.
     */
    private n_2 mAuthContext;

    /**
     * Static guard shared by all activities; each callback path that finishes an attempt sets it
     * back to false.
     */
    private static AtomicBoolean sIntSignInInvoked = new AtomicBoolean();

    /**
     * Set through setRequiredToOpenHomeActivity and consumed once by
     * clearTokenAndOpenHomeActivity, which resets it before navigating.
     */
    private boolean isRequiredToOpenHomeActivity;
    /**
     * Keeps the last time-error dialog so a new one can replace it and a dismiss event can close
     * it.
     */
    private android.app.AlertDialog dateAlertDialog;

    // Handler for interactive token acquisition retries
    private Handler mAcquireTokenHandler;

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final int MAX_AGE_OF_USER_PROFILE = 60 * 60 * 1000;

    /**
     * The controller is captured at construction for getUserProfile, onStart and the foreground
     * listener, while getUserController() reads it from the Application on each call.
     */
    public BaseActivity() {
        userController = BaseApplication.getAppInstance().getUserController();
    }

    public Activity getActivity() {
        return this;
    }

    public final BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }
    
    public AuctionController getAuctionController() {
        return ((BaseApplication)getApplication()).getAuctionController();
    }

    public BidController getBidController() {
        return ((BaseApplication)getApplication()).getBidController();
    }

    public FcmManager getFcmController() {
        return ((BaseApplication)getApplication()).getFcmController();
    }

    public UserController getUserController() {
        return ((BaseApplication)getApplication()).getUserController();
    }

    /**
     * Subclasses override this to return their toolbar; while it returns null, setDarkBackArrow
     * does nothing.
     */
    public Toolbar getToolbar() {
        return null;
    }

    public boolean useDataBinding(final ViewGroup body) {
        return false;
    }

    public boolean isPremium() {
        return DefaultBuildRules.getInstance().hasPremiumLayout();
    }
    
    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
        // save current font size to check for system modifications to this value
        final Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // Example: a system font scale of 1.3 sets the flag to true, yet the activity still
        // renders at 1.0 because of the override below.
        IS_SYSTEM_FONT_SIZE_INCREASED = configuration.fontScale != defaultFontSize;

        configuration.fontScale = defaultFontSize;
        // Android requires applyOverrideConfiguration before the activity's resources are first
        // used, so it runs here, right after the base context is attached.
        applyOverrideConfiguration(configuration);
    }
    
    /**
     * Tokens are always cleared; FCM deinitialization and the profile wipe run only when a profile
     * is currently loaded.
     */
    public void clearData() {
        AuthController.getInstance().clearTokens();
        final UserController userController = ((BaseApplication)getApplication()).getUserController();
        if (userController.customerDetailRecord != null) {
            ((BaseApplication)getApplication()).getFcmController().deinitialize();
            userController.clearUserProfile();
        }
    }

    /**
     * Tokens are cleared on every call, but HomeActivity opens only if the flag was set, and the
     * flag is reset first so later detach events do not navigate again.
     */
    public void clearTokenAndOpenHomeActivity() {
        AuthController.getInstance().clearTokens();
        if(isRequiredToOpenHomeActivity()) {
            setRequiredToOpenHomeActivity(false);
            closeActivity();
        }
    }

    public void colorizeToolbar() {
        if (DefaultBuildRules.getInstance().shouldColorizeToolbar()) {
            Utils.colorizeToolbar(this);
        }
    }

    /**
     * Called from each onResume, so the forced English locale is set again on every return to the
     * activity; both the JVM default and the base context's resources are updated.
     */
    public void configureLanguageSupport(){
        if (!DefaultBuildRules.getInstance().isSupportingMultiLanguage()) {
            final Configuration config = new Configuration(getBaseContext().getResources().getConfiguration());
            final Locale locale = Locale.ENGLISH;
            Locale.setDefault(locale);
            config.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    public void dismissDeviceTimeAlertDialog(){
        if (dateAlertDialog != null) {
            dateAlertDialog.dismiss();
        }
    }

    private void handleDateSettingsClick(final DialogInterface dialog, int which) {
        startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
        dialog.dismiss();
    }

    /**
     * Static bridge used by the dialog lambda; the activity is passed in explicitly and does the
     * actual work.
     */
    private static void openDateSettings(BaseActivity sender, final DialogInterface dialog, int which) {
        sender.handleDateSettingsClick(dialog, which);
    }

    public CustomerDetailRecord getUserProfile() {
        return userController.customerDetailRecord;
    }

    public boolean isRequiredToOpenHomeActivity() {
        return isRequiredToOpenHomeActivity;
    }

    /**
     * With ignoreResponse true the server device detach is skipped; notification cancel, FCM
     * deinit, profile wipe and LogoutEvent run in every case.
     */
    public void logout(final boolean ignoreResponse) {
        if (DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
            final AzureUserLogoutJob azureUserLogoutJob = new AzureUserLogoutJob();
            BaseApplication.getAppInstance().getJobManager().addJob(azureUserLogoutJob);
        }

        if (!ignoreResponse) {
            // detachDevice reads the installation id from the FCM controller's preferences, so it
            // runs before deinitialize below.
            detachDevice();
        }

        // cancel all notifications
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancelAll();

        ((BaseApplication)getApplication()).getFcmController().deinitialize();

        getUserController().clearUserProfile();

        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branding color manager may be null; the status bar is only recolored when it exists.
        ColorManager colorManager = AppHelpers.brandingColorManager();

        if (colorManager != null) {
            setStatusBarColor(colorManager.getStatusBarColor());
        }

        EventLogger.tagged("NAW_MANAGEMENT").log(this.getClass().getSimpleName());

        // The listener is an instance field, so it must be removed in onDestroy or the app-wide
        // Foreground would keep a reference to this activity.
        Foreground.get(this.getApplication()).addListener(foregroundListener);

        if (DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
            // Only created when Azure login is enabled; otherwise the field stays null.
            mAcquireTokenHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(final Message msg) {
                    sIntSignInInvoked.set(false);
                    if (sIntSignInInvoked.compareAndSet(false, true)) {
                        // Message 1 comes from the silent callback's error path and message 2 from
                        // the other callback on AUTH_FAILED_NO_TOKEN; the code is passed on as the
                        // second argument.
                        if (msg.what == 1) {
                            mAuthContext.b(getActivity(), 1, authInteractiveCallback());
                        } else if (msg.what == 2) {
                            mAuthContext.b(getActivity(), 2, authInteractiveCallback());
                        }
                    }
                }
            };
        }
    }

    /**
     * CLEAR_TOP makes an existing HomeActivity in the task come forward and finishes the
     * activities above it.
     */
    private void closeActivity() {
        Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private AuthenticationCallback<com.microsoft.aad.adal.w_2> authInteractiveCallback() {
        return new AuthenticationCallback<com.microsoft.aad.adal.w_2>() {
            @Override
            public void onSuccess(final com.microsoft.aad.adal.w_2 authenticationResult) {
                // The result is accepted only when it is non-null, its k_2 is non-empty and its X
                // equals 3; in the else branch only an error is logged and the guard flag is left
                // as it was.
                if (authenticationResult != null
                        && !TextUtils.isEmpty(authenticationResult.k_2)
                        && authenticationResult.X == 3) {
                    Log.d(TAG, "Successfully authenticated");

                    // Save the user id
                    final Context context = getApplicationContext();
                    // Same preferences file and "user_id" key that the AzureLogoutSuccessEvent
                    // handler reads back and then removes.
                    final SharedPreferences prefs = context.getSharedPreferences(
                            context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    prefs.edit().putString("user_id", authenticationResult.x.c).apply();

                    // k_2 is handed to GetBuyerNumbersJob as its token and queued on the app's
                    // JobManager.
                    getBuyerNumbers(authenticationResult.k_2);

                    sIntSignInInvoked.set(false);
                } else {
                    Log.e(TAG, "Authentication Result is invalid");
                }
            }

            @Override
            public void onError(final Exception exc) {
                Log.e(TAG, "Authentication failed: " + exc.toString());

                // Of the three codes checked, only AUTH_FAILED_NO_TOKEN posts a retry (message 2);
                // the guard flag is reset after every error.
                if (exc instanceof AuthenticationException) {
                    final ADALError errorCode = ((AuthenticationException) exc).getCode();
                    if (errorCode == ADALError.AUTH_FAILED_CANCELLED ) {
                        Log.e(TAG, "The user cancelled the authorization request");
                    } else if (errorCode == ADALError.AUTH_FAILED_NO_TOKEN) {
                        mAcquireTokenHandler.sendEmptyMessage(2);
                    } else if (errorCode == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                        Log.e(TAG, "Device is in doze mode or the app is in standby mode");
                    }
                }

                sIntSignInInvoked.set(false);
            }

        };
    }

    private AuthenticationCallback<com.microsoft.aad.adal.w_2> getAuthSilentCallback() {
        return new AuthenticationCallback<com.microsoft.aad.adal.w_2>() {
            @Override
            public void onSuccess(final com.microsoft.aad.adal.w_2 authenticationResult) {
                // On an invalid result only a debug line is logged; nothing else happens.
                if (authenticationResult == null || TextUtils.isEmpty(authenticationResult.k_2)
                        || authenticationResult.X != 3) {
                    Log.d(TAG, "Silent acquire token Authentication Result is invalid, retrying with interactive");

                } else {
                    // clean up shared preference
                    final SharedPreferences.Editor editor =
                            ((s0_2) mAuthContext.e)
                                    .c.a.edit();
                    editor.clear();
                    // commit writes synchronously, so the preferences are cleared before clearData
                    // and the navigation home run.
                    editor.commit();

                    clearData();
                    closeActivity();
                }
            }

            @Override
            public void onError(final Exception exc) {
                // A null exception is ignored without resetting anything.
                if (exc == null) {
                    return;
                }

                Log.e(TAG, "Authentication failed: " + exc.toString());

                if (exc instanceof AuthenticationException) {
                    final ADALError errorCode = ((AuthenticationException) exc).getCode();
                    //Tokens expired or no session, retry with interactive
                    if (errorCode == ADALError.AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED) {
                        // A refresh that cannot prompt posts message 1 to the Handler.
                        mAcquireTokenHandler.sendEmptyMessage(1);
                    } else if (errorCode == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                        Log.e(TAG, "Device is in doze mode or the app is in standby mode");
                    }

                    // Every AuthenticationException ends here, so only non-ADAL exceptions reach
                    // the message 1 fallback below.
                    return;
                }

                mAcquireTokenHandler.sendEmptyMessage(1);
            }
        };
    }


    /**
     * The installation id is taken from the FCM controller's preferences and sent through the user
     * controller.
     */
    private void detachDevice() {
        final DeviceDetachEntry detachEntry = new DeviceDetachEntry();
        detachEntry.setInstallationId(getFcmController().preferences.getString("key_installation_id"));
        ((BaseApplication)getApplication()).getUserController().detachDevice(detachEntry);
    }

    private void getBuyerNumbers(final String token) {
        final GetBuyerNumbersJob getBuyerNumbersJob = new GetBuyerNumbersJob(token);

        BaseApplication.getAppInstance().getJobManager().addJob(getBuyerNumbersJob);
    }

    @Override
    public void onAddFragment(Fragment fragment, boolean replace) {
        // Adding and committing both target the R.id.fragment container, so each subclass layout
        // needs a view with that id.
        FragmentUtils.addFragment(getSupportFragmentManager(),
                R.id.fragment, fragment, replace);
    }

    @Override
    public void onReplaceFragment(Fragment fragment, boolean replace) {
        FragmentUtils.commitFragment(getSupportFragmentManager(),
                R.id.fragment, fragment, replace);
    }

    @Override
    public void showDialogFragment(final BaseDialogFragment dialog) {
        // Every dialog shares the "dialogs" tag.
        dialog.show(getSupportFragmentManager(), "dialogs");
    }

    @Override
    public void onStartActivity(final Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // LiveSalesActivity unregisters here because onPause leaves it registered.
        if (EventBus.getDefault().isRegistered(this) && this instanceof LiveSalesActivity) {
            EventBus.getDefault().unregister(this);
        }
        CroutonWrapper.cleanup(this);
        Foreground.get(this.getApplication()).removeListener(foregroundListener);
        super.onDestroy();
    }

    public void onEventMainThread(final UserProfileRefreshedEvent event) {
        onUserProfileAvailable(event.userProfile);
    }

    /**
     * The home flag is cleared before logout(false), so the detach events that follow clear tokens
     * without opening HomeActivity.
     */
    public void onEventMainThread(final SessionErrorEvent event){
        setRequiredToOpenHomeActivity(false);
        logout(false);
        // A null error gives an empty string, so no message is shown.
        final String errorMessage = event.getError() != null? event.getError().getMessage(): "";

        if(errorMessage != null && !errorMessage.isEmpty()){
                CroutonWrapper.showText(this, event.getError().getMessage());
        }

        // Auth0's lock screen is used only when that feature is on and the user is not registered;
        // otherwise AuthActivity opens.
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            final Intent loginIntent = BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this);
            this.startActivity(loginIntent);
        } else {
            startActivity(new Intent(this, AuthActivity.class));
        }
    }

    /**
     * Success and error detach events lead to the same cleanup, so tokens are cleared even when
     * the detach fails.
     */
    public void onEventMainThread(final DeviceDetachSuccessEvent fcmEvent) {
        clearTokenAndOpenHomeActivity();
        Log.d(TAG, "Device detached");

    }

    public void onEventMainThread(final DeviceDetachErrorEvent fcmEvent) {
        clearTokenAndOpenHomeActivity();
    }

    /** Used by subclasses to perform whatever action they need to do */
    public void onUserProfileAvailable(final CustomerDetailRecord userProfile) {
    }

    public void onEventMainThread(final UserProfileRefreshErrorEvent event) {
        onUserProfileError(event.getError());
    }

    /**
     * A new n_2 is built for each event; the call runs only when a "user_id" was stored, and the
     * key is removed right after so a repeated event does not repeat it.
     */
    public void onEventMainThread(final AzureLogoutSuccessEvent event) {
        mAuthContext = new n_2(this);
        final Context context = getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        final String userId = prefs.getString("user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            mAuthContext.c(userId, getAuthSilentCallback());
            prefs.edit().remove("user_id").apply();
        }
    }

    public void onEventMainThread(final LogoutErrorEvent event) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.d(TAG, String.valueOf(event.getError().getLocalizedMessage()));
        clearData();
    }

    public void onEventMainThread(final GetCurrentTimeUtcShowDialogEvent event) {
        showDeviceTimeAlertDialog();
    }

    public void onEventMainThread(final GetCurrentTimeUtcDismissDialogEvent event) {
        dismissDeviceTimeAlertDialog();
    }

    public void onUserProfileError(final Throwable error) {
        EventLogger.error(error, "Failed to retrieve User Profile");
    }

    /**
     * Changes the color of the back arrow
     */
    public void setDarkBackArrow() {
        if (getToolbar() == null) {
            return;
        }
        // Vector compat is enabled before the back drawable is loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        final BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        final int backArrowColor;

        ColorManager colorManager = null;

        if (brandingController != null) {
            colorManager = brandingController.getColorManager();
        }

        final Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);

        // Without a color manager the default back arrow stays untouched.
        if (colorManager != null) {
            backArrowColor = colorManager.getNavigationBarTextColor();

            final ActionBar actionBar = getSupportActionBar();

            if (backDrawable != null && actionBar != null) {
                // SRC_ATOP tints only the arrow's drawn pixels and keeps its transparent
                // background.
                backDrawable.setColorFilter(backArrowColor, PorterDuff.Mode.SRC_ATOP);
                actionBar.setHomeAsUpIndicator(backDrawable);
            }
        }
    }

    public void setRequiredToOpenHomeActivity(boolean isRequiredToOpenHomeActivity) {
        this.isRequiredToOpenHomeActivity = isRequiredToOpenHomeActivity;
    }

    /**
     * Supports dynamically setting StatusBar color across android versions
     * @param color, int color to be applied to StatusBar
     */
    public void setStatusBarColor(final int color) {
        Window window = getWindow();

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // clear FLAG_TRANSLUCENT_STATUS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(color);

        // Read-modify-write so that only the light-status-bar bit changes and the other visibility
        // flags are kept.
        int visibilityFlags = getWindow().getDecorView().getSystemUiVisibility();
        boolean usingOrangeTitle = BaseApplication.getAppInstance().getBrandingController().getColorManager()
                .isUsingLightStatusBar();

        // A light status bar makes the system draw dark icons over the chosen color.
        if (usingOrangeTitle) {
            // add LIGHT_STATUS_BAR to flag
            visibilityFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // clear LIGHT_STATUS_BAR from flag
            visibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        getWindow().getDecorView().setSystemUiVisibility(visibilityFlags);
    }

    /**
     * Only one time-error dialog is kept at a time; since it is not cancelable, Back cannot close
     * it, only the Settings button or a dismiss event.
     */
    public void showDeviceTimeAlertDialog() {
        // Dismiss a dialog that is already shown
        if (dateAlertDialog != null) {
            dateAlertDialog.dismiss();
        }

        dateAlertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(R.string.dialog_message_date_time_error)
                .setCancelable(false)
                .setPositiveButton(R.string.btnSettings, (dialog, which) -> openDateSettings(BaseActivity.this, dialog, which))
                .show();
    }

    public final void showInfoDialog(final String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.btnOK, null)
                .show();
    }

    /**
     * Login uses the same Auth0-or-AuthActivity choice as a session error; Cancel just closes the
     * dialog.
     */
    public void showLoginRequiredDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle(R.string.error_title_unknown).setMessage(R.string.dialog_login_required_to_bid)
                .setPositiveButton(R.string.btnLogin, (dialog, which) ->
                        BaseActivity.onLoginRequiredClick(BaseActivity.this, dialog, which))
                .setNeutralButton(R.string.btnCancel, null);
        dlg.create().show();
    }

    private static void onLoginRequiredClick(BaseActivity sender, final DialogInterface dialog, int which) {
        sender.handleLoginRequiredClick(dialog, which);
    }

    private void handleLoginRequiredClick(final DialogInterface dialog, int which) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            final Intent loginIntent = BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this);
            this.startActivity(loginIntent);
        } else {
            startActivity(new Intent(this, AuthActivity.class));
        }
    }

    private Foreground.Listener foregroundListener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {
            // The profile refresh is started only for registered users, and isRefreshing is set
            // once the request has been issued.
            if (AuthController.getInstance().isRegistered()) {
                userController.refreshUserProfile();
                userController.isRefreshing = true;
            }
            final String timeDiffInSecondsStr = DefaultBuildRules.getInstance().getFeatureTimeSyncDifferenceInSeconds();
            // An empty value turns the time check off; otherwise it is parsed as an integer and
            // only a positive value, such as "30", requests the server time.
            if (!TextUtils.isEmpty(timeDiffInSecondsStr) && Integer.parseInt(timeDiffInSecondsStr) > 0) {
                userController.getCurrentTimeUtc();
            }

        }

        @Override
        public void onBecameBackground() {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsUtils.getInstance().activityStarts(this);

        // Even when a newer activity takes over, each start checks the profile age again, but only
        // for registered users.
        if (AuthController.getInstance().isRegistered()) {
            final CustomerDetailRecord userProfile = userController.customerDetailRecord;

            final Date currentTime = new Date();
            final long timeStamp = userProfile != null ? userProfile._timestampOfRequest.getTime() : 0;
            // Stale when there is no profile (timestamp 0) or when now is past the request time
            // plus one hour: a profile fetched 59 minutes ago is kept, one fetched 61 minutes ago
            // is refreshed.
            boolean isStale = userProfile != null && currentTime.getTime() <=
                    timeStamp + MAX_AGE_OF_USER_PROFILE ? false : true;

            if (isStale) {
                EventLogger.trace();
                userController.refreshUserProfile();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_rateus:
                try {
                    final Intent marketRateUsintent = new Intent(Intent.ACTION_VIEW);
                    // A market URI opens the store page; if no app can handle it, the
                    // ActivityNotFoundException shows the dialog below.
                    marketRateUsintent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(marketRateUsintent);
                } catch (final ActivityNotFoundException e) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.no_google_play)
                            .setNeutralButton(R.string.btnOK, null)
                            .show();
                }
                break;

            case R.id.menu_help:
                // When no help class is configured nothing opens, but the item still counts as
                // handled because true is returned.
                final Class helpActivityClass = DefaultBuildRules.getInstance().getHelpActivityClass();
                if (helpActivityClass != null) {
                    final Intent helpActivityIntent = new Intent(this, helpActivityClass);
                    startActivity(helpActivityIntent);
                }
                break;
            default:
                // Unknown items go to the superclass, which handles items such as Up navigation.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsUtils.getInstance().activityStops(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        configureLanguageSupport();
        // The check prevents registering twice, which can happen because LiveSalesActivity stays
        // registered while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getBaseApplication().startTimedSocketServiceIfNeeded();

    }

    @Override
    public void onPause() {
        super.onPause();
        // LiveSalesActivity stays subscribed while paused and unregisters only in onDestroy.
        if (EventBus.getDefault().isRegistered(this) && !(this instanceof LiveSalesActivity)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
