/*
 * Binds a ColorManager to the bid-lot list item layout and applies its theme color to lblTimeLeft.
 * The constructor fills a 12-slot view array through mapBindings and passes the views to the
 * parent. It then marks everything dirty and requests a rebind. setColorManager, or setVariable
 * with id 7, stores the manager and sets a dirty bit. executeBindings later takes and clears the
 * bits, and if any were set it sets lblTimeLeft's text color from getThemeColor(). mDirtyFlags is
 * the state shared between these paths. The setters, invalidateAll, hasPendingBindings and
 * executeBindings only touch it inside synchronized(this).
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class LayoutBidLotListItemBindingImpl extends LayoutBidLotListItemBinding {

    /**
     * sIncludes is null, so mapBindings has no included layouts to resolve. sViewsWithIds maps
     * each view id to its slot in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 2 to 11 are found by id. Slots 0 (the root LinearLayout) and 1 are absent here;
        // they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.content, 2);
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.imgWatchIndicator, 4);
        sViewsWithIds.put(R.id.lblTitle, 5);
        sViewsWithIds.put(R.id.imgThumbnail, 6);
        sViewsWithIds.put(R.id.overlayThumbnail, 7);
        sViewsWithIds.put(R.id.lblLotNumber, 8);
        sViewsWithIds.put(R.id.lblArtist, 9);
        sViewsWithIds.put(R.id.lblEstimate, 10);
        sViewsWithIds.put(R.id.lblBid, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBidLotListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11, the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBidLotListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange never has anything to handle. Each
        // cast must match the view's type in the inflated layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.fentazo.auctions.ui.widget.OverlayView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clearing the tags on lblTimeLeft and the root leaves setRootTag to link the root view
        // back to this binding.
        this.lblTimeLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it requests writes
        // to lblTimeLeft.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x2. executeBindings tests the mask 0x3, so this bit
     * forces the same color update as a new manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags; right after setColorManager, for
            // example, the flags are 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Only the dirty bit is set under the lock. The field itself is written first, so
        // executeBindings reads the new manager once it sees the bit.
        this.mColorManager = ColorManager;
        synchronized(this) {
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
        // Copying and zeroing the flags in one locked step means a manager set during the view
        // update sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = 0;

        // Mask 0x3 covers both bits: 0x1 (new manager) and 0x2 (invalidateAll) each give a nonzero
        // result, e.g. 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager the color stays 0, which as an ARGB int is fully
                // transparent.
                if (colorManager != null) {
                    // read colorManager.getThemeColor()
                    androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = colorManager.getThemeColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.lblTimeLeft.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
