/*
 * Keeps the bid history list for one live-auction lot: an adapter holds the HistoryEvent entries
 * and a ListView shows them. Events from the live-sales EventBus arrive on the main thread through
 * the onEventMainThread overloads. Each overload appends, marks or removes entries and then, in
 * most cases, notifies the adapter. A LotWrapper event resets the list, sets the lot that the
 * other handlers read for currency and percentage mode, replays its bids and adds entries derived
 * from its state. The fragment registers on the bus in onStart and unregisters in onDestroyView,
 * and it saves and restores the entry list through the instance state bundle.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.adapter.BidHistoryAdapter;
import com.fentazo.auctions.adapter.BidHistoryAdapter.HistoryEvent;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.PercentageUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class BidHistoryFragment extends Fragment {

	public ListView listView;
	public BidHistoryAdapter adapter;

	/**
	 * Set to true at the end of each LotWrapper handling; once it is set, a later LotWrapper for a
	 * closed lot no longer replays the closed and won entries.
	 */
	public boolean lotLoaded;
	/**
	 * Null until the first LotWrapper event; isPercentageBidding, addBidEvent, addStateEvents and
	 * the closed and won handlers all read it, so those calls need a lot to have been loaded
	 * first.
	 */
	public AuctionLotDetailEntry lot;

	/**
	 * Returns true only for an active bid whose non-empty user id equals the signed-in customer's
	 * non-empty id. A null or inactive bid, a missing user controller or customer record, or an
	 * empty id on either side gives false.
	 */
	public static boolean isUserBid(RTBid bid) {
		if (bid == null || !bid.isActive()) {
			return false;
		}

		UserController controller = BaseApplication.getAppInstance().getUserController();
		ItemEntry u = controller == null ? null : controller.customerDetailRecord;

		String userId = (u == null ? null : u.getId());
		String bidUserId = bid.getUserId();
		if (!TextUtils.isEmpty(bidUserId) && !TextUtils.isEmpty(userId)) {
			if (bidUserId.equals(userId)) {
				return true;
			}
		}

		return false;
	}

	public final boolean isPercentageBidding()
	{
		return lot.getAuction().isPercentageBidding();
	}

	/**
	 * Returns at once unless the state is non-null, active and started. Otherwise it adds each
	 * opening entry at most once, finding existing ones by the ids "askingprice" and
	 * "placeyourbids", so a repeat call on resume or reload adds no duplicates.
	 */
	public final void addStateEvents(RTState state) {

		if (state == null || !state.isActive() || state.started_at == null) {
			return;
		}

		// Grouped lots don't show the starting asking price entry
		if (!lot.isInGroup()) {
			boolean askingPriceFound = false;
			for (HistoryEvent event : adapter.events)  {
				if ("askingprice".equals(event.getId())) {
					askingPriceFound = true;
					break;
				}
			}
			if (!askingPriceFound) {
				BigDecimal askingPrice = state.getAskingPrice(isPercentageBidding());
				// A zero asking price is shown as "-". Otherwise a percentage lot formats it as a
				// percentage, and any other lot as a currency string in the lot's currency code.
				String askingPriceText = askingPrice.compareTo(BigDecimal.ZERO) == 0 ? "-" :
						isPercentageBidding() ? PercentageUtils.getPercentageString(askingPrice) :
								CurrencyUtils.getSimpleCurrencyString(new CurrencyValue(String.valueOf(askingPrice), lot.getCurrencyCode()));

				adapter.addOtherBid(new Date(), "askingprice",
						String.format(getString(R.string.auction_room_history_asking_price_starts_at), askingPriceText),
						DefaultBuildRules.getInstance().askingPriceBidHistoryValue(),
						true);
			}
		}

		boolean placeYourBidFound = false;
		for (HistoryEvent event : adapter.events)  {
			if ("placeyourbids".equals(event.getId())) {
				placeYourBidFound = true;
				break;
			}
		}

		if (!placeYourBidFound) {
			adapter.addEvent(new Date(), "placeyourbids",
					BrandingController.transformToHybridText(getString(R.string.auction_room_history_lotopen)), null);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * The paused text becomes an event row when the brand flag in the build rules is set, and a
	 * message row otherwise; the resume handler later compares the first entry's message against
	 * this same text.
	 */
	public final void addPausedEvent() {
		if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
			adapter.addEvent(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused)), null, "");
		}
		else {
			adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused)), null);
		}
		adapter.notifyDataSetChanged();
	}

	public final void addBidEvent(RTBid bid) {
		String displayName;
		String bidId = bid.getUserId();
		ItemEntry u = BaseApplication.getAppInstance().getUserController().customerDetailRecord;
		String userId = (u == null ? null : u.getId());

		// The currency amount is always shown. For percentage lots the percentage, to one decimal
		// place, comes first with the currency amount in parentheses, e.g. "5.0% (100)" in the
		// pattern's shape.
		String amt1 = CurrencyUtils.getSimpleCurrencyString(String.valueOf(bid.getAmount(false)), lot);

		String bidAmount = amt1;
		if (isPercentageBidding()) {
			String amt2 = PercentageUtils.getPercentageString(String.valueOf(bid.getAmount(true)),1);
			bidAmount = String.format("%s (%s)", amt2, amt1);
		}

		// The user's own bid is labelled as theirs and stamped with the current time, not the
		// bid's timestamp. The brand flag picks a my-bid row over an ordinary bid row.
		if (bidId != null && bidId.equals(userId)) {
			LogUtil.LOGD("f", "[PERF] WebSocket Latency: %d ms", bid.getLatency());
			displayName = getString(R.string.auction_room_history_youbid);
			if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
				adapter.addMyBid(new Date(), bid.getId(), displayName, bidAmount, bid.isActive());
			}
			else {
				adapter.addOtherBid(new Date(), bid.getId(), displayName, bidAmount, bid.isActive());
			}
			adapter.notifyDataSetChanged();

		} else {
			LogUtil.LOGD("f", "Bid Latency %d", bid.getLatency());
			// Floor bids get a fixed label. Other bidders show either an anonymous internet-bid
			// label or their paddle number, as the build rules decide.
			if (bid.isFloorBid()) {
				adapter.addOtherBid(bid.getTimestamp(), bid.getId(), getString(R.string.auction_room_history_floorbid),
						bidAmount, bid.isActive());
			}
			else {
				if (DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom()) {
					displayName = getString(R.string.auction_room_history_internetbid);
				}
				else {
					displayName = getString(R.string.auction_room_history_paddlebid, bid.getPaddleNumber());
				}
				adapter.addOtherBid(bid.getTimestamp(), bid.getId(), displayName, bidAmount, bid.isActive());
			}

			adapter.notifyDataSetChanged();
		}

		listView.smoothScrollToPosition(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A fresh adapter is built on every creation. After recreation, the entries saved under
		// the history key are copied back into it before the view exists.
		adapter = new BidHistoryAdapter(getActivity());
		if(savedInstanceState != null){
			List<HistoryEvent> eventsList = new ArrayList<>();
			for (Parcelable parcelable : savedInstanceState.getParcelableArrayList("com.fentazo.auctions.history")) {
				eventsList.add((HistoryEvent) parcelable);
			}

			List<HistoryEvent> events = adapter.events;
			events.addAll(eventsList);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_auction_bid_history, container, false);

		listView = root.findViewById(R.id.list);

		return root;
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onStart. The isRegistered checks keep a repeated start
		// from registering twice and keep teardown from unregistering a subscriber that is not
		// registered.
		EventBus bus = BaseApplication.get(requireActivity()).getLiveSalesEventBus();
		if (bus.isRegistered(this)) {
			bus.unregister(this);
		}

		super.onDestroyView();
	}

	public void onEventMainThread(LiveSales.NewBidEvent event) {
		addBidEvent(event.getBid());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the whole entry list under the same key that onCreate reads back.
		outState.putParcelableArrayList("com.fentazo.auctions.history", adapter.events);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();

		EventBus bus = BaseApplication.get(requireActivity()).getLiveSalesEventBus();
		if (!bus.isRegistered(this)) {
			bus.register(this);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapter is attached here because the list view is only looked up in onCreateView.
		listView.setAdapter(adapter);
	}

	/**
	 * Removes only the first "lotispassed" entry and then re-adds any missing opening entries. A
	 * resumed entry is added only when the first row carries the paused text.
	 */
	public void onEventMainThread(LiveSales.LotResumedEvent event) {
		RTState state = event.getState();

		boolean passedRemoved = false;
		for (Iterator<HistoryEvent> iter = adapter.events.iterator(); iter.hasNext(); ) {
			HistoryEvent o = iter.next();
			if (o.getId() != null && o.getId().equals("lotispassed")) {
				iter.remove();
				passedRemoved = true;
				break;
			}
		}

		if (!passedRemoved) {
			adapter.notifyDataSetChanged();
		}

		addStateEvents(state);

		HistoryEvent pauseEvent = adapter.events.get(0);
		if (pauseEvent.getMessage().equals(BrandingController.transformToHybridText(getString(R.string.auction_room_history_paused)))) {
			if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
				adapter.addEvent(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_resumed)), null, "");

			} else {
				adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_resumed)), null);
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(LiveSales.LotPausedEvent event) {
		addPausedEvent();
	}

	public void onEventMainThread(LiveSales.LotClosedEvent event) {
		LiveSalesActivity activity = (LiveSalesActivity) getActivity();
		Objects.requireNonNull(activity);

		boolean isSubjectTo = activity.lotWrapper.getLot().hasStatusSubjectTo();

		// Subject-to lots show a highest-bidder text when the presenter marks the user as highest
		// bidder, and a sold-subject-to text otherwise. Other lots use the anonymous or the
		// standard closed text, as the build rules decide.
		String transformLotClosed = isSubjectTo ?
				activity.presenter.mIsHighestBidder ?
						getString(R.string.auction_room_history_highest_bidder_subject_to) :
						BrandingController.transformToHybridText(getString(R.string.auction_room_history_lot_sold_subject_to)) :
				DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom() ?
						getString(R.string.auction_room_history_closed_internetbid) :
						getString(R.string.auction_room_history_closed);

		RTState state = event.getState();
		int endingPrice = state.getEndingPrice();
		// An ending price of 0 becomes the dash string; otherwise it is shown as a percentage or
		// as a currency string in the lot's currency.
		String endingPriceString = (endingPrice == 0) ? getString(R.string.dash) :
				isPercentageBidding() ? PercentageUtils.getPercentageString(endingPrice) :
				CurrencyUtils.getSimpleCurrencyString(new CurrencyValue(String.valueOf(endingPrice), lot.getCurrencyCode()));

		// No entry is added when the user holds the high bid on a lot that is not subject-to,
		// which is the case the won-lot handler covers. Subject-to lots pass the price as a
		// separate field, while other lots format the price and the winning paddle number into the
		// text.
		if (!isUserBid(event.getState().getHighBid()) || isSubjectTo) {
			adapter.addMessage(new Date(),
					isSubjectTo ? transformLotClosed : String.format(transformLotClosed, endingPriceString, state.getHighBid() == null ? null : state.getHighBid().getPaddleNumber()),
					isSubjectTo ? endingPriceString : null);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * The "lotispassed" id is what the resume handler searches for to remove this entry.
	 */
	public void onEventMainThread(LiveSales.LotPassedEvent event) {
		adapter.addEvent(new Date(), "lotispassed", BrandingController.transformToHybridText(getString(R.string.auction_room_history_passed)), null);

		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(LiveSales.FairWarningEvent event) {
		if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
			adapter.addMessage(new Date(), getString(R.string.auction_room_history_warning), null);
		}
		else {
			adapter.addMessage(new Date(), getString(R.string.auction_room_history_warning), null);
		}

		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(LiveSales.LastCallEvent event) {
		if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
			adapter.addMessage(new Date(), getString(R.string.auction_room_history_lastcall), null);
		}
		else {
			adapter.addMessage(new Date(), getString(R.string.auction_room_history_lastcall), null);
		}

		adapter.notifyDataSetChanged();
		listView.smoothScrollToPosition(0);
	}

	/**
	 * Marks every entry whose id equals the cancelled bid's id as cancelled, leaving it in the
	 * list.
	 */
	public void onEventMainThread(LiveSales.CancelledBidEvent event) {
		Log.d("LiveSales",event.toString());

		for(int i=0; i<adapter.getCount(); i++){
			HistoryEvent historyEvent = adapter.events.get(i);
			if(historyEvent.getId()!=null && historyEvent.getId().equals(event.getBid().getId())){
				adapter.events.get(i).setCancelled(true);
			}
		}
		event.getBid().getAmount(isPercentageBidding());

		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(LiveSales.AskingPriceChangedEvent event) {
		event.getState().getAskingPrice(isPercentageBidding());
	}

	/**
	 * Rebuilds the list from scratch: it clears the entries, replays the lot's bids, then adds a
	 * paused entry, or closed and won entries for a closed lot not yet loaded, and finally the
	 * opening entries.
	 */
	public void onEventMainThread(LotWrapper event) {
		LogUtil.LOGI("f", "Received lot message");

		adapter.events.clear();
		adapter.notifyDataSetChanged();

		// This must come before the bid replay, because addBidEvent formats amounts against the
		// lot.
		lot = event.getLot();

		for (RTBid bid : event.getBids()) {
			addBidEvent(bid);
		}

		RTState state = event.getState();
		if (state.isPaused()) {
			addPausedEvent();

		} else if (state.isClosed() && !lotLoaded) {

			// A won lot skips the closed message. The won handler is invoked when the wrapper
			// reports a win or the presenter marks the user as highest bidder, and it then applies
			// its own checks.
			if (!event.isWon()) {
				onEventMainThread(new LiveSales.LotClosedEvent(state));
			}

			LiveSalesActivity activity = (LiveSalesActivity) getActivity();
			Objects.requireNonNull(activity);

			boolean isSubjectTo = activity.lotWrapper.getLot().hasStatusSubjectTo();

			if (event.isWon() || activity.presenter.mIsHighestBidder || isSubjectTo && activity.presenter.mIsHighestBidder) {
				onEventMainThread(new LiveSales.WonLotEvent(state));
			}

		} else {
			// Reached for any state that is neither paused nor a closed lot loading for the first
			// time, including a closed lot that is already loaded.
			LogUtil.LOGD("f", "oops. Unknown state with active==false");
		}

		// Runs in every branch; for an inactive or unstarted state addStateEvents adds nothing.
		addStateEvents(state);

		lotLoaded = true;
	}

	/**
	 * Adds a won entry, keyed by the lot number, only when the high bid is the user's and the lot
	 * is not subject-to.
	 */
	public void onEventMainThread(LiveSales.WonLotEvent event) {
		LiveSalesActivity activity = (LiveSalesActivity) getActivity();
		Objects.requireNonNull(activity);

		boolean isSubjectTo = activity.lotWrapper.getLot().hasStatusSubjectTo();
		if (isUserBid(event.getState().getHighBid()) && !isSubjectTo) {

			String closedMsg = BrandingController.transformToHybridText(String.format(getString(R.string.auction_room_history_wonlot)));
			adapter.addEvent(new Date(), lot.getLotNumber(), closedMsg, null);

			adapter.notifyDataSetChanged();
			listView.smoothScrollToPosition(0);
		}
	}

	/**
	 * The reconnecting text becomes an event row when the brand flag is set, and a message row
	 * otherwise.
	 */
	public void onEventMainThread(LiveSales.RequestWebSocketConnectionEvent event) {
		if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
			adapter.addEvent(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_tryingtoreconnect)), null, "");
		} else {
			adapter.addMessage(new Date(), BrandingController.transformToHybridText(getString(R.string.auction_room_history_tryingtoreconnect)), null);
		}
	}
}
