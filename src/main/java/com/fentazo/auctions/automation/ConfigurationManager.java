/*
 * Exposes the branding configuration from the server to the rest of the app, so callers never
 * touch Configurations directly or deal with its absence. The first constructor takes the
 * Configurations out of a BrandingResponse, while the context-only constructor leaves it null.
 * Almost every accessor then checks for null and returns a fixed fallback: false for flags, and
 * null, an empty string, a fixed literal or a resource value for other types. Payment tokens for
 * Stripe, Braintree and NMI are not part of the configuration; they are held separately, filled
 * through setters and read back with null turned into an empty string.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;

public class ConfigurationManager extends Manager {
    /**
     * Null when the context-only constructor was used or when the branding response returned no
     * configurations; the null checks in the getters below guard against that state.
     */
    private Configurations mConfigurations;
    /**
     * The three payment tokens start null and are filled only by their setters, so their getters
     * return an empty string until a setter has run.
     */
    private String mStripeToken;
    private String braintreeToken;
    private String mNmiToken;

    /**
     * Requires a non-null brandingResponse, since getConfigurations is called on it directly; the
     * superclass uses the same response to decide whether brand colours are automated.
     */
    public ConfigurationManager(final Context context, final BrandingResponse brandingResponse) {
        super(context, brandingResponse);
        mConfigurations = brandingResponse.getConfigurations();
    }

    public String getClientEmail() {
        if (mConfigurations != null) {
            return mConfigurations.getClientEmail();
        }
        // Null rather than an empty string when no configuration is loaded, so callers must
        // null-check the email and the phone number alike.
        return null;
    }

    public String getClientPhoneNumber() {
        if (mConfigurations != null) {
            return mConfigurations.getClientPhoneNumber();
        }
        return null;
    }

    /**
     * Unlike most string getters, this falls back to a fixed literal instead of null, but only
     * when the configuration is missing; an empty sender id from a loaded configuration is
     * returned as is.
     */
    public String getGcmSenderId() {
        if (mConfigurations == null) {
            return "YOUR_GCM_SENDER_ID";
        }
        return mConfigurations.getGcmSenderId();
    }

    public String getGoogleAnalyticsKey() {
        if (mConfigurations != null) {
            return mConfigurations.getGoogleAnalyticsKey();
        }
        // Falls back to an empty string, not null, so callers can test the key with isEmpty
        // directly.
        return "";
    }

    /**
     * Maps the configured label text to a string resource id by exact, case-sensitive match. For
     * example, "Billing Address" gives R.string.home_address_label_billing, while "billing
     * address" or any unlisted text falls through to the -1 result.
     */
    public int getHomeAddressLabel() {
        if (mConfigurations != null && mConfigurations.getHomeAddressLabel() != null) {
            final String homeAddressLabel = mConfigurations.getHomeAddressLabel();
            if ("Shipping Address".equals(homeAddressLabel)) {
                return R.string.home_address_label_shipping;
            } else if ("Primary Address".equals(homeAddressLabel)) {
                return R.string.home_address_label_primary;
            } else if ("Billing Address".equals(homeAddressLabel)) {
                return R.string.home_address_label_billing;
            } else if ("Address".equals(homeAddressLabel)) {
                return R.string.home_address_label;
            }
        }
        // -1 means no matching resource, so callers must check for it before using the value as a
        // resource id.
        return -1;
    }

    public String getStripeToken() {
        // TextUtils.isEmpty covers both null and an empty string, so an unset token and a blank
        // one both yield "".
        if (TextUtils.isEmpty(mStripeToken)) {
            return "";
        }
        return mStripeToken;
    }

    public boolean isHybrid() {
        // Both the hybrid and the plain real-estate products count as hybrid here; any other
        // product, or no configuration, gives false.
        return mConfigurations != null && (mConfigurations.getProduct() == Product.REAL_ESTATE_HYBRID || mConfigurations.getProduct() == Product.REAL_ESTATE);
    }

    /**
     * Leaves mConfigurations null and passes no branding response, so every configuration getter
     * takes its fallback and the superclass reports the brand as not automated.
     */
    public ConfigurationManager(Context context) {
        super(context, null);
    }

    public boolean allowJumpIncrementBidding() {
        // As with every boolean flag in this class, a missing configuration means the feature is
        // treated as off.
        return mConfigurations != null && mConfigurations.allowJumpIncrementBidding();
    }

    public boolean bypassUserRegistration() {
        // Without a configuration, registration is not bypassed, so the normal sign-up path stays
        // in force.
        return mConfigurations != null && mConfigurations.isBypassUserRegistration();
    }

    public String getAppCenterAppKey() {
        // Falls back to the fixed literal when the configuration is missing or the key is null or
        // empty, so only a non-empty configured key replaces it.
        if (mConfigurations == null || TextUtils.isEmpty(mConfigurations.getAppCenterAppKey())) {
            return "YOUR_APP_CENTER_APP_KEY";
        }
        return mConfigurations.getAppCenterAppKey();
    }

    public String getBidPageAdditionalInfoText() {
        // Returns the raw text, which may be null or empty; hasBidPageAdditionalInfoText separates
        // those cases from real content.
        return mConfigurations != null ? mConfigurations.getBidPageAdditionalInfoText() : null;
    }

    public String getBiddingRoomFooterText() {
        return mConfigurations != null ? mConfigurations.getBiddingRoomFooterText() : null;
    }

    public String getBraintreeToken() {
        // Null becomes an empty string; any other value passed to setBraintreeToken, including "",
        // is returned unchanged.
        return braintreeToken == null ? "" : braintreeToken;
    }

    public String getClientBaseUrlString() {
        // Null when not configured, so code that builds URLs from this base must check it first.
        if (mConfigurations != null) {
            return mConfigurations.getClientBaseUrlString();
        }
        return null;
    }

    /**
     * Hands out the raw, possibly null configuration object; callers that use it bypass this
     * class's null handling.
     */
    public Configurations getConfigurations() {
        return mConfigurations;
    }

    public String getCreateAccountUrl() {
        // A missing configuration yields an empty string here, while the retail and share URL
        // getters below yield null, so callers must handle both forms.
        return mConfigurations != null ? mConfigurations.getCreateAccountUrl() : "";
    }

    public String getFeatureAuctionRegistrationUrl() {
        return mConfigurations != null ? mConfigurations.getFeatureAuctionRegistrationUrl() : "";
    }

    public String getFeatureTimeSyncDifferenceInSeconds() {
        // The time-sync difference is returned as a string, not a number; parsing is left to the
        // caller, who also gets null when no configuration is loaded.
        return mConfigurations != null ? mConfigurations.getFeatureTimeSyncDifferenceInSeconds() : null;
    }

    public int getKycDocumentsUploadSizeLimit() {
        // Without a configuration, the limit comes from the upload_image_size integer resource,
        // read through the application instance rather than the context given to the constructor.
        return mConfigurations != null ? mConfigurations.getKycDocumentsUploadSizeLimit() : BaseApplication.getAppInstance().getResources().getInteger(R.integer.upload_image_size);
    }

    public String getNMIToken() {
        // Null becomes an empty string, matching the Braintree getter.
        return mNmiToken == null ? "" : mNmiToken;
    }

    public ArrayList<String> getPickupLocationOptions() {
        return mConfigurations.getPickupLocationOptions();
    }

    public String getRegistrationCreditCardCustomTextBlock() {
        // Empty-string fallback, so the text block can be shown without a null check.
        return mConfigurations != null ? mConfigurations.getRegistrationCreditCardCustomTextBlock() : "";
    }

    public String getResetPasswordUrl() {
        return mConfigurations != null ? mConfigurations.getResetPasswordUrl() : "";
    }

    public String getRetailCartHeaderUrl() {
        return mConfigurations != null ? mConfigurations.getRetailCartHeaderUrl() : null;
    }

    public String getRetailCartHeaderUrlTitle() {
        return mConfigurations != null ? mConfigurations.getRetailCartHeaderUrlTitle() : null;
    }

    @Nullable
    public String getShareLotUrl() {
        // Null whenever the configuration is missing, which is what the @Nullable annotation
        // signals to callers.
        return mConfigurations != null ? mConfigurations.getShareLotUrl() : null;
    }

    @Nullable
    public String getTitleForAccountMenu() {
        if (mConfigurations != null) {
            return mConfigurations.getTitleForAccountMenu();
        }
        return null;
    }

    public BrandedString getTitleForArtist() {
        if (mConfigurations != null) {
            // Returns a BrandedString rather than plain text, and null when no configuration is
            // loaded; the categories title below follows the same rule.
            return mConfigurations.getTitleForArtist();
        }
        return null;
    }

    public BrandedString getTitleForCategories() {
        if (mConfigurations != null) {
            return mConfigurations.getTitleForCategories();
        }
        return null;
    }

    public String getTitleForLogin() {
        return mConfigurations != null ? mConfigurations.getTitleForLogin() : null;
    }

    public String getUserCountry() {
        // An empty string, not null, stands for an unknown country when no configuration is
        // loaded.
        return mConfigurations != null ? mConfigurations.getUserCountry() : "";
    }

    public boolean hasBidPageAdditionalInfoText() {
        // True only when the text exists and is non-empty, so the matching getter can be shown
        // without further checks.
        return mConfigurations != null
                && !TextUtils.isEmpty(mConfigurations.getBidPageAdditionalInfoText());
    }

    public boolean hasBiddingRoomFooterText() {
        // Same rule as hasBidPageAdditionalInfoText, applied to the bidding room footer.
        return mConfigurations != null
                && !TextUtils.isEmpty(mConfigurations.getBiddingRoomFooterText());
    }

    public boolean hasBuyersPremiumSupport() {
        return mConfigurations != null && mConfigurations.hasBuyersPremiumSupport();
    }

    public boolean hasFeaturePickupOnly() {
        return mConfigurations != null && mConfigurations.hasFeaturePickupOnly();
    }

    public boolean hasFeatureShowFairWarningCountdownTimerEnable() {
        return mConfigurations != null && mConfigurations.hasFeatureShowFairWarningCountdownTimerEnable();
    }

    public boolean hasPremiumLayout() {
        // Reads the configuration's premium flag under a different public name.
        return mConfigurations != null && mConfigurations.isPremiumEnabled();
    }

    public boolean hasTitleForLogin() {
        // True only for a non-empty login title, so the title can be shown without checking it
        // again.
        return mConfigurations != null && !TextUtils.isEmpty(mConfigurations.getTitleForLogin());
    }

    public boolean isAllowingDeletingBids() {
        return mConfigurations != null && mConfigurations.isAllowingToDeleteNormalAbsenteeBid();
    }

    public boolean isAllowingLowerBids() {
        return mConfigurations != null && mConfigurations.isAllowingToLowerAbsenteeBid();
    }

    public boolean isBlockAbsenteeBidsBelowStartingPrice() {
        return mConfigurations != null && mConfigurations.isBlockAbsenteeBidsBelowStartingPrice();
    }

    public boolean isCategoriesCustomSortOrderEnabled() {
        return mConfigurations != null && mConfigurations.isCategoriesCustomSortOrderEnabled();
    }

    public boolean isCategoriesEnabled() {
        return mConfigurations != null && mConfigurations.isCategoriesEnabled();
    }

    public boolean isCrashReportingEnabled() {
        return mConfigurations != null && mConfigurations.isEnabledCrashReporting();
    }

    public boolean isCreditCardEnabled() {
        return mConfigurations != null && mConfigurations.isUsingCreditCards();
    }

    public boolean isCroppingForAuctionImageDisabled() {
        return mConfigurations != null && mConfigurations.isCroppingForAuctionImageDisabled();
    }

    public boolean isDisableUserProfileEditing() {
        return mConfigurations != null && mConfigurations.isDisableUserProfileEditing();
    }

    public boolean isEnableChoiceAbsenteeBid() {
        return mConfigurations != null && mConfigurations.isEnableChoiceAbsenteeBid();
    }

    public boolean isEnabledSpincar() {
        return mConfigurations != null && mConfigurations.isEnabledSpincar();
    }

    public boolean isFavoriteArtistsEnabled() {
        return mConfigurations != null && mConfigurations.isFavoriteArtistsEnabled();
    }

    public boolean isFeatureAuctionRegistrationPickup() {
        return mConfigurations != null && mConfigurations.isFeatureAuctionRegistrationPickup();
    }

    public boolean isFeatureBidStatusCustomColorOverlay() {
        return mConfigurations != null && mConfigurations.isFeatureBidStatusCustomColorOverlay();
    }

    public boolean isFeatureCustomerEmailVerificationEnabled() {
        return mConfigurations != null && mConfigurations.isFeatureCustomerEmailVerificationEnabled();
    }

    public boolean isFeatureDocumentRepository() {
        return mConfigurations != null && mConfigurations.isFeatureDocumentRepository();
    }

    public boolean isFeatureEnableBuyNowButton() {
        return mConfigurations != null && mConfigurations.isFeatureEnableBuyNowButton();
    }

    public boolean isFeatureEnableCountryPickerFields() {
        return mConfigurations != null && mConfigurations.isFeatureEnableCountryPickerFields();
    }

    public boolean isFeatureEnableCreditCardSCA() {
        return mConfigurations != null && mConfigurations.isFeatureEnableCreditCardSCA();
    }

    public boolean isFeatureEnableUppercaseAuctionRegistrationFields() {
        return mConfigurations != null && mConfigurations.isFeatureEnableUppercaseAuctionRegistrationFields();
    }

    public boolean isFeatureFilterZeroBidTimedAuctionLots() {
        return mConfigurations != null && mConfigurations.isFeatureFilterZeroBidTimedAuctionLots();
    }

    public boolean isFeatureLiveBidTimedCount() {
        return mConfigurations != null && mConfigurations.isFeatureLiveBidTimedCount();
    }

    public boolean isFeatureShowInvoiceBuyersPremium() {
        return mConfigurations != null && mConfigurations.isFeatureShowInvoiceBuyersPremium();
    }

    public boolean isFeatureWebSocketListenAuctionLotsMap() {
        return mConfigurations != null && mConfigurations.isFeatureWebSocketListenAuctionLotsMap();
    }

    public boolean isHidingAMBranding() {
        return mConfigurations != null && mConfigurations.isHidingAMBranding();
    }

    public boolean isLiveBiddingUseHalfIncrement() {
        return mConfigurations != null && mConfigurations.isLiveBiddingUseHalfIncrement();
    }

    public boolean isMenuItemIconVisible() {
        return mConfigurations != null && mConfigurations.isMenuItemIconVisible();
    }

    public boolean isMenuLabelUppercase() {
        return mConfigurations != null && mConfigurations.isMenuLabelUppercase();
    }

    public boolean isTimedChoiceBidding() {
        return mConfigurations != null && mConfigurations.isTimedChoiceBidding();
    }

    public boolean isUsingAccountCreationMessage() {
        return mConfigurations != null && mConfigurations.isUsingAccountCreationMessage();
    }

    public boolean isUsingAnonymousUserDescriptionInBiddingRoom() {
        return mConfigurations != null && mConfigurations.isUsingAnonymousUserDescriptionInBiddingRoom();
    }

    public boolean isUsingComments() {
        return mConfigurations != null && mConfigurations.isUsingComments();
    }

    public boolean isUsingNoOverlayAuctionCell() {
        return mConfigurations != null && mConfigurations.isUsingNoOverlayAuctionCell();
    }

    public boolean isUsingRetailModule() {
        return mConfigurations != null && mConfigurations.isUsingRetailModule();
    }

    public boolean isUsingWhiteSplashIcon() {
        return mConfigurations != null && mConfigurations.isUsingWhiteSplashIcon();
    }

    public boolean isWineV2Enabled() {
        // Compares the configured industry with WINE_V2 directly; other industries and a missing
        // configuration give false.
        return mConfigurations != null && mConfigurations.getIndustry() == Industry.WINE_V2;
    }

    public void setBraintreeToken(String mToken) {
        // Stores the token as given, including null; getBraintreeToken converts null to an empty
        // string on read.
        this.braintreeToken = mToken;
    }

    public void setNmiToken(String mNmiToken) {
        this.mNmiToken = mNmiToken;
    }

    public void setStripeToken(String mStripeToken) {
        // An empty token is stored too, but getStripeToken reports it the same way as null.
        this.mStripeToken = mStripeToken;
    }

    public boolean shouldAllowSpendingLimitToBeSetByCustomer() {
        return mConfigurations != null && mConfigurations.shouldAllowSpendingLimitToBeSetByCustomer();
    }

    public boolean shouldDisplayStartingPrice() {
        return mConfigurations != null && mConfigurations.shouldDisplayStartingPrice();
    }

    public boolean shouldExternalAuctionLotsLinkForZeroLotAuctions() {
        return mConfigurations != null && mConfigurations.shouldExternalAuctionLotsLinkForZeroLotAuctions();
    }

    public boolean showContactUsButtonsOnLotReview() {
        return mConfigurations != null && mConfigurations.showContactUsButtonsOnLotReview();
    }

    public boolean showMakeAnOfferButton() {
        return mConfigurations != null && mConfigurations.showMakeAnOfferButton();
    }

    public boolean showsReserveMetStatus() {
        return mConfigurations != null && mConfigurations.showsReserveMetStatus();
    }

    public boolean showsSortByBids() {
        // The public name differs from the configuration method it reads; both refer to the same
        // sort-by-bids flag.
        return mConfigurations != null && mConfigurations.showSortByBids();
    }

    public boolean showsSortByEstimates() {
        return mConfigurations != null && mConfigurations.showSortByEstimates();
    }

    public boolean showsSortByMostRecentlyListed() {
        return mConfigurations != null && mConfigurations.showSortByMostRecentlyListed();
    }

    public boolean showsSortByVintage() {
        return mConfigurations != null && mConfigurations.showSortByVintage();
    }

    public boolean useUnifiedLogin() {
        // A missing configuration means unified login is off.
        return mConfigurations != null && mConfigurations.useUnifiedLogin();
    }
}
