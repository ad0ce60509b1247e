/*
 * Declares typed views for the sell process activity's error, progress and fragment areas, along
 * with a bindable color manager and static inflate and bind entry points for
 * R.layout.activity_sellprocess. A concrete subclass supplies the views through the constructor
 * and implements setColorManager. All overloads end in the library's inflateInternal or bind call
 * with that layout id, which returns the matching subclass instance.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;

public abstract class ActivitySellprocessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final FrameLayout containerError;

  @NonNull
  public final RelativeLayout containerProgress;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblProgress;

  @NonNull
  public final BrandedProgressBar progressBar;

  /**
   * Set by the subclass setter, and getColorManager returns it, giving null until a value is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount sizes the base class's
   * observer table.
   */
  public ActivitySellprocessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, FrameLayout containerError, RelativeLayout containerProgress,
      FrameLayout fragment, TextView lblError, TextView lblProgress,
      BrandedProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.containerProgress = containerProgress;
    this.fragment = fragment;
    this.lblError = lblError;
    this.lblProgress = lblProgress;
    this.progressBar = progressBar;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Resolves to the Object-component overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellprocessBinding>inflateInternal(inflater, R.layout.activity_sellprocess, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellprocessBinding>inflateInternal(inflater, R.layout.activity_sellprocess, null, false, component);
  }

  public static ActivitySellprocessBinding bind(@NonNull View view) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Binds an already inflated view with a null component through the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySellprocessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellprocessBinding)bind(component, view, R.layout.activity_sellprocess);
  }
}
