/*
 * Binds the user account screen to two managers through a nested layout_user_account_info binding.
 * The constructor takes three mapped slots and marks everything dirty. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings clears the bits under a lock and forwards only
 * the changed managers to the nested binding, then runs that binding. This binding holds no views
 * of its own that it updates. Invalidation, pending checks and the lifecycle owner are all passed
 * to the nested binding.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class FragmentUserAccountInfoBindingImpl extends FragmentUserAccountInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root ScrollView, 1 content LinearLayout holding the include, 2 the
        // layout_user_account_info binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"layout_user_account_info"},
                new int[]{2}, new int[]{R.layout.layout_user_account_info});
        // Null means no view is located by resource id; every slot comes from the structure above.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.fentazo.auctions.databinding.LayoutUserAccountInfoBinding userAccountInfoBinding;

    public FragmentUserAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the IncludedLayouts size, since the constructor reads slots 0 to
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.userAccountInfoBinding = (com.fentazo.auctions.databinding.LayoutUserAccountInfoBinding) bindings[2];
        // Registers the nested binding as a child; the rebind and lifecycle methods below also
        // forward to it.
        setContainedBinding(this.userAccountInfoBinding);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass forwards both managers even when they are
        // null.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both masks in executeBindings (0x6 and
                // 0x5) include.
                mDirtyFlags = 0x4L;
        }
        userAccountInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (userAccountInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects the configuration manager and 7 the colour manager. Other ids return false
        // and store nothing.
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
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 marks the colour manager dirty here. The bit assignments differ from the
            // sign-in bindings, so the masks in executeBindings must follow this layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            // Bit 0x1 marks the configuration manager dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        userAccountInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing observed to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags atomically. A setter that runs during this pass re-marks
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x6 is colour 0x2 or invalidate 0x4. For example, flags of 0x1 alone skip this branch.
        if ((dirtyFlags & 0x6L) != 0) {
            this.userAccountInfoBinding.setColorManager(colorManager);
        }
        // 0x5 is configuration 0x1 or invalidate 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.userAccountInfoBinding.setConfigurationManager(configurationManager);
        }
        // Runs the nested binding after both managers are forwarded, so it applies them in this
        // pass.
        executeBindingsOn(userAccountInfoBinding);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
