/*
 * Binds the landscape register layout, in which a ScrollView root holds a content layout that
 * includes view_register. This variant has no screen container, so the shared superclass field is
 * null. A ColorManager set directly or through setVariable id 7 sets a dirty bit and requests a
 * rebind; during executeBindings it is passed to the nested binding, whose own pass then runs. The
 * icon manager, accepted under id 12, is only stored. Invalidation, pending-work checks and the
 * lifecycle owner are all passed on to the nested binding.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegisterBindingLandImpl extends FragmentRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the content layout, includes view_register, and that layout's binding fills slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"view_register"}, new int[]{2}, new int[]{com.fentazo.auctions.numisbalt.R.layout.view_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo is found by its id and fills slot 3; no expression in this variant touches it.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.signin_app_logo, 3);
    }
    @NonNull
    private final android.widget.ScrollView scrollContainer;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewRegisterBinding registerView;

    /**
     * The bits are 0x1 for colorManager and 0x4 for a full rebind; this variant never sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null is screenContainer, which exists only in the other variant, so any code reading
        // that field must check for null.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[3]
            );
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.registerView = (com.fentazo.auctions.databinding.ViewRegisterBinding) bindings[2];
        // Registers the nested binding with this one as its container, so it is run from this
        // binding's pass.
        setContainedBinding(this.registerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, so its views are rewritten on the next pass.
        registerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts here, because executeBindings runs it.
        if (registerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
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
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        // Stores the value only: no dirty bit is set, no change is notified and no rebind is
        // requested, and executeBindings never reads it, so the logo stays as inflated.
        this.mIconManager = IconManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x5 is the colorManager bit or the full-rebind bit; the first pass after construction
        // carries 0x4 and passes even a null manager down.
        if ((dirtyFlags & 0x5L) != 0) {

            this.registerView.setColorManager(colorManager);
        }
        // Runs the nested binding's own pass after the color manager has been handed to it.
        executeBindingsOn(registerView);
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
