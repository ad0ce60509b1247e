/*
 * Abstract binding for a bid lot list row. It exposes the thumbnail, overlay, watch indicator,
 * content and title containers, and the artist, bid, estimate, lot number, time-left and title
 * labels as public final fields, along with one bindable ColorManager. The static inflate
 * overloads load R.layout.layout_bid_lot_list_item through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view; each result is cast to this type. A subclass
 * implements setColorManager and passes the views to the constructor in the order of its parameter
 * list.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

public abstract class LayoutBidLotListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final ImageView imgWatchIndicator;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblBid;

  @NonNull
  public final TextView lblEstimate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final OverlayView overlayThumbnail;

  @NonNull
  public final RelativeLayout titleContainer;

  @Bindable
  protected ColorManager mColorManager;

  public LayoutBidLotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, NetworkImageView imgThumbnail, ImageView imgWatchIndicator, TextView lblArtist,
      TextView lblBid, TextView lblEstimate, TextView lblLotNumber, TextView lblTimeLeft, TextView lblTitle,
      OverlayView overlayThumbnail, RelativeLayout titleContainer) {
    // The superclass is constructed first, then the eleven views are stored exactly as passed. The
    // subclass must keep its arguments in this order, because several parameters share a type,
    // such as the six TextViews, and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgThumbnail = imgThumbnail;
    this.imgWatchIndicator = imgWatchIndicator;
    this.lblArtist = lblArtist;
    this.lblBid = lblBid;
    this.lblEstimate = lblEstimate;
    this.lblLotNumber = lblLotNumber;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.overlayThumbnail = overlayThumbnail;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and lacks the parent's layout params.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload with a null component. Under LayoutInflater rules,
    // passing the list parent with attachToRoot false gives the row the parent's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBidLotListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bid_lot_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutBidLotListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bid_lot_list_item, null, false, component);
  }

  public static LayoutBidLotListItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutBidLotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view must come from layout_bid_lot_list_item.
    return (LayoutBidLotListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_bid_lot_list_item);
  }

  @Nullable
  public ColorManager getColorManager() {
    // Null until a subclass's setColorManager stores a value.
    return mColorManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);
}
