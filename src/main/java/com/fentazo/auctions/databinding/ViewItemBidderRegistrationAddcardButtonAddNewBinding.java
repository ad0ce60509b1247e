/*
 * Gives typed access to the single add-new-card button in the bidder-registration layout, plus a
 * nullable ColorManager slot that subclasses set through setColorManager. The static inflate and
 * bind entry points delegate to the deprecated overloads with a null binding component. Those
 * overloads pass the layout id to ViewDataBinding.inflateInternal or bind. The constructor stores
 * the button it receives and passes the local field count unchanged to the parent.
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

public abstract class ViewItemBidderRegistrationAddcardButtonAddNewBinding extends ViewDataBinding {
  @NonNull
  public final Button registrationAddNewCard;

  /**
   * Stays null until a subclass setter assigns it. getColorManager returns whatever was last
   * stored, including null.
   */
  @Bindable
  protected ColorManager mColorManager;

  public ViewItemBidderRegistrationAddcardButtonAddNewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button registrationAddNewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationAddNewCard = registrationAddNewCard;
  }

  /**
   * Subclasses decide whether setting this marks bindings dirty and schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passed through to inflation: with attachToRoot true the view is added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Picks the (LayoutInflater, Object) overload, so there is no parent, no attachment and the
    // default component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewItemBidderRegistrationAddcardButtonAddNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_bidder_registration_addcard_button_add_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewItemBidderRegistrationAddcardButtonAddNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_bidder_registration_addcard_button_add_new, null, false, component);
  }

  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding bind(@NonNull View view) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build for the view. The cast assumes the view was
    // inflated from view_item_bidder_registration_addcard_button_add_new.
    return (ViewItemBidderRegistrationAddcardButtonAddNewBinding)bind(component, view, R.layout.view_item_bidder_registration_addcard_button_add_new);
  }
}
