/*
 * Declares the binding for the change-password layout. Public final fields hold the layout's
 * button and three password views, and a bindable ColorManager field holds the current colour
 * source, while the abstract setColorManager leaves applying it to a subclass. The inflate
 * overloads build a new view tree from R.layout.fragment_change_password through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has already been
 * inflated. The shorter overloads pass a null component on to the longer ones.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

@SuppressWarnings("unused")
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button changePasswordBtn;

  /**
   * This and the next two password fields are typed as plain View, so any widget-specific call
   * needs a cast first.
   */
  @NonNull
  public final View changePasswordConfirmNew;

  @NonNull
  public final View changePasswordNew;

  @NonNull
  public final View changePasswordOld;

  /**
   * Holds the value last passed to setColorManager. It is protected so the implementing subclass
   * can write it, and getColorManager reads it back.
   */
  @Bindable
  protected ColorManager mColorManager;

  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePasswordBtn, View changePasswordConfirmNew, View changePasswordNew,
      View changePasswordOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordBtn = changePasswordBtn;
    this.changePasswordConfirmNew = changePasswordConfirmNew;
    this.changePasswordNew = changePasswordNew;
    this.changePasswordOld = changePasswordOld;
  }

  /**
   * The implementation in this document stores the value in mColorManager, marks it dirty and
   * schedules a rebind, so the new colours appear on the next binding pass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // attachToRoot follows LayoutInflater rules: with true the new view is added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // loads the shared binder mapper; the value itself is unused
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the cast holds only for
    // a view inflated from fragment_change_password.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
