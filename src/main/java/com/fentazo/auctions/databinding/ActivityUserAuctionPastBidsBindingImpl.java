/*
 * Implements the past-bids binding: it pulls three views out of the inflated root, then tracks a
 * two-bit dirty mask that records a new ColorManager or a full invalidation. setColorManager and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the mask and
 * paints the tab strip background with the manager's toolbar colour. The mask field is shared by
 * all these methods, so each read or write of it sits inside synchronized(this).
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.numisbalt.R;

public class ActivityUserAuctionPastBidsBindingImpl extends ActivityUserAuctionPastBidsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the pager's view id at slot 2 of the bindings array; slidingTabs at slot 1 has no
        // id entry here and is located through its layout binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserAuctionPastBidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: slot 0 the root LinearLayout, slot 1 the tab strip, slot 2
        // the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserAuctionPastBidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root so a later bind call can find it.
        this.slidingTabs.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the tab background is set even if no ColorManager is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value, so right after
                // construction the mask is exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id changes nothing and yields false.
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
        // The field is written before the bit is set, so a pass that sees bit 0x1 already reads
        // the new manager.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 7, the same id setVariable routes here.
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
            // Taking and zeroing the mask in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int colorManagerGetToolbarColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // 0x3 covers both bits, so a new manager or an invalidateAll both recompute the colour;
        // after setColorManager alone the mask is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the colour at 0, which ColorDrawable draws fully
                // transparent.
                if (colorManager != null) {
                    // read colorManager.getToolbarColor()
                    colorManagerGetToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A new ColorDrawable is built on each qualifying pass, replacing the background even
            // when the colour has not changed.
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
