/*
 * Binding type for the post-comment layout. It exposes the layout's single EditText and holds a
 * bindable ColorManager whose setter a concrete subclass supplies. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with fragment_post_comment, passing null when no
 * component is given.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText text;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the subclass chooses the value.
   */
  public FragmentPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Left abstract; getColorManager only returns whatever the subclass has stored in mColorManager.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates to the four-argument overload with a null component; the layout is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // With no parent the layout is inflated detached, through the overload below with a null root
    // and attachToRoot set to false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostCommentBinding>inflateInternal(inflater, R.layout.fragment_post_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostCommentBinding>inflateInternal(inflater, R.layout.fragment_post_comment, null, false, component);
  }

  public static FragmentPostCommentBinding bind(@NonNull View view) {
    // reading the mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library look up the binding for fragment_post_comment on an already
    // inflated view, and the result is cast to this type.
    return (FragmentPostCommentBinding)bind(component, view, R.layout.fragment_post_comment);
  }
}
