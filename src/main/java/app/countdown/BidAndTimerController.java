package app.countdown;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;

/**
 * The bid and timer box of the selection screen: shows the winning bid, and counts down the time
 * the winner has to choose (elbeTia's end time) in text and on the progress bar. The countdown is
 * started by the screen once the bar has its width; reset stops it.
 */
public final class BidAndTimerController {

    public final LotWrapper elbeTia;
    public final ProgressBar progressBar;
    public final TextView textTimer;
    public AuctionCountdownTimer countDownTimer;

    public BidAndTimerController(ViewChoiceModeSelectionBidAndTimerContainerBinding binding, LotWrapper lotWrapper,
                                 StartSelectingLotsMessage message) {
        this.elbeTia = lotWrapper;
        this.progressBar = binding.progressBar;
        this.textTimer = binding.textTimer;
        // The amount shown depends on whether the auction uses percentage bidding.
        binding.textBid.setText(CurrencyUtils.getSimpleCurrencyString(
                message.getBid().getAmount(lotWrapper.getAuction().isPercentageBidding()), lotWrapper.getAuction()));
        updateTimer(lotWrapper.getEndTime());
    }

    /**
     * Shows the time left, in text and as the filled part of the bar.
     */
    public void updateTimer(long millisUntilFinished) {
        Context context = textTimer.getContext();
        textTimer.setText(context.getString(R.string.auction_time_left,
                DateUtils.convertDateToTimeLeftString(millisUntilFinished, false)));
        // The cast truncates to int, so values above 2,147,483,647 ms (about 24.8 days) wrap.
        // ProgressBar clamps progress to 0..max, so progress only means something against a max
        // set in milliseconds.
        progressBar.setProgress((int) millisUntilFinished);
    }

    /**
     * Stops the countdown, if it runs.
     */
    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Cleared so that a second reset does nothing and a new timer can take its place.
            countDownTimer = null;
        }
    }
}
