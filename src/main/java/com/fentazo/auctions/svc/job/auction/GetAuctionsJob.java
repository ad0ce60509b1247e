/*
 * Job that fetches a page of auction summaries from an API URL, optionally filtered by
 * registration or bid status, and posts them on the EventBus keyed by the original URL. Each
 * constructor sets at most one filter. onRun appends it as a query parameter, makes the request
 * and posts a response event, while thrown failures are posted as an error event with no retry.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.UpcomingAuctionsResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Utils;
import androidx.fragment.app.AppHelpers;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetAuctionsJob extends BaseJob {

    private String mUrl;
    /**
     * Both enums turn into their lowercased names, e.g. SOMETIMES becomes "sometimes", which is
     * the query parameter value sent.
     */
    public enum IsRegistered {ALWAYS, SOMETIMES, NEWER;
        @Override
        public String toString() {
            return this.name().toLowerCase();
        }
    };
    public enum HasBids {ALWAYS;
        @Override
        public String toString() {
            return this.name().toLowerCase();
        }
    };
    
    private IsRegistered mIsRegistered = null;
    private HasBids hasBids = null;

    transient AuctionsApiServiceAdapter apiService = BaseApplication.getAppInstance().getApiService();

    public GetAuctionsJob(String url) {
        super(AppHelpers.networkJobParams(1000, "query-bid_auctions"));
        mUrl = url;
    }

    /**
     * @param url api url
     * @param isRegistered filter on whether the user is registered for the auction
     */
    public GetAuctionsJob(String url, IsRegistered isRegistered) {
        super(AppHelpers.networkJobParams(1000, "query-bid_auctions"));
        mUrl = url;
        mIsRegistered = isRegistered;
    }


    public GetAuctionsJob(String url, HasBids hasBids) {
        super(AppHelpers.networkJobParams(1000, "query-bid_auctions"));
        mUrl = url;
        this.hasBids = hasBids;
    }

    /**
     * Without arguments the job queries the upcoming-auctions URL with no filter.
     */
    public GetAuctionsJob() {
        super(AppHelpers.networkJobParams(1000, "query-bid_auctions"));
        mUrl = AuctionsApiURLs.getUpcomingAuctionsURL();
    }

    @Override
    public void onAdded() {
        // nothing to do here
    }

    @Override
    public void onRun() throws Throwable {
        List<AuctionSummaryEntry> entries = new ArrayList<AuctionSummaryEntry>();
        String url = mUrl;
        if (mIsRegistered != null) {
            url = new AuctionsApiUrlParamBuilder(url)
                    .addParameter("is_registered", mIsRegistered.toString())
                    .build();
        }
        // Built from mUrl rather than url; since no constructor sets both filters, no
        // is_registered parameter is lost.
        if (hasBids != null) {
            url = new AuctionsApiUrlParamBuilder(mUrl)
                    .addParameter("has_bids", hasBids.toString())
                    .build();
        }

        UpcomingAuctionsResponse response = apiService.getAuctions(url, true);

        // A null result page yields an empty list, so listeners always receive a non-null list.
        Collection<AuctionSummaryEntry> pages = response.result_page;

        if (pages != null) {
          entries.addAll(pages);
        }

        // The event carries mUrl, not the filtered URL, so listeners can match it against the URL
        // they passed in.
        EventBus.getDefault().post(
          new GetAuctionsResponseEvent(entries, response.query_info, mUrl));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        String serverIOExceptionErrorMsg =
                BaseApplication.getAppInstance().getResources().getString(R.string.error_serverIOException);

        Throwable post;
        // Connection failures are swapped for a SocketTimeoutException with the generic server I/O
        // message; returning false means no retry.
        if (Utils.isInternetConnectionException(t)) {
          post = new SocketTimeoutException(serverIOExceptionErrorMsg);
        } else {
          post = t;
        }
        EventBus.getDefault().post(new GetAuctionsErrorEvent(post, mUrl));

        return false;
    }

    @Override
    public void onCancel() {
        // nothing to do here
    }
}
