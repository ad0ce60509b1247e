/*
 * Shows a user's bids in one auction in one of two layouts chosen by whether the auction is
 * closed; getContentView, useDataBinding and onCreate each branch on isAuctionClosed, so they must
 * agree on which layout is inflated. A closed auction gets a ViewPager2 of BidsPagerAdapter pages
 * under tabs; an open one gets a single UserAuctionBidsFragment and a countdown that onDestroy
 * cancels. Watch toggles go to the app's LotController, and a changed group result reloads the
 * bids lists.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.UserAuctionBidsFragment;
import com.fentazo.auctions.UserAuctionBidsHost;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.databinding.ActivityUserAuctionBidsBinding;
import com.fentazo.auctions.databinding.ActivityUserAuctionPastBidsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.BaseApplication;

import app.countdown.AuctionCountdownTimer;

import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;

/**
 * The user's bids in one auction (the "key_auction" extra). A closed auction shows the all, won and
 * lost lots in pager tabs, any other auction one list with the time left in the subtitle.
 */
public class UserAuctionBidsActivity extends ToolbarActivity implements UserAuctionBidsHost {

    public static final int DEFAULT_MODE = UserAuctionBidsFragment.DEFAULT_MODE;

    public AuctionSummaryEntry auctionSummary;
    public ViewPager2 viewPager;
    public AuctionCountdownTimer countdownTimer;

    /** Group details report a change to the groups with RESULT_OK; the bids are then reloaded. */
    public final ActivityResultLauncher<Intent> groupDetailsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK triggers a reload; a cancelled or other result leaves the lists
                // as they are. Every UserAuctionBidsFragment in the activity's fragment manager is
                // refreshed, not just the one on screen.
                if (result.getResultCode() == RESULT_OK) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof UserAuctionBidsFragment) {
                            ((UserAuctionBidsFragment) fragment).refresh();
                        }
                    }
                }
            });

    @Override
    public int getContentView() {
        // Kept in step with useDataBinding, which inflates the same two layouts by the same test.
        return auctionSummary.isAuctionClosed()
                ? R.layout.activity_user_auction_past_bids : R.layout.activity_user_auction_bids;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The auction is read before super.onCreate because getContentView and useDataBinding both
        // dereference auctionSummary and may be reached from the base class's setup.
        auctionSummary = getIntent().getParcelableExtra("key_auction");
        super.onCreate(savedInstanceState);
        setTitle(auctionSummary.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FixedSlidingTabLayout tabs = findViewById(R.id.slidingTabs);
        if (auctionSummary.isAuctionClosed()) {
            // Closed auction: the pager adapter gets this activity and the auction, and the tab
            // strip is coloured before setViewPager builds its tabs.
            BidsPagerAdapter pagerAdapter = new BidsPagerAdapter(this, auctionSummary);
            viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(pagerAdapter);
            FixedSlidingTabLayoutHelper.setSlidingLayoutColors(tabs,
                    ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color),
                    ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color));
            tabs.setViewPager(viewPager, new ListPageLimiter(20, pagerAdapter));
        } else {
            // Open auction: the tab strip is hidden, since there is only one list.
            tabs.setVisibility(View.GONE);
            // After recreation the fragment manager restores the list itself, so adding it again
            // would stack a second copy in the container.
            if (savedInstanceState == null) {
                Fragment fragment = new UserAuctionBidsFragment();
                Bundle args = new Bundle();
                args.putParcelable("auction", auctionSummary);
                args.putInt("mode", DEFAULT_MODE);
                args.putBoolean("isUpcoming", true);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment, fragment)
                        .commit();
            }
            // The countdown starts on every creation, including after recreation, from the time
            // left that the passed auction reports.
            startCountdown(auctionSummary.getTimeLeftInMillis());
        }
    }

    @Override
    public boolean useDataBinding(ViewGroup body) {
        // Inflates the layout getContentView picks straight into body, attached, and binds the
        // brand's ColorManager to it; the true result tells the caller that body was filled here.
        ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        if (auctionSummary.isAuctionClosed()) {
            ActivityUserAuctionPastBidsBinding binding = DataBindingUtil.inflate(
                    getLayoutInflater(), R.layout.activity_user_auction_past_bids, body, true, null);
            binding.setColorManager(colorManager);
        } else {
            ActivityUserAuctionBidsBinding binding = DataBindingUtil.inflate(
                    getLayoutInflater(), R.layout.activity_user_auction_bids, body, true, null);
            binding.setColorManager(colorManager);
        }
        return true;
    }

    /**
     * (Re)starts the time-left countdown of the subtitle, one tick a second.
     */
    public void startCountdown(long millisLeft) {
        // Cancelling the old timer first keeps two timers from updating the subtitle at once when
        // the countdown is restarted.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new AuctionCountdownTimer(this, millisLeft, 1000, 5);
        countdownTimer.start();
    }

    /**
     * The lot detail shown in the container, or null while the bids list is shown.
     */
    public LotItemReviewFragment getLotItemReviewFragment() {
        // Null as well when the container is empty or holds the bids list; only a
        // LotItemReviewFragment is returned.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        return fragment instanceof LotItemReviewFragment ? (LotItemReviewFragment) fragment : null;
    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry lot) {
        LotController controller = BaseApplication.getAppInstance().getLotController();
        // Toggles the watch state from the lot's current flag: a watched lot is unwatched, any
        // other is watched, with its list position passed along.
        if (lot.isWatched()) {
            controller.unwatchLot(position, lot);
        } else {
            controller.watchLot(position, lot);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep ticking for a destroyed screen; the closed
        // layout never starts one, hence the null check.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
