/*
 * Defines the typed view holder for the activity_user_auction_past_bids layout, exposing its tab
 * strip and ViewPager2 as final fields plus one bindable ColorManager. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * concrete subclass the mapper builds for that id does the colour work. Callers hand over the
 * colour source through setColorManager, which subclasses implement so the change is marked dirty
 * and rebound.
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

public abstract class ActivityUserAuctionPastBidsBinding extends ViewDataBinding {
  @NonNull
  public final FixedSlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read back by getColorManager; meant to be set via setColorManager, which also flags the change
   * and schedules a rebind, so assigning the field directly would leave the views stale.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete subclass
   * passes 0 because it observes none.
   */
  public ActivityUserAuctionPastBidsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedSlidingTabLayout slidingTabs, ViewPager2 viewPager) {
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
  public static ActivityUserAuctionPastBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // A null component means no custom DataBindingComponent supplies the binding adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUserAuctionPastBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads with a parent end here: the library inflates the layout id and returns
    // the binding object its mapper builds for that layout.
    return ViewDataBinding.<ActivityUserAuctionPastBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_past_bids, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAuctionPastBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUserAuctionPastBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityUserAuctionPastBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_past_bids, null, false, component);
  }

  public static ActivityUserAuctionPastBidsBinding bind(@NonNull View view) {
    // touches the shared binder mapper so it is initialized
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUserAuctionPastBidsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since the mapper chooses the
    // binding class from the layout id.
    return (ActivityUserAuctionPastBidsBinding)bind(component, view, R.layout.activity_user_auction_past_bids);
  }
}
