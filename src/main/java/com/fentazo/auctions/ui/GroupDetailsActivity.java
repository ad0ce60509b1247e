/*
 * Shows and manages one bidding group of an auction lot. The lot summary and the selected group
 * come from intent extras and go as arguments to a GroupDetailsFragment, and the activity
 * implements BidListItemListener. Group bids and group lot requests are queued as background jobs
 * on the application's BidController. A job is added only if the auction id is not already in the
 * controller's pending set for that job type. Deletion is confirmed in a dialog. The
 * onEventMainThread handlers refresh the user profile after a deletion or a quantity change, and
 * the refresh that follows a deletion finishes the activity with RESULT_OK.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import urls.FragmentTransactionHelper;
import jobs.PlaceGroupBidJob;
import jobs.RequestGroupLotsJob;

import com.fentazo.auctions.BidListItemListener;
import com.fentazo.auctions.GroupDetailsFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.DeleteGroupResponseEvent;
import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseApplication;

import java.util.HashSet;

public class GroupDetailsActivity extends ToolbarActivity implements
		BidListItemListener {

	public GroupEntry selectedGroup;
	public AuctionLotSummaryEntry auctionLotSummary;
	public boolean groupDeleted;

	/**
	 * This comes from the application instance, so the pending-id sets checked below are shared
	 * with other code that uses the same controller.
	 */
	public final BidController bidController;

	public GroupDetailsActivity() {
		super();
		bidController = BaseApplication.getAppInstance().getBidController();
		groupDeleted = false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before content is added to the window, so it comes
		// before super.onCreate. It enables the indeterminate progress indicator that the event
		// handlers hide.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// Missing extras fail at once. The auction lot summary must also be present, because
		// onGroupSubmitted and requestGroupLots read its auction id.
		if (extras == null) {
			throw new RuntimeException(
					"You have to pass AuctionLotSummaryEntry to GroupDetailsActivity");
		} else {
			auctionLotSummary = extras
					.getParcelable("com.fentazo.auctions.ui.auctionLotSummaryEntry");
			selectedGroup = extras
					.getParcelable("com.fentazo.auctions.ui.selectedGroupEntry");
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}

		// Here the fragment is replaced on every onCreate, including recreation, so it always
		// starts from the intent's group and lot.
		FragmentManager fragmentManager = getSupportFragmentManager();
		androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper
				.beginTransaction(fragmentManager, fragmentManager);
		Fragment groupDetailsFragment = new GroupDetailsFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("group", selectedGroup);
		arguments.putParcelable("auctionLotSummary", auctionLotSummary);
		groupDetailsFragment.setArguments(arguments);
		transaction.replace(
				R.id.fragment,
				groupDetailsFragment, null);
		transaction.commit();

		groupDeleted = false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Up acts as back. Returning true for every item marks all menu items as handled here, so
		// none reach the superclass.
		if (item.getItemId() == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
		}
		return true;
	}

	@Override
	public final int getContentView() {
		return R.layout.activity_placebid;
	}

	@Override
	public final void onGroupSubmitted(GroupEntry group) {
		final String auctionId = auctionLotSummary.getAuction().getId();
		// The submitted group is sent as the only element of the array wrapped in an
		// EitherOrEntry.
		EitherOrEntry groupEntry = new EitherOrEntry(
				new GroupEntry[] { group });
		// The auction id stays in this shared set after the job is queued. While it remains there,
		// later submits for the same auction are ignored.
		HashSet<String> pendingGroupBids = bidController.pendingGroupBids;
		// skip auctions that already have a queued job
		if (!pendingGroupBids.contains(auctionId)) {
			pendingGroupBids.add(auctionId);
			bidController.jobManager.addJobInBackground(new PlaceGroupBidJob(auctionId, groupEntry));
		}
	}

	/**
	 * Done with the group: back to the caller, which reloads its lots on RESULT_OK and so shows
	 * the quantities changed here.
	 */
	@Override
	public final void continueFromGroup() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public final void openLotReview(AuctionLotSummaryEntry lot) {
		Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
		intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE,
				ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
		intent.putExtra(LotItemReviewFragment.ARG_LOT, lot);
		// Bidding is turned off in a lot review opened from a group.
		intent.putExtra(LotItemReviewFragment.ARG_ENABLE_BIDDING, false);
		startActivity(intent);
	}

	@Override
	public final void requestGroupLots(GroupEntry group) {
		// The parameter is already typed GroupEntry, so this test only rules out null.
		if (group instanceof GroupEntry) {
			GroupEntry item = (GroupEntry) group;
			// The group's lots are copied into an array for the job. An empty group gives an empty
			// array, and the job is still queued.
			BidEntry[] lots = item.getLots().toArray(
					new BidEntry[item.getLots().size()]);
			
			final String auctionId = auctionLotSummary.getAuction().getId();

			HashSet<String> pendingGroupLotRequests = bidController.pendingGroupLotRequests;
			// skip auctions that already have a queued job
			if (!pendingGroupLotRequests.contains(auctionId)) {
				pendingGroupLotRequests.add(auctionId);
				bidController.jobManager.addJobInBackground(new RequestGroupLotsJob(auctionId, lots));
			}
		}
	}

	@Override
	public final void confirmGroupDeletion(final GroupEntry group) {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.dialog_message_delete_group));
		String deleteText = getString(R.string.btnDelete);
		// If Delete is pressed, AuctionLotsHost receives the group to act on; the cancel button
		// uses a separate DialogButtonListener.
		AuctionLotsHost deleteListener = new AuctionLotsHost(this, group, 0);
		builder.setPositiveButton(deleteText, deleteListener);
		String cancelText = getString(R.string.btnCancel);
		DialogButtonListener cancelListener = new DialogButtonListener(this, 2);
		builder.setNegativeButton(cancelText, cancelListener);
		builder.create().show();
	}

	/*
	 * Event handlers
	 */
	public void onEventMainThread(DeleteGroupResponseEvent event) {
		// On success the activity does not finish yet. It sets groupDeleted and waits for
		// UserProfileRefreshedEvent, so the result is returned only after the profile refresh.
		getUserController().refreshUserProfile();
		groupDeleted = true;
	}

	@Override
	public void onEventMainThread(UserProfileRefreshedEvent event) {
		// Every profile refresh hides the indicator. If groupDeleted is false, for example after a
		// quantity change, the activity stays open.
		setProgressBarIndeterminateVisibility(false);
		if (groupDeleted) {
			setResult(RESULT_OK);
			finish();
		}
	}

	public void onEventMainThread(DeleteGroupErrorEvent event) {
		setProgressBarIndeterminateVisibility(false);
	}

	public void onEventMainThread(SetQuantityResponseEvent event) {
		// A quantity change also refreshes the profile; the refresh handler then clears the
		// indicator.
		getUserController().refreshUserProfile();
	}

	public void onEventMainThread(SetQuantityErrorEvent event) {
		// An error only hides the indicator: the activity stays open and groupDeleted is
		// unchanged.
		setProgressBarIndeterminateVisibility(false);
	}
}
