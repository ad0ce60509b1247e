/*
 * Binds a list of SelectableLot rows into SelectLotsViewHolder rows. The listener, helper, mode
 * and highlight flag are read at bind time, so a change to them only reaches rows bound afterward.
 */
package app.countdown;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.lot_group.selection.SelectLotsViewHolder;
import com.fentazo.auctions.numisbalt.R;

import java.util.List;

public final class LotSelectionAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, and the count and positions are read from it directly, so
     * changes to it need the matching notify calls.
     */
    public final List<SelectableLot> lots;

    public SelectLotsHelper selectHelper;
    public LotSelectedListener listener = null;

    public String mode;
    public boolean highlightSelected;

    public LotSelectionAdapter(List<SelectableLot> lots) {
        this.lots = lots;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder below, so this cast matches.
        SelectLotsViewHolder vh = (SelectLotsViewHolder) holder;
        // The listener starts as null and is passed on as is until a caller assigns one.
        vh.setLotSelectedListener(listener);
        vh.setSelectLotsHelper(selectHelper);
        vh.bind(lots.get(position), mode, highlightSelected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateRow(parent, R.layout.row_item_selectable_choice_mode, parent, false);
        return new SelectLotsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lots.size();
    }
}
