/*
 * Binds the lots screen layout to a color manager and an icon manager. It passes both managers to
 * the included live-now badge binding and paints the sliding tabs with the toolbar color. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits, does only the work whose bits are set,
 * and then runs the badge's own pending bindings. invalidateAll marks everything dirty here and in
 * the badge, and the constructor calls it so that the first pass applies every value.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLotsBindingImpl extends ActivityLotsBinding {

    /**
     * The view_auction_live_now include inside the view in slot 1 is bound into slot 3 of the
     * seven slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_auction_live_now"},
            new int[] {3},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.view_auction_live_now});
        // Slots 4 to 6 are found by resource ID, while slots 0 to 2 come from the layout's tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.timeLeftView, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.fragmentLotQuery, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the badge binding, which is the
        // only case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding) bindings[3]
            , (com.fentazo.auctions.ui.widget.FixedSlidingTabLayout) bindings[2]
            , (com.fentazo.auctions.ui.widget.TimeLeftView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        setContainedBinding(this.liveNowClickableBadge);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingTabs.setTag(null);
        this.topBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-dirty bit, and both masks in executeBindings, 0xa and 0xc,
                // include it.
                mDirtyFlags = 0x8L;
        }
        liveNowClickableBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Badge work counts as pending here because the badge's bindings run from this binding's
        // executeBindings.
        if (liveNowClickableBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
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
            // Bit 0x2 passes mask 0xa but not mask 0xc, so a color change does not re-send the
            // icon manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveNowClickableBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveNowClickableBadge((com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveNowClickableBadge(com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding LiveNowClickableBadge, int fieldId) {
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
            // Copying and clearing the flags under the lock keeps any bits set by a setter during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        int androidColorsToolbarColor = 0;

        // With a null color manager the color stays 0, which is a fully transparent ARGB value.
        if ((dirtyFlags & 0xaL) != 0) {
                if (colorManager != null) {
                    // read colorManager.toolbarColor
                    androidColorsToolbarColor = colorManager.getToolbarColor();
                }
        }
        // Example: after only setIconManager the flags are 0x4. Then 0x4 & 0xc is 4, so the badge
        // gets the icon manager, while 0x4 & 0xa is 0, so the color work is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.liveNowClickableBadge.setIconManager(iconManager);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.liveNowClickableBadge.setColorManager(colorManager);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.slidingTabs, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorsToolbarColor));
        }
        // The badge binds after it has received its managers above, so it uses the new values in
        // the same pass.
        executeBindingsOn(liveNowClickableBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveNowClickableBadge
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): iconManager
        flag 3 (0x8L): null
    flag mapping end*/
}
