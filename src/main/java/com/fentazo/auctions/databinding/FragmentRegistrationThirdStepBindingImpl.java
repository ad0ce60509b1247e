/*
 * Concrete binding for the third registration step that also owns a nested
 * LayoutAddCreditCardBinding for an included layout and keeps it in step with itself. A single
 * ColorManager drives the styling: executeBindings tints both checkboxes and the switch, sets the
 * next button's text color and background, and hands the same manager to the nested binding before
 * running that binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach the nested binding, so both are invalidated, queried and observed together. Bits in
 * mDirtyFlags, guarded by this object's monitor, record what changed between a setter call and the
 * next executeBindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentRegistrationThirdStepBindingImpl extends FragmentRegistrationThirdStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the include sits inside the view at slot 1, the LinearLayout, and
        // its binding goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_add_credit_card"},
            new int[] {6},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.layout_add_credit_card});
        sViewsWithIds = new SparseIntArray();
        // These views have no expressions and are located by id into slots 7 to 11.
        sViewsWithIds.put(R.id.registrationPrefPaymentMethod, 7);
        sViewsWithIds.put(R.id.lblAddressLabel, 8);
        sViewsWithIds.put(R.id.regAddressView, 9);
        sViewsWithIds.put(R.id.layoutTerms, 10);
        sViewsWithIds.put(R.id.terms_message, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.fentazo.auctions.databinding.LayoutAddCreditCardBinding mboundView01;

    public FragmentRegistrationThirdStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 the root ScrollView, 1 the LinearLayout, 2 the switch, 3 terms, 4 age, 5
        // the next button, 6 the nested binding, 7 to 11 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationThirdStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[9]
            , (Button) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (Switch) bindings[2]
            , (CheckBox) bindings[3]
            , (TextView) bindings[11]
            );
        this.age.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (com.fentazo.auctions.databinding.LayoutAddCreditCardBinding) bindings[6];
        // Registers the nested binding as contained by this one.
        setContainedBinding(this.mboundView01);
        this.regBtnNext.setTag(null);
        this.registrationUseShippingAddress.setTag(null);
        this.terms.setTag(null);
        setRootTag(root);
        // Sets every bit, so the first pass applies the colors and also invalidates the nested
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested layout, so its own bindings rerun on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the nested one has dirty state.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false.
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
        // Sets bit 0x1 and asks for a rebind; the nested binding receives the new manager only
        // when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the nested binding observes the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so changes made during the update queue
            // another pass.
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Example: flags 0x1 after setColorManager, or 0x2 after invalidateAll; either one ANDed
        // with 0x3 is nonzero, and a null manager yields text color int 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (colorManager != null) {
                // read colorManager.btnTextColor
                colorManagerBtnTextColor = colorManager.getBtnTextColor();
            }


            // read colorManager
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.age, colorManager);
            // read colorManager
            this.mboundView01.setColorManager(colorManager);
            // read colorManager.btnTextColor
            this.regBtnNext.setTextColor(colorManagerBtnTextColor);
            // read colorManager
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.regBtnNext, colorManager, null);
            // read colorManager
            com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.registrationUseShippingAddress, colorManager);
            // read colorManager
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.terms, colorManager);
        }
        // Runs outside the dirty check, so the nested binding still flushes its own pending
        // changes when this binding had none.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
