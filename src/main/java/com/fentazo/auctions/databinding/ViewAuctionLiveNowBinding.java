/*
 * Declares the views of the view_auction_live_now layout and two bindable values, a ColorManager
 * and an IconManager, with getters for both and abstract setters left to a subclass. The
 * constructor passes the root and local field count to ViewDataBinding and stores the four view
 * references. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.view_auction_live_now, supplying DataBindingUtil's default component when none is
 * given, and casts the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;

/**
 * This class holds all of the bindable views
 * included in the view associated with this binding
 */
public abstract class ViewAuctionLiveNowBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final view references are set once in the constructor and stay fixed for the life of the
     * binding.
     */
    @NonNull
    public final LinearLayout layoutLiveNowBadge;
    @NonNull
    public final BrandedProgressBar progressBarLiveNowBadge;
    @NonNull
    public final TextView textAuction;
    @NonNull
    public final TextView textJoin;
    /**
     * Protected so the subclass setter can store it; stays null until a manager is set, and
     * getColorManager returns it as stored.
     */
    @Bindable
    protected ColorManager mColorManager;
    @Bindable
    protected IconManager mIconManager;

    public ViewAuctionLiveNowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutLiveNowBadge
            , BrandedProgressBar progressBarLiveNowBadge
            , TextView textAuction
            , TextView textJoin
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLiveNowBadge = layoutLiveNowBadge;
        this.progressBarLiveNowBadge = progressBarLiveNowBadge;
        this.textAuction = textAuction;
        this.textJoin = textJoin;
    }
    /**
     * Setting a manager is left abstract; the concrete binding stores it, marks its own dirty bit
     * and requests a rebind.
     */
    public abstract void setColorManager(@Nullable ColorManager colorManager);
    public abstract void setIconManager(@Nullable IconManager iconManager);
    @Nullable
    public ColorManager getColorManager() {
        return mColorManager;
    }
    @Nullable
    public IconManager getIconManager() {
        return mIconManager;
    }
    @NonNull
    public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id is bound to this class; inflating a different
        // layout id would return another binding type and fail here.
        return ((ViewAuctionLiveNowBinding)inflateInternal(inflater, R.layout.view_auction_live_now, root, attachToRoot, component));
    }
    @NonNull
    public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and attachToRoot false, so the view is not added to any
        // ViewGroup.
        return ((ViewAuctionLiveNowBinding) inflateInternal(inflater, R.layout.view_auction_live_now, null, false, component));
    }
    public static ViewAuctionLiveNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAuctionLiveNowBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from view_auction_live_now instead of inflating a new one.
        return ((ViewAuctionLiveNowBinding)bind(component, view, R.layout.view_auction_live_now));
    }
}
