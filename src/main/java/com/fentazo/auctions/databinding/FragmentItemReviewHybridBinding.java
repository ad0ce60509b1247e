/*
 * Declares the views and the color manager variable of the fragment_item_review_hybrid layout, and
 * offers static ways to inflate that layout or bind an already inflated view. A subclass fills the
 * final view fields through the constructor and implements setColorManager. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by this layout id, passing a null component unless
 * one is given.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.ItemDetailsScrollView;

public abstract class FragmentItemReviewHybridBinding extends ViewDataBinding {

  @NonNull
  public final AbsenteeBidView absenteeBidView;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  /**
   * A nested binding for an included layout, not a plain view; its variables are set through it.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout llJumpTheBid;

  @NonNull
  public final BrandedProgressBar loader;

  /**
   * The scroll view whose id is root; it is separate from the binding's root view returned by
   * getRoot.
   */
  @NonNull
  public final ItemDetailsScrollView root;

  @NonNull
  public final Button viewItemJumpBidButton;

  @NonNull
  public final FrameLayout youtubePlayerContainer;

  /**
   * Bindable, so property change notifications can be raised for it; the subclass setter writes
   * it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; each other argument is
   * stored unchanged in its matching final field.
   */
  public FragmentItemReviewHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenteeBidView absenteeBidView, Button btnOffer, AppCompatImageView imgInfoJumpTheBid,
      LayoutBuyNowButtonBinding layoutBuyNow, View layoutComments, View layoutFeedback,
      TextView lblLotNumber, TextView lblTimeLeft, TextView lblTitle, LinearLayout llJumpTheBid,
      BrandedProgressBar loader, ItemDetailsScrollView root, Button viewItemJumpBidButton,
      FrameLayout youtubePlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnOffer = btnOffer;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.lblLotNumber = lblLotNumber;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.llJumpTheBid = llJumpTheBid;
    this.loader = loader;
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
    this.youtubePlayerContainer = youtubePlayerContainer;
  }

  /**
   * The subclass in this package stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes the component through to inflateInternal, with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_review_hybrid, null, false, component);
  }

  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_review_hybrid, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_item_review_hybrid, with no component.
   */
  public static FragmentItemReviewHybridBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentItemReviewHybridBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_item_review_hybrid);
  }
}
