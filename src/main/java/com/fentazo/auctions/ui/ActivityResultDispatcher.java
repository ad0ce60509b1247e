/*
 * Routes one activity result to the matching static handler on CatalogBaseActivity. The mode fixed
 * at construction picks the handler, and the stored activity is passed through to it.
 */
package com.fentazo.auctions.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Results of the screens the catalog starts: mode 0 the search filters, 1 the lot screen, 2 the
 * live sale.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {

    public final CatalogBaseActivity activity;
    public final int mode;

    public ActivityResultDispatcher(CatalogBaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A mode other than 0, 1 or 2 matches no case, so the result is dropped with no handler
        // called.
        switch (mode) {
            case 0:
                CatalogBaseActivity.onSearchFiltersResult(activity, result);
                break;
            case 1:
                CatalogBaseActivity.onItemReviewResult(activity, result);
                break;
            case 2:
                CatalogBaseActivity.onLiveSalesResult(activity, result);
                break;
        }
    }
}
