/*
 * Concrete binding for the classic auction item row. It pulls twenty views out of the inflated
 * layout, wires in the live-now badge as a child binding, and recolors the bid count, lot count
 * and time-left labels from the ColorManager. Setters and executeBindings share the mDirtyFlags
 * bit set under this object's lock: 0x1 marks a badge change, 0x4 a new color manager, and 0x8 a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to the badge, so the row and its badge stay in step.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

public class RowClassicauctionItemBindingImpl extends RowClassicauctionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 20 slots. The include found inside slot 1 (content) is stored at
        // slot 6 as a binding built from view_live_now.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"view_live_now"}, new int[] {6}, new int[] {R.layout.view_live_now});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 5 and 7 to 19; slots 0 to 4 are found by binding tag.
        sViewsWithIds.put(R.id.timed_auction_badge, 5);
        sViewsWithIds.put(R.id.imgThumbnail, 7);
        sViewsWithIds.put(R.id.lblTitle, 8);
        sViewsWithIds.put(R.id.lblLocation, 9);
        sViewsWithIds.put(R.id.prebiddingDateContainer, 10);
        sViewsWithIds.put(R.id.lblPreBiddingDate, 11);
        sViewsWithIds.put(R.id.lblLiveAuctionDate, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.imgAuctionType, 14);
        sViewsWithIds.put(R.id.lblAuctionType, 15);
        sViewsWithIds.put(R.id.layoutEventDate, 16);
        sViewsWithIds.put(R.id.lblEventDate, 17);
        sViewsWithIds.put(R.id.lblEventDateEnd, 18);
        sViewsWithIds.put(R.id.lblDescription, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowClassicauctionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RowClassicauctionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order. lblLotCount comes from slot 2 and
        // lblBidCount from slot 3. The 1 is the local field count, reserved for the badge.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.fentazo.auctions.databinding.ViewLiveNowBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[5]
            );
        this.content.setTag(null);
        this.lblBidCount.setTag(null);
        this.lblLotCount.setTag(null);
        this.lblTimeLeft.setTag(null);
        // Makes the badge part of this binding, so the badge's rebind requests are routed through
        // this row.
        setContainedBinding(this.liveNowBadge);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x8, so the first pass applies every color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The badge is invalidated as well, so a full rebind of the row also rebinds the included
        // layout.
        liveNowBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while its badge has work, even when the row's own flags
        // are clear.
        if (liveNowBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the configurationManager variable id, 7 the colorManager one
        if (8 == variableId) {
            setConfigurationManager((ConfigurationManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable ConfigurationManager ConfigurationManager) {
        // Only stores the value. No flag, notification or rebind follows, and executeBindings
        // never reads it.
        this.mConfigurationManager = ConfigurationManager;
    }
    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x4 lies within the 0xc mask that executeBindings checks, so the next pass
            // recolors the labels.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as the row.
        liveNowBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveNowBadge((com.fentazo.auctions.databinding.ViewLiveNowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveNowBadge(ViewLiveNowBinding LiveNowBadge, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get from ColorManager
        int colorManagerUpcomingItemListSecondaryColor = 0;
        int colorManagerUpcomingItemListColor = 0;
        // localize variables for thread safety
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Mask 0xc joins the color manager and invalidate-all bits. After only a badge change the
        // flags are 0x1, and 0x1 & 0xc is 0, so no labels change and only the badge is rebound
        // below. With a null manager both colors stay 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (colorManager != null) {
                    // read colorManager.upcomingItemListSecondaryColor
                    colorManagerUpcomingItemListSecondaryColor = colorManager.getUpcomingItemListSecondaryColor();
                    // read colorManager.upcomingItemListColor
                    colorManagerUpcomingItemListColor = colorManager.getUpcomingItemListColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.lblBidCount.setTextColor(colorManagerUpcomingItemListSecondaryColor);
            this.lblLotCount.setTextColor(colorManagerUpcomingItemListColor);
            this.lblTimeLeft.setTextColor(colorManagerUpcomingItemListSecondaryColor);
            // Hands the same manager to the badge before the badge binds, so it can use the row's
            // colors.
            this.liveNowBadge.setColorManager(colorManager);
        }
        // Runs the badge's pending bindings now, after the row's own, on every pass.
        executeBindingsOn(liveNowBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveNowBadge
        flag 2 (0x4L): colorManager
        flag 3 (0x8L): null
    flag mapping end*/
}
