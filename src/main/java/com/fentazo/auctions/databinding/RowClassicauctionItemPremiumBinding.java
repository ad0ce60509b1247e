/*
 * Declares the views and bindable variables of the premium classic auction item row, plus static
 * helpers that inflate row_classicauction_item_premium or bind to a view already inflated from it.
 * The inflate overloads all end in inflateInternal with that layout id, and the bind overloads in
 * ViewDataBinding.bind, each returning the library's binding for the layout cast to this type.
 * Compared with the classic row, it adds a join button, a live indicator and a vertical divider
 * label. It has no auction type image, timed badge or pre-bidding date fields. Variable setters
 * are abstract, so a subclass decides what marks the binding dirty.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class RowClassicauctionItemPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoinLiveAuction;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final LinearLayout layoutLocationAndCount;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblBidCount;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventDateEnd;

  @NonNull
  public final TextView lblLiveIndicator;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblLotCount;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblVerticalDivider;

  /**
   * A child binding of the included live-now layout, typed as ViewLiveNowBinding rather than as a
   * View.
   */
  @NonNull
  public final ViewLiveNowBinding liveNowBadge;

  /**
   * The getter returns this field as it stands, which is null until a subclass stores a value.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Stores the views the subclass extracted. _localFieldCount sizes the base class's table of
   * observable fields.
   */
  public RowClassicauctionItemPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJoinLiveAuction, RelativeLayout content, View divider,
      NetworkImageView imgThumbnail, LinearLayout layoutEventDate,
      LinearLayout layoutLocationAndCount, TextView lblAuctionType, TextView lblBidCount,
      TextView lblEventDate, TextView lblEventDateEnd, TextView lblLiveIndicator,
      TextView lblLocation, TextView lblLotCount, TextView lblTimeLeft, TextView lblTitle,
      TextView lblVerticalDivider, ViewLiveNowBinding liveNowBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinLiveAuction = btnJoinLiveAuction;
    this.content = content;
    this.divider = divider;
    this.imgThumbnail = imgThumbnail;
    this.layoutEventDate = layoutEventDate;
    this.layoutLocationAndCount = layoutLocationAndCount;
    this.lblAuctionType = lblAuctionType;
    this.lblBidCount = lblBidCount;
    this.lblEventDate = lblEventDate;
    this.lblEventDateEnd = lblEventDateEnd;
    this.lblLiveIndicator = lblLiveIndicator;
    this.lblLocation = lblLocation;
    this.lblLotCount = lblLotCount;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.lblVerticalDivider = lblVerticalDivider;
    this.liveNowBadge = liveNowBadge;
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
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, through the component overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false, a
    // non-null root only supplies layout parameters.
    return (RowClassicauctionItemPremiumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_classicauction_item_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowClassicauctionItemPremiumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_classicauction_item_premium, null, false, component);
  }

  public static RowClassicauctionItemPremiumBinding bind(@NonNull View view) {
    // Binds an already inflated premium row view, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static RowClassicauctionItemPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowClassicauctionItemPremiumBinding)bind(component, view, R.layout.row_classicauction_item_premium);
  }
}
