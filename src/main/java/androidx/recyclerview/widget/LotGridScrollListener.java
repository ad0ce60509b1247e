package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import com.fentazo.auctions.LotQueryFragment;

/**
 * Follows the scrolling of the lot grid of a LotQueryFragment: keeps the fragment's visible range
 * up to date and, once the grid settles, has the fragment register the lots on screen for live
 * updates.
 */
public final class LotGridScrollListener extends RecyclerView.OnScrollListener {

    private final LotQueryFragment fragment;
    /** Whether the grid's adapter puts header rows between the lots. */
    private final boolean headerAdapter;

    public LotGridScrollListener(LotQueryFragment fragment, boolean headerAdapter) {
        this.fragment = fragment;
        this.headerAdapter = headerAdapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll step, many times per fling. headerAdapter tells the fragment
        // whether positions count header rows.
        fragment.updateLastVisibleItem(headerAdapter);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Waiting for idle registers the lots once per settled scroll instead of on every
        // onScrolled call.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.getVisibleLotsOnScroll();
        }
    }
}
