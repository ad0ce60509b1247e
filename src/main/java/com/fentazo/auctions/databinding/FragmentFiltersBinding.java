/*
 * Declares the typed view handles and the bindable ColorManager for the filters screen layout,
 * fragment_filters, along with static inflate and bind entry points into the data binding library.
 * The library creates a concrete subclass whose constructor fills each final view field once.
 * Callers then pass a ColorManager through the abstract setter, which the subclass implements to
 * store it and schedule a rebind. getColorManager returns only the last stored value, so it reads
 * null until a setter has run.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.BottleSizeView;
import com.fentazo.auctions.ui.widget.SearchHeaderView;

/**
 * Views are final and marked non-null because the constructor receives each one already located in
 * the inflated tree.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final BottleSizeView bottleSizeView;

  @NonNull
  public final CheckedTextView checkboxCardboardOnly;

  @NonNull
  public final CheckedTextView checkboxNewLots;

  @NonNull
  public final CheckedTextView checkboxNoConditionOnly;

  @NonNull
  public final CheckedTextView checkboxSingleBottle;

  @NonNull
  public final CheckedTextView checkboxWinesWithNoWintage;

  @NonNull
  public final CheckedTextView checkboxZeroNonCancellableBidsOnly;

  /**
   * A nested binding for an included layout rather than a plain View; its own views and variables
   * are reached through it.
   */
  @NonNull
  public final ViewFilterViewmodeBinding filterViewMode;

  @NonNull
  public final SearchHeaderView headerBottleSize;

  @NonNull
  public final SearchHeaderView headerOtherFilters;

  @NonNull
  public final LinearLayout layoutBottleSize;

  @NonNull
  public final LinearLayout layoutOtherFilters;

  @NonNull
  public final Switch switchInclude;

  /**
   * Written only by the subclass setter, which is why it is protected; read back through
   * getColorManager.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the remaining
   * arguments are views it has already found.
   */
  public FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottleSizeView bottleSizeView, CheckedTextView checkboxCardboardOnly,
      CheckedTextView checkboxNewLots, CheckedTextView checkboxNoConditionOnly,
      CheckedTextView checkboxSingleBottle, CheckedTextView checkboxWinesWithNoWintage,
      CheckedTextView checkboxZeroNonCancellableBidsOnly, ViewFilterViewmodeBinding filterViewMode,
      SearchHeaderView headerBottleSize, SearchHeaderView headerOtherFilters,
      LinearLayout layoutBottleSize, LinearLayout layoutOtherFilters, Switch switchInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottleSizeView = bottleSizeView;
    this.checkboxCardboardOnly = checkboxCardboardOnly;
    this.checkboxNewLots = checkboxNewLots;
    this.checkboxNoConditionOnly = checkboxNoConditionOnly;
    this.checkboxSingleBottle = checkboxSingleBottle;
    this.checkboxWinesWithNoWintage = checkboxWinesWithNoWintage;
    this.checkboxZeroNonCancellableBidsOnly = checkboxZeroNonCancellableBidsOnly;
    this.filterViewMode = filterViewMode;
    this.headerBottleSize = headerBottleSize;
    this.headerOtherFilters = headerOtherFilters;
    this.layoutBottleSize = layoutBottleSize;
    this.layoutOtherFilters = layoutOtherFilters;
    this.switchInclude = switchInclude;
  }

  /**
   * Implementations must store the value in mColorManager and request a rebind so the new colors
   * reach the views.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library fall back to its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to build for
    // it.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  /**
   * For a view tree that is already inflated from fragment_filters; no new views are created.
   */
  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general binding for the layout id, so it is cast to this type.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
