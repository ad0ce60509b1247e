/*
 * Routes a dialog button press to one of six actions, chosen by id. The first and second fields
 * hold the objects each action needs, such as a host activity and a string, and the casts depend
 * on them matching the id. The actions are: forwarding a WebViewFragment dialog, finishing a
 * registration, deleting the account, deleting a credit card from either of two screens, and
 * reloading a page in the visible bids fragment. The delete actions show progress on the activity
 * and then queue a job on the application's JobManager.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.DeleteAccountJob;
import com.fentazo.auctions.svc.job.user.DeleteCreditCardJob;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.util.BaseApplication;

import java.util.List;

/**
 * Dialog button listener shared by several screens; {@code id} selects the action to run.
 */
public final class DeleteCardClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object first;
    public final Object second;

    public DeleteCardClickListener(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                // The dialog and the pressed button index are passed through unchanged to
                // WebViewFragment.
                WebViewFragment.onDialogButtonClick((WebViewFragment) this.first, (String) this.second, dialogInterface, i);
                return;
            case 1: {
                AuthActivity activity = (AuthActivity) this.first;
                UserRegistrationSuccessEvent event = (UserRegistrationSuccessEvent) this.second;
                activity.handleRegistrationSuccess(event);
                return;
            }
            case 2: {
                AuthActivity activity = (AuthActivity) this.first;
                String input = (String) this.second;
                // Progress is shown before the job is queued. If the user controller says no
                // password is needed, the typed input is left out of the request. Otherwise it is
                // sent with the request.
                activity.showProgress(R.string.deleting_account);
                DeleteAccountRequest request = activity.getUserController().passwordNotRequired
                        ? new DeleteAccountRequest(true)
                        : new DeleteAccountRequest(true, input);
                DeleteAccountJob job = new DeleteAccountJob(request);
                // This branch uses addJob, while the credit card branches use addJobInBackground.
                BaseApplication.getAppInstance().getJobManager().addJob(job);
                return;
            }
            case 3: {
                BidderRegistrationActivity activity = (BidderRegistrationActivity) this.first;
                String cardId = (String) this.second;
                // Cases 3 and 4 are the same apart from the activity type that shows the progress.
                activity.showProgress(R.string.progress_updating_user_data);
                DeleteCreditCardJob job = new DeleteCreditCardJob(cardId);
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
                return;
            }
            case 4: {
                UserAccountEditActivity activity = (UserAccountEditActivity) this.first;
                String cardId = (String) this.second;
                activity.showProgress(R.string.progress_updating_user_data);
                DeleteCreditCardJob job = new DeleteCreditCardJob(cardId);
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
                return;
            }
            // Covers id 5 and above. Reloads pageUrl in the UserAuctionBidsFragment currently on screen.
            default: {
                UserAuctionBidsActivity activity = (UserAuctionBidsActivity) this.first;
                String pageUrl = (String) this.second;
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                ViewPager2 viewPager;
                Fragment fragment;
                // Use the page currently shown by the pager, or the single hosted fragment
                if (!fragments.isEmpty() && (viewPager = activity.viewPager) != null) {
                    // The pager's fragment adapter tags each page fragment with "f" plus its item id.
                    long itemId = viewPager.getAdapter() != null
                            ? viewPager.getAdapter().getItemId(viewPager.getCurrentItem())
                            : viewPager.getCurrentItem();
                    // For example, if the adapter gives item id 7 for the current page, the lookup
                    // tag is "f7". Without an adapter, the current position itself is used as the
                    // id.
                    fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + itemId);
                } else {
                    // Used when no fragments are attached yet or the activity has no pager.
                    fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
                }
                // A null result, or any other fragment type, means no page is reloaded.
                if (fragment instanceof UserAuctionBidsFragment) {
                    UserAuctionBidsFragment pageFragment = (UserAuctionBidsFragment) fragment;
                    // The URL is cleared before loadPage runs, so loadPage sees no current URL for
                    // the page.
                    pageFragment.currentPageUrl = null;
                    pageFragment.loadPage(pageUrl);
                }
                return;
            }
        }
    }
}
