/*
 * Holds the views of a shipping-address edit form together with bindable ConfigurationManager and
 * ColorManager values. The form has name, surname, email and phone fields, title and birth-year
 * spinners, fax and phone country pickers, a company name, an address view and an
 * identification-references view. The concrete subclass implements the two setters and decides how
 * the managers change the views. This class stores the nineteen view references, exposes getters
 * for both managers, and provides static helpers that inflate
 * R.layout.layout_edit_shipping_address or bind an existing view to it. Callers reach individual
 * inputs directly through the public fields.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.hbb20.CountryCodePicker;

public abstract class LayoutEditShippingAddressBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is assigned once in the constructor, so a binding
   * instance always refers to one inflated form.
   */
  @NonNull
  public final CountryCodePicker countryPickerFax;

  @NonNull
  public final CountryCodePicker countryPickerPhone;

  @NonNull
  public final LinearLayout editIdentificationReferences;

  @NonNull
  public final LinearLayout editShippingAddressAddressLayout;

  @NonNull
  public final AddressView editShippingAddressAddressView;

  @NonNull
  public final EditText editShippingAddressEmail;

  @NonNull
  public final EditText editShippingAddressName;

  @NonNull
  public final EditText editShippingAddressPhone;

  @NonNull
  public final EditText editShippingAddressSurname;

  @NonNull
  public final LinearLayout editShippingAddressUserinfoLayout;

  @NonNull
  public final Spinner editShippingTitleSpinner;

  @NonNull
  public final EditText edtCountryCodePickerPhoneNumber;

  @NonNull
  public final IdentificationReferencesView identificationReferencesView;

  @NonNull
  public final LinearLayout llBirthYear;

  @NonNull
  public final RelativeLayout relativeAddFax;

  @NonNull
  public final RelativeLayout rlAddPhone;

  @NonNull
  public final Spinner spnBirthYear;

  @NonNull
  public final EditText txtCompanyName;

  @NonNull
  public final EditText txtFaxNumber;

  /**
   * Stays null until a caller passes one to setConfigurationManager.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Stays null until setColorManager is called; the subclass uses it to tint the inputs.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. The subclass
   * casts each one from a numbered binding slot, so adding a view means changing both
   * constructors.
   */
  public LayoutEditShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker countryPickerFax, CountryCodePicker countryPickerPhone,
      LinearLayout editIdentificationReferences, LinearLayout editShippingAddressAddressLayout,
      AddressView editShippingAddressAddressView, EditText editShippingAddressEmail,
      EditText editShippingAddressName, EditText editShippingAddressPhone,
      EditText editShippingAddressSurname, LinearLayout editShippingAddressUserinfoLayout,
      Spinner editShippingTitleSpinner, EditText edtCountryCodePickerPhoneNumber,
      IdentificationReferencesView identificationReferencesView, LinearLayout llBirthYear,
      RelativeLayout relativeAddFax, RelativeLayout rlAddPhone, Spinner spnBirthYear,
      EditText txtCompanyName, EditText txtFaxNumber) {
    // _localFieldCount is passed to the base class for observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPickerFax = countryPickerFax;
    this.countryPickerPhone = countryPickerPhone;
    this.editIdentificationReferences = editIdentificationReferences;
    this.editShippingAddressAddressLayout = editShippingAddressAddressLayout;
    this.editShippingAddressAddressView = editShippingAddressAddressView;
    this.editShippingAddressEmail = editShippingAddressEmail;
    this.editShippingAddressName = editShippingAddressName;
    this.editShippingAddressPhone = editShippingAddressPhone;
    this.editShippingAddressSurname = editShippingAddressSurname;
    this.editShippingAddressUserinfoLayout = editShippingAddressUserinfoLayout;
    this.editShippingTitleSpinner = editShippingTitleSpinner;
    this.edtCountryCodePickerPhoneNumber = edtCountryCodePickerPhoneNumber;
    this.identificationReferencesView = identificationReferencesView;
    this.llBirthYear = llBirthYear;
    this.relativeAddFax = relativeAddFax;
    this.rlAddPhone = rlAddPhone;
    this.spnBirthYear = spnBirthYear;
    this.txtCompanyName = txtCompanyName;
    this.txtFaxNumber = txtFaxNumber;
  }

  /**
   * The subclass implements this by setting its own dirty bit, notifying the property change and
   * requesting a rebind.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  /**
   * As with the configuration setter, the subclass marks a separate dirty bit so only the views
   * that depend on colour are refreshed.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the deprecated two-argument overload, so there is no parent, the view is not
    // attached, and the component is null.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the shipping-address layout and returns its binding, typed as this
    // class.
    return ViewDataBinding.<LayoutEditShippingAddressBinding>inflateInternal(inflater, R.layout.layout_edit_shipping_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditShippingAddressBinding>inflateInternal(inflater, R.layout.layout_edit_shipping_address, null, false, component);
  }

  public static LayoutEditShippingAddressBinding bind(@NonNull View view) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEditShippingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the shipping-address layout.
    return (LayoutEditShippingAddressBinding)bind(component, view, R.layout.layout_edit_shipping_address);
  }
}
