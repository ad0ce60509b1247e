/*
 * Binds the menu drawer layout to color and icon managers. It forwards both to the included menu
 * drawer binding and paints the toolbar background with the toolbar color. Each setter stores its
 * value, sets a dirty bit under the object lock and requests a rebind. executeBindings snapshots
 * and clears the bits, runs only the branches whose masks match, and then executes the included
 * binding. invalidateAll marks all work dirty here and in the include, and the constructor calls
 * it so that the first pass applies everything.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMenudrawerBindingImpl extends ActivityMenudrawerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The menu_drawer include lives inside the root view in slot 0 and is bound into slot 2 of
        // the five slots.
        sIncludes.setIncludes(0, 
            new String[] {"menu_drawer"},
            new int[] {2},
            new int[] {com.fentazo.auctions.numisbalt.R.layout.menu_drawer});
        // The content frame and the crouton container are located by resource ID into slots 3 and
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.root_content, 3);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.croutonContainer, 4);
    }

    public ActivityMenudrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMenudrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are ordered as 0 root drawer, 1 toolbar, 2 drawer binding, 3 content and 4
        // crouton container, and one local field is reserved for observing the include.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.fentazo.auctions.databinding.MenuDrawerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        setContainedBinding(this.menuDrawer);
        this.rootDrawer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-dirty bit 0x8, which is contained in both masks, 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        menuDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include is reported too, because its bindings run from
        // executeBindings here.
        if (menuDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            // Bit 0x4 passes mask 0xc but not mask 0xa, so an icon change skips the toolbar color
            // read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuDrawer((com.fentazo.auctions.databinding.MenuDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuDrawer(com.fentazo.auctions.databinding.MenuDrawerBinding MenuDrawer, int fieldId) {
        // Any other field id from the include is ignored, and the method returns false.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        int androidColorsToolbarColor = 0;

        // Example: after setColorManager the flags are 0x2, and 0x2 & 0xa is 2. The toolbar color
        // is therefore read, or left at 0 (transparent) if the manager is null, and the include
        // gets the manager.
        if ((dirtyFlags & 0xaL) != 0) {
                if (colorManager != null) {
                    // read colorManager.toolbarColor
                    androidColorsToolbarColor = colorManager.getToolbarColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.menuDrawer.setColorManager(colorManager);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorsToolbarColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.menuDrawer.setIconManager(iconManager);
        }
        // The include runs after receiving both managers, so it binds with the current values in
        // this pass.
        executeBindingsOn(menuDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuDrawer
        flag 1 (0x2L): colorManager
        flag 2 (0x4L): iconManager
        flag 3 (0x8L): null
    flag mapping end*/
}
