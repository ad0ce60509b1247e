/*
 * Declares the view fields and the two bindable variables of the classic auction item row, plus
 * static entry points that inflate row_classicauction_item or attach to a view already inflated
 * from it. Every inflate overload funnels into inflateInternal with that layout id, and every bind
 * overload into ViewDataBinding.bind, returning the library's binding for the layout cast to this
 * type. The constructor only stores views that a subclass has already pulled out of the layout.
 * Variable setters are left abstract, so the subclass decides which changes mark the binding dirty
 * and trigger a rebind.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public abstract class RowClassicauctionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblBidCount;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventDateEnd;

  @NonNull
  public final TextView lblLiveAuctionDate;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblLotCount;

  @NonNull
  public final TextView lblPreBiddingDate;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  /**
   * A child binding for the included live-now layout, not a plain View. The implementing class
   * drives its invalidation, pending state, lifecycle owner and binding passes from this row.
   */
  @NonNull
  public final ViewLiveNowBinding liveNowBadge;

  @NonNull
  public final LinearLayout prebiddingDateContainer;

  @NonNull
  public final View timedAuctionBadge;

  /**
   * The implementing class in this package only stores this reference; no view reads it during
   * binding.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Supplies the text colors of the bid count, lot count and time-left labels and is passed on to
   * the badge; with null those label colors stay 0.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the implementation passes 1, for the live-now badge.
   */
  public RowClassicauctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, View divider, ImageView imgAuctionType, NetworkImageView imgThumbnail,
      LinearLayout layoutEventDate, TextView lblAuctionType, TextView lblBidCount,
      TextView lblDescription, TextView lblEventDate, TextView lblEventDateEnd,
      TextView lblLiveAuctionDate, TextView lblLocation, TextView lblLotCount,
      TextView lblPreBiddingDate, TextView lblTimeLeft, TextView lblTitle,
      ViewLiveNowBinding liveNowBadge, LinearLayout prebiddingDateContainer, View timedAuctionBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
    this.imgAuctionType = imgAuctionType;
    this.imgThumbnail = imgThumbnail;
    this.layoutEventDate = layoutEventDate;
    this.lblAuctionType = lblAuctionType;
    this.lblBidCount = lblBidCount;
    this.lblDescription = lblDescription;
    this.lblEventDate = lblEventDate;
    this.lblEventDateEnd = lblEventDateEnd;
    this.lblLiveAuctionDate = lblLiveAuctionDate;
    this.lblLocation = lblLocation;
    this.lblLotCount = lblLotCount;
    this.lblPreBiddingDate = lblPreBiddingDate;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.liveNowBadge = liveNowBadge;
    this.prebiddingDateContainer = prebiddingDateContainer;
    this.timedAuctionBadge = timedAuctionBadge;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowClassicauctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowClassicauctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowClassicauctionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_classicauction_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowClassicauctionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_classicauction_item, null, false, component);
  }

  public static RowClassicauctionItemBinding bind(@NonNull View view) {
    // Binds to a view already inflated from row_classicauction_item, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static RowClassicauctionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowClassicauctionItemBinding)bind(component, view, R.layout.row_classicauction_item);
  }
}
