/*
 * Declares the splash screen binding: references to the branding and logo image views, plus three
 * bindable manager fields for color, configuration and icons. Subclasses implement the setters and
 * decide how each manager updates the views. The static inflate and bind methods build an instance
 * for the activity_splashscreen layout. The shorter overloads fill in the default binding
 * component and fall through to the deprecated overloads that take an explicit one.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBranding;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Bindable fields are protected so that the implementing subclass can assign them in its
   * setters. The getters below return whatever was last set, and that can be null.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected IconManager mIconManager;

  public ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBranding, ImageView imgLogo) {
    // Passes the number of observed local fields on to the base binding. The implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBranding = imgBranding;
    this.imgLogo = imgLogo;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, component);
  }

  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast assumes that the view was inflated from
    // activity_splashscreen.
    return (ActivitySplashscreenBinding)bind(component, view, R.layout.activity_splashscreen);
  }
}
