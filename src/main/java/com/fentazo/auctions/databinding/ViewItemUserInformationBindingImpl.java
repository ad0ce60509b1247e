/*
 * Concrete binding for the user-information layout that keeps a two-bit dirty mask: 0x1 for a new
 * color manager and 0x2 for a full refresh. Construction maps nine view slots, clears the binding
 * tags and invalidates everything; setColorManager then ORs in its bit, announces the change and
 * requests a rebind. executeBindings swaps the mask out under the lock, and when either bit is set
 * it passes the current color manager to the background-tint adapter for each of the four text
 * fields.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewItemUserInformationBindingImpl extends ViewItemUserInformationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id go into slots 5 to 8; slots 0 to 4 hold the root and the four text fields,
   * whose tags are cleared below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.spinnerTitle, 5);
    sViewsWithIds.put(R.id.rlCountryCodePickerLayout, 6);
    sViewsWithIds.put(R.id.countryPickerPhone, 7);
    sViewsWithIds.put(R.id.divider_country_code_picker, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ViewItemUserInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root layout plus eight children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewItemUserInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is first name, 2 last name, 3 phone and 4 company; arguments follow the parent
    // constructor's order, not slot order.
    super(bindingComponent, root, 0, (com.hbb20.CountryCodePicker) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        );
    // The root LinearLayout has no public field, so it is kept privately to clear its tag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtCompanyName.setTag(null);
    this.txtFirstName.setTag(null);
    this.txtLastName.setTag(null);
    this.txtPhoneNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask, so a full refresh retints all four fields.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 7 is recognised; any other id returns false and stores nothing.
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
      // After invalidateAll and one setter call the mask is 0x3, which still costs a single pass.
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
      // Snapshot and reset under the lock so a setter racing this pass keeps its bit for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;

    // Runs for 0x1, 0x2 or both; a null manager reaches the adapters as is.
    if ((dirtyFlags & 0x3L) != 0) {
      com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtCompanyName, colorManager);
      com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtFirstName, colorManager);
      com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtLastName, colorManager);
      com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.txtPhoneNumber, colorManager);
    }
  }
}
