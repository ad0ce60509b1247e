/*
 * Adapts many callback interfaces (camera futures, Firebase component factories, Stripe card
 * scanning, Play services tasks and the app's own UI listeners) onto one small object holding an
 * integer kind and an untyped target. Each callback casts target to the type it needs and forwards
 * the event to it. Callbacks with more than one behaviour switch on kind, and the default branch
 * handles every kind not listed. The others ignore kind and always cast target to one fixed type.
 * The two final fields are set once in the constructor, and nothing else is shared between
 * instances.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.CreditCardRegistrationFragment;
import com.fentazo.auctions.AccountInfoHost;
import com.fentazo.auctions.AuctionLotItemReviewFragment;
import com.fentazo.auctions.UserAccountInfoFragment;
import com.fentazo.auctions.EditShippingAddressFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.svc.job.GetDocumentUrlJob;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.BidsPagerAdapter;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.ui.widget.SlidingTabLayout;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.OnCardConnectCallback;
import com.fentazo.auctions.util.ScanCreditCardUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.hbb20.CountryCodePicker;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import app.retail.productdetails.ProductDetailsFragment;
import cart.CartProductViewHolder;
import cart.ShoppingCartFragment;
import retail.products.RetailProductViewHolder;
import retail.products.RetailProductsFragment;

// Each instance dispatches on kind to the callback it was created for.
public final class ListPageLimiter
implements CallbackToFutureAdapter.Resolver, androidx.camera.core.streamsharing.b_2, Predicate,
        CountryCodePicker.OnCountryChangeListener,
        DocumentView.OnDocumentSelectedListener, IdentificationReferencesView.EditClickCallback,
        OnCardConnectCallback, CardScanSheet.CardScanResultCallback, SlidingTabLayout.TabTitleTextChangeCallback,
        ComponentFactory, OnCompleteListener, RetailProductViewHolder.ProductClickListener,
        CartProductViewHolder.CartProductListener {
    /**
     * Selects the branch inside callbacks that switch; callbacks without a switch never read it.
     */
    public final int kind;
    /**
     * The object every callback casts and acts on; its runtime type must match the callback the
     * instance is used as, or a ClassCastException is thrown when the event fires.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a mismatched kind and target pair only fails when a
     * callback runs.
     */
    public ListPageLimiter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses a download URL for the selected document and queues a background job for it.
     */
    @Override
    public void onDocumentSelected(DocumentEntry entry) {
        AuctionLotItemReviewFragment auctionLotItemReviewFragment = (AuctionLotItemReviewFragment)this.target;
        int initialIndex = AuctionLotItemReviewFragment.INITIAL_INDEX;
        String url = entry.getUrl();
        // Falls back to the S3 URL when the primary URL is null or empty.
        if (url == null || TextUtils.isEmpty(url)) {
            url = entry.getS3Url();
        }
        // When both URLs are missing, an alert is shown and no job is queued.
        if (url == null || TextUtils.isEmpty(url)) {
            CroutonWrapper.showAlert(auctionLotItemReviewFragment.getActivity(), auctionLotItemReviewFragment.getString(R.string.no_url_to_download));
            return;
        }
        LotController lot = auctionLotItemReviewFragment.getLotController();
        GetDocumentUrlJob getDocumentUrlJob = new GetDocumentUrlJob(url);
        // The job runs on the lot controller's job manager, and its result is not handled here.
        lot.jobManager.addJobInBackground(getDocumentUrlJob);
    }

    /**
     * A country change clears the local number field, so digits typed under the previous country
     * code are not kept.
     */
    @Override
    public void onCountrySelected() {
        ((EditShippingAddressFragment)this.target).phoneLocalNumberField.setText("");
    }

    @Override
    public void onCardConnectTokenReceived(String string, boolean hasError) {
        AuthActivity authActivity = (AuthActivity)this.target;
        String string2 = AuthActivity.ARG_RETURN_TO_CALLER;
        // On success the received token string is passed to registration along with the activity's
        // pending registration request.
        if (!hasError) {
            UserController controller = authActivity.getUserController();
            UserRegistrationRequest userRegistrationRequest = authActivity.registrationRequest;
            UserController.registerUser(authActivity, userRegistrationRequest, string);
            return;
        }
        // On error the user goes back to the login form before the alert is shown.
        authActivity.showLoginForm();
        CroutonWrapper.showAlert(authActivity, R.string.empty_error_unknown_more);
    }

    @Override
    public boolean test(Object object) {
        // Example: a default kind whose target predicate returns true for "a" makes test("a")
        // false; with kind 6 and target "a", test("a") is true and test("b") is false.
        switch (this.kind) {
            default: {
                return ((Predicate)this.target).negate().test(object);
            }
            // Kind 6 leaves the switch to Predicate.isEqual; every other kind treats target as a
            // Predicate.
            case 6: 
        }
        return Predicate.isEqual(this.target).test(object);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0, 1 and 2 each hand target and completer to a static helper of the target's
        // class, kind 3 falls through to the Futures call with target as a ListenableFuture, and
        // any other kind casts target to AudioSource.
        switch (this.kind) {
            default: {
                return AudioSource.c((AudioSource)this.target, completer);
            }
            case 0: {
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart)this.target, completer);
            }
            case 1: {
                return CameraRepository.a((CameraRepository)this.target, completer);
            }
            case 2: {
                return LiveDataObservable.d((LiveDataObservable)this.target, completer);
            }
            case 3: 
        }
        return Futures.a((ListenableFuture)this.target, completer);
    }

    @Override
    public String getTabTitle(int position) {
        // Starts empty, so any position not matched below yields "".
        String string = "";
        switch (this.kind) {
            default: {
                // The default kind reads titles through the watched-lots pager adapter's activity:
                // position 0 is upcoming, 1 is past, and anything else is "".
                Context context = ((WatchedLotsActivity)this.target).pagerAdapter.activity;
                if (position == 0) {
                    string = context.getString(R.string.watched_lots_upcoming);
                    return string;
                }
                if (position != 1) return string;
                string = context.getString(R.string.watched_lots_past);
                return string;
            }
            case 21: {
                // Kind 21 uses the same two-title mapping for watched artist lots.
                Context context = ((WatchedArtistLotsActivity)this.target).pagerAdapter.activity;
                if (position == 0) {
                    string = context.getString(R.string.watched_lots_upcoming);
                    return string;
                }
                if (position != 1) return string;
                string = context.getString(R.string.watched_lots_past);
                return string;
            }
            case 20: {
                BidsPagerAdapter bidsPagerAdapter = (BidsPagerAdapter)this.target;
                Context context = bidsPagerAdapter.context;
                // Position 0 gives all lots, 1 gives won, 2 gives lost, and position 3 falls to
                // "".
                string = position != 0 ? (position != 1 ? (position != 2 ? "" : context.getString(R.string.activity_livesales_live_lost)) : context.getString(R.string.activity_livesales_live_won)) : context.getString(R.string.activity_livesales_lots_all);
                return string;
            }
            // Kind 18 has an empty case that falls through to the catalog pager's title list.
            case 18: 
        }
        ArrayList arrayList = ((CatalogResultsActivity)this.target).pagerAdapter.titles;
        // Only the upper bound is checked: with three titles, position 3 returns "no title".
        if (position < arrayList.size()) return (String)arrayList.get(position);
        return "no title";
    }

    @Override
    public void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
        UserAccountEditActivity userAccountEditActivity;
        BidderRegistrationActivity bidderRegistrationActivity;
        // The default kind treats target as UserAccountEditActivity, and kind 17 as
        // BidderRegistrationActivity.
        switch (this.kind) {
            default: {
                userAccountEditActivity = (UserAccountEditActivity)this.target;
                int noFragment = UserAccountEditActivity.NO_FRAGMENT;
                if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
                    String string = ((CardScanSheetResult.Completed)cardScanSheetResult).getScannedCard().getPan();
                    ScanCreditCardUtils.getRedactedCardNumber(string);
                    return;
                }
                // Any result that is neither Completed nor Failed returns without action.
                if (!(cardScanSheetResult instanceof CardScanSheetResult.Failed)) return;
                CroutonWrapper.showAlert(userAccountEditActivity.getActivity(), ((CardScanSheetResult.Failed)cardScanSheetResult).getError().getMessage());
                return;
            }
            case 17: 
        }
        bidderRegistrationActivity = (BidderRegistrationActivity)this.target;
        int initialState = BidderRegistrationActivity.INITIAL_STATE;
        // A completed scan's card number is redacted, then applied only when the current fragment
        // is the credit card registration form.
        if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
            String string = ((CardScanSheetResult.Completed)cardScanSheetResult).getScannedCard().getPan();
            String redactedCardNumber = ScanCreditCardUtils.getRedactedCardNumber(string);
            Fragment fragment = bidderRegistrationActivity.currentFragment;
            if (fragment instanceof CreditCardRegistrationFragment) {
                CreditCardRegistrationFragment creditCardRegistrationFragment = (CreditCardRegistrationFragment)fragment;
                // An empty redacted number leaves the field untouched, and pendingText is cleared
                // before the field is set.
                if (!TextUtils.isEmpty(redactedCardNumber)) {
                    creditCardRegistrationFragment.pendingText = "";
                    creditCardRegistrationFragment.cardNumberField.setText(redactedCardNumber);
                }
                // Focus moves to the cardholder name whether or not the number was filled in.
                creditCardRegistrationFragment.cardholderNameView.requestFocus();
                return;
            }
            return;
        }
        // Failed scans show the error's message as an alert, and other result types are ignored.
        if (!(cardScanSheetResult instanceof CardScanSheetResult.Failed)) return;
        CroutonWrapper.showAlert(bidderRegistrationActivity.getActivity(), ((CardScanSheetResult.Failed)cardScanSheetResult).getError().getMessage());
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container is ignored, and the same target object is returned on every call.
        return this.target;
    }

    @Override
    public void onEditClick() {
        // Does nothing when the fragment has no host; otherwise the host is cast to AuthActivity,
        // so any other host type throws.
        UserAccountInfoFragment userAccountInfoFragment = (UserAccountInfoFragment)this.target;
        AccountInfoHost host = userAccountInfoFragment.host;
        if (host == null) return;
        ((AuthActivity)host).openUserAccountEdit(6, null);
    }

    @Override
    public void onComplete(Task task) {
        // Only kind 2 acts, and the task's result is never inspected.
        switch (this.kind) {
            case 2: {
                ((ScheduledFuture)this.target).cancel(false);
                // Cancelling with false does not interrupt the scheduled work if it has already
                // started.
                return;
            }
        }
    }

    /**
     * Kind 15: opens the tapped product's details in the retail screen.
     */
    @Override
    public void onProductClicked(RetailProduct product) {
        // The product id travels in the fragment's arguments bundle under "key_retail_item_id".
        ProductDetailsFragment detailsFragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString("key_retail_item_id", product.getId());
        detailsFragment.setArguments(args);
        ((RetailActivity)((RetailProductsFragment)this.target).getActivity()).replaceFragment(detailsFragment);
    }

    /**
     * Kind 13: a cart line's new quantity goes to the shop.
     */
    @Override
    public void onQuantitySelected(RetailProductDetails product, int quantity) {
        ((ShoppingCartFragment)this.target).getBaseApplication().getShop().updateQuantity(product, quantity);
    }

    /**
     * Like the quantity callback, ignores kind and forwards the removal straight to the
     * application's shop.
     */
    @Override
    public void onRemoveClicked(RetailProductDetails product) {
        ((ShoppingCartFragment)this.target).getBaseApplication().getShop().removeFromCart(product);
    }
}
