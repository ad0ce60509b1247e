package com.fentazo.auctions;

import android.content.DialogInterface;

import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.util.BaseApplication;

import jobs.DeleteBidJob;

/**
 * Positive buttons of the bid amount page's dialogs: mode 0 submits the changed bid, mode 1 loads
 * the bid amounts again, mode 2 deletes the user's bid on the lot.
 */
public final class BidDialogClickListener implements DialogInterface.OnClickListener {

    public final PlaceBidV2FragmentDefaultImpl fragment;
    public final int mode;

    public BidDialogClickListener(PlaceBidV2FragmentDefaultImpl fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, since each listener is set on one positive button only.
        switch (mode) {
            case 0:
                fragment.submitBid();
                break;
            case 1:
                fragment.loadBidValues();
                break;
            case 2: {
                BidController bidController = BaseApplication.getAppInstance().getBidController();
                // The delete runs in the background job queue, so the dialog closes before it
                // finishes. Both ids come from lotSummary, which must be set by then.
                bidController.jobManager.addJobInBackground(new DeleteBidJob(
                    fragment.lotSummary.getAuction().getId(), fragment.lotSummary.getId()));
                break;
            }
        }
    }
}
