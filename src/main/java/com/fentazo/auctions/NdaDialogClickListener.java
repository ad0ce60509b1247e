/*
 * Handles taps on a lot review dialog about a non-disclosure agreement, with the action fixed by
 * actionId when the listener is built. Action 0 queues a ConfirmNdaJob for the lot in the
 * background and shows a toast; action 1 opens NdaActivity with the lot's agreement text. Any
 * other value starts a login, through the lock login when that feature is on and the user is
 * unregistered, or otherwise through AuthActivity via the fragment's listener.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.ConfirmNdaJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.NdaActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class NdaDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final LotItemReviewFragmentHybridImpl fragment;

    public NdaDialogClickListener(LotItemReviewFragmentHybridImpl fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog's which argument is ignored; each button gets its own listener carrying its
        // actionId.
        int i = this.actionId;
        LotItemReviewFragmentHybridImpl fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = LotItemReviewFragmentHybridImpl.DEFAULT_REQUEST_CODE;
                LotController lotController = fragment.getLotController();
                String id = fragment.lotDetail.getId();

                ConfirmNdaJob confirmNdaJob = new ConfirmNdaJob(id);
                // The job runs off the main thread; the toast only reports that confirmation has
                // started.
                lotController.jobManager.addJobInBackground(confirmNdaJob);
                fragment.showToast(fragment.getString(R.string.confirming_nda));
                return;
            case 1:
                Intent intent = new Intent(fragment.getActivity(), NdaActivity.class);
                intent.putExtra(NdaActivity.EXTRA_NDA_TEXT, fragment.lotDetail.getNda());
                fragment.startActivity(intent);
                return;
            default:
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    fragment.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(fragment.getActivity()));
                    return;
                } else if (fragment.listener != null) {
                    Intent intent2 = new Intent(fragment.getActivity(), AuthActivity.class);
                    // Asks AuthActivity to return to the caller, and the fragment's listener
                    // launches it with request code 123.
                    intent2.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    fragment.listener.onAuthIntentCall(intent2, 123);
                    return;
                } else {
                    // Without a fragment listener the tap does nothing.
                    return;
                }
        }
    }
}
