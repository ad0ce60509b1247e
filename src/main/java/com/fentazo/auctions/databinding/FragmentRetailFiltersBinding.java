/*
 * Declares typed handles for the views of the retail-filters layout, plus a bindable color
 * manager, and offers static factories that inflate or bind that layout. The views are an apply
 * button, a title text and a radio group with four radio buttons named for title and price,
 * ascending and descending. The view fields are final and set once by the constructor, and the
 * concrete subclass supplies setColorManager. Each inflate and bind overload without a component
 * argument passes null to its deprecated counterpart, which calls ViewDataBinding with the
 * fragment_retail_filters layout id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentRetailFiltersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final RadioButton filterPriceAsc;

  @NonNull
  public final RadioButton filterPriceDesc;

  @NonNull
  public final RadioButton filterTitleAsc;

  @NonNull
  public final RadioButton filterTitleDesc;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final RadioGroup groupFilters;

  /**
   * Read by getColorManager and written by the subclass setter, which also schedules a view
   * refresh.
   */
  @Bindable
  protected ColorManager mColorManager;

  public FragmentRetailFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyFilters, RadioButton filterPriceAsc, RadioButton filterPriceDesc,
      RadioButton filterTitleAsc, RadioButton filterTitleDesc, TextView filtersTitle,
      RadioGroup groupFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilters = btnApplyFilters;
    this.filterPriceAsc = filterPriceAsc;
    this.filterPriceDesc = filterPriceDesc;
    this.filterTitleAsc = filterTitleAsc;
    this.filterTitleDesc = filterTitleDesc;
    this.filtersTitle = filtersTitle;
    this.groupFilters = groupFilters;
  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @NonNull
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the inflated root is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_filters, null, false, component);
  }

  @NonNull
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_filters, parent, attachToParent, component);
  }

  public static FragmentRetailFiltersBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRetailFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view using the fragment_retail_filters layout id instead of inflating a
    // new one.
    return ViewDataBinding.bind(component, view, R.layout.fragment_retail_filters);
  }
}
