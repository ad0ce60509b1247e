/*
 * Abstract binding for the registration step header item layout. It holds a background image, a
 * number text and a tick image, along with a bindable colour manager. Static factories inflate
 * this layout or bind an existing view, then cast the result to this type. The concrete subclass
 * supplies setColorManager and all rebinding work.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutRegistrationStepHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stepHItemBg;

  @NonNull
  public final TextView stepHItemNumber;

  @NonNull
  public final ImageView stepHItemTick;

  /**
   * Only the subclass's setColorManager writes this field, and getColorManager returns it
   * unchanged, so it reads null until a manager is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  public LayoutRegistrationStepHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stepHItemBg, TextView stepHItemNumber,
      ImageView stepHItemTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepHItemBg = stepHItemBg;
    this.stepHItemNumber = stepHItemNumber;
    this.stepHItemTick = stepHItemTick;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutRegistrationStepHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null resolves to the deprecated (inflater, Object) overload below, which inflates
    // with no parent and never attaches.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutRegistrationStepHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The null component defers to the four-argument overload; the inflated view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationStepHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutRegistrationStepHeaderItemBinding)inflateInternal(inflater, R.layout.layout_registration_step_header_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationStepHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's own root layout parameters are not resolved against any
    // container.
    return (LayoutRegistrationStepHeaderItemBinding)inflateInternal(inflater, R.layout.layout_registration_step_header_item, null, false, component);
  }

  public static LayoutRegistrationStepHeaderItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutRegistrationStepHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind takes the component first; the view passed in must be the root
    // of this layout for the binding to be found.
    return (LayoutRegistrationStepHeaderItemBinding)bind(component, view, R.layout.layout_registration_step_header_item);
  }
}
