/*
 * Builds on the base bid screen, using the lotSummary, group and jumpTheBid it inherits. On first
 * start it adds the bid input page chosen by the build rules. onStart starts a one-second
 * countdown, which onStop and every new state cancel. selectGroup swaps the page for the group
 * list on the back stack, and the amount typed so far is kept in the inherited amount field. A
 * login request opens the Auth0 lock screen or AuthActivity, asked to return here.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.GroupSelectFragment;
import com.fentazo.auctions.PlaceBidInputFragment;
import com.fentazo.auctions.PlaceBidV2FragmentDefaultImpl;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.TimeLeftView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

import app.countdown.AuctionCountdownTimer;

/**
 * Bid screen of one lot (the "auction_info" extra): the bid page, and the group choice on top of
 * it. The time left runs in the premium time bar or else in the subtitle.
 */
public class PlaceBidActivity extends BasePlaceBidActivity {

    public static final int DEFAULT_MODE = 1;

    public AuctionLotSummaryEntry lotEntry;
    public TimeLeftView timeLeftView;
    public AuctionCountdownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotEntry = lotSummary;
        // Without a lot summary setup stops and lotEntry stays null, so onStart starts no
        // countdown.
        if (lotEntry == null) {
            return;
        }
        timeLeftView = findViewById(R.id.timeLeftView);

        // A recreated screen already has its restored page, so a page is only added on first
        // start.
        if (savedInstanceState == null) {
            Fragment fragment = DefaultBuildRules.getInstance().usePlaceBidV2Fragment()
                    ? new PlaceBidV2FragmentDefaultImpl() : new PlaceBidInputFragment();
            Bundle args = new Bundle();
            // The page receives the lot and the group together in one Parcelable array, in that
            // order.
            args.putParcelableArray("parcelables", new Parcelable[]{lotSummary, group});
            args.putBoolean(".isJumpTheBid", jumpTheBid);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, fragment)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lotEntry != null) {
            updateAuctionState(lotEntry.getAuction().isOngoing());
        }
    }

    @Override
    public void onStop() {
        // Cancelling on stop keeps the countdown from ticking while the screen is hidden; onStart
        // makes a fresh one from the time then left.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onStop();
    }

    /**
     * Starts the time-left countdown while the auction runs; otherwise hides the time left.
     */
    public void updateAuctionState(boolean running) {
        // The running countdown is dropped first, so repeated calls do not leave two timers
        // ticking.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        long timeLeft = lotEntry.getTimeLeftInMillis();
        if (running && timeLeft > 0) {
            timeLeftView.setVisibility(isPremium() ? View.VISIBLE : View.GONE);
            // Ticks every 1000 ms from the lot's remaining time; for example, 90000 ms left gives
            // 90 ticks.
            countdownTimer = new AuctionCountdownTimer(this, timeLeft, 1000L, 4);
            countdownTimer.start();
        } else {
            timeLeftView.setVisibility(View.GONE);
            // When the auction has stopped or no time is left, the subtitle is cleared so no old
            // time stays on screen.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setSubtitle(null);
            }
        }
    }

    /** Opens the choice of the group to bid in. */
    @Override
    public void selectGroup() {
        Fragment fragment = new GroupSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("auctionLotSummaryEntry", lotSummary);
        fragment.setArguments(args);
        // Replacing with a back-stack entry lets Back bring the bid page back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Keeps the amount typed so far. */
    @Override
    public void selectGroup(String amount) {
        this.amount = amount;
    }

    /** The amount is entered; the group is chosen next. */
    @Override
    public void finishGroupSelection() {
        selectGroup();
    }

    @Override
    public void requestLogin() {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this));
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
            startActivity(intent);
        }
    }
}
