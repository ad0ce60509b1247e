/*
 * Implements the change-password binding. The constructor maps the inflated view tree into a
 * six-slot array, fills the parent's view fields from it and marks all state dirty. Each change
 * sets a bit in mDirtyFlags and then calls requestRebind: bit 0 for a new ColorManager and bit 1
 * for a full invalidation. executeBindings later reads and clears those bits under the same lock
 * and applies the button's text colour and background. setVariable accepts only variable id 7.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unchecked")
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Views known only by id get slots 3 to 5. Slots 0 to 2 are the ScrollView root, the
    // LinearLayout and the button, as the constructor reads them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.change_password_old, 3);
    sViewsWithIds.put(R.id.change_password_new, 4);
    sViewsWithIds.put(R.id.change_password_confirm_new, 5);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  // state
  private long mDirtyFlags = -1L;
  public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length, covering slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable objects are tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.changePasswordBtn.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs the flags. 0x2 alone is enough, because executeBindings
        // tests the mask 0x3, which covers both bits.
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
    // 7 is the id used for colorManager, the same one passed to notifyPropertyChanged.
    if (7 == variableId) {
      setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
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
      // Copying and zeroing the flags inside the lock means a change that arrives during this pass
      // sets fresh bits and is picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
    int colorManagerBtnTextColor = 0;
    // Either a new ColorManager (0x1) or a full invalidation (0x2) passes the 0x3 mask. With a
    // null ColorManager the colour stays 0.
    if ((dirtyFlags & 0x3L) != 0 && colorManager != null) {
      colorManagerBtnTextColor = colorManager.getBtnTextColor();
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.changePasswordBtn.setTextColor(colorManagerBtnTextColor);
      com.bumptech.glide.BrandingBindingAdapters.setButtonBackground(this.changePasswordBtn, colorManager, null);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): colorManager
//   flag 1 (0x2L): null
// flag mapping end
