/*
 * Concrete row_lot_item binding that finds its views once and then recolors the commodity type and
 * time left labels from a ColorManager. The constructor asks mapBindings for a 21-slot array and
 * casts the slots into the parent's view fields. It then clears the lookup tags and calls
 * invalidateAll. setColorManager, reached directly or through setVariable, stores the manager,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the lock and applies getJoinAuctionColor to both labels.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

public class RowLotItemBindingImpl extends RowLotItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are left out because the
     * root, lblTimeLeft and lblCommodityType are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 means a new ColorManager and value 2 means a full invalidation. The initial -1
     * sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.lotRow, 3);
        sViewsWithIds.put(R.id.dividerLeft, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.content, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.imgWatchIndicator, 7);
        sViewsWithIds.put(R.id.lblTitle, 8);
        sViewsWithIds.put(R.id.lblOtherLine, 9);
        sViewsWithIds.put(R.id.imgThumbnail, 10);
        sViewsWithIds.put(R.id.overlayThumbnail, 11);
        sViewsWithIds.put(R.id.lblLotNumber, 12);
        sViewsWithIds.put(R.id.lblArtist, 13);
        sViewsWithIds.put(R.id.lblDescription, 14);
        sViewsWithIds.put(R.id.lblEstimate, 15);
        sViewsWithIds.put(R.id.lblStartingPrice, 16);
        sViewsWithIds.put(R.id.lblBid, 17);
        sViewsWithIds.put(R.id.dividerRight, 18);
        sViewsWithIds.put(R.id.fakeRow, 19);
        sViewsWithIds.put(R.id.itemSeparator, 20);
    }

    public RowLotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: one more than the highest slot, 20, registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RowLotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example, slot 2
        // feeds lblCommodityType and slot 1 feeds lblTimeLeft, even though they sit far apart in
        // the argument list.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[5], (View)bindings[4], (View)bindings[18], (RelativeLayout)bindings[19], (NetworkImageView)bindings[10], (ImageView)bindings[7], (View)bindings[20], (TextView)bindings[13], (AppCompatTextView)bindings[17], (TextView)bindings[2], (TextView)bindings[14], (AppCompatTextView)bindings[15], (TextView)bindings[12], (TextView)bindings[9], (TextView)bindings[16], (TextView)bindings[1], (TextView)bindings[8], (LinearLayout)bindings[3], (OverlayView)bindings[11], (RelativeLayout)bindings[6]);
        // These views were located through their tags, which are cleared now that the references
        // are held in fields.
        this.lblCommodityType.setTag((Object)null);
        this.lblTimeLeft.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Forces a first pass, so the labels receive a color even if no ColorManager is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending value 1 is replaced by 2. Both values fall
            // inside mask 3, so the colors are still updated.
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
        // 7 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            this.setColorManager((ColorManager)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // manager.
        this.mColorManager = ColorManager;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count passed up is 0), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setColorManager arriving mid-pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ColorManager ColorManager = this.mColorManager;
        int textColor = 0;
        // Flags of 1 after setColorManager or 2 after invalidateAll both give a non-zero result
        // here, so either one recomputes the color.
        long dirtyFlagsMasked = dirtyFlags & 3L;
        if (dirtyFlagsMasked != 0L) {
            // With no manager, textColor stays 0, which Android treats as fully transparent.
            if (ColorManager != null) {
                textColor = ColorManager.getJoinAuctionColor();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.lblCommodityType.setTextColor(textColor);
            this.lblTimeLeft.setTextColor(textColor);
        }

    }
}
