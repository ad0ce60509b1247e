/*
 * Holds typed references to the views of the view_item_shipping_address layout, plus two bindable
 * variables, a color manager and a configuration manager, that its concrete subclass pushes into
 * those views. Callers get an instance through the static inflate or bind factories, which hand
 * the layout resource to the data binding runtime. The runtime builds the concrete subclass, and
 * that subclass fills every view field once through the constructor. Both variables change only
 * through the abstract setters, whose implementation records which variable changed and schedules
 * a rebind; the getters just read the stored fields.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AddressView;

public abstract class ViewItemShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final TextView lblShippingAddressHeader;

  @NonNull
  public final LinearLayout linearPickupOnly;

  @NonNull
  public final LinearLayout linearShippingAddress;

  @NonNull
  public final TextView pickupAddressText;

  @NonNull
  public final LinearLayout regLinearPickupMyPurchase;

  @NonNull
  public final Switch regSwitchPickMyPurchase;

  /**
   * Written only by the subclass setter so the change is flagged for the next binding pass; may be
   * null until then.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * The base class receives the root view and local field count first; each view is then stored
   * exactly as handed in, from the slot array the subclass builds by scanning the root view.
   */
  public ViewItemShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressView addressView, TextView lblShippingAddressHeader, LinearLayout linearPickupOnly,
      LinearLayout linearShippingAddress, TextView pickupAddressText,
      LinearLayout regLinearPickupMyPurchase, Switch regSwitchPickMyPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.lblShippingAddressHeader = lblShippingAddressHeader;
    this.linearPickupOnly = linearPickupOnly;
    this.linearShippingAddress = linearShippingAddress;
    this.pickupAddressText = pickupAddressText;
    this.regLinearPickupMyPurchase = regLinearPickupMyPurchase;
    this.regSwitchPickMyPurchase = regSwitchPickMyPurchase;
  }

  /**
   * The implementation also marks this variable dirty and requests a rebind, which a direct field
   * write would skip, leaving the switch tint stale.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Like the color setter, the implementation flags its own dirty bit, here driving only the
   * header label.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding library is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes a null component to the four-argument overload; the inflated tree is attached to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Means no parent and no attachment, since the two-argument overload passes null and false on.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemShippingAddressBinding>inflateInternal(inflater, R.layout.view_item_shipping_address, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory path ends in inflateInternal with this same layout resource.
    return ViewDataBinding.<ViewItemShippingAddressBinding>inflateInternal(inflater, R.layout.view_item_shipping_address, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout: the base bind looks up the binding by layout id,
   * and the result is cast to this type.
   */
  public static ViewItemShippingAddressBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemShippingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemShippingAddressBinding)bind(component, view, R.layout.view_item_shipping_address);
  }
}
