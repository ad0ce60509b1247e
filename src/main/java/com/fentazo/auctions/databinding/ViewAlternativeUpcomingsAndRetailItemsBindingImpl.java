/*
 * Binds a RelativeLayout root holding a divider view and two MenuItemViewAlternative widgets, and
 * paints the root's background from the ColorManager's menu drawer background color. The
 * constructor maps the view tree into a four-slot array, hands slots 1 to 3 to the superclass and
 * keeps slot 0 as the root, then marks everything dirty so a first rebind runs. setColorManager
 * and invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and reapplies the background when either bit is set.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAlternativeUpcomingsAndRetailItemsBindingImpl extends ViewAlternativeUpcomingsAndRetailItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the id-located views take indexes 1 to 3; the constructor casts
        // bindings[1], [2] and [3] by these same numbers, so changing one side without the other
        // binds the wrong view or throws ClassCastException.
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.middleDivider, 1);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.menuItemAltUpcoming, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.menuItemRetail, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewAlternativeUpcomingsAndRetailItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0 plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAlternativeUpcomingsAndRetailItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (com.fentazo.auctions.ui.widget.MenuItemViewAlternative) bindings[2]
            , (com.fentazo.auctions.ui.widget.MenuItemViewAlternative) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can then attach this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the background is set even if setColorManager is
        // never called; in that case the color used is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, which loses nothing because mask 0x3 in
                // executeBindings includes 0x2 and so reapplies everything.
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
        // Only id 7 is accepted and is cast to ColorManager, so an object of another type throws
        // ClassCastException; any other id changes nothing and returns false.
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
            // ORed in under the lock because executeBindings reads and zeroes mDirtyFlags in one
            // synchronized block; OR keeps a pending 0x2 from being lost.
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
        synchronized(this) {
            // Copying and zeroing together means a setter that runs after this point sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerMenuDrawerBackgroundColorMboundView0 = 0;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableColorDrawableColorManagerMenuDrawerBackgroundColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null ColorManager the color stays 0, so the background becomes a
            // ColorDrawable of color 0, which is fully transparent.
            if (colorManager != null) {
                // read colorManager.menuDrawerBackgroundColor
                colorManagerMenuDrawerBackgroundColorMboundView0 = colorManager.getMenuDrawerBackgroundColor();
            }
            // Either bit rebuilds the drawable; for example, dirtyFlags 0x1 from setColorManager
            // gives 0x1 & 0x3 = 0x1, so the new manager's color is applied.
            mboundView0AndroidDrawableColorDrawableColorManagerMenuDrawerBackgroundColor = new android.graphics.drawable.ColorDrawable(colorManagerMenuDrawerBackgroundColorMboundView0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableColorDrawableColorManagerMenuDrawerBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
