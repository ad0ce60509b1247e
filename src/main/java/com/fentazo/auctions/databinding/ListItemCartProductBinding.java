/*
 * Declares typed references for the cart product list item layout: a remove Button, a quantity
 * Spinner and the nested binding of the included retail product layout. Every static bind and
 * inflate overload ends in the library's bind or inflateInternal with the list_item_cart_product
 * layout ID. The result is cast, so the concrete subclass picked by the binding mapper is returned
 * through this abstract type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.fentazo.auctions.numisbalt.R;

public abstract class ListItemCartProductBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button buttonRemove;

  /**
   * Holds a child binding rather than a View, so the image, title, subtitle and price views are
   * reached through it.
   */
  @NonNull
  public final ListItemRetailProductBinding include;

  @NonNull
  public final Spinner spinnerQuantity;

  /**
   * _localFieldCount tells the base class how many observed slots to keep; the concrete subclass
   * passes 1 for the include.
   */
  public ListItemCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRemove, ListItemRetailProductBinding include, Spinner spinnerQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRemove = buttonRemove;
    this.include = include;
    this.spinnerQuantity = spinnerQuantity;
  }

  public static ListItemCartProductBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component means the default binding component is used.
    return bind(view, null);
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListItemCartProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from list_item_cart_product.
    return (ListItemCartProductBinding)bind(component, view, R.layout.list_item_cart_product);
  }

  @Deprecated
  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view to a parent itself.
    return (ListItemCartProductBinding)inflateInternal(inflater, R.layout.list_item_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters from the item's root element are not applied.
    return (ListItemCartProductBinding)inflateInternal(inflater, R.layout.list_item_cart_product, null, false, component);
  }
}
