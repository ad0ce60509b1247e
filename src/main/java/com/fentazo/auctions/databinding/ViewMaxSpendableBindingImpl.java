/*
 * Applies a ColorManager's theme colour to the max-spendable label. setColorManager marks dirty
 * bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings takes and clears
 * the flags under the lock and, when either bit is set, writes getThemeColor as the label's text
 * colour. The buttons, input and container are only looked up by id and get no bound values.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewMaxSpendableBindingImpl extends ViewMaxSpendableBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 2 to 5 of the bindings array. The constructor casts slots 0 and 1 to
   * the root layout and the label, which have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.containerMaxSpendable, 2);
    sViewsWithIds.put(R.id.inputMaxSpendable, 3);
    sViewsWithIds.put(R.id.btnEdit, 4);
    sViewsWithIds.put(R.id.btnSave, 5);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, so the
   * first executeBindings runs a full pass.
   */
  private long mDirtyFlags = -1L;

  public ViewMaxSpendableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewMaxSpendableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the tags on the two views that receive or wrap bound values, once they have been
    // mapped.
    this.lblMaxSpendable.setTag(null);
    this.viewMaxSpendable.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x3 mask in executeBindings
        // still treats 0x2 as a full refresh.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, because both the initial -1 and 0x2
    // are non-zero.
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
    // 7 is the variable id of colorManager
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
    int colorManagerColor = 0;

    // Example: a null manager with flags 0x2 leaves colorManagerColor at 0. The label's text
    // colour becomes 0, which Android reads as fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {
        if (colorManager != null) {
          colorManagerColor = colorManager.getThemeColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.lblMaxSpendable.setTextColor(colorManagerColor);
    }
  }
}
