/*
 * Binds the premium artist layout, which has several root views, so the constructor maps an array
 * of roots into a seven-slot array. Four views are found by layout tags at slots 0 to 3 and have
 * their tags cleared. The follow image, the watch button and the artist label are found by id at
 * slots 4 to 6. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings consumes the
 * bits under the lock and writes the header string when 0x2 was set. Setting the
 * ConfigurationManager stores the reference and marks nothing dirty.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewItemArtistPremiumBindingImpl extends ViewItemArtistPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgFollow, 4);
        sViewsWithIds.put(R.id.btnWatchArtist, 5);
        sViewsWithIds.put(R.id.lblArtist, 6);
    }
    private long mDirtyFlags = -1L;

    public ViewItemArtistPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemArtistPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root is passed to the parent as its root view, while setRootTag below
        // marks every root in the array.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.containerArtist.setTag(null);
        this.lblArtistHeader.setTag(null);
        this.lblPrinter.setTag(null);
        this.lblPrinterHeader.setTag(null);
        // Tags each root with this binding, so a lookup starting from any of the roots finds the
        // same object.
        setRootTag(roots);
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
            // Any remaining bit counts as pending. Only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable handled here. Other ids leave the binding unchanged and return
        // false.
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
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
            mDirtyFlags = 0;
        }

        // When this runs after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x2 is nonzero, so the
        // header string resource is loaded and applied. When the flags have already been cleared,
        // nothing is written.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setArtistHeaderText(this.lblArtistHeader, this.lblArtistHeader.getResources().getString(R.string.details_artist_header));
        }
    }
}
