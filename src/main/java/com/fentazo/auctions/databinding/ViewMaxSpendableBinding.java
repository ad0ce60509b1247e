/*
 * Declares the binding type for the view_max_spendable layout. It exposes the layout's two
 * buttons, input field, label and two linear layouts as final fields, next to a bindable
 * ColorManager. A concrete subclass is the only writer of that manager, through the abstract
 * setColorManager, so getColorManager returns null until such a call has stored one. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_max_spendable, and returns the binding the data binding runtime supplies for that
 * layout.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewMaxSpendableBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout containerMaxSpendable;

  @NonNull
  public final EditText inputMaxSpendable;

  @NonNull
  public final TextView lblMaxSpendable;

  @NonNull
  public final LinearLayout viewMaxSpendable;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Only stores the views it is handed. The subclass passes them cast from its mapped bindings
   * array, so each argument must already be the declared widget type or that cast fails.
   */
  public ViewMaxSpendableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnSave, LinearLayout containerMaxSpendable,
      EditText inputMaxSpendable, TextView lblMaxSpendable, LinearLayout viewMaxSpendable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.containerMaxSpendable = containerMaxSpendable;
    this.inputMaxSpendable = inputMaxSpendable;
    this.lblMaxSpendable = lblMaxSpendable;
    this.viewMaxSpendable = viewMaxSpendable;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Inflates without a parent: the chained overload passes a null root and attachToRoot false, so
   * nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMaxSpendableBinding>inflateInternal(inflater, R.layout.view_max_spendable, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated views are also added to root.
   */
  @NonNull
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMaxSpendableBinding>inflateInternal(inflater, R.layout.view_max_spendable, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument form assumes the view came
   * from view_max_spendable.
   */
  public static ViewMaxSpendableBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewMaxSpendableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMaxSpendableBinding)bind(component, view, R.layout.view_max_spendable);
  }
}
