package com.fentazo.auctions.svc.job;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.util.LogUtil;

import java.util.Arrays;

/**
 * Fetches the currency codes the platform's auctions use, at every start. Nothing waits for the
 * list, so the job posts no event; a failure is only logged and the job never re-runs.
 */
public class GetCurrencyJob extends BaseJob {
    private static final String TAG = "GetCurrencyJob";

    public GetCurrencyJob() {
        super(AppHelpers.networkJobParams(1, "currencies"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        String[] currencies = apiService.getCurrencies();
        // The list is only logged. This job keeps no copy of it.
        LogUtil.LOGD(TAG, "Currencies: %s", Arrays.toString(currencies));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false drops the job after this single log line, and nothing else reports the
        // failure.
        LogUtil.LOGE(TAG, throwable, "Failed to get the currencies");
        return false;
    }

    @Override
    public void onCancel() {
    }
}
