/*
 * Base for branding managers that decides once, at construction, whether the brand is automated,
 * meaning a branding response with colours was supplied. Theme queries then read colours from that
 * response when automated and fall back to boolean resources otherwise.
 */
package com.fentazo.auctions.automation;

import android.content.Context;

import com.fentazo.auctions.numisbalt.R;

abstract class Manager {

    private final Context mContext;
    private final boolean mIsBrandAutomated;
    private final BrandingResponse mBrandingResponse;

    public Manager(final Context context, final BrandingResponse brandingResponse) {
        this.mContext = context;
        this.mBrandingResponse = brandingResponse;
        // Caching this flag lets the later getColors calls skip their own null checks, since each
        // one runs only behind mIsBrandAutomated.
        this.mIsBrandAutomated = mBrandingResponse != null && mBrandingResponse.getColors() != null;
    }

    public boolean isBrandAutomated() {
        return mIsBrandAutomated;
    }

    public boolean isUsingLightStatusBar() {
        return mIsBrandAutomated && mBrandingResponse.getColors().isUsingLightStatusBar();
    }

    public boolean isUsingThemedSplash() {
        // Always read from resources, whether or not the brand is automated.
        return mContext.getResources().getBoolean(R.bool.themed_splash_enabled);
    }

    public boolean isUsingWhiteMenu() {
        return mIsBrandAutomated
                ? mBrandingResponse.getColors().isUsesWhiteMenu()
                : !mContext.getResources().getBoolean(R.bool.dark_menu_enabled);
    }

    public boolean isUsingWhiteTheme() {
        return mIsBrandAutomated
                ? mBrandingResponse.getColors().isUsesWhiteTheme()
                : !mContext.getResources().getBoolean(R.bool.dark_theme_enabled);
    }
}
