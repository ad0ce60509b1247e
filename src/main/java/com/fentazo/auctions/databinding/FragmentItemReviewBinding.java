/*
 * Holds typed references to the views of the fragment_item_review layout: absentee and proxy bid
 * views, a document view, a loader, buttons and labels. It also holds a nested
 * LayoutBuyNowButtonBinding for the included buy-now layout. Two bindable values, a ColorManager
 * and a ConfigurationManager, are stored by abstract setters that a subclass implements and are
 * read back by the matching getters. Static factories inflate or bind
 * R.layout.fragment_item_review. Those without a component argument reach DataBindingUtil first,
 * then delegate to the deprecated overloads with a null component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.ItemDetailsScrollView;

public abstract class FragmentItemReviewBinding extends ViewDataBinding {
  /**
   * Shares its type with proxyBidView, so the two are told apart only by constructor position.
   */
  @NonNull
  public final AbsenteeBidView absenteeBidView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final CardView cv360View;

  @NonNull
  public final DocumentView documentView;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  /**
   * Typed as a plain View, so reaching its children needs a cast or a lookup inside it.
   */
  @NonNull
  public final View includeDocumentView;

  /**
   * A binding rather than a view; the included layout's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  /**
   * Also a plain View, like layoutFeedback below.
   */
  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final TextView lblCommodityType;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblHighlightHeader;

  @NonNull
  public final TextView lblLiveAuctionDate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblPreBiddingDate;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout llJumpTheBid;

  @NonNull
  public final BrandedProgressBar loader;

  @NonNull
  public final LinearLayout prebiddingDateContainer;

  @NonNull
  public final AbsenteeBidView proxyBidView;

  @NonNull
  public final RelativeLayout rlLotNumberHeader;

  /**
   * Set from its own constructor argument, apart from _root, which is what getRoot() returns.
   */
  @NonNull
  public final ItemDetailsScrollView root;

  @NonNull
  public final Button viewItemJumpBidButton;

  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Eight arguments are TextViews and three are Buttons, so the subclass must pass them in exactly
   * this order; a swap between same-typed views would still compile.
   */
  public FragmentItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenteeBidView absenteeBidView, Button btnAction, Button btnOffer, CardView cv360View,
      DocumentView documentView, AppCompatImageView imgInfoJumpTheBid, View includeDocumentView,
      LayoutBuyNowButtonBinding layoutBuyNow, View layoutComments, View layoutFeedback,
      TextView lblCommodityType, TextView lblDisclaimer, TextView lblHighlightHeader,
      TextView lblLiveAuctionDate, TextView lblLotNumber, TextView lblPreBiddingDate,
      TextView lblTimeLeft, TextView lblTitle, LinearLayout llJumpTheBid, BrandedProgressBar loader,
      LinearLayout prebiddingDateContainer, AbsenteeBidView proxyBidView,
      RelativeLayout rlLotNumberHeader, ItemDetailsScrollView root, Button viewItemJumpBidButton) {
    // The super call keeps the binding component, the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnAction = btnAction;
    this.btnOffer = btnOffer;
    this.cv360View = cv360View;
    this.documentView = documentView;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.includeDocumentView = includeDocumentView;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.lblCommodityType = lblCommodityType;
    this.lblDisclaimer = lblDisclaimer;
    this.lblHighlightHeader = lblHighlightHeader;
    this.lblLiveAuctionDate = lblLiveAuctionDate;
    this.lblLotNumber = lblLotNumber;
    this.lblPreBiddingDate = lblPreBiddingDate;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.llJumpTheBid = llJumpTheBid;
    this.loader = loader;
    this.prebiddingDateContainer = prebiddingDateContainer;
    this.proxyBidView = proxyBidView;
    this.rlLotNumberHeader = rlLotNumberHeader;
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
  }

  /**
   * Implemented by a subclass; getColorManager returns whatever it stores in mColorManager.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Null until a manager has been stored.
    return mColorManager;
  }

  /**
   * Implemented by a subclass; getConfigurationManager returns the value it stores in
   * mConfigurationManager.
   */
  public abstract void setConfigurationManager(
      @Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    // Null until a manager has been stored.
    return mConfigurationManager;
  }

  @NonNull
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to the Object overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component must be null or a DataBindingComponent, since inflateInternal casts it before
    // DataBindingUtil inflates the layout.
    return ViewDataBinding.<FragmentItemReviewBinding>inflateInternal(inflater, R.layout.fragment_item_review, null, false, component);
  }

  @NonNull
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Root gives layout parameters and, only when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemReviewBinding>inflateInternal(inflater, R.layout.fragment_item_review, root, attachToRoot, component);
  }

  public static FragmentItemReviewBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an existing view tree with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the general binding that
    // ViewDataBinding.bind returns.
    return (FragmentItemReviewBinding)bind(component, view, R.layout.fragment_item_review);
  }
}
