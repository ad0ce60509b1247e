/*
 * Declares the binding type for the jump-to-lot overlay layout. It exposes the layout's search
 * image, explanation label and title label as final fields, alongside a bindable ColorManager. The
 * manager is written only by a subclass through the abstract setColorManager, so getColorManager
 * returns null until that has happened. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.view_overlay_jump_to_lot.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewOverlayJumpToLotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView lblExplanation;

  @NonNull
  public final TextView lblTitle;

  /**
   * The subclass reads this in executeBindings for the jump button's text colour and background.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Only assigns the three views. The subclass supplies them from its bindings array in the order
   * image, explanation, title.
   */
  public ViewOverlayJumpToLotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch, TextView lblExplanation, TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.lblExplanation = lblExplanation;
    this.lblTitle = lblTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Passes a null root and attachToRoot false, so the overlay is inflated detached.
   */
  @NonNull
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.view_overlay_jump_to_lot, null, false, component);
  }

  /**
   * Lets the caller choose the parent. With attachToRoot true, the inflated views are also added
   * to root.
   */
  @NonNull
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.view_overlay_jump_to_lot, root, attachToRoot, component);
  }

  /**
   * The cast in the two-argument form assumes the view came from view_overlay_jump_to_lot.
   */
  public static ViewOverlayJumpToLotBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewOverlayJumpToLotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOverlayJumpToLotBinding)bind(component, view, R.layout.view_overlay_jump_to_lot);
  }
}
