/*
 * Binds an identification-references view model and a color manager to a layout of nine bound
 * TextViews, nine EditTexts and two LinearLayout groups. It uses a dirty-bit mask so each pass
 * redoes only the work a change touches. Setters and observable-field callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask under the
 * object lock, reads only the view-model values whose bits are set, and writes each string into
 * both its TextView and its EditText. The editMode value swaps which LinearLayout is visible, the
 * color manager tints all eighteen text views, and the inverse-binding listeners are attached as
 * text watchers only on a full rebind.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewIdentificationReferencesBindingImpl extends ViewIdentificationReferencesBinding {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the one view that has an id but no binding expression to slot 21 of the bindings
        // array, the slot the base constructor receives as its first view.
        sViewsWithIds.put(R.id.account_info_edit_identification_references, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shown only in edit mode: executeBindings sets it VISIBLE when editMode is true and GONE
     * otherwise.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The counterpart of mboundView1: GONE in edit mode, VISIBLE otherwise.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * mboundView12 through mboundView20 each show the same view-model string as one EditText, and
     * each gets its own inverse-binding listener as a text watcher.
     */
    @NonNull
    final TextView mboundView12;
    @NonNull
    final TextView mboundView13;
    @NonNull
    final TextView mboundView14;
    @NonNull
    final TextView mboundView15;
    @NonNull
    final TextView mboundView16;
    @NonNull
    final TextView mboundView17;
    @NonNull
    final TextView mboundView18;
    @NonNull
    final TextView mboundView19;
    @NonNull
    final TextView mboundView20;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView12androidTextAttrChanged = new DriversLicenseStateLabelTextListener(this);
    /**
     * One listener per text view, label or input, each built with this binding; none is attached
     * until executeBindings runs with the full-rebind bit set.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new PassportCountryLabelTextListener(this);
    private InverseBindingListener mboundView14androidTextAttrChanged = new DealersLicenseStateLabelTextListener(this);
    private InverseBindingListener mboundView15androidTextAttrChanged = new ResalePermitLabelTextListener(this);
    private InverseBindingListener mboundView16androidTextAttrChanged = new BankNameLabelTextListener(this);
    private InverseBindingListener mboundView17androidTextAttrChanged = new BankAddressLabelTextListener(this);
    private InverseBindingListener mboundView18androidTextAttrChanged = new BankPhoneLabelTextListener(this);
    private InverseBindingListener mboundView19androidTextAttrChanged = new BankContactNameLabelTextListener(this);
    private InverseBindingListener mboundView20androidTextAttrChanged = new RequestedBiddingLimitLabelTextListener(this);
    private InverseBindingListener txtBankAddressandroidTextAttrChanged = new BankAddressInputTextListener(this);
    private InverseBindingListener txtBankNameandroidTextAttrChanged = new BankNameInputTextListener(this);
    private InverseBindingListener txtBankPhoneandroidTextAttrChanged = new BankPhoneInputTextListener(this);
    private InverseBindingListener txtContactNameandroidTextAttrChanged = new ContactNameInputTextListener(this);
    private InverseBindingListener txtDealersLicenseStateandroidTextAttrChanged = new DealersLicenseStateInputTextListener(this);
    private InverseBindingListener txtDriversLicenseStateandroidTextAttrChanged = new DriversLicenseStateInputTextListener(this);
    private InverseBindingListener txtPassportCountryandroidTextAttrChanged = new PassportCountryInputTextListener(this);
    private InverseBindingListener txtRequestedBiddingLimitandroidTextAttrChanged = new RequestedBiddingLimitInputTextListener(this);
    private InverseBindingListener txtResalePermitandroidTextAttrChanged = new ResalePermitInputTextListener(this);
    /**
     * Bit mask of pending changes: 0x1 view model, 0x2 color manager, 0x4 editMode, 0x8 through
     * 0x800 the nine text fields in the order onChangeViewModel checks them, 0x1000 full rebind.
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewIdentificationReferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 22-slot view array, indexes 0 to 21, from the layout tags and the id table,
        // then hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewIdentificationReferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered as field 0
        // in setViewModel. Slot 21 is the id-only TextView and slots 2 to 10 are the nine
        // EditTexts.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, so no binding tag remains on
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        // The EditTexts were stored by the base constructor; their tags are cleared here as well.
        this.txtBankAddress.setTag(null);
        this.txtBankName.setTag(null);
        this.txtBankPhone.setTag(null);
        this.txtContactName.setTag(null);
        this.txtDealersLicenseState.setTag(null);
        this.txtDriversLicenseState.setTag(null);
        this.txtPassportCountry.setTag(null);
        this.txtRequestedBiddingLimit.setTag(null);
        this.txtResalePermit.setTag(null);
        // Ties this binding to the root view so a later bind on that view finds it.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings reads every value and attaches all
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x1000 alone. Every mask tested in
                // executeBindings includes that bit, so the next pass redoes all of its work.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 20 and 7 match the ids the two setters pass to notifyPropertyChanged. A value of
            // the wrong type fails its cast with ClassCastException.
            if (20 == variableId) {
                setViewModel((com.fentazo.auctions.ui.widget.IdentificationReferencesView.IdentificationReferencesViewModel) variable);
            }
            else if (7 == variableId) {
                setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
            }
            else {
                // Unknown ids change nothing and are reported with false.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fentazo.auctions.ui.widget.IdentificationReferencesView.IdentificationReferencesViewModel ViewModel) {
        // Registers this binding as the observer of the new view model under local field 0,
        // replacing the observer on the previous one, so the model's property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so all nine strings and editMode are read again
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public  void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        // The color manager is not registered as an observed field, so nothing inside it triggers
        // a rebind; only calling this setter again does.
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 alone runs only the tint block (mask 0x1002) and skips the view-model reads
            // guarded by 0x1ffd.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model registered in setViewModel. No other field is observed,
        // so any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fentazo.auctions.ui.widget.IdentificationReferencesView.IdentificationReferencesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit and returns true so a rebind follows. fieldId 0
     * marks the whole model, and an unknown id returns false with no bit set.
     */
    private boolean onChangeViewModel(com.fentazo.auctions.ui.widget.IdentificationReferencesView.IdentificationReferencesViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // editMode
        else if (fieldId == 11) {
            synchronized(this) {
                    // editMode has its own bit 0x4, which drives both the editMode read and the
                    // two visibility calls under mask 0x1005.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // driversLicenseState
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // passportCountry
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // dealersLicenseState
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // resalePermit
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // bankName
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // bankAddress
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // bankPhone
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // bankContactName
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // requestedBiddingLimit
        else if (fieldId == 17) {
            synchronized(this) {
                    // 0x800 is the last per-field bit; 0x1000 is left for invalidateAll.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and clears it under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankPhone = null;
        java.lang.String viewModelDealersLicenseState = null;
        // Read once into a local. With a null view model every string stays null and editMode
        // stays false, so the texts are set to null and the non-edit group is shown.
        com.fentazo.auctions.ui.widget.IdentificationReferencesView.IdentificationReferencesViewModel viewModel = mViewModel;
        java.lang.String viewModelPassportCountry = null;
        boolean viewModelEditMode = false;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBankName = null;
        java.lang.String viewModelResalePermit = null;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        java.lang.String viewModelBankContactName = null;
        java.lang.String viewModelBankAddress = null;
        java.lang.String viewModelRequestedBiddingLimit = null;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDriversLicenseState = null;

        // 0x1ffd is every bit except 0x2, so a change to the color manager alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each mask is the field's own bit plus 0x1 (new view model) and 0x1000 (full rebind).
            // For example, 0x1201 is 0x1000, 0x200 for bankPhone and 0x1.
            if ((dirtyFlags & 0x1201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankPhone
                        viewModelBankPhone = viewModel.getBankPhone();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passportCountry
                        viewModelPassportCountry = viewModel.getPassportCountry();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driversLicenseState
                        viewModelDriversLicenseState = viewModel.getDriversLicenseState();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resalePermit
                        viewModelResalePermit = viewModel.getResalePermit();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dealersLicenseState
                        viewModelDealersLicenseState = viewModel.getDealersLicenseState();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requestedBiddingLimit
                        viewModelRequestedBiddingLimit = viewModel.getRequestedBiddingLimit();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankContactName
                        viewModelBankContactName = viewModel.getBankContactName();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankAddress
                        viewModelBankAddress = viewModel.getBankAddress();
                    }
            }

            // editMode is read when its bit 0x4, the model bit or the full-rebind bit is set. Both
            // visibility values derive from it: true gives VISIBLE for the first and GONE for the
            // second, false the reverse.
            if ((dirtyFlags & 0x1005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.isEditMode();
                    }

                if((dirtyFlags & 0x1005L) != 0) {
                    if(viewModelEditMode) {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.editMode ? View.VISIBLE : View.GONE
                    viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.editMode ? View.GONE : View.VISIBLE
                    viewModelEditModeViewGONEViewVISIBLE = ((viewModelEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x1005L) != 0) {

            // Example: editMode true shows mboundView1 and hides mboundView11; false, or a null
            // view model, does the reverse.
            this.mboundView1.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // Each value goes to its label TextView and its EditText under the same mask, so after
            // a pass the two show the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDriversLicenseState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriversLicenseState, viewModelDriversLicenseState);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            // Every bound text view, labels and inputs alike, receives the same color manager.
            // This runs on a color change (0x2) or a full rebind.
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView12, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView13, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView14, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView15, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView16, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView17, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView18, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView19, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.mboundView20, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtBankAddress, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtBankName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtBankPhone, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtContactName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtDealersLicenseState, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtDriversLicenseState, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPassportCountry, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtRequestedBiddingLimit, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtResalePermit, colorManager);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The three nulls add no before, on or after callbacks, only the inverse listener.
            // Watchers are attached only when 0x1000 is set, which the constructor ensures for the
            // first pass; partial updates do not attach them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, mboundView14androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, mboundView15androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, null, null, null, mboundView17androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, mboundView18androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, mboundView19androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, null, null, null, mboundView20androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtBankAddress, null, null, null, txtBankAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtBankName, null, null, null, txtBankNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtBankPhone, null, null, null, txtBankPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtContactName, null, null, null, txtContactNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDealersLicenseState, null, null, null, txtDealersLicenseStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDriversLicenseState, null, null, null, txtDriversLicenseStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassportCountry, null, null, null, txtPassportCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtRequestedBiddingLimit, null, null, null, txtRequestedBiddingLimitandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtResalePermit, null, null, null, txtResalePermitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPassportCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassportCountry, viewModelPassportCountry);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDealersLicenseState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDealersLicenseState, viewModelDealersLicenseState);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelResalePermit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtResalePermit, viewModelResalePermit);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankName, viewModelBankName);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelBankAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankAddress, viewModelBankAddress);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelBankPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBankPhone, viewModelBankPhone);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelBankContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactName, viewModelBankContactName);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelRequestedBiddingLimit);
            // Each write uses the same mask as the read above it, so a value is written only in a
            // pass that has just read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRequestedBiddingLimit, viewModelRequestedBiddingLimit);
        }
    }
}
