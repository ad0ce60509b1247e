/*
 * Holds the views of the row_lot_item_group_header layout and a bindable ColorManager. It offers
 * bind and inflate factories that all go through ViewDataBinding with
 * R.layout.row_lot_item_group_header and cast the result to this type. The four view fields are
 * fixed at construction. setColorManager is abstract, and getColorManager returns whatever was
 * last stored in mColorManager.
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

public abstract class RowLotItemGroupHeaderBinding extends ViewDataBinding {
    /**
     * These final views come straight from constructor arguments, so their order in the call
     * decides which view lands in which field.
     */
    @NonNull
    public final RelativeLayout fakeRow;
    @NonNull
    public final TextView lblGroupCount;
    @NonNull
    public final TextView lblGroupTimer;
    @NonNull
    public final LinearLayout lotRow;
    /**
     * Null until setColorManager stores a manager; implementations read it when coloring the group
     * timer.
     */
    @Bindable
    protected ColorManager mColorManager;

    public RowLotItemGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout fakeRow, TextView lblGroupCount, TextView lblGroupTimer, LinearLayout lotRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeRow = fakeRow;
        this.lblGroupCount = lblGroupCount;
        this.lblGroupTimer = lblGroupTimer;
        this.lotRow = lotRow;
    }

    /**
     * Delegates with a null component, so it goes through the deprecated overload below.
     */
    public static RowLotItemGroupHeaderBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static RowLotItemGroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting assumes the view was inflated from row_lot_item_group_header.
        return (RowLotItemGroupHeaderBinding)ViewDataBinding.bind(component, view, R.layout.row_lot_item_group_header);
    }

    @NonNull
    public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The null argument selects the (LayoutInflater, Object) overload, which inflates with no
        // parent and attachToParent false.
        return inflate(inflater, null);
    }

    @NonNull
    public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (RowLotItemGroupHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item_group_header, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RowLotItemGroupHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_lot_item_group_header, (ViewGroup)null, false, component);
    }

    @Nullable
    public ColorManager getColorManager() {
        return this.mColorManager;
    }

    /**
     * Implementations must make the new manager reach the views, typically by marking state dirty
     * and requesting a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
}
