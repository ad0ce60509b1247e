/*
 * Binds the view_address_fields layout. It exposes six address inputs (five EditTexts and a
 * Spinner) plus a country TextView, along with a bindable ColorManager. Every factory resolves to
 * ViewDataBinding with this layout's id, either by inflating the layout or by wrapping a view
 * built from it. Setting the ColorManager is left to a subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("all")
public abstract class ViewAddressFieldsBinding extends ViewDataBinding {
/**
 * Sits alongside txtState, which is an EditText.
 */
@NonNull
  public final Spinner spinnerState;
  @NonNull
  public final EditText txtAddressLine1;
  @NonNull
  public final EditText txtAddressLine2;
  @NonNull
  public final EditText txtCity;
  /**
   * Unlike the other address fields this is a TextView, not an EditText.
   */
  @NonNull
  public final TextView txtCountry;
  @NonNull
  public final EditText txtPostalCode;
  @NonNull
  public final EditText txtState;
  /**
   * Null until a subclass's setColorManager assigns it.
   */
  @Bindable
  protected ColorManager mColorManager;
  /**
   * Only stores the views it is given; the views are located before this constructor runs.
   */
  public ViewAddressFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerState, EditText txtAddressLine1, EditText txtAddressLine2, EditText txtCity,
      TextView txtCountry, EditText txtPostalCode, EditText txtState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerState = spinnerState;
    this.txtAddressLine1 = txtAddressLine1;
    this.txtAddressLine2 = txtAddressLine2;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtPostalCode = txtPostalCode;
    this.txtState = txtState;
  }

  /**
   * Implementations store the manager and schedule a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the data binding setup is initialised.
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflate semantics as LayoutInflater.inflate for root and attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_address_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToRoot to false.
    return ViewDataBinding.<ViewAddressFieldsBinding>inflateInternal(inflater, R.layout.view_address_fields, null, false, component);
  }

  public static ViewAddressFieldsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Wraps an already inflated view without inflating again.
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewAddressFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_address_fields.
    return (ViewAddressFieldsBinding)bind(component, view, R.layout.view_address_fields);
  }
}
