/*
 * Typed handle for the fragment_registration_success_normal layout: it exposes the divider and the
 * continue button as final fields and holds one bindable ColorManager. Callers get an instance by
 * inflating the layout through the static inflate overloads or by wrapping an already inflated
 * view with bind. Every overload ends in ViewDataBinding with this layout id and a binding
 * component, which is the default component when the caller passes none. Turning the stored
 * manager into view updates is left to the subclass through the abstract setColorManager.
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

public abstract class FragmentRegistrationSuccessNormalBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button registrationBtnContinue;

  /**
   * Read by the subclass when bindings run; it stays null until setColorManager is called, and
   * getColorManager returns it unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Takes views that the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentRegistrationSuccessNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Button registrationBtnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.registrationBtnContinue = registrationBtnContinue;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationSuccessNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, so the layout
    // is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationSuccessNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates and binds in one step; root supplies layout parameters and is the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentRegistrationSuccessNormalBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationSuccessNormalBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success_normal, null, false, component);
  }

  public static FragmentRegistrationSuccessNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view under this layout id and casts it to this type.
    return (FragmentRegistrationSuccessNormalBinding)bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_registration_success_normal);
  }
}
