/*
 * Shared base for lot list row holders. It keeps the adapter, the optional fake and real row
 * groups, and the items index that subclass binding stores. The whole row view is the click
 * target, and taps on real lots are passed to the adapter's lotClickListener with that index.
 */
package app.lot.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lot.base.LotAdapterBase;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

public abstract class LotBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LotListBaseAdapter adapter;
    public final ViewGroup fakeRow;
    public final ViewGroup lotRow;
    /**
     * Index into the adapter's items list, not the adapter position. It stays -1 until bound, and
     * while it is -1 clicks do nothing.
     */
    public int position;

    public LotBaseViewHolder(LotListBaseAdapter adapter, View view) {
        super(view);
        this.position = -1;
        this.adapter = adapter;
        fakeRow = (ViewGroup) view.findViewById(R.id.fakeRow);
        lotRow = (ViewGroup) view.findViewById(R.id.lotRow);
        view.setOnClickListener(this);
    }

    /**
     * Either group may be missing from a given layout, so each is toggled only when found. The
     * flag is returned so callers can branch on it in one step.
     */
    public final boolean setFakeMode(boolean fake) {
        if (fakeRow != null)
            fakeRow.setVisibility(fake ? View.VISIBLE : View.GONE);

        if (lotRow != null)
            lotRow.setVisibility(fake ? View.GONE : View.VISIBLE);

        return fake;
    }

    @Override
    public final void onClick(View v) {
        LotAdapterBase adapter = (LotAdapterBase) this.adapter;

        // Checks for a listener, a bound index and a non-empty list before reading. The cast
        // assumes items holds AuctionLotSummaryEntry objects.
        if (adapter.lotClickListener != null && position >= 0 && adapter.items.size() > 0) {
            AuctionLotSummaryEntry e = (AuctionLotSummaryEntry) adapter.items.get(position);

            if (!e.isFake())
                adapter.lotClickListener.onItemClick(position, e);
        }
    }
}
