/*
 * Colours the preferred-payment-method spinner and its underline from a ColorManager.
 * setColorManager stores the manager, sets dirty bit 0x1, notifies property 7 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it passes the manager to BrandingBindingAdapters.setInputBackgroundTint
 * for the spinner and paints the underline with a ColorDrawable of getThemeColor. The header and
 * description labels are only found by id and receive no bound values.
 */
package com.fentazo.auctions.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewPreferredPaymentMethodBindingImpl extends ViewPreferredPaymentMethodBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The header and description are looked up by id into slots 3 and 4. The constructor casts slots
   * 0 to 2 to the root layout, spinner and underline.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.registrationPrefPaymentMethodHeader, 3);
    sViewsWithIds.put(R.id.registrationPrefPaymentMethodDesc, 4);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2 so the first
   * executeBindings styles both views.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout layoutRoot;

  public ViewPreferredPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewPreferredPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Spinner) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the tags on the root and on the two views that receive bound values.
    this.layoutRoot.setTag(null);
    this.registrationPrefPaymentMethod.setTag(null);
    this.registrationPrefPaymentMethodUnderline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings, since both the initial -1
        // and 0x2 are non-zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 7, leaving the manager untouched.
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
    // The flags are copied and zeroed under the lock, so a setColorManager that arrives during the
    // view updates sets a fresh bit and triggers another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorManager colorManager = mColorManager;
    int colorManagerColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if (colorManager != null) {
          colorManagerColor = colorManager.getThemeColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.bumptech.glide.BrandingBindingAdapters.setInputBackgroundTint(this.registrationPrefPaymentMethod, colorManager);
      // Example: a null manager leaves colorManagerColor at 0, so the underline gets a fully
      // transparent ColorDrawable. The spinner adapter above is still called, with null.
      ViewBindingAdapter.setBackground(this.registrationPrefPaymentMethodUnderline, new ColorDrawable(colorManagerColor));
    }
  }
}
