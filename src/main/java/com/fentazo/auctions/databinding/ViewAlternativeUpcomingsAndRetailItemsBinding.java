/*
 * Binds the view_alternative_upcomings_and_retail_items layout. It holds two
 * MenuItemViewAlternative entries separated by a divider View, along with a bindable ColorManager.
 * Inflate overloads go through ViewDataBinding.inflateInternal and bind overloads through
 * ViewDataBinding.bind, both keyed by this layout's id. A subclass supplies setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.MenuItemViewAlternative;

@SuppressWarnings("all")
public abstract class ViewAlternativeUpcomingsAndRetailItemsBinding extends ViewDataBinding {
/**
 * The upcoming entry; menuItemRetail is the other entry in the same layout.
 */
@NonNull
  public final MenuItemViewAlternative menuItemAltUpcoming;
  @NonNull
  public final MenuItemViewAlternative menuItemRetail;
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View middleDivider;
  /**
   * Stays null until a subclass's setColorManager writes it.
   */
  @Bindable
  protected ColorManager mColorManager;
  /**
   * Stores the three views as given. Subclasses pass them in this parameter order.
   */
  public ViewAlternativeUpcomingsAndRetailItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MenuItemViewAlternative menuItemAltUpcoming,
      MenuItemViewAlternative menuItemRetail, View middleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemAltUpcoming = menuItemAltUpcoming;
    this.menuItemRetail = menuItemRetail;
    this.middleDivider = middleDivider;
  }

  /**
   * Implementations store the manager and request a rebind rather than applying colors at once.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the data binding setup is initialised.
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Forwards with a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, as in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_alternative_upcomings_and_retail_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates without a parent, so the view must be added to a container by the caller.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null parent and attachToRoot false to the library.
    return ViewDataBinding.<ViewAlternativeUpcomingsAndRetailItemsBinding>inflateInternal(inflater, R.layout.view_alternative_upcomings_and_retail_items, null, false, component);
  }

  public static ViewAlternativeUpcomingsAndRetailItemsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Returns the binding for an existing view; nothing is inflated.
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewAlternativeUpcomingsAndRetailItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast holds only when the view came from
    // this layout.
    return (ViewAlternativeUpcomingsAndRetailItemsBinding)bind(component, view, R.layout.view_alternative_upcomings_and_retail_items);
  }
}
