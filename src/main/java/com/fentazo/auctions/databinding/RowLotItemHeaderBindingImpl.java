/*
 * Concrete binding for row_lot_item_header that locates five views and colors the time left label
 * from a ColorManager. The constructor asks mapBindings for a 6-slot array, casts the slots into
 * the parent's fields, clears the lookup tags and calls invalidateAll. A new manager arrives
 * through setColorManager or setVariable with id 7; it sets dirty bit 1 and requests a rebind.
 * executeBindings then takes and zeroes the bits under the lock and applies getJoinAuctionColor to
 * lblTimeLeft.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class RowLotItemHeaderBindingImpl extends RowLotItemHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1, the root and lblTimeLeft, are missing here because those views are found by
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 1 flags a new manager and 2 flags invalidate all. The -1 start is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.lotRow, 2);
        sViewsWithIds.put(R.id.lblAuctionTitle, 3);
        sViewsWithIds.put(R.id.lblAuctionInfo, 4);
        sViewsWithIds.put(R.id.fakeRow, 5);
    }

    public RowLotItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold indexes 0 to 5, the highest being fakeRow at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowLotItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent constructor: slot 5 fakeRow, 4 lblAuctionInfo, 3
        // lblAuctionTitle, 1 lblTimeLeft, 2 lotRow.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[1], (LinearLayout)bindings[2]);
        this.lblTimeLeft.setTag((Object)null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Guarantees a first pass, so lblTimeLeft gets a color even if no manager is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 1 in favor of 2, and mask 3 still triggers the color
            // update.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only accepted variable. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (7 == variableId) {
            this.setColorManager((ColorManager)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset happen together under the lock, so a setColorManager arriving
            // during this pass keeps its own bit.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ColorManager ColorManager = this.mColorManager;
        int textColor = 0;
        long dirtyFlagsMasked = dirtyFlags & 3L;
        if (dirtyFlagsMasked != 0L) {
            // Without a manager, textColor remains 0, a fully transparent color in Android.
            if (ColorManager != null) {
                textColor = ColorManager.getJoinAuctionColor();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.lblTimeLeft.setTextColor(textColor);
        }

    }
}
