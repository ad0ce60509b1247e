/*
 * Holds the views of a timed group header row. It looks up the group count and group timer labels
 * once, turns fake mode off, and leaves the countdown timer field for the adapter to set and
 * cancel.
 */
package app.lot.list;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.numisbalt.R;

public final class ElbeTiaHeaderViewHolder extends LotBaseViewHolder {
    public final TextView groupCountLabel, groupTimerLabel;
    public CountDownTimer groupCountDownTimer;

    public ElbeTiaHeaderViewHolder(LotListRecyclerAdapterTimedGroupHeadersImpl adapter, View itemView) {
        super(adapter, itemView);

        groupCountLabel = (TextView) itemView.findViewById(R.id.lblGroupCount);
        groupTimerLabel = (TextView) itemView.findViewById(R.id.lblGroupTimer);

        setFakeMode(false);
    }

}
