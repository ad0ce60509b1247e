/*
 * Holds the five views of the row_lot_item_header layout and a bindable ColorManager. Each bind or
 * inflate factory routes through ViewDataBinding with R.layout.row_lot_item_header and casts the
 * result to this type. View fields are set once in the constructor. setColorManager is abstract,
 * so the way a new manager reaches the views is up to the implementation, and getColorManager
 * returns the stored value.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class RowLotItemHeaderBinding extends ViewDataBinding {
    /**
     * All five views are final and assigned from constructor arguments in parameter order, so
     * swapping two same-typed arguments, such as the three TextViews, would swap the fields
     * without any error.
     */
    @NonNull
    public final RelativeLayout fakeRow;
    @NonNull
    public final TextView lblAuctionInfo;
    @NonNull
    public final TextView lblAuctionTitle;
    @NonNull
    public final TextView lblTimeLeft;
    @NonNull
    public final LinearLayout lotRow;
    /**
     * Null until a manager is set; read when the time left label's color is computed.
     */
    @Bindable
    protected ColorManager mColorManager;

    public RowLotItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout fakeRow, TextView lblAuctionInfo, TextView lblAuctionTitle, TextView lblTimeLeft, LinearLayout lotRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeRow = fakeRow;
        this.lblAuctionInfo = lblAuctionInfo;
        this.lblAuctionTitle = lblAuctionTitle;
        this.lblTimeLeft = lblTimeLeft;
        this.lotRow = lotRow;
    }

    /**
     * Passes a null component into the deprecated overload.
     */
    public static RowLotItemHeaderBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static RowLotItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from row_lot_item_header.
        return (RowLotItemHeaderBinding)ViewDataBinding.bind(component, view, R.layout.row_lot_item_header);
    }

    @NonNull
    public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null resolves to the (LayoutInflater, Object) overload: no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (RowLotItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item_header, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RowLotItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item_header, (ViewGroup)null, false, component);
    }

    @Nullable
    public ColorManager getColorManager() {
        return this.mColorManager;
    }

    /**
     * Implementations are expected to push the new manager into the views, for instance by
     * flagging a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
}
