/*
 * Binding type for the second register-to-bid step. It exposes the terms and age checkboxes, the
 * register button, the identification references text and widget, and the terms row and message.
 * It also holds nested bindings for the add-card and preferred-payment-method sections, plus a
 * bindable ColorManager whose setter a concrete subclass supplies. The constructor only stores
 * each reference after the ViewDataBinding setup. Every inflate and bind overload resolves
 * fragment_register_to_bid_second_step through ViewDataBinding, passing null when no component is
 * given.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;

public abstract class FragmentRegisterToBidSecondStepBinding extends ViewDataBinding {

  
  @NonNull
  public final TextView identificationReferencesDesc;
    

  
  @NonNull
  public final IdentificationReferencesView identificationReferencesView;
    

  
  /**
   * This is a nested binding for an included layout, not a view; the section's own views are
   * reached through it.
   */
  @NonNull
  public final ViewBidderRegistrationAddcardBinding layoutAddCard;
    

  
  /**
   * This is also a nested binding rather than a view, so its views are reached through it.
   */
  @NonNull
  public final ViewPreferredPaymentMethodBinding layoutPrefPaymentMethod;
    

  
  @NonNull
  public final Button registrationBtnRegister;
    

  
  @NonNull
  public final CheckBox registrationCheckboxAge;
    

  
  @NonNull
  public final CheckBox registrationCheckboxTerms;
    

  
  @NonNull
  public final LinearLayout registrationLayoutTerms;
    

  
  @NonNull
  public final TextView registrationTermsMessage;
    


  @Bindable
  protected ColorManager mColorManager;

  /**
   * Arguments arrive in the order the concrete subclass casts them. Reordering these parameters
   * without changing the subclass assigns views to the wrong fields, and the compiler catches this
   * only where the types differ; for example, the two CheckBoxes or the two TextViews could be
   * swapped silently.
   */
  public FragmentRegisterToBidSecondStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView identificationReferencesDesc,
      IdentificationReferencesView identificationReferencesView,
      ViewBidderRegistrationAddcardBinding layoutAddCard,
      ViewPreferredPaymentMethodBinding layoutPrefPaymentMethod, Button registrationBtnRegister,
      CheckBox registrationCheckboxAge, CheckBox registrationCheckboxTerms,
      LinearLayout registrationLayoutTerms, TextView registrationTermsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identificationReferencesDesc = identificationReferencesDesc;

    this.identificationReferencesView = identificationReferencesView;

    this.layoutAddCard = layoutAddCard;

    this.layoutPrefPaymentMethod = layoutPrefPaymentMethod;

    this.registrationBtnRegister = registrationBtnRegister;

    this.registrationCheckboxAge = registrationCheckboxAge;

    this.registrationCheckboxTerms = registrationCheckboxTerms;

    this.registrationLayoutTerms = registrationLayoutTerms;

    this.registrationTermsMessage = registrationTermsMessage;

  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Left abstract; getColorManager only returns whatever the subclass has stored in mColorManager.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component selects the four-argument overload, which inflates the layout and attaches
    // it to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates the layout detached, through the overload below with a null root and attachToRoot
    // set to false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_register_to_bid_second_step and returns its binding, typed
    // to this class.
    return ViewDataBinding.<FragmentRegisterToBidSecondStepBinding>inflateInternal(inflater, R.layout.fragment_register_to_bid_second_step, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterToBidSecondStepBinding>inflateInternal(inflater, R.layout.fragment_register_to_bid_second_step, null, false, component);
  }

  public static FragmentRegisterToBidSecondStepBinding bind(@NonNull View view) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes a null component to the deprecated overload, which does the lookup.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRegisterToBidSecondStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already inflated view by the layout id and casts it to this type.
    return (FragmentRegisterToBidSecondStepBinding)bind(component, view, R.layout.fragment_register_to_bid_second_step);
  }
}
