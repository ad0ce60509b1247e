package pagination;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lot.base.LotAdapterBase;
import app.lot.base.PageRequestListener;

import com.fentazo.auctions.adapter.LotTimelineAdapter;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import java.util.List;

import timeline.TimelineItemListener;

/**
 * Sets up a RecyclerView for a lot list that loads page by page (a grid of lots, or the
 * horizontal timeline of a live sale) and puts each loaded page in its adapter.
 */
public class LotListController {

    public static final int LAYOUT_TIMELINE = 0;
    public static final int LAYOUT_GRID = 1;

    public final Activity activity;
    public final RecyclerView recyclerView;
    public LotAdapterBase adapter;
    /** The adapter whose items are the lots loaded so far. */
    public LotAdapterBase rawDataSource;
    public LinearLayoutManager layoutManager;
    /** {@link #LAYOUT_GRID} or {@link #LAYOUT_TIMELINE}; read by {@link #setup()}. */
    public int layoutMode = LAYOUT_GRID;

    public TimelineItemListener lotClickListener;
    public PageRequestListener pageRequestListener;

    /** The current row, and the views that point to it while it is scrolled out of sight. */
    public final SelectionMarker selectionMarker = new SelectionMarker();
    public View leftPopup;
    public View rightPopup;

    private int spanCount = 1;

    /**
     * For a list set up later by {@link #setup()}; without an adapter, the timeline one is made.
     */
    public LotListController(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    /**
     * A grid of spanCount columns showing the adapter, set up at once.
     */
    public LotListController(Activity activity, RecyclerView recyclerView, int spanCount, LotAdapterBase adapter) {
        this(activity, recyclerView);
        this.spanCount = spanCount;
        this.adapter = adapter;
        setup();
    }

    public void setup() {
        // layoutMode is read only here, so it must be set before setup. The four-argument
        // constructor runs setup at once and so always builds a grid.
        if (layoutMode == LAYOUT_TIMELINE) {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            if (adapter == null) {
                adapter = new LotTimelineAdapter();
            }
        } else {
            // The grid keeps the adapter it was given; only the timeline makes one when none is
            // set.
            layoutManager = new GridLayoutManager(activity, spanCount);
        }

        rawDataSource = adapter;
        adapter.attachLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(selectionMarker);
    }

    /**
     * The number of lots of the whole result: the list gets a placeholder for each lot not loaded.
     */
    public void setTotalCount(int totalCount) {
        adapter.setTotalCount(totalCount);
    }

    /**
     * Puts a loaded page in the list. When the rows on screen (first to last visible entry) still
     * hold placeholders of another page, for instance where the screen spans two pages, that page
     * is asked for (again if an earlier request of it was dropped). Placeholders the answer left
     * in its own page are not asked for again.
     *
     * @param url the request that brought the page
     */
    public void updateLots(List<AuctionLotSummaryEntry> lots, int pageStartOffset, int firstVisible,
            int lastVisible, String url) {
        adapter.setPage(lots, pageStartOffset);

        // Worked example: pageSize 20 and offset 40 give page 2. With rows 35 to 45 on screen, row
        // 35 lies in page 1 and is the one looked at.
        int answeredPage = pageStartOffset / adapter.pageSize;
        // firstVisible may be RecyclerView.NO_POSITION (-1), hence the clamp; a lastVisible of -1
        // skips the loop.
        for (int i = Math.max(0, firstVisible); i <= lastVisible; i++) {
            // Rows of the answered page are skipped, and the loop stops at the first row for which
            // requestPageOf returns true.
            if (i / adapter.pageSize != answeredPage && adapter.requestPageOf(i, pageRequestListener, true)) {
                break;
            }
        }
    }

    /**
     * Shows the left or right popup while the selected row is scrolled out of sight on that side.
     */
    public final class SelectionMarker extends RecyclerView.OnScrollListener {
        /** The selected row, -1 for none. */
        public int position = -1;

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            // -1 means no row is selected; layoutManager stays null until setup.
            if (position < 0 || layoutManager == null) {
                return;
            }

            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            int last = layoutManager.findLastCompletelyVisibleItemPosition();
            // With no row completely visible, the popups keep their last state.
            if (first == RecyclerView.NO_POSITION) {
                return;
            }

            // Example: rows 5 to 9 completely visible and position 3 show the left popup and hide
            // the right one.
            setVisible(leftPopup, position < first);
            setVisible(rightPopup, position > last);
        }

        private void setVisible(View popup, boolean visible) {
            if (popup != null) {
                popup.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
