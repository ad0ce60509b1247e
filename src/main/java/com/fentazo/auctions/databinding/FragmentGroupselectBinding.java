/*
 * Holds typed references to the views of the fragment_groupselect layout and one bindable
 * ColorManager, and offers static factories that inflate or bind that layout through the data
 * binding library. A subclass implements setColorManager; getColorManager reads the stored manager
 * back. Each factory without a component argument reaches DataBindingUtil first. It then delegates
 * to a deprecated overload with a null component, which passes R.layout.fragment_groupselect to
 * ViewDataBinding.inflateInternal or bind.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;

public abstract class FragmentGroupselectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bidLayout;

  @NonNull
  public final NetworkImageView imgLotThumbnail;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblBid;

  @NonNull
  public final TextView lblBidDesc;

  @NonNull
  public final TextView lblCurrentBid;

  @NonNull
  public final TextView lblEstimate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblLotTitle;

  @NonNull
  public final Button viewPlacebidChosengroupButton;

  @NonNull
  public final RelativeLayout viewPlacebidGroupselectionLayout;

  @NonNull
  public final View viewUnderline;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Seven of the arguments are TextViews, so the order given by the subclass must match the field
   * order exactly; a swap would still compile and would put a label in the wrong field.
   */
  public FragmentGroupselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bidLayout, NetworkImageView imgLotThumbnail, LinearLayout layoutTitle,
      TextView lblArtist, TextView lblBid, TextView lblBidDesc, TextView lblCurrentBid,
      TextView lblEstimate, TextView lblLotNumber, TextView lblLotTitle,
      Button viewPlacebidChosengroupButton, RelativeLayout viewPlacebidGroupselectionLayout,
      View viewUnderline) {
    // The super call keeps the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bidLayout = bidLayout;
    this.imgLotThumbnail = imgLotThumbnail;
    this.layoutTitle = layoutTitle;
    this.lblArtist = lblArtist;
    this.lblBid = lblBid;
    this.lblBidDesc = lblBidDesc;
    this.lblCurrentBid = lblCurrentBid;
    this.lblEstimate = lblEstimate;
    this.lblLotNumber = lblLotNumber;
    this.lblLotTitle = lblLotTitle;
    this.viewPlacebidChosengroupButton = viewPlacebidChosengroupButton;
    this.viewPlacebidGroupselectionLayout = viewPlacebidGroupselectionLayout;
    this.viewUnderline = viewUnderline;
  }

  /**
   * Implemented by the subclass, which stores the manager and schedules a rebind, so the new color
   * shows on the next binding pass rather than at once.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Null until a manager has been stored.
    return mColorManager;
  }

  @NonNull
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null argument resolves to the Object overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component must be null or a DataBindingComponent, since inflateInternal casts it before
    // handing off to DataBindingUtil.
    return ViewDataBinding.<FragmentGroupselectBinding>inflateInternal(inflater, R.layout.fragment_groupselect, null, false, component);
  }

  @NonNull
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Root supplies layout parameters and, only when attachToRoot is true, also receives the
    // inflated view as a child.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupselectBinding>inflateInternal(inflater, R.layout.fragment_groupselect, root, attachToRoot, component);
  }

  public static FragmentGroupselectBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an existing view tree with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentGroupselectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; ViewDataBinding.bind returns the general binding
    // type, hence the cast.
    return (FragmentGroupselectBinding)bind(component, view, R.layout.fragment_groupselect);
  }
}
