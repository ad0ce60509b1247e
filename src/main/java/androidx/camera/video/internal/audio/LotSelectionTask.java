package androidx.camera.video.internal.audio;

import java.math.BigDecimal;

import app.countdown.SelectionTotalPricePresenter;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CurrencyUtils;

/**
 * Tasks posted by the lot selection screens; kind selects the one, target holds the presenter and value the
 * value it was posted with.
 */
public final class LotSelectionTask implements Runnable {

    public final Object target;
    public final Object value;
    public final int kind;

    public LotSelectionTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // The total of the selection: with times the money every selected lot costs the
                // bid, otherwise the bid covers the selection.
                SelectionTotalPricePresenter presenter = (SelectionTotalPricePresenter) target;
                // value must be a non-null Integer; null throws NullPointerException on unboxing.
                int selectedCount = (Integer) value;
                LotWrapper lotWrapper = presenter.lotWrapper;
                // The amount is read in the auction's bidding mode, percentage or not.
                BigDecimal total = presenter.bid.getAmount(lotWrapper.getAuction().isPercentageBidding());
                if (lotWrapper.isTimesTheMoney()) {
                    // Example: a bid of 150 with 3 selected lots gives 450. Without times the
                    // money the total stays 150.
                    total = total.multiply(BigDecimal.valueOf(selectedCount));
                }
                String price = CurrencyUtils.getSimpleCurrencyString(total, lotWrapper.getAuction());
                presenter.totalSumText.setText(presenter.resources.getString(R.string.total_number, price));
                return;
            }
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
