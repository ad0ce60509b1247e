package com.fentazo.auctions.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.ArrayList;

/**
 * Base of the list adapters of an auction's lots, whose rows may be split into sections under
 * header rows; list positions then differ from indexes in {@link #items}.
 */
public abstract class LotItemsAdapter extends BaseAdapter {

    /** The lots in list order; the owner adds them and then notifies. */
    public final ArrayList<AuctionLotSummaryEntry> items = new ArrayList<>();
    /** Whether the rows show that lots can be selected. */
    public boolean enableSelect;
    /**
     * Read once from the application in the constructor; a later branding reaches this adapter
     * only if the field is reassigned.
     */
    public BrandingController brandingController;

    protected LotItemsAdapter() {
        brandingController = BaseApplication.getAppInstance().getBrandingController();
    }

    /**
     * The adapter for the brand's lot rows, ready to build rows in the context.
     */
    public static LotItemsAdapter newInstance(Context context) {
        // The hybrid build rule picks the row class. attachContext runs before the adapter is
        // returned, so callers never get one without a context.
        LotItemsAdapter adapter = DefaultBuildRules.getInstance().isRealEstateHybrid()
                ? new LotItemsAdapterHybridDefaultImpl() : new AuctionScreen();
        adapter.attachContext(context);
        return adapter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list position, so ids are not stable per lot; they shift when rows or
        // section headers move.
        return position;
    }

    /**
     * Empties the list.
     */
    public void reset() {
        items.clear();
        // The sections are cleared with the lots, so no headers from the old lots stay over an
        // empty list. The notify comes last, so the list redraws empty.
        clearSections();
        notifyDataSetChanged();
    }

    /** The index in {@link #items} of the row at a list position. */
    public abstract int toDataPosition(int position);

    public abstract void attachContext(Context context);

    public abstract void clearSections();

    public abstract void setSectionHeadersEnabled(boolean enabled);
}
