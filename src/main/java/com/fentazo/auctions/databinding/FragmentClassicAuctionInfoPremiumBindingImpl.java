/*
 * Binds the premium classic-auction info layout. It maps the inflated view tree into typed fields,
 * embeds the live-now badge as a nested binding, and recolors three buttons and the badge from one
 * ColorManager. Setting a ColorManager or invalidating raises bits in mDirtyFlags and schedules a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies only
 * the work they call for. The badge binding is invalidated, rebound and given the lifecycle owner
 * along with this one, and a change it reports marks this binding dirty too.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentClassicAuctionInfoPremiumBindingImpl extends FragmentClassicAuctionInfoPremiumBinding  {

    /**
     * Records that the container at binding slot 1 holds one included layout, placed at slot 8;
     * the size 25 matches the array length passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each with its slot in the bindings
     * array; slots 0 to 5 and slot 8 are absent because those views are tagged or included.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"view_live_now"}, new int[] {8}, new int[] {R.layout.view_live_now});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timed_auction_badge, 6);
        sViewsWithIds.put(R.id.pendingRegistrationView, 7);
        sViewsWithIds.put(R.id.imgFeature, 9);
        sViewsWithIds.put(R.id.imgAuctionType, 10);
        sViewsWithIds.put(R.id.lblAuctionType, 11);
        sViewsWithIds.put(R.id.lblStatusMessage, 12);
        sViewsWithIds.put(R.id.lblTitle, 13);
        sViewsWithIds.put(R.id.lblEventDate, 14);
        sViewsWithIds.put(R.id.lblEventEndDate, 15);
        sViewsWithIds.put(R.id.lblLocation, 16);
        sViewsWithIds.put(R.id.lblLotCount, 17);
        sViewsWithIds.put(R.id.btnAddToCalendar, 18);
        sViewsWithIds.put(R.id.lblDescriptionHeader, 19);
        sViewsWithIds.put(R.id.lblDescription, 20);
        sViewsWithIds.put(R.id.lblLocationDescriptionHeader, 21);
        sViewsWithIds.put(R.id.lblLocationDescription, 22);
        sViewsWithIds.put(R.id.lblViewingInfoHeader, 23);
        sViewsWithIds.put(R.id.lblViewingInfo, 24);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout bottomLayout;

    public FragmentClassicAuctionInfoPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 25-slot array; the private constructor then
        // casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentClassicAuctionInfoPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the included badge binding, which
        // onFieldChange routes to onChangeLiveNowBadge.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.fentazo.auctions.databinding.ViewLiveNowBinding) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags left on views that carry expressions, so later getTag calls on
        // them see null.
        this.btnBidLive.setTag(null);
        this.btnRegisterToBid.setTag(null);
        this.btnViewLots.setTag(null);
        setContainedBinding(this.liveNowBadge);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first executeBindings applies the current
        // ColorManager even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: bit 0x4 alone stands for rebinding everything,
                // and it lies inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included badge also counts, so callers see true until both levels
        // are flushed.
        if (liveNowBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the ColorManager, is accepted; any other id returns false so the
        // caller knows it was not set here.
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
            // Bit 0x2 marks the ColorManager as changed; it is set under the same lock
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included badge observes with the same lifecycle as this
        // layout.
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
    private boolean onChangeLiveNowBadge(com.fentazo.auctions.databinding.ViewLiveNowBinding LiveNowBadge, int fieldId) {
        // Only field id 0 dirties this binding, with bit 0x1; other field ids from the badge
        // return false and leave the flags untouched.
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
            // Flags are copied and zeroed in one locked step, so a setter running during the rest
            // of this method raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        // Mask 0x6 covers the ColorManager bit and the invalidate-all bit. For example, flags 0x1
        // (badge change only) skip this block, while 0x4 after invalidateAll runs it. With a null
        // ColorManager the text color stays 0, a fully transparent color int.
        if ((dirtyFlags & 0x6L) != 0 && colorManager != null) {
            colorManagerBtnTextColor = colorManager.getBtnTextColor();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnBidLive.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnBidLive, colorManager, null);
            this.btnRegisterToBid.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnRegisterToBid, colorManager, null);
            this.btnViewLots.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnViewLots, colorManager, null);
            // The badge receives the same ColorManager, so its colors change in the same pass as
            // the buttons.
            this.liveNowBadge.setColorManager(colorManager);
        }
        // Runs the badge's own pending bindings on every pass, whichever bits were set.
        executeBindingsOn(liveNowBadge);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveNowBadge
        flag 1 (0x2L): ColorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
