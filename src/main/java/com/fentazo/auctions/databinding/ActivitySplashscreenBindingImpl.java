/*
 * Applies three managers to the splash screen: the color manager sets the root background, the
 * configuration manager picks the branding image, and the icon manager picks the logo. Each setter
 * stores its manager, sets its own dirty bit, notifies listeners and schedules a rebind.
 * executeBindings then tests each view against a mask that combines that view's manager bit with
 * the full-rebind bit 0x8. As a result, a change to one manager only redraws the views that depend
 * on it.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.ImageLoaderWrapper;

public class ActivitySplashscreenBindingImpl extends ActivitySplashscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bits: 0x1 for configuration, 0x2 for color, 0x4 for icon and 0x8 for a full rebind. The
     * starting value of -1 sets every bit until invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the logo at 1 and the branding image at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imgBranding.setTag(null);
        this.imgLogo.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and every mask in executeBindings includes it,
                // so all three views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 7 and 12 route to the configuration, color and icon setters. Any other id returns
        // false.
        if (8 == variableId) {
            setConfigurationManager((ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((IconManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerSplashscreenBackgroundColor = 0;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;

        // The mask 0xa is color or full rebind. For example, after only setIconManager the flags
        // are 0x4, and 0x4 & 0xa is 0, so the background color is not read.
        if ((dirtyFlags & 0xaL) != 0) {
                if (colorManager != null) {
                    // read ColorManager.splashscreenBackgroundColor
                    colorManagerSplashscreenBackgroundColor = colorManager.getSplashscreenBackgroundColor();
                }
        }
        // The mask 0x9 is configuration or full rebind. With a null configuration manager the
        // branding image keeps whatever drawable it already had.
        if ((dirtyFlags & 0x9L) != 0) {
            if (configurationManager != null) {
                int brandingDrawable = configurationManager.isUsingWhiteSplashIcon() ? R.drawable.powered_by
                        : R.drawable.powered_by_dark;
                this.imgBranding.setImageDrawable(ContextCompat.getDrawable(this.imgBranding.getContext(), brandingDrawable));
            }
        }
        // The mask 0xc is icon or full rebind. A null icon manager also takes the bundled-logo
        // branch.
        if ((dirtyFlags & 0xcL) != 0) {
            // a downloaded logo file is used unless the icon manager works from bundled resources
            if (iconManager != null && !iconManager.isUsingResources()) {
                ImageLoaderWrapper.getImageLoader().load(iconManager.getSplashScreenLogoFile()).into(this.imgLogo);
            } else {
                this.imgLogo.setImageDrawable(ContextCompat.getDrawable(this.imgLogo.getContext(), R.drawable.logo_big));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null color manager the background becomes a ColorDrawable of 0.
            ViewBindingAdapter.setBackground(this.rootLayout, new ColorDrawable(colorManagerSplashscreenBackgroundColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): iconManager
        flag 3 (0x8L): null
    flag mapping end*/
}
