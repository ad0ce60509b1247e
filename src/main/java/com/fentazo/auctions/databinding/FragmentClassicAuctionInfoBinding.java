/*
 * Declares the typed view handles and the colorManager variable for the classic auction info
 * layout, along with the static entry points that create a binding for it. The constructor only
 * stores views that a concrete subclass has already resolved. The inflate overloads all funnel
 * into inflateInternal with the layout id, and the bind overloads funnel into
 * ViewDataBinding.bind, so the binding library chooses the implementation. setColorManager is left
 * abstract, and getColorManager reads the field that the subclass writes.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * The class is abstract, so callers obtain instances through inflate or bind rather than through a
 * constructor.
 */
public abstract class FragmentClassicAuctionInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToCalendar;

  @NonNull
  public final Button btnRegisterToBid;

  @NonNull
  public final View dividerBelowBtnRegisterToBid;

  @NonNull
  public final NetworkImageView imgFeature;

  @NonNull
  public final LinearLayout layoutExpandableAuctionInfo;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDescriptionHeader;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblExpandableTextViewHeader;

  @NonNull
  public final TextView lblLiveAuctionDate;

  @NonNull
  public final TextView lblPreBiddingDate;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewingInfo;

  @NonNull
  public final TextView lblViewingInfoHeader;

  /**
   * Holds the binding of the included live-now layout rather than a view; the implementation in
   * this package forwards the colorManager to it.
   */
  @NonNull
  public final ViewLiveNowBinding liveNowBadge;

  @NonNull
  public final View pendingRegistrationView;

  @NonNull
  public final LinearLayout prebiddingDateContainer;

  @NonNull
  public final View timedAuctionBadge;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument must already be resolved from the layout, because every field is final and is
   * set only here.
   */
  public FragmentClassicAuctionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToCalendar, Button btnRegisterToBid,
      View dividerBelowBtnRegisterToBid, NetworkImageView imgFeature,
      LinearLayout layoutExpandableAuctionInfo, TextView lblDescription,
      TextView lblDescriptionHeader, TextView lblEventDate, TextView lblExpandableTextViewHeader,
      TextView lblLiveAuctionDate, TextView lblPreBiddingDate, TextView lblTitle,
      TextView lblViewingInfo, TextView lblViewingInfoHeader, ViewLiveNowBinding liveNowBadge,
      View pendingRegistrationView, LinearLayout prebiddingDateContainer, View timedAuctionBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnRegisterToBid = btnRegisterToBid;
    this.dividerBelowBtnRegisterToBid = dividerBelowBtnRegisterToBid;
    this.imgFeature = imgFeature;
    this.layoutExpandableAuctionInfo = layoutExpandableAuctionInfo;
    this.lblDescription = lblDescription;
    this.lblDescriptionHeader = lblDescriptionHeader;
    this.lblEventDate = lblEventDate;
    this.lblExpandableTextViewHeader = lblExpandableTextViewHeader;
    this.lblLiveAuctionDate = lblLiveAuctionDate;
    this.lblPreBiddingDate = lblPreBiddingDate;
    this.lblTitle = lblTitle;
    this.lblViewingInfo = lblViewingInfo;
    this.lblViewingInfoHeader = lblViewingInfoHeader;
    this.liveNowBadge = liveNowBadge;
    this.pendingRegistrationView = pendingRegistrationView;
    this.prebiddingDateContainer = prebiddingDateContainer;
    this.timedAuctionBadge = timedAuctionBadge;
  }

  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates with a null component, so no custom binding component is involved.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Follows the same path as the one-argument form but lets the caller choose the parent and
    // whether to attach to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_classic_auction_info and returns the binding the library maps to that
    // layout; the cast depends on that mapping.
    return (FragmentClassicAuctionInfoBinding)ViewDataBinding.<FragmentClassicAuctionInfoBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (FragmentClassicAuctionInfoBinding)ViewDataBinding.<FragmentClassicAuctionInfoBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info, null, false, component);
  }

  public static FragmentClassicAuctionInfoBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Meant for a view that is already inflated; the view must come from this layout for the cast
    // in the next overload to hold.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentClassicAuctionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the layout id rather than by the view's class.
    return (FragmentClassicAuctionInfoBinding)bind(component, view, R.layout.fragment_classic_auction_info);
  }

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * The implementation in this package stores the value, marks it dirty and requests a rebind, and
   * the views change on the next executeBindings.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);
}
