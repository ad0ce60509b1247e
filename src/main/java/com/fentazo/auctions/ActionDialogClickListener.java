/*
 * Handles a press on a dialog opened from a lot review fragment, choosing the action from the type
 * fixed at construction rather than from the button pressed. Type 0 queues a background job
 * confirming the lot's NDA and shows a toast, type 1 opens a screen with the lot's NDA text, and
 * type 2 starts a login flow. Any other type only dismisses the dialog.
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

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    public final AuctionLotItemReviewFragment owner;
    public final int actionType;

    public ActionDialogClickListener(AuctionLotItemReviewFragment aOwner,
                                     int aActionType) {
        super();

        actionType = aActionType;
        owner = aOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // These locals are final and set from constants, so Java treats them as constant variables
        // and accepts them as case labels below.
        final int confirmNda = 0;
        final int showAgreement = 1;
        final int login = 2;

        switch (actionType) {
            case confirmNda: {
                final LotController controller = owner.getLotController();
                // The job is only queued, so the toast appears right away, before the confirmation
                // has run; owner.lotDetail must already be loaded here.
                controller.jobManager.addJobInBackground(new ConfirmNdaJob(owner.lotDetail.getId()));
                owner.showToast(owner.getString(R.string.confirming_nda));

                break;
            }

            case showAgreement: {
                Intent intent = new Intent(owner.getActivity(), NdaActivity.class);
                intent.putExtra(NdaActivity.EXTRA_NDA_TEXT, owner.lotDetail.getNda());
                owner.startActivity(intent);

                break;
            }

            case login: {
                boolean isAuth0Enabled = DefaultBuildRules.getInstance().isFeatureAuth0Login();

                // The Auth0 screen is used only when that feature is on and the user is not
                // registered; every other case falls through to the listener branch.
                if (isAuth0Enabled && !AuthController.getInstance().isRegistered()) {
                    Intent intent = BaseApplication.getAppInstance()
                            .getAuthLogin().getLock().newIntent(owner.getActivity());
                    owner.startActivity(intent);

                } else if (owner.listener != null) {
                    Intent intent = new Intent(owner.getActivity(), AuthActivity.class);
                    intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    owner.listener.onAuthIntentCall(intent, 123);
                }

                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
