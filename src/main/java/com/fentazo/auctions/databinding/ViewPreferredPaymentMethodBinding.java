/*
 * Declares the binding type for the preferred-payment-method layout. It exposes a spinner, its
 * header and description labels and an underline view as final fields, next to a bindable
 * ColorManager. The concrete subclass is the only writer of the manager, via the abstract
 * setColorManager, and tints the spinner and underline from it. Each static inflate or bind
 * overload resolves to ViewDataBinding with R.layout.view_preferred_payment_method. The
 * one-argument forms pass a null component, and the two-argument inflate form passes no parent.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewPreferredPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Spinner registrationPrefPaymentMethod;

  @NonNull
  public final TextView registrationPrefPaymentMethodDesc;

  @NonNull
  public final TextView registrationPrefPaymentMethodHeader;

  /**
   * Held as a plain View, because the subclass only sets its background.
   */
  @NonNull
  public final View registrationPrefPaymentMethodUnderline;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Assigns the four views. The subclass supplies them from its bindings array in the order
   * spinner, description, header, underline, which matches this parameter list.
   */
  public ViewPreferredPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner registrationPrefPaymentMethod,
      TextView registrationPrefPaymentMethodDesc, TextView registrationPrefPaymentMethodHeader,
      View registrationPrefPaymentMethodUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationPrefPaymentMethod = registrationPrefPaymentMethod;
    this.registrationPrefPaymentMethodDesc = registrationPrefPaymentMethodDesc;
    this.registrationPrefPaymentMethodHeader = registrationPrefPaymentMethodHeader;
    this.registrationPrefPaymentMethodUnderline = registrationPrefPaymentMethodUnderline;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Chains to the component form with a null root and attachToRoot false, so the result is
   * detached.
   */
  @NonNull
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPreferredPaymentMethodBinding>inflateInternal(inflater, R.layout.view_preferred_payment_method, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated views are also added to root.
   */
  @NonNull
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPreferredPaymentMethodBinding>inflateInternal(inflater, R.layout.view_preferred_payment_method, root, attachToRoot, component);
  }

  /**
   * The cast in the two-argument form assumes the view was inflated from
   * view_preferred_payment_method.
   */
  public static ViewPreferredPaymentMethodBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewPreferredPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPreferredPaymentMethodBinding)bind(component, view, R.layout.view_preferred_payment_method);
  }
}
