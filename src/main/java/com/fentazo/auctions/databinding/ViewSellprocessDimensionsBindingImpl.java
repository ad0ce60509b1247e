/*
 * Binds the dimensions layout: a Switch, three decimal inputs and a depth container, plus a
 * ColorManager variable. setColorManager stores the manager, sets dirty bit 0x1, notifies property
 * 7 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock. If either bit was set, it applies the manager's input background tint to the
 * switch and the three inputs through BrandingBindingAdapters.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewSellprocessDimensionsBindingImpl extends ViewSellprocessDimensionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the depth container is found by id, and it goes into slot 5. The switch and the
        // inputs are found by binding tag in slots 1 to 4.
        sViewsWithIds.put(R.id.containerDepth, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSellprocessDimensionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root in slot 0, the tagged views in slots 1–4 and the
        // container in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSellprocessDimensionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is switch 1, height 2, width 3, depth 4 and container 5. The depth field
        // therefore takes slot 4, not 3, and the superclass parameter order decides which slot
        // each field gets.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[1]
            , (com.fentazo.auctions.ui.widget.DecimalEditText) bindings[4]
            , (com.fentazo.auctions.ui.widget.DecimalEditText) bindings[2]
            , (com.fentazo.auctions.ui.widget.DecimalEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate these views. The container is
        // found by id, so it keeps its tag.
        this.switchMeasure.setTag(null);
        this.txtDimensionDepth.setTag(null);
        this.txtDimensionHeight.setTag(null);
        this.txtDimensionWidth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. It is separate from bit 0x1, which marks only a
                // color manager change.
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
        // The value 7 must match the id used in notifyPropertyChanged below. Any other id returns
        // false and leaves state unchanged.
        boolean variableSet = true;
        // 7 is the variable id of colorManager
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
            // The bit is set under the same lock that executeBindings uses, so a concurrent rebind
            // either sees the bit or runs after it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 7 changed, then asks the superclass to
        // schedule executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock means a change made while the views
            // are being updated sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so all four adapter calls in this pass receive the same manager,
        // even if it is null.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Mask 0x3 covers both bits. For example, after setColorManager alone the flags are 0x1
        // and 0x1 & 0x3 = 1, so the tints are applied. With flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.switchMeasure, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtDimensionDepth, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtDimensionHeight, colorManager);
            com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtDimensionWidth, colorManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
