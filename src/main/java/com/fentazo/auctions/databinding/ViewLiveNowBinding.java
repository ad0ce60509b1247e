/*
 * Exposes the two text views of the view_live_now layout and a bindable color manager. Its static
 * inflate and bind factories turn that layout into an instance of the concrete subclass. The
 * subclass implements setColorManager so that a new value is flagged and rebound; the getter only
 * returns the stored field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewLiveNowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLiveNowBottom;

  @NonNull
  public final TextView tvLiveNowTop;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * After the base class records the root, the bottom and top labels are stored exactly as
   * supplied.
   */
  public ViewLiveNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLiveNowBottom, TextView tvLiveNowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLiveNowBottom = tvLiveNowBottom;
    this.tvLiveNowTop = tvLiveNowTop;
  }

  /**
   * Assigning through this method rather than the field is what schedules the background repaint.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding library is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with a null component; the inflated tree is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Equivalent to a null parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveNowBinding>inflateInternal(inflater, R.layout.view_live_now, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveNowBinding>inflateInternal(inflater, R.layout.view_live_now, root, attachToRoot, component);
  }

  /**
   * Binds an existing view from this layout; the base call picks the binding by layout id and the
   * result is cast here.
   */
  public static ViewLiveNowBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewLiveNowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveNowBinding)bind(component, view, R.layout.view_live_now);
  }
}
