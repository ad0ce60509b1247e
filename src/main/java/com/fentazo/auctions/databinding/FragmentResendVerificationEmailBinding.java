/*
 * Typed handle for the fragment_resend_verification_email layout: it exposes an ImageView for the
 * logo and four TextViews as final fields. Its one bindable variable is an IconManager rather than
 * a ColorManager. Instances come from the static inflate overloads or from bind on an existing
 * view, and all of them go through ViewDataBinding with this layout id and the default binding
 * component unless one is given. The subclass implements setIconManager, and that is where the
 * icon reaches the logo view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.IconManager;

public abstract class FragmentResendVerificationEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signinAppLogo;

  @NonNull
  public final TextView tvClientContactNumber;

  @NonNull
  public final TextView tvClientEmailAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTenantContactHeader;

  /**
   * Stays null until setIconManager is called; getIconManager returns it as it is.
   */
  @Bindable
  protected IconManager mIconManager;

  /**
   * The five views are assigned to their fields in the order given, so the subclass must pass them
   * in this order.
   */
  public FragmentResendVerificationEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signinAppLogo, TextView tvClientContactNumber,
      TextView tvClientEmailAddress, TextView tvMessage, TextView tvTenantContactHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signinAppLogo = signinAppLogo;
    this.tvClientContactNumber = tvClientContactNumber;
    this.tvClientEmailAddress = tvClientEmailAddress;
    this.tvMessage = tvMessage;
    this.tvTenantContactHeader = tvTenantContactHeader;
  }

  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding; root becomes the parent only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentResendVerificationEmailBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_resend_verification_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the root view to the
    // hierarchy.
    return ViewDataBinding.<FragmentResendVerificationEmailBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_resend_verification_email, null, false, component);
  }

  public static FragmentResendVerificationEmailBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResendVerificationEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this view under this layout id and casts it to this type.
    return (FragmentResendVerificationEmailBinding)bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_resend_verification_email);
  }
}
