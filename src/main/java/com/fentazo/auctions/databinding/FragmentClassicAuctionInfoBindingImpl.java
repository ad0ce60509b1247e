/*
 * Concrete binding for the classic auction info layout. It maps the inflated views into the
 * base-class fields, nests the live-now badge binding and passes the colorManager down to it.
 * setColorManager and onChangeLiveNowBadge set bits in mDirtyFlags under a lock on this object,
 * and requestRebind schedules a pass. executeBindings then takes and clears the bits, forwards the
 * colorManager when needed and runs the badge's own bindings. invalidateAll cascades to the badge
 * so that both refresh together.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentClassicAuctionInfoBindingImpl extends FragmentClassicAuctionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 to 2 are the tagged container views, 3, 4 and 6 to 20 are looked
        // up by id, and 5 holds the included live-now binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The live-now layout sits inside the view at slot 1.
        sIncludes.setIncludes(1, new String[] {"view_live_now"},
            new int[] {5}, new int[] {com.fentazo.auctions.numisbalt.R.layout.view_live_now});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timed_auction_badge, 3);
        sViewsWithIds.put(R.id.pendingRegistrationView, 4);
        sViewsWithIds.put(R.id.imgFeature, 6);
        sViewsWithIds.put(R.id.lblTitle, 7);
        sViewsWithIds.put(R.id.lblEventDate, 8);
        sViewsWithIds.put(R.id.prebiddingDateContainer, 9);
        sViewsWithIds.put(R.id.lblPreBiddingDate, 10);
        sViewsWithIds.put(R.id.lblLiveAuctionDate, 11);
        sViewsWithIds.put(R.id.btnAddToCalendar, 12);
        sViewsWithIds.put(R.id.btnRegisterToBid, 13);
        sViewsWithIds.put(R.id.dividerBelowBtnRegisterToBid, 14);
        sViewsWithIds.put(R.id.layoutExpandableAuctionInfo, 15);
        sViewsWithIds.put(R.id.lblExpandableTextViewHeader, 16);
        sViewsWithIds.put(R.id.lblDescriptionHeader, 17);
        sViewsWithIds.put(R.id.lblDescription, 18);
        sViewsWithIds.put(R.id.lblViewingInfoHeader, 19);
        sViewsWithIds.put(R.id.lblViewingInfo, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentClassicAuctionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentClassicAuctionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, index 0, which onFieldChange treats as the live-now
        // badge.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[14]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.fentazo.auctions.databinding.ViewLiveNowBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[3]
            );
        setContainedBinding(this.liveNowBadge);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag so that the first pass pushes the colorManager to the
        // badge even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 2, which executeBindings handles the same way as a
                // colorManager change.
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
        if (liveNowBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the colorManager variable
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
        // The field is written before the dirty bit and the rebind request, so the pass this
        // triggers reads the new value.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under property id 7, the same id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        // Flag 0 only records the change; the badge's bindings themselves run
                        // through executeBindingsOn on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock means a setColorManager call made during
            // this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the badge receives a single value for this pass.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Mask 0x6 combines flag 1 (colorManager set) and flag 2 (full invalidation). After
        // setColorManager alone the flags are 0x2, 0x2 & 0x6 is 0x2, and the value is forwarded.
        // After a badge change alone the flags are 0x1, the mask gives 0, and the badge keeps its
        // current colorManager.
        if ((dirtyFlags & 0x6L) != 0) {
                this.liveNowBadge.setColorManager(colorManager);
        }
        // Runs the badge's own pending bindings last, after it has received the colorManager.
        executeBindingsOn(liveNowBadge);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveNowBadge
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
