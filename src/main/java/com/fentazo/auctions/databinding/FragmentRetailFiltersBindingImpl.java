/*
 * Concrete binding for the retail-filters layout that finds its eight views by slot and restyles
 * the apply button from the color manager. Slots 2 to 7 come from view ids in the static table.
 * Slots 0 (the root) and 1 (the button) are not in that table, and their tags are cleared after
 * mapping. Setting the color manager sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock and, when either bit is set, applies the manager's
 * button text color and background.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class FragmentRetailFiltersBindingImpl extends FragmentRetailFiltersBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filtersTitle, 2);
    sViewsWithIds.put(R.id.groupFilters, 3);
    sViewsWithIds.put(R.id.filterTitleAsc, 4);
    sViewsWithIds.put(R.id.filterTitleDesc, 5);
    sViewsWithIds.put(R.id.filterPriceDesc, 6);
    sViewsWithIds.put(R.id.filterPriceAsc, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1L: colorManager changed, 0x2L: full rebind
  private long mDirtyFlags = -1L;

  public FragmentRetailFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are eight slots: 0 is the root, 1 is the button, and 2 to 7 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentRetailFiltersBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order: e.g. priceAsc is slot 7 but the second view
    // argument, matching the id table above.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (TextView) bindings[2]
        , (RadioGroup) bindings[3]
        );
    this.btnApplyFilters.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full-rebind bit supersedes a pending 0x1, so the flags are assigned, not combined.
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
    if (7 == variableId) {
      setColorManager((ColorManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColorManager(@Nullable ColorManager ColorManager) {
    this.mColorManager = ColorManager;
    synchronized(this) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;
    // Stays 0 when the manager is null, so the button text then gets color value 0.
    int androidColorColorManagerBtnTextColor = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (colorManager != null) {
        androidColorColorManagerBtnTextColor = colorManager.getBtnTextColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.btnApplyFilters.setTextColor(androidColorColorManagerBtnTextColor);
        // The manager is passed whether or not it is null; how null is handled is up to the
        // adapter.
        com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(btnApplyFilters, colorManager, null);
    }
  }
}
