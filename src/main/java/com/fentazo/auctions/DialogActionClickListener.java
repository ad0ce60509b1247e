package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.SharedCallbacks;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart;
import com.fentazo.auctions.retail.ui.dialogs.GoToCartMessage;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

import de.greenrobot.event.EventBus;

/**
 * Positive buttons of several dialogs; the mode selects the action: 0 signs in to comment on a
 * lot, 1 leaves the condition report request once it is sent, 2 signs in from the premium lot
 * page, 3 and 5 open the shop cart, 4 goes back to the shop's products.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object owner;

    /**
     * @param owner the comment actions (mode 0, a SharedCallbacks acting for a LotCommentsFragment),
     *              ConditionReportRequestFragment (1), LotItemReviewFragmentPremiumImpl (2),
     *              AddedToCartDialog (3), DialogEmptyCart (4) or CartDialogFragment (5)
     */
    public DialogActionClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A mode outside 0 to 5 does nothing.
        switch (mode) {
            case 0:
                // Mode 0's owner stands in for the comments fragment, and its target must be a
                // LotCommentsFragment or the cast fails.
                login((LotCommentsFragment) ((SharedCallbacks) owner).target);
                break;
            case 1:
                ((ConditionReportRequestFragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                // Reuses the sign-in of ActionDialogClickListener's mode 2 for the premium lot
                // page.
                new ActionDialogClickListener((LotItemReviewFragmentPremiumImpl) owner, 2).onClick(dialog, which);
                break;
            case 3:
            case 5:
                // Whichever EventBus subscriber handles GoToCartMessage opens the cart; with no
                // subscriber registered, nothing happens.
                EventBus.getDefault().post(new GoToCartMessage());
                break;
            case 4:
                EventBus.getDefault().post(new DialogEmptyCart.BrowseRetailMessage());
                break;
        }
    }

    /**
     * Opens the Auth0 sign-in when that feature is on for a user who is not signed in, otherwise
     * the app's sign-in, which returns here.
     */
    private static void login(Fragment fragment) {
        Intent intent;
        // The Auth0 lock is only for users not yet registered; everyone else gets AuthActivity.
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
            intent = BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(fragment.getActivity());
        } else {
            intent = new Intent(fragment.getActivity(), AuthActivity.class);
            intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
        }
        fragment.startActivity(intent);
    }
}
