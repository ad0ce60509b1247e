/*
 * Declares the binding type for the edit-card layout. It holds public final references to the
 * twelve views that its subclass wires in and a bindable colorManager whose setter that subclass
 * supplies. Its static inflate and bind overloads all end in the ViewDataBinding helpers with
 * R.layout.fragment_edit_card. The overloads without a component pass null for it.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

@SuppressWarnings("unchecked")
public abstract class FragmentEditCardBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final Button editCardBtnDelete;

  @NonNull
  public final Button editCardBtnSubmit;

  @NonNull
  public final TextView editCardName;

  @NonNull
  public final EditText editCardOwnerName;

  @NonNull
  public final Spinner editCardSpinnerMonth;

  @NonNull
  public final Spinner editCardSpinnerYear;

  @NonNull
  public final TextView lblAddressLabel;

  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final LinearLayout llBillingShipping;

  @NonNull
  public final Switch registrationUseShippingAddress;

  /**
   * Stored here but assigned only by the subclass's setColorManager, which also marks the binding
   * dirty; getColorManager just reads it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Only stores the views it is given; the subclass picks them from its bindings array and casts
   * each one to the declared type.
   */
  public FragmentEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressView addressView, ImageView cardImage, Button editCardBtnDelete,
      Button editCardBtnSubmit, TextView editCardName, EditText editCardOwnerName,
      Spinner editCardSpinnerMonth, Spinner editCardSpinnerYear, TextView lblAddressLabel,
      LinearLayout llBillingAddress, LinearLayout llBillingShipping,
      Switch registrationUseShippingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.cardImage = cardImage;
    this.editCardBtnDelete = editCardBtnDelete;
    this.editCardBtnSubmit = editCardBtnSubmit;
    this.editCardName = editCardName;
    this.editCardOwnerName = editCardOwnerName;
    this.editCardSpinnerMonth = editCardSpinnerMonth;
    this.editCardSpinnerYear = editCardSpinnerYear;
    this.lblAddressLabel = lblAddressLabel;
    this.llBillingAddress = llBillingAddress;
    this.llBillingShipping = llBillingShipping;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
  }

  /**
   * Abstract because setting the value must also set dirty bits and request a rebind, which only
   * the subclass can do.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the binding mapper so it is initialized; no default component is passed
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes a null component to the deprecated four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Binds a view that has already been inflated instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_edit_card under root, attaching it only if
    // attachToRoot is true, and returns the binding for that layout.
    return (FragmentEditCardBinding)ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload but with no parent, so the inflated view stays detached.
    return (FragmentEditCardBinding)ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, null, false, component);
  }

  @Deprecated
  public static FragmentEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding helper build the binding that matches this view's layout.
    return (FragmentEditCardBinding)bind(component, view, R.layout.fragment_edit_card);
  }
}
