/*
 * Loads one lot's details in a single request. The success event carries the detail URL alongside
 * the lot, so a listener can tell which request an answer belongs to.
 */
package com.fentazo.auctions.svc.job.lot;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.LotDetailsErrorEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

import de.greenrobot.event.EventBus;

/**
 * Fetches a lot's details from its detail URL and posts LotDetailsResponseEvent or
 * LotDetailsErrorEvent; never re-runs.
 */
public class LoadLotDetailsJob extends BaseJob {

    private final String mDetailUrl;

    public LoadLotDetailsJob(String detailUrl) {
        super(AppHelpers.networkJobParams(1000, "query-lot-details"));
        mDetailUrl = detailUrl;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null lot goes to generateNullResponseException; any throwable ends in
        // shouldReRunOnThrowable, which posts LotDetailsErrorEvent with the reportedError form of
        // the cause.
        AuctionLotDetailEntry lot = apiService.getLotDetails(mDetailUrl);
        if (lot == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new LotDetailsResponseEvent(mDetailUrl, lot));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new LotDetailsErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
