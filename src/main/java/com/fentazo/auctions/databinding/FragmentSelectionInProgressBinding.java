/*
 * Abstract binding for the selection-in-progress layout. It exposes the gear image, the title and
 * the subtitle, and holds a bindable ColorManager. The subclass must implement setColorManager so
 * that setting the manager also marks the binding dirty. getColorManager hands back whatever was
 * last stored, possibly null. The static inflate and bind overloads all target the
 * fragment_selection_in_progress layout and substitute DataBindingUtil's default component when no
 * component is given.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;

public abstract class FragmentSelectionInProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGear;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by the subclass during a rebind; null is a valid value and leads to default colors.
   */
  @Bindable
  protected ColorManager mColorManager;

  public FragmentSelectionInProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageGear, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGear = imageGear;
    this.subtitle = subtitle;
    // Each view reference is fixed here and never reassigned, since the fields are final.
    this.title = title;
  }

  /**
   * The subclass sets a dirty bit, notifies property id 7 and requests a rebind here.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root's layout parameters are used even when attachToRoot is false; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSelectionInProgressBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_selection_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<FragmentSelectionInProgressBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_selection_in_progress, null, false, component);
  }

  public static FragmentSelectionInProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSelectionInProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by the fragment_selection_in_progress layout id and casts the result
    // to this type.
    return (FragmentSelectionInProgressBinding) ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_selection_in_progress);
  }
}
