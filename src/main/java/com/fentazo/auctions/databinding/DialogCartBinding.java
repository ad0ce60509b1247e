/*
 * Declares the view holder for the dialog_cart layout, exposing its list and progress bar as final
 * fields with no bindable variables. Each static inflate or bind overload hands this layout id to
 * ViewDataBinding.inflateInternal or bind, and the mapper returns the concrete subclass that fills
 * the two fields. Callers then drive the list and loader directly through these fields.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public abstract class DialogCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dialogCartList;

  @NonNull
  public final ProgressBar loader;

  /**
   * The local field count is the number of watched observables; the concrete subclass passes 0.
   */
  public DialogCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dialogCartList, ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCartList = dialogCartList;
    this.loader = loader;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Equivalent to inflating with no parent and no custom binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, null, false, component);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Null here means no custom DataBindingComponent supplies binding adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overloads that take a parent end here; the library inflates dialog_cart and returns the
    // binding its mapper builds.
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, root, attachToRoot, component);
  }

  public static DialogCartBinding bind(@NonNull View view) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static DialogCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_cart, since the binding class is chosen
    // by layout id.
    return (DialogCartBinding)bind(component, view, R.layout.dialog_cart);
  }
}
