package com.fentazo.auctions.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

/**
 * Base of the adapters of the lots a user bid on, shown in a grid under sticky header rows.
 */
public abstract class BidLotsAdapter extends ArrayAdapter<AuctionLotSummaryEntry>
        implements StickyGridHeadersSimpleAdapter {

    public final BrandingController brandingController;

    /**
     * @param resource the row layout, 0 when the subclass builds its rows itself
     */
    public BidLotsAdapter(Context context, List<AuctionLotSummaryEntry> lots, int resource, int textViewResourceId) {
        // With resource 0 the base adapter has no layout to inflate, so the subclass must build
        // its rows in getView.
        super(context, resource, textViewResourceId, lots);
        // Branding is read once, at construction, and not for each row.
        brandingController = BaseApplication.getAppInstance().getBrandingController();
    }
}
