/*
 * Declares the binding type for the edit-shipping-address layout. It exposes the save button and
 * two bindable values, colorManager and configurationManager. The subclass implements their
 * setters, which mark the binding dirty. Every static inflate and bind overload funnels into the
 * ViewDataBinding helpers with R.layout.fragment_edit_shipping_address, and the ones without a
 * component pass null for it.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unchecked")
public abstract class FragmentEditShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button editShippingAddressSave;

  /**
   * Read by the subclass during a rebind to color the save button, and also passed down to the
   * included address layout.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Only forwarded to the included address layout; no view in this binding reads it directly.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  public FragmentEditShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button editShippingAddressSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editShippingAddressSave = editShippingAddressSave;
  }

  /**
   * Abstract because the setter must also set a dirty bit and request a rebind, which the subclass
   * does.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the binding mapper so it is initialized; no default component is passed
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Forwards to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates with no parent and attachToRoot false, through the two-argument overload.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentEditShippingAddressBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true.
    return (FragmentEditShippingAddressBinding)ViewDataBinding.<FragmentEditShippingAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_shipping_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditShippingAddressBinding)ViewDataBinding.<FragmentEditShippingAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_shipping_address, null, false, component);
  }

  @Deprecated
  public static FragmentEditShippingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the layout id selects the binding class that matches this layout.
    return (FragmentEditShippingAddressBinding)bind(component, view, R.layout.fragment_edit_shipping_address);
  }
}
