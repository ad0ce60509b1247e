package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;

/**
 * A paged list of auctions in one of the query modes of ClassicAuctionQueryFragment.
 */
public abstract class BaseQueryFragment extends BaseFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** Tab of an auctions screen to show first; also the position of a list fragment there. */
    public static final String ARG_TAB_POSITION = BaseQueryFragment.class.getSimpleName() + ".tabPosition";

    /** Query mode, one of the ClassicAuctionQueryFragment MODE_ constants. */
    public static final String ARG_MODE = BaseQueryFragment.class.getSimpleName() + ".mode";

    /**
     * Always builds a ClassicAuctionQueryFragment, whatever the mode. The mode reaches it only
     * through the arguments, which are restored with the fragment.
     */
    public static BaseQueryFragment newInstance(int mode) {
        BaseQueryFragment fragment = new ClassicAuctionQueryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is the list the adapter shows; notifyAdapterChanged must follow any change to it.
     */
    public abstract ArrayList<AuctionSummaryEntry> getItems();

    public abstract void notifyAdapterChanged();

    /** Drops the loaded auctions and loads the first page again. */
    public abstract void refresh();
}
