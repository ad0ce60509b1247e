/*
 * Background job that fetches one auction's details and reports the outcome on the default
 * EventBus instead of returning it. Constructors record an auction id, an API URL or both, plus
 * flags. onRun chooses a request from the brand and feature rules in DefaultBuildRules, and
 * checkResponseAndEventCall posts either a response event or a request-error event. Thrown
 * failures go through shouldReRunOnThrowable, which posts the same error event and never asks for
 * a retry.
 */
package com.fentazo.auctions.svc.job.auction;

import android.text.TextUtils;

import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionDetailResponse;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import androidx.fragment.app.AppHelpers;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.util.Arrays;

public class GetAuctionJob extends BaseJob {
    
    private final String mAuctionId;
    /**
     * Not final because the brand path in onRun replaces it with the URL built with fieldsets, so
     * later error events carry that built URL.
     */
    private String mUrl;
    /**
     * Set only by the url+boolean constructor; the response event carries it.
     */
    private boolean isDetails;
    /**
     * Defaults to false; only the three-argument constructor sets it, and it gates the fieldset
     * request in the non-brand path.
     */
    private boolean isFromRegisterBid;

    transient AuctionsApiServiceAdapter apiService = BaseApplication.getAppInstance().getApiService();

    public GetAuctionJob(String auctionId) {
        super(AppHelpers.networkJobParams(1000, "query-get-auction"));
        mAuctionId = auctionId;
        mUrl = null;
        isDetails = false;
    }

    public GetAuctionJob(String auctionId, String url) {
        super(AppHelpers.networkJobParams(1000, "query-get-auction"));
        mAuctionId = auctionId;
        mUrl = url;
    }

    public GetAuctionJob(String auctionId, String url, boolean isRegisterBid) {
        super(AppHelpers.networkJobParams(1000, "query-get-auction"));
        mAuctionId = auctionId;
        mUrl = url;
        this.isFromRegisterBid = isRegisterBid;
    }

    public GetAuctionJob(String url, boolean isDetails) {
        super(AppHelpers.networkJobParams(1000, "query-get-auction"));
        mAuctionId = null;
        mUrl = url;
        this.isDetails = isDetails;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // Brand path: the URL is rebuilt with the auction fieldsets from the build rules, and the
        // fetch by id is used only if the built URL is null.
        if(DefaultBuildRules.getInstance().isPhillipsBrand()) {
            AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(mUrl);
            final Fieldset[] mFieldsetList = DefaultBuildRules.getInstance().getAuctionFieldsets();
            if (mFieldsetList != null) {
                builder.setFieldset(Arrays.asList(mFieldsetList));
            }
            mUrl = builder.build();
            AuctionDetailResponse response;
            if (mUrl != null) {
                response = apiService.getAuctionDetails(mUrl);
            } else {
                response = apiService.getAuction(mAuctionId);
            }

            checkResponseAndEventCall(response);
        }else if (!TextUtils.isEmpty(mAuctionId)) {
            if (mUrl != null) {
                AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(mUrl);
                final Fieldset[] mFieldsetList = DefaultBuildRules.getInstance().getAuctionDetailFieldsets();

                // Detail fieldsets are used only when all three conditions hold; otherwise the URL
                // is ignored and the auction is fetched by id.
                if (DefaultBuildRules.getInstance().hasFeaturePickupOnly() && mFieldsetList != null && isFromRegisterBid) {
                    builder.setFieldset(Arrays.asList(mFieldsetList));
                    mUrl = builder.build();
                    AuctionDetailResponse response = apiService.getAuctionDetails(mUrl);
                    checkResponseAndEventCall(response);
                } else {
                    AuctionDetailResponse response = apiService.getAuction(mAuctionId);
                    checkResponseAndEventCall(response);
                }
            } else {
                AuctionDetailResponse response = apiService.getAuction(mAuctionId);
                checkResponseAndEventCall(response);
            }
        }
    }

    private void checkResponseAndEventCall(AuctionDetailResponse response) throws Throwable {
        // Error events are keyed by URL when it is non-null and by id otherwise; an empty URL
        // counts as present here but not in shouldReRunOnThrowable.
        if(response == null) {
            apiService.generateNullResponseException();
        } else if(response.hasError()) {
            EventBus.getDefault().post(
                    new AuctionRequestErrorEvent(new Throwable(response.getError().getMessage()), mUrl == null ? mAuctionId : mUrl));
        } else {
            EventBus.getDefault().post(
                    new AuctionResponseEvent(response.response, isDetails));
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        String serverIOExceptionErrorMsg =
                BaseApplication.getAppInstance().getResources().getString(R.string.error_serverIOException);

        // Connection failures become a SocketTimeoutException with the generic server I/O message,
        // so listeners see one uniform error; returning false means the job is not retried.
        Throwable post;
        if (Utils.isInternetConnectionException(t)) {
          post = new SocketTimeoutException(serverIOExceptionErrorMsg);
        } else {
          post = t;
        }
        EventBus.getDefault().post(new AuctionRequestErrorEvent(
                post, !TextUtils.isEmpty(mUrl)?mUrl : mAuctionId));

        return false;
    }

    @Override
    public void onCancel() {
        // nothing to do here
    }
}
