/*
 * Abstract binding for the registration steps header layout. It exposes three nested step-item
 * bindings and a bindable colour manager. The concrete subclass pushes that manager down to each
 * step. Static factories here inflate the layout or bind an existing view and cast the result to
 * this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutRegistrationStepsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding registrationStep1;

  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding registrationStep2;

  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding registrationStep3;

  /**
   * The manager is kept here and passed to all three steps on rebind; it is null until
   * setColorManager runs.
   */
  @Bindable
  protected ColorManager mColorManager;

  public LayoutRegistrationStepsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRegistrationStepHeaderItemBinding registrationStep1,
      LayoutRegistrationStepHeaderItemBinding registrationStep2,
      LayoutRegistrationStepHeaderItemBinding registrationStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationStep1 = registrationStep1;
    this.registrationStep2 = registrationStep2;
    this.registrationStep3 = registrationStep3;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null resolves to the deprecated (inflater, Object) overload, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; the result is cast to this binding
    // type.
    return (LayoutRegistrationStepsHeaderBinding)inflateInternal(inflater, R.layout.layout_registration_steps_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutRegistrationStepsHeaderBinding)inflateInternal(inflater, R.layout.layout_registration_steps_header, null, false, component);
  }

  public static LayoutRegistrationStepsHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutRegistrationStepsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the steps header layout, with the component passed first to
    // ViewDataBinding's bind.
    return (LayoutRegistrationStepsHeaderBinding)bind(component, view, R.layout.layout_registration_steps_header);
  }
}
