/*
 * Implements the watch-list binding: it fetches the root LinearLayout, tab strip and pager from
 * the inflated tree and keeps a two-bit dirty mask. setColorManager sets bit 0x1 and invalidateAll
 * sets 0x2, each asking for a rebind; executeBindings then swaps the mask to zero and, when either
 * bit was set, paints the tab strip with the manager's toolbar colour. Every access to the shared
 * mask happens under the object's lock.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.numisbalt.R;

public class ActivityWatchLotListBindingImpl extends ActivityWatchLotListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager sits at slot 2; the tab strip at slot 1 has no id entry and is found by its
        // layout binding tag.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatchLotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 sizes the bindings array: root at slot 0, tab strip at slot 1, pager at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWatchLotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the tags used to locate bound views; setRootTag then attaches this binding to
        // the root for later bind lookups.
        this.slidingTabs.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass, so the tab background is set even when no ColorManager is
        // ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it, so construction leaves exactly
                // 0x2 in place of the all-ones start.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, so it is also true before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled here; every other id is ignored and reported as false.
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
        // The new manager is stored before its bit is set so the next pass that sees 0x1 reads the
        // new value.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for id 7, matching the id setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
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
            // Copying and clearing together under the lock keeps changes made during this pass as
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        int colorManagerGetToolbarColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Mask 0x3 means either a new manager (0x1) or invalidateAll (0x2) triggers a recompute;
        // after only invalidateAll the mask is 0x2 and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no manager the colour stays 0, which ColorDrawable renders fully
                // transparent.
                if (colorManager != null) {
                    // read colorManager.getToolbarColor()
                    colorManagerGetToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A new drawable is set on every qualifying pass, even when the colour is unchanged.
            ViewBindingAdapter.setBackground(this.slidingTabs, new ColorDrawable(colorManagerGetToolbarColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
