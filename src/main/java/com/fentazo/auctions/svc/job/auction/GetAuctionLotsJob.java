/*
 * Cancellable job that loads one page of lots for an auction URL, merges the signed-in user's own
 * bids into them, and posts the result on the EventBus. The cancelled flag is checked before the
 * request, after it, for each lot and before posting. A cancel() from another thread therefore
 * stops the work at the next check by throwing JobCancelledException. shouldReRunOnThrowable then
 * tells a cancellation apart from a real failure.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.job.JobCancelledException;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionLotsResponse;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import androidx.fragment.app.AppHelpers;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Get lots for an auction.
 */
public final class GetAuctionLotsJob extends BaseJob {
	private static final String TAG = "GetAuctionLotsJob";
	private static final boolean DEBUG_PERF = false;
	
	private final String url;
	private final boolean useSession;
	
	private final transient AuctionsApiServiceAdapter apiService = BaseApplication.getAppInstance().getApiService();
	private final transient UserController userController = BaseApplication.getAppInstance().getUserController();
	
	/**
	 * Once set by cancel() it is never cleared, so this instance throws at its first check if run
	 * again.
	 */
	private final AtomicBoolean cancelled = new AtomicBoolean(false);

	/**
	 * @param url api url
	 * @param useSession passed on to the lots query
	 */
	public GetAuctionLotsJob(String url, boolean useSession) {
		super(AppHelpers.networkJobParams(1000, "query-auction-lots"));
		LogUtil.LOGD(TAG, "Created");
		this.url = url;
		this.useSession = useSession;
	}
	
	private void checkCancelled() throws JobCancelledException {
		boolean isCancelled = cancelled.get();
		LogUtil.LOGD(TAG, "Is cancelled: " + isCancelled);
		if(isCancelled) {
			throw new JobCancelledException();
		}
	}
	
	public final void cancel() {
		LogUtil.LOGD(TAG, "Requested cancel job");
		cancelled.set(true);
	}
	
	@Override
	public final void onRun() throws Throwable {
		LogUtil.LOGD(TAG, "Running");
		checkCancelled();
		
		// Blocking network call; a cancel that arrives during it takes effect at the check right
		// after, and the response is dropped.
		AuctionLotsResponse response = apiService.getAuctionLots(url, useSession);
		
		checkCancelled();
		
		Collection lots = response.result_page;
		
		// If the user is logged in, overlay the user bid into the matching lots where present.
		if(AuthController.getInstance().isRegistered()) {
			for(AuctionLotSummaryEntry lot : (Collection<AuctionLotSummaryEntry>) lots) {
				checkCancelled();
				
				String auctionId = lot.getAuction().getId();
				// The lookup uses each lot's own auction id plus the lot id; lots with no stored
				// bid are left untouched.
				BidEntry bidEntry = userController.getBidEntry(auctionId, lot.getId());
				
				if(bidEntry != null) {
					// Merge bid entry into the lot bid.
					lot.setBidEntry(bidEntry);
				}
			}
		}

		checkCancelled();
		QueryInfo queryInfo = response.query_info;
		EventBus.getDefault().post(new LotQueryResponseEvent(url, 
				(List) lots, 
				queryInfo));
	}
	
	@Override
	public final boolean shouldReRunOnThrowable(Throwable t) {
		// A cancellation is only logged; no error event is posted for it.
		if(t instanceof JobCancelledException) {
			LogUtil.LOGD(TAG, t, "ReRun: Job cancelled");
		}
		else {
			LogUtil.LOGD(TAG, t, "ReRun: Error querying lots");
			String serverIOExceptionErrorMsg = 
					BaseApplication.getAppInstance().
					getResources().getString(R.string.error_serverIOException);
		        Throwable post;
		        // Connection failures become a SocketTimeoutException with the generic server I/O
		        // message before being posted with the URL; both branches return false, so the job
		        // is never retried.
		        if (Utils.isInternetConnectionException(t)) {
		            post = new SocketTimeoutException(serverIOExceptionErrorMsg);
		        } else {
		            post = t;
		        }
		        EventBus.getDefault().post(new LotQueryErrorEvent(post, url));
		}
		return false;
	}

	@Override
	public final void onAdded() {
		LogUtil.LOGD(TAG, "Added");
	}

	@Override
	public final void onCancel() {
		// nothing
	}

	
}
