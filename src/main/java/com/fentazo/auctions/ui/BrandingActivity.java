/*
 * Shows a branded loading screen while the app's branding downloads, then hands off to
 * SplashScreenActivity. onCreate keeps the system splash screen up and binds a view model.
 * onResume registers with the default EventBus and reads any push notification from the intent,
 * and onPause unregisters, so the event handlers run only while the activity is resumed. A
 * download success sets up the branding controller and either prefetches logo images or launches
 * the splash activity at once. A download error releases the splash screen and shows a retry
 * state, and a session error logs the user out and clears auth tokens.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.BrandingDownloadErrorEvent;
import com.fentazo.auctions.automation.BrandingDownloadSuccessEvent;
import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityBrandingBinding;
import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import de.greenrobot.event.EventBus;

public class BrandingActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public BrandingViewModel viewModel;
    /**
     * Notification forwarded to SplashScreenActivity: set in onResume from the intent extras, and
     * cleared once launchSplashActivity has attached it to the intent.
     */
    public PushNotification pendingNotification;
    /**
     * Created only for the Stacks brand, and every use sits behind the same isStacksBrand check,
     * so it is non-null wherever it is read.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public SplashScreen splashScreen;

    /**
     * Bound to the layout, with plain public fields, so any handler that changes a field must also
     * call notifyPropertyChanged for the view to update.
     */
    public final class BrandingViewModel extends BaseObservable {
        public boolean loading;
        public String statusMessage;
        public boolean hasError;

        public BrandingViewModel() {
            loading = true;
            statusMessage = getString(R.string.init_app);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed before the content view is set, with a keep-on-screen condition that always
        // returns true. The system splash stays up until the error handler swaps in a false
        // condition; on success this activity finishes instead.
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        splashScreen.setKeepOnScreenCondition(()->true);

        BaseApplication baseAplication = (BaseApplication) getApplication();
        baseAplication.getBrandingController();
        viewModel = new BrandingViewModel();
        ActivityBrandingBinding binding = (ActivityBrandingBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_branding);
        binding.setBrandingViewModel(viewModel);
        // Retry recreates the activity, which runs onCreate again and registers for events again
        // in onResume, so a new branding result can be handled.
        binding.btnReload.setOnClickListener(v -> recreate());

        if(DefaultBuildRules.getInstance().isStacksBrand()) {
            //Firebase Analytics
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    public final void launchSplashActivity() {
        Intent brandingIntent = new Intent(this, SplashScreenActivity.class);
        brandingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (pendingNotification != null) {
            brandingIntent.putExtra(PushNotification.ARG_NOTIFICATION, pendingNotification);

            // Reset pending notification so we don't process it more than once
            pendingNotification = null;
        }

        // finish() only schedules this activity's destruction, so the analytics logging below
        // still runs after it.
        startActivity(brandingIntent);
        finish();
        if(DefaultBuildRules.getInstance().isStacksBrand()) {
            Bundle bundle = new Bundle();
            bundle.putString("BrandingViewModelInfo", viewModel.statusMessage);
            firebaseAnalytics.logEvent("BrandingDownloadSuccessEvent", bundle);
        }

    }

    /**
     * The prefetched splash logo has been saved, so the splash screen can show it.
     */
    public final void onLogoSaved() {
        launchSplashActivity();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for events of the
     * parameter type. A null response skips init and prefetch and launches the splash activity
     * straight away.
     */
    public void onEventMainThread(BrandingDownloadSuccessEvent event) {

        final BrandingResponse response = event.getBrandingResponse();

        BrandingController brandingController =
                BaseApplication.getAppInstance().getBrandingController();
        UserController userController =
                BaseApplication.getAppInstance().getUserController();

        if (response != null) {
            brandingController.init(response);
        }

        final IconManager iconManager = brandingController.getIconManager();
        boolean needToPrefetch = false;

        // Example: a response arrives with fresh branding but no saved splash logo file, so
        // prefetch runs. A response with fresh branding and an existing logo file launches at
        // once.
        if (response != null && (brandingController.isBrandingOld(userController.brandingTimestamp) ||
                !iconManager.getSplashScreenLogoFile().exists())) {
            needToPrefetch = true;
        }

        if (needToPrefetch) {
            // fetch the logo images before moving on
            iconManager.prefetchLogoImages(new LogoPrefetchCallback(this, 0));
        }else {
            launchSplashActivity();
        }


        // App Center starts on both the prefetch path and the direct-launch path, and only when
        // the configuration holds a non-empty key.
        String appCenterKey = BaseApplication.getAppInstance().getBrandingController().
                getConfigurationManager().getAppCenterAppKey();
        if(appCenterKey != null && !TextUtils.isEmpty(appCenterKey)) {
            LogUtil.LOGI("Branding activity","Init App center");
            AppCenter.start(getApplication(), appCenterKey
                    , Crashes.class, Analytics.class);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with register in onResume, so a paused activity gets no branding or session
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApplication.getAppInstance().getUserController().onActivityResumed(this);
        EventBus.getDefault().register(this);

        // assign push notification from the intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String pendingNotificationJson = extras.getString(PushNotification.ARG_NOTIFICATION);
            if (!TextUtils.isEmpty(pendingNotificationJson)) {
                PushNotification pendingNotification = new Gson().fromJson(pendingNotificationJson,
                        PushNotification.class);
                this.pendingNotification = pendingNotification;
            }
        }
    }

    public void onEventMainThread(BrandingDownloadErrorEvent event) {
        // Releasing the splash condition lets the bound error message and reload button become
        // visible.
        splashScreen.setKeepOnScreenCondition(()->false);
        viewModel.hasError = true;
        viewModel.notifyPropertyChanged(6);
        viewModel.loading = false;
        viewModel.notifyPropertyChanged(16);
        // Shows a download-failure text when a network is available and a no-connection text
        // otherwise.
        viewModel.statusMessage = getString(
                Utils.isNetworkAvailable() ? R.string.txt_data_download_fail : R.string.txt_no_internet_connection);
        viewModel.notifyPropertyChanged(13);
        if(DefaultBuildRules.getInstance().isStacksBrand()) {
            Bundle bundle = new Bundle();
            bundle.putString("BrandingDownloadErrorMessage", event.getError().getLocalizedMessage());
            firebaseAnalytics.logEvent("BrandingDownloadErrorEvent", bundle);
        }
    }

    /**
     * Only a user with a customer record is logged out, with FCM deinitialized first; tokens are
     * cleared in every case.
     */
    public void onEventMainThread(SessionErrorEvent event) {
        UserController userController =  ((BaseApplication) getApplication()).getUserController();
        if ( userController.customerDetailRecord != null) {
            ((BaseApplication)getApplication()).getFcmController().deinitialize();
            userController.logout();
        }
        AuthController.getInstance().clearTokens();
    }
}
