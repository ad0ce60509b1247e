/*
 * Holds typed references to the views of the retail product-list layout. These are a RecyclerView,
 * two progress bars (one named for the no-data state, one for paging), a no-results container, a
 * magnifier image, a divider, and title and text views. It declares no bindable variables, so its
 * final fields are set once by the constructor and never change. Static inflate and bind overloads
 * without a component pass null to the deprecated overloads, which call ViewDataBinding with the
 * fragment_retail_products layout id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public abstract class FragmentRetailProductsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerNoResults;

  @NonNull
  public final ProgressBar loaderNoData;

  @NonNull
  public final ProgressBar loaderPaging;

  @NonNull
  public final View noResultsDivider;

  @NonNull
  public final ImageView noResultsMagnifier;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final RecyclerView retailList;

  /**
   * Each argument is stored as-is in the matching final field, and _localFieldCount goes to the
   * base class.
   */
  public FragmentRetailProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerNoResults, ProgressBar loaderNoData,
      ProgressBar loaderPaging, View noResultsDivider, ImageView noResultsMagnifier,
      TextView noResultsText, TextView noResultsTitle, RecyclerView retailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNoResults = containerNoResults;
    this.loaderNoData = loaderNoData;
    this.loaderPaging = loaderPaging;
    this.noResultsDivider = noResultsDivider;
    this.noResultsMagnifier = noResultsMagnifier;
    this.noResultsText = noResultsText;
    this.noResultsTitle = noResultsTitle;
    this.retailList = retailList;
  }

  @NonNull
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_products, null, false, component);
  }

  @NonNull
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_products, parent, attachToParent, component);
  }

  public static FragmentRetailProductsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRetailProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating one, keyed by the fragment_retail_products
    // layout id.
    return ViewDataBinding.bind(component, view, R.layout.fragment_retail_products);
  }
}
