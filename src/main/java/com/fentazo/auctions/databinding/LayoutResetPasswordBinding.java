/*
 * Abstract binding for the reset password layout. It exposes the submit button, the email input
 * and a bindable colour manager. Static factories inflate the layout or bind an existing view and
 * cast the result to this type. Setting the manager is left to a subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class LayoutResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button resetPasswordBtnSubmit;

  @NonNull
  public final EditText resetPasswordEmail;

  /**
   * Only a subclass's setColorManager writes this, so getColorManager returns null until a manager
   * has been set.
   */
  @Bindable
  protected ColorManager mColorManager;

  public LayoutResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button resetPasswordBtnSubmit, EditText resetPasswordEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetPasswordBtnSubmit = resetPasswordBtnSubmit;
    this.resetPasswordEmail = resetPasswordEmail;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null resolves to the deprecated (inflater, Object) overload, which inflates with no parent
    // and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the view joins root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutResetPasswordBinding)inflateInternal(inflater, R.layout.layout_reset_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the root element are not resolved against any
    // container.
    return (LayoutResetPasswordBinding)inflateInternal(inflater, R.layout.layout_reset_password, null, false, component);
  }

  public static LayoutResetPasswordBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of the reset password layout; the component goes first in
    // ViewDataBinding's bind.
    return (LayoutResetPasswordBinding)bind(component, view, R.layout.layout_reset_password);
  }
}
