/*
 * Holder for the list's first row, the auction details header, whose fragmentContainer receives
 * the info fragment that the adapter commits.
 */
package app.lot.list;

import android.view.View;
import android.widget.FrameLayout;

import com.fentazo.auctions.numisbalt.R;

public final class HeaderViewHolder extends LotBaseViewHolder {
    public HeaderViewHolder(LotListBaseAdapter adapter, View view) {
        super(adapter, view);
        FrameLayout fragmentContainer = (FrameLayout) view.findViewById(R.id.fragmentContainer);
    }
}
