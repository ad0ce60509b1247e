/*
 * Styles the next button of a sell-process image step from a colour manager, setting both its text
 * colour and its background. The manager comes in through setColorManager or setVariable; either
 * path stores it, raises a dirty bit and requests a rebind. executeBindings clears the bits under
 * the lock and, if any were set, reads the manager once and restyles the button. The constructor's
 * invalidateAll makes sure the button is styled at least once after inflation.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
 * Binding for the fragment_sellprocess_images_generic layout; the colour manager gives the button its text colour and
 * background.
 */
public class FragmentSellprocessImagesGenericBindingImpl extends FragmentSellprocessImagesGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btnNext maps to slot 1, the entry the private constructor casts to Button.
        sViewsWithIds.put(R.id.btnNext, 1);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentSellprocessImagesGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 counts the root and the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSellprocessImagesGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // The root is held separately in slot 0, and its tag is cleared before setRootTag stores
        // this binding on it.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any earlier bits and leaves 0x2, which is enough to make
                // the next executeBindings restyle the button.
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
        // An unknown id returns false so the caller knows nothing was stored; a wrongly typed
        // value here fails the cast.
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
            // Bit 0x1 marks the new manager; the actual view change waits for executeBindings.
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass still leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        int colorManagerBtnTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // When there is no manager, the text colour stays at its default of 0 and
                // setButtonBackground is called with null, so the button is still styled in the
                // same pass.
                if (colorManager != null) {
                    // read colorManager.getBtnTextColor()
                    colorManagerBtnTextColor = colorManager.getBtnTextColor();
                }

                this.btnNext.setTextColor(colorManagerBtnTextColor);
                com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.btnNext, colorManager, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorManager
        flag 1 (0x2L): null
    flag mapping end*/
}
