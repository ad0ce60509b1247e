/*
 * Abstract binding for the retail web view layout: it holds the layout's progress bar and web view
 * and offers static inflate and bind entry points. Each overload ends in inflateInternal or
 * ViewDataBinding.bind with the fragment_retail_webview layout. The shorter overloads fill in
 * DataBindingUtil's default component when the caller gives none. The concrete subclass looks up
 * the views and passes them to the constructor, which stores them once the base class is set up.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final WebView webView;

  public FragmentRetailWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader, WebView webView) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.webView = webView;
  }

  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil's default, so callers without a custom component
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentRetailWebviewBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_retail_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<FragmentRetailWebviewBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_retail_webview, null, false, component);
  }

  public static FragmentRetailWebviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against the fragment_retail_webview layout id and casts the result
    // to this type.
    return (FragmentRetailWebviewBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_retail_webview);
  }
}
