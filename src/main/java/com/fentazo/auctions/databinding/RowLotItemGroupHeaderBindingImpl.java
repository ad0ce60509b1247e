/*
 * Concrete binding for row_lot_item_group_header that finds four views through mapBindings and
 * colors the group timer label from a ColorManager. The constructor fills the parent's fields,
 * clears lookup tags and calls invalidateAll. setColorManager, or setVariable with id 7, stores
 * the manager, sets dirty bit 1 and requests a rebind. executeBindings takes and clears the dirty
 * bits under the lock and sets lblGroupTimer's text color.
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

public class RowLotItemGroupHeaderBindingImpl extends RowLotItemGroupHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1, the root and lblGroupTimer, are absent here because they are found by tag
     * rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 means a new manager and 2 means invalidate all; the constructor's invalidateAll
     * overwrites the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.lotRow, 2);
        sViewsWithIds.put(R.id.lblGroupCount, 3);
        sViewsWithIds.put(R.id.fakeRow, 4);
    }

    public RowLotItemGroupHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 through 4, the highest being fakeRow at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowLotItemGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor. Slot 4 becomes fakeRow, slot 3
        // lblGroupCount, slot 1 lblGroupTimer and slot 2 lotRow.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[1], (LinearLayout)bindings[2]);
        this.lblGroupTimer.setTag((Object)null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with 2; both pass mask 3 in executeBindings.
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
        // Only id 7 is handled. Other ids return false, and a non-ColorManager value makes the
        // cast throw.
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
        // With a local field count of 0, no observed field can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the same lock lets a concurrent setColorManager set a new bit that
            // survives this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ColorManager ColorManager = this.mColorManager;
        int textColor = 0;
        long dirtyFlagsMasked = dirtyFlags & 3L;
        if (dirtyFlagsMasked != 0L) {
            // A null manager leaves textColor at 0, which is transparent in Android color ints.
            if (ColorManager != null) {
                textColor = ColorManager.getJoinAuctionColor();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.lblGroupTimer.setTextColor(textColor);
        }

    }
}
