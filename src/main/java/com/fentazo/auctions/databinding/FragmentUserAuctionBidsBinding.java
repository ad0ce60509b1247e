/*
 * Gives typed access to the fragment_user_auction_bids layout. It exposes nine views as public
 * final fields, including a RecyclerView with a VerticalFastScroller, an EmptyViewLayout, a
 * progress container and several labels. It holds one bindable colour manager whose setter a
 * subclass must supply. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component pass null.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserAuctionBidsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout auctionBidsAuctionInfoContainer;
    @NonNull
    public final android.widget.TextView auctionBidsAuctionTime;
    @NonNull
    public final android.widget.TextView auctionBidsAuctionTitle;
    /**
     * An EmptyViewLayout, a project widget type, rather than a platform view.
     */
    @NonNull
    public final com.fentazo.auctions.ui.widget.EmptyViewLayout bidListEmptyMsg;
    @NonNull
    public final android.widget.LinearLayout bidListProgress;
    /**
     * A VerticalFastScroller, a project widget type.
     */
    @NonNull
    public final com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller fastscroll;
    @NonNull
    public final android.widget.TextView lblSaleTotal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final android.view.View viewAuctionDeclined;
    @Bindable
    protected com.fentazo.auctions.automation.ColorManager mColorManager;

    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager(){ return mColorManager; }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind. getColorManager only
     * reads the field.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);


    /**
     * The nine views arrive already located by the subclass, in the same order as the fields. This
     * constructor only stores them and passes the local field count to ViewDataBinding.
     */
    public FragmentUserAuctionBidsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout auctionBidsAuctionInfoContainer
        , android.widget.TextView auctionBidsAuctionTime
        , android.widget.TextView auctionBidsAuctionTitle
        , com.fentazo.auctions.ui.widget.EmptyViewLayout bidListEmptyMsg
        , android.widget.LinearLayout bidListProgress
        , com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller fastscroll
        , android.widget.TextView lblSaleTotal
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View viewAuctionDeclined
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auctionBidsAuctionInfoContainer = auctionBidsAuctionInfoContainer;
        this.auctionBidsAuctionTime = auctionBidsAuctionTime;
        this.auctionBidsAuctionTitle = auctionBidsAuctionTitle;
        this.bidListEmptyMsg = bidListEmptyMsg;
        this.bidListProgress = bidListProgress;
        this.fastscroll = fastscroll;
        this.lblSaleTotal = lblSaleTotal;
        this.recyclerView = recyclerView;
        this.viewAuctionDeclined = viewAuctionDeclined;
    }

    @NonNull
    public static FragmentUserAuctionBidsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reading the field triggers the mapper's class initialisation
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentUserAuctionBidsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true. The result
        // is typed by the type argument.
        return ViewDataBinding.<FragmentUserAuctionBidsBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_user_auction_bids, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserAuctionBidsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Delegates with no parent, so the returned root is not attached.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentUserAuctionBidsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, matching the one-argument overload.
        return ViewDataBinding.<FragmentUserAuctionBidsBinding>inflateInternal(inflater, com.fentazo.auctions.numisbalt.R.layout.fragment_user_auction_bids, null, false, component);
    }
    public static FragmentUserAuctionBidsBinding bind(@NonNull android.view.View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null component to the deprecated overload.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentUserAuctionBidsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_user_auction_bids.
        return (FragmentUserAuctionBidsBinding)ViewDataBinding.bind(component, view, com.fentazo.auctions.numisbalt.R.layout.fragment_user_auction_bids);
    }
}
