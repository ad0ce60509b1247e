/*
 * Holds the views of a credit-card list item (an edit label, an image, a radio button and a title)
 * together with a bindable ColorManager. It also offers static helpers that inflate
 * R.layout.layout_credit_card_item or bind an existing view to it. The concrete subclass supplies
 * setColorManager and the rebinding; this class only keeps the view references and the current
 * manager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutCreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardEdit;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final RadioButton cardSelected;

  @NonNull
  public final TextView cardTitle;

  /**
   * Written only by the subclass's setColorManager, and read back by getColorManager and during
   * each binding pass.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The four views are
   * stored once and never reassigned.
   */
  public LayoutCreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardEdit, ImageView cardImage, RadioButton cardSelected, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEdit = cardEdit;
    this.cardImage = cardImage;
    this.cardSelected = cardSelected;
    this.cardTitle = cardTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the deprecated two-argument overload, so there is no parent, the view is not
    // attached, and the component is null.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the credit card item layout and returns its binding, typed as this
    // class.
    return ViewDataBinding.<LayoutCreditCardItemBinding>inflateInternal(inflater, R.layout.layout_credit_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCreditCardItemBinding>inflateInternal(inflater, R.layout.layout_credit_card_item, null, false, component);
  }

  public static LayoutCreditCardItemBinding bind(@NonNull View view) {
    // Forces DataBindingUtil class initialization
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutCreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the credit card item layout.
    return (LayoutCreditCardItemBinding)bind(component, view, R.layout.layout_credit_card_item);
  }
}
