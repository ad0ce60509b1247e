/*
 * Declares the toolbar activity binding: the toolbar, a root content frame and a crouton container
 * frame, plus a bindable color manager. The subclass decides how the manager's colors reach the
 * views. The static inflate and bind methods build the binding for the activity_toolbar layout,
 * and the shorter overloads fall through to the deprecated ones using the default binding
 * component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ActivityToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout croutonContainer;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read through getColorManager, which returns null until a manager is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  public ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout croutonContainer, FrameLayout rootContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.croutonContainer = croutonContainer;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result, so the caller owns placing the
    // root view.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, root, attachToRoot, component);
  }

  public static ActivityToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_toolbar.
    return (ActivityToolbarBinding)bind(component, view, R.layout.activity_toolbar);
  }
}
