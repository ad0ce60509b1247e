/*
 * Concrete binding for the success screen: it maps the inflated views into an array, then recolors
 * the continue button whenever the ColorManager changes or everything is invalidated. Pending work
 * lives in mDirtyFlags, guarded by this object's monitor. Setters and invalidateAll set bits and
 * request a rebind, and executeBindings later takes a snapshot of the bits, clears them and
 * applies the button's text color and background. A null ColorManager still runs the update, with
 * text color int 0 and a null manager handed to the background adapter.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public class FragmentRegistrationSuccessNormalBindingImpl extends FragmentRegistrationSuccessNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression and is found by its id; it goes to slot 2 of the
        // bindings array, after the root at 0 and the button at 1.
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentRegistrationSuccessNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ScrollView, the continue button and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationSuccessNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tags that the mapping step used to find these views.
        this.mboundView0.setTag(null);
        this.registrationBtnContinue.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies colors even if
        // setColorManager is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending colorManager bit is replaced by 0x2; both
                // bits fall inside the 0x3 mask that executeBindings checks, so no update is
                // skipped.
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
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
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
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for the ColorManager.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // update sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        int colorManagerBtnTextColor = 0;
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Example: after setColorManager the flags are 0x1, and after invalidateAll they are 0x2;
        // 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so either path updates the button.
        if ((dirtyFlags & 0x3L) != 0) {

            if (colorManager != null) {
                // read colorManager.btnTextColor
                colorManagerBtnTextColor = colorManager.getBtnTextColor();
            }


            // read colorManager.btnTextColor
            this.registrationBtnContinue.setTextColor(colorManagerBtnTextColor);
            // read colorManager
            com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.registrationBtnContinue, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
