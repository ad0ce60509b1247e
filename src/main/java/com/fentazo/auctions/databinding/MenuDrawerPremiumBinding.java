/*
 * Holds the views of the premium menu drawer layout and the color and icon sources bound to it,
 * and offers static ways to inflate or bind that layout. Each view is passed to the constructor
 * once and kept in a public final field, so callers reach views directly without lookups. The two
 * sources are stored here, but their setters are abstract, leaving the subclass to record the
 * change and schedule a rebind. The getters just return the last stored value. Every inflate and
 * bind overload ends in a call that names the menu_drawer_premium layout.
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

public abstract class MenuDrawerPremiumBinding extends ViewDataBinding {

    /**
     * Last value given to setColorManager; it stays null until one is set.
     */
    @Bindable
    protected com.fentazo.auctions.automation.ColorManager mColorManager;
    /**
     * Last value given to setIconManager; it stays null until one is set.
     */
    @Bindable
    protected com.fentazo.auctions.automation.IconManager mIconManager;

    @NonNull
    public final android.widget.LinearLayout containerMenuDrawer;
    /**
     * A LinearLayout, unlike lblSchedulePickup, which is a MenuItemView.
     */
    @NonNull
    public final android.widget.LinearLayout layoutSchedulePickup;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblAboutUs;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblAuctionResults;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblBrowse;
    /**
     * The only plain TextView among the lbl fields; all the others are MenuItemView.
     */
    @NonNull
    public final android.widget.TextView lblBuildVersion;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblBuyingAndSelling;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblCalendar;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblDepartments;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblFlashAuctions;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblHelp;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblLogin;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblMyBids;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblMyPastBids;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblPriceGuide;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblSchedulePickup;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblSell;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblTerms;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblUpcomingAuctions;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblWatchedArtists;
    @NonNull
    public final com.fentazo.auctions.ui.widget.MenuItemView lblWatchedLots;
    @NonNull
    public final com.fentazo.auctions.ui.widget.ObservableScrollView scrollView;

    /**
     * Subclasses must pass the views in exactly this parameter order. Most of them share the
     * MenuItemView type, so swapping two still compiles but puts the wrong view in a field.
     */
    public MenuDrawerPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerMenuDrawer
        , android.widget.LinearLayout layoutSchedulePickup
        , com.fentazo.auctions.ui.widget.MenuItemView lblAboutUs
        , com.fentazo.auctions.ui.widget.MenuItemView lblAuctionResults
        , com.fentazo.auctions.ui.widget.MenuItemView lblBrowse
        , android.widget.TextView lblBuildVersion
        , com.fentazo.auctions.ui.widget.MenuItemView lblBuyingAndSelling
        , com.fentazo.auctions.ui.widget.MenuItemView lblCalendar
        , com.fentazo.auctions.ui.widget.MenuItemView lblDepartments
        , com.fentazo.auctions.ui.widget.MenuItemView lblFlashAuctions
        , com.fentazo.auctions.ui.widget.MenuItemView lblHelp
        , com.fentazo.auctions.ui.widget.MenuItemView lblLogin
        , com.fentazo.auctions.ui.widget.MenuItemView lblMyBids
        , com.fentazo.auctions.ui.widget.MenuItemView lblMyPastBids
        , com.fentazo.auctions.ui.widget.MenuItemView lblPriceGuide
        , com.fentazo.auctions.ui.widget.MenuItemView lblSchedulePickup
        , com.fentazo.auctions.ui.widget.MenuItemView lblSell
        , com.fentazo.auctions.ui.widget.MenuItemView lblTerms
        , com.fentazo.auctions.ui.widget.MenuItemView lblUpcomingAuctions
        , com.fentazo.auctions.ui.widget.MenuItemView lblWatchedArtists
        , com.fentazo.auctions.ui.widget.MenuItemView lblWatchedLots
        , com.fentazo.auctions.ui.widget.ObservableScrollView scrollView
    ) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks; the
        // premium subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerMenuDrawer = containerMenuDrawer;
        this.layoutSchedulePickup = layoutSchedulePickup;
        this.lblAboutUs = lblAboutUs;
        this.lblAuctionResults = lblAuctionResults;
        this.lblBrowse = lblBrowse;
        this.lblBuildVersion = lblBuildVersion;
        this.lblBuyingAndSelling = lblBuyingAndSelling;
        this.lblCalendar = lblCalendar;
        this.lblDepartments = lblDepartments;
        this.lblFlashAuctions = lblFlashAuctions;
        this.lblHelp = lblHelp;
        this.lblLogin = lblLogin;
        this.lblMyBids = lblMyBids;
        this.lblMyPastBids = lblMyPastBids;
        this.lblPriceGuide = lblPriceGuide;
        this.lblSchedulePickup = lblSchedulePickup;
        this.lblSell = lblSell;
        this.lblTerms = lblTerms;
        this.lblUpcomingAuctions = lblUpcomingAuctions;
        this.lblWatchedArtists = lblWatchedArtists;
        this.lblWatchedLots = lblWatchedLots;
        this.scrollView = scrollView;
    }

    /**
     * The subclass stores the value in mColorManager, sets a dirty bit and requests a rebind; this
     * class only reads it back.
     */
    public abstract void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager colorManager);
    @Nullable
    public com.fentazo.auctions.automation.ColorManager getColorManager() {
        return mColorManager;
    }

    /**
     * Implemented the same way as setColorManager, storing into mIconManager.
     */
    public abstract void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager iconManager);
    @Nullable
    public com.fentazo.auctions.automation.IconManager getIconManager() {
        return mIconManager;
    }

    @NonNull
    public static MenuDrawerPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches the binding utility class so its static mapper is initialised
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Passes a null binding component, which lands in the four-argument overload with the same
        // root and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MenuDrawerPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Chains to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static MenuDrawerPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view's layout parameters from the layout file are not resolved
        // against a container.
        return ViewDataBinding.<MenuDrawerPremiumBinding>inflateInternal(inflater, R.layout.menu_drawer_premium, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MenuDrawerPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<MenuDrawerPremiumBinding>inflateInternal(inflater, R.layout.menu_drawer_premium, root, attachToRoot, bindingComponent);
    }

    public static MenuDrawerPremiumBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Binds an already inflated view, passing a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static MenuDrawerPremiumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of a menu_drawer_premium
        // layout.
        return (MenuDrawerPremiumBinding)bind(bindingComponent, view, R.layout.menu_drawer_premium);
    }
}
