/*
 * Concrete binding for the lot-results layout; its only bound effect is to paint the sliding tabs'
 * background with the ColorManager's toolbar color. The constructor maps six view slots, passes
 * five to the superclass, keeps the root FrameLayout privately and calls invalidateAll so the
 * first pass runs. setColorManager or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, if any bit was set, writes a
 * new ColorDrawable. A null ColorManager yields color 0, a fully transparent background.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ActivityLotResultsBindingImpl extends ActivityLotResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold views with no expression; slot 0 is the root and slot 1 holds
        // slidingTabs, the one bound view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentLotQuery, 2);
        sViewsWithIds.put(R.id.containerViewPager, 3);
        sViewsWithIds.put(R.id.labelSearchCounts, 4);
        sViewsWithIds.put(R.id.viewPagerSearch, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLotResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indexes 0 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLotResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The root has no public field in the superclass, so it is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingTabs.setTag(null);
        setRootTag(root);
        // Guarantees the tab background is written once even if setColorManager is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id passed to notifyPropertyChanged in setColorManager; any other id returns
        // false.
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
        this.mColorManager = ColorManager;
        synchronized(this) {
            // The rebind is only scheduled, so repeated calls before the next frame collapse into
            // one pass.
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing the flags under the lock keeps a concurrent setter's bit for the next pass
            // instead of letting this pass swallow it.
            mDirtyFlags = 0;
        }
        int colorManagerGetToolbarColorColorManagerGetToolbarColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // toolbar color is read or left at 0 if the manager is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorManager != null) {
                    // read colorManager.getToolbarColor()
                    colorManagerGetToolbarColorColorManagerGetToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both blocks use the same mask, so the tabs are repainted exactly when the color was
            // re-read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.slidingTabs, new android.graphics.drawable.ColorDrawable(colorManagerGetToolbarColorColorManagerGetToolbarColor));
        }
    }
    // dirty flag: 0x1 colorManager, 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
