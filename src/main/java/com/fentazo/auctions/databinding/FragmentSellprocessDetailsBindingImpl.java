/*
 * Binds a fragment layout whose inner LinearLayout holds three included sub-layouts, and pushes
 * one ColorManager into the next button and into each included binding. setColorManager or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, styles btnNext, hands the manager down, and runs each child's
 * pending bindings. Lifecycle owner, invalidation and the pending check are forwarded to all three
 * children, so the fragment counts as settled only when it and every child have no dirty bits.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSellprocessDetailsBindingImpl extends FragmentSellprocessDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. Slot 1, the inner LinearLayout, receives the three includes, which
        // land in slots 3, 4 and 5 in the order the layout names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_sellprocess_description", "view_sellprocess_dimensions", "view_sellprocess_contact"}, new int[] {3, 4, 5}, new int[] {com.fentazo.auctions.numisbalt.R.layout.view_sellprocess_description, com.fentazo.auctions.numisbalt.R.layout.view_sellprocess_dimensions, com.fentazo.auctions.numisbalt.R.layout.view_sellprocess_contact});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new ColorManager and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so the first executeBindings applies everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewSellprocessDescriptionBinding mboundView11;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewSellprocessDimensionsBinding mboundView12;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewSellprocessContactBinding mboundView13;

    public FragmentSellprocessDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-entry array: root layout at 0, inner
        // layout at 1, button at 2, included bindings at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSellprocessDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.fentazo.auctions.databinding.ViewSellprocessDescriptionBinding) bindings[3];
        // Registering each included binding as contained routes the child's rebind requests
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.fentazo.auctions.databinding.ViewSellprocessDimensionsBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.fentazo.auctions.databinding.ViewSellprocessContactBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Must run last, because invalidateAll calls into the three included bindings assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 still falls inside
                // the 0x3 mask, so the manager is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; the children are asked only when it has
        // nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first, while the views themselves change only later, in
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setColorManager call made during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // Either bit triggers styling: after setColorManager the flags are 0x1, 0x1 & 0x3 = 1, so
        // the branch runs; with a null manager the text color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colorManager != null) {
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setTextColor(colorManagerBtnTextColor);
            // binding adapter applying the color manager to the button
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnNext, colorManager, null);
            // Each child's own setter marks it dirty, so the executeBindingsOn calls below apply
            // the manager in this same pass.
            mboundView11.setColorManager(colorManager);
            mboundView12.setColorManager(colorManager);
            mboundView13.setColorManager(colorManager);
        }
        // Children run on every pass, even when this binding had no dirty bits, so their own
        // pending changes are flushed too.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
}
