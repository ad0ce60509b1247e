/*
 * Concrete binding for the shopping cart layout whose root is a ConstraintLayout; it has no
 * variables and no expressions. The constructor lets mapBindings fill a 17-slot array, with slot 0
 * as the root and slots 1 to 16 as the views in the static table, then passes them to the base
 * constructor in its parameter order. The dirty flags exist only for the pending-bindings check:
 * invalidateAll sets them, and executeBindings clears them and does nothing else.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public class FragmentShoppingCartBindingImpl extends FragmentShoppingCartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is an array slot that the constructor reads back with a matching cast. For
    // example, buttonProceed goes to slot 15 and comes back as bindings[15].
    sViewsWithIds.put(R.id.containerDisclaimer, 1);
    sViewsWithIds.put(R.id.disclaimerHeader, 2);
    sViewsWithIds.put(R.id.disclaimerDescription, 3);
    sViewsWithIds.put(R.id.disclaimerLink, 4);
    sViewsWithIds.put(R.id.retailShoppingCartHeader, 5);
    sViewsWithIds.put(R.id.retailCartList, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.containerBelowList, 8);
    sViewsWithIds.put(R.id.subtotalHeader, 9);
    sViewsWithIds.put(R.id.subtotalValue, 10);
    sViewsWithIds.put(R.id.shippingHeader, 11);
    sViewsWithIds.put(R.id.shippingValue, 12);
    sViewsWithIds.put(R.id.totalHeader, 13);
    sViewsWithIds.put(R.id.totalValue, 14);
    sViewsWithIds.put(R.id.buttonProceed, 15);
    sViewsWithIds.put(R.id.loader, 16);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and parameter order differ. For example, containerDisclaimer sits in slot 1 but
    // is the third view argument, after buttonProceed (slot 15) and containerBelowList (slot 8).
    super(bindingComponent, root, 0, (Button) bindings[15], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[7], (ProgressBar) bindings[16], (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[14]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, since no child view here takes part in a binding expression.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value would do, since the flags are only ever tested against 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and ignores the value, so a caller cannot tell whether the
    // variable exists.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever schedules a rebind.
    return false;
  }
}
