/*
 * Declares the binding type for view_menu_item_alternative. It exposes the layout's image view and
 * label as final fields and holds a bindable ColorManager that only a subclass writes, through the
 * abstract setColorManager. Every static inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.view_menu_item_alternative, so callers get the runtime's binding for that one
 * layout. The one- and two-argument inflate forms use no parent, while the four-argument form lets
 * the caller choose the parent and whether to attach to it.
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

public abstract class ViewMenuItemAlternativeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMenuItem;

  @NonNull
  public final TextView lblMenuItem;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Only assigns the fields. The caller must pass views already found in the inflated layout, in
   * the order image, then label.
   */
  public ViewMenuItemAlternativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMenuItem, TextView lblMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenuItem = imgMenuItem;
    this.lblMenuItem = lblMenuItem;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Behaves like inflate(inflater, null, false) with no component: there is no parent, so nothing
   * is attached.
   */
  @NonNull
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMenuItemAlternativeBinding>inflateInternal(inflater, R.layout.view_menu_item_alternative, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated views are also added to root.
   */
  @NonNull
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMenuItemAlternativeBinding>inflateInternal(inflater, R.layout.view_menu_item_alternative, root, attachToRoot, component);
  }

  /**
   * The cast in the two-argument form assumes the view was inflated from
   * view_menu_item_alternative.
   */
  public static ViewMenuItemAlternativeBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ViewMenuItemAlternativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMenuItemAlternativeBinding)bind(component, view, R.layout.view_menu_item_alternative);
  }
}
