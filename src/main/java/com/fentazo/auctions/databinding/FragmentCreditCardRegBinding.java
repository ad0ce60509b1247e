/*
 * Declares the typed view handles for the credit-card registration layout, the ColorManager
 * variable the layout reads, and the static factories that inflate or bind it. Views are set once
 * from the subclass constructor. FragmentCreditCardRegBindingImpl stores the ColorManager in
 * setColorManager, and getColorManager returns whatever was last stored, or null before that.
 * Inflate overloads all resolve to inflateInternal with R.layout.fragment_credit_card_reg, and
 * bind overloads to ViewDataBinding.bind.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AddressView;

public abstract class FragmentCreditCardRegBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final TextView lblAddressLabel;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final LinearLayout llBillingShipping;

  @NonNull
  public final Switch registrationUseShippingAddress;

  @Bindable
  protected ColorManager mColorManager;

  public FragmentCreditCardRegBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddressView addressView, Button btnAddCard, TextView lblAddressLabel,
      TextView lblHeader, LinearLayout llBillingAddress, LinearLayout llBillingShipping,
      Switch registrationUseShippingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.btnAddCard = btnAddCard;
    this.lblAddressLabel = lblAddressLabel;
    this.lblHeader = lblHeader;
    this.llBillingAddress = llBillingAddress;
    this.llBillingShipping = llBillingShipping;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
  }

  /**
   * FragmentCreditCardRegBindingImpl stores the value, raises a dirty bit and requests a rebind;
   * null is accepted.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passing a null component lands in the deprecated overload with no parent and attachToParent
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // With a parent but attachToParent false, the parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardRegBinding>inflateInternal(inflater, R.layout.fragment_credit_card_reg, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardRegBinding>inflateInternal(inflater, R.layout.fragment_credit_card_reg, null, false, component);
  }

  public static FragmentCreditCardRegBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Wraps an already inflated view of this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCreditCardRegBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_credit_card_reg.
    return (FragmentCreditCardRegBinding)bind(component, view, R.layout.fragment_credit_card_reg);
  }
}
