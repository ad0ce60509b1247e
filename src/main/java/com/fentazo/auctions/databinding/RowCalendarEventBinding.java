/*
 * Holds the six views of one calendar event row and the color source bound to it, and offers
 * static ways to inflate or bind the row_calendar_event layout. The views are passed once to the
 * constructor and kept in public final fields. setColorManager is abstract, so the subclass
 * decides how a new color source is applied, and the getter returns the stored value.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

public abstract class RowCalendarEventBinding extends ViewDataBinding {

    /**
     * The only bindable value in the row; there is no icon source here.
     */
    @Bindable
    protected com.fentazo.auctions.automation.ColorManager mColorManager;

    @NonNull
    public final android.widget.ImageView imgAuctionType;
    @NonNull
    public final android.widget.TextView lblInfo;
    @NonNull
    public final android.widget.TextView lblTimeLeft;
    @NonNull
    public final android.widget.TextView lblTitle;
    @NonNull
    public final android.widget.TextView lblViewingInfo;
    /**
     * Typed as a plain View, so only generic View operations are available on it.
     */
    @NonNull
    public final View timedAuctionBadge;

    /**
     * The subclass must pass the views in this order. Four of them are TextView, so swapping two
     * compiles but misassigns fields.
     */
    public RowCalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAuctionType
        , android.widget.TextView lblInfo
        , android.widget.TextView lblTimeLeft
        , android.widget.TextView lblTitle
        , android.widget.TextView lblViewingInfo
        , View timedAuctionBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAuctionType = imgAuctionType;
        this.lblInfo = lblInfo;
        this.lblTimeLeft = lblTimeLeft;
        this.lblTitle = lblTitle;
        this.lblViewingInfo = lblViewingInfo;
        this.timedAuctionBadge = timedAuctionBadge;
    }

    /**
     * The subclass stores the value in mColorManager and schedules the update; the getter only
     * reads it back.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }

    @NonNull
    public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches the binding utility class so its static mapper is initialised
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RowCalendarEventBinding>inflateInternal(inflater, R.layout.row_calendar_event, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the row gets the parent's layout parameters
        // without being added to it.
        return ViewDataBinding.<RowCalendarEventBinding>inflateInternal(inflater, R.layout.row_calendar_event, root, attachToRoot, bindingComponent);
    }

    public static RowCalendarEventBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Binds an existing view, passing a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static RowCalendarEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of a row_calendar_event
        // layout.
        return (RowCalendarEventBinding)bind(bindingComponent, view, R.layout.row_calendar_event);
    }
}
