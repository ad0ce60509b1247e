/*
 * Finds the views of view_item_placebid and recolors six of them from the ColorManager whenever a
 * binding pass runs. Construction maps the view tree into a fifteen-slot array, passes the slots
 * to the superclass in its parameter order, sets the flags to 0x2 and requests a rebind.
 * setColorManager sets flag 0x1 and requests another. executeBindings takes and clears the flags
 * under the lock and, if either flag is set, reads both colors once and writes them. Four buttons
 * get the button text color and a background, two text views get the theme color, and the other
 * views are only held as fields.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewItemPlacebidBindingImpl extends ViewItemPlacebidBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 7 to 14. Slot 0 is the root and
        // slots 1 to 6 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_item_placebid_absentee_layout, 7);
        sViewsWithIds.put(R.id.view_item_placebid_absentee_textview, 8);
        sViewsWithIds.put(R.id.view_item_placebid_bid_layout, 9);
        sViewsWithIds.put(R.id.view_item_placebid_youbid_textview, 10);
        sViewsWithIds.put(R.id.view_item_placebid_header_view, 11);
        sViewsWithIds.put(R.id.view_item_placebid_group_layout, 12);
        sViewsWithIds.put(R.id.view_item_placebid_sumbit_button, 13);
        sViewsWithIds.put(R.id.view_item_placebid_proxybutton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemPlacebidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root, six views with expressions and eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewItemPlacebidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled; for example, slot 13 is
        // view_item_placebid_sumbit_button from sViewsWithIds and becomes
        // viewItemPlacebidSumbitButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings located these views and the root by their tags; the tags are cleared once
        // the views are held in fields.
        this.viewItemEditbidButton.setTag(null);
        this.viewItemPlacebidAddtogroupButton.setTag(null);
        this.viewItemPlacebidBidTextview.setTag(null);
        this.viewItemPlacebidButton.setTag(null);
        this.viewItemPlacebidEditButton.setTag(null);
        this.viewItemPlacebidGrouptypeTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Sets flag 0x2 so the first pass applies colors even if setColorManager is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending 0x1 is not lost, because executeBindings
                // treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable; for
        // id 7 the object is cast unchecked, so a non-ColorManager throws ClassCastException.
        boolean variableSet = true;
        // 7 is the binding id of the colorManager variable
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        // The field is written before the flag, so the pass this call schedules reads the new
        // manager.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules the pass rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change is ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setColorManager that arrives during the pass
            // sets a fresh flag and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerThemeColor = 0;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs with no
        // manager set. With a null manager both colors stay 0, which as an ARGB int is fully
        // transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                    // read colorManager.themeColor
                    colorManagerThemeColor = colorManager.getThemeColor();
                }
        }
        // setButtonBackground receives the manager even when it is null, plus a null third
        // argument; the submit and proxy buttons are not styled in this layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewItemEditbidButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemEditbidButton, colorManager, null);
            this.viewItemPlacebidAddtogroupButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemPlacebidAddtogroupButton, colorManager, null);
            this.viewItemPlacebidBidTextview.setTextColor(colorManagerThemeColor);
            this.viewItemPlacebidButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemPlacebidButton, colorManager, null);
            this.viewItemPlacebidEditButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemPlacebidEditButton, colorManager, null);
            this.viewItemPlacebidGrouptypeTextview.setTextColor(colorManagerThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
