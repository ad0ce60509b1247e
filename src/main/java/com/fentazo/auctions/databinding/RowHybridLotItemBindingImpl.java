/*
 * Binds the hybrid lot row to a ColorManager by painting a single label, lblTimeLeft, with its
 * theme color. Construction maps the view tree into an 11-slot array, hands the views to the base
 * class and schedules a full bind. setColorManager sets a dirty bit and requests a rebind, and
 * executeBindings consumes the bits. There are no observable fields, so change callbacks never
 * mark anything dirty.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.numisbalt.R;

public class RowHybridLotItemBindingImpl extends RowHybridLotItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: colorManager set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Slot 0 is the root, slot 1 is the tagged time-left label,
        // and slots 2 to 10 are views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.title_container, 3);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgWatchIndicator, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblTitle, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgThumbnail, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.overlayThumbnail, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblArtist, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblEstimate, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblBid, 10);
    }

    public RowHybridLotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must cover every slot the private constructor casts, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowHybridLotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this row observes nothing, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (NetworkImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (OverlayView) bindings[7]
                , (RelativeLayout) bindings[3]
        );
        // The tag is cleared once the label has been mapped into its field.
        this.lblTimeLeft.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass colors the label even without a ColorManager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask that executeBindings tests, so this bit alone forces
            // the label update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setColorManager((ColorManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized (this) {
            // Bit 0x1 also falls inside the 0x3 mask, so the next pass re-reads the theme color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark, so every callback reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so bits set during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int protocolNumber = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the theme color is
        // read. A pass with no new bits gives 0 and leaves the label as it was.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null colorManager leaves the color at 0, which is fully transparent as ARGB, and
            // that value is then applied.
            if (colorManager != null) {
                // read colorManager.ThemeColor
                protocolNumber = colorManager.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lblTimeLeft.setTextColor(protocolNumber);
        }
    }
}
