/*
 * Exposes the views of the hybrid lot row layout as public final fields, together with a bindable
 * ColorManager, and offers static ways to obtain an instance. The inflate and bind overloads
 * without a component pass null and delegate to the deprecated variants, which go through
 * ViewDataBinding with R.layout.row_hybrid_lot_item. RowHybridLotItemBindingImpl supplies
 * setColorManager and the binding logic.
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
import com.fentazo.auctions.ui.widget.OverlayView;

public abstract class RowHybridLotItemBinding extends ViewDataBinding {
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
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final OverlayView overlayThumbnail;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Written by the subclass setter, which also sets a dirty bit and notifies observers; read back
   * through getColorManager.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The view arguments come from the subclass's mapped bindings array and are stored once. The
   * local field count tells the base class how many observable slots to track.
   */
  public RowHybridLotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout content, NetworkImageView imgThumbnail,
                                    ImageView imgWatchIndicator, TextView lblArtist, TextView lblBid,
                                    TextView lblEstimate, TextView lblTimeLeft, TextView lblTitle,
                                    OverlayView overlayThumbnail, RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgThumbnail = imgThumbnail;
    this.imgWatchIndicator = imgWatchIndicator;
    this.lblArtist = lblArtist;
    this.lblBid = lblBid;
    this.lblEstimate = lblEstimate;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.overlayThumbnail = overlayThumbnail;
    this.titleContainer = titleContainer;
  }

  /**
   * The shown implementation stores the value in mColorManager, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns whatever was last set, or null before any set.
    return mColorManager;
  }

  @NonNull
  public static RowHybridLotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowHybridLotItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  public static RowHybridLotItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static RowHybridLotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<RowHybridLotItemBinding>inflateInternal(inflater, R.layout.row_hybrid_lot_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowHybridLotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached.
    return ViewDataBinding.<RowHybridLotItemBinding>inflateInternal(inflater, R.layout.row_hybrid_lot_item, null, false, component);
  }

  @Deprecated
  public static RowHybridLotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast holds only for a view inflated from
    // row_hybrid_lot_item.
    return (RowHybridLotItemBinding)bind(component, view, R.layout.row_hybrid_lot_item);
  }
}
