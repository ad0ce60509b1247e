/*
 * Drives the countdown displays of several auction screens from one CountDownTimer subclass. The
 * integer type picks which pair of handlers gets the ticks and the finish, and each handler casts
 * target to that screen's class without checking, so a type that does not match the target fails
 * with ClassCastException at the first callback. Types 0 to 5 each map to one screen. Any other
 * value treats the target as an AuctionMessagePopupView. The handlers read and write the target's
 * public fields directly, so those fields must be set before start() is called.
 */
package app.countdown;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.PlaceBidActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.widget.AuctionMessagePopupView;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;

import java.util.concurrent.TimeUnit;

public final class AuctionCountdownTimer extends CountDownTimer {

    /**
     * Chooses the handlers: 0 BidAndTimerController, 1 LotSelectionFragment, 2
     * ItemReviewSinglePaneActivity, 3 LiveSalesActivity (finish only), 4 PlaceBidActivity, 5
     * UserAuctionBidsActivity, and anything else AuctionMessagePopupView.
     */
    public final int type;
    /**
     * Held for the timer's whole life and cast on every callback, so its runtime class must agree
     * with type.
     */
    public final Object target;

    /**
     * The timing values go to CountDownTimer unchanged, and nothing runs until start();
     * LotSelectionFragment, for example, passes 6000 ms total, 1000 ms interval and type 1.
     */
    public AuctionCountdownTimer(Object target, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type) {
            case 0:
                timerOnTick((BidAndTimerController) target, millisUntilFinished);
                break;
            case 1:
                liveCountdownOnTick((LotSelectionFragment) target, millisUntilFinished);
                break;
            case 2:
                timeLeftSeekBarOnTick((ItemReviewSinglePaneActivity) target, millisUntilFinished);
                break;
            case 3:
                // Type 3 only logs while counting; the target is first used, as a
                // LiveSalesActivity, when the timer finishes.
                stopLiveOnTick(millisUntilFinished);
                break;
            case 4:
                timeLeftSeekBarOnTick((PlaceBidActivity) target, millisUntilFinished);
                break;
            case 5:
                updateBarTimer((UserAuctionBidsActivity) target, millisUntilFinished);
                break;
            default:
                // Every type above 5, or below 0, lands here, so new types must be added as
                // explicit cases before this branch.
                timerOnTick((AuctionMessagePopupView) target, millisUntilFinished);
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (type) {
            case 0:
                timerOnFinish((BidAndTimerController) target);
                break;
            case 1:
                liveCountdownOnFinish((LotSelectionFragment) target);
                break;
            case 2:
                timeLeftSeekBarOnFinish((ItemReviewSinglePaneActivity) target);
                break;
            case 3:
                stopLiveOnFinish((LiveSalesActivity) target);
                break;
            case 4:
                timeLeftSeekBarOnFinish((PlaceBidActivity) target);
                break;
            case 5:
                refreshLotOnFinish((UserAuctionBidsActivity) target);
                break;
            default:
                timerOnFinish((AuctionMessagePopupView) target);
                break;
        }
    }

    private static void timerOnTick(BidAndTimerController controller, long millisUntilFinished) {
        controller.updateTimer(millisUntilFinished);
    }

    private static void timerOnFinish(BidAndTimerController controller) {
        // onFinish carries no remaining time, so 0 is passed explicitly to give the controller its
        // final reading.
        controller.updateTimer(0L);
    }

    private static void liveCountdownOnTick(LotSelectionFragment fragment, long millisUntilFinished) {
        // toSeconds truncates, so 5999 ms shows 5 and 999 ms shows 0.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        fragment.continueButton.setText(fragment.getString(R.string.continue_bidding_sec, seconds));
    }

    private static void liveCountdownOnFinish(LotSelectionFragment fragment) {
        // Shows 0 before the fragment removes itself, so the label ends on zero rather than on the
        // last tick's value.
        fragment.continueButton.setText(fragment.getString(R.string.continue_bidding_sec, 0));
        // The fragment removes itself from its parent manager. The fragment cancels this timer in
        // onStop, so the removal only runs while the fragment is still started.
        FragmentManager fm = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    private static void timeLeftSeekBarOnTick(ItemReviewSinglePaneActivity activity, long millisUntilFinished) {
        // An auction that is neither started nor ongoing gets no countdown: the time-left view is
        // hidden, and the subtitle either reads closed, for one brand, or is cleared.
        if (!activity.lotDetail.getAuction().isStarted() && !activity.lotDetail.getAuction().isOngoing()) {
            activity.timeLeftView.setVisibility(View.GONE);
            if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                String closed = activity.getString(R.string.auction_closed);
                activity.getSupportActionBar().setSubtitle(closed);
                LotItemReviewFragment lotItemReviewFragment = activity.getLotItemReviewFragment();
                // The review fragment may not be attached yet, so the closed text is only pushed
                // to it when it exists.
                if (lotItemReviewFragment != null) {
                    lotItemReviewFragment.setTimeLeft(closed);
                }
            } else {
                activity.getSupportActionBar().setSubtitle(null);
            }
        } else if (activity.isPremium()) {
            // Premium screens draw the countdown in timeLeftView instead of the action bar
            // subtitle.
            activity.timeLeftView.setTime(millisUntilFinished, activity.lotDetail.getAuction().isOngoing());
        } else if (!DefaultBuildRules.getInstance().isBonhamsBrand()) {
            // Not ongoing picks auction_time_left, ongoing picks auction_closes_in, and the
            // formatted remaining time is filled into either template.
            activity.getSupportActionBar().setSubtitle(activity.getString(
                    !activity.lotDetail.getAuction().isOngoing()
                            ? R.string.auction_time_left : R.string.auction_closes_in,
                    DateUtils.convertDateToTimeLeftString(millisUntilFinished,
                            activity.lotDetail.getAuction().isOngoing())));
        }
    }

    private static void timeLeftSeekBarOnFinish(ItemReviewSinglePaneActivity activity) {
        // Clears whichever display the tick handler was filling, premium view or subtitle.
        if (activity.isPremium()) {
            activity.timeLeftView.setVisibility(View.GONE);
        } else {
            activity.getSupportActionBar().setSubtitle(null);
        }
        // Runs after the general clearing, so for this brand its subtitle and fragment text
        // replace what was just cleared.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            if (activity.lotDetail.getAuction().isOngoing()) {
                activity.getSupportActionBar().setSubtitle(null);
                activity.getLotItemReviewFragment().setTimeLeft("");
            } else {
                activity.getSupportActionBar().setSubtitle(activity.getString(R.string.auction_closed));
                activity.getLotItemReviewFragment()
                        .setTimeLeft(BrandingController.transformToHybridText(activity.getString(R.string.lot_closed)));
            }
        }
    }

    private static void stopLiveOnTick(long millisUntilFinished) {
        // Integer division floors the log value, so 5999 ms logs 5s.
        LogUtil.LOGD(ItemReviewBaseActivity.TAG, millisUntilFinished / 1000L + "s left to stop service");
    }

    private static void stopLiveOnFinish(LiveSalesActivity activity) {
        activity.stopLiveService();
    }

    /**
     * Same layout choice as the single-pane version but without the not-started or brand checks;
     * here the template is fetched first and then filled with String.format.
     */
    private static void timeLeftSeekBarOnTick(PlaceBidActivity activity, long millisUntilFinished) {
        if (activity.isPremium()) {
            activity.timeLeftView.setTime(millisUntilFinished, activity.lotEntry.getAuction().isOngoing());
        } else {
            activity.getSupportActionBar().setSubtitle(String.format(activity.getString(
                    !activity.lotEntry.getAuction().isOngoing()
                            ? R.string.auction_time_left : R.string.auction_closes_in),
                    DateUtils.convertDateToTimeLeftString(millisUntilFinished,
                            activity.lotEntry.getAuction().isOngoing())));
        }
    }

    private static void timeLeftSeekBarOnFinish(PlaceBidActivity activity) {
        // All end-of-countdown handling is left to the activity's updateAuctionState, called with
        // false.
        activity.updateAuctionState(false);
    }

    private static void updateBarTimer(UserAuctionBidsActivity activity, long millisUntilFinished) {
        AuctionSummaryEntry summary = activity.auctionSummary;
        // Without a summary nothing is updated, because ongoing and closed state both come from
        // it.
        if (summary != null) {
            String timeLeft = DateUtils.convertDateToTimeLeftString(millisUntilFinished, summary.isOngoing());
            if (activity.auctionSummary.isAuctionClosed()) {
                String closed = activity.getString(R.string.auction_closed);
                // For a closed auction the review fragment still receives the computed time-left
                // string, while the subtitle below shows the closed text instead.
                if (activity.getLotItemReviewFragment() != null) {
                    activity.getLotItemReviewFragment().setTimeLeft(timeLeft);
                }
                timeLeft = closed;
            }
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setSubtitle(timeLeft);
            }
        }
    }

    private static void refreshLotOnFinish(UserAuctionBidsActivity activity) {
        LotItemReviewFragment lotItemReviewFragment = activity.getLotItemReviewFragment();
        // On finish the lot's review fragment is refreshed only if one is attached; with none, the
        // finish does nothing.
        if (lotItemReviewFragment != null) {
            lotItemReviewFragment.refresh();
        }
    }

    private static void timerOnTick(AuctionMessagePopupView view, long millisUntilFinished) {
        // Set on every tick so the popup can see that a fair-warning countdown is active.
        view.isCountDownTimerRunning = true;
        // Rounds rather than truncates: 4500 ms shows 5 and 4400 ms shows 4.
        long seconds = Math.round(millisUntilFinished / 1000.0);
        view.mStaticLabel.setText(view.getContext()
                .getString(R.string.live_sales_fair_warning_with_time, view.currentBidAmount,
                        String.valueOf(seconds)));
    }

    private static void timerOnFinish(AuctionMessagePopupView view) {
        // Clears the flag and the popup's reference to this timer before dismissing it, so the
        // popup is left with no running countdown.
        view.isCountDownTimerRunning = false;
        view.countDownTimerForFairWarning = null;
        view.dismiss();
    }
}
