/*
 * Binds the premium classic-auction row layout to a ColorManager. Construction maps the inflated
 * view tree into typed fields, embeds a live-now badge binding and schedules a first full bind.
 * Setting the ColorManager records a dirty bit and requests a rebind. executeBindings then reads
 * three colors from the ColorManager, paints the join button, live indicator and time-left label,
 * and finally runs the badge's own pending bindings. mDirtyFlags is the state shared by the
 * setters, the badge change callback and executeBindings, and each access after construction is
 * guarded by synchronized(this).
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public class RowClassicauctionItemPremiumBindingImpl extends RowClassicauctionItemPremiumBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1: liveNowBadge changed, 0x4: colorManager set, 0x8: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Eighteen slots match the count passed to mapBindings. The view_live_now include sits
        // inside view 0 (the root), lands in slot 4 and is built from R.layout.view_live_now.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"view_live_now"}, new int[]{4}, new int[]{R.layout.view_live_now});
        // Views found by resource id rather than by binding tag get fixed slots 5 to 17. The
        // private constructor casts these same slots into the named fields, so changing a slot
        // here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThumbnail, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.content, 7);
        sViewsWithIds.put(R.id.lblTitle, 8);
        sViewsWithIds.put(R.id.layoutLocationAndCount, 9);
        sViewsWithIds.put(R.id.lblLocation, 10);
        sViewsWithIds.put(R.id.lblVerticalDivider, 11);
        sViewsWithIds.put(R.id.lblLotCount, 12);
        sViewsWithIds.put(R.id.lblBidCount, 13);
        sViewsWithIds.put(R.id.layoutEventDate, 14);
        sViewsWithIds.put(R.id.lblAuctionType, 15);
        sViewsWithIds.put(R.id.lblEventDate, 16);
        sViewsWithIds.put(R.id.lblEventDateEnd, 17);

    }

    /**
     * mapBindings walks root once and fills the 18-slot array that the private constructor then
     * unpacks.
     */
    public RowClassicauctionItemPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RowClassicauctionItemPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the live-now badge, which is why
        // onFieldChange only handles id 0. Slots 1 to 3 are the views with bound colors, slot 4 is
        // the include, and the rest are id-only views.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (RelativeLayout) bindings[7]
                , (View) bindings[6]
                , (NetworkImageView) bindings[5]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (com.fentazo.auctions.databinding.ViewLiveNowBinding) bindings[4]
        );
        // The three views that receive colors have their tags cleared once mapped; they stay
        // reachable through their fields.
        this.btnJoinLiveAuction.setTag(null);
        this.lblLiveIndicator.setTag(null);
        this.lblTimeLeft.setTag(null);
        // Registers the badge as a child binding, so its changes reach onFieldChange and a rebind
        // it requests is routed through this row's binding.
        setContainedBinding(this.liveNowBadge);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings paints every color even if no
        // ColorManager was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags rather than ORing into them: 0x8 alone is enough, because
            // every color step tests the mask 0xc, which includes it.
            mDirtyFlags = 8L;
        }
        // The badge is invalidated too, because executeBindings only runs the badge's pending work
        // and would otherwise skip it.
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
        // A row with no dirty bits can still have work pending in the embedded badge, so both must
        // be idle before this returns false.
        if (liveNowBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8 and 7 route to the two setters; any other id returns false, telling the
        // caller this layout has no such variable.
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
        // Only stores the reference: unlike setColorManager, it sets no dirty bit and requests no
        // rebind.
        this.mConfigurationManager = ConfigurationManager;
    }
    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next executeBindings re-reads all three
            // colors.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers that variable 7 changed before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the badge observes the same lifecycle as the row.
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
    /**
     * Reached through onFieldChange when the badge reports a change. fieldId 0 sets bit 0x1 and
     * returns true; any other id is ignored. Bit 0x1 is outside 0xc, so such a change causes no
     * color work, only the badge's own pass at the end of executeBindings.
     */
    private boolean onChangeLiveNowBadge(com.fentazo.auctions.databinding.ViewLiveNowBinding LiveNowBadge, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a setter called while binding
        // runs leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int protocolNumber = 0;
        int buttonTextColor = 0;
        int protocolNumber1 = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Mask 0xc combines colorManager set (0x4) and full rebind (0x8). Example: flags 0x1 alone
        // give 0x1 & 0xc = 0, so no colors are read; flags 0x4 give 4, so they are.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null colorManager the three colors stay 0, which as an ARGB int is fully
                // transparent, and the setters below apply that value.
                if (colorManager != null) {
                    // read colorManager.BtnTextColor
                    buttonTextColor = colorManager.getBtnTextColor();
                    // read colorManager.JoinAuctionColor
                    protocolNumber = colorManager.getJoinAuctionColor();
                    // read colorManager.UpcomingItemListSecondaryColor
                    protocolNumber1 = colorManager.getUpcomingItemListSecondaryColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnJoinLiveAuction.setTextColor(buttonTextColor);
            // Passes colorManager as it is, null included, together with the
            // TYPE_COLOR_LIVE_AUCTION key.
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnJoinLiveAuction, colorManager, "TYPE_COLOR_LIVE_AUCTION");
            this.lblLiveIndicator.setTextColor(protocolNumber);
            this.lblTimeLeft.setTextColor(protocolNumber1);
        }
        // Runs the badge's pending bindings on every pass, whether or not any row bit was set.
        ViewDataBinding.executeBindingsOn(liveNowBadge);
    }
}
