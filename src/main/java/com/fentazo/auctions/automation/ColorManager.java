/*
 * Turns branding colors from the server into Android color ints and tinted state drawables for the
 * auction screens. Most getters check mColors: when branding is present they parse hex strings
 * from Colors through parseColor, often with an opacity byte such as D9 in front, and when it is
 * null they fall back to an R.color resource. The button background builders choose a normal and a
 * pressed color, optionally by a TYPE_COLOR_ key. They then clone the given drawable resource
 * through newShapeDrawable, tint each copy and register it under a view state in a
 * StateListDrawable. Theme checks such as isUsingWhiteTheme and flags from DefaultBuildRules
 * choose between branded and fixed palettes.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.bumptech.glide.BrandingValues;

/**
 * The theme checks isUsingWhiteTheme, isUsingWhiteMenu and isBrandAutomated used below are
 * inherited through Manager.
 */
public class ColorManager extends Manager {
    /**
     * Keys accepted as typeColor by getThemedButtonBackground and getThemedSelectableBackground;
     * any other non-empty string keeps the default button colors.
     */
    public static final String TYPE_COLOR_LIVE_AUCTION = "TYPE_COLOR_LIVE_AUCTION";
    public static final String TYPE_COLOR_LOGIN_REGISTER_BUTTON = "TYPE_COLOR_LOGIN_REGISTER_BUTTON";

    private final Context mContext;
    /**
     * Null when built with the context-only constructor. Methods that read it without a null
     * check, such as getBtnEmptyColor, getThemeColorSecondary and
     * getUpcomingItemListSecondaryColor90, need an instance built with a BrandingResponse.
     */
    private final Colors mColors;

    /**
     * brandingResponse must be non-null, because getColors is called on it here.
     */
    public ColorManager(Context context, BrandingResponse brandingResponse) {
        super(context, brandingResponse);
        mContext = context;
        mColors = brandingResponse.getColors();
    }

    /**
     * Resource-only instance: super receives null and mColors stays null, so every null-checking
     * getter returns its R.color default.
     */
    public ColorManager(Context context) {
        super(context, null);
        mContext = context;
        mColors = null;
    }

    /**
     * A null or empty argument is replaced by the brand color, and an empty brand color gives
     * black. Example: null with brand "1A2B3C" parses "#1A2B3C". The delegated overload catches
     * parse errors, so a malformed value also ends as black.
     */
    public int parseColor(String colorHex) {
        if (colorHex == null || colorHex.isEmpty()) colorHex = mColors.getBrandColor();
        if (colorHex.isEmpty()) return getResourceColor(R.color.black);

        return parseColor(null, colorHex);
    }

    // The opacity hex (if any) is prefixed to the color hex, giving "#AARRGGBB" or "#RRGGBB".
    public int parseColor(String opacity, String brandColor) {
        // Color.parseColor takes 6 or 8 hex digits after '#'; other lengths or non-hex text throw
        // and map to black. Example: opacity "D9" with "FF0000" gives "#D9FF0000", alpha 0xD9 =
        // 217 of 255, about 85% opaque. A null brandColor is formatted as "null" and also ends as
        // black.
        try {
            return Color.parseColor(
                String.format("#%1$s%2$s", opacity == null ? "" : opacity, brandColor)
            );
        } catch (Exception e) {
            return getResourceColor(R.color.black);
        }
    }

    /**
     * Same formatting as the two-argument overload, but a failed parse returns the caller's
     * defaultColor; getBrandDarkColor passes grey_33 here.
     */
    public int parseColor(String opacity, String brandColor, int defaultColor) {
        try {
            return Color.parseColor(
                String.format("#%1$s%2$s", opacity == null ? "" : opacity, brandColor)
            );
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Fully opaque brand color, or the theme_color resource without branding.
     */
    public int getThemeColor() {
        return mColors != null ? parseColor(mColors.getBrandColor()) : getResourceColor(R.color.theme_color);
    }

    /**
     * Under the DefaultBuildRules brand check, branding gives 85% black and no branding gives
     * grey_99. Every other build always gets 85% black ("d9" + "000000"), whether or not branding
     * is present.
     */
    public int getTextColorSold() {
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            return mColors != null ? parseColor("d9", "000000") : getResourceColor(R.color.grey_99);
        }
        return parseColor("d9","000000");
    }

    /**
     * Prefix "7F" is alpha 127 of 255, roughly 50% of the brand color.
     */
    public int getThemeColor50() {
        return mColors != null ? parseColor("7F", mColors.getBrandColor()) : getResourceColor(R.color.theme_color50);
    }

    /**
     * Prefix "D9" is alpha 217 of 255, roughly 85% of the brand color.
     */
    public int getThemeColor90() {
        return mColors != null ? parseColor("D9", mColors.getBrandColor()) : getResourceColor(R.color.theme_color90);
    }

    /**
     * The bid overlay shares the 85% brand color, so changing getThemeColor90 changes both.
     */
    public int getOverlayBid() {
        return getThemeColor90();
    }

    public int getOverlayBidding() {
        return mColors != null ? parseColor("D9", mColors.getBiddingColor()) : getResourceColor(R.color.overlay_bidding);
    }

    public int getJoinAuctionColor() {
        return mColors != null ? parseColor(mColors.getLiveNowColor()) : getResourceColor(R.color.auction_live_now);
    }

    /**
     * With branding, the lost and outbid overlays are both a fixed 85% black and ignore Colors;
     * only the resource fallbacks differ.
     */
    public int getOverlayLost() {
        return mColors != null ? parseColor("d9", "000000") : getResourceColor(R.color.overlay_lost);
    }

    public int getOverlayOutbid() {
        return mColors != null ? parseColor("d9", "000000") : getResourceColor(R.color.overlay_outbid);
    }

    public int getOverlayCurrentBid() {
        return mColors != null ? parseColor(mColors.getLiveNowColor()) : getResourceColor(R.color.overlay_current_bid);
    }

    /**
     * White text when the custom overlay flag is on or the theme is not white; otherwise
     * getBrandDarkColor, which in the white theme is the opaque brand dark color.
     */
    public int getLabelInfoBiddingRoomTextColor() {
        if (DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay() || !isUsingWhiteTheme()) {
            return getResourceColor(R.color.white);
        }

        return getBrandDarkColor();
    }

    public int getOverlayNow() {
        return mColors != null ? parseColor("D9", mColors.getLiveNowColor()) : getResourceColor(R.color.overlay_now);
    }

    /**
     * Sold overlay is a fixed 85% white when branded.
     */
    public int getOverlaySold() {
        return mColors != null ? parseColor("d9", "ffffff") : getResourceColor(R.color.overlay_sold);
    }

    public int getOverlayWon() {
        return mColors != null ? parseColor("D9", mColors.getBiddingColor()) : getResourceColor(R.color.overlay_won);
    }

    /**
     * The white theme gets a fixed opaque light grey; every other theme matches the navigation
     * bar.
     */
    public int getStatusBarColor() {
        return isUsingWhiteTheme() ? parseColor("CCCCCC") : getNavigationBarColor();
    }

    public int getWhiteSliderBackgroundColor() {
        // Nested ternary: no branding gives black; a non-white theme gives getBrandDarkColor (85%
        // brand color in that theme); the white theme gives opaque white.
        return mColors != null ? !isUsingWhiteTheme() ? getBrandDarkColor() : parseColor("FFFFFF") : getResourceColor(R.color.black);
    }

    public int getNavigationBarColor() {
        return mColors != null ? parseColor(mColors.getNavigationBarColor()) : getResourceColor(R.color.toolbar_color);
    }

    /**
     * The custom-overlay flag is checked first, so it wins over the white-theme slider case; if
     * neither applies, the button text color is used.
     */
    public int getMessagePopupViewTextColor() {
        if (DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()) {
            return getResourceColor(R.color.white);
        }

        if (isUsingWhiteTheme() && DefaultBuildRules.getInstance().isUsingWhiteThemeSlider()) {
            return getResourceColor(R.color.grey_33);
        }

        return getBtnTextColor();
    }

    /**
     * Builds a pressed, disabled and normal background from one drawable resource. Without a
     * recognised typeColor it uses the generic button colors from getBtnThemeColor and
     * getBtnThemePressedColor.
     */
    public StateListDrawable getThemedButtonBackground(@DrawableRes int drawbleRes, String typeColor) {
        int colorBackground = getBtnThemeColor();
        int colorHover = getBtnThemePressedColor();

        // The emptiness guard keeps null out of the String switch, which would throw
        // NullPointerException.
        if (!TextUtils.isEmpty(typeColor)) {
            switch (typeColor) {
                case TYPE_COLOR_LOGIN_REGISTER_BUTTON:
                    colorBackground = getLoginButtonThemeColor();
                    colorHover = getLoginButtonThemePressedColor();
                    break;

                case TYPE_COLOR_LIVE_AUCTION:
                    colorBackground = getJoinLiveAuctionBtnThemeColor();
                    colorHover = getJoinLiveAuctionBtnThemePressedColor();
                    break;
            }
        }

        // StateListDrawable uses the first state set that matches, so pressed wins over disabled,
        // and the catch-all normal state has to be added last.
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable draw = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(draw, colorHover);
        // Each layer is inset 10 px at top and bottom; all three use the same inset, so the button
        // keeps its size across states.
        InsetDrawable pressedDrawable = new InsetDrawable(draw, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        Drawable disabled = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(disabled, getResourceColor(R.color.grey_cc));
        InsetDrawable disableDrawable = new InsetDrawable(disabled, 0, 10, 0, 10);
        // A negative attribute matches when state_enabled is absent, meaning the view is disabled.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable);

        Drawable normal = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(normal, colorBackground);
        InsetDrawable normalDrawable = new InsetDrawable(normal, 0, 10, 0, 10);
        // An empty state array matches any state, so it only serves as the fallback after the
        // entries above.
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }


    /**
     * Branded fill for the live-auction button. If liveNowColor fails isSet: the white theme gets
     * "333333", other themes get the brand color if set or else "000000". Example: dark theme,
     * live color unset, brand "0055AA" parses "#0055AA".
     */
    private int getJoinLiveAuctionBtnThemeColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_theme_color);
        }

        String liveNowColor = mColors.getLiveNowColor();
        String brandColor = mColors.getBrandColor();

        // BrandingValues.isSet gates whether the branding value is used as-is.
        if (!BrandingValues.isSet(liveNowColor)) {
            liveNowColor = "333333";

            if (!isUsingWhiteTheme()) {
                if (BrandingValues.isSet(brandColor)) {
                    liveNowColor = brandColor;
                } else {
                    liveNowColor = "000000";
                }
            }
        }

        return parseColor(liveNowColor);
    }

    /**
     * Same fallback chain as getJoinLiveAuctionBtnThemeColor, returned at 85% opacity; the two
     * must change together so normal and pressed states match.
     */
    private int getJoinLiveAuctionBtnThemePressedColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_theme_pressed_color);
        }

        String liveNowColor = mColors.getLiveNowColor();
        String brandColor = mColors.getBrandColor();

        if (!BrandingValues.isSet(liveNowColor)) {
            liveNowColor = "333333";

            if (!isUsingWhiteTheme()) {
                if (BrandingValues.isSet(brandColor)) {
                    liveNowColor = brandColor;
                } else {
                    liveNowColor = "000000";
                }
            }
        }

        return parseColor("d9", liveNowColor);
    }

    /**
     * Login/register fill: the branded login button color, or "333333" when isSet rejects it.
     * Unlike the live-auction button, the theme is not consulted.
     */
    private int getLoginButtonThemeColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_theme_color_login_signup);
        }

        String liveNowColor = mColors.getLoginButtonBackgroundColor();

        if (!BrandingValues.isSet(liveNowColor)) {
            liveNowColor = "333333";
        }

        return parseColor(liveNowColor);
    }

    /**
     * Pressed login color: the same value as getLoginButtonThemeColor, at 85% opacity.
     */
    private int getLoginButtonThemePressedColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_pressed_theme_color_login_signup);
        }

        String liveNowColor = mColors.getLoginButtonBackgroundColor();
        if (!BrandingValues.isSet(liveNowColor)) {
            liveNowColor = "333333";
        }

        return parseColor("d9", liveNowColor);
    }


    /**
     * Uses only R.color resources and ignores branding: theme_color50 when pressed, grey_cc when
     * disabled and theme_color otherwise, with the same 10 px vertical inset.
     */
    public StateListDrawable getThemedButtonBackgroundJoinLive(@DrawableRes int drawbleRes) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable draw = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(draw, getResourceColor(R.color.theme_color50));
        InsetDrawable pressedDrawable = new InsetDrawable(draw, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        Drawable disabled = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(disabled, getResourceColor(R.color.grey_cc));
        InsetDrawable disableDrawable = new InsetDrawable(disabled, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable);

        Drawable normal = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(normal, getResourceColor(R.color.theme_color));
        InsetDrawable normalDrawable = new InsetDrawable(normal, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }

    /**
     * Opaque white in the normal state and the generic pressed button color when touched, with the
     * same state order and inset as the themed button.
     */
    public StateListDrawable getThemedWhiteButtonBackground(@DrawableRes int drawbleRes) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable draw = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(draw, getBtnThemePressedColor());
        InsetDrawable pressedDrawable = new InsetDrawable(draw, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        Drawable disabled = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(disabled, getResourceColor(R.color.grey_cc));
        InsetDrawable disableDrawable = new InsetDrawable(disabled, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable);
        Drawable normal = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(normal, getBtnWhiteColor());
        InsetDrawable normalDrawable = new InsetDrawable(normal, 0, 10, 0, 10);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * Selection-style background with no inset. A selected view shows the fill color, a pressed
     * view shows the pressed color, and any other state shows grey_cc. typeColor selects the
     * colors as in getThemedButtonBackground.
     */
    public Drawable getThemedSelectableBackground(@DrawableRes int drawbleRes, String typeColor) {
        int colorBackground = getBtnThemeColor();
        int colorHover = getBtnThemePressedColor();

        if (!TextUtils.isEmpty(typeColor)) {
            switch (typeColor) {
                case TYPE_COLOR_LOGIN_REGISTER_BUTTON:
                    colorBackground = getLoginButtonThemeColor();
                    colorHover = getLoginButtonThemePressedColor();
                    break;

                case TYPE_COLOR_LIVE_AUCTION:
                    colorBackground = getJoinLiveAuctionBtnThemeColor();
                    colorHover = getJoinLiveAuctionBtnThemePressedColor();
                    break;
            }
        }

        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable selectedGradientDrawable = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(selectedGradientDrawable, colorBackground);
        // Selected is registered before pressed, so a selected view that is touched keeps the fill
        // color.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedGradientDrawable);

        Drawable pressedGradientDrawable = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(pressedGradientDrawable, colorHover);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedGradientDrawable);

        Drawable normalGradientDrawable = newShapeDrawable(drawbleRes);
        DrawableCompat.setTint(normalGradientDrawable, getResourceColor(R.color.grey_cc));
        // Catch-all added last, so unselected views at rest are grey_cc.
        stateListDrawable.addState(new int[]{}, normalGradientDrawable);

        return stateListDrawable;
    }

    /**
     * When branded this is a fixed "333333", not a value from Colors.
     */
    public int getUpcomingItemListColor() {
        return mColors != null ? parseColor("333333") : getResourceColor(R.color.upcoming_item_list_color);
    }

    /**
     * Built only from constants, so it works with or without branding.
     */
    public int getUpcomingItemListColor90() {
        return parseColor("d9", "333333");
    }

    public int getUpcomingItemListSecondaryColor() {
        return mColors != null ? parseColor(mColors.getLiveNowColor()) : getResourceColor(R.color.upcoming_item_list_secondary_color);
    }

    public int getUpcomingItemListSecondaryColor90() {
        return parseColor("d9", mColors.getLiveNowColor());
    }

    /**
     * Returns null for instances built without branding.
     */
    public Colors getColors() {
        return mColors;
    }

    /**
     * Label getters share one pattern: a non-empty branded value is used at 85% opacity; an empty
     * one falls back to an overlay getter; no branding gives a resource.
     */
    public int getBiddingLabelTextColor() {
        if (mColors != null) {
            String biddingLabelTextColor = mColors.getBiddingLabelTextColor();
            return !TextUtils.isEmpty(biddingLabelTextColor) ?
                parseColor("D9", biddingLabelTextColor) :
                getOverlayWon();
        } else {
            return getResourceColor(R.color.overlay_won);
        }
    }

    /**
     * Falls back to getOverlayWinning (85% bidding color) when branded, but to the overlay_won
     * resource when unbranded.
     */
    public int getWinningLabelTextColor() {
        if (mColors != null) {
            String winningLabelTextColor = mColors.getWinningLabelTextColor();
            return !TextUtils.isEmpty(winningLabelTextColor) ?
                parseColor("D9", winningLabelTextColor) :
                getOverlayWinning();
        } else {
            return getResourceColor(R.color.overlay_won);
        }
    }

    public int getWinningOverlayBackgroundColor() {
        if (mColors != null) {
            String winningOverlayBackgroundColor = mColors.getWinningOverlayBackgroundColor();
            return !TextUtils.isEmpty(winningOverlayBackgroundColor) ?
                parseColor("D9", winningOverlayBackgroundColor) :
                getOverlayWinning();
        } else {
            return getResourceColor(R.color.overlay_winning);
        }
    }

    /**
     * The local variable holds the outbid background value from Colors.
     */
    public int getOverlayOutbidBackgroundColor() {
        if (mColors != null) {
            String reservePriceLabelTextColor = mColors.getOverlayOutbidBackgroundColor();
            return !TextUtils.isEmpty(reservePriceLabelTextColor) ?
                parseColor("D9", reservePriceLabelTextColor) :
                getOverlayOutbid();
        } else {
            return getResourceColor(R.color.overlay_outbid);
        }
    }

    /**
     * Reads the same Colors field as getReservePriceLabelTextColor, so the two methods return the
     * same color in every case.
     */
    public int getReserveNotMetLabelTextColor() {
        if (mColors != null) {
            String reserveNotMetLabelTextColor = mColors.getReservePriceLabelTextColor();
            return !TextUtils.isEmpty(reserveNotMetLabelTextColor) ?
                parseColor("D9", reserveNotMetLabelTextColor) :
                getOverlayWon();
        } else {
            return getResourceColor(R.color.black);
        }
    }

    public int getReservePriceLabelTextColor() {
        if (mColors != null) {
            String reservePriceLabelTextColor = mColors.getReservePriceLabelTextColor();
            return !TextUtils.isEmpty(reservePriceLabelTextColor) ?
                parseColor("D9", reservePriceLabelTextColor) :
                getOverlayWon();
        } else {
            return getResourceColor(R.color.black);
        }
    }

    /**
     * When branded this equals getOverlayWon (85% bidding color); only the resource fallbacks
     * differ.
     */
    public int getOverlayWinning() {
        return mColors != null ? parseColor("D9", mColors.getBiddingColor()) : getResourceColor(R.color.overlay_winning);
    }

    public int getCurrentBidLabelColor() {
        if (mColors != null) {
            String currentBidLabelColor = mColors.getCurrentBidLabelColor();
            return !TextUtils.isEmpty(currentBidLabelColor) ?
                parseColor("D9", currentBidLabelColor) :
                getOverlayCurrentBid();
        } else {
            return getResourceColor(R.color.overlay_current_bid);
        }
    }

    public int getMaxBidLabelTextColor() {
        if (mColors != null) {
            String maxBidLabelTextColor = mColors.getMaxBidLabelTextColor();
            return !TextUtils.isEmpty(maxBidLabelTextColor) ?
                parseColor("D9", maxBidLabelTextColor) :
                getOverlayWon();
        } else {
            return getResourceColor(R.color.black);
        }
    }

    /**
     * An unset button background color falls back to "000000", giving 85% black.
     */
    public int getBtnEmptyPressedColor() {
        String buttonEmptyPressedColor = mColors.getButtonBackgroundColor();
        if (!BrandingValues.isSet(buttonEmptyPressedColor)) {
            buttonEmptyPressedColor = "000000";
        }
        return parseColor("d9", buttonEmptyPressedColor);
    }

    public int getBtnEmptyColor() {
        String backgroundColor = mColors.getButtonBackgroundColor();
        if (!BrandingValues.isSet(backgroundColor)) {
            backgroundColor = "000000";
        }
        return parseColor(backgroundColor);
    }

    /**
     * No branding gives black. In the white theme the brand dark color is used opaque, and grey_33
     * if it fails to parse. In other themes the brand color is used at 85%.
     */
    public int getBrandDarkColor() {
        return mColors != null ?
            isUsingWhiteTheme() ?
                parseColor(null, mColors.getBrandDarkColor(), getResourceColor(R.color.grey_33)) :
                parseColor("D9", mColors.getBrandColor()) :
            getResourceColor(R.color.black);
    }

    public int getThemeColorSecondary90() {
        return parseColor("d9", mColors.getBrandColor());
    }

    public int getThemeColorSecondary() {
        return parseColor(mColors.getBrandColor());
    }

    /**
     * Opaque button text color.
     */
    public int getBtnTextColor() {
        // Falls back to the text_inv_color resource unless branding supplies a value accepted by
        // BrandingValues.isSet.
        return mColors != null && BrandingValues.isSet(mColors.getButtonTextColor()) ?
            parseColor(mColors.getButtonTextColor()) :
            getResourceColor(R.color.text_inv_color);
    }

    public int getBtnWhiteColor() {
        return parseColor("FFFFFF");
    }

    /**
     * Unlike parseColor, the string is passed straight through: the caller supplies the leading
     * '#', and a bad value throws IllegalArgumentException instead of falling back.
     */
    public int getColor(String hexColor) {
        return Color.parseColor(hexColor);
    }

    /**
     * Generic button fill: the resource without branding, otherwise the branded button background
     * color, or black when isSet rejects it.
     */
    public int getBtnThemeColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_theme_color);
        }
        String buttonBGColor = mColors.getButtonBackgroundColor();
        if (!BrandingValues.isSet(buttonBGColor)) {
            buttonBGColor = "000000";
        }
        return parseColor(buttonBGColor);
    }

    /**
     * Pressed variant of getBtnThemeColor: the same chosen color at 85% opacity.
     */
    public int getBtnThemePressedColor() {
        if (mColors == null) {
            return getResourceColor(R.color.btn_theme_pressed_color);
        }
        String buttonBGColor = mColors.getButtonBackgroundColor();
        if (!BrandingValues.isSet(buttonBGColor)) {
            buttonBGColor = "000000";
        }
        return parseColor("d9", buttonBGColor);
    }

    /**
     * Both missing branding and an empty splash color give white.
     */
    public int getSplashscreenBackgroundColor() {
        return mColors != null ?
            TextUtils.isEmpty(mColors.getSplashBackgroundColor()) ?
                getResourceColor(R.color.white) :
                parseColor(mColors.getSplashBackgroundColor()) :
            getResourceColor(R.color.white);
    }

    /**
     * No emptiness check here; an empty star color reaches parseColor(String) and becomes the
     * brand color.
     */
    public int getWatchStarColor() {
        return mColors != null ? parseColor(mColors.getWatchedStarColor()) : getResourceColor(R.color.watch_star_color);
    }

    /**
     * Missing branding and an empty value both give the transparent resource.
     */
    public int getLoginBackgroundColor() {
        return mColors != null ?
            TextUtils.isEmpty(mColors.getLoginBackgroundColor()) ?
                getResourceColor(R.color.transparent) :
                parseColor(mColors.getLoginBackgroundColor()) :
            getResourceColor(R.color.transparent);
    }

    /**
     * String form with '#' for callers that need text; without branding it is "#333333".
     */
    public String getLoginBGColor() {
        return mColors != null ? String.format("#%s", mColors.getLoginBackgroundColor()) : "#333333";
    }

    /**
     * An empty or missing image background gives white.
     */
    public int getAuctionImageBackgroundColor() {
        return mColors != null ?
            TextUtils.isEmpty(mColors.getAuctionImageBackgroundColor()) ?
                getResourceColor(R.color.white) :
                parseColor(mColors.getAuctionImageBackgroundColor()) :
            getResourceColor(R.color.white);
    }

    /**
     * Black without branding, with the custom-overlay flag, or in non-white themes. Only the white
     * theme uses the brand dark color, or "333333" when isSet rejects it.
     */
    public int getSliderArrowColor() {
        if (mColors == null) {
            return getResourceColor(R.color.black);
        }

        String liveNowColor = mColors.getBrandDarkColor();

        return DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()
            || !isUsingWhiteTheme()
            ? getResourceColor(R.color.black)
            : ColorManager.this.parseColor(
            BrandingValues.isSet(liveNowColor) ? liveNowColor : "333333"
        );
    }

    /**
     * The automated branch reads mColors directly. The overlay flag forces black, then a set
     * slider foreground color is used, then the generic button fill; otherwise the
     * background_slider resource.
     */
    public int getSliderThemeColor() {
        if (isBrandAutomated()) {
            if (DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay()) {
                return getResourceColor(R.color.black);
            } else if (BrandingValues.isSet(mColors.getLiveBiddingStripSliderForegroundColor())) {
                return parseColor(mColors.getLiveBiddingStripSliderForegroundColor());
            } else {
                return getBtnThemeColor();
            }
        } else {
            return getResourceColor(R.color.background_slider);
        }
    }

    /**
     * Tint contrasts with getMenuDrawerBackgroundColor: black on the white menu, white on the dark
     * one.
     */
    public int getMenuDrawerItemTintColor() {
        return isUsingWhiteMenu() ? Color.BLACK : Color.WHITE;
    }

    public int getMenuDrawerBackgroundColor() {
        return parseColor(isUsingWhiteMenu() ? "FFFFFF" : "363636");
    }

    /**
     * Toolbar text is black in the white theme and white otherwise, matching getToolbarColor.
     */
    public int getToolbarTextColor() {
        return parseColor(isUsingWhiteTheme() ? "000000" : "FFFFFF");
    }

    /**
     * The white theme uses a white toolbar; other themes reuse the navigation bar color.
     */
    public int getToolbarColor() {
        return isUsingWhiteTheme() ? parseColor("FFFFFF") : getNavigationBarColor();
    }

    public int getCheckboxTintColor() {
        return mColors != null ? parseColor(mColors.getCheckboxTintColor()) : getResourceColor(R.color.black);
    }

    /**
     * The brand color only applies when branded and not in the white theme; otherwise grey_33.
     */
    public int getPaddleColor() {
        return mColors != null &&
            !isUsingWhiteTheme() ?
            parseColor(mColors.getBrandColor()) :
            getResourceColor(R.color.grey_33);
    }
    /**
     * A branded outbid label color is used opaque; an empty value or no branding gives
     * getOverlayOutbid.
     */
    public int getOutBidLabelColor() {
        if(mColors != null) {
            return TextUtils.isEmpty(mColors.getOutbidLabelColor()) ?
                getOverlayOutbid() :
                parseColor(mColors.getOutbidLabelColor());
        }
        return getOverlayOutbid();
    }
    /**
     * A branded max-outbid color is used at 85% opacity; an empty value defers to
     * getOutBidLabelColor.
     */
    public int getOutBidMaxLabelColor(){
        if(mColors != null){
           return TextUtils.isEmpty(mColors.getOutBidMaxLabelTextColor()) ?
                  getOutBidLabelColor() :
                  parseColor("D9",mColors.getOutBidMaxLabelTextColor());
        }
        return getOverlayOutbid();
    }

    /**
     * Starts from the theme default (black for white theme, white otherwise) and replaces it only
     * when branding supplies a non-empty text color.
     */
    public int getNavigationBarTextColor() {
        int colorRes = isUsingWhiteTheme() ? R.color.black : R.color.white;
        int color = getResourceColor(colorRes);
        if (mColors != null && !TextUtils.isEmpty(mColors.getNavigationBarTextColor())) {
            color = parseColor(mColors.getNavigationBarTextColor());
        }
        return color;
    }

    /**
     * ContextCompat.getColor resolves the resource against mContext, including theme-dependent
     * colors.
     */
    private int getResourceColor(@ColorRes int resourceId) {
        return ContextCompat.getColor(mContext, resourceId);
    }

    /**
     * Each call returns a separate drawable so the tint on one state layer does not leak into the
     * others. newDrawable().mutate() gives the copy its own state instead of sharing the
     * resource's constant state.
     */
    private Drawable newShapeDrawable(@DrawableRes int drawableResId) {
        Drawable toClone = ContextCompat.getDrawable(mContext, drawableResId);

        Drawable.ConstantState constantState = toClone.getConstantState();
        // Without a constant state the instance from getDrawable is returned and tinted directly.
        return constantState != null ? constantState.newDrawable().mutate() : toClone;
    }
}
