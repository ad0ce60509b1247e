/*
 * Launch screen that shows the branded logo and then waits 2000 ms before opening either the home
 * screen or the passcode screen. onCreate binds the branding managers, keeps any push notification
 * from the launch extras, processes cached app images when they are missing, and then calls
 * checkTokenAndAppVersion. If the stored token needs refreshing and Auth0 login is off, a
 * background login job runs with the stored credentials, and moving on waits for its success or
 * error event. Otherwise moving on is scheduled at once. While resumed, the activity is registered
 * on the default EventBus and fetches tenant settings, and the tenant response stores payment and
 * branding choices.
 */
package com.fentazo.auctions.ui;

import static com.fentazo.auctions.util.LogUtil.LOGD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivitySplashscreenBinding;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.event.TenantResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ProcessedAppImageCache;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SplashScreenActivity extends Activity
{
    public static final int DEFAULT_VALUE = 0;

    private static final String TAG = "SplashScreenActivity";

    /**
     * The Handler is created on the main thread along with the activity, so the delayed navigation
     * runs on the UI thread. onDestroy clears its queue so a pending run cannot fire after
     * destruction.
     */
    public final Handler handler = new Handler();

    public final AuthController authController = AuthController.getInstance();

    /**
     * Set in onCreate from the launch extras, and passed on only when navigation goes to
     * HomeActivity.
     */
    public PushNotification pushNotification;

    public final void checkTokenAndAppVersion()
    {
        LOGD(TAG, "CheckTokenAndAppVersion");

        // When Auth0 login is on, no re-login is attempted here, even if the token is due for
        // refresh.
        if (AuthController.getInstance().shouldRefreshToken()
            && !DefaultBuildRules.getInstance().isFeatureAuth0Login())
        {
            LOGD(TAG, "Auto re-login");
            ((BaseApplication) getApplication()).getFcmController().deinitialize();
            UserLoginJob loginJob = new UserLoginJob(
                    AuthController.getInstance().getUser(), AuthController.getInstance().getPassword());
            BaseApplication.getAppInstance().getJobManager().addJobInBackground(loginJob);
        }
        else
        {
            proceedToNextActivity();
        }
    }

    public final void proceedToNextActivity()
    {
        LOGD(TAG, "ProceedToNextActivity()");
        // The 2000 ms delay keeps the splash visible. onDestroy's removeCallbacksAndMessages drops
        // this run if it is still pending.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // proceedToNextActivity is called once, from checkTokenAndAppVersion or from a
                // re-login's result; this guard stops a run after finish().
                if (isFinishing())
                {
                    return;
                }

                LOGD(TAG, "proceedToNext");

                // The remember-me flag chooses the target: HomeActivity, which also receives the
                // push notification, or PasscodeActivity, which does not.
                if (DefaultBuildRules.getInstance().isFeatureRememberMe())
                {
                    LOGD(TAG, "It is an app main client, so start MainActivity");

                    Intent homeIntent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                    if (pushNotification != null)
                    {
                        homeIntent.putExtra(PushNotification.ARG_NOTIFICATION, pushNotification);
                    }
                    startActivity(homeIntent);

                    // Only the MainActivity path finishes the splash. On the passcode path the
                    // splash stays on the back stack.
                    finish();
                }
                else
                {
                    startActivity(new Intent(SplashScreenActivity.this, PasscodeActivity.class));
                }
            }
        }, 2000);
    }

    /**
     * The next screen could not be started; the splash closes.
     */
    public final void onLaunchFailed()
    {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AnalyticsUtils.init(this);

        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        ActivitySplashscreenBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_splashscreen);

        binding.setIconManager(brandingController.getIconManager());
        binding.setColorManager(brandingController.getColorManager());
        binding.setConfigurationManager(brandingController.getConfigurationManager());

        ImageView imageView = (ImageView) findViewById(R.id.imgLogo);
        // The logo drawable is set directly here rather than through the binding.
        imageView.setImageResource(R.drawable.logo_big);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pushNotification = extras.getParcelable(PushNotification.ARG_NOTIFICATION);
        }

        File appLogoFile = ProcessedAppImageCache.getProcessedImageFile(this, 1);
        // Images are processed only when the cached file for id 1 is missing or empty. Id 2 is
        // processed alongside it and is never checked on its own.
        if (!appLogoFile.exists() || appLogoFile.length() <= 0)
        {
            ProcessedAppImageCache.processAppImage(this, 1);
            ProcessedAppImageCache.processAppImage(this, 2);
        }

        View imgBranding = findViewById(R.id.imgBranding);

        if (!DefaultBuildRules.getInstance().isApplicationBrandedWithFentaZoLogo())
        {
            imgBranding.setVisibility(View.GONE);
        }

        // This runs once per creation, so a recreated splash checks the token and schedules
        // navigation again.
        checkTokenAndAppVersion();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void onEventMainThread(TenantResponseEvent event){
        TenantResponse tenantResponse = event.tenantResponse;

        // The payment processor is saved regardless of the branding flags below.
        UserController.savePaymentProcessor(this, tenantResponse.getPaymentProcessor());

        // All three flags must hold. For example, with brand automation config on and tenant
        // automation enabled but brand static pages off, automated static pages are set to false.
        boolean automatedStaticPage = DefaultBuildRules.getInstance().useBrandAutomationConfig()
                && tenantResponse.isBrandingAutomationEnabled()
                && DefaultBuildRules.getInstance().isUsingBrandStaticPages();

        authController.setAutomatedStaticPages(automatedStaticPage);

        Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();
        // The brand name is saved only once branding configurations have loaded; otherwise nothing
        // is saved here.
        if (configurations != null){
            authController.saveBrandName(configurations.getClientBaseUrlString());
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // Because the activity unregisters here, the event handlers in this class run only between
        // onResume and onPause.
        EventBus.getDefault().unregister(SplashScreenActivity.this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        EventBus.getDefault().register(SplashScreenActivity.this);

        // Tenant data is fetched on every resume, not just the first, and its result arrives as a
        // TenantResponseEvent.
        UserController.fetchTenant(this);

        BaseApplication.getAppInstance().startTimedSocketServiceIfNeeded();
    }

    public void onEventMainThread(SessionErrorEvent event) {
        UserController userController = ((BaseApplication) getApplication()).getUserController();
        // Logout runs only when a customer record is loaded, but tokens are cleared in every case,
        // so the session is dropped either way.
        if (userController.customerDetailRecord != null) {
            ((BaseApplication) getApplication()).getFcmController().deinitialize();
            userController.logout();
        }
        AuthController.getInstance().clearTokens();
    }

    public void onEventMainThread(LoginSuccessEvent event)
    {
        LOGD(TAG, "Auto re-login successful");
        proceedToNextActivity();
    }

    public void onEventMainThread(LoginErrorEvent event)
    {
        LOGD(TAG, "Auto re-login failed, cause: " + event.toString());
        // Tokens are cleared before moving on, so the failed session's tokens are not carried to
        // the next screen.
        AuthController.getInstance().clearTokens();
        proceedToNextActivity();
    }
}
