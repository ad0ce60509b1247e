/*
 * Exposes the views of the view_item_user_information layout and one bindable color manager. These
 * views are a title spinner, name, company and phone text fields, and a country code picker with
 * its divider and container. Static inflate and bind factories pass this layout resource to the
 * data binding runtime, which returns the concrete subclass with the view fields filled in by the
 * constructor. The color manager is written only through the abstract setter, which the subclass
 * uses to schedule a rebind, and read back through the getter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.hbb20.CountryCodePicker;

public abstract class ViewItemUserInformationBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryPickerPhone;

  @NonNull
  public final View dividerCountryCodePicker;

  @NonNull
  public final RelativeLayout rlCountryCodePickerLayout;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final EditText txtCompanyName;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Last value given to setColorManager; null before any assignment.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The base class takes the root and local field count, then each view reference is kept exactly
   * as passed.
   */
  public ViewItemUserInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker countryPickerPhone, View dividerCountryCodePicker,
      RelativeLayout rlCountryCodePickerLayout, Spinner spinnerTitle, EditText txtCompanyName,
      EditText txtFirstName, EditText txtLastName, EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPickerPhone = countryPickerPhone;
    this.dividerCountryCodePicker = dividerCountryCodePicker;
    this.rlCountryCodePickerLayout = rlCountryCodePickerLayout;
    this.spinnerTitle = spinnerTitle;
    this.txtCompanyName = txtCompanyName;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind so the four text fields
   * are retinted.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding library is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with a null component; the inflated tree is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Equivalent to a null parent with no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemUserInformationBinding>inflateInternal(inflater, R.layout.view_item_user_information, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory path ends here or in the overload above with the same layout resource.
    return ViewDataBinding.<ViewItemUserInformationBinding>inflateInternal(inflater, R.layout.view_item_user_information, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the base lookup keys on the layout id and the
   * result is cast here.
   */
  public static ViewItemUserInformationBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemUserInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemUserInformationBinding)bind(component, view, R.layout.view_item_user_information);
  }
}
