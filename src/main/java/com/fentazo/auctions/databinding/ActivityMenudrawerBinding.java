/*
 * Declares the typed view fields and the two bindable managers for the menu drawer activity
 * layout, along with static entry points that inflate or bind that layout. A concrete subclass
 * receives the views through the constructor and implements the setters. Every inflate and bind
 * overload ends in the library's inflateInternal or bind call with R.layout.activity_menudrawer,
 * which returns the matching subclass instance.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ActivityMenudrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout croutonContainer;

  /**
   * Holds the binding of an included menu drawer layout rather than a plain view.
   */
  @NonNull
  public final MenuDrawerBinding menuDrawer;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final DrawerLayout rootDrawer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass setters store this value, and the getters return the last value set, or null
   * before any set.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected IconManager mIconManager;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and the views arrive
   * already cast from the slot array built during binding.
   */
  public ActivityMenudrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout croutonContainer, MenuDrawerBinding menuDrawer, FrameLayout rootContent,
      DrawerLayout rootDrawer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.croutonContainer = croutonContainer;
    this.menuDrawer = menuDrawer;
    this.rootContent = rootContent;
    this.rootDrawer = rootDrawer;
    this.toolbar = toolbar;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes a null component, which reaches the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Resolves to the two-argument overload with an Object component, which inflates without a
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding instance the cast receives, and the component is
    // forwarded to the library unchanged.
    return ViewDataBinding.<ActivityMenudrawerBinding>inflateInternal(inflater, R.layout.activity_menudrawer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMenudrawerBinding>inflateInternal(inflater, R.layout.activity_menudrawer, null, false, component);
  }

  public static ActivityMenudrawerBinding bind(@NonNull View view) {
    // forces the mapper holder class to load
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Binds an already inflated view with no component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMenudrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMenudrawerBinding)bind(component, view, R.layout.activity_menudrawer);
  }
}
