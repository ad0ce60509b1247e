/*
 * Typed handle for the fragment_registration_third_step layout: it exposes nine views as final
 * fields, among them two checkboxes, a payment Spinner, a shipping Switch and an AddressView, and
 * holds one bindable ColorManager. Instances come from the static inflate overloads, which inflate
 * the layout, or from bind, which wraps an existing view. Each path reaches ViewDataBinding with
 * this layout id and the default binding component when none is passed. Applying colors to the
 * views is left to the subclass through the abstract setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.AddressView;

public abstract class FragmentRegistrationThirdStepBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox age;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView lblAddressLabel;

  @NonNull
  public final AddressView regAddressView;

  @NonNull
  public final Button regBtnNext;

  @NonNull
  public final Spinner registrationPrefPaymentMethod;

  @NonNull
  public final Switch registrationUseShippingAddress;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final TextView termsMessage;

  /**
   * Stays null until setColorManager runs, and the subclass reads it when bindings execute.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Each view argument is assigned to the field of the same name, so callers must pass the views
   * in this exact order.
   */
  public FragmentRegistrationThirdStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox age, LinearLayout layoutTerms, TextView lblAddressLabel,
      AddressView regAddressView, Button regBtnNext, Spinner registrationPrefPaymentMethod,
      Switch registrationUseShippingAddress, CheckBox terms, TextView termsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.layoutTerms = layoutTerms;
    this.lblAddressLabel = lblAddressLabel;
    this.regAddressView = regAddressView;
    this.regBtnNext = regBtnNext;
    this.registrationPrefPaymentMethod = registrationPrefPaymentMethod;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
    this.terms = terms;
    this.termsMessage = termsMessage;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, so the view
    // has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together; root is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentRegistrationThirdStepBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_third_step, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentRegistrationThirdStepBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_third_step, null, false, component);
  }

  public static FragmentRegistrationThirdStepBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationThirdStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (FragmentRegistrationThirdStepBinding)bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_third_step);
  }
}
