package request;

import com.fentazo.auctions.svc.job.auction.GetAuctionLotsJob;

/**
 * A lot query on its way; cancelling it keeps its answer from being posted.
 */
public class LotQueryRequest {

    private final GetAuctionLotsJob job;

    public LotQueryRequest(GetAuctionLotsJob job) {
        this.job = job;
    }

    public void cancel() {
        // Cancels the job that runs the query; the request holds nothing else.
        job.cancel();
    }
}
