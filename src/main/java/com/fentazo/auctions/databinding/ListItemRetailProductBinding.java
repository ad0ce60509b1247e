/*
 * Declares typed references for the retail product list item: an ImageView and three TextViews for
 * title, subtitle and price. The same type serves the standalone layout and the include inside the
 * cart product item. Each bind and inflate overload goes through the library with the
 * list_item_retail_product layout ID and casts the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.fentazo.auctions.numisbalt.R;

public abstract class ListItemRetailProductBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView retailImage;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView retailSubtitle;

  @NonNull
  public final TextView retailTitle;

  /**
   * The parameters come in alphabetical order (image, price, subtitle, title), not in layout
   * order. The subclass passes slots 1, 4, 3 and 2 to match, and because three of them are
   * TextViews, swapping two would still compile.
   */
  public ListItemRetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView retailImage, TextView retailPrice, TextView retailSubtitle, TextView retailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retailImage = retailImage;
    this.retailPrice = retailPrice;
    this.retailSubtitle = retailSubtitle;
    this.retailTitle = retailTitle;
  }

  public static ListItemRetailProductBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Uses the default binding component.
    return bind(view, null);
  }

  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Goes to the overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ListItemRetailProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from list_item_retail_product.
    return (ListItemRetailProductBinding)bind(component, view, R.layout.list_item_retail_product);
  }

  @Deprecated
  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must attach the returned root itself.
    return (ListItemRetailProductBinding)inflateInternal(inflater, R.layout.list_item_retail_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters of the item's root element are not applied.
    return (ListItemRetailProductBinding)inflateInternal(inflater, R.layout.list_item_retail_product, null, false, component);
  }
}
