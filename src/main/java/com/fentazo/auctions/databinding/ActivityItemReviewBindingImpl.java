/*
 * Concrete item review binding. It maps the inflated view tree into a five-slot array: slot 0 is
 * the root LinearLayout, slot 1 is the included live-now badge, and slots 2 to 4 are the time-left
 * view, the frame and the view pager. Changes are tracked in a bit mask: 0x1 for a badge field
 * change, 0x2 for a new ColorManager and 0x4 for full invalidation. executeBindings reads and
 * clears that mask, then pushes the ColorManager into the badge and runs the badge's own pending
 * bindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.SingleFragmentViewPager;
import com.fentazo.auctions.ui.widget.TimeLeftView;

public class ActivityItemReviewBindingImpl extends ActivityItemReviewBinding {

    /**
     * Records that the root, at binding index 0, includes view_auction_live_now, whose binding
     * goes to index 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, so mapBindings can place each view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        // Tag names, binding indexes and layout ids are parallel arrays, and all three must stay
        // the same length.
        sIncludes.setIncludes(0, new String[]{"view_auction_live_now"}, new int[]{1}, new int[]{R.layout.view_auction_live_now});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeLeftView, 2);
        sViewsWithIds.put(R.id.fragment, 3);
        sViewsWithIds.put(R.id.lotItemsViewPager, 4);
    }

    public ActivityItemReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed here must match the IncludedLayouts size and cover the highest index used,
        // which is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityItemReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; the only one is the badge, watched as field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1,

                (FrameLayout) bindings[3],
                (ViewAuctionLiveNowBinding) bindings[1],
                (SingleFragmentViewPager) bindings[4],
                (TimeLeftView) bindings[2]
        );

        // Registering the badge as a contained binding ties its change notifications to this
        // binding.
        setContainedBinding(this.liveNowClickableBadge);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the mask to 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the mask instead of adding to it; 0x4 is inside the 0x6
            // test in executeBindings, so the colour manager is pushed again.
            mDirtyFlags = 0x4L;
        }
        // The badge is invalidated as well, because its bindings are run from this binding's
        // executeBindings.
        liveNowClickableBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the nested badge counts as pending work here too.
        if (liveNowClickableBadge.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 7 is the variable id this class also uses in notifyPropertyChanged for the ColorManager;
        // any other id returns false, which tells the caller this layout has no such variable.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager colorManager) {
        this.mColorManager = colorManager;

        synchronized (this) {
            // Example: when the mask is 0, this sets it to 0x2; since 0x2 & 0x6 is not 0, the next
            // executeBindings calls setColorManager on the badge.
            mDirtyFlags |= 0x2L;
        }

        // Observers of property 7 are notified before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the included badge so it can observe with the same
        // owner.
        liveNowClickableBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the badge, matching the constructor's field count of 1; other
                // ids report no change.
                return onChangeLiveNowClickableBadge((ViewAuctionLiveNowBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeLiveNowClickableBadge(ViewAuctionLiveNowBinding liveNowClickableBadge, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids of the badge return false and leave the
        // mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // The mask is read and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ColorManager colorManager = mColorManager;

        // Bit 0x1 on its own fails this test: a badge field change does not re-push the colour
        // manager, but the badge's own bindings still run below.
        if ((dirtyFlags & 0x6L) != 0) {
            liveNowClickableBadge.setColorManager(colorManager);
        }

        // Runs every time, whatever bits were set, so the badge can carry out any pending bindings
        // of its own.
        ViewDataBinding.executeBindingsOn(liveNowClickableBadge);
    }

}
