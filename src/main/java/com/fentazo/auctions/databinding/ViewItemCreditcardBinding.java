/*
 * Holds typed references to the credit-card row: the card label, a divider, a selection radio
 * button, the edit label and its surrounding RelativeLayout, along with a nullable ColorManager.
 * Instances come from the static inflate and bind methods. The plain forms pass a null binding
 * component to the deprecated overloads, which pass view_item_creditcard to
 * ViewDataBinding.inflateInternal or bind. The constructor assigns each view argument to its final
 * field in order, and the subclass supplies the setter that stores the ColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewItemCreditcardBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoCCard;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View accountInfoCCardDivider;

  @NonNull
  public final RadioButton accountInfoCCardRadiobtn;

  @NonNull
  public final TextView accountInfoEditCCardInfo;

  @NonNull
  public final RelativeLayout accountInfoEditCCardInfoLayout;

  /**
   * Null until setColorManager stores a value. The getter returns it unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order. Two
   * arguments of the same type in swapped places would compile but point the fields at the wrong
   * views.
   */
  public ViewItemCreditcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountInfoCCard, View accountInfoCCardDivider, RadioButton accountInfoCCardRadiobtn,
      TextView accountInfoEditCCardInfo, RelativeLayout accountInfoEditCCardInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoCCard = accountInfoCCard;
    this.accountInfoCCardDivider = accountInfoCCardDivider;
    this.accountInfoCCardRadiobtn = accountInfoCCardRadiobtn;
    this.accountInfoEditCCardInfo = accountInfoEditCCardInfo;
    this.accountInfoEditCCardInfoLayout = accountInfoEditCCardInfoLayout;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Forwards root and attachToRoot unchanged and adds the default null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Resolves to inflate(LayoutInflater, Object), which inflates with no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast to this type, which holds only when the library maps
    // view_item_creditcard to a subclass of this class.
    return (ViewItemCreditcardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_creditcard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemCreditcardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_creditcard, null, false, component);
  }

  public static ViewItemCreditcardBinding bind(@NonNull View view) {
    // Reads the shared mapper so the binding library is initialized first
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewItemCreditcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for a view already inflated from
    // view_item_creditcard.
    return (ViewItemCreditcardBinding)bind(component, view, R.layout.view_item_creditcard);
  }
}
