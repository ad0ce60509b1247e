/*
 * Handles clicks for many screens through one listener, choosing the behaviour by the integer kind
 * given at construction and casting target to the type that kind expects. Most kinds read or
 * change public fields of their target directly, so those fields must be set before the click
 * arrives. A kind paired with the wrong target type fails with a ClassCastException at click time.
 * The kinds cover buyer-number login, toggling auction info, resending an email, opening lot group
 * details, paging a sell dialog, closing a lot selection, cart and checkout actions, applying
 * retail sorting, jumping to a lot, opening a search view, completing an in-app update and going
 * back.
 */
package com.fentazo.auctions;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.adapter.BuyerNumbersAdapter;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.shop.product_filter.FiltersAppliedMessage;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.svc.job.user.AzureUserLoginJob;
import com.fentazo.auctions.svc.job.user.ResendEmailJob;
import com.fentazo.auctions.ui.CatalogBaseActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SpincarWebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Checks;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.countdown.LotSelectionFragment;
import app.retail.cart.CartDialogFragment;
import productfilter.ProductFilterState;
import retail.filters.RetailFiltersFragment;
import retailhost.RetailHost;
import sorting.SortField;
import sorting.SortOrder;
import de.greenrobot.event.EventBus;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the case in onClick; any value outside 0 to 12 makes the click do nothing.
     */
    public final int kind;
    /**
     * Must be of the type that the case for kind casts it to.
     */
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                BuyerSelectFragment f = (BuyerSelectFragment) target;
                f.progressBar.setVisibility(View.VISIBLE);
                BuyerNumbersAdapter adapter = f.adapter;
                // Takes the adapter's selected index into its numbers array and turns that number
                // into a string for the login job.
                String buyerNumber = String.valueOf(adapter.numbers[adapter.selectedIndex]);
                AzureUserLoginJob job = new AzureUserLoginJob(f.accessToken, buyerNumber);
                // The job runs on the app's job manager, and BuyerSelectFragment hides the
                // progress bar on the resulting login success or error event.
                BaseApplication.getAppInstance().getJobManager().addJob(job);
                break;
            }

            case 1: {
                ClassicAuctionInfoDetailFragment f = (ClassicAuctionInfoDetailFragment) target;
                TextView viewingInfo = (TextView) f.findViewById(R.id.lblViewingInfo);
                TextView viewingInfoHeader = (TextView) f.findViewById(R.id.lblViewingInfoHeader);
                TextView description = (TextView) f.findViewById(R.id.lblDescription);
                TextView descriptionHeader = (TextView) f.findViewById(R.id.lblDescriptionHeader);
                // isFlagSet is read before it is flipped at the end, so true here means the
                // section is currently open and this click collapses it.
                if (f.isFlagSet) {
                    viewingInfo.setVisibility(View.GONE);
                    viewingInfoHeader.setVisibility(View.GONE);
                    description.setVisibility(View.GONE);
                    descriptionHeader.setVisibility(View.GONE);
                    // The format string is filled with "+" when the section is collapsed and "-"
                    // when it is expanded.
                    f.expandableHeader.setText(String.format(f.getString(R.string.classicauctioninfo_viewinginfo_header), "+"));
                } else {
                    // On expand, each pair of views is shown only if its own hidden flag is false,
                    // so a section flagged hidden stays gone.
                    viewingInfo.setVisibility(f.viewingInfoHidden ? View.GONE : View.VISIBLE);
                    viewingInfoHeader.setVisibility(f.viewingInfoHidden ? View.GONE : View.VISIBLE);
                    description.setVisibility(f.descriptionHidden ? View.GONE : View.VISIBLE);
                    descriptionHeader.setVisibility(f.descriptionHidden ? View.GONE : View.VISIBLE);
                    f.expandableHeader.setText(String.format(f.getString(R.string.classicauctioninfo_viewinginfo_header), "-"));
                }
                f.isFlagSet = !f.isFlagSet;
                break;
            }
            case 2: {
                BaseApplication.getAppInstance().getUserController();
                // Queues a resend-email job on the app's job manager; nothing from target is used
                // in this case.
                ResendEmailJob job = new ResendEmailJob(null);
                BaseApplication.getAppInstance().getJobManager().addJob(job);
                break;
            }
            case 3: {
                AuctionLotItemReviewFragment f = (AuctionLotItemReviewFragment) target;
                // Delegates to the fragment's listener, passing that fragment's lot detail.
                f.listener.openGroupDetails(f.lotDetail);
                break;
            }
            case 4:
                ((SellProcessIntroDialogFragment) target).goToNextPage();
                break;
            case 5: {
                LotSelectionFragment f = (LotSelectionFragment) target;
                // The countdown is cancelled before removal so it stops once the fragment is gone.
                if (f.countdownTimer != null) {
                    f.countdownTimer.cancel();
                }
                FragmentManager fragmentManager = f.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Removes the fragment through its parent's fragment manager in a single committed
                // transaction.
                transaction.remove(f);
                transaction.commit();
                break;
            }
            // Asks the hosting retail activity to show the cart dialog; the fragment's activity
            // must be a RetailActivity.
            case 6: {
                Fragment fragment = (Fragment) target;
                ((RetailActivity) (RetailHost) fragment.getActivity()).showCartDialog();
                break;
            }
            case 7: {
                CartDialogFragment f = (CartDialogFragment) target;
                f.loader.setVisibility(View.VISIBLE);
                // All three dialog buttons are disabled and the loader is shown while the shop
                // loads checkout, so no other dialog action can start meanwhile.
                f.positiveButton.setEnabled(false);
                f.negativeButton.setEnabled(false);
                f.neutralButton.setEnabled(false);
                BaseApplication.getAppInstance().getShop().loadCheckout();
                break;
            }
            case 8: {
                RetailFiltersFragment f = (RetailFiltersFragment) target;
                SortField sortBy = null;
                SortOrder sortDir = null;
                // Exactly four radio ids map to a sort field and order, title or price each
                // ascending or descending; any other id leaves both null before the checks.
                int checkedId = f.filterGroup.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.filterTitleAsc:
                        sortBy = SortField.TITLE;
                        sortDir = SortOrder.ASC;
                        break;
                    case R.id.filterTitleDesc:
                        sortBy = SortField.TITLE;
                        sortDir = SortOrder.DESC;
                        break;
                    case R.id.filterPriceAsc:
                        sortBy = SortField.PRICE;
                        sortDir = SortOrder.ASC;
                        break;
                    case R.id.filterPriceDesc:
                        sortBy = SortField.PRICE;
                        sortDir = SortOrder.DESC;
                        break;
                }
                Checks.checkNonNull(sortBy);
                Checks.checkNonNull(sortDir);
                ProductFilterState filterState = f.filterState;
                filterState.sortField = sortBy;
                filterState.sortOrder = sortDir;
                // The filter state is changed in place first, then a sticky message is posted so a
                // subscriber that registers later still receives it, and a back press closes the
                // filter screen.
                EventBus.getDefault().postSticky(new FiltersAppliedMessage());
                RetailActivity activity = (RetailActivity) (RetailHost) f.getActivity();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 9:
                CatalogBaseActivity.onJumpToLotClick((CatalogBaseActivity) target, v);
                break;
            // Expands the search view so its input is shown.
            case 10:
                ((SearchView) target).setIconified(false);
                break;
            case 11: {
                HomeActivity activity = (HomeActivity) target;
                // Asks the update service to complete the pending in-app update
                activity.appUpdateManager.completeUpdate();
                com.google.android.play.core.appupdate.AppUpdateManager currentManager = activity.appUpdateManager;
                // The install listener is unregistered only when both the manager and the listener
                // are non-null.
                if (currentManager != null && activity.installStateListener != null) {
                    currentManager.unregisterListener(activity.installStateListener);
                }
                break;
            }
            case 12: {
                ComponentActivity activity = (SpincarWebViewActivity) target;
                // Goes back through the back-pressed dispatcher, so any registered back callbacks
                // run before the default handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
