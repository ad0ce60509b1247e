/*
 * Base screen for placing a bid on one auction lot. onCreate reads the lot, the bid mode and the
 * jump-bid flag from the launching intent, and looks up any either-or group the user already bid
 * with on that lot. The placeBid, setAmount and watchLot callbacks then act on that state. Bids
 * and watch requests go to the BidController, either queued as background jobs or submitted
 * directly. The onEventMainThread handlers update bidPlaced, bidSwiped and the lot from the
 * results. finish hands the lot and the bid-placed flag back to the caller.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.BackButtonListener;
import com.fentazo.auctions.BidEventListener;
import com.fentazo.auctions.GroupSelectFragment;
import com.fentazo.auctions.PlaceBidFragment;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.DeleteBidErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.AuctionRegistrationRequiredException;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.HashSet;

import jobs.PlaceBidJob;
import jobs.ServiceErrorException;
import jobs.WatchLotJob;

public abstract class BasePlaceBidActivity extends ToolbarActivity
        implements BackButtonListener, BidEventListener {

    /**
     * Package.toString puts "package " before the package name, so this key is "package
     * com.fentazo.auctions.ui.LotSummary". Callers must use these constants rather than spelling
     * the key out.
     */
    public static final String lotSummaryExtra = BasePlaceBidActivity.class.getPackage() + ".LotSummary";
    public static final String jumpTheBidExtra = BasePlaceBidActivity.class.getPackage() + ".isJumpTheBid";
    public static final String bidPlacedExtra = BasePlaceBidActivity.class.getPackage() + ".isBidPlaced";

    /**
     * Set by a bid response and cleared by a submit error. finish returns it to the caller.
     */
    public boolean bidPlaced;

    /**
     * Only ever set in swipeable builds. There it decides whether finish reports RESULT_OK.
     */
    public boolean bidSwiped;

    /**
     * Last amount entered or submitted, kept as text. A submit error clears it.
     */
    public String amount;

    public boolean jumpTheBid;

    public GroupEntry group;

    public AuctionLotSummaryEntry lotSummary;
    public PlaceBidFragment placeBidFragment;

    public Fragment currentFragment;

    /**
     * Read from the ".mode" extra with default 1. placeBid marks the bid as type "proxy" only when
     * this is 2.
     */
    public int mode = 1;

    public final BidController bidController = BaseApplication.getAppInstance()
                                                              .getBidController();

    @Override
    public final int getContentView() {
        return R.layout.activity_placebid;
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        intent.putExtra(lotSummaryExtra, lotSummary);
        intent.putExtra(bidPlacedExtra, bidPlaced);

        // For example, a swipeable build with no bid response yet gives RESULT_CANCELED. A
        // non-swipeable build always gives RESULT_OK, whether or not a bid was placed.
        final int result =
                DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable() && !bidSwiped ?
                        RESULT_CANCELED :
                        RESULT_OK;

        setResult(result, intent);

        super.finish();
    }

    @Override
    public final void placeBid(String amount) {
        this.amount = amount;
        // The group's name serves as its id. With no group, the bid carries no group id at all.
        String groupId = group == null ? null : group.getName();
        BidEntry bidEntry = new BidEntry();
        bidEntry.setType(mode == 2 ? "proxy" : null);
        if (groupId != null) {
            bidEntry.setGroupId(groupId);
        }
        // A jump bid sends the amount as the bid itself through a background PlaceBidJob. A normal
        // bid sends it as a max bid, percentage-based when the auction says so, directly through
        // the controller.
        if (jumpTheBid) {
            bidEntry.setBid(this.amount);
            String auctionId = lotSummary.getAuction().getId();
            String lotId = lotSummary.getId();
            HashSet<String> jumpBidsInProgress = bidController.jumpBidsInProgress;
            // only queue one jump bid per lot at a time
            if (!jumpBidsInProgress.contains(lotId)) {
                jumpBidsInProgress.add(lotId);
                PlaceBidJob job = new PlaceBidJob(auctionId, lotId, bidEntry);
                bidController.jobManager.addJobInBackground(job);
            }
            // The profile refresh runs even when no job was queued because one was already pending
            // for this lot.
            BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        } else {
            bidEntry.setMaxBid(lotSummary.getAuction().isPercentageBidding(), this.amount);
            bidController.submitBid(lotSummary.getAuction().getId(), lotSummary.getId(), bidEntry);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        // Without extras the activity keeps mode 1 and a null lotSummary, and skips the group
        // lookup and listener registration. Later methods that read the lot assume it was set.
        if (bundle == null) {
            return;
        }

        // Launchers must store the lot under "auction_info". lotSummary is dereferenced a few
        // statements later, so a missing parcelable throws there.
        lotSummary = bundle.getParcelable("auction_info");

        mode = bundle.getInt(".mode", 1);

        jumpTheBid = bundle.getBoolean(jumpTheBidExtra);

        RegistrationEntry registrationEntry = getUserController().getRegistration(lotSummary.getAuction()
                                                                              .getId());

        // get the group if we already bid on the lot in this auction
        if (registrationEntry != null) {
            // The group == null condition keeps the first group found for this lot. A registration
            // without groups has no either-or entry.
            for (BidEntry bidEntry : registrationEntry.getBids()) {
                // Bids match only by lot id, so bids on other lots of the same auction never pick
                // the group.
                if (group == null && registrationEntry.getEitherOr() != null && bidEntry.getLotId().equals(lotSummary.getId())) {
                    group = registrationEntry.getEitherOr().getGroup(bidEntry.getGroupId());
                }
            }
        }

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // register the fragment manager listeners
        PlaceBidActivity activity = (PlaceBidActivity) this;
        // The cast above requires the concrete subclass to be PlaceBidActivity. Any other subclass
        // throws ClassCastException before these listeners are added.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PlaceBidFragmentListener fragmentListener = new PlaceBidFragmentListener(activity);
        fragmentManager.addFragmentOnAttachListener(fragmentListener);
        FragmentManager fragmentManager1 = activity.getSupportFragmentManager();
        // Both listeners go onto the same fragment manager instance. They are added on every
        // onCreate call, including after recreation.
        androidx.preference.BackStackListener listener = new androidx.preference.BackStackListener(1, activity);
        fragmentManager1.addOnBackStackChangedListener(listener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CroutonWrapper.cleanup(this);
    }

    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // A group selection screen reloads its groups on every profile refresh, independent of the
        // checks below.
        if (currentFragment instanceof GroupSelectFragment) {
            ((GroupSelectFragment) currentFragment).loadGroups();
        }

        boolean isPlaceBidFragment = currentFragment instanceof PlaceBidFragment;
        // only continue while the place bid fragment is shown
        if (isPlaceBidFragment ||
            placeBidFragment != null && placeBidFragment.isVisible()) {

            // With no group, or with group bidding switched off, the entered amount is copied into
            // the lot as its bid value, unless the user is outbid or nothing was entered.
            // Otherwise the screen hands over to group details.
            if (group == null || !DefaultBuildRules.getInstance().isGroupBiddingEnabled()) {

                if (!lotSummary.isUserOutbid() && !TextUtils.isEmpty(amount)) {
                    lotSummary.setBidValue(amount);
                }

            } else {
                if (group != null) {
                    Intent intent = new Intent(this, GroupDetailsActivity.class);
                    // A group name that is the literal text "null" counts as no name. No details
                    // screen opens, yet the activity still finishes.
                    if (group.getName() != null && !"null".equals(group.getName())) {
                        intent.putExtra(
                                "com.fentazo.auctions.ui.auctionLotSummaryEntry",
                                lotSummary);
                        intent.putExtra(
                                "com.fentazo.auctions.ui.selectedGroupEntry",
                                group);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("group", group);
        outState.putString("amount", amount);
    }

    @Override
    public final void setAmount(String amount) {
        // The keyboard is hidden before the amount is stored, and only while a place bid fragment
        // is held.
        if (placeBidFragment != null) {
            placeBidFragment.hideKeyboard();
        }
        this.amount = amount;
    }

    @Override
    public final void watchLot() {
        String lotId = lotSummary.getId();
        String auctionId = lotSummary.getAuction().getId();
        // Same one-per-lot rule as for jump bids, but with a separate set. A watch request and a
        // jump bid on the same lot can therefore both be pending.
        HashSet<String> watchRequestsInProgress = bidController.watchRequestsInProgress;
        // only queue one watch request per lot at a time
        if (!watchRequestsInProgress.contains(lotId)) {
            watchRequestsInProgress.add(lotId);
            WatchLotJob job = new WatchLotJob(auctionId, lotId);
            bidController.jobManager.addJobInBackground(job);
        }
    }

    public void onEventMainThread(BidSubmitErrorEvent event) {
        // After this, a later finish reports no bid placed, and the next profile refresh copies no
        // amount into the lot.
        amount = null;
        bidPlaced = false;

        // Show a specific message when auction registration is required

        if (event.getError() instanceof AuctionRegistrationRequiredException) {
            // A configured message replaces the exception text. An empty one falls back to showing
            // the exception itself.
            String errorMessage = DefaultBuildRules.getInstance()
                                                   .errorMessageAuctionRegistrationRequired();

            if (!TextUtils.isEmpty(errorMessage)) {
                ClientErrorWrapper
                        .showErrorCrouton(this, new Throwable(errorMessage));
            } else {
                ClientErrorWrapper.showErrorCrouton(this, event.getError());
            }
        }
        else if (event.getError() instanceof ServerException || event.getError() instanceof
                ServiceErrorException) {
            ClientErrorWrapper.showErrorCrouton(this, event.getError());

        } else {
            // Any other error type is shown only as the generic unknown-error string, and its own
            // message is not displayed.
            ClientErrorWrapper
                    .showErrorCrouton(this, new Throwable(getString(R.string.error_unknown)));
        }
    }

    public void onEventMainThread(DeleteBidErrorEvent event) {
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

    public void onEventMainThread(BidSubmitResponseEvent event) {

        // Marking the bid as swiped makes finish return RESULT_OK in swipeable builds.
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
            bidSwiped = true;
        }

        bidPlaced = true;
        // A response without a timed auction bid leaves the lot's current timed bid unchanged.
        if (event.timedAuctionBid != null) {
            lotSummary.setTimedAuctionBid(event.timedAuctionBid);
        }
    }
}
