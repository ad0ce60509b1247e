/*
 * Provides the shared base for screens that sit inside a left navigation drawer. onCreate binds
 * the drawer layout, wires the toolbar toggle, sets which menu entries are visible and clickable
 * from build rules, and inflates the subclass content. Taps on entries go through onClick, which
 * closes the drawer, tracks an analytics event, then either opens the target screen through
 * startActivityWithDelay or, for sign-in-only screens, shows a login prompt first. The prompt
 * launches the auth screen through a result launcher tied to a request code, and
 * handleActivityIntentResult opens the original target on success. Subclasses name their own entry
 * through getSelectedMenuDrawerOption, which drives highlighting and whether the drawer indicator
 * is enabled.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityMenudrawerBinding;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BrowseActivity;
import com.fentazo.auctions.ui.CalendarActivity;
import com.fentazo.auctions.ui.FlashAuctionsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PastAuctionsActivity;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.ui.UserBidsAuctionsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.ui.widget.MenuItemView;

import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Subclasses supply the content layout through getContentView and may override the empty hooks and
 * boolean queries such as isHomeActivity. The activity itself is the click listener for every
 * drawer entry.
 */
public abstract class MenuDrawerActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = MenuDrawerActivity.class.getSimpleName();

    /**
     * These request codes are never handed to the system. They only travel through
     * showDialogBasedOnRequestCode and the launcher callbacks back into
     * handleActivityIntentResult, so they just need to differ from each other.
     */
    public static final int WATCHED_LOTS_ACTIVITY_REQUEST = 1254;
    public static final int WATCHED_ARTISTS_ACTIVITY_REQUEST = 8527;
    public static final int USER_BIDS_ACTIVITY_REQUEST = 1459;
    public static final int USER_PAST_BIDS_ACTIVITY_REQUEST = 7412;
    public static final int SELLPROCESS_ACTIVITY_REQUEST = 2343;
    public static final int SCHEDULE_PICKUP_ACTIVITY_REQUEST = 3658;
    /**
     * Bundle keys written in onSaveInstanceState and read in onRestoreInstanceState to carry the
     * language and title across recreation.
     */
    public static final String EXTRA_SELECTED_LANGUAGE = "MenuDrawerActivity.language";
    public static final String EXTRA_SELECTED_SCREEN_TITLE = "MenuDrawerActivity.screenTitle";
    /**
     * Action of the local broadcast that DataMessageReceiver is registered for in onCreate.
     */
    public static final String DATA_PUSH_NOTIFICATION_EVENT = "data_push_notification_event";

    private Toolbar mToolbar;
    protected DrawerLayout mMenuDrawer;

    private ActionBarDrawerToggle mActionBarDrawerToggle;
    /**
     * View id of the entry highlighted by setActiveItem, and zero until then. onClick returns
     * early when the tapped id matches, so choosing the current screen's entry only closes the
     * drawer.
     */
    private int mSelectedMenuDrawerId;

    /**
     * Last text passed to either setTitle overload; it is saved with the language and restored
     * only when the language is unchanged.
     */
    private String mTitle;
    /**
     * Registered during field initialisation, which meets the Activity Result rule that launchers
     * be registered before the activity is started. Each launcher passes its own request code on,
     * so handleActivityIntentResult can tell which gated screen the login was for.
     */
    private final ActivityResultLauncher watchedLotsActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(WATCHED_LOTS_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));
    private final ActivityResultLauncher watchArtistsActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(WATCHED_ARTISTS_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));
    private final ActivityResultLauncher userBidsActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(USER_BIDS_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));
    private final ActivityResultLauncher userPastBidsActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(USER_PAST_BIDS_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));
    private final ActivityResultLauncher sellProcessActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(SELLPROCESS_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));
    private final ActivityResultLauncher schedulePickupActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityIntentResult(SCHEDULE_PICKUP_ACTIVITY_REQUEST, result.getResultCode(), result.getData()));


    /**
     * Enabled from the start and added below the fragment manager's, so back pops a fragment back
     * stack first and otherwise goes through onBackButtonPressed.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };
    /**
     * One receiver per activity instance, bound to this activity; registered in onCreate and
     * unregistered in onDestroy so its lifetime matches the activity's.
     */
    private final BroadcastReceiver dataMessageReceiver = new DataMessageReceiver(this);

    /**
     * Hides the soft keyboard for whichever view holds focus, and does nothing when no view is
     * focused; called when the drawer settles open.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.
                    INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Chooses the login entry's label from sign-in state and branding. Without a customer name it
     * shows the login string. With a name, a configured account title wins, using its translation
     * when ResourceUtils finds one and the raw title otherwise. Failing that, the name is shown,
     * or the upper-cased my-account string when build rules hide names. For example, a signed-in
     * customer with no account title and name display off sees the my-account text in capitals.
     * Runs on every onResume and after a login success event.
     */
    private void prepareLoginMenuItem() {
        UserController userController =
                getUserController();
        View loginMenuItemView = findViewById(R.id.lblLogin);
        String menuItemName = null;
        // customerDetailRecord is null before sign-in, leaving menuItemName null, which
        // TextUtils.isEmpty treats the same as an empty name.
        CustomerDetailRecord customerDetails = userController.customerDetailRecord;
        if (customerDetails != null) {
            menuItemName = customerDetails.getName();
        }

        BaseApplication application = BaseApplication.getAppInstance();
        BrandingController brandingController = application.getBrandingController();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();
        // Stays empty when no configuration manager exists, which sends signed-in users to the
        // name branch below.
        String titleForAccount = "";
        if (configurationManager != null) {
            titleForAccount = configurationManager.getTitleForAccountMenu();
        }

        // MenuItemView is tested first. The TextView branch applies the same three-way rule to a
        // plain text view, and any other view type keeps its label.
        if (loginMenuItemView instanceof MenuItemView) {
            MenuItemView menuItemView = (MenuItemView) loginMenuItemView;
            if (TextUtils.isEmpty(menuItemName)) {
                menuItemView.setText(R.string.menudrawer_login);
            } else {
                if (!TextUtils.isEmpty(titleForAccount)) {
                    String translatedTitleForAccount = ResourceUtils.getTranslatedString(this, titleForAccount);
                    menuItemView.setText(translatedTitleForAccount != null ? translatedTitleForAccount : titleForAccount);
                } else {
                    DefaultBuildRules buildRules = DefaultBuildRules.getInstance();
                    if (!buildRules.isShowingNameInMenuDrawer()) {
                        // toUpperCase without a locale argument uses the device's default locale.
                        menuItemName = getString(R.string.menudrawer_my_account).toUpperCase();
                    }
                    menuItemView.setText(menuItemName);
                }
            }
        } else if (loginMenuItemView instanceof TextView) {
            TextView menuItemView = (TextView) loginMenuItemView;
            if (TextUtils.isEmpty(menuItemName)) {
                menuItemView.setText(R.string.menudrawer_login);
            } else {
                if (!TextUtils.isEmpty(titleForAccount)) {
                    String translatedTitleForAccount = ResourceUtils.getTranslatedString(this, titleForAccount);
                    menuItemView.setText(translatedTitleForAccount != null ? translatedTitleForAccount : titleForAccount);
                } else {
                    DefaultBuildRules buildRules = DefaultBuildRules.getInstance();
                    if (!buildRules.isShowingNameInMenuDrawer()) {
                        menuItemName = getString(R.string.menudrawer_my_account).toUpperCase();
                    }
                    menuItemView.setText(menuItemName);
                }
            }
        }
    }

    /**
     * Clears the selected state on each direct child of the drawer container, then selects the
     * given view. Children nested deeper are not visited. If the container is missing, earlier
     * selections stay as they were and the new view is still selected.
     */
    private void setActiveView(View view) {
        ViewGroup containerMenuDrawer = findViewById(R.id.containerMenuDrawer);
        if(containerMenuDrawer != null)
            for (int i = 0; i < containerMenuDrawer.getChildCount(); i++) {
                View child = containerMenuDrawer.getChildAt(i);
                child.setSelected(false);
            }

        view.setSelected(true);
        if (DefaultBuildRules.getInstance().isUsingCustomizedMenuSelectionTextColor()) {
            setCustomizedMenuSelectionTextColor(view);
        }
    }

    /**
     * Only MenuItemView entries get the theme text colour and the left selection marker; other
     * views keep just the selected state.
     */
    private void setCustomizedMenuSelectionTextColor(View view) {
        if (view instanceof MenuItemView) {
            MenuItemView menuItemView = ((MenuItemView) view);
            menuItemView.setMenuTextColor(ContextCompat.getColor(this, R.color.theme_color));
            menuItemView.setViewLeftSelection(true);
        }
    }

    /**
     * Reached from the result launchers once the login screen returns. Only RESULT_OK opens
     * anything; any other result leaves the user on this screen. For example,
     * USER_PAST_BIDS_ACTIVITY_REQUEST with RESULT_OK opens the bids screen on tab position 2. The
     * returned intent data is not read.
     */
    public void handleActivityIntentResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == WATCHED_LOTS_ACTIVITY_REQUEST) {
                showWatchedLotsScreen();
            } else if (requestCode == WATCHED_ARTISTS_ACTIVITY_REQUEST) {
                showWatchedArtistsScreen();
            } else if (requestCode == USER_BIDS_ACTIVITY_REQUEST) {
                showUserBidsScreen();
            } else if (requestCode == USER_PAST_BIDS_ACTIVITY_REQUEST) {
                showUserPastBidsScreen();
            } else if (requestCode == SELLPROCESS_ACTIVITY_REQUEST) {
                showSellprocessScreen();
            } else if (requestCode == SCHEDULE_PICKUP_ACTIVITY_REQUEST) {
                // Schedule pickup has no helper method, so its intent is built inline and goes
                // through the same delayed start.
                startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, SchedulePickupActivity.class)));
            }
        }
    }

    /**
     * Starts the login intent on the launcher that matches the request code, so the result comes
     * back tagged with it; a code not listed launches nothing.
     */
    private void showDialogBasedOnRequestCode(int requestCode, Intent loginIntent) {
        switch (requestCode) {
            case WATCHED_LOTS_ACTIVITY_REQUEST:
                watchedLotsActivityIntent.launch(loginIntent);
                break;
            case USER_BIDS_ACTIVITY_REQUEST:
                userBidsActivityIntent.launch(loginIntent);
                break;
            case USER_PAST_BIDS_ACTIVITY_REQUEST:
                userPastBidsActivityIntent.launch(loginIntent);
                break;
            case WATCHED_ARTISTS_ACTIVITY_REQUEST:
                watchArtistsActivityIntent.launch(loginIntent);
                break;
            case SELLPROCESS_ACTIVITY_REQUEST:
                sellProcessActivityIntent.launch(loginIntent);
                break;
            case SCHEDULE_PICKUP_ACTIVITY_REQUEST:
                schedulePickupActivityIntent.launch(loginIntent);
                break;
        }
    }
    /**
     * Builds the prompt text from the string resource and passes it through the hybrid text
     * transform. When branding provides an artist title it also applies the artist transform. The
     * dialog's login button starts authentication, and cancel just dismisses it.
     */
    private void showNeedToLoginDialog(
            final int requestCode,
            int messageStringRes) {
        String message = getString(messageStringRes);
        message = BrandingController.transformToHybridText(message);

        BaseApplication baseApplication =
                (BaseApplication) BaseApplication.getAppInstance();
        BrandingController brandingController = baseApplication.getBrandingController();
        ConfigurationManager manager = brandingController.getConfigurationManager();
        if (manager != null) {
            BrandedString brandedString = manager.getTitleForArtist();
            // Without a configured artist title the message keeps only the hybrid transform.
            if (brandedString != null) {
                message = BrandingController.transformArtistText(message, brandedString);
            }
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_unknown)
                .setMessage(message)
                .setPositiveButton(R.string.btnLogin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // if feature Auth0Login is ON and user is not logged in yet
                        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() &&
                                !AuthController.getInstance().isRegistered()) {
                            // go to Auth0's sign-in screen
                            startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock()
                                    .newIntent(MenuDrawerActivity.this));
                        } else {
                            // Going through showDialogBasedOnRequestCode ties the auth result to
                            // requestCode, so handleActivityIntentResult can open the wanted
                            // screen after success. The lock intent branch above uses plain
                            // startActivity, so no result from it reaches
                            // handleActivityIntentResult.
                            Intent loginIntent = new Intent(MenuDrawerActivity.this, AuthActivity.class);
                            loginIntent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                            showDialogBasedOnRequestCode(requestCode, loginIntent);
                        }
                    }
                })
                .setNeutralButton(R.string.btnCancel, null)
                .show();
    }

    /**
     * Looks up a branded subclass by fully qualified name at run time and falls back to the stock
     * SellProcessActivity when that class is not in the build. The watched artists and watched
     * lots screens use the same lookup.
     */
    private void showSellprocessScreen() {
        String sellProcessActivityClassName = SellProcessActivity.CONSIGNMENT_INFO_KEY;
        Class<?> sellProcessActivityClass;
        try {
            sellProcessActivityClass = Class.forName("com.fentazo.auctions.ui.branding.SellProcessActivityBrandImpl");
        } catch (ClassNotFoundException e) {
            sellProcessActivityClass = SellProcessActivity.class;
        }
        final Intent intent = wrapActivityIntentWithFlags(new Intent(this, sellProcessActivityClass));
        startActivityWithDelay(intent);
    }

    /**
     * Opens the bids screen on tab position 0; showUserPastBidsScreen differs only in passing
     * position 2.
     */
    private void showUserBidsScreen() {
        final Intent intent = new Intent(this, UserBidsAuctionsActivity.class);
        intent.putExtra(BaseQueryFragment.ARG_TAB_POSITION, 0);
        startActivityWithDelay(wrapActivityIntentWithFlags(intent));
        overridePendingTransition(0, 0);
    }

    private void showUserPastBidsScreen() {
        final Intent intent = new Intent(this, UserBidsAuctionsActivity.class);
        intent.putExtra(BaseQueryFragment.ARG_TAB_POSITION, 2);
        startActivityWithDelay(wrapActivityIntentWithFlags(intent));
        overridePendingTransition(0, 0);
    }

    private void showWatchedArtistsScreen() {
        Class<?> watchedArtistsActivityClass;
        try {
            watchedArtistsActivityClass = Class.forName("com.fentazo.auctions.ui.branding.WatchedArtistsActivityBrandImpl");
        } catch (ClassNotFoundException e) {
            watchedArtistsActivityClass = WatchedArtistsActivity.class;
        }
        final Intent intent = wrapActivityIntentWithFlags(new Intent(this, watchedArtistsActivityClass));
        startActivityWithDelay(intent);
    }

    /**
     * Same branded-class lookup as the other watched screen; no extras are added, so the target
     * opens with its own defaults.
     */
    private void showWatchedLotsScreen() {
        final int filter = WatchedLotsActivity.INITIAL_POSITION;
        Class<?> watchedLotsActivityClass;
        try {
            watchedLotsActivityClass =  Class.forName("com.fentazo.auctions.ui.branding.WatchedLotsActivityBrandImpl");
        } catch (ClassNotFoundException e) {
            watchedLotsActivityClass = WatchedLotsActivity.class;
        }
        final Intent intent = wrapActivityIntentWithFlags(new Intent(this, watchedLotsActivityClass));

        startActivityWithDelay(intent);
    }

    /**
     * Returns the given intent as is: no flags are added, so every caller's intent reaches
     * startActivity unchanged.
     */
    private Intent wrapActivityIntentWithFlags(final Intent intent) {
        return intent;
    }

    /**
     * Posts the start to a Handler on the calling thread's looper and runs it 300 ms later. Unless
     * this is the home screen, the current activity is first finished with no exit animation, so
     * drawer navigation replaces the current screen instead of stacking on it. From home, the
     * target is pushed on top. Because the finish happens inside the delayed task, this activity
     * stays in place during the wait.
     */
    private void startActivityWithDelay(final Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isHomeActivity()) {
                    finish();
                    overridePendingTransition(0, 0);
                }
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * Layout resource a subclass supplies; onCreate inflates it into root_content only when
     * useDataBinding returns false.
     */
    public abstract int getContentView();

    /**
     * Returns a fixed label for builds outside the one brand check and an empty string for that
     * brand. setupMenuView shows the result in the drawer footer either way.
     */
    private String prepareBuildVersion() {
        DefaultBuildRules buildRules = DefaultBuildRules.getInstance();
        String version;
        if (!buildRules.isPhillipsBrand()) {
            version = "dca56ca680";
        } else {
            version = "";
        }
        return version;
    }

    /**
     * Closes the start-edge drawer held in mMenuDrawer; openMenuDrawer and isMenuDrawerVisible act
     * on the same edge.
     */
    public void closeMenuDrawer() {
        mMenuDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Declared final, so subclasses cannot change this path. Registered users go straight to the
     * sell screen. Others get the login prompt tagged with SELLPROCESS_ACTIVITY_REQUEST, and a
     * successful login reopens the sell screen via handleActivityIntentResult.
     */
    public final void onClickSell() {
        AnalyticsUtils.getInstance().trackEvent(
            "UI", "NavigationMenu", "ConsignAnItem", null);

        if (AuthController.getInstance().isRegistered()) {
            showSellprocessScreen();
        }
        else {
            showNeedToLoginDialog(
                SELLPROCESS_ACTIVITY_REQUEST,
                R.string.dialog_login_required_consign
            );
        }
    }

    /**
     * Tracks the event and opens the web view on the about-us page through the delayed start;
     * openAboutUs simply forwards here.
     */
    public void showAboutUs() {
        AnalyticsUtils.getInstance().trackEvent(
            "UI", "NavigationMenu", "AboutUs", null);

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "about-us");
        startActivityWithDelay(intent);
    }

    /**
     * Tracks the event and opens past auctions through the delayed start; openPastSales simply
     * forwards here.
     */
    public void showPastSales() {
        AnalyticsUtils.getInstance().trackEvent(
            "UI", "NavigationMenu", "PastSales", null);

        final Intent intent = wrapActivityIntentWithFlags(new Intent(this, PastAuctionsActivity.class));
        startActivityWithDelay(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Every drawer entry shares this listener. The drawer is closed before anything else, even for
     * the currently selected entry, which then returns early. Entries that need sign-in check
     * AuthController and otherwise show the login prompt with their own request code; the rest
     * start their screen directly.
     */
    @Override
    public void onClick(View view) {

        if (mMenuDrawer != null) {
            mMenuDrawer.closeDrawers();
        }

        final int viewId = view.getId();
        // Until setActiveItem has found a view, the field holds its default of zero.
        if (mSelectedMenuDrawerId == viewId) {
            return;
        }

        switch (viewId) {
            case R.id.lblBrowse: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Browse", null);

                final Intent intent = wrapActivityIntentWithFlags(new Intent(this, BrowseActivity.class));
                startActivityWithDelay(intent);
                overridePendingTransition(0, 0);
                break;
            }

            case R.id.lblCalendar: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Calendar", null);

                final Intent intent = wrapActivityIntentWithFlags(new Intent(this, CalendarActivity.class));
                startActivityWithDelay(intent);
                overridePendingTransition(0, 0);
                break;
            }

            // Opens the web view on the price-guide page; setupMenuView makes this entry clickable
            // only when build rules give a custom price-guide URL.
            case R.id.lblPriceGuide: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.ARG_PAGE, "price-guide");
                startActivityWithDelay(intent);
                break;
            }

            // Both the standard and the retail-layout upcoming entries land here. launchHome
            // finishes this screen unless it is home, and from the auth screen it may start home
            // first.
            case R.id.lblUpcomingAuctions:
            case R.id.menuItemAltUpcoming:
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "UpcomingSales", null);
                launchHome();
                break;
            case R.id.menuItemRetail:
                launchRetail();
                break;
            case R.id.lblAuctionResults:
                showPastSales();
                break;

            case R.id.lblAboutUs:
                showAboutUs();
                break;

            // The tracked screen name depends on sign-in state: registered users are tracked as
            // UserProfile, others as Login. Registered users, and all users when Auth0 login is
            // off, reach AuthActivity below.
            case R.id.lblLogin: {
                String screenType =
                        (AuthController.getInstance().isRegistered()) ? "UserProfile" : "Login";
                AnalyticsUtils.getInstance().trackEvent(
                        "UI", "NavigationMenu", screenType, null);

                // if feature Auth0Login ON and user not logged in yet
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() &&
                        !AuthController.getInstance().isRegistered()) {
                    // go to Auth0's sign-in screen
                    startActivityWithDelay(wrapActivityIntentWithFlags(
                            BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this)));
                }
                else {
                    // launch AuthActivity
                    final Intent intent = wrapActivityIntentWithFlags(new Intent(this, AuthActivity.class));
                    startActivityWithDelay(intent);
                }
                break;
            }

            case R.id.lblWatchedLots:
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "WatchedLots", null);
                if (AuthController.getInstance().isRegistered()) {
                    showWatchedLotsScreen();
                }
                else {
                    showNeedToLoginDialog(
                        WATCHED_LOTS_ACTIVITY_REQUEST,
                        R.string.dialog_login_required_watch_list
                    );
                }
                break;

            case R.id.lblWatchedArtists:
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "WatchedArtists", null);
                if (AuthController.getInstance().isRegistered()) {
                    showWatchedArtistsScreen();
                }
                else {
                    showNeedToLoginDialog(
                        WATCHED_ARTISTS_ACTIVITY_REQUEST,
                        R.string.dialog_login_required_watch_artists
                    );
                }
                break;

            case R.id.lblMyBids:
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "User bids", null);
                // This entry also needs a loaded profile with registrations. A registered user
                // whose profile or registrations list is still null gets the login prompt instead.
                if (AuthController.getInstance().isRegistered() && getUserProfile() != null && getUserProfile().getRegistrations() != null) {
                    showUserBidsScreen();
                }
                else {
                    showNeedToLoginDialog(
                        USER_BIDS_ACTIVITY_REQUEST,
                        R.string.dialog_login_required_user_bids
                    );
                }
                break;
            case R.id.lblMyPastBids:
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "User past bids", null);
                if (AuthController.getInstance().isRegistered()) {
                    showUserPastBidsScreen();
                }
                else {
                    showNeedToLoginDialog(
                        USER_PAST_BIDS_ACTIVITY_REQUEST,
                        R.string.dialog_login_required_user_past_bids
                    );
                }
                break;
            case R.id.lblSell:
                onClickSell();
                break;

            case R.id.lblSchedulePickup:
                // When the external-link flag resource is true, the pickup URL opens in whatever
                // app handles ACTION_VIEW. That path skips analytics, the delay and the sign-in
                // check, and it does not finish this screen.
                if (getResources().getBoolean(R.bool.feature_schedule_pickup_external_link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.schedule_pickup_external_link)));
                    startActivity(intent);
                } else {
                    AnalyticsUtils.getInstance().trackEvent(
                            "UI", "NavigationMenu", "SchedulePickup", null);

                    // The in-app path needs both registration and a non-null profile; otherwise
                    // the prompt below is shown.
                    if (AuthController.getInstance().isRegistered() && getUserProfile() != null) {
                        Intent intent = wrapActivityIntentWithFlags
                                (new Intent(this, SchedulePickupActivity.class));
                        startActivityWithDelay(intent);
                    }
                    else {
                        // A successful login from this prompt opens the pickup screen.
                        showNeedToLoginDialog(
                                SCHEDULE_PICKUP_ACTIVITY_REQUEST,
                                R.string.dialog_login_required_to_schedule_pickup
                        );
                    }
                }
                break;

            case R.id.lblHelp: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Help", null);

                // A build-specific help screen takes precedence; when build rules return no class,
                // the web view is used with its drawer enabled.
                Class clazz = DefaultBuildRules.getInstance().getHelpActivityClass();
                if (clazz != null) {
                    Intent intent = new Intent(this, clazz);
                    startActivityWithDelay(intent);
                }
                else {
                    // Use The web view to display the "How Bidding Works" to the user.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, true);
                    intent.putExtra(WebViewActivity.ARG_PAGE, "how-bidding-works");
                    startActivityWithDelay(intent);
                }
                break;
            }

            case R.id.lblTerms: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Terms and Conditions", null);

                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
                startActivityWithDelay(intent);
                break;
            }

            case R.id.lblDepartments: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Departments", null);
                // The departments and buying-and-selling entries both open the web view with a
                // page key; the extra is added after wrapping, which makes no difference since
                // wrapping returns the same intent.
                Intent intent = wrapActivityIntentWithFlags(new Intent(this, WebViewActivity.class));
                intent.putExtra(WebViewActivity.ARG_PAGE, "departments");
                startActivityWithDelay(intent);
                overridePendingTransition(0, 0);
                break;
            }

            case R.id.lblBuyingAndSelling: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "Buying and Selling", null);

                Intent intent = wrapActivityIntentWithFlags(new Intent(this, WebViewActivity.class));
                intent.putExtra(WebViewActivity.ARG_PAGE, "buying-and-selling");
                startActivityWithDelay(intent);
                overridePendingTransition(0, 0);
                break;
            }

            case R.id.lblFlashAuctions: {
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "NavigationMenu", "FlashAuctions", null);
                final Intent intent = wrapActivityIntentWithFlags(new Intent(this, FlashAuctionsActivity.class));
                startActivityWithDelay(intent);
                overridePendingTransition(0, 0);
                break;
            }

            // Opens the store listing for this package through the market: scheme. When no app can
            // handle it, startActivity throws ActivityNotFoundException and an error dialog is
            // shown instead. This start is immediate and does not finish the current screen.
            case R.id.lblRateUs:
                try {
                    String packageName = getPackageName();
                    Intent androidMarket =
                        new Intent(Intent.ACTION_VIEW);
                    androidMarket.setData(Uri.parse(
                            "market://details?id=" + packageName));
                    startActivity(androidMarket);
                }
                catch(ActivityNotFoundException e) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.no_google_play)
                            .setNeutralButton(R.string.btnOK, null)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the change to the toggle so its indicator follows the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The back callback is added before super.onCreate. The data-bound drawer shell is set before
     * any findViewById, and the toggle is built once the toolbar and drawer are found.
     * setupMenuView runs before the subclass content is inflated. The receiver is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this.onBackPressedCallback);

        super.onCreate(savedInstanceState);
        ColorManager colorManager = AppHelpers.brandingColorManager();
        BaseApplication baseApplication =
                (BaseApplication) BaseApplication.getAppInstance();

        BrandingController brandingController = baseApplication.getBrandingController();
        IconManager iconManager = brandingController.getIconManager();

        // The drawer shell layout becomes the activity's content; subclass layouts go inside its
        // root_content container.
        ActivityMenudrawerBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_menudrawer);
        binding.setColorManager(colorManager);
        binding.setIconManager(iconManager);

        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        // Without root_drawer, mMenuDrawer stays null and no toggle is created, so the
        // toggle-guarded calls later do nothing.
        mMenuDrawer = findViewById(R.id.root_drawer);
        if (mMenuDrawer != null) {
            setupMenuDrawer();
        }
        setupMenuView();
        ViewGroup rootContent = (ViewGroup) findViewById(R.id.root_content);
        // useDataBinding comes from the base class; when it returns false the subclass layout is
        // inflated into root_content here.
        if (!useDataBinding(rootContent)) {
            View.inflate(this, getContentView(), rootContent);
        }
        // Each back-stack change re-checks the indicator, and the direct call right after sets its
        // first state.
        getSupportFragmentManager().addOnBackStackChangedListener(
                this::showMenuDrawerIndicator);
        showMenuDrawerIndicator();

        // The white theme swaps the toolbar theme and popup style; this runs after
        // setSupportActionBar has installed the toolbar.
        if (colorManager != null && colorManager.isUsingWhiteTheme()) {
            if (mToolbar != null) {
                mToolbar.getContext().setTheme(R.style.AppTheme_Toolbar_White);
                mToolbar.setPopupTheme(R.style.AppTheme_Toolbar_White_Popup);
            }
        }

        setDarkBackArrow();
        colorizeToolbar();


        LocalBroadcastManager.getInstance(this).registerReceiver(dataMessageReceiver,
                new IntentFilter(DATA_PUSH_NOTIFICATION_EVENT));
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataMessageReceiver);
        super.onDestroy();
    }

    /**
     * True when the fragment back stack is empty; showMenuDrawerIndicator uses it to choose
     * between the drawer and the up indicator.
     */
    public boolean isTopLevel() {
        int backstackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        return backstackEntryCount == 0;
    }

    /**
     * Reached through the back callback. It closes the left drawer if open and then finishes the
     * activity in either case, so one back press with the drawer open both closes it and leaves
     * the screen.
     */
    public void onBackButtonPressed() {
        if (mMenuDrawer != null && mMenuDrawer.isDrawerOpen(Gravity.LEFT)) {
            mMenuDrawer.closeDrawer(Gravity.LEFT);
        }
        finish();
    }

    /**
     * Acts only when the Auth0 login feature is on; onResume refreshes the label in every build.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            prepareLoginMenuItem();
        }
    }

    /**
     * Shows the login error's message in a dialog, only when the Auth0 login feature is on; other
     * builds ignore the event here.
     */
    public void onEventMainThread(LoginErrorEvent event) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(event.getError().getMessage())
                    .setNeutralButton(R.string.btnOK, null)
                    .show();
        }
    }

    /**
     * The home item first reaches the onMenuDrawerToggleClick hook and is then offered to the
     * toggle. The toggle consumes it while its drawer indicator is enabled; otherwise the
     * framework handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onMenuDrawerToggleClick(item);
        }

        if (mActionBarDrawerToggle != null && mActionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // syncState after restore aligns the toggle's icon with whether the drawer is open.
        super.onPostCreate(savedInstanceState);
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.syncState();
        }
    }

    /**
     * Hides refresh while the drawer is open. The drawer callbacks call invalidateOptionsMenu, so
     * this runs on each open and close, and the toolbar is recoloured on every pass.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean drawerOpen = mMenuDrawer != null && mMenuDrawer.isDrawerOpen(Gravity.LEFT);
        MenuItem refreshMenuItem = menu.findItem(R.id.menu_refresh);
        if (refreshMenuItem != null) {
            refreshMenuItem.setVisible(!drawerOpen);
        }
        colorizeToolbar();

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    /**
     * The session of our app is already running, but since a different language was selected, the activity will be restarted.
     * Restore here the app state in either case in order to keep the previous app state.
     */
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            //Get the latest saved app language
            String savedLanguage = savedInstanceState.getString(EXTRA_SELECTED_LANGUAGE);
            if (!TextUtils.isEmpty(savedLanguage)) {
                String currentLanguage = Locale.getDefault().getLanguage();
                // Example: a title saved under en with the device now on fr is ignored, and mTitle
                // keeps whatever the new instance set.
                if (!TextUtils.isEmpty(currentLanguage) && savedLanguage.equals(currentLanguage)) {
                    //Restore screen title (the title is based on the chosen app language)
                    mTitle = savedInstanceState.getString(EXTRA_SELECTED_SCREEN_TITLE);
                }
            }
        }

        //Set here the appropriate title
        ActionBar bar = getSupportActionBar();
        // Applies mTitle whether or not it was restored, as long as it is non-empty.
        if (bar != null && !TextUtils.isEmpty(mTitle)) {
            bar.setTitle(mTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the login label each time the screen returns, so a sign-in or sign-out done
        // elsewhere shows on return.
        prepareLoginMenuItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //Save current app language, restore back on restoring instance state (if needed)
        outState.putString(EXTRA_SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
        //Save the title in the current app language in order to keep it as a reference
        outState.putString(EXTRA_SELECTED_SCREEN_TITLE, mTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // TAG is this base class's simple name, so every drawer subclass reports the same view
        // name here.
        AnalyticsUtils.getInstance().trackView(TAG);
    }

    /**
     * Empty hooks for subclasses; the toggle callbacks call the closed and opened ones after
     * invalidating the options menu.
     */
    public void onMenuDrawerToggleClick(MenuItem menuItem) {
    }

    public void onMenuDrawerClosed() {
    }

    public void onMenuDrawerOpened() {
    }

    /**
     * Changes only the indicator, unlike setMenuDrawerEnabled, which also changes the drawer's
     * lock mode.
     */
    public void setActionBarDrawerIndicatorEnabled(boolean enabled) {
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
        }
    }

    public boolean isActionBarDrawerIndicatorEnabled() {
        return mActionBarDrawerToggle != null && mActionBarDrawerToggle.isDrawerIndicatorEnabled();
    }

    /**
     * Enabling shows the drawer indicator and unlocks the drawer. Disabling switches to the
     * theme's up arrow, re-installs the toolbar as the action bar, recolours the back arrow and
     * locks the drawer closed so it cannot be swiped open. Both paths then tint the drawer arrow
     * with the navigation bar text colour when a colour manager exists, invalidating only if the
     * colour changed.
     */
    public void setMenuDrawerEnabled(boolean enabled) {
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
            // The drawer is unlocked even when enabled is false; the block below locks it again in
            // that case.
            mMenuDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        if(!enabled) {
            if (mActionBarDrawerToggle != null) {
                mActionBarDrawerToggle.setHomeAsUpIndicator(getDrawerToggleDelegate().getThemeUpIndicator());
            }
            setSupportActionBar(mToolbar);
            setDarkBackArrow();
            mMenuDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Colorize the drawer arrow with the navigation bar text color
        ColorManager colorManager = AppHelpers.brandingColorManager();
        if (colorManager != null) {
            int toolbarTextColor = colorManager.getNavigationBarTextColor();
            DrawerArrowDrawable arrowDrawable =  mActionBarDrawerToggle.getDrawerArrowDrawable();
            if (toolbarTextColor != arrowDrawable.getColor()) {
                arrowDrawable.setColor(toolbarTextColor);
                arrowDrawable.invalidateSelf();
            }
        }
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return mActionBarDrawerToggle;
    }

    /**
     * Creates the toggle bound to the toolbar and drawer and registers it as the drawer listener.
     * The drawer starts enabled only when the subclass names its entry.
     */
    public void setupMenuDrawer() {
        mActionBarDrawerToggle = new ActionBarDrawerToggle(
                this, mMenuDrawer, mToolbar,
                R.string.drawer_open, R.string.drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View drawerView) {
                invalidateOptionsMenu();  	// creates call to onPrepareOptionsMenu()
                onMenuDrawerClosed();
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();  		// creates call to onPrepareOptionsMenu()
                // Each time the drawer settles open, a navigation menu view event is tracked
                // before the hook runs and the keyboard is hidden.
                AnalyticsUtils.getInstance().trackEvent(
                    "UI", "ViewNavigationMenu", null, null);
                onMenuDrawerOpened();
                hideKeyboard();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // State changes go only to the onMenuDrawerStateChanged hook, which is empty here.
                onMenuDrawerStateChanged(newState);
            }
        };

        mMenuDrawer.addDrawerListener(mActionBarDrawerToggle);
        boolean drawerEnabled = getSelectedMenuDrawerOption() != null;
        setMenuDrawerEnabled(drawerEnabled);
    }

    public void onMenuDrawerStateChanged(int newState) {

    }

    /**
     * Example: with one fragment on the back stack the drawer is disabled and the up arrow shows.
     * Popping back to zero re-enables it only if the subclass names an entry; otherwise the
     * current state is left as it is.
     */
    public void showMenuDrawerIndicator() {
        if(isTopLevel()){
            if (getSelectedMenuDrawerOption() != null) {
                setMenuDrawerEnabled(true);
            }
        } else {
            setMenuDrawerEnabled(false);
        }
    }

    /**
     * Values follow declaration order up to RETAIL at 19. PRICE_GUIDE reuses 16, the value of
     * BUYINGANDSELLING, so getValue alone cannot tell those two apart.
     */
    public enum MenuDrawerOption {
        FLASH_AUCTIONS(0),
        UPCOMING_AUCTIONS(1),
        PAST_AUCTIONS(2),
        CALENDAR(3),
        BROWSE(4),
        DEPARTMENTS(5),
        LOGIN(6),
        CONSIGN(7),
        WATCHED_LOTS(8),
        WATCHED_ARTISTS(9),
        USER_BIDS(10),
        USER_PAST_BIDS(11),
        TERMS(12),
        ABOUT_US(13),
        HELP(14),
        SCHEDULEPICKUP(15),
        BUYINGANDSELLING(16),
        ACCOUNTSETTINGS(17),
        RATEUS(18),
        RETAIL(19),
        PRICE_GUIDE(16);


        private int value;
        MenuDrawerOption(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The base returns null, meaning no entry is highlighted and setupMenuDrawer starts the drawer
     * disabled; subclasses return their own entry.
     */
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return null;
    }

    /**
     * Maps an option to its drawer view and highlights it. BUYINGANDSELLING, ACCOUNTSETTINGS and
     * RATEUS have no case, so they leave view null and change nothing; so does a layout that lacks
     * the view. UPCOMING_AUCTIONS picks the retail-layout entry when the retail module is on,
     * matching what setupMenuView shows.
     */
    public void setActiveItem(MenuDrawerOption menuDrawerOption) {
        View view = null;

        switch (menuDrawerOption) {
            case FLASH_AUCTIONS:
                view = findViewById(R.id.lblFlashAuctions);
                break;
            case UPCOMING_AUCTIONS:
                if (DefaultBuildRules.getInstance().isUsingRetailModule()) {
                    view = findViewById(R.id.menuItemAltUpcoming);
                }
                else {
                    view = findViewById(R.id.lblUpcomingAuctions);
                }
                break;
            case PAST_AUCTIONS:
                view = findViewById(R.id.lblAuctionResults);
                break;
            case CALENDAR:
                view = findViewById(R.id.lblCalendar);
                break;
            case BROWSE:
                view = findViewById(R.id.lblBrowse);
                break;
            case DEPARTMENTS:
                view = findViewById(R.id.lblDepartments);
                break;
            case LOGIN:
                view = findViewById(R.id.lblLogin);
                break;
            case CONSIGN:
                view = findViewById(R.id.lblSell);
                break;
            case SCHEDULEPICKUP:
                view = findViewById(R.id.lblSchedulePickup);
                break;
            case WATCHED_LOTS:
                view = findViewById(R.id.lblWatchedLots);
                break;
            case WATCHED_ARTISTS:
                view = findViewById(R.id.lblWatchedArtists);
                break;
            case USER_BIDS:
                view = findViewById(R.id.lblMyBids);
                break;
            case USER_PAST_BIDS:
                view = findViewById(R.id.lblMyPastBids);
                break;
            case TERMS:
                view = findViewById(R.id.lblTerms);
                break;
            case ABOUT_US:
                view = findViewById(R.id.lblAboutUs);
                break;
            case HELP:
                view = findViewById(R.id.lblHelp);
                break;
            case RETAIL:
                view= findViewById(R.id.menuItemRetail);
                break;
            case PRICE_GUIDE:
                view = findViewById(R.id.lblPriceGuide);
                break;
        }

        if (view != null) {
            setActiveView(view);
            // Stored so onClick ignores taps on the current screen's own entry.
            mSelectedMenuDrawerId = view.getId();
        }
    }

    /**
     * Reports the selected state that setActiveView sets.
     */
    public boolean isActiveView(View view) {
        return view.isSelected();
    }

    public void openMenuDrawer() {
        mMenuDrawer.openDrawer(GravityCompat.START);
    }

    public boolean isMenuDrawerVisible() {
        return mMenuDrawer.isDrawerVisible(GravityCompat.START);
    }

    /**
     * A home screen subclass returns true; startActivityWithDelay and launchHome then keep it open
     * instead of finishing it.
     */
    public boolean isHomeActivity() {
        return false;
    }

    /**
     * The auth screen subclass returns true so launchHome may start the home screen from it.
     */
    public boolean isAuthActivity() {
        return false;
    }

    /**
     * Example: in a build that starts with the auth screen, the first call from that screen sets
     * homeLaunchedFromAuth and starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. Later calls skip
     * that start while the flag on the shared UserController stays set. Any caller that is not
     * home is then finished without an animation.
     */
    public void launchHome() {
        UserController userController = getUserController();
        if (!userController.homeLaunchedFromAuth &&
                isAuthActivity() &&
                DefaultBuildRules.getInstance().isApplicationStartsWithAuthActivity()) {
            userController.homeLaunchedFromAuth = true;
            // go to home activity
            Intent intent = new Intent(this, HomeActivity.class);
            // clear previous activities from history
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (!isHomeActivity()) {
            // close current activity
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public boolean shouldOverlayMenuDrawer() {
        return true;
    }

    /**
     * Both overloads store the text in mTitle so onSaveInstanceState can keep it, and apply it to
     * the action bar when one is installed.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title.toString();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mTitle);
        }
    }

    @Override
    public void setTitle(int titleId) {
        mTitle = getString(titleId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mTitle);
        }
    }

    /**
     * Sets visibility and click listeners for each drawer entry from build rules and branding.
     * Some entries are looked up with a null check and some without. The layout therefore must
     * contain the unchecked ones: the upcoming and retail items, the auctions header, auction
     * results, about us, watched lots and the build version. Highlighting through setActiveItem
     * runs midway and does not depend on visibility.
     */
    public void setupMenuView() {
        ViewGroup menuDrawer = (ViewGroup) findViewById(R.id.menu_drawer);
        LinearLayout layoutSchedulePickup = (LinearLayout) findViewById(R.id.layout_schedule_pickup);

        DefaultBuildRules buildRules = DefaultBuildRules.getInstance();

        View lblFlashAuctions = menuDrawer.findViewById(R.id.lblFlashAuctions);
        if (lblFlashAuctions != null) {
            if (DefaultBuildRules.getInstance().isFlashAuctionsEnabled()) {
                lblFlashAuctions.setOnClickListener(this);
            } else {
                lblFlashAuctions.setVisibility(View.GONE);
            }
        }

        View lblAuctionHeader = menuDrawer.findViewById(R.id.lblAuctionsHeader);
        View lblUpcomings = menuDrawer.findViewById(R.id.lblUpcomingAuctions);
        View containerAlternativeUpcomingsAndRetailItems = menuDrawer.findViewById(R.id.containerAlternativeUpcomingsAndRetailItems);
        View menuItemAltUpcoming = menuDrawer.findViewById(R.id.menuItemAltUpcoming);
        View menuItemRetail = menuDrawer.findViewById(R.id.menuItemRetail);

        // Retail builds replace the auctions header and upcoming entry with a container holding
        // the alternative upcoming and retail items. The standard upcoming entry then gets no
        // listener.
        if (DefaultBuildRules.getInstance().isUsingRetailModule()) {
            lblAuctionHeader.setVisibility(View.GONE);
            lblUpcomings.setVisibility(View.GONE);

            containerAlternativeUpcomingsAndRetailItems.setVisibility(View.VISIBLE);
            menuItemAltUpcoming.setOnClickListener(this);
            menuItemRetail.setOnClickListener(this);
        } else {
            // In the standard layout the header is shown except for one brand, where it keeps the
            // visibility set in the layout.
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                lblAuctionHeader.setVisibility(View.VISIBLE);
            }
            lblUpcomings.setVisibility(View.VISIBLE);
            lblUpcomings.setOnClickListener(this);
            containerAlternativeUpcomingsAndRetailItems.setVisibility(View.GONE);
        }

        View lblAuctionResults = menuDrawer.findViewById(R.id.lblAuctionResults);
        lblAuctionResults.setOnClickListener(this);
        // Auction results always gets the listener; only its visibility follows the past-auctions
        // rule.
        lblAuctionResults.setVisibility(DefaultBuildRules.getInstance().isPastAuctionsEnabled() ? View.VISIBLE : View.GONE);
        menuDrawer.findViewById(R.id.lblAboutUs).setOnClickListener(this);

        View lblLogin = menuDrawer.findViewById(R.id.lblLogin);
        if (lblLogin != null) {
            lblLogin.setOnClickListener(this);
        }

        menuDrawer.findViewById(R.id.lblWatchedLots).setOnClickListener(this);

        View lblRateUs = menuDrawer.findViewById(R.id.lblRateUs);
        if (lblRateUs != null) {
            // Rate-us is shown for one brand only but gets its listener in all builds.
            lblRateUs.setVisibility(DefaultBuildRules.getInstance().isBonhamsBrand() ? View.VISIBLE : View.GONE);
            lblRateUs.setOnClickListener(this);
        }

        View lblSchedulePickup = menuDrawer.findViewById(R.id.lblSchedulePickup);
        if (lblSchedulePickup != null) {
            lblSchedulePickup.setOnClickListener(this);
            boolean schedulePickupEnabled = buildRules.isSchedulePickupEnabled();
            lblSchedulePickup.setVisibility(schedulePickupEnabled ? View.VISIBLE : View.GONE);
            // The wrapper layout around schedule pickup, when present, follows the entry's
            // visibility.
            if (layoutSchedulePickup != null) {
                layoutSchedulePickup.setVisibility(schedulePickupEnabled ? View.VISIBLE : View.GONE);
            }
        }

        View lblWatchedArtists = menuDrawer.findViewById(R.id.lblWatchedArtists);
        if (lblWatchedArtists != null) {
            BaseApplication baseApplication =
                    (BaseApplication) BaseApplication.getAppInstance();
            BrandingController brandingController = baseApplication.getBrandingController();
            ConfigurationManager configurationManager = brandingController.getConfigurationManager();
            if (configurationManager != null) {
                BrandedString artistTitle = configurationManager.getTitleForArtist();
                if (artistTitle != null) {
                    String title = artistTitle.getSingular();
                    // A singular artist title of make, in any case, swaps the icon; the cast
                    // expects this entry to be a MenuItemView in that configuration.
                    if (title.equalsIgnoreCase("make")) {
                        MenuItemView menuItemView = (MenuItemView) lblWatchedArtists;
                        menuItemView.setImage(R.drawable.ic_make);
                    }
                }
            }
            if (DefaultBuildRules.getInstance().isArtistsEnabled()) {
                lblWatchedArtists.setOnClickListener(this);
            } else {
                lblWatchedArtists.setVisibility(View.GONE);
            }
        }

        View lblHelp = menuDrawer.findViewById(R.id.lblHelp);
        if (lblHelp != null) {
            lblHelp.setOnClickListener(this);
        }

        View lblMyBids = menuDrawer.findViewById(R.id.lblMyBids);
        if (lblMyBids != null) {
            if (DefaultBuildRules.getInstance().isLiveSalesEnabled()) {
                lblMyBids.setOnClickListener(this);
            } else {
                lblMyBids.setVisibility(View.GONE);
            }
        }
        View lblMyPastBids = menuDrawer.findViewById(R.id.lblMyPastBids);
        if (lblMyPastBids != null) {
            if (DefaultBuildRules.getInstance().isLiveSalesEnabled()) {
                lblMyPastBids.setOnClickListener(this);
            } else {
                lblMyPastBids.setVisibility(View.GONE);
            }
        }

        View lblTerms = findViewById(R.id.lblTerms);
        if (lblTerms != null) {
            boolean termsEnable = DefaultBuildRules.getInstance().isTermsAvailable();
            lblTerms.setVisibility(termsEnable ? View.VISIBLE : View.GONE);
            lblTerms.setOnClickListener(this);
        }

        MenuDrawerOption selectedMenuDrawerOption = getSelectedMenuDrawerOption();
        if (selectedMenuDrawerOption != null) {
            setActiveItem(selectedMenuDrawerOption);
        }

        View lblBrowse = menuDrawer.findViewById(R.id.lblBrowse);
        if (lblBrowse != null) {
            lblBrowse.setOnClickListener(this);
            if(buildRules.isBrowseEnabled())
                lblBrowse.setVisibility(View.VISIBLE);
            else
                lblBrowse.setVisibility(View.GONE);
        }

        // Calendar is hidden in hybrid real-estate builds even when the calendar rule is on.
        boolean realEstateHybrid = buildRules.isRealEstateHybrid();

        View lblCalendar = menuDrawer.findViewById(R.id.lblCalendar);
        if (lblCalendar != null) {
            lblCalendar.setOnClickListener(this);
            if (buildRules.isCalendarEnabled() && !realEstateHybrid)
                lblCalendar.setVisibility(View.VISIBLE);
            else
                lblCalendar.setVisibility(View.GONE);
        }

        View lblDepartments = menuDrawer.findViewById(R.id.lblDepartments);
        if (lblDepartments != null) {
            lblDepartments.setOnClickListener(this);
            if(buildRules.isDepartmentsEnabled())
                lblDepartments.setVisibility(View.VISIBLE);
            else
                lblDepartments.setVisibility(View.GONE);
        }

        View lblSell = menuDrawer.findViewById(R.id.lblSell);
        if (lblSell != null) {
            lblSell.setOnClickListener(this);
            if (buildRules.isConsignmentEnabled()) {
                lblSell.setVisibility(View.VISIBLE);
            } else {
                lblSell.setVisibility(View.GONE);
            }
        }

        View lblBuyingAndSelling =
            menuDrawer.findViewById(R.id.lblBuyingAndSelling);
        if (lblBuyingAndSelling != null) {
            lblBuyingAndSelling.setOnClickListener(this);
            lblBuyingAndSelling.setVisibility(
                buildRules.isBuyingAndSellingMenuOptionEnabled()
                    ? View.VISIBLE
                    : View.GONE);
        }

        // The help divider follows the help entry's visibility, and both are left alone when the
        // layout has no help entry.
        boolean menuDrawerHelpEnabled = buildRules.isMenuDrawerHelpEnabled();
        if (lblHelp != null) {
            if (menuDrawerHelpEnabled) {
                lblHelp.setVisibility(View.VISIBLE);
                View dividerHelp = menuDrawer.findViewById(R.id.dividerHelp);
                if (dividerHelp != null) {
                    dividerHelp.setVisibility(View.VISIBLE);
                }
            }
            else {
                lblHelp.setVisibility(View.GONE);
                View dividerHelp = menuDrawer.findViewById(R.id.dividerHelp);
                if (dividerHelp != null) {
                    dividerHelp.setVisibility(View.GONE);
                }
            }
        }
        ColorManager colorManager = AppHelpers.brandingColorManager();
        // The version footer is always made visible, even when the label is empty, and is tinted
        // only when a colour manager exists.
        String version = prepareBuildVersion();
        TextView versionTextView = (TextView) menuDrawer.findViewById(R.id.lblBuildVersion);
        versionTextView.setText(version);
        if (colorManager != null) {
            versionTextView.setTextColor(colorManager.getMenuDrawerItemTintColor());
        }
        versionTextView.setVisibility(View.VISIBLE);

        View lblPriceGuide = menuDrawer.findViewById(R.id.lblPriceGuide);
        // Only a non-empty custom price-guide URL shows this entry and adds a trailing navigate
        // icon with 10 dp padding; otherwise it keeps its layout state and gets no listener.
        if (lblPriceGuide != null && !TextUtils.isEmpty(buildRules.customPriceGuideUrl())) {
            TextView priceGuideTitle = (TextView) lblPriceGuide.findViewById(R.id.lblMenuItem);
            priceGuideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate, 0);
            priceGuideTitle.setCompoundDrawablePadding(Utils.convertDpToPx(10));
            lblPriceGuide.setVisibility(View.VISIBLE);
            lblPriceGuide.setOnClickListener(this);
        }
    }

    /**
     * Public forwarders to the private-style screen helpers, for callers outside the click
     * handler.
     */
    public void openPastSales() {
        showPastSales();
    }

    public void openAboutUs() {
        showAboutUs();
    }

    /**
     * Opens the retail screen through the same delayed start as the other entries, finishing this
     * screen unless it is home.
     */
    public void launchRetail() {
        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, com.fentazo.auctions.retail.ui.RetailActivity.class)));
    }

    /**
     * Null when the layout has no toolbar view.
     */
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
