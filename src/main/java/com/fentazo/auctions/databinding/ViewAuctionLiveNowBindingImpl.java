/*
 * Styles the live-now badge's textAuction label: its text color comes from the ColorManager's
 * join-auction color, and its start icon is the IconManager's branded version of the icon_dot
 * drawable built with that color. The two setters each set their own dirty bit and request a
 * rebind, and invalidateAll sets a third bit. executeBindings snapshots and clears the bits,
 * recomputes the start drawable when any bit is set, and sets the text color only when the color
 * bit or the invalidateAll bit is set. A new IconManager therefore redraws the icon but leaves the
 * text color alone.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAuctionLiveNowBindingImpl extends ViewAuctionLiveNowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textAuction is not listed by id, yet the constructor reads it from slot 1 and clears its
        // tag, so it is found by its tag; slot 0 is the root.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.progressBarLiveNowBadge, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutLiveNowBadge, 3);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.textJoin, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAuctionLiveNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, textAuction at 1 and the three ids above at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAuctionLiveNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag-located views have their tags cleared once captured, before the binding itself
        // is attached to the root.
        this.textAuction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x5, so every binding is reapplied on the
                // next pass.
                mDirtyFlags = 0x4L;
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
        // Id 7 goes to setColorManager and id 12 to setIconManager, each with a cast that throws
        // on the wrong type; any other id returns false.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x1 matches both masks, because the color feeds the text color and the branded
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x7, so this redoes the icon but skips the text color.
            mDirtyFlags |= 0x2L;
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
            // Reading and zeroing in one locked block means a setter arriving later sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        int colorManagerGetJoinAuctionColor = 0;
        android.graphics.drawable.Drawable textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextViewTextColor = null;
        android.content.Context textViewTextAuctionGetContext = null;
        android.graphics.drawable.Drawable textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextView = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null ColorManager the color stays 0, and that 0 is passed both to
            // getBrandedIcon and to setTextColor.
            if (colorManager != null) {
                // read colorManager.getJoinAuctionColor()
                colorManagerGetJoinAuctionColor = colorManager.getJoinAuctionColor();
            }
            // With a null IconManager no drawable is loaded and the branded drawable stays null,
            // so setDrawableStart clears the start icon; note the icon depends on both managers.
            if (iconManager != null) {
                // read textView.getContext()
                textViewTextAuctionGetContext = textAuction.getContext();
                // read R.drawable.icon_dot
                textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextView = androidx.appcompat.content.res.AppCompatResources.getDrawable(textViewTextAuctionGetContext, com.fentazo.auctions.numisbalt.R.drawable.icon_dot);
                // read iconManager.getBrandedIcon(DrawableResolver.getDrawable(textView.getContext(), R.drawable.icon_dot), colorManager.getJoinAuctionColor())
                textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextViewTextColor = iconManager.getBrandedIcon(textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextView, colorManagerGetJoinAuctionColor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit; for example setColorManager alone gives 0x1 & 0x7 = 0x1, since the
            // branded icon uses the join color too.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textAuction, textViewTextAuctionAndroidDrawableIconManagerGetBrandedIconDrawableResolverGetDrawableTextViewTextAuctionGetContextColorManagerR__drawable_icon_dotTextViewTextColor);
        }
        // Mask 0x5 covers bits 0x1 and 0x4 but not 0x2, so dirtyFlags 0x2 from setIconManager
        // gives 0x2 & 0x5 = 0 and the color is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textAuction.setTextColor(colorManagerGetJoinAuctionColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): iconManager
        flag 2 (0x4L): null
    flag mapping end*/
}
