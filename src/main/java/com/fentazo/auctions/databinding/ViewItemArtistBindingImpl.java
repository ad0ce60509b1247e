/*
 * Connects an inflated artist-details layout to its views and keeps the artist header label filled
 * in. The constructor maps the view tree into an eight-slot array and hands the slots to the
 * parent's view fields. It then calls invalidateAll, which sets dirty bit 0x2 and asks for a
 * rebind. When executeBindings later runs, it takes and clears the dirty bits under the object
 * lock, and if 0x2 was set it writes the header string through setArtistHeaderText. The
 * ConfigurationManager variable is only stored and sets no dirty bit, so setting it schedules no
 * rebind.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class ViewItemArtistBindingImpl extends ViewItemArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at these
        // slots. Slots 0 and 1 are filled from layout tags instead, which is why only those two
        // views get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerArtist, 2);
        sViewsWithIds.put(R.id.imgFollow, 3);
        sViewsWithIds.put(R.id.btnWatchArtist, 4);
        sViewsWithIds.put(R.id.lblArtist, 5);
        sViewsWithIds.put(R.id.lblPrinterHeader, 6);
        sViewsWithIds.put(R.id.lblPrinter, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewItemArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the marker tag that mapBindings used to find this view, once the view reference
        // is held.
        this.lblArtistHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 8 is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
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
        // Copies and clears the bits in one locked step, so an invalidate that arrives while
        // bindings are being applied is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x2, so the header text is rewritten only after a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.BrandingBindingAdapters.setArtistHeaderText(this.lblArtistHeader, this.lblArtistHeader.getResources().getString(R.string.details_artist_header));
        }
    }
}
