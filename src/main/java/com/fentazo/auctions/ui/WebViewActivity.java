/*
 * Shows a web page, or opens a linked file, for a page key or address passed in the launching
 * intent. onCreate turns the ARG_PAGE extra into one of three things: a full address, a www host
 * with https added, or a named static page. A static page's address comes from a build-rule
 * override or from the server base plus a string resource, optionally branded. onCreate then adds
 * a language query for non-English locales. checkMimeTypeAndNavigate loads addresses without a
 * known MIME type into a WebViewFragment and sends files to another app through a chooser. The
 * page-finished callback and the back handling decide whether the menu drawer or a back arrow is
 * offered.
 */
package com.fentazo.auctions.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.WebViewFragment;
import com.fentazo.auctions.WebViewHost;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.Utils;

import java.util.Locale;
import java.util.Objects;

public class WebViewActivity extends MenuDrawerActivity implements WebViewHost {

    /**
     * These three extras keys are used exactly as written. ARG_MENU_DRAWER_ENABLED and the keys
     * after it are built from TAG through FragmentTransactionHelper.prefixed.
     */
    public static final String ARG_PAGE_LOT_EDITORIAL = ".lotEditorial";
    public static final String ARG_PAGE_LOT_EDITORIAL_TITLE = ".lotEditorialTitle";
    public static final String ARG_PAGE_NOTIFICATION_TITLE = ".notificationTitle";
    /**
     * Page keys accepted in ARG_PAGE. A value starting with "http" or "www" is treated as an
     * address instead of a key.
     */
    public static final String PAGE_DEPARTMENTS = "departments";
    public static final String PAGE_ABOUT_US = "about-us";
    public static final String PAGE_PRICE_GUIDE = "price-guide";
    public static final String PAGE_TERMS_AND_CONDITIONS = "terms-and-conditions-root";
    public static final String PAGE_PRIVACY_POLICY = "privacy_policy";
    public static final String PAGE_HOW_BIDDING_WORKS = "how-bidding-works";
    public static final String PAGE_BUYING_AND_SELLING = "buying-and-selling";

    /**
     * Added to the departments key, giving the relative page name "departments.html".
     */
    public static final String PAGE_DEPARTMENTS_SUFFIX = ".html";
    private static final String MIME_PDF = "application/pdf";
    private static final String MIME_JPEG = "image/jpeg";
    private static final String MIME_PNG = "image/png";
    private static final String MIME_PPT = "application/vnd.ms-powerpoint";
    private static final String MIME_EXCEL = "application/vnd.ms-excel";
    private static final String MIME_TEXT = "text/plain";
    private static final String MIME_MSWORD = "application/msword";

    public static final String TAG = "WebViewActivity";

    public static final String ARG_MENU_DRAWER_ENABLED = urls.FragmentTransactionHelper.prefixed(TAG, ".menuDrawerEnabled");

    public static final String ARG_PAGE = urls.FragmentTransactionHelper.prefixed(TAG, ".pageOrUrl");

    public static final String ARG_TOP_LEVEL = urls.FragmentTransactionHelper.prefixed(TAG, ".topLevel");

    public static final String ARG_MENU_DRAWER_OPTION = urls.FragmentTransactionHelper.prefixed(TAG, ".menuDrawerOption");

    private MenuItem mHomeMenuItem;

    /**
     * Stays true when the intent has no extras. Together with isForcedBackButton it gates the
     * drawer in onWebViewPageFinished.
     */
    private boolean isTopLevel = true;

    /**
     * True only when the caller passed ARG_MENU_DRAWER_ENABLED as false. This class's code then
     * never re-enables the drawer.
     */
    private boolean isForcedBackButton = false;

    /**
     * A null result from Utils.getMimeType means the address is treated as a page. A fragment
     * already in the container is reused: its arguments are updated and it is detached and
     * reattached, which rebuilds its view for the new address. An empty container gets a new
     * WebViewFragment instead.
     */
    private void checkMimeTypeAndNavigate(String url) {
        String mimeType = Utils.getMimeType(url);
        if (mimeType == null) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.fragment);
            androidx.fragment.app.FragmentTransaction t = fm.beginTransaction();
            if (fragment == null) {
                t.add(R.id.fragment, WebViewFragment.createInstance(url, false));
            } else {
                ((WebViewFragment) fragment).updateArgumentsForUrl(url);
                t.detach(fragment);
                t.attach(fragment);
            }
            t.commit();
        } else {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

            // Both image types are sent as image/jpeg. Each other listed type is passed through as
            // it is.
            switch (mimeType) {
                case MIME_JPEG:
                case MIME_PNG:
                    intent.setDataAndType(Uri.parse(url), MIME_JPEG);
                    break;
                case MIME_PDF:
                    intent.setDataAndType(Uri.parse(url), MIME_PDF);
                    break;
                case MIME_PPT:
                    intent.setDataAndType(Uri.parse(url), MIME_PPT);
                    break;
                case MIME_EXCEL:
                    intent.setDataAndType(Uri.parse(url), MIME_EXCEL);
                    break;
                case MIME_TEXT:
                    intent.setDataAndType(Uri.parse(url), MIME_TEXT);
                    break;
                case MIME_MSWORD:
                    intent.setDataAndType(Uri.parse(url), MIME_MSWORD);
                    break;

                default:
                    break;
            }

            // If no app can take the chooser intent, a short toast is shown. The activity finishes
            // in both cases, since no page was loaded into it.
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.title_choose_the_app)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(WebViewActivity.this, getString(R.string.error_no_app_found),
                               Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // make the progress line appear
        requestWindowFeature(Window.FEATURE_PROGRESS);

        // requestWindowFeature must run before any content is added, which is why it comes before
        // super.onCreate.
        super.onCreate(savedInstanceState);

        setTitle(R.string.app_name);

        // When this switch is on, each static page path comes from an automation format string
        // filled with the brand name. Otherwise it comes from a fixed string resource.
        boolean automatedStaticPages = AuthController.getInstance().isAutomatedStaticPages();

        final String brandName = AuthController.getInstance().getBrandName();

        String serverUrl = Utils.getServerUrl();

        String url = null;

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The defaults mean a caller passing neither flag gets a top-level page with the
            // drawer allowed.
            isTopLevel = bundle.getBoolean(ARG_TOP_LEVEL, true);
            isForcedBackButton = !bundle.getBoolean(ARG_MENU_DRAWER_ENABLED, true);
            String pageOrFullUrl = bundle.getString(ARG_PAGE);
            // A value starting with "http" is used as the full address. Its title can come from
            // the lot editorial or notification extras; when both are set, the notification title
            // wins because it is applied second.
            if (pageOrFullUrl != null && pageOrFullUrl.startsWith("http")) {

                if (bundle.getBoolean(ARG_PAGE_LOT_EDITORIAL, false)) {
                    String lotTitle = bundle.getString(ARG_PAGE_LOT_EDITORIAL_TITLE);
                    // When the editorial flag is set, requireNonNull makes a missing editorial
                    // title fail right here.
                    setTitle(Objects.requireNonNull(lotTitle));
                }

                if (!TextUtils.isEmpty(bundle.getString(ARG_PAGE_NOTIFICATION_TITLE, ""))) {
                    String notiTitle = bundle.getString(ARG_PAGE_NOTIFICATION_TITLE);
                    setTitle(Objects.requireNonNull(notiTitle));
                }
                url = pageOrFullUrl;
            } else {
                if (PAGE_ABOUT_US.equals(pageOrFullUrl)) {
                    // An empty custom about-us address falls back to the server page.
                    if (!TextUtils.isEmpty(DefaultBuildRules.getInstance().getCustomAboutUsUrl())) {
                        url = DefaultBuildRules.getInstance().getCustomAboutUsUrl();
                    } else {
                        url = urls.FragmentTransactionHelper.baseUrl(serverUrl).append(
                                automatedStaticPages ? String.format(
                                        getString(R.string.app_about_us_automation),
                                        brandName) : getString(R.string.app_about_us))
                                                .toString();

                    }
                    setTitle(R.string.menudrawer_about);
                    AnalyticsUtils.getInstance().trackView("AboutUsScreen");
                }

                else if (PAGE_DEPARTMENTS.equals(pageOrFullUrl)) {
                    url = pageOrFullUrl + PAGE_DEPARTMENTS_SUFFIX;
                    setTitle(R.string.menudrawer_departments);
                    AnalyticsUtils.getInstance().trackView("DepartmentsScreen");
                }

                else if (PAGE_TERMS_AND_CONDITIONS.equals(pageOrFullUrl)) {

                    // Here only null falls back, so an empty custom terms address is used as it
                    // is.
                    if (DefaultBuildRules.getInstance().customTermsAndConditionsUrl() != null) {
                        url = DefaultBuildRules.getInstance().customTermsAndConditionsUrl();
                    } else {
                        url = urls.FragmentTransactionHelper.baseUrl(serverUrl).append(
                                automatedStaticPages ? String.format(
                                        getString(R.string.app_terms_automation),
                                        brandName) : getString(R.string.app_terms))
                                                .toString();
                    }
                    setTitle(R.string.terms_and_conditions);
                }
                else if (PAGE_PRIVACY_POLICY.equals(pageOrFullUrl)) {
                    AnalyticsUtils.getInstance().trackView("TermsScreen");

                    // The privacy address is chosen in three steps: a non-empty string resource
                    // first, else the server page. Any non-empty build-rule override then replaces
                    // either one.
                    if (!TextUtils.isEmpty(getString(R.string.privacy_policy_url))) {
                        url = getString(R.string.privacy_policy_url);
                    }
                    else {
                        url = urls.FragmentTransactionHelper.baseUrl(serverUrl).append(
                                automatedStaticPages ? String.format(
                                        getString(R.string.app_privacy_policy),
                                        brandName) : getString(R.string.app_privacy))
                                                .toString();
                    }
                    String customPrivacyPolicy = DefaultBuildRules.getInstance().customPrivacyPolicy();

                    if (!TextUtils.isEmpty(customPrivacyPolicy)) {
                        url = customPrivacyPolicy;
                    }
                    setTitle(R.string.privacy_policy);
                }

                else if (PAGE_HOW_BIDDING_WORKS.equals(pageOrFullUrl)) {
                    url = urls.FragmentTransactionHelper.baseUrl(serverUrl).append(
                            automatedStaticPages ? String.format(
                                    getString(R.string.app_how_bidding_works_automation),
                                    brandName) : getString(R.string.app_how_bidding_works))
                                            .toString();
                    setTitle(R.string.how_bidding_works);

                    AnalyticsUtils.getInstance().trackView("HowBiddingWorksScreen");
                }
                else if (PAGE_PRICE_GUIDE.equals(pageOrFullUrl)) {

                    // The price guide address comes only from build rules. It gets neither a
                    // server base nor the android suffix.
                    url = DefaultBuildRules.getInstance().customPriceGuideUrl();

                    setTitle(getString(R.string.title_price_guide));
                } else if (pageOrFullUrl != null && pageOrFullUrl.startsWith("www")) {
                    // A bare "www" host gets the https scheme added in front.
                    url = "https://" + pageOrFullUrl;
                }
                else if (PAGE_BUYING_AND_SELLING.equals(pageOrFullUrl)){
                    url = urls.FragmentTransactionHelper.baseUrl(serverUrl).append(
                            automatedStaticPages ? String.format(
                                    getString(R.string.app_buying_and_selling_automation),
                                    brandName) : getString(R.string.app_buying_and_selling))
                            .toString();
                    setTitle(R.string.menudrawer_buying_and_selling_item);
                }else if (pageOrFullUrl != null && pageOrFullUrl.startsWith("www")) {
                    url = "https://" + pageOrFullUrl;
                }

                // static pages get the android suffix appended
                if (PAGE_ABOUT_US.equals(pageOrFullUrl) ||
                    PAGE_DEPARTMENTS.equals(pageOrFullUrl) ||
                    PAGE_TERMS_AND_CONDITIONS.equals(pageOrFullUrl) ||
                    PAGE_PRIVACY_POLICY.equals(pageOrFullUrl) ||
                    PAGE_HOW_BIDDING_WORKS.equals(pageOrFullUrl)){
                    // Buying-and-selling and the price guide are not in this list, so they load
                    // without the suffix.
                    url = urls.FragmentTransactionHelper.baseUrl(url).append(getString(R.string.app_url_android_suffix))
                                      .toString();
                }

            }

            // Check to see if the current locale is english
            if(!Locale.getDefault().
                    getLanguage().
                    trim().
                    equalsIgnoreCase(Locale.ENGLISH.toString())) {
                // The language test compares against Locale.ENGLISH.toString(), which is "en".
                // With a de_DE default locale, for example, appendQuery adds "&lang=" followed by
                // "de-DE". Lot editorial pages are left untouched.
                if(!bundle.getBoolean(ARG_PAGE_LOT_EDITORIAL, false)) {
                    url = urls.FragmentTransactionHelper.appendQuery(url, "&lang=")
                            .append(Locale.getDefault().toString().replace('_', '-'))
                            .toString();
                }
            }
        }

        // When the intent had no extras, url stays null and nothing is loaded into the container.
        if (url != null) {
            checkMimeTypeAndNavigate(url);
        }

        if (isForcedBackButton) {
            setMenuDrawerEnabled(false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        mHomeMenuItem = (MenuItem) findViewById(android.R.id.home);

        colorizeToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button opens the drawer while its indicator is showing, and otherwise acts as
        // back.
        if (id == android.R.id.home) {
            if (isActionBarDrawerIndicatorEnabled()) {
                super.onOptionsItemSelected(item);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWebViewPageStarted(String url) {
    }

    @Override
    public void onWebViewPageFinished(String url) {
        // The drawer indicator is always switched off first. The drawer is re-enabled only on a
        // top-level page without a forced back button, when the web view has no history to go back
        // to and a drawer option is selected.
        setActionBarDrawerIndicatorEnabled(false);

        WebViewFragment wv = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        if (isTopLevel && !isForcedBackButton && (wv != null && !wv.canGoBack()) &&
            getSelectedMenuDrawerOption() != null) {

            setMenuDrawerEnabled(true);

        } else {
            setMenuDrawerEnabled(false);
        }
    }

    @Override
    public void onBackButtonPressed() {
        WebViewFragment wv = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        // With no web view fragment, the press is ignored. Otherwise the fragment gets the first
        // chance, and the superclass handles the press only when the fragment declines it.
        if (wv != null) {
            if (!wv.handleBackButton()) {
                // Let the superclass handle the hardware back button
                super.onBackButtonPressed();
            }
        }
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        // Get a pre-configured option, if one was set
        MenuDrawerOption defaultOption = MenuDrawerOption.ABOUT_US;

        // An explicit option extra is used as an index into MenuDrawerOption.values(), so 0
        // selects the first constant. Without it, the page key picks the option, and any other
        // value, including a full address, keeps ABOUT_US.
        if (getIntent().hasExtra(ARG_MENU_DRAWER_OPTION)) {
            defaultOption =
                    MenuDrawerOption.values()[getIntent().getIntExtra(ARG_MENU_DRAWER_OPTION, 0)];
        } else {
            String page = getIntent().getStringExtra(WebViewActivity.ARG_PAGE);
            // Use the page name to determine which option to mark as selected
            if (WebViewActivity.PAGE_ABOUT_US.equals(page)) {
                defaultOption = MenuDrawerOption.ABOUT_US;
            } else if (WebViewActivity.PAGE_DEPARTMENTS.equals(page)) {
                defaultOption = MenuDrawerOption.DEPARTMENTS;
            } else if (WebViewActivity.PAGE_TERMS_AND_CONDITIONS.equals(page)) {
                defaultOption = MenuDrawerOption.TERMS;
            } else if (WebViewActivity.PAGE_HOW_BIDDING_WORKS.equals(page)) {
                defaultOption = MenuDrawerOption.HELP;
            } else if (WebViewActivity.PAGE_BUYING_AND_SELLING.equals(page)){
                defaultOption = MenuDrawerOption.BUYINGANDSELLING;
            } else if (WebViewActivity.PAGE_PRICE_GUIDE.equals(page)) {
                defaultOption = MenuDrawerOption.PRICE_GUIDE;
            }
        }
        return defaultOption;
    }
}
