/*
 * Row holder for the lot list's empty state; it keeps the EmptyViewLayout that the adapter either
 * fills from the load error or hides.
 */
package app.lot.list;

import android.view.View;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;

public final class EmptyViewHolder extends LotBaseViewHolder {
    public final EmptyViewLayout emptyView;

    public EmptyViewHolder(LotListBaseAdapter adapter, View view) {
        super(adapter, view);
        emptyView = (EmptyViewLayout) view.findViewById(R.id.emptyViewLayout);
    }
}
