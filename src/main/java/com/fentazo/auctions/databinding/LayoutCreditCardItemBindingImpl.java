/*
 * Fills in the credit-card item binding. It locates the item's views, keeps one dirty-flag word,
 * and on each bind colours the edit label with the ColorManager's theme colour and tints the radio
 * button through BrandingBindingAdapters. setColorManager sets bit 0x1 and requests a rebind, and
 * the constructor sets the invalidate-all bit 0x2. executeBindings applies both outputs when
 * either bit is set. No observable fields are tracked, so field changes never cause work.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class LayoutCreditCardItemBindingImpl extends LayoutCreditCardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card image and title are found by id and go into slots 3 and 4. Slots 0 to 2 hold
        // the root, the radio button and the edit label.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.card_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCreditCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCreditCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes cardEdit and slot 1 becomes
        // cardSelected.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views located through binding tags have their tags cleared; the image and title
        // were found by id.
        this.cardEdit.setTag(null);
        this.cardSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which falls inside the 0x3 mask, so the next
                // pass updates both views.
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
        // Id 7 matches the id notified by setColorManager; other ids return false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so every call returns false and
        // nothing is rebound.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when colorManager is null, so in that case the edit label is given colour int 0.
        int androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: a new manager sets 0x1, and 0x1 & 0x3 is non-zero. The constructor's 0x2 also
        // matches, so the first bind always colours both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if(colorManager != null) {
                // read colorManager.themeColor
                androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = colorManager.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardEdit.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor);
            // The manager itself, which may be null, is passed to the adapter, which decides how
            // to tint the radio button from it.
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.cardSelected, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
