/*
 * Declares the typed view handles for the comments layout (a list, a divider view and a
 * write-comment text view) and the static factories that create them. Each inflate overload
 * funnels into inflateInternal with R.layout.fragment_comments, and each bind overload into
 * ViewDataBinding.bind, so the concrete binding for that layout is what callers get back.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final View dividerButtons;

  @NonNull
  public final AppCompatTextView writeComment;

  /**
   * Subclasses pass in views already located in the inflated tree; nothing is looked up here, and
   * the final fields stay fixed for the binding's lifetime.
   */
  public FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentsList, View dividerButtons, AppCompatTextView writeComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsList = commentsList;
    this.dividerButtons = dividerButtons;
    this.writeComment = writeComment;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with a null component, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters for the inflated root.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Wraps an already inflated view of this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
