/*
 * Abstract binding for the saved searches layout. It exposes the new-entry button, the list and
 * the content container, and holds a bindable ColorManager whose colors the subclass applies to
 * the views. setColorManager is abstract, so the subclass can mark its dirty flags and request a
 * rebind. getColorManager simply returns the stored field. All the static inflate and bind
 * overloads resolve to the fragment_saved_searches layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;

public abstract class FragmentSavedSearchesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNewSearchEntry;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout viewContent;

  @Bindable
  protected ColorManager mColorManager;

  public FragmentSavedSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNewSearchEntry, RecyclerView list, LinearLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewSearchEntry = btnNewSearchEntry;
    this.list = list;
    this.viewContent = viewContent;
  }

  /**
   * The shown subclass both stores the value and schedules a rebind; storing alone would leave the
   * button colors stale.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the view tree must match this class's fields for
    // the cast to hold.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_saved_searches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout parameters.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_saved_searches, null, false, component);
  }

  public static FragmentSavedSearchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSavedSearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated elsewhere; the result is cast to this type against the
    // fragment_saved_searches layout id.
    return (FragmentSavedSearchesBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_saved_searches);
  }
}
