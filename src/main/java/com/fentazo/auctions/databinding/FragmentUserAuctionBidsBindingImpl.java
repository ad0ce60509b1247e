/*
 * Binds a fragment layout of eleven view slots to a ColorManager. The constructor maps the
 * inflated tree into an array, hands the view slots to the superclass and keeps the included
 * view_max_spendable binding as a child. setColorManager marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock, applies the theme color
 * to lblSaleTotal, forwards the ColorManager to the child and then runs the child's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the child as well,
 * so both levels are refreshed and queried together.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserAuctionBidsBindingImpl extends FragmentUserAuctionBidsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count passed to mapBindings; slot 0, the root layout, carries
        // one include, view_max_spendable, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_max_spendable"},
            new int[] {3},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.view_max_spendable});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id rather than through the include table; each id maps to the slot
        // index the constructor casts from, for example viewAuctionDeclined to slot 2.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.viewAuctionDeclined, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.auction_bids_auction_info_container, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.auction_bids_auction_title, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.auction_bids_auction_time, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.bid_list_progress, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.recyclerView, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.fastscroll, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.bid_list_empty_msg, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.fentazo.auctions.databinding.ViewMaxSpendableBinding mboundView0;

    public FragmentUserAuctionBidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 11-entry array that the private constructor
        // unpacks, so the array exists before the superclass constructor needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserAuctionBidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange has nothing to
        // report and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.fentazo.auctions.ui.widget.EmptyViewLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.lblSaleTotal.setTag(null);
        this.mboundView0 = (com.fentazo.auctions.databinding.ViewMaxSpendableBinding) bindings[3];
        // Registers the include as a child of this binding; mboundView0 is then driven from
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Leaves the catch-all bit set, so the first executeBindings applies the initial, possibly
        // null, ColorManager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all bit; assigning instead of OR-ing drops earlier bits, which
                // loses nothing because 0x2L alone passes the 0x3L test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this stays true until both levels
        // have run.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the colorManager variable id, the same one passed to notifyPropertyChanged below;
        // any other id changes nothing and returns false.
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
            // OR-ing keeps the catch-all bit if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called during this
            // pass sets fresh bits that cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Stays 0 when colorManager is null, and Android reads the color int 0 as fully
        // transparent, so lblSaleTotal becomes invisible in that case.
        int colorManagerThemeColor = 0;

        // 0x3L covers both the colorManager bit and the catch-all bit, so either a new manager or
        // invalidateAll reaches the reads below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (colorManager != null) {
                // read ColorManager.themeColor
                colorManagerThemeColor = colorManager.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lblSaleTotal.setTextColor(colorManagerThemeColor);
            mboundView0.setColorManager(colorManager);
        }
        // Runs after the forward above so the child applies the new ColorManager in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
