/*
 * Concrete binding whose only variable, the ColorManager, styles the finish button. Setting it,
 * directly or through setVariable with id 7, stores it, sets dirty bit 1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock. If bit 1 or bit 2 is set,
 * it applies the manager's text color and background to the button. The constructor maps the
 * views, clears their tags and calls invalidateAll, so the first pass always styles the button.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.ExpandedGridView;

public class FragmentSellprocessResultsBindingImpl extends FragmentSellprocessResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor calls
     * invalidateAll. Bit 1 marks a ColorManager change and bit 2 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills; the
        // constructor reads the same slots back, so gridImages comes from slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridImages, 2);
        sViewsWithIds.put(R.id.txtDimension, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
    }

    public FragmentSellprocessResultsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: 0 is the root, 1 is btnFinish, and 2 to 4 are the views found by id.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means a setter that runs meanwhile either lands in
        // this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidColorsBtnText = 0;
        // The field is read into a local once, so the color and the background call below use the
        // same manager even if it is replaced during the pass.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;

        long dirtyFlagsAndbtnText = dirtyFlags & 3;

        if (dirtyFlagsAndbtnText != 0) {
            // With a null manager the color stays 0. For example, after setColorManager(null) the
            // flags are 1, 1 & 3 is 1, and the button gets text color 0 and a background call with
            // a null manager.
            if (colorManager != null) {
                androidColorsBtnText = colorManager.getBtnTextColor();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnFinish.setTextColor(androidColorsBtnText);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnFinish, colorManager, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 still passes the & 3 test in executeBindings, so a full invalidate
            // reapplies the styling even when no setter has run.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false. A value that is not a ColorManager
        // fails the cast with ClassCastException.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager) {
        this.mColorManager = colorManager;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Listeners for property 7 hear of the change at once, before the views are restyled in
        // the later pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FragmentSellprocessResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ExpandedGridView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clearing the tags after mapBindings has used them leaves the views free for other tag
        // use.
        this.btnFinish.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
