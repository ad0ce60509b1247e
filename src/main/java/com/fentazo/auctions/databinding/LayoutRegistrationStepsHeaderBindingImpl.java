/*
 * Concrete steps header binding that coordinates three included step-item bindings.
 * setColorManager sets flag 0x8 and asks for a rebind. executeBindings then hands the same manager
 * to each step and runs each step's pending bindings, so the actual tinting happens inside the
 * item bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to all three
 * children.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.numisbalt.R;

public class LayoutRegistrationStepsHeaderBindingImpl extends LayoutRegistrationStepsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root RelativeLayout, 1 the LinearLayout holding the includes, and 2
        // to 4 the three steps.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is the parent of the three includes, all of the same item layout, which fill
        // slots 2, 3 and 4 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_registration_step_header_item", "layout_registration_step_header_item", "layout_registration_step_header_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_registration_step_header_item,
                R.layout.layout_registration_step_header_item,
                R.layout.layout_registration_step_header_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutRegistrationStepsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRegistrationStepsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per step, match the ids 0 to 2 that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) bindings[2]
            , (com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) bindings[3]
            , (com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each step is marked as contained by this binding before the first invalidate.
        setContainedBinding(this.registrationStep1);
        setContainedBinding(this.registrationStep2);
        setContainedBinding(this.registrationStep3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all 0x10 bit is set; it falls inside the 0x18 mask, so the next
                // pass re-pushes the manager to every step.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so each rewrites its colour even when the manager itself
        // has not changed.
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
        // Pending work in any child counts here, because executeBindings runs the children's
        // bindings as part of this binding's pass.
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
        // Id 7 is colorManager, the same id passed to notifyPropertyChanged; any other id returns
        // false.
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each step gets the same lifecycle owner, so the three children never observe under a
        // different owner than this binding.
        registrationStep1.setLifecycleOwner(lifecycleOwner);
        registrationStep2.setLifecycleOwner(lifecycleOwner);
        registrationStep3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to steps 1, 2 and 3; an unknown id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationStep1((com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) object, fieldId);
            case 1 :
                return onChangeRegistrationStep2((com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) object, fieldId);
            case 2 :
                return onChangeRegistrationStep3((com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationStep1(com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding RegistrationStep1, int fieldId) {
        // Only field id 0 from the child counts, setting bit 0x1; any other field id is ignored
        // and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationStep2(com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding RegistrationStep2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationStep3(com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBinding RegistrationStep3, int fieldId) {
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
            // The flags are copied and cleared together under the lock, so a change arriving
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x18 is 0x8 (manager set) plus 0x10 (invalidate all). Step bits 0x1 to 0x4 fall outside
        // it, so a child change alone never re-pushes the manager. Example: after setColorManager
        // the flags are 0x8, and 0x8 & 0x18 = 0x8, so all three steps receive it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.registrationStep1.setColorManager(colorManager);
            this.registrationStep2.setColorManager(colorManager);
            this.registrationStep3.setColorManager(colorManager);
        }
        // Children are flushed on every pass, whatever the dirty bits, so a manager set just above
        // is applied to the step views within this same pass.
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
