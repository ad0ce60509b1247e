/*
 * Gives typed access to the views of the fragment_placebid_v2 layout and holds one bindable value,
 * a ColorManager. The inflate and bind factories pass that layout resource to the data binding
 * base class, which creates the concrete binding and hands the collected views to the constructor
 * here. Callers then supply colors through setColorManager, and the concrete subclass decides how
 * they reach the views.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public abstract class FragmentPlacebidV2Binding extends ViewDataBinding {
  /**
   * Held only as a plain View, so anything beyond View methods such as visibility needs a cast.
   */
  @NonNull
  public final View bidLayout;

  @NonNull
  public final Button btnDeleteBid;

  @NonNull
  public final Button btnPlaceBid;

  @NonNull
  public final Button btnSelectGroup;

  @NonNull
  public final LinearLayout containerHeaderView;

  @NonNull
  public final NetworkImageView imgLotThumbnail;

  @NonNull
  public final RelativeLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutGroupBidding;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblCommodityType;

  @NonNull
  public final TextView lblCurrentBid;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblEstimate;

  @NonNull
  public final TextView lblGroup;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblLotTitle;

  /**
   * Separate from progressBar, so each of the two loading indicators can be shown or hidden on its
   * own.
   */
  @NonNull
  public final BrandedProgressBar listProgressBar;

  @NonNull
  public final ListView listViewPrices;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final View viewButtonsUnderline;

  @NonNull
  public final View viewUnderline;

  /**
   * Stored by the subclass's setter; null until one is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Stores each argument as given, in the order the concrete subclass supplies them.
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  public FragmentPlacebidV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bidLayout, Button btnDeleteBid, Button btnPlaceBid, Button btnSelectGroup,
      LinearLayout containerHeaderView, NetworkImageView imgLotThumbnail,
      RelativeLayout layoutButtons, RelativeLayout layoutGroupBidding, LinearLayout layoutTitle,
      TextView lblArtist, TextView lblCommodityType, TextView lblCurrentBid, TextView lblDisclaimer,
      TextView lblEstimate, TextView lblGroup, TextView lblLotNumber, TextView lblLotTitle,
      BrandedProgressBar listProgressBar, ListView listViewPrices, BrandedProgressBar progressBar,
      View viewButtonsUnderline, View viewUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidLayout = bidLayout;
    this.btnDeleteBid = btnDeleteBid;
    this.btnPlaceBid = btnPlaceBid;
    this.btnSelectGroup = btnSelectGroup;
    this.containerHeaderView = containerHeaderView;
    this.imgLotThumbnail = imgLotThumbnail;
    this.layoutButtons = layoutButtons;
    this.layoutGroupBidding = layoutGroupBidding;
    this.layoutTitle = layoutTitle;
    this.lblArtist = lblArtist;
    this.lblCommodityType = lblCommodityType;
    this.lblCurrentBid = lblCurrentBid;
    this.lblDisclaimer = lblDisclaimer;
    this.lblEstimate = lblEstimate;
    this.lblGroup = lblGroup;
    this.lblLotNumber = lblLotNumber;
    this.lblLotTitle = lblLotTitle;
    this.listProgressBar = listProgressBar;
    this.listViewPrices = listViewPrices;
    this.progressBar = progressBar;
    this.viewButtonsUnderline = viewButtonsUnderline;
    this.viewUnderline = viewUnderline;
  }

  /**
   * Abstract so the concrete subclass can store the value and schedule the views to be updated;
   * null is accepted.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns the last stored value, or null before any call to setColorManager.
    return mColorManager;
  }

  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root supplies the layout parameters, and when
    // attachToRoot is true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, naming R.layout.fragment_placebid_v2
    // so the base class knows which binding to create.
    return ViewDataBinding.<FragmentPlacebidV2Binding>inflateInternal(inflater, R.layout.fragment_placebid_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlacebidV2Binding>inflateInternal(inflater, R.layout.fragment_placebid_v2, null, false, component);
  }

  public static FragmentPlacebidV2Binding bind(@NonNull View view) {
    // Binds an already inflated view, which has to come from fragment_placebid_v2, since the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlacebidV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlacebidV2Binding)bind(component, view, R.layout.fragment_placebid_v2);
  }
}
