package app.countdown;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.TakeBetween;

import java.util.List;

/**
 * The rules of the group's mode for the winner's selection: how many lots may be selected
 * (limit, -1 for no limit) and whether the current selection may be confirmed.
 */
public final class SelectLotsHelper {

    public final LotWrapper lotWrapper;
    public final List<SelectableLot> lots;
    public final int limit;

    public SelectLotsHelper(LotWrapper lotWrapper, List<SelectableLot> lots) {
        this.lotWrapper = lotWrapper;
        this.lots = lots;
        switch (lotWrapper.getMode()) {
            case LotWrapper.MODE_TAKE_ONLY_ONE:
                limit = 1;
                break;
            case LotWrapper.MODE_TAKE_BETWEEN_X_AND_Y:
                // Only the upper bound limits selecting. The lower bound is checked by
                // isSelectionValid.
                limit = lotWrapper.getTakeBetween().getMax();
                break;
            default:
                // -1 means no limit, which covers one-bid-take-all and any mode not listed.
                limit = -1;
                break;
        }
    }

    /**
     * Counted on each call, so the result follows changes to the lots' selected flags.
     */
    public int selectedCount() {
        int count = 0;
        for (SelectableLot lot : lots) {
            if (lot.selected) {
                count++;
            }
        }
        return count;
    }

    public int getSelectedCount() {
        return selectedCount();
    }

    /**
     * One lot for take-only-one, between the group's bounds for take-between, every lot for
     * one-bid-take-all and at least one lot otherwise.
     */
    public boolean isSelectionValid() {
        int count = selectedCount();
        switch (lotWrapper.getMode()) {
            case LotWrapper.MODE_TAKE_ONLY_ONE:
                return count == 1;
            case LotWrapper.MODE_TAKE_BETWEEN_X_AND_Y:
                TakeBetween takeBetween = lotWrapper.getTakeBetween();
                // Both bounds are inclusive: with min 2 and max 4, counts of 2, 3 and 4 are valid.
                return count >= takeBetween.getMin() && count <= takeBetween.getMax();
            case LotWrapper.MODE_ONE_BID_TAKE_ALL:
                // With no lots this is true even when nothing is selected, since 0 equals 0.
                return count == lots.size();
            default:
                return count > 0;
        }
    }
}
