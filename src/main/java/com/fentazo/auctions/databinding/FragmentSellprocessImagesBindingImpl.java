/*
 * Concrete binding for the images layout. It styles only btnNext from the ColorManager; the nine
 * image-section views are looked up by id but never touched by binding code. Dirty bits record a
 * new manager (0x1) or a full invalidation (0x2). setColorManager and invalidateAll set those bits
 * and request a rebind, and executeBindings clears them and applies the button text color and
 * background. There are no included layouts and no observable fields, so pending state is only a
 * nonzero flag word.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSellprocessImagesBindingImpl extends FragmentSellprocessImagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The id table instead assigns each of the nine image-section views a
        // fixed slot from 2 to 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.containerImageFront, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgThumbnail, 3);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTapHere, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.containerImageBack, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgThumbnailImageBack, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTapHereImageBack, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.containerImageSignature, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgThumbnailImageSignature, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTapHereImageSignature, 10);
    }

    /**
     * 0x1 is a changed manager and 0x2 a full invalidation; starting at -1 makes the first pass
     * apply everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSellprocessImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root layout at 0, button at 1, then slots 2 to 10 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSellprocessImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: back container is
        // slot 5, front slot 2 and signature slot 8, matching the id table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // btnNext is absent from the id table, yet it still fills slot 1, and its tag is cleared
        // once it is mapped.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; 0x2 alone is inside the 0x3 mask, so a full invalidation
                // still restyles the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the answer depends only on this binding's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 maps to a setter; other ids return false and leave the state
        // unchanged.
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
            // ORed in so that a pending 0x2 invalidation is kept alongside the new-manager bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reported here can mark the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together keeps a concurrent setColorManager from being
        // cleared before it is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so both steps run; a null manager
        // leaves text color 0 and passes null to the background adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setTextColor(colorManagerBtnTextColor);
            // binding adapter applying the color manager to the button
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnNext, colorManager, null);
        }
    }
}
