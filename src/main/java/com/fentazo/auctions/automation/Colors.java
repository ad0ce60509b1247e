/*
 * Carries the branding's colors section as Gson parses it: each string field takes the value of
 * the key named in its @SerializedName, and each boolean takes a theme switch. The class only
 * stores and returns values. It neither checks nor parses the hex strings and supplies no
 * defaults, so every caller must deal with a null color itself. Colors has only the implicit
 * no-argument constructor, so a payload without a switch key leaves that boolean at Java's default
 * of false. A colors section with no switches at all therefore reads as all three switches off.
 */
package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

/**
 * The branded colors, each a hex string without "#" ("RRGGBB"), and the theme switches. An
 * absent color reads as null; ColorManager supplies the fallbacks.
 */
public class Colors {

    @SerializedName("brand_color")
    private String brandColor;
    @SerializedName("live_now_color")
    private String liveNowColor;
    @SerializedName("button_background_color")
    private String buttonBackgroundColor;
    @SerializedName("bidding_color")
    private String biddingColor;
    @SerializedName("login_background_color")
    private String loginBackgroundColor;
    @SerializedName("login_button_background_color")
    private String loginButtonBackgroundColor;
    @SerializedName("reserve_price_label_text_color")
    private String reservePriceLabelTextColor;
    @SerializedName("brand_dark_color")
    private String brandDarkColor;
    @SerializedName("button_text_color")
    private String buttonTextColor;
    @SerializedName("splash_background_color")
    private String splashBackgroundColor;
    @SerializedName("auction_image_background_color")
    private String auctionImageBackgroundColor;
    @SerializedName("live_bidding_strip_slider_foreground_color")
    private String liveBiddingStripSliderForegroundColor;
    @SerializedName("outbid_label_color")
    private String outbidLabelColor;
    /**
     * The key spellings differ on purpose: this key has "out_bid" while outbid_label_color above
     * has "outbid". Each must match the payload exactly or the field stays null.
     */
    @SerializedName("out_bid_max_label_text_color")
    private String outBidMaxLabelTextColor;
    @SerializedName("navigation_bar_text_color")
    private String navigationBarTextColor;
    @SerializedName("navigation_bar_color")
    private String navigationBarColor;
    @SerializedName("bidding_label_text_color")
    private String biddingLabelTextColor;
    @SerializedName("winning_label_text_color")
    private String winningLabelTextColor;
    @SerializedName("winning_overlay_background_color")
    private String winningOverlayBackgroundColor;
    @SerializedName("overlay_outbid_background_color")
    private String overlayOutbidBackgroundColor;
    @SerializedName("current_bid_label_color")
    private String currentBidLabelColor;
    @SerializedName("max_bid_label_text_color")
    private String maxBidLabelTextColor;
    @SerializedName("watched_star_color")
    private String watchedStarColor;
    @SerializedName("checkbox_tint_color")
    private String checkboxTintColor;
    /**
     * These switches are primitives, unlike the colors, so an absent key cannot be told apart from
     * an explicit false.
     */
    @SerializedName("using_light_status_bar")
    private boolean usingLightStatusBar;
    @SerializedName("uses_white_menu")
    private boolean usesWhiteMenu;
    @SerializedName("uses_white_theme")
    private boolean usesWhiteTheme;

    /**
     * Getters return the stored string unchanged, for example "1A2B3C" with no "#". A caller that
     * needs a color int must add the prefix or parse the digits as hex itself, and must check for
     * null first.
     */
    public String getBrandColor() {
        return brandColor;
    }

    public String getLiveNowColor() {
        return liveNowColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getBiddingColor() {
        return biddingColor;
    }

    public String getLoginBackgroundColor() {
        return loginBackgroundColor;
    }

    public String getLoginButtonBackgroundColor() {
        return loginButtonBackgroundColor;
    }

    public String getReservePriceLabelTextColor() {
        return reservePriceLabelTextColor;
    }

    public String getBrandDarkColor() {
        return brandDarkColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public String getAuctionImageBackgroundColor() {
        return auctionImageBackgroundColor;
    }

    public String getLiveBiddingStripSliderForegroundColor() {
        return liveBiddingStripSliderForegroundColor;
    }

    public String getOutbidLabelColor() {
        return outbidLabelColor;
    }

    public String getOutBidMaxLabelTextColor() {
        return outBidMaxLabelTextColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getNavigationBarColor() {
        return navigationBarColor;
    }

    public String getBiddingLabelTextColor() {
        return biddingLabelTextColor;
    }

    public String getWinningLabelTextColor() {
        return winningLabelTextColor;
    }

    public String getWinningOverlayBackgroundColor() {
        return winningOverlayBackgroundColor;
    }

    public String getOverlayOutbidBackgroundColor() {
        return overlayOutbidBackgroundColor;
    }

    public String getCurrentBidLabelColor() {
        return currentBidLabelColor;
    }

    public String getMaxBidLabelTextColor() {
        return maxBidLabelTextColor;
    }

    public String getWatchedStarColor() {
        return watchedStarColor;
    }

    public String getCheckboxTintColor() {
        return checkboxTintColor;
    }

    /**
     * False both when the payload sets it false and when the key is missing.
     */
    public boolean isUsingLightStatusBar() {
        return usingLightStatusBar;
    }

    public boolean isUsesWhiteMenu() {
        return usesWhiteMenu;
    }

    public boolean isUsesWhiteTheme() {
        return usesWhiteTheme;
    }
}
