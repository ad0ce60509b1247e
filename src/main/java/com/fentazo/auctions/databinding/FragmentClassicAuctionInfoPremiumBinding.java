/*
 * Declares the typed view handles and the colorManager variable for the premium classic auction
 * info layout, with the static inflate and bind entry points for it. It has the same shape as the
 * standard info binding but adds views for bidding live, viewing lots, the auction type, the end
 * date, the location, the lot count and a status message. The inflate overloads reach
 * inflateInternal with fragment_classic_auction_info_premium, and the bind overloads reach
 * ViewDataBinding.bind, so the library supplies the concrete subclass that implements
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * The class is abstract, so instances come only from inflate or bind.
 */
public abstract class FragmentClassicAuctionInfoPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToCalendar;

  @NonNull
  public final Button btnBidLive;

  @NonNull
  public final Button btnRegisterToBid;

  @NonNull
  public final Button btnViewLots;

  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final NetworkImageView imgFeature;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDescriptionHeader;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventEndDate;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblLocationDescription;

  @NonNull
  public final TextView lblLocationDescriptionHeader;

  @NonNull
  public final TextView lblLotCount;

  @NonNull
  public final TextView lblStatusMessage;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewingInfo;

  @NonNull
  public final TextView lblViewingInfoHeader;

  /**
   * Holds the binding of the included live-now layout, not a plain view.
   */
  @NonNull
  public final ViewLiveNowBinding liveNowBadge;

  @NonNull
  public final View pendingRegistrationView;

  @NonNull
  public final View timedAuctionBadge;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Stores views already resolved from the premium layout. Every field is final, so the set of
   * views is fixed for the life of the binding, and _localFieldCount goes to the base class as the
   * number of observed fields.
   */
  public FragmentClassicAuctionInfoPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToCalendar, Button btnBidLive, Button btnRegisterToBid,
      Button btnViewLots, ImageView imgAuctionType, NetworkImageView imgFeature,
      TextView lblAuctionType, TextView lblDescription, TextView lblDescriptionHeader,
      TextView lblEventDate, TextView lblEventEndDate, TextView lblLocation,
      TextView lblLocationDescription, TextView lblLocationDescriptionHeader,
      TextView lblLotCount, TextView lblStatusMessage, TextView lblTitle, TextView lblViewingInfo,
      TextView lblViewingInfoHeader, ViewLiveNowBinding liveNowBadge, View pendingRegistrationView,
      View timedAuctionBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnBidLive = btnBidLive;
    this.btnRegisterToBid = btnRegisterToBid;
    this.btnViewLots = btnViewLots;
    this.imgAuctionType = imgAuctionType;
    this.imgFeature = imgFeature;
    this.lblAuctionType = lblAuctionType;
    this.lblDescription = lblDescription;
    this.lblDescriptionHeader = lblDescriptionHeader;
    this.lblEventDate = lblEventDate;
    this.lblEventEndDate = lblEventEndDate;
    this.lblLocation = lblLocation;
    this.lblLocationDescription = lblLocationDescription;
    this.lblLocationDescriptionHeader = lblLocationDescriptionHeader;
    this.lblLotCount = lblLotCount;
    this.lblStatusMessage = lblStatusMessage;
    this.lblTitle = lblTitle;
    this.lblViewingInfo = lblViewingInfo;
    this.lblViewingInfoHeader = lblViewingInfoHeader;
    this.liveNowBadge = liveNowBadge;
    this.pendingRegistrationView = pendingRegistrationView;
    this.timedAuctionBadge = timedAuctionBadge;
  }

  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Delegates to the two-argument form with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passes the caller's parent and attach choice through with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the library maps fragment_classic_auction_info_premium to a
    // subclass of this type.
    return (FragmentClassicAuctionInfoPremiumBinding)ViewDataBinding.<FragmentClassicAuctionInfoPremiumBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info_premium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view itself.
    return (FragmentClassicAuctionInfoPremiumBinding)ViewDataBinding.<FragmentClassicAuctionInfoPremiumBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info_premium, null, false, component);
  }

  public static FragmentClassicAuctionInfoPremiumBinding bind(@NonNull View view) {
    // reading the mapper makes sure the binding library is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // For a view already inflated from the premium layout; it delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentClassicAuctionInfoPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id, so a view from a different layout would fail the cast.
    return (FragmentClassicAuctionInfoPremiumBinding)bind(component, view, R.layout.fragment_classic_auction_info_premium);
  }

  @Nullable
  public ColorManager getColorManager() {
    // Returns null until a colorManager has been set.
    return mColorManager;
  }

  /**
   * Left abstract, so how the value reaches the views is defined by the subclass for this layout.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);
}
