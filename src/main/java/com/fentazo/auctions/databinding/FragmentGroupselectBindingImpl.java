/*
 * Implements the group-selection binding: it maps the inflated view tree into a slot array and
 * hands those slots to the inherited view fields. It colors the text of lblBid and lblCurrentBid
 * with the ColorManager's theme color. invalidateAll and setColorManager set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the object lock,
 * then applies the color. Flag 0x1 tracks the ColorManager and flag 0x2 forces a full pass. No
 * observable fields are registered.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGroupselectBindingImpl extends FragmentGroupselectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 14 are found through these view ids; slots 0 to 3 are not in this table and
        // are filled from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.imgLotThumbnail, 4);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.layoutTitle, 5);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblLotNumber, 6);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblLotTitle, 7);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblArtist, 8);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblEstimate, 9);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.viewUnderline, 10);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.bidLayout, 11);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.lblBidDesc, 12);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.view_placebid_groupselection_layout, 13);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.view_placebid_chosengroup_button, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentGroupselectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14, the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGroupselectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds or the layout tags. A localFieldCount of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags on the tagged views once mapping has read them.
        this.lblBid.setTag(null);
        this.lblCurrentBid.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first pass, so both labels get a color even before any ColorManager is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings checks, so the color step
                // runs on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from the constructor, invalidateAll or setColorManager.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the id that setColorManager passes to notifyPropertyChanged. Any other id is
        // ignored and reported as false. A value with id 7 that is not a ColorManager throws
        // ClassCastException at the cast.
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
        // The field is written before the dirty bit is set. Setting the same manager again still
        // marks it dirty and triggers another pass.
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field # colorManager
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Field # colorManager.ThemeColor
        int colorManagerThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the color at 0, which as an ARGB int is fully transparent,
                // so the two labels get transparent text.
                if (colorManager != null) {
                    // read colorManager.ThemeColor
                    colorManagerThemeColor = colorManager.getThemeColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setColorManager, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so both labels
            // take getThemeColor(); after invalidateAll it is 0x2, giving 2, which also applies
            // the color; with flags 0 nothing is touched.
            this.lblBid.setTextColor(colorManagerThemeColor);
            this.lblCurrentBid.setTextColor(colorManagerThemeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
