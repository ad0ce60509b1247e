/*
 * Declares the views of the view_auctioninfo_footer layout, a FrameLayout container, a plain View
 * and four TextViews, plus one bindable ColorManager with a getter and an abstract setter. The
 * constructor passes the root and local field count to ViewDataBinding and stores each view
 * reference once. Every static inflate and bind overload ends in the library's inflateInternal or
 * bind with R.layout.view_auctioninfo_footer, using DataBindingUtil's default component when none
 * is given, and casts the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.numisbalt.R;

/**
 * This class holds all of the bindable views
 * included in the view associated with this binding
 */
public abstract class ViewAuctioninfoFooterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass fills this from slot 0, so the container is the layout's root view and is the
     * view whose background gets styled.
     */
    @NonNull
    public final FrameLayout containerAuctionInfoFooter;
    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View containerLotImage;
    @NonNull
    public final TextView lblFooterBid;
    @NonNull
    public final TextView lblFooterDescription;
    @NonNull
    public final TextView lblFooterTitle;
    @NonNull
    public final TextView lblView;
    /**
     * Null until the subclass setter stores a manager; getColorManager returns it as stored.
     */
    @Bindable
    protected ColorManager mColorManager;

    public ViewAuctioninfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerAuctionInfoFooter
            , View containerLotImage
            , TextView lblFooterBid
            , TextView lblFooterDescription
            , TextView lblFooterTitle
            , TextView lblView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAuctionInfoFooter = containerAuctionInfoFooter;
        this.containerLotImage = containerLotImage;
        this.lblFooterBid = lblFooterBid;
        this.lblFooterDescription = lblFooterDescription;
        this.lblFooterTitle = lblFooterTitle;
        this.lblView = lblView;
    }
    /**
     * Abstract so the concrete binding can record the manager, mark it dirty and schedule a
     * rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }
    @NonNull
    public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only because this layout id is bound to this class; another layout id
        // would fail here.
        return ((ViewAuctioninfoFooterBinding)inflateInternal(inflater, R.layout.view_auctioninfo_footer, root, attachToRoot, component));
    }
    @NonNull
    public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached: no parent and attachToRoot false.
        return ((ViewAuctioninfoFooterBinding) inflateInternal(inflater, R.layout.view_auctioninfo_footer, null, false, component));
    }
    public static ViewAuctioninfoFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAuctioninfoFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from view_auctioninfo_footer without inflating it again.
        return ((ViewAuctioninfoFooterBinding)bind(component, view, R.layout.view_auctioninfo_footer));
    }
}
