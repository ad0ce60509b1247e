/*
 * Exposes the three text views of the shipping preference row and a bindable ColorManager, with
 * static inflate and bind helpers. The helpers without a component argument pass null to the
 * deprecated forms. Those forms inflate or bind against R.layout.row_item_shipping_preference
 * through ViewDataBinding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class RowItemShippingPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblShippingOption;

  @NonNull
  public final TextView lblTitle;

  /**
   * Set through the subclass's setColorManager, which also schedules a rebind; read through
   * getColorManager.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Stores the views handed over by the subclass; they stay fixed for the life of the binding.
   */
  public RowItemShippingPreferenceBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView lblEventDate,
                                             TextView lblShippingOption, TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEventDate = lblEventDate;
    this.lblShippingOption = lblShippingOption;
    this.lblTitle = lblTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  public static RowItemShippingPreferenceBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RowItemShippingPreferenceBinding>inflateInternal(inflater, R.layout.row_item_shipping_preference, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<RowItemShippingPreferenceBinding>inflateInternal(inflater, R.layout.row_item_shipping_preference, null, false, component);
  }

  @Deprecated
  public static RowItemShippingPreferenceBinding bind(@NonNull View view, @Nullable Object component)
      {
    // The cast holds only when the view was inflated from row_item_shipping_preference.
    return (RowItemShippingPreferenceBinding)bind(component, view, R.layout.row_item_shipping_preference);
  }
}
