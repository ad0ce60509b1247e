/*
 * Declares the binding for the user auction bids screen: a fragment frame, a sliding tab strip and
 * a bindable color manager. The subclass applies the manager's color. The static inflate and bind
 * methods build the binding for the activity_user_auction_bids layout. The shorter overloads
 * supply the default binding component and delegate to the deprecated overloads that accept one.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;

public abstract class ActivityUserAuctionBidsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FixedSlidingTabLayout slidingTabs;

  /**
   * Returned by getColorManager, and null until a manager is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  public ActivityUserAuctionBidsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, FixedSlidingTabLayout slidingTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.slidingTabs = slidingTabs;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ActivityUserAuctionBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_bids, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAuctionBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_bids, root, attachToRoot, component);
  }

  public static ActivityUserAuctionBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAuctionBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from activity_user_auction_bids.
    return (ActivityUserAuctionBidsBinding)bind(component, view, R.layout.activity_user_auction_bids);
  }
}
