/*
 * Abstract binding for the sell-process details layout. It exposes the next button and holds a
 * bindable ColorManager for the subclass to apply. setColorManager is abstract, so each
 * implementation decides how a new manager marks the binding dirty and triggers a rebind.
 * getColorManager returns the stored field. The static inflate and bind overloads all resolve to
 * the fragment_sellprocess_details layout, using DataBindingUtil's default component when the
 * caller omits one.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;

public abstract class FragmentSellprocessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Written only through setColorManager; null is allowed.
   */
  @Bindable
  protected ColorManager mColorManager;

  public FragmentSellprocessDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button reference is stored after the base constructor, so the base class is set up
    // first.
    this.btnNext = btnNext;
  }

  /**
   * An implementation that only stores the value without requesting a rebind would leave the
   * button unchanged.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along to the deprecated overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root's layout parameters
    // apply either way.
    return ViewDataBinding.<FragmentSellprocessDetailsBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_sellprocess_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor sized by a container.
    return ViewDataBinding.<FragmentSellprocessDetailsBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_sellprocess_details, null, false, component);
  }

  public static FragmentSellprocessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSellprocessDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view by the fragment_sellprocess_details layout id and casts the
    // result to this type.
    return (FragmentSellprocessDetailsBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_sellprocess_details);
  }
}
