/*
 * Declares the view holder for the activity_watch_lot_list layout: a final tab strip, a final
 * ViewPager2 and one bindable ColorManager. The inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind with this layout id, so the mapper returns the concrete
 * subclass for it. The colour source reaches the views only through setColorManager, which the
 * subclass implements to flag the change and schedule a rebind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;

public abstract class ActivityWatchLotListBinding extends ViewDataBinding {
  @NonNull
  public final FixedSlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getColorManager returns this; set it through setColorManager so the dirty flag and rebind
   * happen, since a direct write does not update the tab strip.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The local field count tells the base class how many observables to track; the concrete
   * subclass passes 0.
   */
  public ActivityWatchLotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedSlidingTabLayout slidingTabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passing null selects no custom DataBindingComponent for the binding adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here; the library inflates the layout id and hands
    // back the binding the mapper creates for it.
    return ViewDataBinding.<ActivityWatchLotListBinding>inflateInternal(inflater, R.layout.activity_watch_lot_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<ActivityWatchLotListBinding>inflateInternal(inflater, R.layout.activity_watch_lot_list, null, false, component);
  }

  public static ActivityWatchLotListBinding bind(@NonNull View view) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWatchLotListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of activity_watch_lot_list, because the
    // mapper selects the binding class by layout id.
    return (ActivityWatchLotListBinding)bind(component, view, R.layout.activity_watch_lot_list);
  }
}
