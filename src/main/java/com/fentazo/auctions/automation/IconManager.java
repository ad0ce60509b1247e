package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;

/**
 * The branded logos. With branding they are prefetched into the files directory ("logo.png",
 * "logo_login.png", "logo_big.png") and shown from there; without branding the bundled drawables
 * are used.
 */
public class IconManager extends Manager {

    private static final String LOGO = "logo";
    private static final String LOGO_LOGIN = "logo_login";
    private static final String LOGO_BIG = "logo_big";

    private final Context mContext;
    private final Graphics mGraphics;
    private final boolean mUsingResources;

    public IconManager(Context context, BrandingResponse brandingResponse) {
        super(context, brandingResponse);
        mContext = context;
        mGraphics = brandingResponse.getGraphics();
        mUsingResources = false;
    }

    /**
     * Without branding: every logo comes from the bundled resources.
     */
    public IconManager(Context context) {
        super(context, null);
        mContext = context;
        mGraphics = null;
        mUsingResources = true;
    }

    public boolean isUsingResources() {
        return mUsingResources;
    }

    /**
     * Null when the branding names no logos.
     */
    public Graphics getGraphics() {
        return mGraphics;
    }

    /**
     * The file is not checked for existence; before the first prefetch it may be missing.
     */
    public File getLogoFile() {
        return logoFile(LOGO);
    }

    public File getSplashScreenLogoFile() {
        return logoFile(LOGO_BIG);
    }

    /**
     * Saves the three logos to their files; a logo the branding does not name is saved from the
     * bundled drawable. Only the splash logo is reported to the callback's screen, so the caller
     * moves on once the splash can show it; the sign-in logo is saved without a callback.
     */
    public void prefetchLogoImages(LogoCallback callback) {
        // Without graphics each address is null, which makes the target save the bundled drawable
        // instead.
        String logo = mGraphics != null ? mGraphics.getLogo() : null;
        String logoLogin = mGraphics != null ? mGraphics.getLogoLogin() : null;
        String logoBig = mGraphics != null ? mGraphics.getLogoBig() : null;
        new LogoImageTarget(mContext, logo, LOGO).loadLogo(callback);
        new LogoImageTarget(mContext, logoLogin, LOGO_LOGIN).loadLogo(null);
        new LogoImageTarget(mContext, logoBig, LOGO_BIG).loadLogo(callback);
    }

    /**
     * A tinted copy of the icon; the shared drawable stays as it was.
     */
    public Drawable getBrandedIcon(Drawable icon, int color) {
        // mutate() first, so the tint lands on this drawable's own state; without it, every
        // drawable sharing the same constant state, such as the same resource elsewhere, would be
        // tinted too. wrap() lets setTint work on older platform versions.
        Drawable branded = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(branded, color);
        return branded;
    }

    private File logoFile(String name) {
        // These are the names the prefetch saves under. For example, "logo_big" gives
        // files/logo_big.png.
        return new File(mContext.getFilesDir(), name + ".png");
    }
}
