/*
 * Concrete binding for the shipping-address layout that maps the inflated tree into a slot array,
 * stores the views in the parent fields and keeps a bit mask of changed inputs. The configuration
 * setter sets bit 0x1, the color setter 0x2 and invalidateAll 0x4, each followed by a rebind
 * request. executeBindings takes and clears the mask under the object lock, then calls only the
 * adapters whose inputs are dirty.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

public class ViewItemShippingAddressBindingImpl extends ViewItemShippingAddressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id land in slots 3 to 6; slots 0 to 2 are the tagged views whose tags are
   * cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.regLinearPickupMyPurchase, 3);
    sViewsWithIds.put(R.id.addressView, 4);
    sViewsWithIds.put(R.id.linearPickupOnly, 5);
    sViewsWithIds.put(R.id.pickupAddressText, 6);
  }

  private long mDirtyFlags = -1L;

  public ViewItemShippingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 plus six child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewItemShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: header label is slot 1, switch slot 2, and the root
    // LinearLayout in slot 0 becomes linearShippingAddress.
    super(bindingComponent, root, 0, (com.fentazo.auctions.ui.widget.AddressView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Switch) bindings[2]
        );
    this.lblShippingAddressHeader.setTag(null);
    this.linearShippingAddress.setTag(null);
    this.regSwitchPickMyPurchase.setTag(null);
    setRootTag(root);
    // A full refresh, so the first pass sets both the header label and the switch tint.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any earlier bits, but 0x4 is tested by both masks in executeBindings, so
        // both adapters still run.
        mDirtyFlags = 0x4L;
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
    // Any id other than 8 or 7 returns false without storing anything.
    if (8 == variableId) {
      setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
    }
    else if (7 == variableId) {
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
      // Bit 0x2 lies only in the 0x6 mask, so just the switch tint is refreshed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setConfigurationManager(@Nullable ConfigurationManager ConfigurationManager) {
    this.mConfigurationManager = ConfigurationManager;
    synchronized(this) {
      // Bit 0x1 lies only in the 0x5 mask, so just the header label is refreshed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping under the lock means a setter running during this pass sets fresh bits and gets a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConfigurationManager configurationManager = mConfigurationManager;
    ColorManager colorManager = mColorManager;
    // A bitwise AND whatever the name: flags 0x1 give 0 and the switch is left alone, while 0x4
    // gives 0x4 and it is retinted.
    long dirtyFlagsOr0x6L = dirtyFlags & 0x6L;

    // True for the configuration bit or the full-refresh bit; the manager is passed on even when
    // null.
    if ((dirtyFlags & 0x5L) != 0) {
      com.bumptech.glide.BrandingBindingAdapters.setHomeAddressLabel(this.lblShippingAddressHeader, configurationManager);
    }
    if (dirtyFlagsOr0x6L != 0) {
      com.bumptech.glide.BrandingBindingAdapters.setSwitchTint(this.regSwitchPickMyPurchase, colorManager);
    }
  }
}
