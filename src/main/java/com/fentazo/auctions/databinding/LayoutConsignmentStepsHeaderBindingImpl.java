/*
 * Binds a header made of a RelativeLayout root, a LinearLayout and three included step-item
 * bindings, and passes one ColorManager variable down to all three. The constructor maps the
 * inflated views into a five-slot array, keeps the included bindings, and marks everything dirty.
 * setColorManager, or a change reported by an included binding, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and gives the children the
 * manager only when its bit or the invalidate-all bit is set. It always lets each child run its
 * own pending bindings. Lifecycle owner and invalidation are passed down to the children as well.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class LayoutConsignmentStepsHeaderBindingImpl extends LayoutConsignmentStepsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count given to mapBindings. The three step items are included
        // inside the view at slot 1, the LinearLayout, and land in slots 2, 3 and 4, all from the
        // same item layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_consignment_step_header_item", "layout_consignment_step_header_item", "layout_consignment_step_header_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_consignment_step_header_item,
                R.layout.layout_consignment_step_header_item,
                R.layout.layout_consignment_step_header_item});
        // Null means no view is looked up by id; slots 0 and 1 are the root and the LinearLayout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutConsignmentStepsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutConsignmentStepsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields. They are ids 0, 1 and 2 in onFieldChange, one
        // for each included step binding, in the order they are passed here.
        super(bindingComponent, root, 3
            , (com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) bindings[2]
            , (com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) bindings[3]
            , (com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags used to locate these views during mapping are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each step binding as contained in this one, so the children's rebind requests
        // go through this binding and are run by executeBindingsOn.
        setContainedBinding(this.registrationStep1);
        setContainedBinding(this.registrationStep2);
        setContainedBinding(this.registrationStep3);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the invalidate-all bit only, and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so other pending bits are dropped; 0x10
                // alone already falls inside the 0x18 mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because their own expressions are not covered by this
        // binding's flags.
        registrationStep1.invalidateAll();
        registrationStep2.invalidateAll();
        registrationStep3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so the header reads as dirty until
        // every child has bound.
        if (registrationStep1.hasPendingBindings()) {
            return true;
        }
        if (registrationStep2.hasPendingBindings()) {
            return true;
        }
        if (registrationStep3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id that setColorManager notifies. Any other id is ignored and reported
        // as not set.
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
            // Bit 0x8 on its own is enough to make executeBindings resend the manager to the three
            // children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registrationStep1.setLifecycleOwner(lifecycleOwner);
        registrationStep2.setLifecycleOwner(lifecycleOwner);
        registrationStep3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationStep1((com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) object, fieldId);
            case 1 :
                return onChangeRegistrationStep2((com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) object, fieldId);
            case 2 :
                return onChangeRegistrationStep3((com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationStep1(com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding RegistrationStep1, int fieldId) {
        // Only fieldId 0 sets the child's bit. Returning true tells the base class to request a
        // rebind. Bits 0x1, 0x2 and 0x4 fall outside the 0x18 mask, so they only lead to the
        // children's own bindings being run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationStep2(com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding RegistrationStep2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationStep3(com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBinding RegistrationStep3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A change that arrives during the
            // bind then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: after setColorManager the flags are 0x8, and 0x8 & 0x18 is non-zero, so all
        // three children get the manager. A change from step 2 alone gives 0x2 & 0x18 = 0, so the
        // setters are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.registrationStep1.setColorManager(colorManager);
            this.registrationStep2.setColorManager(colorManager);
            this.registrationStep3.setColorManager(colorManager);
        }
        // This runs after the setters, so each child binds with the manager it was just given. It
        // runs on every pass, whatever the flags hold.
        executeBindingsOn(registrationStep1);
        executeBindingsOn(registrationStep2);
        executeBindingsOn(registrationStep3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationStep1
        flag 1 (0x2L): registrationStep2
        flag 2 (0x4L): registrationStep3
        flag 3 (0x8L): colorManager
        flag 4 (0x10L): null
    flag mapping end*/
}
