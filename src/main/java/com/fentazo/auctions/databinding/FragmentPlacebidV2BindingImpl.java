/*
 * Binds the place-bid layout's views to a ColorManager. The constructor resolves 24 view slots
 * from the inflated tree, passes 22 of them to the superclass and keeps the root and an inner
 * container for itself, then marks everything dirty. setColorManager, or setVariable with id 7,
 * stores the manager, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits and applies three colors as text colors on two buttons and two labels.
 * mDirtyFlags is shared between the setters and executeBindings, so every read and write of it is
 * synchronized.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPlacebidV2BindingImpl extends FragmentPlacebidV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that is found by id to its slot in the array filled by mapBindings; these
        // are slots 6 to 23, while slots 0 to 5 are the views whose tags the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.bidLayout, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.containerHeaderView, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgLotThumbnail, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutTitle, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblLotNumber, 10);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblArtist, 11);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblLotTitle, 12);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblEstimate, 13);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblDisclaimer, 14);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.viewUnderline, 15);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutGroupBidding, 16);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblGroup, 17);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.listViewPrices, 18);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.listProgressBar, 19);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutButtons, 20);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.viewButtonsUnderline, 21);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.btnDeleteBid, 22);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.progressBar, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    /**
     * Bit 0x1 means the color manager changed and bit 0x2 forces a full rebind; -1 sets every bit
     * until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlacebidV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 24 slots, which the private
        // constructor then casts one view at a time; the highest index it reads is 23, so the
        // count cannot be lower.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPlacebidV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; nothing is observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[19]
            , (android.widget.ListView) bindings[18]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[15]
            );
        // Tags on slots 1, 2, 4 and 5 are cleared once mapping has read them.
        this.btnPlaceBid.setTag(null);
        this.btnSelectGroup.setTag(null);
        this.lblCommodityType.setTag(null);
        this.lblCurrentBid.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view finds
        // it.
        setRootTag(root);
        // Schedules a first full pass; if no manager is ever set, that pass applies text color 0
        // to all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so all four views are rewritten.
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
        // Only id 7 is handled and is routed to setColorManager; any other id is ignored and
        // reported with false.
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
            // The bit is set under the lock before the rebind request, so an executeBindings pass
            // already under way either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can reach this method and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized step means a setter that races
            // with this pass re-marks the binding for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerThemeColor = 0;
        int colorManagerBtnThemeColor = 0;
        int colorManagerJoinAuctionColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager the three colors stay 0 and are still applied below; for
                // example, after setColorManager(null) all four views get text color 0, which is
                // fully transparent ARGB.
                if (colorManager != null) {
                    // read colorManager.themeColor
                    colorManagerThemeColor = colorManager.getThemeColor();
                    // read colorManager.btnThemeColor
                    colorManagerBtnThemeColor = colorManager.getBtnThemeColor();
                    // read colorManager.joinAuctionColor
                    colorManagerJoinAuctionColor = colorManager.getJoinAuctionColor();
                }
        }
        // This uses the same 0x3 mask as above: a new manager (0x1) or a full invalidate (0x2)
        // rewrites all four text colors, and flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPlaceBid.setTextColor(colorManagerBtnThemeColor);
            this.btnSelectGroup.setTextColor(colorManagerBtnThemeColor);
            this.lblCommodityType.setTextColor(colorManagerJoinAuctionColor);
            this.lblCurrentBid.setTextColor(colorManagerThemeColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
