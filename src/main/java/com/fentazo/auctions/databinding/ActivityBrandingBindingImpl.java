/*
 * Keeps the branding screen's reload button, progress bar and text view in step with one observed
 * view model by way of a bit mask of dirty flags. A new model or a change to one of its properties
 * sets a bit, a rebind is requested, and executeBindings takes and clears the bits under the
 * object lock, then writes only the views whose mask overlaps them. Bit 0x10 means "rebind
 * everything" and is set by invalidateAll.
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
 * Binding for the activity_branding layout: the progress bar shows while the view model is
 * loading, the text view shows its status message and the reload button shows after an error.
 * The view model is observed, so BrandingActivity's notifyPropertyChanged calls update the views.
 */
public class ActivityBrandingBindingImpl extends ActivityBrandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array; slot 0 is the root view group,
        // and slots 1 to 3 are the views handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReload, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityBrandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBrandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, so the first executeBindings writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps each mask (0x13, 0x15, 0x19) used in executeBindings, so every
                // view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else if (5 == variableId) {
            setBrandingViewModel((com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        // Stored without setting a dirty bit or requesting a rebind, so no view changes when it is
        // set.
        this.mConfigurationManager = ConfigurationManager;
    }
    @Override
    public void setBrandingViewModel(@Nullable com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel BrandingViewModel) {
        // Registers the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, BrandingViewModel);
        this.mBrandingViewModel = BrandingViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or a null one, rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandingViewModel((com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandingViewModel(com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel BrandingViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasError
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loading
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // statusMessage
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel brandingViewModel = mBrandingViewModel;
        // With a null model, these defaults fall through to GONE for both visibilities and null
        // text.
        int brandingViewModelHasErrorViewVISIBLEViewGONE = 0;
        int brandingViewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String brandingViewModelStatusMessage = null;

        // Each mask is the property's own bit, the whole-model bit 0x1 and the full-rebind bit
        // 0x10.
        if ((dirtyFlags & 0x13L) != 0) {
                // read brandingViewModel.hasError ? View.VISIBLE : View.GONE
                brandingViewModelHasErrorViewVISIBLEViewGONE = brandingViewModel != null && brandingViewModel.hasError ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // read brandingViewModel.loading ? View.VISIBLE : View.GONE
                brandingViewModelLoadingViewVISIBLEViewGONE = brandingViewModel != null && brandingViewModel.loading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The status message keeps its null default when there is no model, which clears
                // the text view.
                if (brandingViewModel != null) {
                    // read brandingViewModel.statusMessage
                    brandingViewModelStatusMessage = brandingViewModel.statusMessage;
                }
        }
        // All values are read before any view is written, and each write uses the same mask as its
        // read.
        if ((dirtyFlags & 0x13L) != 0) {
            this.btnReload.setVisibility(brandingViewModelHasErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(brandingViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, brandingViewModelStatusMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brandingViewModel
        flag 1 (0x2L): brandingViewModel.hasError
        flag 2 (0x4L): brandingViewModel.loading
        flag 3 (0x8L): brandingViewModel.statusMessage
        flag 4 (0x10L): null
    flag mapping end*/
}
