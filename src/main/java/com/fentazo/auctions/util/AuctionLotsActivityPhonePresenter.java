package com.fentazo.auctions.util;

import android.view.Menu;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;

/**
 * Phone layout of an auction's lot screens; keeps the options menu once it is created.
 */
public abstract class AuctionLotsActivityPhonePresenter extends AuctionLotsActivityBasePresenter {

    protected Menu menu;

    public AuctionLotsActivityPhonePresenter(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        super(activity, auction);
    }

    /**
     * The premium presenter when the tenant has the premium layout, the default one otherwise.
     */
    public static AuctionLotsActivityPhonePresenter instantiate(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        // Checked on each call, so the layout follows the build rules in force when the screen is
        // created.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            return new AuctionLotsActivityPhonePresenterPremiumImpl(activity, auction);
        }
        return new AuctionLotsActivityPhonePresenterDefaultImpl(activity, auction);
    }

    /**
     * The default presenter, whatever the layout; search results use it.
     */
    public static AuctionLotsActivityPhonePresenter instantiateDefault(CatalogResultsActivity activity, AuctionSummaryEntry auction) {
        // Ignores hasPremiumLayout, so search results keep the default layout even for tenants
        // with the premium one.
        return new AuctionLotsActivityPhonePresenterDefaultImpl(activity, auction);
    }
}
