/*
 * Declares the bindable color manager for the jump-to-lot overlay activity layout, which has no
 * typed view fields, along with static entry points that inflate or bind
 * R.layout.activity_overlay_jump_to_lot. A subclass implements setColorManager. Every inflate and
 * bind overload funnels into the library's inflateInternal or bind call with that layout id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ActivityOverlayJumpToLotBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getColorManager, which returns null until a
   * value is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount sizes the base class's table of observed fields.
   */
  public ActivityOverlayJumpToLotBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Continues with a null component into the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Resolves to the Object-component overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.activity_overlay_jump_to_lot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.activity_overlay_jump_to_lot, null, false, component);
  }

  public static ActivityOverlayJumpToLotBinding bind(@NonNull View view) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOverlayJumpToLotBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverlayJumpToLotBinding)bind(component, view, R.layout.activity_overlay_jump_to_lot);
  }
}
