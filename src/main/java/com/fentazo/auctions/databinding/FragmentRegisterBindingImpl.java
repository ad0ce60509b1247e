/*
 * Binds the portrait register layout: a root container, the app logo and an included view_register
 * layout whose binding is nested in this one. Setting the ColorManager or IconManager, either
 * directly or through setVariable ids 7 and 12, sets a dirty bit and requests a rebind.
 * executeBindings then loads the login logo from the icon manager, passes the color manager to the
 * nested binding and finally runs the nested binding's own pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are all passed on to the nested binding, so the two stay in step.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all: slot 2, the inner container, includes view_register, and
        // that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, new String[]{"view_register"}, new int[]{3}, new int[]{com.fentazo.auctions.numisbalt.R.layout.view_register});
        // Null because no slot is found by view id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout innerContainer;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewRegisterBinding registerView;

    /**
     * The bits are 0x1 for colorManager, 0x2 for iconManager and 0x4 for a full rebind; -1 sets
     * all of them until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.innerContainer = (android.widget.LinearLayout) bindings[2];
        this.innerContainer.setTag(null);
        this.registerView = (com.fentazo.auctions.databinding.ViewRegisterBinding) bindings[3];
        // Registers the nested binding with this one as its container, so it is run from this
        // binding's pass.
        setContainedBinding(this.registerView);
        this.screenContainer.setTag(null);
        this.signinAppLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too; otherwise its views would keep their old values
        // until something inside it changed.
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
        // Pending work in the nested binding counts as pending here, because executeBindings below
        // runs it.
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
        this.mIconManager = IconManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included layout's binding.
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
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;

        // 0x6 is the iconManager bit plus the full-rebind bit, so a color-only change (0x1) does
        // not reload the logo; a null iconManager is still handed to setLoginLogo.
        if ((dirtyFlags & 0x6L) != 0) {
                com.bumptech.glide.BrandingBindingAdapters.setLoginLogo(this.signinAppLogo, iconManager);
        }
        // 0x5 is the colorManager bit plus the full-rebind bit; for example, after setIconManager
        // alone (0x2) this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.registerView.setColorManager(colorManager);
        }
        // Runs the nested binding's pending work within this pass, after it has received the new
        // color manager.
        executeBindingsOn(registerView);
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): iconManager
        flag 2 (0x4L): null
    flag mapping end*/
}
