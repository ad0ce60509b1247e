/*
 * Binds the shipping preference row to a ColorManager by coloring lblShippingOption with its theme
 * color. The constructor maps the views into a four-slot array and schedules a full bind, and
 * setColorManager sets a dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits and, when any relevant bit is set, applies the color. No fields are observed, so bits are
 * set only by invalidateAll and setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class RowItemShippingPreferenceBindingImpl extends RowItemShippingPreferenceBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: colorManager set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, slot 1 is the tagged shipping option label, and slots 2 and 3 are
        // the title and date found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblTitle, 2);
        sViewsWithIds.put(R.id.lblEventDate, 3);
    }

    public RowItemShippingPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowItemShippingPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here, date then option then title, follows the base constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The tag is cleared once the label is held in its field.
        this.lblShippingOption.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the label is colored on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 maps to a variable; other ids return false.
        if (7 == variableId) {
            setColorManager((ColorManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized (this) {
            // Bit 0x1 also lies in the 0x3 mask, so the next pass re-reads the theme color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no callback can mark this row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int protocolNumber = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        // Example: flags 0x1 after setColorManager give 0x1 & 0x3 = 1, so the color is read and
        // applied; flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {


            // If colorManager is null the color stays 0, which is fully transparent as ARGB, and
            // that value is still applied.
            if (colorManager != null) {
                // read colorManager.ThemeColor
                protocolNumber = colorManager.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lblShippingOption.setTextColor(protocolNumber);
        }
    }
}
