/*
 * Implements the registration binding. It finds the form views in an inflated
 * fragment_global_registration tree and, on each rebind, applies ColorManager branding to the
 * button, checkboxes, switch and inputs, and ConfigurationManager data to an address label that
 * has no public field. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and runs only the groups whose inputs
 * changed. Bit 0x1 is the configuration manager, 0x2 the color manager and 0x4 a full
 * invalidation, which the constructor sets at the end so the first pass updates every view.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

public class FragmentGlobalRegistrationBindingImpl extends FragmentGlobalRegistrationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slots 12 to 16 are found by view id; slots 0 to 11 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regShippingAddressView, 12);
        sViewsWithIds.put(R.id.lblAddressLabel, 13);
        sViewsWithIds.put(R.id.regBillingAddressView, 14);
        sViewsWithIds.put(R.id.labelCheckboxFirst, 15);
        sViewsWithIds.put(R.id.labelCheckboxSecond, 16);
    }
    /**
     * A label in slot 7, reached only through this class; it receives the home address label text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * -1 sets every bit, so any check made before the constructor's invalidateAll already sees
     * pending work.
     */
    private long mDirtyFlags = -1;

    public FragmentGlobalRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 17-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGlobalRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No watched fields: slot 0 is the scroll root, 1 the spinner, 2 to 6 the five text
        // inputs, 8 the switch, 9 and 10 the checkboxes and 11 the button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[14]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[12]
            , (android.widget.Switch) bindings[8]
            , (NestedScrollView) bindings[0]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags that marked these views for binding once they have been mapped.
        this.btnRegister.setTag(null);
        this.checkboxFirst.setTag(null);
        this.checkboxSecond.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.registrationUseShippingAddress.setTag(null);
        this.rootScrollView.setTag(null);
        this.spinnerTitle.setTag(null);
        this.txtEmail.setTag(null);
        this.txtFirstName.setTag(null);
        this.txtLastName.setTag(null);
        this.txtPassword.setTag(null);
        this.txtPhoneNumber.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside both masks in executeBindings, so
                // every group runs.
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
        // Ids 8 and 7 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (8 == variableId) {
            setConfigurationManager((ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((ColorManager) variable);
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
        // Notifies observers of this binding, then schedules executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during the pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Stays 0 when colorManager is null, and that 0 is then passed to setTextColor.
        int colorManagerBtnTextColor1 = 0;

        // Example: setColorManager alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the branding
        // group runs; setConfigurationManager alone leaves 0x1, and 0x1 & 0x6 is 0, so it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor1 = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnRegister.setTextColor(colorManagerBtnTextColor1);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnRegister, colorManager, null);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.checkboxFirst, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.checkboxSecond, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.registrationUseShippingAddress, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.spinnerTitle, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtEmail, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtFirstName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtLastName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPassword, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPhoneNumber, colorManager);
        }
        // Mask 0x5 covers the configuration manager and a full invalidation: flags of 0x1 or 0x4
        // update the label, while a color-only 0x2 does not.
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setHomeAddressLabel(this.mboundView7, configurationManager);
        }
    }
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
