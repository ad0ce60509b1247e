/*
 * Holds the tenant's branding settings as Gson reads them from the branding JSON. Each private
 * field is bound to one snake_case key by its SerializedName annotation and is exposed only
 * through a getter, with no setters or logic. Gson sets the fields by reflection, so they have no
 * initializers and a missing key leaves the Java default: false, 0 or null. Some settings that
 * look numeric are kept as text, and nested values are parsed into the Industry and Product enums
 * and BrandedString objects.
 */
package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tenant's feature switches, texts and addresses from the branding. Switches that are absent
 * read as off; ConfigurationManager supplies the other fallbacks.
 */
public class Configurations {

    /**
     * Gson finds each field by the key in its annotation, not by the field name. A field may be
     * renamed without harm, but changing the key string stops that value from being read, and it
     * then stays at its default without any error.
     */
    @SerializedName("allow_jump_increment_bidding")
    private boolean allowJumpIncrementBidding;
    @SerializedName("app_center_app_key")
    private String appCenterAppKey;
    /**
     * Kept as the text the branding sends. Gson's string reader also accepts a JSON number here
     * and keeps its digits as text, so a caller that needs a number must parse it and must handle
     * null when the key is missing.
     */
    @SerializedName("auction_registration_min_age")
    private String auctionRegistrationMinAge;
    @SerializedName("bid_page_additional_info_text")
    private String bidPageAdditionalInfoText;
    @SerializedName("bidding_room_footer_text")
    private String biddingRoomFooterText;
    /**
     * Stored exactly as sent, with no check that it is a well-formed URL and no trailing slash
     * added or removed.
     */
    @SerializedName("client_base_url_string")
    private String clientBaseUrlString;
    @SerializedName("client_email")
    private String clientEmail;
    @SerializedName("client_phone_number")
    private String clientPhoneNumber;
    @SerializedName("create_account_url")
    private String createAccountUrl;
    @SerializedName("feature_auction_registration_url")
    private String featureAuctionRegistrationUrl;
    /**
     * Also text. A value sent as the number 30 arrives as the string "30", and a missing key gives
     * null, so Integer.parseInt on it without a null check throws NumberFormatException.
     */
    @SerializedName("feature_time_sync_difference_in_seconds")
    private String featureTimeSyncDifferenceInSeconds;
    @SerializedName("gcm_sender_id")
    private String gcmSenderId;
    @SerializedName("google_analytics_key")
    private String googleAnalyticsKey;
    @SerializedName("home_address_label")
    private String homeAddressLabel;
    /**
     * Gson matches the JSON string against each constant's annotation value, such as "wine_v2",
     * not the constant name WINE_V2. A value that matches no constant, or a missing key, leaves
     * null.
     */
    @SerializedName("industry")
    private Industry industry;
    /**
     * A primitive int, so a missing key reads as 0, the same as a limit sent as 0. A JSON number
     * with a fraction, such as 2.5, or one beyond int range makes Gson throw and fail the whole
     * branding parse, not just this field.
     */
    @SerializedName("kyc_documents_upload_size_limit")
    private int kycDocumentsUploadSizeLimit;
    /**
     * Null when the key is absent, and an empty list only when the branding sends []. Items are
     * read as strings in the order given, and duplicates are kept.
     */
    @SerializedName("pickup_location_options")
    private ArrayList<String> pickupLocationOptions;
    /**
     * Read the same way as industry: only "real_estate" and "real_estate_hybrid" map to constants,
     * and anything else becomes null.
     */
    @SerializedName("product")
    private Product product;
    @SerializedName("registration_credit_card_custom_text_block")
    private String registrationCreditCardCustomTextBlock;
    @SerializedName("reset_password_url")
    private String resetPasswordUrl;
    @SerializedName("retail_cart_header_url")
    private String retailCartHeaderUrl;
    @SerializedName("retail_cart_header_url_title")
    private String retailCartHeaderUrlTitle;
    @SerializedName("share_lot_url")
    private String shareLotUrl;
    @SerializedName("title_for_account_menu")
    private String titleForAccountMenu;
    /**
     * Gson builds a BrandedString from this key's value using that class's own fields. A missing
     * key gives null, so its contents need a null check before use.
     */
    @SerializedName("title_for_artist")
    private BrandedString titleForArtist;
    @SerializedName("title_for_categories")
    private BrandedString titleForCategories;
    @SerializedName("title_for_login")
    private String titleForLogin;
    @SerializedName("user_country")
    private String userCountry;
    /**
     * Every field from here to the end is a primitive boolean. A missing key and an explicit JSON
     * null both leave it false. A quoted string is also accepted and counts as true only when it
     * reads "true", ignoring case.
     */
    @SerializedName("buyers_premium_support")
    private boolean buyersPremiumSupport;
    @SerializedName("feature_pickup_only")
    private boolean featurePickupOnly;
    @SerializedName("feature_show_fair_warning_countdown_timer_enable")
    private boolean featureShowFairWarningCountdownTimerEnable;
    @SerializedName("allowing_to_delete_normal_absentee_bid")
    private boolean allowingToDeleteNormalAbsenteeBid;
    @SerializedName("allowing_to_lower_absentee_bid")
    private boolean allowingToLowerAbsenteeBid;
    @SerializedName("block_absentee_bids_below_starting_price")
    private boolean blockAbsenteeBidsBelowStartingPrice;
    @SerializedName("bypass_user_registration")
    private boolean bypassUserRegistration;
    @SerializedName("categories_custom_sort_order_enabled")
    private boolean categoriesCustomSortOrderEnabled;
    @SerializedName("categories_enabled")
    private boolean categoriesEnabled;
    @SerializedName("consignment_enabled")
    private boolean consignmentEnabled;
    @SerializedName("cropping_for_auction_image_disabled")
    private boolean croppingForAuctionImageDisabled;
    @SerializedName("disable_user_profile_editing")
    private boolean disableUserProfileEditing;
    @SerializedName("enable_choice_absentee_bid")
    private boolean enableChoiceAbsenteeBid;
    @SerializedName("enabled_crash_reporting")
    private boolean enabledCrashReporting;
    @SerializedName("enabled_spincar")
    private boolean enabledSpincar;
    @SerializedName("favorite_artists_enabled")
    private boolean favoriteArtistsEnabled;
    @SerializedName("feature_auction_registration_pickup")
    private boolean featureAuctionRegistrationPickup;
    @SerializedName("feature_bid_status_custom_color_overlay")
    private boolean featureBidStatusCustomColorOverlay;
    @SerializedName("feature_customer_email_verification_enabled")
    private boolean featureCustomerEmailVerificationEnabled;
    @SerializedName("feature_document_repository")
    private boolean featureDocumentRepository;
    @SerializedName("feature_enable_buy_now_button")
    private boolean featureEnableBuyNowButton;
    @SerializedName("feature_enable_country_picker_fields")
    private boolean featureEnableCountryPickerFields;
    /**
     * The key spells the final letters apart as "s_c_a", unlike the field name, so the annotation
     * must keep that spelling for the value to be read.
     */
    @SerializedName("feature_enable_credit_card_s_c_a")
    private boolean featureEnableCreditCardSCA;
    @SerializedName("feature_enable_uppercase_auction_registration_fields")
    private boolean featureEnableUppercaseAuctionRegistrationFields;
    @SerializedName("feature_filter_zero_bid_timed_auction_lots")
    private boolean featureFilterZeroBidTimedAuctionLots;
    @SerializedName("feature_live_bid_timed_count")
    private boolean featureLiveBidTimedCount;
    @SerializedName("feature_show_invoice_buyers_premium")
    private boolean featureShowInvoiceBuyersPremium;
    @SerializedName("feature_web_socket_listen_auction_lots_map")
    private boolean featureWebSocketListenAuctionLotsMap;
    /**
     * Same as the credit card switch above: the key writes the letters apart as "a_m", and it is
     * the key, not the field name, that must match the JSON.
     */
    @SerializedName("hiding_a_m_branding")
    private boolean hidingAMBranding;
    @SerializedName("live_bidding_use_half_increment")
    private boolean liveBiddingUseHalfIncrement;
    @SerializedName("menu_item_icon_visible")
    private boolean menuItemIconVisible;
    @SerializedName("menu_label_uppercase")
    private boolean menuLabelUppercase;
    @SerializedName("premium_enabled")
    private boolean premiumEnabled;
    @SerializedName("timed_choice_bidding")
    private boolean timedChoiceBidding;
    @SerializedName("using_account_creation_message")
    private boolean usingAccountCreationMessage;
    @SerializedName("using_anonymous_user_description_in_bidding_room")
    private boolean usingAnonymousUserDescriptionInBiddingRoom;
    @SerializedName("using_comments")
    private boolean usingComments;
    @SerializedName("using_credit_cards")
    private boolean usingCreditCards;
    @SerializedName("using_no_overlay_auction_cell")
    private boolean usingNoOverlayAuctionCell;
    @SerializedName("using_retail_module")
    private boolean usingRetailModule;
    @SerializedName("using_white_splash_icon")
    private boolean usingWhiteSplashIcon;
    @SerializedName("should_allow_spending_limit_to_be_set_by_customer")
    private boolean shouldAllowSpendingLimitToBeSetByCustomer;
    @SerializedName("should_display_starting_price")
    private boolean shouldDisplayStartingPrice;
    @SerializedName("should_external_auction_lots_link_for_zero_lot_auctions")
    private boolean shouldExternalAuctionLotsLinkForZeroLotAuctions;
    @SerializedName("show_contact_us_buttons_on_lot_review")
    private boolean showContactUsButtonsOnLotReview;
    @SerializedName("show_make_an_offer_button")
    private boolean showMakeAnOfferButton;
    @SerializedName("show_sort_by_bids")
    private boolean showSortByBids;
    @SerializedName("show_sort_by_estimates")
    private boolean showSortByEstimates;
    @SerializedName("show_sort_by_most_recently_listed")
    private boolean showSortByMostRecentlyListed;
    @SerializedName("show_sort_by_vintage")
    private boolean showSortByVintage;
    @SerializedName("shows_reserve_met_status")
    private boolean showsReserveMetStatus;
    @SerializedName("use_unified_login")
    private boolean useUnifiedLogin;

    /**
     * Getter names follow each flag's wording rather than one prefix (allow, has, is, should,
     * show, use), so search by the key's words. Each getter returns the stored value as it is,
     * with no fallback applied in this class.
     */
    public boolean allowJumpIncrementBidding() {
        return allowJumpIncrementBidding;
    }

    public String getAppCenterAppKey() {
        return appCenterAppKey;
    }

    /**
     * Returns the raw text or null. Nothing here checks that it holds a number.
     */
    public String getAuctionRegistrationMinAge() {
        return auctionRegistrationMinAge;
    }

    public String getBidPageAdditionalInfoText() {
        return bidPageAdditionalInfoText;
    }

    public String getBiddingRoomFooterText() {
        return biddingRoomFooterText;
    }

    public String getClientBaseUrlString() {
        return clientBaseUrlString;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public String getCreateAccountUrl() {
        return createAccountUrl;
    }

    public String getFeatureAuctionRegistrationUrl() {
        return featureAuctionRegistrationUrl;
    }

    /**
     * Returns the raw text, so "30" and " 30" are different values, and Integer.parseInt fails on
     * the second because of the space.
     */
    public String getFeatureTimeSyncDifferenceInSeconds() {
        return featureTimeSyncDifferenceInSeconds;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getGoogleAnalyticsKey() {
        return googleAnalyticsKey;
    }

    public String getHomeAddressLabel() {
        return homeAddressLabel;
    }

    /**
     * Null for a missing or unrecognised industry. A comparison such as getIndustry() ==
     * Industry.WINE_V2 is simply false in that case, while a switch on the null value throws
     * NullPointerException.
     */
    public Industry getIndustry() {
        return industry;
    }

    /**
     * Returns 0 both when the branding sends 0 and when it omits the key, so callers cannot tell
     * these two cases apart.
     */
    public int getKycDocumentsUploadSizeLimit() {
        return kycDocumentsUploadSizeLimit;
    }

    /**
     * Returns the field's own list, not a copy. A caller that adds or removes items changes it for
     * every later reader of this object, and the result may also be null.
     */
    public ArrayList<String> getPickupLocationOptions() {
        return pickupLocationOptions;
    }

    /**
     * Null when the branding sends no product or a value other than the two real-estate kinds.
     */
    public Product getProduct() {
        return product;
    }

    public String getRegistrationCreditCardCustomTextBlock() {
        return registrationCreditCardCustomTextBlock;
    }

    public String getResetPasswordUrl() {
        return resetPasswordUrl;
    }

    public String getRetailCartHeaderUrl() {
        return retailCartHeaderUrl;
    }

    public String getRetailCartHeaderUrlTitle() {
        return retailCartHeaderUrlTitle;
    }

    public String getShareLotUrl() {
        return shareLotUrl;
    }

    public String getTitleForAccountMenu() {
        return titleForAccountMenu;
    }

    /**
     * May be null when the key is absent; the same holds for the categories title below.
     */
    public BrandedString getTitleForArtist() {
        return titleForArtist;
    }

    public BrandedString getTitleForCategories() {
        return titleForCategories;
    }

    public String getTitleForLogin() {
        return titleForLogin;
    }

    public String getUserCountry() {
        return userCountry;
    }

    /**
     * Returns the field with no fallback, so false here may mean either switched off or not sent.
     */
    public boolean hasBuyersPremiumSupport() {
        return buyersPremiumSupport;
    }

    public boolean hasFeaturePickupOnly() {
        return featurePickupOnly;
    }

    public boolean hasFeatureShowFairWarningCountdownTimerEnable() {
        return featureShowFairWarningCountdownTimerEnable;
    }

    /**
     * The absentee-bid switches are read independently; this class does not enforce any
     * combination of them, such as lowering a bid versus deleting it.
     */
    public boolean isAllowingToDeleteNormalAbsenteeBid() {
        return allowingToDeleteNormalAbsenteeBid;
    }

    public boolean isAllowingToLowerAbsenteeBid() {
        return allowingToLowerAbsenteeBid;
    }

    public boolean isBlockAbsenteeBidsBelowStartingPrice() {
        return blockAbsenteeBidsBelowStartingPrice;
    }

    public boolean isBypassUserRegistration() {
        return bypassUserRegistration;
    }

    public boolean isCategoriesCustomSortOrderEnabled() {
        return categoriesCustomSortOrderEnabled;
    }

    public boolean isCategoriesEnabled() {
        return categoriesEnabled;
    }

    public boolean isConsignmentEnabled() {
        return consignmentEnabled;
    }

    public boolean isCroppingForAuctionImageDisabled() {
        return croppingForAuctionImageDisabled;
    }

    public boolean isDisableUserProfileEditing() {
        return disableUserProfileEditing;
    }

    public boolean isEnableChoiceAbsenteeBid() {
        return enableChoiceAbsenteeBid;
    }

    public boolean isEnabledCrashReporting() {
        return enabledCrashReporting;
    }

    public boolean isEnabledSpincar() {
        return enabledSpincar;
    }

    public boolean isFavoriteArtistsEnabled() {
        return favoriteArtistsEnabled;
    }

    public boolean isFeatureAuctionRegistrationPickup() {
        return featureAuctionRegistrationPickup;
    }

    public boolean isFeatureBidStatusCustomColorOverlay() {
        return featureBidStatusCustomColorOverlay;
    }

    public boolean isFeatureCustomerEmailVerificationEnabled() {
        return featureCustomerEmailVerificationEnabled;
    }

    public boolean isFeatureDocumentRepository() {
        return featureDocumentRepository;
    }

    public boolean isFeatureEnableBuyNowButton() {
        return featureEnableBuyNowButton;
    }

    public boolean isFeatureEnableCountryPickerFields() {
        return featureEnableCountryPickerFields;
    }

    /**
     * True only when the branding sends the "s_c_a" key as true.
     */
    public boolean isFeatureEnableCreditCardSCA() {
        return featureEnableCreditCardSCA;
    }

    public boolean isFeatureEnableUppercaseAuctionRegistrationFields() {
        return featureEnableUppercaseAuctionRegistrationFields;
    }

    public boolean isFeatureFilterZeroBidTimedAuctionLots() {
        return featureFilterZeroBidTimedAuctionLots;
    }

    public boolean isFeatureLiveBidTimedCount() {
        return featureLiveBidTimedCount;
    }

    public boolean isFeatureShowInvoiceBuyersPremium() {
        return featureShowInvoiceBuyersPremium;
    }

    public boolean isFeatureWebSocketListenAuctionLotsMap() {
        return featureWebSocketListenAuctionLotsMap;
    }

    /**
     * True only when the branding sends "hiding_a_m_branding" as true.
     */
    public boolean isHidingAMBranding() {
        return hidingAMBranding;
    }

    public boolean isLiveBiddingUseHalfIncrement() {
        return liveBiddingUseHalfIncrement;
    }

    public boolean isMenuItemIconVisible() {
        return menuItemIconVisible;
    }

    public boolean isMenuLabelUppercase() {
        return menuLabelUppercase;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public boolean isTimedChoiceBidding() {
        return timedChoiceBidding;
    }

    public boolean isUsingAccountCreationMessage() {
        return usingAccountCreationMessage;
    }

    public boolean isUsingAnonymousUserDescriptionInBiddingRoom() {
        return usingAnonymousUserDescriptionInBiddingRoom;
    }

    public boolean isUsingComments() {
        return usingComments;
    }

    public boolean isUsingCreditCards() {
        return usingCreditCards;
    }

    public boolean isUsingNoOverlayAuctionCell() {
        return usingNoOverlayAuctionCell;
    }

    public boolean isUsingRetailModule() {
        return usingRetailModule;
    }

    public boolean isUsingWhiteSplashIcon() {
        return usingWhiteSplashIcon;
    }

    /**
     * Unlike most getters, this one has the same name as its field, so a search for the name finds
     * both.
     */
    public boolean shouldAllowSpendingLimitToBeSetByCustomer() {
        return shouldAllowSpendingLimitToBeSetByCustomer;
    }

    public boolean shouldDisplayStartingPrice() {
        return shouldDisplayStartingPrice;
    }

    public boolean shouldExternalAuctionLotsLinkForZeroLotAuctions() {
        return shouldExternalAuctionLotsLinkForZeroLotAuctions;
    }

    public boolean showContactUsButtonsOnLotReview() {
        return showContactUsButtonsOnLotReview;
    }

    public boolean showMakeAnOfferButton() {
        return showMakeAnOfferButton;
    }

    public boolean showSortByBids() {
        return showSortByBids;
    }

    public boolean showSortByEstimates() {
        return showSortByEstimates;
    }

    public boolean showSortByMostRecentlyListed() {
        return showSortByMostRecentlyListed;
    }

    public boolean showSortByVintage() {
        return showSortByVintage;
    }

    public boolean showsReserveMetStatus() {
        return showsReserveMetStatus;
    }

    /**
     * To add a switch, add both a private field with its key annotation and a getter like this
     * one, because the fields are private and no other member exposes them.
     */
    public boolean useUnifiedLogin() {
        return useUnifiedLogin;
    }
}
