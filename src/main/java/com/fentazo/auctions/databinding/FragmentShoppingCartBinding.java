/*
 * Holds typed references to sixteen views of the fragment_shopping_cart layout: the disclaimer
 * block, the cart header and list, the subtotal, shipping and total rows, the proceed button and a
 * loader. It declares no bindable variables. Any text, list content or visibility these views show
 * must be set through the fields by the code that owns the binding. Each bind and inflate overload
 * passes this layout id to ViewDataBinding and casts the result back, and the subclass chosen for
 * the layout supplies the views.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

/**
 * Both concrete subclasses fill every field, so callers can use any of them without a null check.
 */
public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final ConstraintLayout containerBelowList;

  @NonNull
  public final ConstraintLayout containerDisclaimer;

  @NonNull
  public final TextView disclaimerDescription;

  @NonNull
  public final TextView disclaimerHeader;

  @NonNull
  public final TextView disclaimerLink;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ProgressBar; showing or hiding it is left to callers, since no binding expression touches
   * it.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * A RecyclerView displays nothing until the caller sets both an adapter and a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView retailCartList;

  @NonNull
  public final TextView retailShoppingCartHeader;

  @NonNull
  public final TextView shippingHeader;

  /**
   * The value fields are plain TextViews with no bound expression, so an amount only appears once
   * a caller sets its text.
   */
  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView subtotalHeader;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView totalHeader;

  @NonNull
  public final TextView totalValue;

  /**
   * Several parameters share the TextView type, so a subclass that passes views in the wrong order
   * still compiles but wires the wrong view to a field. The order here must match the casts in
   * each subclass.
   */
  public FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonProceed, ConstraintLayout containerBelowList,
      ConstraintLayout containerDisclaimer, TextView disclaimerDescription,
      TextView disclaimerHeader, TextView disclaimerLink, View divider, ProgressBar loader,
      RecyclerView retailCartList, TextView retailShoppingCartHeader, TextView shippingHeader,
      TextView shippingValue, TextView subtotalHeader, TextView subtotalValue, TextView totalHeader,
      TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.containerBelowList = containerBelowList;
    this.containerDisclaimer = containerDisclaimer;
    this.disclaimerDescription = disclaimerDescription;
    this.disclaimerHeader = disclaimerHeader;
    this.disclaimerLink = disclaimerLink;
    this.divider = divider;
    this.loader = loader;
    this.retailCartList = retailCartList;
    this.retailShoppingCartHeader = retailShoppingCartHeader;
    this.shippingHeader = shippingHeader;
    this.shippingValue = shippingValue;
    this.subtotalHeader = subtotalHeader;
    this.subtotalValue = subtotalValue;
    this.totalHeader = totalHeader;
    this.totalValue = totalValue;
  }

  /**
   * The view must be the root of an inflated fragment_shopping_cart layout, or the cast in the
   * next overload fails.
   */
  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the deprecated four-argument overload handles the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShoppingCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (FragmentShoppingCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }
}
