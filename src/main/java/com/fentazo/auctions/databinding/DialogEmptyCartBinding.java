/*
 * Declares the view holder for the dialog_empty_cart layout, exposing two text views, a divider
 * and an image as final fields with no bindable variables. Every inflate and bind overload passes
 * this layout id to ViewDataBinding.inflateInternal or bind, so the concrete subclass for it is
 * what callers receive.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public abstract class DialogEmptyCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartEmptyDisclaimer;

  @NonNull
  public final TextView cartEmptyHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCart;

  /**
   * The parameter order here, disclaimer first and image last, is what the subclass follows when
   * it passes the bindings array slots in reverse.
   */
  public DialogEmptyCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartEmptyDisclaimer, TextView cartEmptyHeader, View divider, ImageView imageCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartEmptyDisclaimer = cartEmptyDisclaimer;
    this.cartEmptyHeader = cartEmptyHeader;
    this.divider = divider;
    this.imageCart = imageCart;
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Same as inflating with no parent and no custom binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller has to place the returned root view.
    return ViewDataBinding.<DialogEmptyCartBinding>inflateInternal(inflater, R.layout.dialog_empty_cart, null, false, component);
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component means no custom DataBindingComponent supplies adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overloads that take a parent end here; the library inflates dialog_empty_cart and returns
    // the binding the mapper creates.
    return ViewDataBinding.<DialogEmptyCartBinding>inflateInternal(inflater, R.layout.dialog_empty_cart, root, attachToRoot, component);
  }

  public static DialogEmptyCartBinding bind(@NonNull View view) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static DialogEmptyCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of dialog_empty_cart, because the binding class
    // is chosen from the layout id.
    return (DialogEmptyCartBinding)bind(component, view, R.layout.dialog_empty_cart);
  }
}
