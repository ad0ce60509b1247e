/*
 * Fills in the shipping-address form binding. It locates the form's 21 views, tracks two variables
 * in one dirty-flag word, and applies them through BrandingBindingAdapters.
 * setConfigurationManager sets bit 0x1, setColorManager sets 0x2, and construction sets the
 * invalidate-all bit 0x4; each setter then requests a rebind. executeBindings tints five inputs
 * when the colour bit or the invalidate-all bit is set. It sets the home address label when the
 * configuration bit or the invalidate-all bit is set, so one variable can change without rewriting
 * the other's views.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class LayoutEditShippingAddressBindingImpl extends LayoutEditShippingAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fourteen views are found by id and go into slots 7 to 20. Slots 0 to 6 are the root, the
        // title spinner, name, surname, email, phone and a label TextView.
        sViewsWithIds.put(R.id.edit_shipping_address_userinfo_layout, 7);
        sViewsWithIds.put(R.id.llBirthYear, 8);
        sViewsWithIds.put(R.id.spnBirthYear, 9);
        sViewsWithIds.put(R.id.relativeAddFax, 10);
        sViewsWithIds.put(R.id.countryPickerFax, 11);
        sViewsWithIds.put(R.id.txtFaxNumber, 12);
        sViewsWithIds.put(R.id.txt_company_name, 13);
        sViewsWithIds.put(R.id.edit_shipping_address_address_layout, 14);
        sViewsWithIds.put(R.id.edit_shipping_address_address_view, 15);
        sViewsWithIds.put(R.id.edit_identification_references, 16);
        sViewsWithIds.put(R.id.identificationReferencesView, 17);
        sViewsWithIds.put(R.id.rlAddPhone, 18);
        sViewsWithIds.put(R.id.countryPickerPhone, 19);
        sViewsWithIds.put(R.id.edtCountryCodePickerPhoneNumber, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public LayoutEditShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutEditShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each cast takes its slot from sViewsWithIds or
        // from the tagged views, so parameter order and slot numbers must stay in step.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[20]
            , (com.fentazo.auctions.ui.widget.IdentificationReferencesView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            );
        // Tags are cleared only on the seven tagged views; the views found by id never carried
        // binding tags.
        this.editShippingAddressEmail.setTag(null);
        this.editShippingAddressName.setTag(null);
        this.editShippingAddressPhone.setTag(null);
        this.editShippingAddressSurname.setTag(null);
        this.editShippingTitleSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This label has no public field and is the target of setHomeAddressLabel.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks in executeBindings, so the first bind updates every
                // bound view.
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
        // Ids 8 and 7 match the ids that the two setters notify; unknown ids return false.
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
            // Bit 0x1 feeds only the 0x5 mask, which drives the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x6 mask, which drives the input tints.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing reported here triggers a rebind.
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
        // Both managers are read once after the flags are cleared, and the same references feed
        // every adapter call in this pass. Either one may be null.
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: setColorManager sets 0x2, and 0x2 & 0x6 is non-zero while 0x2 & 0x5 is zero. So
        // only the five inputs are re-tinted, and the label is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editShippingAddressEmail, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editShippingAddressName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editShippingAddressPhone, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editShippingAddressSurname, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editShippingTitleSpinner, colorManager);
        }
        // Runs for configurationManager (0x1) or invalidate-all (0x4); a colour change alone never
        // rewrites the label.
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setHomeAddressLabel(this.mboundView6, configurationManager);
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
