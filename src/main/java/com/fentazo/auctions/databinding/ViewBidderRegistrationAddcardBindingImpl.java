/*
 * Connects the bidder card-registration layout to its views and applies a ColorManager to its two
 * radio options. Construction maps the inflated tree into an array using the id table, passes the
 * eighteen views to the superclass and marks everything dirty. setColorManager stores the manager
 * and raises bit 0 of mDirtyFlags, while invalidateAll sets bit 1; both then request a rebind.
 * executeBindings takes and clears the flags under the object lock. If either bit was set, it
 * passes both radio buttons and the current manager to BrandingBindingAdapters.setCheckboxTint. No
 * observable fields are tracked, so only these calls lead to a rebind.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
 * Binding for the view_bidder_registration_addcard layout; the colour manager tints the two
 * option radio buttons.
 */
public class ViewBidderRegistrationAddcardBindingImpl extends ViewBidderRegistrationAddcardBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each exposed view id to its slot in the array mapBindings returns; slot 0 is the root,
     * so these slots run from 1 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblBiddingLimit, 1);
        sViewsWithIds.put(R.id.lblCreditCardDisclaimer, 2);
        sViewsWithIds.put(R.id.lblSpendingLimitNote, 3);
        sViewsWithIds.put(R.id.lblSpendingLimitStaticNote, 4);
        sViewsWithIds.put(R.id.lblSpendingLimitText, 5);
        sViewsWithIds.put(R.id.linearLocationPickup, 6);
        sViewsWithIds.put(R.id.linearPickRange, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        // For example, radioOption1 lands in slot 9, which the private constructor casts to
        // RadioButton and passes as the ninth view.
        sViewsWithIds.put(R.id.radioOption1, 9);
        sViewsWithIds.put(R.id.radioOption2, 10);
        sViewsWithIds.put(R.id.registration_add_new_card_divider, 11);
        sViewsWithIds.put(R.id.registration_user_credit_card, 12);
        sViewsWithIds.put(R.id.spinnerPickupLocation, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.tvCustomText, 15);
        sViewsWithIds.put(R.id.txtOption2Desc, 16);
        sViewsWithIds.put(R.id.txtOption2MoreInfo, 17);
        sViewsWithIds.put(R.id.txtPickRange, 18);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ViewBidderRegistrationAddcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus the eighteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewBidderRegistrationAddcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and each slot is cast in the order the superclass
        // constructor takes its views; a view of another type under one of these ids would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the radio buttons go through the tint adapter even before
        // any manager is set, with null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; because executeBindings tests
                // 0x3, bit 1 alone is enough to reapply the tint.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes bit 1 left by the constructor until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the colorManager variable, the same id setColorManager reports to
        // notifyPropertyChanged. Any other id changes nothing and returns false, and a value under
        // id 7 that is not a ColorManager throws ClassCastException.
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
        // The field is stored before the flag is raised, so a pass triggered by the flag reads the
        // new manager.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that id 7 changed, then asks the superclass to schedule a
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step; a setter that runs after this sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both buttons receive the same manager even if it is replaced during the
        // pass.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // 0x3 covers bit 0 (manager set) and bit 1 (invalidateAll); with neither set, nothing is
        // applied. A null manager is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.radioOption1, colorManager);
                com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.radioOption2, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
