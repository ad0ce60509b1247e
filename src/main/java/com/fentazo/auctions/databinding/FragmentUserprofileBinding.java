/*
 * Abstract binding for the fragment_userprofile layout that holds one bindable ColorManager and
 * offers static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_userprofile, and each bind overload in
 * ViewDataBinding.bind. Both results are cast to this type, and a subclass implements
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentUserprofileBinding extends ViewDataBinding {
  @Bindable
  protected ColorManager mColorManager;

  public FragmentUserprofileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null component, so the view gets no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params and receives the view only when
    // attachToRoot is true.
    return (FragmentUserprofileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_userprofile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserprofileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_userprofile, null, false, component);
  }

  public static FragmentUserprofileBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUserprofileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserprofileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_userprofile);
  }

  @Nullable
  public ColorManager getColorManager() {
    // Returns the last manager given to setColorManager, or null if none has been set yet.
    return mColorManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);
}
