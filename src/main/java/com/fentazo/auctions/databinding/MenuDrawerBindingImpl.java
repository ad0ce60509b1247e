/*
 * Binds the main menu drawer layout to an icon source and a color source, and keeps one included
 * sub-layout binding in step with it. The constructor maps the inflated views into a 25-slot
 * array, passes them to the base class, registers the included binding and marks everything dirty.
 * The setters record a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and reapplies the background color, the logo or both, depending on which bits
 * were set. The included binding shares the color source, and its own pending work runs at the end
 * of each pass.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.numisbalt.R;

public class MenuDrawerBindingImpl extends MenuDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in view slot 1, the drawer container. It is inflated from the named
        // layout, and its binding goes into slot 3 of the 25-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
            1,
            new String[] {"view_alternative_upcomings_and_retail_items"},
            new int[] {3},
            new int[] {R.layout.view_alternative_upcomings_and_retail_items});
        // Maps view ids to fixed slots 4 to 24. Slot 0 holds the root scroll view, slot 1 the
        // container, slot 2 the logo image and slot 3 the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_schedule_pickup, 4);
        sViewsWithIds.put(R.id.lblSchedulePickup, 5);
        sViewsWithIds.put(R.id.lblAuctionsHeader, 6);
        sViewsWithIds.put(R.id.lblUpcomingAuctions, 7);
        sViewsWithIds.put(R.id.lblBrowse, 8);
        sViewsWithIds.put(R.id.lblAuctionResults, 9);
        sViewsWithIds.put(R.id.lblFlashAuctions, 10);
        sViewsWithIds.put(R.id.lblCalendar, 11);
        sViewsWithIds.put(R.id.lblDepartments, 12);
        sViewsWithIds.put(R.id.lblLogin, 13);
        sViewsWithIds.put(R.id.lblSell, 14);
        sViewsWithIds.put(R.id.lblWatchedLots, 15);
        sViewsWithIds.put(R.id.lblMyBids, 16);
        sViewsWithIds.put(R.id.lblMyPastBids, 17);
        sViewsWithIds.put(R.id.lblWatchedArtists, 18);
        sViewsWithIds.put(R.id.lblPriceGuide, 19);
        sViewsWithIds.put(R.id.lblTerms, 20);
        sViewsWithIds.put(R.id.lblAboutUs, 21);
        sViewsWithIds.put(R.id.lblRateUs, 22);
        sViewsWithIds.put(R.id.lblHelp, 23);
        sViewsWithIds.put(R.id.lblBuildVersion, 24);
    }
    // views
    @NonNull
    private final android.widget.ImageView iconView;

    public MenuDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array, so every view is found before
        // any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MenuDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding is local field 0,
        // which is why onFieldChange handles only case 0. The casts follow the base constructor's
        // parameter order, not slot order: for example, lblAboutUs comes from slot 21 and
        // lblAuctionResults from slot 9.
        super(bindingComponent, root, 1
            , (com.fentazo.auctions.databinding.ViewAlternativeUpcomingsAndRetailItemsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[21]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[11]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[12]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[10]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[23]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[13]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[16]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[17]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[19]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[22]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[5]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[14]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[20]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[7]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[18]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[15]
            , (com.fentazo.auctions.ui.widget.ObservableScrollView) bindings[0]
            );
        // Registers the included binding as local field 0 so its changes reach onFieldChange. It
        // must happen before invalidateAll below, which also invalidates the included binding.
        setContainedBinding(this.containerAlternativeUpcomingsAndRetailItems);
        // These views kept tags only so mapBindings could find them; clearing the tags leaves
        // View.setTag free for other code.
        this.containerMenuDrawer.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x8 set, so the first executeBindings applies both the background and
        // the logo even though neither source has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so only bit 0x8 remains. That bit matches both masks in
        // executeBindings: 0x8 & 0xc and 0x8 & 0xa are both nonzero.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        containerAlternativeUpcomingsAndRetailItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while any of its own bits is set, and otherwise defers to the included
        // binding, so a change waiting in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerAlternativeUpcomingsAndRetailItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 12 goes to the icon source and 7 to the color source. Any other id leaves
        // state unchanged and returns false, and a value of the wrong type fails at the cast.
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
            // Bit 0x2 meets only the 0xa mask, so an icon change reapplies the logo but not the
            // background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x4 meets only the 0xc mask, so a color change resets the background and passes
            // the new source to the included binding, but leaves the logo alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        containerAlternativeUpcomingsAndRetailItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerAlternativeUpcomingsAndRetailItems((com.fentazo.auctions.databinding.ViewAlternativeUpcomingsAndRetailItemsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerAlternativeUpcomingsAndRetailItems(com.fentazo.auctions.databinding.ViewAlternativeUpcomingsAndRetailItemsBinding ContainerAlternativeUpcomingsAndRetailItems, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is in neither mask of executeBindings, so its
        // only effect is the executeBindingsOn call for the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during the pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        int androidColorsColorPrimary = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        if ((dirtyFlags & 0xcL) != 0) {
            // With no color source the value stays 0, so the container gets a ColorDrawable of 0,
            // which is fully transparent.
            if (colorManager != null) {
                // read colorManager.menuDrawerBackgroundColor
                androidColorsColorPrimary = colorManager.getMenuDrawerBackgroundColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.containerAlternativeUpcomingsAndRetailItems.setColorManager(colorManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerMenuDrawer, new android.graphics.drawable.ColorDrawable(androidColorsColorPrimary));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.bumptech.glide.BrandingBindingAdapters.setMenuLogo(this.iconView, iconManager);
        }
        // Runs after the included binding received the color source above, so it applies the new
        // value in this same pass.
        executeBindingsOn(containerAlternativeUpcomingsAndRetailItems);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerAlternativeUpcomingsAndRetailItems
        flag 1 (0x2L): iconManager
        flag 2 (0x4L): colorManager
        flag 3 (0x8L): null
    flag mapping end*/
}
