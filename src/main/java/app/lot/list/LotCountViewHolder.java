/*
 * Row holder that only looks up the lot-count label for a LotListAdapter2 to fill; clicks go
 * through the base holder.
 */
package app.lot.list;

import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;

public final class LotCountViewHolder extends LotBaseViewHolder {
    public final TextView lotCount;

    public LotCountViewHolder(LotListAdapter2 adapter, View view) {
        super(adapter, view);
        lotCount = (TextView) view.findViewById(R.id.lblLotCount);
    }
}
