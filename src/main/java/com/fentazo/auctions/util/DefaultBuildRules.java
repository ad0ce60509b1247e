/*
 * Central set of build and feature rules, reached through getInstance, which lazily creates and
 * then reuses a single TenantBuildRules instance. Most methods return fixed defaults. The rest
 * read the ConfigurationManager passed to init, Android resources through BaseApplication, or
 * both. Each configuration-backed method falls back to a fixed value or a resource while init has
 * not supplied a manager. A few methods build content from these flags: estimate ranges from
 * currency values, share text for a lot, fieldset lists for lot queries, and date and time
 * strings.
 */
package com.fentazo.auctions.util;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.VariableManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.CountryPickerFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * REQUIRE to think carefully before to opt to add a new build rule here.
 * When a new rule is to be added here, it takes a thorough review of code in project to know what happens if we add
 * a new rule there and this is to be done before adding it here!
 */
public class DefaultBuildRules {

    /**
     * Source-retention marker: the annotation is dropped at compile time and has no members, so it
     * adds no runtime check, and the CLUSTER values below are plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cluster {}

    /**
     * Cluster numbers, with CLUSTER1 returned by getClusterNumber; the values skip 2, so compare
     * against these names rather than relying on a contiguous range.
     */
    public static final int CLUSTER1 = 1;
    public static final int CLUSTER3 = 3;
    public static final int CLUSTER4 = 4;
    public static final int CLUSTER5 = 5;
    public static final int CLUSTER6 = 6;

    /**
     * the purpose of the string is to use the String.equals(Object) method for comparisons
     */
    protected static final String STRING_ZERO = "0";
    /**
     * Compared with String.equals in getEstimateString, so only this exact text matches; a value
     * such as "0.0" or "0.000" is not treated as zero.
     */
    protected static final String STRING_ZERO_WITH_FLOATER = "0.00";

    /**
     * Base URL that getCardConnectBaseUrl returns when isProd is true.
     */
    protected static final String PROD_CARD_CONNECT_BASE_URL = "https://fts.cardconnect.com:8443";

    /**
     * Base URL for getCardConnectBaseUrl when isProd is false; isProd is final and returns true in
     * this class, so this branch is not reached here.
     */
    protected static final String DEFAULT_CARD_CONNECT_BASE_URL = "https://fts.cardconnect.com:6443";

    /**
     * Placeholder that getBraintreeToken returns only when no ConfigurationManager is set and
     * isProd is false.
     */
    protected static final String DEFAULT_BRAINTREE_TOKEN = "YOUR_BRAINTREE_TOKEN";

    /**
     * Placeholder that getStripeToken uses outside production when no token is configured;
     * getDefaultStripeToken returns it unchanged.
     */
    protected static final String DEFAULT_STRIPE_TOKEN = "YOUR_STRIPE_PUBLISHABLE_KEY";

    /**
     * Placeholder that getNMIToken returns only when isProd is false.
     */
    protected static final String DEFAULT_NMI_TOKEN = "YOUR_NMI_TOKEN";

    /**
     * Null until init runs; every configuration-backed rule checks it and uses its own fallback
     * while it is null.
     */
    private ConfigurationManager mConfigurationManager;

    private VariableManager mVariableManager;

    private static TenantBuildRules sInstance;

    /**
     * Creates the instance on the first call and returns the same one afterwards; init must be
     * called on this instance for configuration-backed rules to report server values.
     */
    public static TenantBuildRules getInstance() {
        if (sInstance == null) {
            sInstance = new TenantBuildRules();
        }
        return sInstance;
    }

    public boolean showStartAuctionTimedView() {
        return false;
    }

    /**
     * @return whether both estimate values are shown with a currency symbol.
     */
    public boolean isShowCurrencySymbolsInBothEstimateValues() {
        return true;
    }

    /**
     * Overridable method to accommodate app specific requirement of custom menu background
     * @return true if the menu background is custom, false otherwise. Default is false.
     */
    public boolean isUsingCustomMenuBackground() {
        return false;
    }

    /**
     * Overridable method to accommodate app specific requirement of custom bid picker background
     * @return true if the bid picker background is custom, false otherwise.
     * Default is false.
     */
    public boolean isUsingCustomBidPickerBackground() {
        return false;
    }

    /**
     * @return true if only the LiveNow text should flash else false
     */
    public boolean shouldFlashOnlyLiveNowText() {
        return false;
    }

    public boolean isUsingCustomTextColorForEmptyScreen() {
        return false;
    }

    /**
     * Overridable method to accommodate app specific requirement of custom viewPager background
     * @return true if the viewPager background is custom, false otherwise.
     */
    public boolean isUsingCustomViewPagerBackground() {
        return false;
    }

    public boolean isUsingPerLotCustomIncrement() {
        return false;
    }

    public boolean isUsingCustomizedOverlayView() {
        return false;
    }

    public boolean isUsingMessageViewOverlayLiveSales() {
        return true;
    }

    public boolean isUsingColouredYourBid() {
        return false;
    }

    public boolean isUsingLiveSalesStatusWithPaddleNumber() {
        return false;
    }

    public boolean isUsingPlaceBidV2Dialog() {
        return false;
    }

    public boolean isUsingCustomLiveSalesSlider() {
        return false;
    }

    /**
     * Each fieldset getter builds a new array on every call, so a caller can change the result
     * without affecting later calls.
     */
    public Fieldset[] getAuctionFieldsets() {
        return new Fieldset[]{
                Fieldset.DETAIL,
                Fieldset.YOUTUBE,
        };
    }

    public Fieldset[] getAuctionDetailFieldsets() {
        return new Fieldset[] {
                Fieldset.SUMMARY,
                Fieldset.PICKUP_ADDRESS,
        };
    }

    public Fieldset[] getAblyStatusFieldsets() {
        return new Fieldset[] {
                Fieldset.ABLY_STATUS,
        };
    }

    public Fieldset[] getGlobalSearchFieldsets() {
        // Global search asks for summary, detail and timed-auction fieldsets;
        // getGlobalSearchWithExtraFieldsets supplies a longer list.
        return new Fieldset[] {
                Fieldset.SUMMARY,
                Fieldset.DETAIL,
                Fieldset.TIMED_AUCTION,
        };
    }

    public Fieldset[] getNotificationBannerFieldsets() {
        return new Fieldset[] {
                Fieldset.BANNER,
        };
    }

    public boolean isUsingCustomisedTitle() {
        return false;
    }

    /**
     * Null means no custom terms URL.
     */
    @Nullable
    public String customTermsAndConditionsUrl() {
        return null;
    }

    /**
     * An empty string means no custom privacy policy text.
     */
    public String customPrivacyPolicy() {
        return "";
    }

    /**
     * Builds a low–high estimate range from two currency values, comparing their raw text from
     * getValue and formatting through CurrencyUtils.
     */
    public String getEstimateString(CurrencyValue value1, CurrencyValue value2) {
        String result = "";

        // Both values null gives an empty string.
        if (value1 == null && value2 == null) {
            return "";
        }

        String primaryValue = value1 == null ? null : value1.getValue();
        String secondaryValue = value2 == null ? null : value2.getValue();
        // check for primary value first
        if (primaryValue != null
                && (primaryValue.equals(secondaryValue)
                || secondaryValue == null
                || secondaryValue.equals(STRING_ZERO)
                || secondaryValue.equals(STRING_ZERO_WITH_FLOATER))) {
            // A single value is shown when the high estimate is missing, zero, or equal to the low
            // one; for example, low 100 with high "100", "0" or "0.00" yields only the formatted
            // low value.
            return CurrencyUtils.getSimpleCurrencyString(value1);
        }

        // Only the high estimate present gives that value alone; if value1 is null and value2
        // holds a null value, neither branch runs and the result stays empty.
        if (value1 == null && secondaryValue != null)
            return CurrencyUtils.getSimpleCurrencyString(value2);

        else if (value1 != null) {
            // Reached when value1 is non-null and either its text is null or it differs from a
            // non-zero high value; for example, 100 and 200 gives the formatted low value, " - ",
            // then the high value.
            if (value2 != null) {
                result += CurrencyUtils.getSimpleCurrencyString(value1) + " - ";

                // Queries the shared singleton, not this object, so the instance from getInstance
                // decides whether the high value gets the full currency format; otherwise only its
                // text goes through getSimplePriceString.
                if (DefaultBuildRules.getInstance().isShowCurrencySymbolsInBothEstimateValues()) {
                    result += CurrencyUtils.getSimpleCurrencyString(value2);

                } else {
                    result += CurrencyUtils.getSimplePriceString(secondaryValue);
                }

            } else
                result += CurrencyUtils.getSimpleCurrencyString(value1);
        }

        return result;
    }

    /**
     * Plain-string variant with no zero or equality collapse, so "100" and "100" still yield a
     * range; the high value is formatted by getSimplePriceString and is dropped with the low one
     * when value1 is null.
     */
    public String getEstimateString(String value1, String value2) {
        String result = "";

        if (value1 == null && value2 == null) {
            return "";
        }

        if (value1 != null) {

            result += CurrencyUtils.getSimpleCurrencyString(value1);

            if (value2 != null)
                result += " - " + CurrencyUtils.getSimplePriceString(value2);
        }

        return result;
    }

    /**
     * Delegates to getEstimateString with the first two values only.
     */
    public String getExhibitionEstimateString(CurrencyValue value1, CurrencyValue value2, CurrencyValue value3) {
        return getEstimateString(value1, value2);
    }

    /**
     * Method to determine if the application is branded with the FentaZo logo.
     *
     * @return True unless the FentaZo branding is hidden.
     */
    public boolean isApplicationBrandedWithFentaZoLogo() {
        return mConfigurationManager != null ? !mConfigurationManager.isHidingAMBranding() : true;
    }

    public boolean isRefreshOnWatchedLotsViewEnabled() {
        return true;
    }

    public boolean isSearchOnWatchedLotsViewEnabled() {

        return true;
    }

    public boolean isLotListWatchIndicatorClickable() {
        return true;
    }

    /**
     * Flag to determine if dark theme in application is enabled or not.
     * @return true if enabled, else false
     */
    public boolean isUsingDarkTheme() {
        // Read from a bool resource on every call, not from the ConfigurationManager, so it works
        // before init.
        return BaseApplication.getAppInstance().getResources().getBoolean(R.bool.dark_theme_enabled);
    }

    /**
     * Call before relying on configuration-backed rules; calling it again replaces both managers.
     */
    public void init(ConfigurationManager configurationManager, VariableManager variableManager) {
        mConfigurationManager = configurationManager;
        mVariableManager = variableManager;
    }

    public boolean shouldShowErrorMessageImmediately() {
        return true;
    }

    public boolean isLotListWithGridView() {
        return false;
    }

    public boolean isJoinLiveAuctionNowBadgeEnabled() {
        return true;
    }

    public boolean showRefreshMenuOnLotItemReview() {
        return false;
    }

    public boolean showWatchMenuOnLotItemReview() {
        // Inverse of hasPremiumLayout, so the watch menu shows when no ConfigurationManager is
        // set.
        return !hasPremiumLayout();
    }

    public boolean isJumpToLotEnabled() {
        return BaseApplication.getAppInstance().getResources().getBoolean(R
                .bool.feature_jump_to_lot);
    }

    /**
     * The environment flags are final, so no subclass can change them; with isProd true here, the
     * token, card base URL and price guide getters take their production branches.
     */
    public final boolean isUat() {
        return false;
    }

    public final boolean isTraining() {
        return false;
    }

    public final boolean isDev() {
        return false;
    }

    public final boolean isProd() {
        return true;
    }

    public boolean shouldUseCustomItemForSpinner() {
        return false;
    }

    /**
     * @return if this is the Demonstration apk.
     */
    public final boolean isDemo() {
        return false;
    }

    public boolean isLastChanceVibrationEnabled() {
        return true;
    }

    public boolean isFairWarningVibrationEnabled() {
        return true;
    }

    public boolean isLastCallVibrationEnabled() {
        return true;
    }

    /**
     * Configuration-backed rules fall into three groups: false without a manager (as here), true
     * without one, or a resource default without one.
     */
    public boolean isSortByMostRecentlyListedEnabled() {
        return mConfigurationManager != null? mConfigurationManager
                .showsSortByMostRecentlyListed() : false;
    }

    /**
     * Returns CLUSTER1; override to place a build in another cluster.
     */
    public int getClusterNumber() {
        return CLUSTER1;
    }

    public boolean isPastAuctionsEnabled() {
        return true;
    }

    public boolean shouldLotsTabsRefresh() {
        return false;
    }

    public boolean isCalendarEnabled() {
        return false;
    }

    public boolean isSortByCurrentPriceEnabled() {
        return false;
    }
    /**
     * The server flag wins when a manager exists; without one, the show_sort_by_estimate_default
     * resource applies.
     */
    public boolean isSortByEstimateEnabled() {
        return mConfigurationManager != null? mConfigurationManager
                .showsSortByEstimates() : BaseApplication.getAppInstance()
                .getResources().getBoolean(R.bool.show_sort_by_estimate_default);
    }

    public boolean isSortByVintageEnabled() {
        return mConfigurationManager != null? mConfigurationManager
                .showsSortByVintage() : false;
    }

    /**
     * Follows the same favorite-artists flag as isArtistsEnabled, but without a manager falls back
     * to a different bool resource, show_sort_by_artists.
     */
    public boolean isSortByArtistEnabled() {
        return mConfigurationManager != null? mConfigurationManager.isFavoriteArtistsEnabled() : BaseApplication.getAppInstance()
                .getResources().getBoolean(R.bool.show_sort_by_artists);
    }

    public boolean isMyPastBidDetailHasTabBar() { return true; }

    public boolean isSortByBidsEnabled() {
        return mConfigurationManager != null? mConfigurationManager.showsSortByBids() : false;
    }

    public boolean isSavedSearchesEnabled() {
        return false;
    }

    public String askingPriceBidHistoryValue() {
        return "";
    }

    public boolean isNumismaticSortEnabled() {
        return false;
    }

    public boolean isCustomSortOrderEnabled() {
        return false;
    }

    public boolean isCategoriesCustomSortOrderEnabled() {
        return mConfigurationManager != null
                && mConfigurationManager.isCategoriesCustomSortOrderEnabled();
    }

    public boolean isBuyingAndSellingMenuOptionEnabled() {
        return false;
    }

    public boolean isMenuDrawerHelpEnabled() {
        return false;
    }

    public boolean isUsingV2StaticPagesServer() {
        return false;
    }

    public boolean isUsingFirebaseAnalytics() {
        // True when the app-id string resource is non-empty; TextUtils.isEmpty also treats null as
        // empty.
        return !TextUtils.isEmpty(
                BaseApplication.getAppInstance().getString(R.string.google_app_id));
    }

    public boolean isUsingIconCroutonMessage ()
    {
        return false;
    }

    public String getUserAPIVersion() {
        return "v2";
    }

    public boolean shouldShowEmptyViewWithoutRegistration()
    {
        return false;
    }

    public boolean isLotFilteringEnabled() {
        return true;
    }

    /**
     * @return whether user can assign preferred method of payment.
     */
    public boolean isPreferredPaymentMethodEnabled() {
        return false;
    }

    public boolean hasPremiumLayout() {
        // Also drives showWatchMenuOnLotItemReview and the date style in getCustomShareText.
        return mConfigurationManager != null? mConfigurationManager.hasPremiumLayout() : false;
    }

    public boolean isEnabledSpincar() {
        return mConfigurationManager != null ? mConfigurationManager.isEnabledSpincar() : false;
    }

    public boolean isMyBidsTotalSpentHeaderEnabled() {
        return false;
    }

    public String auctionDetailsActivityToolbarTitle(int lotCount) {
        // Formats the lot count into the title resource, then passes the text through
        // BrandingController.transformToHybridText.
        return BrandingController.transformToHybridText(BaseApplication.getAppInstance().getResources().getString(R.string.activity_lots_title,String.valueOf(lotCount)));
    }

    public String bidderRegistrationActivityToolbarTitle(int auctionsQuantity) {
        return BaseApplication.getAppInstance().getResources().getString(R.string.bidder_registration);
    }

    public String bidHistoryDateFormat(Date date) {
        return DateUtils.convertDateToTime(date);
    }

    public boolean showCustomPaddleMessage() {
        return false;
    }

    public boolean isUsingComments() {
        return mConfigurationManager != null ? mConfigurationManager.isUsingComments() : false;
    }

    public boolean isUsingProfileWithTitle() {
        return true;
    }

    public boolean isConsignmentEnabled() {
        // Needs both the manager and its configurations object; if either is null, consignment
        // counts as enabled.
        return mConfigurationManager!=null && mConfigurationManager.getConfigurations() !=null ?
                mConfigurationManager.getConfigurations().isConsignmentEnabled():true;
    }

    public boolean hideEndedTextForPassedState() {
        return false;
    }

    public float tabStripBottomBorderDividerThickness() {
        return 2.0f;
    }

    public boolean isUsingConsignmentPhoneNumber() {
        return true;
    }

    public boolean isAccountInfoEnabled() {
        return true;
    }

    public boolean isStacksBrand() {
        return false;
    }

    public boolean isGenericConsignmentImages() {
        return true;
    }

    public boolean isConsignmentDepthEnabled() {
        return BaseApplication.getAppInstance().getResources().getBoolean(R
                .bool.feature_consignment_depth);
    }

    public boolean isDisableUserProfileEditing() {
        return mConfigurationManager != null ? mConfigurationManager
                .isDisableUserProfileEditing() : false;
    }

    public boolean isDepartmentsEnabled() {
        return false;
    }

    public boolean isSagaFursBrand() {
        return false;
    }

    public String getClientEmail() {
        return mConfigurationManager != null ? mConfigurationManager.getClientEmail() : null;
    }

    public String getClientPhoneNumber() {
        return mConfigurationManager != null ? mConfigurationManager.getClientPhoneNumber() : null;
    }

    public ArrayList<String> getPickupLocationOptions() {
        return mConfigurationManager != null ? mConfigurationManager.getPickupLocationOptions() : null;
    }

    public boolean isUsingWhiteThemeSlider() {
        return mConfigurationManager != null ? mConfigurationManager.isUsingWhiteTheme() : false;
    }

    public boolean showStateAddress() {
        return true;
    }

    public boolean shouldColorizeToolbar() {
        return true;
    }

    public boolean isForgotPasswordUnderLined() {
        return true;
    }

    public boolean isNucoBrand() {
        return false;
    }

    public boolean isSingleImageInLotReview() {
        return false;
    }

    public boolean showTermsCheckboxOnLogin() {
        return false;
    }

    public boolean isSoldWonLostWithoutPrice() {
        return false;
    }

    public boolean isCreditCardDisclaimerVisible() {
        return false;
    }

    public boolean isImageDisclaimerVisible() {
        return false;
    }

    public boolean isAuctionShareEnabled() {
        return false;
    }

    public boolean isAdvanceBiddingEnabled() {
        return false;
    }

    public boolean isConsignmentUsingSuccessStep() {
        return false;
    }

    public boolean isHideEstimationPriceWhenAnyLotStatusPresent() {
        return false;
    }

    public boolean isBirthYearSpinnerRequired() {
        return false;
    }

    public boolean isCNGBrand() {
        return false;
    }

    public boolean hasCompanyNameEnabled() {
        return false;
    }

    public boolean isUsingCustomLiveNowColor() {
        return false;
    }

    public boolean isShippingOptionsEnabled() {
        return false;
    }

    public boolean hasCategories() {
        return false;
    }

    public boolean isBlankBackgroundForEmptyScreenEnabled() {
        return true;
    }

    public String getRegistrationCreditCardCustomTextBlock() {
        // Returns an empty string without a manager, while the retail cart header getters below
        // return null.
        return mConfigurationManager != null ? mConfigurationManager
                .getRegistrationCreditCardCustomTextBlock() : "";
    }

    public String getRetailCartHeaderUrl() {
        return  mConfigurationManager != null ? mConfigurationManager
                .getRetailCartHeaderUrl() : null;
    }

    public String getRetailCartHeaderUrlTitle() {
        return  mConfigurationManager != null ? mConfigurationManager
                .getRetailCartHeaderUrlTitle() : null;
    }

    /**
     * Null means no help screen class is provided.
     */
    public Class<?> getHelpActivityClass() {
        return null;
    }

    public boolean isValidatingPasswordLength() {
        return true;
    }

    public boolean isUsingCustomizedMenuSelectionTextColor() {
        return false;
    }

    public boolean isRateUsOnWatchedLotsViewEnabled() {
        return true;
    }

    public boolean isLiveSalesEnabled() {
        return BaseApplication.getAppInstance().getResources().getBoolean(R.bool.feature_live_sales);
    }

    public boolean isUsingRetailModule() {
        return mConfigurationManager != null ? mConfigurationManager.isUsingRetailModule() : false;
    }

    public boolean isFlashAuctionsEnabled() {
        return false;
    }

    public boolean isPostalCodeRequired() {
        return false;
    }

    public boolean isTitleOptionalDuringRegistration() {
        return true;
    }

    public boolean isRegisterToBidEnabled() {
        return true;
    }

    public boolean hasRegistrationPasswordConfirmation() {
        return false;
    }

    public boolean isUsingCustomMenuFilterEnabled() {
        return false;
    }

    public boolean isUsingTitleStripAboveTheVideo() {
        return true;
    }

    public boolean isUsingAccountBillingAddress() {
        return true;
    }

    public boolean isOverridingLocaleCurrencyCodes() {
        return false;
    }

    public boolean isBonhamsBrand() {
        return false;
    }

    public boolean isPhillipsBrand() {
        return false;
    }

    public boolean isContactUsEmailWithSubject() {
        return false;
    }

    public boolean isUsingIdentificationReferences() {
        return false;
    }

    public boolean isGroupBiddingEnabled() {
        return false;
    }

    public boolean isOpenExternalBrowserWithConfirmation() {
        return false;
    }

    public boolean isShowingStartingPriceOverlay() {
        return false;
    }

    /**
     * Returns null when lotEntry is null; auction and the lot description are dereferenced without
     * checks, so they must be non-null. Lines are joined with the literal "<br>", so the breaks
     * appear only where the text is read as HTML.
     */
    public String getCustomShareText(Resources resources, int currentLot, AuctionSummaryEntry auction, AuctionLotDetailEntry lotEntry, String
            deepLinkUrl) {
        if (lotEntry == null)
            return null;

        // The branding response supplies the web module URL below; when it is null, the user
        // controller's URL is used instead.
        BrandingController controller = BaseApplication.getAppInstance()
                .getBrandingController();
        BrandingResponse response = controller.getBrandingResponse();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(auction.getTitle());

        // Timed-then-live auctions get two lines, for the prebidding start and the live start, and
        // other auctions get one. A premium layout uses getDateTimeStringWithAt; otherwise each
        // '-' in the full date string becomes a bullet.
        if (auction.isTimedThenLiveAuction()) {
            stringBuilder.append( "<br>" ).append( String.format( resources.getString( R.string.prebidding_begins_at ), hasPremiumLayout()
                    ? getDateTimeStringWithAt( auction.getStartTime() )
                    : DateUtils.convertDateAndTimeToFullString( auction.getStartTime() ).replace( '-', '\u2022' )
            ) );
            stringBuilder.append( "<br>" ).append( String.format( resources.getString( R.string.live_auction_begins_at ),hasPremiumLayout()
                    ? getDateTimeStringWithAt( auction.getLiveAuctionStartTime() )
                    : DateUtils.convertDateAndTimeToFullString( auction.getLiveAuctionStartTime() ).replace( '-', '\u2022' )
            ) );
        } else {
            stringBuilder.append( "<br>" ).append( hasPremiumLayout()
                    ? String.format( resources.getString( R.string.begins_date ), getDateTimeStringWithAt( auction.getStartTime() ) )
                    : String.format( resources.getString( R.string.starts_date ), DateUtils.convertDateAndTimeToFullString( auction.getStartTime() ).replace( '-', '\u2022' ) ) );
        }

        stringBuilder.append("<br>").append("<br>").append(resources.getString(R.string.searchfilters_sortby_lotnum)).append(": ").append(lotEntry.getLotNumber());
        stringBuilder.append("<br>").append(resources.getString(R.string.searchfilters_sortby_title)).append(": ").append(lotEntry.getTitle());

        // The artist line needs both a configured singular artist title and a lot artist name; it
        // reads the branding controller's ConfigurationManager, not mConfigurationManager.
        if(controller.getConfigurationManager().getTitleForArtist()!=null && lotEntry.getArtistName()!=null) {
            stringBuilder.append("<br>").append(controller.getConfigurationManager().getTitleForArtist().getSingular()).append(": ").
                    append(lotEntry.getArtistName());
        }

        // The estimate line is added only when the lot has non-empty estimate text.
        if (!TextUtils.isEmpty(Utils.getEstimateValueText(lotEntry)))
        {
            stringBuilder.append("<br>").append( String.format( resources.getString( R.string.details_estimate_value_premium ),
                    Utils.getEstimateValueText( lotEntry ) ) );
        }
        // Newlines in the description become "<br>" to match the other line breaks.
        stringBuilder.append("<br>").append(resources.getString(R.string.sellprocess_description_header)).append(": ").append(lotEntry
                .getDescription().replace("\n", "<br>"));

        String url = "";
        if(response != null)
        {
            url = response.getWebmoduleUrl();
        }
        else {
            url = BaseApplication.getAppInstance().getUserController().webmoduleUrl;
        }
        // The link is left out when no base URL is known. A configured share-lot URL is used
        // as-is; otherwise share_link is formatted with the base URL and the lot id.
        if (!TextUtils.isEmpty(url))
        {
            stringBuilder.append( "<br>" ).append( "<br>" ).append( resources.getString( R.string.more_information_can_be_found_here ) ).append( " " )
                            .append( TextUtils.isEmpty(getShareLotUrl()) ?
                    String.format( resources.getString( R.string.share_link ), url, lotEntry.getId() ) : getShareLotUrl());
        }

        // Always appended: the app name, the store text, and a download link built from the
        // application package id.
        stringBuilder.append("<br>").append("<br>").append(String
                .format( resources.getString( R.string.download_the_app_for_yourself ), resources.getString(R.string.app_name))).append(resources.getString(R.string.available_from_the_google_play_store) )
                .append(String.format( resources.getString(R.string.app_download_link_prefix), "com.fentazo.auctions.numisbalt" ));

        return stringBuilder.toString();
    }

    @Nullable
    public String getShareLotUrl() {
        // getCustomShareText uses this URL unchanged when it is non-empty.
        return  mConfigurationManager != null ? mConfigurationManager
                .getShareLotUrl() : null;
    }


    public String getCustomShareShortFormText(Resources resources, int currentLot, AuctionSummaryEntry auction, AuctionLotDetailEntry lotEntry, String
            deepLinkUrl) {
        // Returns null in this class; overrides supply short-form text.
        return null;
    }

    public boolean isLotItemReviewEnabled() {
        return true;
    }

    public boolean isEditUserCountryCodeEnabled() {
        return false;
    }

    public boolean isRealEstateHybrid() {
        // Selects the real estate fieldset lists in getItemReviewFieldsets and
        // getLotQueryFieldsets; false without a manager.
        return mConfigurationManager != null ? mConfigurationManager.isHybrid()
                : false;
    }

    public boolean isTermsAvailable() {
        return true;
    }

    public boolean shouldShowLotCountsOnSearchResults() {
        return false;
    }

    public boolean shouldShowDefaultSearchLotCountItem() {
        return true;
    }

    public String customPriceGuideUrl()
    {
        // Checks dev, then UAT, then prod; since isDev and isUat are false and isProd is true
        // here, this returns the prod URL resource, and the empty fallback applies only when all
        // three are false.
        return isDev() ? BaseApplication.getAppInstance().getString(R.string.price_guide_dev_url) :
                (isUat() ? BaseApplication.getAppInstance().getString(R.string.price_guide_uat_url) :
                        (isProd() ? BaseApplication.getAppInstance().getString(R.string.price_guide_prod_url) : ""));
    }

    public BigDecimal getMaximumBidAmount()
    {
        // Builds a new BigDecimal of 100,000,000 on each call.
        return new BigDecimal(100000000);
    }

    public boolean isUsingBoldCurrencyText()
    {
        return false;
    }

    public boolean isShowingNameInMenuDrawer()
    {
        return true;
    }

    public boolean isRefreshOnMyBidsViewEnabled() {
        return true;
    }

    public boolean isSearchOnMyBidsViewEnabled() {
        return true;
    }

    public boolean isMenuDrawerOptionVisible() {
        return false;
    }

    public boolean isMaxSpendableFeatureEnabled() {
        return BaseApplication.getAppInstance().getResources()
                .getBoolean(R.bool.feature_max_spendable);
    }

    public boolean isGlobalSearchWithExtraFieldSets() {
        return false;
    }

    public Fieldset[] getGlobalSearchWithExtraFieldsets() {
        return new Fieldset[] {
                Fieldset.TIMED_AUCTION,
                Fieldset.LOT_NUMBER,
                Fieldset.LIVE_BID_TIMED_COUNT,
                Fieldset.RESERVE_STATUS,
                Fieldset.SUMMARY,
        };
    }

    public Fieldset[] getItemReviewFieldsets() {
        Fieldset[] fieldsets;
        // Hybrid builds always include the real estate and document fieldsets, adding
        // LIVE_BID_TIMED_COUNT when that feature is on. Other builds take the first match among
        // isFeatureDocumentRepository, isEnabledSpincar and isFeatureLiveBidTimedCount; with both
        // of the first two on, for example, the document list is used and SPIN_CAR is not added.
        if(isRealEstateHybrid()) {
            if(isFeatureLiveBidTimedCount()) {
                fieldsets = new Fieldset[]{
                        Fieldset.SUMMARY,
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.YOUTUBE,
                        Fieldset.REAL_ESTATE_DETAIL,
                        Fieldset.DOCUMENT_REPOSITORY,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.LIVE_BID_TIMED_COUNT
                };
            } else {
                fieldsets = new Fieldset[]{
                        Fieldset.SUMMARY,
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.YOUTUBE,
                        Fieldset.REAL_ESTATE_DETAIL,
                        Fieldset.DOCUMENT_REPOSITORY,
                        Fieldset.RESERVE_STATUS
                };
            }
        } else {
            if(isFeatureDocumentRepository()) {
                fieldsets = new Fieldset[]{
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.YOUTUBE,
                        Fieldset.DOCUMENT_REPOSITORY
                };
            } else if(isEnabledSpincar()){
                fieldsets = new Fieldset[]{
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.YOUTUBE,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.SPIN_CAR
                };
            } else if(isFeatureLiveBidTimedCount()) {
                fieldsets = new Fieldset[]{
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.YOUTUBE,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.LIVE_BID_TIMED_COUNT
                };
            } else {
                fieldsets = new Fieldset[]{
                        Fieldset.DETAIL,
                        Fieldset.DESCRIPTION,
                        Fieldset.TIMED_AUCTION,
                        Fieldset.RESERVE_STATUS,
                        Fieldset.YOUTUBE,
                        Fieldset.RESERVE_STATUS
                };
            }
        }

        return fieldsets;
    }

    public  Fieldset[] getLotQueryFieldsets () {
        Fieldset[] fieldsets;
        // Hybrid builds add REAL_ESTATE_SUMMARY to the base three fieldsets.
        if(isRealEstateHybrid()) {
            fieldsets = new Fieldset[]{
                    Fieldset.SUMMARY,
                    Fieldset.TIMED_AUCTION,
                    Fieldset.RESERVE_STATUS,
                    Fieldset.REAL_ESTATE_SUMMARY
            };
        } else {
            fieldsets = new Fieldset[]{
                    Fieldset.SUMMARY,
                    Fieldset.TIMED_AUCTION,
                    Fieldset.RESERVE_STATUS
            };
        }
        return fieldsets;
    }

    public boolean isSupportingMultiLanguage()
    {
        return true;
    }

    public boolean filterByBottleSize() {
        // Both wine filters follow isWineV2Enabled, so they switch on and off together.
        return isWineV2Enabled();
    }

    public boolean filterByOtherOptions() {
        return isWineV2Enabled();
    }

    public boolean forceShowFilterMenu() {
        return false;
    }

    public boolean showFilterMenuForTimedAuctions() {
        return true;
    }

    public boolean usePlaceBidV2Fragment () {
        return true;
    }

    public boolean showsHeaderForPastAuctionLots()
    {
        return false;
    }


    public boolean isHalfIncrementEnabled()
    {
        return mConfigurationManager!=null ? mConfigurationManager
                .isLiveBiddingUseHalfIncrement():false;
    }


    public boolean isBrowseEnabled()
    {
        return false;
    }

    public boolean isProxyBiddingEnabled() {
        return false;
    }

    public  boolean shouldDisplayStartingPrice() {
        return mConfigurationManager !=null ? mConfigurationManager
                .shouldDisplayStartingPrice(): false;
    }

    public String formatLotNumber(String lotNumber)
    {
        return lotNumber;
    }

    public boolean isMakeAnOfferButtonEnabled()
    {
        // Defaults to true when no manager is set.
        return mConfigurationManager!=null ? mConfigurationManager
                .showMakeAnOfferButton():true;
    }

    public boolean isBrowseLotsButtonEnabled()
    {
        return false;
    }

    public boolean isFeatureAuth0Login()
    {
        // Depends only on whether the user controller holds a non-null login entry, not on
        // configuration.
        return BaseApplication.getAppInstance().getUserController().auth0Entry!=null;
    }

    public boolean isFacebookLoginEnabled() {
        return false;
    }

    public boolean isAzureLoginEnabled()
    {
        return false;
    }

    public int getKycDocumentsUploadSizeLimit() {
        // Falls back to the upload_image_size integer resource when no manager is set.
        return mConfigurationManager!=null ? mConfigurationManager
                .getKycDocumentsUploadSizeLimit(): BaseApplication.getAppInstance().getResources()
                .getInteger(R.integer.upload_image_size);
    }

    public String getCustomAboutUsUrl() {
        return null;
    }

    public boolean isCategoryFilterEnabled() {
        // Uses the server categories flag, or the feature_category_filter resource without a
        // manager.
        return mConfigurationManager!=null ? mConfigurationManager
                .isCategoriesEnabled():BaseApplication.getAppInstance().getResources()
                .getBoolean(R.bool.feature_category_filter);
    }

    public int getEventDefaultDuration() {
        return 2;
    }

    public boolean isArtistsEnabled() {
        return mConfigurationManager!=null ? mConfigurationManager
                .isFavoriteArtistsEnabled():BaseApplication.getAppInstance().getResources()
                .getBoolean(R.bool.feature_artists);
    }

    public boolean isHeaderViewDisabled() {
        return false;
    }

    public boolean hideLotNumberAndBidButtonsWhenBiddingIsDisabled()
    {
        return false;
    }

    public boolean useBrandAutomationConfig() {
        return true;
    }

    public String errorMessageAuctionRegistrationRequired() {
        return "";
    }

    public boolean isFeatureAuctionRegistrationPickup()
    {
        return mConfigurationManager!=null ? mConfigurationManager.isFeatureAuctionRegistrationPickup():false;
    }

    public String getKycUploadUrl()
    {
        // Returns the REST server URL from RESTServerPrefs, so uploads use the same host as other
        // requests.
        return RESTServerPrefs.getInstance().getServerURL();
    }

    public String getFeatureAuctionRegistrationUrl()
    {
        // Empty string without a manager; the reset-password and create-account URLs below follow
        // the same rule.
        return mConfigurationManager!=null ? mConfigurationManager.getFeatureAuctionRegistrationUrl():"";
    }


    public String getResetPasswordUrl()
    {
        return mConfigurationManager!=null ? mConfigurationManager.getResetPasswordUrl():"";
    }

    public String getCreateAccountUrl()
    {
        return mConfigurationManager!=null ? mConfigurationManager.getCreateAccountUrl():"";
    }

    public boolean isWineV2Enabled() { return mConfigurationManager!=null && mConfigurationManager
            .isWineV2Enabled();
    }

    public String getServerUrl()
    {
        return null;
    }

    public boolean isApplicationUsingDecimalPrices()
    {
        return true;
    }

    public boolean isUsingRoundedCornerButton()
    {
        return false;
    }

    public boolean  showSellWithUsBanner() {
        return false;
    }

    public int liveSalesWarningErrorBackgroundColor() {
        // Returns a color resource id, not a resolved color, so it has to be resolved through
        // Resources before use.
        return R.color.red;
    }

    public boolean isCrashReportingEnabled() {
        return mConfigurationManager!=null ? mConfigurationManager.isCrashReportingEnabled():false;
    }

    public boolean isCroppingForAuctionImageDisabled() {
        return mConfigurationManager!=null ? mConfigurationManager.isCroppingForAuctionImageDisabled():false;
    }

    public boolean areImagesEnableable()
    {
        return false;
    }

    public boolean shouldShowSearchTermAsTitle() {
        return false;
    }

    public boolean isFilterMenuAsDialog() {
        return false;
    }

    public boolean isAddingCreditCardEnabled() {
        // Adding a card is allowed when no manager is set.
        return mConfigurationManager != null ? mConfigurationManager.isCreditCardEnabled() : true;
    }

    public boolean useUnifiedRegistration() {
        // When true, this also turns off isFeatureEnableCreditCardSCA.
        return mConfigurationManager != null ? mConfigurationManager.useUnifiedLogin() : false;
    }

    public String[] getCurrencyCodes() {
        return null;
    }

    public String[] getExcludedStates() {
        return null;
    }

    public String editUserActivityToolbarTitle() {
        // Compares the configured label resource id with the primary label id; a match gives the
        // primary-address title, and any other id or no manager gives the shipping-address title.
        if (mConfigurationManager != null && mConfigurationManager.getHomeAddressLabel() ==
                                                             R.string.home_address_label_primary) {
            return
                    BaseApplication.getAppInstance().getResources().getString(R.string
                                                                                      .edit_primary_address);
        }
        return BaseApplication.getAppInstance().getResources().getString(R.string
                                                                                 .edit_shipping_address);
    }

    public String getDateTimeStringWithAt(Date date) {
        // Joins the default locale's medium date style and short time style with " @ ", creating
        // new formatters on each call.
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) + " @ " + timeFormat.format(date);
    }

    public String getEventDateAndTimeString(Date dateTime) {
        String date = DateUtils.convertDateToString( dateTime );
        String time = DateUtils.convertDateToTime( dateTime );
        // Passes both the date and the time to the auction_date_time format.
        return BaseApplication.getAppInstance().getResources().getString( R.string.auction_date_time, date, time );
    }

    public String getEventDateString(Date date) {
        String auctionDate = DateUtils.convertDateToString( date );
        String time = DateUtils.convertDateToTime( date );
        // Passes the time as well; the auction_date format decides whether it appears.
        return BaseApplication.getAppInstance().getResources().getString( R.string.auction_date, auctionDate, time );
    }
    public String getEventTimeString(Date time) {
        String auctionTime = DateUtils.convertDateToTime( time );
        return BaseApplication.getAppInstance().getResources().getString( R
                .string.auction_time, auctionTime );
    }

    public String getEventFullDate(Date date) {
        // Long date style in the default locale, with no time.
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    public boolean isUsingExtendedEndTimeInHeader() {
        return true;
    }

    public boolean isUsingAutoLoginAfterRegistration() {
        return true;
    }

    public boolean isConsignmentWithConfirmation() {
        return false;
    }

    public boolean isUsingCatalogPaneActivityForPastActions() {
        return true;
    }

    public boolean hasUserRegistrationAgeConfirmation() {
        return true;
    }

    public boolean hasAuctionRegistrationAgeConfirmation() {
        return true;
    }

    public boolean isUsingBiddingCloseText() {
        return false;
    }

    public boolean isUsingBiddingInfoDialog() {
        return false;
    }

    public boolean isSchedulePickupEnabled() {
        return false;
    }

    public boolean isBypassingBidderRegistration() {
        return  mConfigurationManager != null ? mConfigurationManager.bypassUserRegistration() : false;
    }

    public boolean isTimedChoiceBidding() {
        return mConfigurationManager != null ?
                mConfigurationManager.isTimedChoiceBidding() : false;
    }

    public boolean hasBuyersPremiumSupport() {
        // True when either the buyer's premium flag or the invoice buyer's premium flag is set.
        return mConfigurationManager != null
                && (mConfigurationManager.hasBuyersPremiumSupport()
                || mConfigurationManager.isFeatureShowInvoiceBuyersPremium());
    }

    public boolean hasFeaturePickupOnly() {
        return mConfigurationManager != null ? mConfigurationManager
                .hasFeaturePickupOnly() : false;
    }

    public boolean isUsingSquareLotListRowImage()
    {
        return false;
    }

    public boolean isUsingBrandStaticPages()
    {
        return true;
    }

    public boolean isUsingAnonymousUserDescriptionInBiddingRoom() {
        return mConfigurationManager != null ? mConfigurationManager
                .isUsingAnonymousUserDescriptionInBiddingRoom() : false;
    }

    public boolean isFeatureEnableCreditCardSCA() {
        // Requires the SCA flag and unified registration switched off; with unified login enabled
        // this is false whatever the flag says.
        return mConfigurationManager != null ?
                mConfigurationManager.isFeatureEnableCreditCardSCA() && !useUnifiedRegistration()
                : false;
    }

    public boolean isFeatureEnableUppercaseAuctionRegistrationFields() {
        return mConfigurationManager != null ?
                mConfigurationManager.isFeatureEnableUppercaseAuctionRegistrationFields() : false;
    }

    @Nullable
    public String getFeatureTimeSyncDifferenceInSeconds() {
        // Returned as text, unparsed; null when no manager is set.
        return mConfigurationManager != null ?
                mConfigurationManager.getFeatureTimeSyncDifferenceInSeconds() : null;
    }

    public String getNMIToken() {
        // isProd is true here, so this returns an empty string; the placeholder applies only where
        // isProd is false.
        return isProd() ? "" : DEFAULT_NMI_TOKEN;
    }

    public String getStripeToken() {
        String stripeToken = "";

        if (mConfigurationManager != null) {
            stripeToken = mConfigurationManager.getStripeToken();
        }

        // A configured non-empty token wins; otherwise production gets an empty string and other
        // builds get the placeholder.
        return (stripeToken != null && !TextUtils.isEmpty(stripeToken))
                ? stripeToken
                : (isProd()) ? "" : DEFAULT_STRIPE_TOKEN;
    }

    public String getDefaultCountryCode() {
        // The configured country is upper-cased; a missing manager or an empty value falls back to
        // the US country code.
        String country = mConfigurationManager != null ? mConfigurationManager
                .getUserCountry() : "";
        return !TextUtils.isEmpty(country) ? country.toUpperCase() : Locale.US.getCountry()
                .toUpperCase();
    }

    public String getDefaultCountry() {
        String countryCode = getDefaultCountryCode();
        // getDefaultCountryCode already falls back to a non-empty code, so the Locale.US display
        // name is used only if an override returns empty.
        return !TextUtils.isEmpty(countryCode) ?
                CountryPickerFragment.getCountryName(countryCode.toUpperCase())
                : Locale.US.getDisplayCountry();
    }

    public boolean isFeatureWebSocketListenAuctionLotsMap() {
        return mConfigurationManager!=null && mConfigurationManager
                .isFeatureWebSocketListenAuctionLotsMap();
    }

    /**
     * Also decides whether getItemReviewFieldsets adds LIVE_BID_TIMED_COUNT.
     */
    public boolean isFeatureLiveBidTimedCount() {
        return mConfigurationManager!=null && mConfigurationManager.isFeatureLiveBidTimedCount();
    }

    /**
     * For non-hybrid builds, this takes precedence over isEnabledSpincar and
     * isFeatureLiveBidTimedCount in getItemReviewFieldsets.
     */
    public boolean isFeatureDocumentRepository() {
        return mConfigurationManager != null ? mConfigurationManager.isFeatureDocumentRepository() : false;
    }

    public boolean isFeatureFilterZeroBidTimedAuctionLots() {
        return mConfigurationManager!=null && mConfigurationManager
                .isFeatureFilterZeroBidTimedAuctionLots();
    }

    public boolean isBlockAbsenteeBidsBelowStartingPrice() {
        return mConfigurationManager != null ? mConfigurationManager.isBlockAbsenteeBidsBelowStartingPrice() : false;
    }

    public boolean isAllowingDeletingBids() {
        // Permissive default: deleting and lowering bids are both allowed when no manager is set.
        return mConfigurationManager != null ? mConfigurationManager.isAllowingDeletingBids() : true;
    }

    public boolean isAllowingLowerBids() {
        return mConfigurationManager != null ? mConfigurationManager.isAllowingLowerBids() : true;
    }

    public boolean allowJumpIncrementBidding() {
        return mConfigurationManager != null && mConfigurationManager.allowJumpIncrementBidding();
    }

    public boolean hideMenuItemsOnWatchedLotsScreen() {
        return false;
    }

    public boolean shouldHandleLotDuplicatesSortingRetryDialog() {
        return false;
    }

    public boolean isUsingAnonymousPushNotifications() {
        return false;
    }

    @Nullable
    public String getEmailToRegisterUser() {
        return null;
    }

    public boolean hasBidListAuctionHeader() {
        return true;
    }

    public String getContactPhoneNumber() {
        return null;
    }

    public String getContactEmailAddress() {
        return null;
    }

    public boolean isUsingCardConnect() { return false; }

    public String getCardConnectBaseUrl() {
        // Returns the production base URL, because isProd is final and true here.
        return isProd() ? PROD_CARD_CONNECT_BASE_URL : DEFAULT_CARD_CONNECT_BASE_URL;
    }

    public String getDefaultStripeToken() { return DEFAULT_STRIPE_TOKEN; }

    public String getBraintreeToken() {
        // Unlike getStripeToken, returns a present manager's value unchanged, even when it is
        // empty or null; the placeholder is reached only without a manager outside production.
        return mConfigurationManager != null ? mConfigurationManager.getBraintreeToken()
                                             : isProd() ? "" : DEFAULT_BRAINTREE_TOKEN;
    }

    public String getApiSentryKey() {
        // Always reads the production key resource, regardless of the environment flags.
        return BaseApplication.getAppInstance().getString(R.string.sentry_api_key_prod);
    }

    public boolean isFeatureLotDetailsSwipeable() {
        return false;
    }

    public boolean isFeatureBidStatusCustomColorOverlay() {
        return mConfigurationManager != null && mConfigurationManager.isFeatureBidStatusCustomColorOverlay();
    }

    public boolean isFeatureCustomerEmailVerificationEnabled() {
        return mConfigurationManager != null && mConfigurationManager.isFeatureCustomerEmailVerificationEnabled();
    }

    public boolean isFeatureEnableCountryPickerFields() {
        return mConfigurationManager != null && mConfigurationManager.isFeatureEnableCountryPickerFields();
    }

    public boolean isEnableChoiceAbsenteeBid() {
        return mConfigurationManager != null && mConfigurationManager.isEnableChoiceAbsenteeBid();
    }

    public boolean isMenuItemIconVisible() {
        return mConfigurationManager != null && mConfigurationManager.isMenuItemIconVisible();
    }

    public  boolean isUsingGlobalSearch() {
        return true;
    }

    public String watchArtistLotsCroutonMessage(String artistName) {
        // Converts the artist name from HTML before formatting it into the message.
        return BaseApplication.getAppInstance().getResources()
                              .getString(R.string.details_watch_item_success,
                                         Utils.getStringFromHtml(artistName));
    }

    public boolean isFeatureEnableBuyNowButton() {
        return mConfigurationManager != null && mConfigurationManager.isFeatureEnableBuyNowButton();
    }

    public boolean shouldAllowSpendingLimitToBeSetByCustomer() {
        return mConfigurationManager != null && mConfigurationManager
                .shouldAllowSpendingLimitToBeSetByCustomer();
    }

    public boolean isUsingAccountCreationMessage() {
        return mConfigurationManager != null && mConfigurationManager
                .isUsingAccountCreationMessage();
    }

    public boolean showConfirmBiddersDetailDialog() {
        return false;
    }

    public boolean showContactUsButtonsOnLotReview() {
        return mConfigurationManager != null && mConfigurationManager
                .showContactUsButtonsOnLotReview();
    }

    public boolean shouldExternalAuctionLotsLinkForZeroLotAuctions() {
        return mConfigurationManager != null && mConfigurationManager
                .shouldExternalAuctionLotsLinkForZeroLotAuctions();
    }

    public boolean showReserveMetStatus() {
        return mConfigurationManager != null ?
                mConfigurationManager.showsReserveMetStatus() : false;
    }
    public boolean hasFeatureShowFairWarningCountdownTimerEnable() {
        return mConfigurationManager != null && mConfigurationManager
                .hasFeatureShowFairWarningCountdownTimerEnable();
    }

    public boolean isUsingRelevanceSearchOrderParameter() {
        return true;
    }

    public boolean isApplicationStartsWithAuthActivity() {
        return false;
    }

    public boolean isUsingFooterForMyBidsAndPastBids() {
        return false;
    }

    public boolean isUsingToastWithIcon() {
        return false;
    }

    public boolean isAuctionListRowBadgeVisible() {
        // Visible unless the configuration asks for auction cells without an overlay; true when no
        // manager is set.
        return mConfigurationManager != null ? !mConfigurationManager.isUsingNoOverlayAuctionCell() : true;
    }


}
