/*
 * Binds the confirmed-selection layout. It resolves the layout's views into fields, nests a
 * total-price container binding and fills in the subtitle text. A static table tells the base
 * class which slot of the bindings array each view or included layout lands in, and the
 * constructor casts those slots and hands them to the superclass. invalidateAll and
 * onChangeContainerTotalPrice set bits in mDirtyFlags under a lock on this object, and
 * executeBindings takes and clears those bits before it touches any view.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentChoiceModeSelectionConfirmedBindingImpl extends FragmentChoiceModeSelectionConfirmedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the number of slots mapBindings fills: slots 0 to 2 are the tagged views, 3 is the
        // included layout, and 4 to 10 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The total-price container is included inside the view at slot 1, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, new String[] {"view_choice_mode_selection_total_price_container"},
            new int[] {3}, new int[] {com.fentazo.auctions.numisbalt.R.layout.view_choice_mode_selection_total_price_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutConfirmed, 4);
        sViewsWithIds.put(R.id.textConfirmed, 5);
        sViewsWithIds.put(R.id.divider_below_header, 6);
        sViewsWithIds.put(R.id.listLots, 7);
        sViewsWithIds.put(R.id.layoutListOverlay, 8);
        sViewsWithIds.put(R.id.divider_below_list, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentChoiceModeSelectionConfirmedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChoiceModeSelectionConfirmedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange treats local field 0 as
        // the included total-price binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.containerTotalPrice);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textConfirmedSubtitle.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation pending, so the first executeBindings sets the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any earlier bits are replaced with
                // flag 1, the bit that sets the subtitle.
                mDirtyFlags = 0x2L;
        }
        containerTotalPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included container counts as pending here too, because
        // executeBindings runs that work.
        if (containerTotalPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerTotalPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerTotalPrice((com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerTotalPrice(com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding ContainerTotalPrice, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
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
            // Because the flags are copied and zeroed inside the lock, a change that arrives while
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The subtitle is rewritten only on a full invalidation. For example, after an included
        // change alone the flags are 0x1, 0x1 & 0x2 is 0, and the text stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textConfirmedSubtitle, com.fentazo.auctions.automation.BrandingController.transformToHybridText(this.textConfirmedSubtitle.getResources().getString(com.fentazo.auctions.numisbalt.R.string.confirmed_subtitle)));
        }
        // Runs the included container's own pending bindings on every pass, whatever the flags.
        executeBindingsOn(containerTotalPrice);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerTotalPrice
        flag 1 (0x2L): null
    flag mapping end*/
}
