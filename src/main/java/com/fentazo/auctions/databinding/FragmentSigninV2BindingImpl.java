/*
 * Binds the fragment_signin_v2 layout to a colour manager and an icon manager, with a nested
 * view_signin_v2 binding. The constructor sorts six mapped slots into fields and calls
 * invalidateAll. After that, each setter sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under a lock and pushes only the changed managers:
 * colour to the nested binding, icon to BrandingBindingAdapters.setLoginLogo with the logo view.
 * It then runs the nested binding. Invalidation, pending checks and lifecycle are passed down to
 * that child.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class FragmentSigninV2BindingImpl extends FragmentSigninV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root ScrollView, 1 logo ImageView, 2 content LinearLayout that holds the
        // include, 3 the view_signin_v2 binding, 4 and 5 the id-located views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"view_signin_v2"},
                new int[]{3}, new int[]{R.layout.view_signin_v2});
        // Maps resource ids to slots 4 and 5, which the constructor casts to LinearLayout and
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginScreenContainer, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewSigninV2Binding signinBinding;

    public FragmentSigninV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must agree with the IncludedLayouts size above, or the constructor's
        // indexes would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSigninV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.signinBinding = (com.fentazo.auctions.databinding.ViewSigninV2Binding) bindings[3];
        // Makes the nested binding a child of this one; the lifecycle and rebind methods below
        // also forward to it.
        setContainedBinding(this.signinBinding);
        this.signinAppLogo.setTag(null);
        setRootTag(root);
        // Dirties everything, so the first execution runs both branches with whatever managers are
        // set, null included.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. For example, pending 0x1 becomes 0x4, and 0x4 & 0x5
                // is still non-zero, so the colour push is not lost.
                mDirtyFlags = 0x4L;
        }
        signinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, even when this binding's
        // own flags are 0.
        if (signinBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 12 select the colour and icon setters, the same ids they notify. Any other id
        // returns false without storing anything.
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
            // Bit 0x1 marks the colour manager dirty. The lock keeps this OR and the
            // read-and-clear in executeBindings from overlapping.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            // Bit 0x2 marks the icon manager dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signinBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (the count passed up is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setter racing with this pass re-marks its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        // 0x5 is colour 0x1 or invalidate 0x4. Flags of 0x2 alone give 0 here and skip the colour
        // push.
        if ((dirtyFlags & 0x5L) != 0) {
            this.signinBinding.setColorManager(colorManager);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is icon 0x2 or invalidate 0x4. Flags of 0x1 alone skip the logo update.
            com.bumptech.glide.BrandingBindingAdapters.setLoginLogo(this.signinAppLogo, iconManager);
        }
        // Runs after the colour push above, so the nested binding applies the new value in this
        // pass.
        executeBindingsOn(signinBinding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
