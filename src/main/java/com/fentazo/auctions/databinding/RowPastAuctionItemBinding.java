/*
 * Binds the row_past_auction_item layout. It holds ten view references and a bindable
 * ColorManager, and provides static factories that inflate the layout or wrap an existing view.
 * The inflate overloads funnel into ViewDataBinding.inflateInternal, and the bind overloads go to
 * ViewDataBinding.bind with the layout id. The concrete subclass owns setColorManager and the
 * recoloring that follows it.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

@SuppressWarnings("all")
public abstract class RowPastAuctionItemBinding extends ViewDataBinding {
@NonNull
  public final View auctionBadge;
  @NonNull
  public final RelativeLayout content;
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView imgAuctionType;
  @NonNull
  public final NetworkImageView imgThumbnail;
  @NonNull
  public final TextView lblAuctionType;
  @NonNull
  public final TextView lblBidCount;
  @NonNull
  public final TextView lblDescription;
  @NonNull
  public final TextView lblLotCount;
  @NonNull
  public final TextView lblTitle;
  /**
   * Written only by the subclass's setColorManager, and null until that runs.
   */
  @Bindable
  protected ColorManager mColorManager;
  /**
   * Stores the views in the order the subclass passes them. Changing this parameter list means
   * changing the subclass's super call as well.
   */
  public RowPastAuctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View auctionBadge, RelativeLayout content, View divider, ImageView imgAuctionType,
      NetworkImageView imgThumbnail, TextView lblAuctionType, TextView lblBidCount,
      TextView lblDescription, TextView lblLotCount, TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auctionBadge = auctionBadge;
    this.content = content;
    this.divider = divider;
    this.imgAuctionType = imgAuctionType;
    this.imgThumbnail = imgThumbnail;
    this.lblAuctionType = lblAuctionType;
    this.lblBidCount = lblBidCount;
    this.lblDescription = lblDescription;
    this.lblLotCount = lblLotCount;
    this.lblTitle = lblTitle;
  }

  /**
   * Implementations mark the manager dirty and request a rebind rather than recoloring views
   * immediately.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the data binding setup is initialised.
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Uses no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_past_auction_item and returns its binding. root and attachToRoot behave as they
    // do in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_past_auction_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes null parent and attachToRoot false, which is why the one-argument form gives a
    // detached view.
    return ViewDataBinding.<RowPastAuctionItemBinding>inflateInternal(inflater, R.layout.row_past_auction_item, null, false, component);
  }

  public static RowPastAuctionItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Looks up the existing binding for a view of this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static RowPastAuctionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from row_past_auction_item.
    return (RowPastAuctionItemBinding)bind(component, view, R.layout.row_past_auction_item);
  }
}
