package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Base of the adapters of the upcoming auctions lists. The rows' buttons report to
 * {@link #fragment}, the list that shows them.
 */
public abstract class ClassicAuctionsAdapter extends AuctionListAdapter implements View.OnClickListener {

    /** Lists of the auctions the user bid in; their rows show no lot count. */
    public static final int VIEW_TYPE_BIDS = 2;

    /** The list showing this adapter; set by that list. */
    public Fragment fragment;
    /** Gives the colours of the rows. */
    public BrandingController appConfig;
    /**
     * The row kind, which is VIEW_TYPE_BIDS for lists of auctions the user bid in.
     */
    public int viewType;

    protected ClassicAuctionsAdapter() {
        // Branding is fetched once, at construction.
        appConfig = BaseApplication.getAppInstance().getBrandingController();
    }

    /**
     * The adapter for the brand's layout.
     */
    public static ClassicAuctionsAdapter create(Context context) {
        // The implementation is chosen from the build rules on each call.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            return new ClassicAuctionsAdapterPremiumImpl(context);
        }
        return new TimedAuctionAdapter(context);
    }

    /**
     * The adapter of the list of auctions the user bid in.
     */
    public static ClassicAuctionsAdapter createBidAdapter(Context context) {
        ClassicAuctionsAdapter adapter = create(context);
        // The view type is set right after creation, before the adapter is handed out.
        adapter.setViewType(VIEW_TYPE_BIDS);
        return adapter;
    }

    public abstract void attach(Context context);

    public abstract void setViewType(int viewType);
}
