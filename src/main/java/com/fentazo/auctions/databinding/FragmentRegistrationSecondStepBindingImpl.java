/*
 * Binds the second registration step to two variables: a ConfigurationManager drives the address
 * label text view, and a ColorManager drives the next button's text colour and background. Each
 * setter sets its own bit in mDirtyFlags, and executeBindings tests each view group against a mask
 * of its variable's bit plus the full-refresh bit. Changing one variable therefore reapplies only
 * the views that depend on it.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistrationSecondStepBindingImpl extends FragmentRegistrationSecondStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The address view is found by id at slot 3; it has no binding expression.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.regAddressView, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentRegistrationSecondStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root scroll view 0, address label 1, next button 2, address view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationSecondStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // This label is private because only executeBindings writes to it, through
        // setHomeAddressLabel.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.regBtnNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and is part of both masks in executeBindings.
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
        // Variable id 8 is the ConfigurationManager and 7 the ColorManager; any other id returns
        // false.
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            // Bit 0x1 affects only the address label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 affects only the next button.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int regAddressBtnNextTvTextColor = 0;

        // Example: after setConfigurationManager alone, flags are 0x1; 0x1 & 0x5 is non-zero, so
        // the label updates, while 0x1 & 0x6 is 0, so the button is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.bumptech.glide.BrandingBindingAdapters.setHomeAddressLabel(this.mboundView1, configurationManager);
        }
        // Runs when the ColorManager or the full-refresh bit is set; a null ColorManager leaves
        // the text colour at 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // read regAddress.btn_next.tv.textColor
            if (colorManager != null) {
                // read colorManager.getBtnTextColor()
                regAddressBtnNextTvTextColor = colorManager.getBtnTextColor();
            }

            this.regBtnNext.setTextColor(regAddressBtnNextTvTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.regBtnNext, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
