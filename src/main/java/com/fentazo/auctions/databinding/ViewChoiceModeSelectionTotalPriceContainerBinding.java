/*
 * Declares typed handles for the total-price layout's three text views and the static entry points
 * that inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id. bind casts what the library returns for an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The three views are fixed at
 * construction.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
 * Binding base for the view_choice_mode_selection_total_price_container layout: the number of
 * chosen lots, their total price and its disclaimer.
 */
public abstract class ViewChoiceModeSelectionTotalPriceContainerBinding extends ViewDataBinding {
  /**
   * Final, and assigned only by the constructor from the subclass's mapped views.
   */
  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textSelectedLotsCount;

  @NonNull
  public final TextView textTotalSum;

  protected ViewChoiceModeSelectionTotalPriceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView textDisclaimer
      , TextView textSelectedLotsCount
      , TextView textTotalSum) {
    // The superclass takes the component, root and observed local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.textDisclaimer = textDisclaimer;
    this.textSelectedLotsCount = textSelectedLotsCount;
    this.textTotalSum = textTotalSum;
  }

  @NonNull
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as an Object and may be null.
    return ViewDataBinding.<ViewChoiceModeSelectionTotalPriceContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_total_price_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false, so the inflated tree is returned detached.
    return ViewDataBinding.<ViewChoiceModeSelectionTotalPriceContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_total_price_container, null, false, component);
  }

  public static ViewChoiceModeSelectionTotalPriceContainerBinding bind(@NonNull View view) {
    // Uses the default component on the caller's behalf.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast to this type.
    return (ViewChoiceModeSelectionTotalPriceContainerBinding)bind(component, view, R.layout.view_choice_mode_selection_total_price_container);
  }
}
