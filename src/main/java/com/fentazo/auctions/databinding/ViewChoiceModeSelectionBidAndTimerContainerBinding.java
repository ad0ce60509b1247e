/*
 * Declares typed handles for the bid-and-timer layout's three views and the static entry points
 * that create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id. bind casts the binding the library returns for an existing view.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The views are set
 * once in the constructor and never reassigned.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
 * Binding base for the view_choice_mode_selection_bid_and_timer_container layout: the winning bid
 * and the time left to choose lots, as text and as a progress bar.
 */
public abstract class ViewChoiceModeSelectionBidAndTimerContainerBinding extends ViewDataBinding {
  /**
   * Final, and assigned only by the constructor from the views the subclass mapped.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBid;

  @NonNull
  public final TextView textTimer;

  protected ViewChoiceModeSelectionBidAndTimerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ProgressBar progressBar
      , TextView textBid
      , TextView textTimer) {
    // The superclass receives the component, the root and the count of observed local fields
    // before the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textBid = textBid;
    this.textTimer = textTimer;
  }

  @NonNull
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object and may be null.
    return ViewDataBinding.<ViewChoiceModeSelectionBidAndTimerContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_bid_and_timer_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ViewChoiceModeSelectionBidAndTimerContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_bid_and_timer_container, null, false, component);
  }

  public static ViewChoiceModeSelectionBidAndTimerContainerBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast to this type.
    return (ViewChoiceModeSelectionBidAndTimerContainerBinding)bind(component, view, R.layout.view_choice_mode_selection_bid_and_timer_container);
  }
}
