/*
 * Adapter for one auction's lot image grid. Position 0 is always the header. With no lots,
 * position 1 is an empty-state row; otherwise positions from 1 onward map to items. The header
 * hosts a ClassicAuctionInfoFragment that is added once, and only when the state is 13 and the
 * header is attached. The base class rebinds the header on attach so that this condition can be
 * met. The empty row shows the load error's view, or is hidden when there is no error.
 */
package app.lot.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import urls.FragmentTransactionHelper;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.ImageLoaderWrapper;

public final class LotListAdapter extends LotListBaseAdapter {
    /**
     * Set once the info fragment is committed, so later header binds don't replace it. Nothing
     * here resets it.
     */
    public boolean detailsAdded;

    public LotListAdapter() {
    }

    @Override
    public final int getItemCount() {
        // One header row is added, plus one empty row when there are no lots. For example, 0 items
        // gives 2 rows and 5 items gives 6.
        int count = 0;
        count += super.getItemCount();

        if (count == 0)
            count++;

        return count + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        final int TYPE_HEADER = 1;
        final int TYPE_EMPTY = 10;
        final int TYPE_EMPTY_FULL = 11;
        int result;

        if (position == 0) {
            result = TYPE_HEADER;
            // Only the header type is recorded in seenViewTypes.
            seenViewTypes.add(result);
        } else if (items.isEmpty()) {
            // State 13 gets the compact empty layout (type 10); any other state gets the full-size
            // one (type 11).
            result = auctionState == 13 ? TYPE_EMPTY : TYPE_EMPTY_FULL;
        } else {
            // Type 0 is a lot row, which onCreateViewHolder builds as a LotImageViewHolder.
            result = 0;
        }

        return result;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            // A header bound before it is attached is skipped here. onViewAttachedToWindow binds
            // it again once it is in the window, which is when this block can run.
            if (fragmentManager != null && auctionSummary != null && !detailsAdded && auctionState == 13
                    && viewHolder.itemView.isAttachedToWindow()) {
                detailsAdded = true;
                infoFragment = ClassicAuctionInfoFragment.newInstance(auctionSummary);

                FragmentManager fm = fragmentManager;
                FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
                transaction.replace(R.id.fragmentContainer, infoFragment, null);
                // commitNow runs the replacement at once rather than queuing it, so the fragment
                // is in the container when this bind returns.
                transaction.commitNow();
            }

            return;
        }

        if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;

            if (loadError != null) {
                bindEmptyView(emptyHolder.emptyView);
            } else {
                EmptyViewLayout.Helper.hide(emptyHolder.emptyView);
            }

            return;
        }

        LotImageViewHolder holder = (LotImageViewHolder) viewHolder;
        // Counts the leading non-lot rows. For example, with items present, position 3 maps to
        // items index 2.
        int headerCount = super.getItemCount() == 0 ? 2 : 1;

        AuctionLotSummaryEntry lot = (AuctionLotSummaryEntry) items.get(position - headerCount);
        // Stores the index into items rather than the adapter position, so click handling can
        // index items directly; a placeholder lot stores its own index too, so a click on it reads
        // the placeholder and reports nothing.
        holder.position = position - headerCount;
        boolean fake = lot.isFake();
        holder.setFakeMode(fake);

        // Placeholder rows show only their fake group, so none of the lot fields are bound for
        // them.
        if (!fake) {
            String urlThumbnail = lot.getThumbnailUrl();

            if (urlThumbnail != null) {
                holder.thumbnail.setImageUrl(urlThumbnail, ImageLoaderWrapper.getImageLoader());
            } else {
                holder.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                // CENTER_INSIDE never enlarges the no-picture icon; it only shrinks it if it is
                // larger than the view.
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setImageResource(R.drawable.icon_no_pic);
            }

            OverlayViewHelper.getInstance().stateBasedOverlay(lot, holder.overlay, holder.thumbnail);

            if (lot.isWatched()) {
                holder.watchIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.watchIndicator.setVisibility(View.GONE);
            }

            holder.lotNumber.setText(lot.getLotIdentity());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int TYPE_LOT = 0;
        final int TYPE_EMPTY = 10;
        final int TYPE_EMPTY_FULL = 11;
        RecyclerView.ViewHolder result;

        if (viewType == TYPE_LOT) {
            View view = AppHelpers.inflateRow(parent, R.layout.row_lot_item_image, parent, false);
            result = new LotImageViewHolder(this, view);
        } else if (viewType == TYPE_EMPTY) {
            result = new EmptyViewHolder(this,
                    AppHelpers.inflateRow(parent, R.layout.row_lot_empty_view, parent, false));
        } else if (viewType == TYPE_EMPTY_FULL) {
            result = new EmptyViewHolder(this,
                    AppHelpers.inflateRow(parent, R.layout.row_lot_empty_view_full, parent, false));
        } else {
            // Any type other than 0, 10 or 11 builds the header. getItemViewType gives 1 for it.
            result = new HeaderViewHolder(this,
                    AppHelpers.inflateRow(parent, R.layout.row_lot_auctiondetails_header, parent, false));
        }

        return result;
    }
}
