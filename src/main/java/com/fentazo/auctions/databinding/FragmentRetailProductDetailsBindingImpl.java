/*
 * Concrete binding for the product-details layout that finds its eleven views by slot and has no
 * data to bind. Slots 1 to 10 come from view ids in the static table, and slot 0 is the root
 * ConstraintLayout, whose tag is cleared after mapping. Only one dirty bit exists, meaning a full
 * rebind, and executeBindings merely clears it, so a binding pass changes no view.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;
import com.rd.PageIndicatorView;

public class FragmentRetailProductDetailsBindingImpl extends FragmentRetailProductDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPagerImages, 1);
    sViewsWithIds.put(R.id.pageIndicator, 2);
    sViewsWithIds.put(R.id.containerBelowImages, 3);
    sViewsWithIds.put(R.id.retailDetailsTitle, 4);
    sViewsWithIds.put(R.id.retailDetailsPrice, 5);
    sViewsWithIds.put(R.id.spinnerDetailsQuantity, 6);
    sViewsWithIds.put(R.id.buttonDetailsAddToCart, 7);
    sViewsWithIds.put(R.id.retailDetailsDescriptionHeader, 8);
    sViewsWithIds.put(R.id.retailDetailsDescription, 9);
    sViewsWithIds.put(R.id.loader, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1L: full rebind
  private long mDirtyFlags = -1L;

  public FragmentRetailProductDetailsBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are eleven slots: 0 for the root and 1 to 10 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentRetailProductDetailsBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: e.g. the button is slot 7
    // but the first view argument.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (ProgressBar) bindings[10]
        , (PageIndicatorView) bindings[2]
        , (WebView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (Spinner) bindings[6]
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with the single full-rebind bit, so hasPendingBindings reports
        // true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Uses the same lock as invalidateAll and hasPendingBindings, so reads and writes of the flags
    // do not interleave.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
