/*
 * Gives typed access to the views of the fragment_item_review_premium layout and declares the two
 * values that style and configure it, a ColorManager and a ConfigurationManager. Every inflate and
 * bind factory passes that layout resource to the data binding base class, which creates the
 * binding and collects the layout's views into slots. The subclass in this document,
 * FragmentItemReviewPremiumBindingImpl, reads those slots and hands the views to the constructor
 * here. Callers then set the two managers through the abstract setters, and the subclass applies
 * them to the views on its next binding pass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.ItemDetailsScrollView;

public abstract class FragmentItemReviewPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AbsenteeBidView absenteeBidView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final DocumentView documentView;

  @NonNull
  public final ImageView imgFollowArtist;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  @NonNull
  public final ImageView imgWatch;

  /**
   * This is a binding for an included layout, not a view, so the views inside the buy-now layout
   * are reached through it; the subclass forwards the ColorManager and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  /**
   * Held only as a plain View, so beyond View methods such as visibility a caller needs a cast.
   */
  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final LinearLayout layoutSocialButtons;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblFollow;

  @NonNull
  public final TextView lblHighlightHeader;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblReserveMet;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblWatch;

  @NonNull
  public final LinearLayout llJumpTheBid;

  @NonNull
  public final BrandedProgressBar loader;

  @NonNull
  public final AbsenteeBidView proxyBidView;

  /**
   * This is the view whose id is root, an ItemDetailsScrollView inside the layout. It is a
   * different view from the _root passed to the constructor, which the subclass also keeps as a
   * RelativeLayout.
   */
  @NonNull
  public final ItemDetailsScrollView root;

  @NonNull
  public final Button viewItemJumpBidButton;

  @NonNull
  public final FrameLayout youtubePlayerContainer;

  /**
   * The subclass's setter stores this value before marking it dirty, and it reaches the views only
   * when the next binding pass runs.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Read by the subclass at each binding pass whose flags include the configuration or
   * full-refresh bit, then handed to the included artist binding.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Each argument is stored exactly as given, in the order the subclass reads it from its slot
   * array. _localFieldCount tells the base class how many observed fields to track; the subclass
   * passes 1, for layoutBuyNow.
   */
  public FragmentItemReviewPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AbsenteeBidView absenteeBidView, Button btnAction,
      LinearLayout btnFollow, Button btnOffer, LinearLayout btnShare, LinearLayout btnWatch,
      DocumentView documentView, ImageView imgFollowArtist, AppCompatImageView imgInfoJumpTheBid,
      ImageView imgWatch, LayoutBuyNowButtonBinding layoutBuyNow, View layoutComments,
      View layoutFeedback, LinearLayout layoutSocialButtons, TextView lblDisclaimer,
      TextView lblFollow, TextView lblHighlightHeader, TextView lblLotNumber,
      TextView lblReserveMet, TextView lblTimeLeft, TextView lblTitle, TextView lblWatch,
      LinearLayout llJumpTheBid, BrandedProgressBar loader, AbsenteeBidView proxyBidView,
      ItemDetailsScrollView root, Button viewItemJumpBidButton, FrameLayout youtubePlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnAction = btnAction;
    this.btnFollow = btnFollow;
    this.btnOffer = btnOffer;
    this.btnShare = btnShare;
    this.btnWatch = btnWatch;
    this.documentView = documentView;
    this.imgFollowArtist = imgFollowArtist;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.imgWatch = imgWatch;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.layoutSocialButtons = layoutSocialButtons;
    this.lblDisclaimer = lblDisclaimer;
    this.lblFollow = lblFollow;
    this.lblHighlightHeader = lblHighlightHeader;
    this.lblLotNumber = lblLotNumber;
    this.lblReserveMet = lblReserveMet;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.lblWatch = lblWatch;
    this.llJumpTheBid = llJumpTheBid;
    this.loader = loader;
    this.proxyBidView = proxyBidView;
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
    this.youtubePlayerContainer = youtubePlayerContainer;
  }

  /**
   * Abstract so the subclass can both store the value and flag it for rebinding. Null is accepted
   * and is passed on unchanged to the included artist binding.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    // Returns the last stored value, or null until a setter has run.
    return mConfigurationManager;
  }

  /**
   * A null ColorManager is allowed; the subclass then writes 0 as the text color of both buttons,
   * and 0 is a fully transparent Android color.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root supplies the layout parameters, and when
    // attachToRoot is true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, naming
    // R.layout.fragment_item_review_premium so the base class knows which binding to create.
    return ViewDataBinding.<FragmentItemReviewPremiumBinding>inflateInternal(inflater, R.layout.fragment_item_review_premium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemReviewPremiumBinding>inflateInternal(inflater, R.layout.fragment_item_review_premium, null, false, component);
  }

  public static FragmentItemReviewPremiumBinding bind(@NonNull View view) {
    // Binds an already inflated view, which has to come from fragment_item_review_premium, since
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemReviewPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentItemReviewPremiumBinding)bind(component, view, R.layout.fragment_item_review_premium);
  }
}
