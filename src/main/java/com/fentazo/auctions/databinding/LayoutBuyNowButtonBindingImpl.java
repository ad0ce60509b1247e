/*
 * Binds a ColorManager to the buy-now button layout. The constructor maps three views into slots,
 * passes the button and price text to the parent, and marks everything dirty. setColorManager, or
 * setVariable with id 7, stores the manager and sets a dirty bit. executeBindings clears the bits
 * under the lock and, if any were set, colors the button text from getBtnTextColor(). It then
 * hands the button and manager to BrandingBindingAdapters.setButtonBackground. mDirtyFlags is
 * shared state, touched by these methods only inside synchronized(this).
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class LayoutBuyNowButtonBindingImpl extends LayoutBuyNowButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Only the price text, slot 2, is found by id. Slot 0 (the root) and slot 1 (btnBuyNow)
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.text_buy_now_price, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBuyNowButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, 1 for the button, 2 for the price text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBuyNowButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared on the button and root before setRootTag links the root to this
        // binding. invalidateAll comes last because its rebind writes to btnBuyNow.
        this.btnBuyNow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The field is written before the bit is set under the lock, then listeners of property 7
        // are notified and a rebind is requested.
        this.mColorManager = ColorManager;
        synchronized(this) {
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
        // Taking and zeroing the flags together lets a change that arrives mid-update set a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the text color at 0, a fully transparent ARGB value.
                if (colorManager != null) {
                    // read colorManager.getBtnTextColor()
                    androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnTextColor = colorManager.getBtnTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBuyNow.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnTextColor);
            // Runs in the same branch as the text color, so the background is redone on every
            // manager change and on invalidateAll. A null manager is passed through as is, and the
            // third argument is always null.
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnBuyNow, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
