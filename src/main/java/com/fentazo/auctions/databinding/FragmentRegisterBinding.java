/*
 * Binding type shared by FragmentRegisterBindingImpl and FragmentRegisterBindingLandImpl for the
 * fragment_register layout. It exposes the screen container and the app logo, and it holds
 * bindable ColorManager and IconManager references whose setters each variant implements. Every
 * inflate and bind overload resolves fragment_register through ViewDataBinding, with null standing
 * in for a missing component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

  
  /**
   * Nullable because one variant has no such view: FragmentRegisterBindingLandImpl passes null
   * here, while FragmentRegisterBindingImpl passes slot 0.
   */
  @Nullable
  public final LinearLayout screenContainer;
    

  
  @NonNull
  public final ImageView signinAppLogo;
    


  @Bindable
  protected ColorManager mColorManager;

  /**
   * FragmentRegisterBindingImpl reads this to load the login logo; keeping it here gives both
   * variants one getter.
   */
  @Bindable
  protected IconManager mIconManager;

  /**
   * Views arrive in the order the subclasses cast them: the container first, then the logo.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout screenContainer, ImageView signinAppLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenContainer = screenContainer;

    this.signinAppLogo = signinAppLogo;

  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  /**
   * Abstract so that each variant implements it; FragmentRegisterBindingImpl rebinds the logo from
   * it, while FragmentRegisterBindingLandImpl only stores it.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component selects the deprecated four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view by the fragment_register layout id and casts
    // it to this type.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
