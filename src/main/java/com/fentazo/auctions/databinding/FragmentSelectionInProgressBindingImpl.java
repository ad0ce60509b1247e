/*
 * Concrete binding for the selection-in-progress screen. It paints the root background with the
 * ColorManager's dark brand color and sets the subtitle from a string resource. Views come from a
 * four-slot array: the subtitle is found by its binding tag in slot 1, and the image and title are
 * found by id. mDirtyFlags holds 0x1 for a ColorManager change and 0x2 for a full invalidation.
 * executeBindings takes and clears these bits under the lock and updates only the views whose bits
 * are set.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;

public class FragmentSelectionInProgressBindingImpl extends FragmentSelectionInProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is left for the subtitle, which is found by its tag, so the ids here take slots 2
        // and 3.
        sViewsWithIds.put(R.id.imageGear, 2);
        sViewsWithIds.put(com.fentazo.auctions.numisbalt.R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectionInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectionInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the subtitle's tag after it has been located through it.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; it also counts as a ColorManager change,
                // because the background test uses the 0x3 mask.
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
        // 7 is the binding id of the colorManager variable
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
            // Setting bit 0x1 alone refreshes the background but not the subtitle text.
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
            // The snapshot lets the view updates run outside the lock while new changes accumulate
            // in mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        java.lang.String subtitleAndroidStringSelectionInProgressSubtitle = null;
        int colorManagerBrandDarkColor = 0;

        // Either bit triggers a recolor; for example, flags 0x1 after setColorManager pass because
        // 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            if (colorManager != null) {


                    // read colorManager.brandDarkColor
                    colorManagerBrandDarkColor = colorManager.getBrandDarkColor();
            }
        }
        // The subtitle only depends on a resource, so it is read on full invalidation alone; with
        // flags 0x1, 0x1 & 0x2 is 0 and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/selection_in_progress_subtitle
                subtitleAndroidStringSelectionInProgressSubtitle = subtitle.getResources().getString(R.string.selection_in_progress_subtitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null ColorManager leaves the color at 0, which as an ARGB value is fully
            // transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorManagerBrandDarkColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The resource text passes through BrandingController.transformToHybridText before the
            // subtitle receives it.
            TextViewBindingAdapter.setText(this.subtitle, BrandingController.transformToHybridText(subtitleAndroidStringSelectionInProgressSubtitle));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
    flag mapping end*/
}
