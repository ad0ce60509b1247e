/*
 * Binds the reset-password fragment layout, a LinearLayout root around one included reset-password
 * layout that has its own binding, and forwards the color manager to that inner binding.
 * setColorManager sets dirty bit 0x1 and requests a rebind, and executeBindings takes and clears
 * the bits under the lock, passes the manager down and runs the inner binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the inner binding.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: index 0 is the root and index 1 holds the included layout,
        // as declared for root slot 0 below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_reset_password"},
            new int[] {1},
            new int[] {R.layout.layout_reset_password});
        sViewsWithIds = null;
    }
    @Nullable
    private final LayoutResetPasswordBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    // 0x1L: colorManager changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (LayoutResetPasswordBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not combined, because 0x2 already means a full rebind;
                // the constructor's call replaces the initial -1 here.
                mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the same id that setColorManager sends to notifyPropertyChanged, is accepted;
        // any other id changes nothing and returns false.
        if (7 == variableId) {
            setColorManager((ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        ColorManager colorManager = mColorManager;
        // Mask 0x3 catches either bit, e.g. 0x2 after construction or 0x1 after setColorManager,
        // and pushes the manager, possibly null, down.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setColorManager(colorManager);
        }
        // Runs the inner binding's pending updates right after it has been given the manager.
        executeBindingsOn(mboundView0);
    }
}
