package app.lot.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lot.list.LotWatchListener;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timeline.TimelineItemListener;

/**
 * Base of the lot lists that load page by page. {@link #items} holds one entry per lot of the
 * whole result: the lots of pages not loaded yet are placeholders ({@code isFake()}), and showing
 * a placeholder asks {@link #pageRequestListener} for its page.
 */
public abstract class LotAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int DEFAULT_PAGE_SIZE = 20;

    /** The lots in list order, placeholders included. */
    public final List<AuctionLotSummaryEntry> items = new ArrayList<>();

    /** Lots per page asked of the server. */
    public int pageSize = DEFAULT_PAGE_SIZE;

    public TimelineItemListener lotClickListener;
    public PageRequestListener pageRequestListener;
    public LotWatchListener lotWatchListener;

    /** Gives the colours of the rows; null when the application is not set up. */
    public BrandingController branding;

    /** The adapter that shows these items and is told when they change; this one when null. */
    public LotAdapterBase listAdapter;

    /** The row marked as the current one, -1 for none. */
    public int selectedPosition = -1;

    /** Pages asked for since the list was filled from empty, so showing a placeholder asks once. */
    private final Set<Integer> requestedPages = new HashSet<>();

    public LotAdapterBase() {
        BaseApplication application = BaseApplication.getAppInstance();
        // A null application leaves branding null instead of failing construction.
        branding = application != null ? application.getBrandingController() : null;
    }

    public List<AuctionLotSummaryEntry> getItems() {
        return items;
    }

    public AuctionLotSummaryEntry getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Puts the entry in place of the one at the position and shows it.
     */
    public abstract void replaceItem(int position, AuctionLotSummaryEntry entry);

    /**
     * The position of the lot with the same id as the entry, or -1.
     */
    public int indexOf(AuctionLotSummaryEntry entry) {
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).getId();
            // Rows whose id is null never match, so an entry with a null id gives -1.
            if (id != null && id.equals(entry.getId())) {
                return i;
            }
        }
        return -1;
    }

    public void addEntry(AuctionLotSummaryEntry entry) {
        // Adds without notifying. setPage notifies once after the whole page is in place.
        items.add(entry);
    }

    public void removeEntry(int position) {
        items.remove(position);
        // Sends a full data change rather than a removal at this position.
        notifyItemsChanged();
    }

    public void removeItem(AuctionLotSummaryEntry entry) {
        // Matches by equals, not by id as indexOf does. Only the first match is removed.
        int position = items.indexOf(entry);
        if (position >= 0) {
            removeEntry(position);
        }
    }

    /**
     * Called after whole pages changed, for subclasses that derive rows from the items.
     */
    public void onDataChanged() {
    }

    /**
     * The index in {@link #items} of the row at a list position; lists with header rows override
     * it.
     */
    public int toEntryPosition(int viewPosition) {
        return viewPosition;
    }

    /**
     * The number of lots of the whole result, loaded or not.
     */
    public int getTotalCount() {
        return items.size();
    }

    /**
     * Lets every row that is not a lot (headers, empty view) take a full line of a grid.
     */
    public void attachLayoutManager(LinearLayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 0 is a lot and takes one span. Every other type takes the whole
                    // line, for example 3 of 3 spans.
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /**
     * Redraws the rows on screen, after {@link #selectedPosition} changed.
     */
    public void refreshSelection(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet. With rows 4 to 9 on screen, 6 rows from
        // position 4 are redrawn.
        if (first != RecyclerView.NO_POSITION && last >= first) {
            notifyItemRangeChanged(first, last - first + 1);
        }
    }

    /**
     * Makes the list as long as the whole result: placeholders are added up to the count, or lots
     * past it are dropped.
     */
    public void setTotalCount(int totalCount) {
        // An unchanged count leaves the items and the asked pages alone and sends no notification.
        if (items.size() == totalCount) {
            return;
        }

        // An empty list means a fresh result, so pages asked for earlier may be asked for again.
        if (items.isEmpty()) {
            requestedPages.clear();
        }

        // Only one of these loops runs. Growing keeps loaded lots and appends placeholders;
        // shrinking drops the last entries, loaded or not.
        while (items.size() < totalCount) {
            items.add(placeholder());
        }
        while (items.size() > totalCount) {
            items.remove(items.size() - 1);
        }
        // onDataChanged runs before the notification so that subclasses' derived rows are ready
        // when the list rebinds.
        onDataChanged();
        notifyItemsChanged();
    }

    /**
     * Puts a loaded page in place: lots at positions already in the list replace what is there,
     * the others are added at the end, after placeholders for any gap before them.
     */
    public void setPage(List<AuctionLotSummaryEntry> lots, int pageStartOffset) {
        for (int i = 0; i < lots.size(); i++) {
            int position = pageStartOffset + i;
            // Whatever is at the position, placeholder or lot, is overwritten in place.
            if (position < items.size()) {
                items.set(position, lots.get(i));
            } else {
                // A page at offset 40 arriving while 20 items exist first gets 20 placeholders for
                // positions 20 to 39.
                while (items.size() < position) {
                    items.add(placeholder());
                }
                addEntry(lots.get(i));
            }
        }
        onDataChanged();
        notifyItemsChanged();
    }

    /**
     * Asks the listener for the page of the entry when the entry is a placeholder.
     *
     * @param again ask even when the page was asked for before
     * @return true when the page was asked for
     */
    public boolean requestPageOf(int entryIndex, PageRequestListener listener, boolean again) {
        if (listener == null || entryIndex < 0 || entryIndex >= items.size()
                || !items.get(entryIndex).isFake() || pageSize <= 0) {
            return false;
        }

        // Pages are fixed blocks: with pageSize 20, entry 45 is in page 2, whose first lot is at
        // 40.
        int page = entryIndex / pageSize;
        // A page stays recorded even if its loading fails. It is asked for again only with again
        // set, or after the list is refilled from empty.
        if (!again && requestedPages.contains(page)) {
            return false;
        }

        requestedPages.add(page);
        listener.onPageRequest(page, pageSize);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // This runs on every bind, before the row is bound, with the position mapped past header
        // rows. A placeholder coming on screen thus asks for its page.
        requestPageOf(toEntryPosition(position), pageRequestListener, false);
        super.onBindViewHolder(holder, position, payloads);
    }

    private static AuctionLotSummaryEntry placeholder() {
        AuctionLotSummaryEntry placeholder = new AuctionLotSummaryEntry();
        placeholder.setIsFake(true);
        return placeholder;
    }

    private void notifyItemsChanged() {
        (listAdapter != null ? listAdapter : this).notifyDataSetChanged();
    }
}
