/*
 * Implements the bidder registration binding. The layout has three included layouts, each with its
 * own binding, nested inside it. A binding pass forwards the ColorManager to all three and the
 * ConfigurationManager to the shipping-address one, tints both checkboxes, then runs the included
 * bindings so they update in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the three included bindings, so the nested ones follow the
 * outer binding's state.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.numisbalt.R;

public class FragmentBidderRegistrationBindingImpl extends FragmentBidderRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 binding slots in total. The included layouts sit under slot 1, the LinearLayout, and
        // their bindings take slots 4, 5 and 6, in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1, new String[] {"view_item_user_information", "view_item_shipping_address", "view_item_bidder_registration_button_next"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_item_user_information, R.layout.view_item_shipping_address, R.layout.view_item_bidder_registration_button_next});
        // Slots 7 to 9 are found by id. Slots 0 to 3, the root, the inner LinearLayout and the two
        // checkboxes, are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_checkbox_layout, 7);
        sViewsWithIds.put(R.id.registration_layout_terms, 8);
        sViewsWithIds.put(R.id.registration_terms_message, 9);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bindings of the included layouts, built by mapBindings from sIncludes and dereferenced
     * without null checks throughout this class.
     */
    @Nullable
    private final ViewItemUserInformationBinding mboundView11;
    @Nullable
    private final ViewItemShippingAddressBinding mboundView12;
    @Nullable
    private final ViewItemBidderRegistrationButtonNextBinding mboundView13;

    public FragmentBidderRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBidderRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the two checkboxes, and their order here follows the parameter list of
        // the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding links each nested binding to this one, so that it is treated as part
        // of this binding rather than rebinding on its own.
        this.mboundView11 = (com.fentazo.auctions.databinding.ViewItemUserInformationBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.fentazo.auctions.databinding.ViewItemShippingAddressBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.fentazo.auctions.databinding.ViewItemBidderRegistrationButtonNextBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        // Clearing the tags after mapping frees each view's tag for other code. It must come after
        // super, which assigns these fields.
        this.registrationCheckboxAge.setTag(null);
        this.registrationCheckboxTerms.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the checkboxes are tinted and the included bindings run
        // even if neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies both masks in executeBindings, 0x6 and 0x5, so a full
                // invalidation reapplies both variables.
                mDirtyFlags = 0x4L;
        }
        // Each included binding is invalidated too. Otherwise a full rebind would refresh only
        // this binding's own views.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock. The nested bindings are queried outside it,
        // one at a time, stopping at the first with work pending.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the configurationManager variable id, 7 the colorManager one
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
            // Bit 0x1 is tested only by the 0x5 mask, so setting this variable alone does not
            // reapply colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 mask, so setting this variable alone leaves the
            // shipping-address configuration untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to every included binding, so that they all share the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManagerObj = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManagerObj = mColorManager;

        // Runs when the colour flag 0x2 or the invalidate flag 0x4 is set. Example: after only
        // setColorManager, dirtyFlags is 0x2, 0x2 & 0x6 is non-zero and 0x2 & 0x5 is zero, so only
        // this block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setColorManager(colorManagerObj);
            this.mboundView12.setColorManager(colorManagerObj);
            this.mboundView13.setColorManager(colorManagerObj);
            // colorManagerObj may be null here and is passed to the tint adapter unchanged.
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.registrationCheckboxAge, colorManagerObj);
            com.bumptech.glide.BrandingBindingAdapters.setCheckboxTint(this.registrationCheckboxTerms, colorManagerObj);
        }
        // Runs when the configuration flag 0x1 or the invalidate flag 0x4 is set. Example: after
        // construction dirtyFlags is 0x4, and both this check and the one above pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView12.setConfigurationManager(configurationManagerObj);
        }
        // These run after the variables are handed down, so each nested binding applies the values
        // it was just given in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
