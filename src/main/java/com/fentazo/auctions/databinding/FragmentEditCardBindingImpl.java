/*
 * Binds the edit-card layout to a ColorManager and themes its buttons, inputs, spinners and
 * switch. Thirteen views are gathered into a bindings array: slots 0 to 6 from tagged views and
 * slots 7 to 12 from ids. Setters and invalidateAll record bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings then takes and clears the bits and reapplies every color in
 * one pass whenever the colorManager bit or the redraw bit is set.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentEditCardBindingImpl extends FragmentEditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views have ids but no binding tags, so mapBindings places them in slots 7 to
        // 12 by id.
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(R.id.edit_card_name, 8);
        sViewsWithIds.put(R.id.llBillingAddress, 9);
        sViewsWithIds.put(R.id.llBillingShipping, 10);
        sViewsWithIds.put(R.id.lblAddressLabel, 11);
        sViewsWithIds.put(R.id.addressView, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one; adding a view to sViewsWithIds means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for example
        // the month spinner sits in slot 1 but is the seventh view argument.
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[4]
            );
        // Only the tagged views (slots 0 to 6) have their tags cleared; the id-found views 7 to 12
        // never had one.
        this.editCardBtnDelete.setTag(null);
        this.editCardBtnSubmit.setTag(null);
        this.editCardOwnerName.setTag(null);
        this.editCardSpinnerMonth.setTag(null);
        this.editCardSpinnerYear.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.registrationUseShippingAddress.setTag(null);
        setRootTag(root);
        // Sets the redraw bit so the first frame applies the colors even before a ColorManager
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-redraw bit; together with the colorManager bit 0x1 it makes
                // up the mask 0x3 checked in executeBindings.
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
        // 7 is the variable id of colorManager
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 7, so the caller can tell that the variable is
            // not part of this layout.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setters running during the pass set new bits for the
            // next rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // If colorManager is null the submit text color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the submit button, the delete button's background is changed only when a
            // ColorManager exists, so a null one keeps the background it already has.
            if (colorManager != null) {
                // The delete button gets a themed white background built from
                // R.drawable.shape_button, while the submit button below goes through
                // BrandingBindingAdapters.
                this.editCardBtnDelete.setBackground(colorManager.getThemedWhiteButtonBackground(R.drawable.shape_button));
            }
            this.editCardBtnSubmit.setTextColor(colorManagerBtnTextColor);
            // colorManager is passed even when null, with null as the third argument.
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.editCardBtnSubmit, colorManager, null);
            // The owner-name field, both spinners and the switch each receive the same
            // colorManager, so all are tinted from one value.
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editCardOwnerName, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editCardSpinnerMonth, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.editCardSpinnerYear, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.registrationUseShippingAddress, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
