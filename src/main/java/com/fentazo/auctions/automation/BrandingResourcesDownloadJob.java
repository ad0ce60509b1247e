/*
 * Runs as a background job that downloads branding for one tenant and reports the result on the
 * default EventBus. A successful response gets the tenant's update date, brand, name, payment ids
 * and web-module URL, then goes out in a success event. A null or failed response, or any thrown
 * error, goes out in an error event instead.
 */
package com.fentazo.auctions.automation;

import android.content.Context;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.BrandingEntry;
import com.fentazo.auctions.svc.node.TenantEntry;

import de.greenrobot.event.EventBus;

public class BrandingResourcesDownloadJob extends BaseJob {

    private Context context;
    private AuctionsApiServiceAdapter apiService;
    private TenantEntry tenantEntry;

    public BrandingResourcesDownloadJob(AuctionsApiServiceAdapter apiService, TenantEntry tenantEntry, Context context) {
        super(AppHelpers.networkJobParams(1000, "BrandingResourcesDownloadJob"));
        this.context = context;
        this.apiService = apiService;
        this.tenantEntry = tenantEntry;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {


        // get the apiService to perform network access
        BrandingResponse response = apiService.getBranding(tenantEntry);

        // A null response has no error message of its own, so a generic unknown-error string from
        // resources is used.
        if (response == null) {
            EventBus.getDefault().post(new BrandingDownloadErrorEvent(new RuntimeException(context.getResources().getString(R.string.error_unknown))));
            return;
        } else if (response.hasError()) {
            EventBus.getDefault().post(new BrandingDownloadErrorEvent(new RuntimeException(response.getError().message)));
            return;
        } else {
            // The branding entry is used without a null check here, unlike in getJsonFile, so the
            // tenant must carry one.
            BrandingEntry branding = tenantEntry.getBranding();
            response.setUpdatedAt(branding.getUpdated_at());
            response.setBrand(tenantEntry.getBrand());
            response.setName(tenantEntry.getName());
            response.setStripeId(tenantEntry.getStripe_id());
            response.setBraintreeId(tenantEntry.getBraintreeId());
            response.setWebmoduleUrl(tenantEntry.getWebmoduleBaseUrl());

            EventBus.getDefault().post(new BrandingDownloadSuccessEvent(response));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable is reported as a download error, and returning false stops the job from
        // being run again.
        EventBus.getDefault().post(new BrandingDownloadErrorEvent(throwable));
        return false;
    }
}
