/*
 * Declares the views and two bindable inputs, a ConfigurationManager and a ColorManager, for the
 * registration form layout fragment_global_registration, plus static inflate and bind entry points
 * into the data binding library. The library creates a concrete subclass whose constructor fills
 * each final view field, including the text inputs, the two address views, the checkboxes and the
 * register button. Callers then set either manager through the abstract setters, which the
 * subclass implements to store the value and schedule a rebind. Both getters return only what was
 * last stored, so each reads null until its setter has run.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AddressView;

/**
 * Every view field is final and non-null, because the subclass constructor receives each one from
 * the mapped view tree.
 */
public abstract class FragmentGlobalRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkboxFirst;

  @NonNull
  public final CheckBox checkboxSecond;

  @NonNull
  public final TextView labelCheckboxFirst;

  @NonNull
  public final TextView labelCheckboxSecond;

  @NonNull
  public final TextView lblAddressLabel;

  /**
   * Two separate address views, one for billing and one for shipping.
   */
  @NonNull
  public final AddressView regBillingAddressView;

  @NonNull
  public final AddressView regShippingAddressView;

  @NonNull
  public final Switch registrationUseShippingAddress;

  /**
   * The root of the layout, exposed so callers can scroll the whole form.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final EditText txtEmail;

  /**
   * Typed as AppCompatEditText, unlike the other text inputs, so callers can use that class's API
   * on it.
   */
  @NonNull
  public final AppCompatEditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Both bindable fields are written only by the subclass setters, which is why they are
   * protected.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the rest are views
   * it has already found.
   */
  public FragmentGlobalRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRegister, CheckBox checkboxFirst, CheckBox checkboxSecond,
      TextView labelCheckboxFirst, TextView labelCheckboxSecond, TextView lblAddressLabel,
      AddressView regBillingAddressView, AddressView regShippingAddressView,
      Switch registrationUseShippingAddress, NestedScrollView rootScrollView, Spinner spinnerTitle,
      EditText txtEmail, AppCompatEditText txtFirstName, EditText txtLastName, EditText txtPassword,
      EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.labelCheckboxFirst = labelCheckboxFirst;
    this.labelCheckboxSecond = labelCheckboxSecond;
    this.lblAddressLabel = lblAddressLabel;
    this.regBillingAddressView = regBillingAddressView;
    this.regShippingAddressView = regShippingAddressView;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
    this.rootScrollView = rootScrollView;
    this.spinnerTitle = spinnerTitle;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPassword = txtPassword;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  /**
   * Implementations store the value and request a rebind; the getters below only read what was
   * stored.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library fall back to its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class built for it.
    return ViewDataBinding.<FragmentGlobalRegistrationBinding>inflateInternal(inflater, R.layout.fragment_global_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalRegistrationBinding>inflateInternal(inflater, R.layout.fragment_global_registration, null, false, component);
  }

  public static FragmentGlobalRegistrationBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; no new views are created.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentGlobalRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding for the layout id, so it is cast to this type.
    return (FragmentGlobalRegistrationBinding)bind(component, view, R.layout.fragment_global_registration);
  }
}
