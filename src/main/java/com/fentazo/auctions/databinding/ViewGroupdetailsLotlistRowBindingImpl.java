/*
 * Concrete binding for the group-details lot-list row. It colors the bid text with the color
 * manager's theme color. Two dirty bits are used, as the flag mapping records: 0x1 for the color
 * manager and 0x2 for a full refresh. setColorManager sets 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then reads the theme color and
 * applies it.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewGroupdetailsLotlistRowBindingImpl extends ViewGroupdetailsLotlistRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 to 5. Slot 0, the root RelativeLayout, and slot 1, the bid text view,
        // are found through their binding tags.
        sViewsWithIds.put(R.id.view_groupdetails_row_imageview, 2);
        sViewsWithIds.put(R.id.view_groupdetails_row_lots_textview, 3);
        sViewsWithIds.put(R.id.view_groupdetails_row_author_textview, 4);
        sViewsWithIds.put(R.id.view_groupdetails_row_title_textview, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewGroupdetailsLotlistRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewGroupdetailsLotlistRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order: author 4, bid 1, image 2, lots 3,
        // title 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that located the bid text view during mapping.
        this.viewGroupdetailsRowBidTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit 0x2.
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
        // Id 7 is the color manager. Every other id returns false.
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
            // The OR keeps a pending refresh bit while adding the color-manager bit.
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
            // The flags are snapshotted and cleared together under the lock, so a setter that runs
            // during binding queues a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerThemeColorColorManager = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // For example, after setColorManager on an already bound row the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so the theme color is read. After construction, the flags are 0x2, which
        // also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manager the color stays 0, which is transparent as an ARGB int.
                if (colorManager != null) {
                    // read colorManager.themeColor
                    colorManagerThemeColorColorManager = colorManager.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This uses the same mask as the read, so the text color is applied whenever it was
            // computed, including 0 when no manager is set.
            this.viewGroupdetailsRowBidTextview.setTextColor(colorManagerThemeColorColorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
