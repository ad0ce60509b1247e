/*
 * Gives typed access to the container, the total-price text and its card in
 * R.layout.fragment_auction_lot_group_details. It declares no bindable variables. The static
 * inflate and bind methods all resolve to that one layout id, and the binding library returns the
 * concrete subclass registered for it.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.numisbalt.R;

/**
* An API to create data bindings at compile time based on Android layouts.
*/
public abstract class FragmentAuctionElbeTiaDetailsBinding extends ViewDataBinding {

    /**
     * container is a FrameLayout, and the next two fields hold the total price and its card. All
     * three are assigned once, in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final androidx.cardview.widget.CardView totalPriceContainer;

    /**
     * The parameter order must match the casts the subclass makes from its bindings array: slot 3
     * is container, slot 2 is totalPrice and slot 1 is totalPriceContainer.
     */
    public FragmentAuctionElbeTiaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container, TextView totalPrice, androidx.cardview.widget.CardView totalPriceContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.totalPrice = totalPrice;
        this.totalPriceContainer = totalPriceContainer;
    }

    @NonNull
    public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Null component, no parent and not attached, so the caller must add the returned root to
        // a view tree itself.
        return inflate(inflater, null);
    }

    public static FragmentAuctionElbeTiaDetailsBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding library is initialised.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // With attachToRoot true the new root is added to root. With false, root is used only for
        // its layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and bind use the same layout id, so all three have to change
        // together.
        return ViewDataBinding.<FragmentAuctionElbeTiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_auction_lot_group_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuctionElbeTiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_auction_lot_group_details, null, false, component);
    }

    @Deprecated
    public static FragmentAuctionElbeTiaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from this same layout id.
        return (FragmentAuctionElbeTiaDetailsBinding)bind(component, view, R.layout.fragment_auction_lot_group_details);
    }
}
