/*
 * Binds the first registration step form, six text inputs, a terms checkbox and a next button, to
 * a ColorManager. setColorManager and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings then clears those bits and, when either bit is set, applies the button
 * text colour and background, the checkbox tint and the background tint of every input. No nested
 * bindings or observed fields are involved, so the dirty flags are the only state.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistrationFirstStepBindingImpl extends FragmentRegistrationFirstStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Only the terms text is found by id, at slot 9; the other views are found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.regTermsRead, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRegistrationFirstStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root scroll view at 0 and the nine public views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationFirstStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order, for example the next button is slot 8 and
        // the email input slot 2, so a change here must keep each cast matched to its slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are free again.
        this.regBtnNext.setTag(null);
        this.regCheckboxTerms.setTag(null);
        this.regConfirmPassword.setTag(null);
        this.regEmail.setTag(null);
        this.regFirstName.setTag(null);
        this.regLastName.setTag(null);
        this.regPassword.setTag(null);
        this.regPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes
                // it.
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
        // Id 7 is the same ColorManager variable id the other registration bindings use.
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
            // Bit 0x1 marks the ColorManager as changed; the views are updated on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are swapped to 0 under the lock, so a set that arrives during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int registrationBtnRegisterTvTextColor = 0;

        // Example: after setColorManager, flags are 0x1 and 0x1 & 0x3 is non-zero; after
        // invalidateAll they are 0x2, which also passes. A null ColorManager leaves the text
        // colour at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read colorManager
        if (colorManager != null) {
            // read colorManager.getBtnTextColor()
            registrationBtnRegisterTvTextColor = colorManager.getBtnTextColor();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view depends only on the ColorManager, so one combined check covers all of
            // them.
            this.regBtnNext.setTextColor(registrationBtnRegisterTvTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.regBtnNext, colorManager, null);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.regCheckboxTerms, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regConfirmPassword, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regEmail, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regFirstName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regLastName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regPassword, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.regPhone, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
