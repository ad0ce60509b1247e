/*
 * Binds the sign-in fragment layout to two managers and to a nested view_signin binding. The
 * constructor sorts six mapped view slots into fields and marks everything dirty. Each setter
 * stores its manager, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots and clears those bits. It passes the colour manager to the nested binding and hands
 * the icon manager to BrandingBindingAdapters.setLoginLogo with the logo view. It runs the nested
 * binding's own pending work last. Invalidation, pending checks and the lifecycle owner all reach
 * the nested binding too.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class FragmentSigninBindingImpl extends FragmentSigninBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the mapped array: 0 is the root ScrollView, 1 the logo ImageView, 2 the
        // content LinearLayout, 3 the included view_signin binding, and 4 and 5 the views found by
        // id below. Slot 2 is the parent that holds the include placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"view_signin"},
                new int[]{3}, new int[]{R.layout.view_signin});
        // These views are located by resource id, and each number is the slot the private
        // constructor casts them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginScreenContainer, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewSigninBinding signinBinding;

    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor splits into fields. The count 6 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the view's tag once the view is held in a field.
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.signinBinding = (com.fentazo.auctions.databinding.ViewSigninBinding) bindings[3];
        // Registers the nested binding as a child of this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all reach into it as well.
        setContainedBinding(this.signinBinding);
        this.signinAppLogo.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes both managers even while they are still
        // null.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x4 already matches both masks in
                // executeBindings (0x5 and 0x6), so any 0x1 or 0x2 bit it overwrites is still
                // covered.
                mDirtyFlags = 0x4L;
        }
        signinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the nested binding does.
            // The lock guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signinBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 12 are the same ids the setters pass to notifyPropertyChanged. Any other id stores
        // nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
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
            // Bit 0x1 marks the colour manager dirty. It is set under the lock so the clear in
            // executeBindings cannot lose it.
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
        // Forwards the owner so the nested binding observes under the same lifecycle.
        signinBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0.
        // So no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setter that runs after this point sets
            // its bit again and gets a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        // 0x5 is the colour bit 0x1 or the invalidate bit 0x4. For example, after only
        // setIconManager the flags are 0x2, 0x2 & 0x5 is 0, and the nested binding is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.signinBinding.setColorManager(colorManager);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for the icon bit 0x2 or 0x4, so the manager passed here may still be null if it
            // was never set.
            com.bumptech.glide.BrandingBindingAdapters.setLoginLogo(this.signinAppLogo, iconManager);
        }
        // Runs last so the nested binding sees, in this same pass, the colour manager just given
        // to it.
        executeBindingsOn(signinBinding);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
