/*
 * Binds the row_lot_item_premium layout to Java code. It keeps a final reference to each of
 * fifteen views and a bindable ColorManager, and offers static inflate and bind factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and both bind
 * overloads end in ViewDataBinding.bind, so callers get a concrete subclass rather than this
 * abstract type. The subclass implements setColorManager, which writes the field that
 * getColorManager reads.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

@SuppressWarnings("all")
public abstract class RowLotItemPremiumBinding extends ViewDataBinding {
@NonNull
  public final LinearLayout content;
  @NonNull
  public final RelativeLayout fakeRow;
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
  public final TextView lblReserveMet;
  @NonNull
  public final TextView lblStartingPrice;
  @NonNull
  public final TextView lblTimeLeft;
  @NonNull
  public final TextView lblTitle;
  @NonNull
  public final LinearLayout lotRow;
  @NonNull
  public final OverlayView overlayThumbnail;
  @NonNull
  public final RelativeLayout titleContainer;
  /**
   * Only a subclass writes this, through setColorManager. It stays null until then, and
   * getColorManager hands it back unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;
  /**
   * The views come in already located inside the inflated layout, so the constructor only stores
   * them and each field stays fixed for the life of the binding. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public RowLotItemPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, RelativeLayout fakeRow, NetworkImageView imgThumbnail,
      ImageView imgWatchIndicator, TextView lblArtist, TextView lblBid, TextView lblEstimate,
      TextView lblLotNumber, TextView lblReserveMet, TextView lblStartingPrice,
      TextView lblTimeLeft, TextView lblTitle, LinearLayout lotRow, OverlayView overlayThumbnail,
      RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fakeRow = fakeRow;
    this.imgThumbnail = imgThumbnail;
    this.imgWatchIndicator = imgWatchIndicator;
    this.lblArtist = lblArtist;
    this.lblBid = lblBid;
    this.lblEstimate = lblEstimate;
    this.lblLotNumber = lblLotNumber;
    this.lblReserveMet = lblReserveMet;
    this.lblStartingPrice = lblStartingPrice;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.lotRow = lotRow;
    this.overlayThumbnail = overlayThumbnail;
    this.titleContainer = titleContainer;
  }

  /**
   * The subclass stores the manager, marks it dirty and requests a rebind, so the color is applied
   * on the next binding pass, not during this call.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the data binding setup is initialised.
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Passing a null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row is not added to root; root then only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item_premium, root, attachToRoot, component);
  }

  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Same as the three-argument form with no parent, so the inflated root gets no parent layout
    // parameters.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view that the caller must add to
    // a container.
    return ViewDataBinding.<RowLotItemPremiumBinding>inflateInternal(inflater, R.layout.row_lot_item_premium, null, false, component);
  }

  public static RowLotItemPremiumBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // bind wraps a view already inflated from this layout and inflates nothing new.
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static RowLotItemPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast holds
    // only when the view really came from row_lot_item_premium.
    return (RowLotItemPremiumBinding)bind(component, view, R.layout.row_lot_item_premium);
  }
}
