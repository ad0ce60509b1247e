/*
 * Abstract binding for the add-credit-card form. It exposes the card number, CVV and
 * cardholder-name inputs, the two expiration spinners and the scan-card row as public final
 * fields, plus one bindable ColorManager. The static inflate overloads load
 * R.layout.layout_add_credit_card through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an existing view; both cast the result to this type. A subclass supplies
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lblScanCreditCard;

  @NonNull
  public final Spinner spinnerCreditCardExpirationMonth;

  @NonNull
  public final Spinner spinnerCreditCardExpirationYear;

  @NonNull
  public final EditText txtCardholderName;

  @NonNull
  public final EditText txtCreditCardCVV;

  @NonNull
  public final EditText txtCreditCardNumber;

  @Bindable
  protected ColorManager mColorManager;

  public LayoutAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lblScanCreditCard, Spinner spinnerCreditCardExpirationMonth, Spinner spinnerCreditCardExpirationYear,
      EditText txtCardholderName, EditText txtCreditCardCVV, EditText txtCreditCardNumber) {
    // The superclass is constructed before the view fields are assigned. The subclass passes the
    // views in this parameter order, so reordering parameters here needs the matching change to
    // its casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.lblScanCreditCard = lblScanCreditCard;
    this.spinnerCreditCardExpirationMonth = spinnerCreditCardExpirationMonth;
    this.spinnerCreditCardExpirationYear = spinnerCreditCardExpirationYear;
    this.txtCardholderName = txtCardholderName;
    this.txtCreditCardCVV = txtCreditCardCVV;
    this.txtCreditCardNumber = txtCreditCardNumber;
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the form is not attached and has no parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, so the binding uses no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAddCreditCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAddCreditCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_credit_card, null, false, component);
  }

  public static LayoutAddCreditCardBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view must come from layout_add_credit_card.
    return (LayoutAddCreditCardBinding)ViewDataBinding.bind(component, view, R.layout.layout_add_credit_card);
  }

  @Nullable
  public ColorManager getColorManager() {
    // Null until setColorManager is first called.
    return mColorManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);
}
