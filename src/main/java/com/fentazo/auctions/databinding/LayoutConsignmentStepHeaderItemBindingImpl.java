/*
 * Binds a ColorManager to one consignment step header item and applies its theme color to the step
 * number text. The constructor maps four views, passes them to the parent, and marks everything
 * dirty. setColorManager, or setVariable with id 7, stores the manager and sets a dirty bit.
 * executeBindings later clears the bits under the lock and, if any were set, sets
 * stepHItemNumber's text color from getThemeColor(). The setters, invalidateAll,
 * hasPendingBindings and executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.numisbalt.R;

public class LayoutConsignmentStepHeaderItemBindingImpl extends LayoutConsignmentStepHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The two images are found by id in slots 2 and 3. Slot 1 (the number text) and slot 0
        // (the root) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.stepHItemBg, 2);
        sViewsWithIds.put(R.id.stepHItemTick, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutConsignmentStepHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root, 1 number text, 2 background, 3 tick.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutConsignmentStepHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order bindings[2], [1], [3] matches the parent's parameters: background, number,
        // tick.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepHItemNumber.setTag(null);
        setRootTag(root);
        // Called after every field is set, because the rebind it requests writes to
        // stepHItemNumber.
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
        // Assigns the field, sets bit 0x1 under the lock, then notifies property 7 and requests a
        // rebind.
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
        // Flags are read and zeroed together, so a manager set during the update leaves a new bit
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the color at 0, which as an ARGB int is fully transparent.
                if (colorManager != null) {
                    // read colorManager.getThemeColor()
                    androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor = colorManager.getThemeColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.stepHItemNumber.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorManagerGetThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
