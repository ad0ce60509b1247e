package androidx.camera.video.internal.audio;

import java.math.BigDecimal;

import app.countdown.SelectionTotalPricePresenter;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CurrencyUtils;

/**
 * Tasks posted by the lot selection screens; c selects the one, d holds the presenter and e the
 * value it was posted with.
 */
public final class p_2 implements Runnable {

    public final Object d;
    public final Object e;
    public final int c;

    public p_2(Object d, Object e, int c) {
        this.d = d;
        this.e = e;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 4: {
                // The total of the selection: with times the money every selected lot costs the
                // bid, otherwise the bid covers the selection.
                SelectionTotalPricePresenter presenter = (SelectionTotalPricePresenter) d;
                int selectedCount = (Integer) e;
                LotWrapper lotWrapper = presenter.lotWrapper;
                BigDecimal total = presenter.bid.getAmount(lotWrapper.getAuction().isPercentageBidding());
                if (lotWrapper.isTimesTheMoney()) {
                    total = total.multiply(BigDecimal.valueOf(selectedCount));
                }
                String price = CurrencyUtils.getSimpleCurrencyString(total, lotWrapper.getAuction());
                presenter.totalSumText.setText(presenter.resources.getString(R.string.total_number, price));
                return;
            }
            default:
                throw new IllegalStateException("No task " + c);
        }
    }
}
