/*
 * Finds the views of view_item_placebid_premium and recolors seven of them from the ColorManager
 * on each binding pass. Construction maps the tree into fifteen slots, passes them to the
 * superclass in its parameter order, sets the flags to 0x2 and requests a rebind. setColorManager
 * sets flag 0x1 and requests another. executeBindings snapshots and clears the flags under the
 * lock, reads both colors once if either flag is set, and writes them. Five buttons, including the
 * submit button, get the button text color and a background, two text views get the theme color,
 * and the rest are only held.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewItemPlacebidPremiumBindingImpl extends ViewItemPlacebidPremiumBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get slots 8 to 14. Slot 0 is the root and slots 1 to 7 hold the seven
        // views with binding expressions, one more than the standard layout because the submit
        // button is styled here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_item_placebid_absentee_layout, 8);
        sViewsWithIds.put(R.id.view_item_placebid_absentee_textview, 9);
        sViewsWithIds.put(R.id.view_item_placebid_bid_layout, 10);
        sViewsWithIds.put(R.id.view_item_placebid_youbid_textview, 11);
        sViewsWithIds.put(R.id.view_item_placebid_header_view, 12);
        sViewsWithIds.put(R.id.view_item_placebid_group_layout, 13);
        sViewsWithIds.put(R.id.view_item_placebid_proxybutton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemPlacebidPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, seven views with expressions and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewItemPlacebidPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots mapBindings filled; for example, slot 5 is now the submit
        // button and slot 6 the place-bid button, unlike the standard layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // These views were found through their tags; the tags are cleared now that the fields hold
        // them.
        this.viewItemEditbidButton.setTag(null);
        this.viewItemPlacebidAddtogroupButton.setTag(null);
        this.viewItemPlacebidBidTextview.setTag(null);
        this.viewItemPlacebidButton.setTag(null);
        this.viewItemPlacebidEditButton.setTag(null);
        this.viewItemPlacebidGrouptypeTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewItemPlacebidSumbitButton.setTag(null);
        // Attaches this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        // Flag 0x2 makes the first pass apply colors even before any manager is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: executeBindings treats 0x1 and 0x2 alike through the 0x3
                // mask.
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
        // Returns false for ids this layout lacks; for id 7 the cast is unchecked, so a wrong type
        // throws ClassCastException.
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
        // Assigned before the flag so the pass this call schedules sees the new manager.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Only schedules the pass; the colors change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so nothing is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a manager set during the pass
            // raises a new flag and its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerThemeColor = 0;

        // Example: construction leaves 0x2, and 0x2 & 0x3 = 2, so this runs even with no manager;
        // a null manager leaves both colors at 0, a fully transparent ARGB value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorManager != null) {
                    // read colorManager.btnTextColor
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                    // read colorManager.themeColor
                    colorManagerThemeColor = colorManager.getThemeColor();
                }
        }
        // Every styled button gets the same text color and a setButtonBackground call with the
        // manager, possibly null, and a null third argument; the proxy button is left untouched.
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
            this.viewItemPlacebidSumbitButton.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.viewItemPlacebidSumbitButton, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
