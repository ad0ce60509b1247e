/*
 * Holds typed references to the views of the row_lot_item layout plus one bindable ColorManager,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every bind overload ends in ViewDataBinding.bind with R.layout.row_lot_item, and every
 * inflate overload ends in ViewDataBinding.inflateInternal with it. Whatever binding the data
 * binding library builds for that layout is cast to this type. setColorManager is left abstract,
 * while getColorManager only reads mColorManager back.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

public abstract class RowLotItemBinding extends ViewDataBinding {
    /**
     * Each view field below is final and assigned once in the constructor from the arguments it is
     * given, so callers can use these views without null checks or later reassignment.
     */
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final RelativeLayout fakeRow;
    @NonNull
    public final NetworkImageView imgThumbnail;
    @NonNull
    public final ImageView imgWatchIndicator;
    @NonNull
    public final View itemSeparator;
    @NonNull
    public final TextView lblArtist;
    @NonNull
    public final AppCompatTextView lblBid;
    @NonNull
    public final TextView lblCommodityType;
    @NonNull
    public final TextView lblDescription;
    @NonNull
    public final AppCompatTextView lblEstimate;
    @NonNull
    public final TextView lblLotNumber;
    @NonNull
    public final TextView lblOtherLine;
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
     * Stays null until setColorManager stores a value; it is read by getColorManager and by
     * implementations when they work out the text colors.
     */
    @Bindable
    protected ColorManager mColorManager;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views are stored in parameter
     * order, so a caller that passes them in a different order silently mixes up the fields.
     */
    public RowLotItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout content, View dividerLeft, View dividerRight, RelativeLayout fakeRow, NetworkImageView imgThumbnail, ImageView imgWatchIndicator, View itemSeparator, TextView lblArtist, AppCompatTextView lblBid, TextView lblCommodityType, TextView lblDescription, AppCompatTextView lblEstimate, TextView lblLotNumber, TextView lblOtherLine, TextView lblStartingPrice, TextView lblTimeLeft, TextView lblTitle, LinearLayout lotRow, OverlayView overlayThumbnail, RelativeLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.fakeRow = fakeRow;
        this.imgThumbnail = imgThumbnail;
        this.imgWatchIndicator = imgWatchIndicator;
        this.itemSeparator = itemSeparator;
        this.lblArtist = lblArtist;
        this.lblBid = lblBid;
        this.lblCommodityType = lblCommodityType;
        this.lblDescription = lblDescription;
        this.lblEstimate = lblEstimate;
        this.lblLotNumber = lblLotNumber;
        this.lblOtherLine = lblOtherLine;
        this.lblStartingPrice = lblStartingPrice;
        this.lblTimeLeft = lblTimeLeft;
        this.lblTitle = lblTitle;
        this.lotRow = lotRow;
        this.overlayThumbnail = overlayThumbnail;
        this.titleContainer = titleContainer;
    }

    /**
     * Uses no binding component, so this is the usual entry for a view whose layout was already
     * inflated elsewhere.
     */
    public static RowLotItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static RowLotItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_lot_item, because that is the layout id
        // handed to the library here.
        return (RowLotItemBinding)ViewDataBinding.bind(component, view, R.layout.row_lot_item);
    }

    @NonNull
    public static RowLotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static RowLotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static RowLotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (RowLotItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RowLotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RowLotItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item, (ViewGroup)null, false, component);
    }

    @Nullable
    public ColorManager getColorManager() {
        return this.mColorManager;
    }

    /**
     * Implementations decide how a new manager reaches the views, for example by marking state
     * dirty and requesting a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
}
