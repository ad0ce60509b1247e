/*
 * Implements the add-saved-search binding. It maps the inflated hierarchy into view references,
 * tracks pending work as a bit set of dirty flags, and in executeBindings applies the
 * ColorManager's button text colour and background to both buttons. Setting the variable, directly
 * or through setVariable, marks a flag and requests a rebind. The next pass copies and clears the
 * flags under the instance lock, then does the view work outside it.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentAddSavedSearchBindingImpl extends FragmentAddSavedSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array. Slots 0 to 2 are not listed: the
        // root and the two buttons are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSearchTerm, 3);
        sViewsWithIds.put(R.id.txtSearchName, 4);
        sViewsWithIds.put(R.id.spinner_notify_me, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAddSavedSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, which covers the highest index used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddSavedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Clearing the tags after mapping frees each view's tag for other code. This has to come
        // after super, which assigns the fields.
        this.btnSaveSearch.setTag(null);
        this.btnShowResults.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from the root can return it.
        setRootTag(root);
        // Schedules the first binding pass, so the buttons are styled even if setColorManager is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR so that the all-ones starting value is replaced.
                // The 0x2 bit alone is enough because executeBindings tests the mask 0x3.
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
        // 7 is the colorManager variable id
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
            // The flag is set before the rebind request so that the scheduled pass sees it.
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
            // Copying and zeroing inside the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManagerObj = mColorManager;
        // Stays 0 when no ColorManager is set. Example: right after construction dirtyFlags is
        // 0x2, 0x2 & 0x3 is non-zero, and with a null manager both buttons get text colour 0,
        // which is fully transparent in ARGB.
        int colorManagerBtnTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (colorManagerObj != null) {
                colorManagerBtnTextColor = colorManagerObj.getBtnTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same colour and the same ColorManager, so a change to either
            // flag restyles both.
            this.btnSaveSearch.setTextColor(colorManagerBtnTextColor);
            // colorManagerObj may be null here and is passed through unchanged.
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnSaveSearch, colorManagerObj, null);
            this.btnShowResults.setTextColor(colorManagerBtnTextColor);
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnShowResults, colorManagerObj, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
