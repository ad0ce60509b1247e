package com.bumptech.glide;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;

import java.io.File;

/**
 * The app's binding adapters, which apply the tenant branding to bound views. Those given a
 * manager do nothing while it is not yet set.
 */
public final class BrandingBindingAdapters {

    private BrandingBindingAdapters() {
    }

    /**
     * Header text that names the artist: the word is replaced by the tenant's own term for it.
     */
    public static void setArtistHeaderText(TextView view, String text) {
        // The manager is null until branding has loaded. The text is still set then, with a null
        // term passed on, so the header never keeps stale text.
        ConfigurationManager configurationManager =
                BaseApplication.getAppInstance().getBrandingController().getConfigurationManager();
        view.setText(BrandingController.transformArtistText(text,
                configurationManager != null ? configurationManager.getTitleForArtist() : null));
    }

    /**
     * Check box or radio button tinted with the branded check box colour.
     */
    public static void setCheckboxTint(CompoundButton button, ColorManager colorManager) {
        if (colorManager == null) {
            return;
        }
        CompoundButtonCompat.setButtonTintList(button,
                ColorStateList.valueOf(colorManager.getCheckboxTintColor()));
    }

    /**
     * Menu drawer logo: the downloaded branded logo, unless the app works from its bundled
     * resources (then the layout's own image stays).
     */
    public static void setMenuLogo(ImageView view, IconManager iconManager) {
        // Without a logo file the layout's own image stays, rather than being cleared by a load of
        // nothing.
        if (iconManager == null || iconManager.isUsingResources() || iconManager.getLogoFile() == null) {
            return;
        }
        Glide.with(view).load(iconManager.getLogoFile()).into(view);
    }

    /**
     * Sign-in screen logo: the downloaded branded login logo (saved as "logo_login.png" in the
     * files directory), unless the app works from its bundled resources.
     */
    public static void setLoginLogo(ImageView view, IconManager iconManager) {
        if (iconManager == null || iconManager.isUsingResources()) {
            return;
        }
        // The login logo is read by its fixed file name, not through the manager; a missing file
        // leaves the layout's image.
        File logo = new File(view.getContext().getFilesDir(), "logo_login.png");
        if (logo.exists()) {
            Glide.with(view).load(logo).into(view);
        }
    }

    /**
     * Home address header: the label the tenant configured for it, if it configured one.
     */
    public static void setHomeAddressLabel(TextView view, ConfigurationManager configurationManager) {
        if (configurationManager == null) {
            return;
        }
        int label = configurationManager.getHomeAddressLabel();
        // -1 means no label is configured. setText(int) takes a string resource id and throws for
        // an unknown one, so -1 must not reach it.
        if (label != -1) {
            view.setText(label);
        }
    }

    /**
     * Switch whose thumb and track take the theme colour while it is on.
     */
    public static void setSwitchTint(Switch view, ColorManager colorManager) {
        if (colorManager == null) {
            return;
        }
        // A ColorStateList takes the first state set that matches, so the empty set is the
        // fallback and must stay last. Checked gives a theme-colour thumb on a 50 track; otherwise
        // a white thumb on a light grey track.
        int[][] states = {{android.R.attr.state_checked}, {}};
        view.setThumbTintList(new ColorStateList(states,
                new int[]{colorManager.getThemeColor(), Color.WHITE}));
        view.setTrackTintList(new ColorStateList(states,
                new int[]{colorManager.getThemeColor50(), Color.LTGRAY}));
    }

    /**
     * Button background in the branded button colours (pressed and disabled states included).
     *
     * @param typeColor ColorManager.TYPE_COLOR_LOGIN_REGISTER_BUTTON or TYPE_COLOR_LIVE_AUCTION
     *                  for those buttons' own colours, null for the general button colours
     */
    public static void setButtonBackground(View view, ColorManager colorManager, String typeColor) {
        if (colorManager == null) {
            return;
        }
        view.setBackground(colorManager.getThemedButtonBackground(R.drawable.shape_button, typeColor));
    }

    /**
     * Input field (and its label) whose background, the underline of a text field or spinner,
     * takes the theme colour.
     */
    public static void setInputBackgroundTint(View view, ColorManager colorManager) {
        if (colorManager == null) {
            return;
        }
        // The tint applies to the view's background drawable, so only the underline changes
        // colour, not the text.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(colorManager.getThemeColor()));
    }
}
