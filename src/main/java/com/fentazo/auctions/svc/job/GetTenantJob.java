package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.BrandingDownloadErrorEvent;
import com.fentazo.auctions.automation.BrandingDownloadSuccessEvent;
import com.fentazo.auctions.automation.BrandingResourcesDownloadJob;
import com.fentazo.auctions.event.TenantResponseEvent;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * Fetches the tenant, hands it to the user controller and posts TenantResponseEvent. When asked
 * to, it then goes on to the tenant's branding: it queues the branding download when the tenant
 * serves one, and otherwise posts a BrandingDownloadSuccessEvent without a response so the
 * current branding stays. A failure is only logged, or posted as BrandingDownloadErrorEvent when
 * the branding waits for it; the job never re-runs.
 */
public class GetTenantJob extends BaseJob {
    private static final String TAG = "GetTenantJob";

    private final boolean mDownloadBranding;

    public GetTenantJob(boolean downloadBranding) {
        super(AppHelpers.networkJobParams(1000, "tenant"));
        mDownloadBranding = downloadBranding;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        TenantResponse tenant = apiService.getTenant();
        // If generateNullResponseException returns instead of throwing, setTenant receives null
        // and tenant.isBrandingAutomationEnabled() below throws NullPointerException.
        if (tenant == null) {
            apiService.generateNullResponseException();
        }
        BaseApplication app = BaseApplication.getAppInstance();
        // The tenant is stored before the event is posted, so subscribers that read the user
        // controller already see it.
        app.getUserController().setTenant(tenant);
        EventBus.getDefault().post(new TenantResponseEvent(tenant));

        if (mDownloadBranding) {
            if (tenant.isBrandingAutomationEnabled()) {
                // Queued in the background, so onRun returns without waiting for the download.
                app.getJobManager().addJobInBackground(new BrandingResourcesDownloadJob(apiService, tenant, app));
            } else {
                // The null response tells branding listeners to keep the current branding, so they
                // do not keep waiting.
                EventBus.getDefault().post(new BrandingDownloadSuccessEvent(null));
            }
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Without a branding request nobody waits on this job, so the log is the only trace.
        LogUtil.LOGE(TAG, throwable, "Failed to get the tenant");
        if (mDownloadBranding) {
            // This is also posted when the failure came after TenantResponseEvent, for example
            // while queueing the branding job.
            EventBus.getDefault().post(new BrandingDownloadErrorEvent(throwable));
        }
        return false;
    }

    @Override
    public void onCancel() {
    }
}
