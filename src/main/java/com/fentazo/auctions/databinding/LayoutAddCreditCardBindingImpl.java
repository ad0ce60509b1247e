/*
 * Binds the add-credit-card form and tints its five input views with the current ColorManager. The
 * constructor maps seven slots, hands six of them to the superclass and keeps the root
 * LinearLayout. There are no includes, so invalidateAll and hasPendingBindings look only at this
 * object's flags. setColorManager sets bit 0x1L and schedules a rebind. executeBindings passes
 * both spinners and all three text fields to BrandingBindingAdapters.setInputBackgroundTint
 * whenever the manager bit or the catch-all bit is set.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAddCreditCardBindingImpl extends LayoutAddCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the scan-card row is located by id, in slot 6, while the other
        // views fill slots 0 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblScanCreditCard, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAddCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five inputs and the scan-card row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAddCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: month and year spinners are slots 4 and 5,
        // cardholder name is 1, number is 2 and CVV is 3, so each cast must keep its own index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerCreditCardExpirationMonth.setTag(null);
        this.spinnerCreditCardExpirationYear.setTag(null);
        this.txtCardholderName.setTag(null);
        this.txtCreditCardCVV.setTag(null);
        this.txtCreditCardNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the catch-all bit is enough to make the next pass re-tint every input.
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
        // With no child bindings, pending work means only nonzero flags here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is colorManager; any other id returns false and leaves the flags untouched.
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
            // OR-ing keeps the catch-all bit if it is still pending.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a concurrent setter's bit for the following
            // pass.
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // On the first pass the catch-all bit matches this mask, so the adapter receives the
        // manager even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each input is passed to BrandingBindingAdapters.setInputBackgroundTint together with the current ColorManager.
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.spinnerCreditCardExpirationMonth, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.spinnerCreditCardExpirationYear, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtCardholderName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtCreditCardCVV, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtCreditCardNumber, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
