/*
 * Binds the premium menu drawer layout to an icon source and a color source. The constructor maps
 * the inflated views into a 23-slot array, hands them to the base class and marks everything
 * dirty. Each setter ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, then sets the container background and the logo only when a relevant bit is
 * present. Nothing is observed and no sub-layout is included, so the flags are the only source of
 * pending work.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class MenuDrawerPremiumBindingImpl extends MenuDrawerPremiumBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapping needs only the id table below.
        sIncludes = null;
        // Maps ids to slots 3 to 22. Slot 0 is the root scroll view, slot 1 the container and slot
        // 2 the logo image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_schedule_pickup, 3);
        sViewsWithIds.put(R.id.lblSchedulePickup, 4);
        sViewsWithIds.put(R.id.lblUpcomingAuctions, 5);
        sViewsWithIds.put(R.id.lblBrowse, 6);
        sViewsWithIds.put(R.id.lblAuctionResults, 7);
        sViewsWithIds.put(R.id.lblFlashAuctions, 8);
        sViewsWithIds.put(R.id.lblCalendar, 9);
        sViewsWithIds.put(R.id.lblDepartments, 10);
        sViewsWithIds.put(R.id.lblLogin, 11);
        sViewsWithIds.put(R.id.lblSell, 12);
        sViewsWithIds.put(R.id.lblBuyingAndSelling, 13);
        sViewsWithIds.put(R.id.lblWatchedLots, 14);
        sViewsWithIds.put(R.id.lblMyBids, 15);
        sViewsWithIds.put(R.id.lblMyPastBids, 16);
        sViewsWithIds.put(R.id.lblWatchedArtists, 17);
        sViewsWithIds.put(R.id.lblPriceGuide, 18);
        sViewsWithIds.put(R.id.lblTerms, 19);
        sViewsWithIds.put(R.id.lblAboutUs, 20);
        sViewsWithIds.put(R.id.lblHelp, 21);
        sViewsWithIds.put(R.id.lblBuildVersion, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView iconView;

    public MenuDrawerPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots, indexes 0 to 22, matching the largest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MenuDrawerPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. The casts follow the base parameter order, not slot order: for example,
        // lblBuyingAndSelling comes from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[20]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[7]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[13]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[9]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[10]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[8]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[21]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[11]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[15]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[16]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[18]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[4]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[12]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[19]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[5]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[17]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[14]
            , (com.fentazo.auctions.ui.widget.ObservableScrollView) bindings[0]
            );
        // These views kept tags only so mapBindings could find them; clearing the tags leaves
        // View.setTag free for other code.
        this.containerMenuDrawer.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x4 set, so the first pass applies both the background and the logo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks: 0x4 & 0x6 and 0x4 & 0x5 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, pending work is exactly a nonzero flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Same ids as the main drawer: 12 for the icon source and 7 for the color source. Any
        // other id returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
        }
        else if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            // Bit 0x1 meets only the 0x5 mask, so an icon change redraws the logo but not the
            // background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x2 meets only the 0x6 mask, so a color change resets the background but not the
            // logo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter racing this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        int androidColorsColorPrimary = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        if ((dirtyFlags & 0x6L) != 0) {
            // With no color source the value stays 0, which makes the background a fully
            // transparent ColorDrawable.
            if (colorManager != null) {
                // read colorManager.menuDrawerBackgroundColor
                androidColorsColorPrimary = colorManager.getMenuDrawerBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerMenuDrawer, new android.graphics.drawable.ColorDrawable(androidColorsColorPrimary));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.bumptech.glide.BrandingBindingAdapters.setMenuLogo(this.iconView, iconManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconManager
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): null
    flag mapping end*/
}
