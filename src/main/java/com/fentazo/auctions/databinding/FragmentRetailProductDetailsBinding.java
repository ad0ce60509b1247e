/*
 * Holds typed references to every view of the retail product-details layout. These are an image
 * pager with a page indicator, a container view, title and price texts, a quantity spinner, an
 * add-to-cart button, a description header with a WebView body, and a progress bar. No bindable
 * variable is declared here, so the class only holds views that the constructor sets once. Static
 * inflate and bind overloads without a component argument pass null to their deprecated
 * counterparts, which call ViewDataBinding with the fragment_retail_product_details layout id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;
import com.rd.PageIndicatorView;

public abstract class FragmentRetailProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDetailsAddToCart;

  @NonNull
  public final ConstraintLayout containerBelowImages;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final WebView retailDetailsDescription;

  @NonNull
  public final TextView retailDetailsDescriptionHeader;

  @NonNull
  public final TextView retailDetailsPrice;

  @NonNull
  public final TextView retailDetailsTitle;

  @NonNull
  public final Spinner spinnerDetailsQuantity;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Each view must already be cast to the matching type, and _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  public FragmentRetailProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDetailsAddToCart, ConstraintLayout containerBelowImages,
      ProgressBar loader, PageIndicatorView pageIndicator, WebView retailDetailsDescription,
      TextView retailDetailsDescriptionHeader, TextView retailDetailsPrice,
      TextView retailDetailsTitle, Spinner spinnerDetailsQuantity, ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsAddToCart = buttonDetailsAddToCart;
    this.containerBelowImages = containerBelowImages;
    this.loader = loader;
    this.pageIndicator = pageIndicator;
    this.retailDetailsDescription = retailDetailsDescription;
    this.retailDetailsDescriptionHeader = retailDetailsDescriptionHeader;
    this.retailDetailsPrice = retailDetailsPrice;
    this.retailDetailsTitle = retailDetailsTitle;
    this.spinnerDetailsQuantity = spinnerDetailsQuantity;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent's layout params are applied to
    // the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_product_details, null, false, component);
  }

  @NonNull
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_product_details, parent, attachToParent, component);
  }

  public static FragmentRetailProductDetailsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRetailProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was inflated elsewhere, using the fragment_retail_product_details layout
    // id.
    return ViewDataBinding.bind(component, view, R.layout.fragment_retail_product_details);
  }
}
