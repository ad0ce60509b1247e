/*
 * Implements the filters binding. It finds views in an inflated fragment_filters tree, records
 * changed inputs as bits, and on each rebind passes the current ColorManager to the included
 * view-mode binding and to the include switch's tint. Setters and change notifications from the
 * child only set bits and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and acts on them. Bit 0x1 marks a change reported by the included binding,
 * 0x2 a new ColorManager and 0x4 a full invalidation. The constructor ends with a full
 * invalidation so the first pass applies colors, and every pass also flushes the included binding.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, holds one include of view_filter_viewmode whose binding
        // goes into slot 3; 15 is the total slot count that mapBindings also uses.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"view_filter_viewmode"}, new int[]{3}, new int[]{R.layout.view_filter_viewmode});
        // Views in slots 4 to 14 are found by id, not by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkboxWinesWithNoWintage, 4);
        sViewsWithIds.put(R.id.layoutBottleSize, 5);
        sViewsWithIds.put(R.id.headerBottleSize, 6);
        sViewsWithIds.put(R.id.bottleSizeView, 7);
        sViewsWithIds.put(R.id.layoutOtherFilters, 8);
        sViewsWithIds.put(R.id.headerOtherFilters, 9);
        sViewsWithIds.put(R.id.checkboxSingleBottle, 10);
        sViewsWithIds.put(R.id.checkboxCardboardOnly, 11);
        sViewsWithIds.put(R.id.checkboxNoConditionOnly, 12);
        sViewsWithIds.put(R.id.checkboxNewLots, 13);
        sViewsWithIds.put(R.id.checkboxZeroNonCancellableBidsOnly, 14);
    }
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * -1 sets every bit, so any check made before the constructor's invalidateAll already sees
     * pending work.
     */
    private long mDirtyFlags = -1;

    public FragmentFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 15-slot array indexed by the slot numbers
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one watched field: the included binding, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.fentazo.auctions.ui.widget.BottleSizeView) bindings[7]
            , (android.widget.CheckedTextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[12]
            , (android.widget.CheckedTextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[14]
            , (com.fentazo.auctions.databinding.ViewFilterViewmodeBinding) bindings[3]
            , (com.fentazo.auctions.ui.widget.SearchHeaderView) bindings[6]
            , (com.fentazo.auctions.ui.widget.SearchHeaderView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag that marked this view for binding, so the tag is free once the view has
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchInclude.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.filterViewMode);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping earlier bits loses nothing, because 0x4 falls
                // inside the mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Invalidating only the parent would leave the child's views stale, so the child is
        // invalidated too.
        filterViewMode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (filterViewMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the id this class also passes to notifyPropertyChanged for colorManager; any
        // other id is rejected with false.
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
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that colorManager changed, then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes with the same lifecycle.
        filterViewMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterViewMode((com.fentazo.auctions.databinding.ViewFilterViewmodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterViewMode(com.fentazo.auctions.databinding.ViewFilterViewmodeBinding viewModeBinding, int localFieldId) {
        switch (localFieldId) {
            // Only property id 0 marks this binding dirty; any other id from the child is ignored
            // and returns false.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during the pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorManager colorManager = mColorManager;

        // Example: after setColorManager the flags are 0x2, and 0x2 & 0x6 is nonzero, so colors
        // apply; a child-only change leaves 0x1, and 0x1 & 0x6 is 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.filterViewMode.setColorManager(colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.switchInclude, colorManager);
        }
        // Runs every pass, whatever the flags, so the included binding applies its own pending
        // work.
        executeBindingsOn(filterViewMode);
    }
    /* flag mapping
        flag 0 (0x1L): filterViewMode
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
