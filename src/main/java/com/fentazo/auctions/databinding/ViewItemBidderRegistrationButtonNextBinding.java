/*
 * Exposes the next button of the bidder-registration layout and a nullable ColorManager that a
 * subclass supplies through the abstract setter. Both the inflate overloads and the bind overloads
 * end in the deprecated forms, which give view_item_bidder_registration_button_next to the
 * library. The non-deprecated callers use a null component. The constructor keeps the given button
 * in a final field, so the reference is fixed for the life of the binding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewItemBidderRegistrationButtonNextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Read back by getColorManager without any copy or default, so null is returned until a subclass
   * stores a value.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * btnNext must already be the button resolved from the inflated view. Nothing here looks it up
   * or checks it.
   */
  public ViewItemBidderRegistrationButtonNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemBidderRegistrationButtonNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component selects the default binding component. root and attachToRoot are forwarded
    // unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemBidderRegistrationButtonNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates with no parent and does not attach, because the two-argument Object overload fixes
    // root to null and attachToRoot to false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewItemBidderRegistrationButtonNextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_bidder_registration_button_next, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewItemBidderRegistrationButtonNextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_bidder_registration_button_next, null, false, component);
  }

  public static ViewItemBidderRegistrationButtonNextBinding bind(@NonNull View view) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Uses the default component. The view must come from this layout for the cast in the overload
    // below to hold.
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemBidderRegistrationButtonNextBinding)bind(component, view, R.layout.view_item_bidder_registration_button_next);
  }
}
