/*
 * Loads one category page from a URL the caller builds in full, so any paging lives in that URL's
 * query. A null answer goes to generateNullResponseException, and any throwable is reported as
 * GetCategoriesErrorEvent.
 */
package com.fentazo.auctions.svc.job.auction;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.GetCategoriesErrorEvent;
import com.fentazo.auctions.event.GetCategoriesResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CategoriesResponse;

import de.greenrobot.event.EventBus;

/**
 * Fetches a page of a catalog's categories (the URL from AuctionsApiURLs.getCategoriesURL with
 * its query) and posts GetCategoriesResponseEvent or
 * GetCategoriesErrorEvent; never re-runs.
 */
public class GetCategoriesJob extends BaseJob {

    private final String mUrl;

    public GetCategoriesJob(String url) {
        super(AppHelpers.networkJobParams(1000, "query-categories"));
        mUrl = url;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // mUrl is passed through unchanged; the job adds no parameters of its own.
        CategoriesResponse response = apiService.getCategories(mUrl);
        if (response == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new GetCategoriesResponseEvent(response));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // A connection failure is reported as a SocketTimeoutException with the server I/O
        // message; any other throwable, a ServerException included, is passed on unchanged.
        EventBus.getDefault().post(new GetCategoriesErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
