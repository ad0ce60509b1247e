/*
 * Declares the typed binding for a lot-list row in group details. It holds an image view, text
 * views for author, bid, lot count and title, and a bindable color manager. The concrete subclass
 * implements setColorManager and reacts to it. This class only holds the fields and the static
 * entry points. The three-argument inflate, one-argument inflate and one-argument bind each touch
 * DataBindingUtil's mapper first. Each then forwards with a null component to its deprecated
 * overload, which names R.layout.view_groupdetails_lotlist_row.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

public abstract class ViewGroupdetailsLotlistRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView viewGroupdetailsRowAuthorTextview;

    @NonNull
    public final TextView viewGroupdetailsRowBidTextview;

    @NonNull
    public final ImageView viewGroupdetailsRowImageview;

    @NonNull
    public final TextView viewGroupdetailsRowLotsTextview;

    @NonNull
    public final TextView viewGroupdetailsRowTitleTextview;

    /**
     * Marked bindable so changes can be tracked. The subclass writes it in setColorManager, and
     * getColorManager returns it.
     */
    @Bindable
    protected ColorManager mColorManager;

    public ViewGroupdetailsLotlistRowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView viewGroupdetailsRowAuthorTextview,
        TextView viewGroupdetailsRowBidTextview, ImageView viewGroupdetailsRowImageview,
        TextView viewGroupdetailsRowLotsTextview, TextView viewGroupdetailsRowTitleTextview) {
        // The local field count tells the base class how many observable fields it must watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewGroupdetailsRowAuthorTextview = viewGroupdetailsRowAuthorTextview;
        this.viewGroupdetailsRowBidTextview = viewGroupdetailsRowBidTextview;
        this.viewGroupdetailsRowImageview = viewGroupdetailsRowImageview;
        this.viewGroupdetailsRowLotsTextview = viewGroupdetailsRowLotsTextview;
        this.viewGroupdetailsRowTitleTextview = viewGroupdetailsRowTitleTextview;
    }

    /**
     * The subclass implements this. It decides which views the new manager restyles and when the
     * rebind happens.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);

    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static ViewGroupdetailsLotlistRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // A null component means the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewGroupdetailsLotlistRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout into root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ViewGroupdetailsLotlistRowBinding>inflateInternal(inflater, R.layout.view_groupdetails_lotlist_row, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGroupdetailsLotlistRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards with no parent, so the row is returned unattached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewGroupdetailsLotlistRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must place the returned row view
        // into its container.
        return ViewDataBinding.<ViewGroupdetailsLotlistRowBinding>inflateInternal(inflater, R.layout.view_groupdetails_lotlist_row, null, false, component);
    }

    public static ViewGroupdetailsLotlistRowBinding bind(@NonNull View view) {
        // Reading the field makes sure the data binding utility class is initialized.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Forwards to the component overload with null.
        return bind(view, null);
    }

    @Deprecated
    public static ViewGroupdetailsLotlistRowBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from view_groupdetails_lotlist_row.
        return (ViewGroupdetailsLotlistRowBinding)bind(component, view, R.layout.view_groupdetails_lotlist_row);
    }
}
