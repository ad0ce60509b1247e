/*
 * Paints the footer container's background with the ColorManager's brand dark color. The
 * constructor maps seven view slots and gives them to the superclass, with slot 0 (the root)
 * becoming containerAuctionInfoFooter, keeps the inner RelativeLayout from slot 1, then marks all
 * dirty. setColorManager and invalidateAll set bits 0x1 and 0x2 under a lock and request a rebind.
 * executeBindings takes and clears those bits and rebuilds the background when either is set.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAuctioninfoFooterBindingImpl extends ViewAuctioninfoFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 go to the root and the inner RelativeLayout, which are not listed by id;
        // the constructor's casts depend on these indexes matching.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.containerLotImage, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblFooterTitle, 3);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblFooterDescription, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblFooterBid, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ViewAuctioninfoFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6: the root, the inner layout and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewAuctioninfoFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Both tag-located views have their tags cleared before setRootTag attaches the binding to
        // the root.
        this.containerAuctionInfoFooter.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the background is set, with color 0, even when no ColorManager
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits safely, since mask 0x3 includes it and
                // reapplies the background.
                mDirtyFlags = 0x2L;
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
        // Only id 7 is handled, cast to ColorManager, which throws on another type; any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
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
            // ORed under the lock because executeBindings reads and zeroes the flags in one
            // synchronized block; OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copy and zero together, so a setter running later sets a fresh bit and triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBrandDarkColor = 0;
        android.graphics.drawable.Drawable containerAuctionInfoFooterAndroidDrawableColorDrawableColorManagerBrandDarkColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null ColorManager leaves the color at 0, giving a fully transparent ColorDrawable.
            if (colorManager != null) {
                // read colorManager.brandDarkColor
                colorManagerBrandDarkColor = colorManager.getBrandDarkColor();
            }
            // Either bit rebuilds the drawable; for example, dirtyFlags 0x1 & 0x3 = 0x1, so a new
            // manager's dark color replaces the old background.
            containerAuctionInfoFooterAndroidDrawableColorDrawableColorManagerBrandDarkColor = new android.graphics.drawable.ColorDrawable(colorManagerBrandDarkColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerAuctionInfoFooter, containerAuctionInfoFooterAndroidDrawableColorDrawableColorManagerBrandDarkColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
