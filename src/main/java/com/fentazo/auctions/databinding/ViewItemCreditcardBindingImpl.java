/*
 * Binds the credit-card row layout and tints its radio button from the current ColorManager. The
 * constructor maps five slots: the root RelativeLayout at 0 and the radio button at 1 come from
 * layout tags, and the card label, edit label and divider come from ids at slots 2 to 4. Two dirty
 * bits drive rebinding: setColorManager sets 0x1 and invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and reapplies the tint if either one is set.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewItemCreditcardBindingImpl extends ViewItemCreditcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_info_c_card, 2);
        sViewsWithIds.put(R.id.account_info_edit_c_card_info, 3);
        sViewsWithIds.put(R.id.account_info_c_card_divider, 4);
    }
    /**
     * Every bit is set at first, so the binding reads as pending before invalidateAll replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewItemCreditcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemCreditcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.accountInfoCCardRadiobtn.setTag(null);
        this.accountInfoEditCCardInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 is the only accepted variable. Any other id returns false, and a non-ColorManager
        // value fails the cast.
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
        // Setting the bit under the same lock that executeBindings uses to read and clear means a
        // change arriving during a rebind is either seen by that pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 7 changed, then schedules
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so the tint uses the manager stored at that moment.
        // A null manager is passed to setCheckboxTint as it is.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // After setColorManager alone the flags are 0x1, and 0x1 & 0x3 = 0x1. After invalidateAll
        // they are 0x2, and 0x2 & 0x3 = 0x2. The tint runs in both cases, and not at all once the
        // flags are 0.
        if ((dirtyFlags & 0x3L) != 0) {
                com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.accountInfoCCardRadiobtn, colorManager);
        }
    }
}
