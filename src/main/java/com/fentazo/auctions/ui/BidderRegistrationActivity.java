/*
 * Drives the screens a user passes through to register as a bidder for one auction, and the card
 * changes made along the way. A progress view covers the fragment container until the user profile
 * is available; then the first step fragment is added, and createOrUpdateBidder swaps in the
 * second step. submitRegistration fills the shared registrationRequest and queues the registration
 * job. Card adds store the card in pendingCard and tokenize it with Braintree, the usesCardConnect
 * path or Stripe. Results come back as main-thread event handlers that hide the progress view,
 * update the cached profile, go back and refresh the card list; a successful registration triggers
 * a profile refresh, which finishes the activity.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.CardRegistrationListener;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.CardSubmitListener;
import com.fentazo.auctions.AddressListener;
import com.fentazo.auctions.RegistrationStep;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.StandardRegistrationFragment;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.err.StripeExtraAuthorizationException;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.UpdateCreditCardJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.DeleteCardClickListener;
import com.fentazo.auctions.DialogClickListener;
import com.fentazo.auctions.ui.widget.KycModeChangeListener;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageProvider;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.BidderRegistrationCallbacks;
import com.fentazo.auctions.RegisterToBidSecondStepFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;

import javax.net.ssl.SSLHandshakeException;

import errors.ErrorResult;
import app.registration.AddBidderRegistrationJob;

/**
 * Hosts the auction registration flow, including adding, editing and deleting credit cards.
 * Cards are tokenized through Braintree, CardConnect or Stripe, depending on the configuration.
 *
 * Results arrive as events on the main thread.
 */
public class BidderRegistrationActivity
        extends ToolbarActivity
        implements CardSubmitListener,
        CardRegistrationListener,
        BidderRegistrationCallbacks,
        AddressListener,
        KycModeChangeListener,
        com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener, com.braintreepayments.api.interfaces.BraintreeErrorListener {

    // region Fields

    //whether the kyc steps are active
    public boolean kycMode = false;

    //the registration type that was opened
    public int registrationType = 1;

    public static final int INITIAL_STATE = 0;

    // the registration request being filled out
    public AuctionRegistrationRequest registrationRequest;

    //the container the fragments go in to
    public View fragmentContainer;

    // the progress container that appears while a request is running
    public View progressContainer;

    // the textview for updating the progress to a certain stage
    public TextView progressMessage;

    // the fragment that is currently displayed in to the container
    public Fragment currentFragment;

    //checked before finishing after a profile refresh
    public boolean submitInProgress;

    //the card waiting to be submitted
    public Card pendingCard;

    //the stripe object for interfacing
    public Stripe stripe;

    public PaymentLauncher paymentLauncher = null;

    public String setupIntentSecret;

    /**
     * This is the form activity's reference to itself.
     */
    public BidderRegistrationActivity selfReference;

    public AuctionSummaryEntry auctionSummary;

    public String paymentIntentId = null;

    /**
     * If the registration has succeeded and the activity waits for the profile refresh to finish.
     */
    public boolean awaitingFinish = false;

    // endregion

    //region Lifecycle Handlers

    public final androidx.activity.BackPressHandler backPressCallback = new androidx.activity.BackPressHandler(this, true, 2);

    /**
     * Sets up the views and payment clients, then shows the first registration step
     * once the user profile is available.
     * @param savedInstanceState A bundle bag of items.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate, which sets up the layout the views below are found in.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        // The dispatcher hands its onBackPressed calls to this callback; the card event handlers
        // below and the home button both go back through the dispatcher.
        getOnBackPressedDispatcher().addCallback(backPressCallback);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the half-filled request is restored under the same key that
        // onSaveInstanceState writes, so the user's inputs survive.
        if (savedInstanceState != null) {
            registrationRequest = savedInstanceState.getParcelable("registration_request");
        } else {
            registrationRequest = new AuctionRegistrationRequest();
        }

        // If the Braintree token is rejected, braintreeFragment stays unset and only the stack
        // trace is printed; the Braintree path in registerCreditCard then has no fragment to use.
        try {
            braintreeFragment = com.braintreepayments.api.BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

        // These three views must be found before showProgress runs a few lines below, since it
        // writes to all three.
        fragmentContainer = findViewById(R.id.fragment);
        progressContainer = findViewById(R.id.registration_progress_container);
        progressMessage = (TextView) findViewById(R.id.registration_progress_message);

        //Grab the auction summary
        if(AuctionSummaryEntryDataHolder.hasData()) {
            auctionSummary = AuctionSummaryEntryDataHolder.getData();
        }

        // Defaults to 1 when the extra is absent. Type 2 opens live sales after success if the
        // auction has a realtime server URL; type 3 sends the home button to HomeActivity and
        // keeps the screen open after a profile refresh.
        registrationType = getIntent().getIntExtra("registrationType", 1);
        selfReference = this;
        // wait for the profile before showing the first step
        if (getUserProfile() == null) {
            // The progress view stays up until onUserProfileAvailable calls showRegistrationStep,
            // which hides it.
            showProgress(R.string.registration_progress_hint);
        } else {
            showRegistrationStep();
        }


        setTitle(DefaultBuildRules.getInstance().bidderRegistrationActivityToolbarTitle(registrationType));

        colorizeToolbar();

        // Stripe and paymentLauncher are created only when both the user controller and the
        // feature flag allow Stripe SCA; otherwise they stay null, and onActivityResult,
        // showRegistrationError and the setup intent handler all check for that.
        if (getUserController().usesStripeSca(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {

            PaymentConfiguration.init(getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
            PaymentConfiguration config = PaymentConfiguration.getInstance(getApplicationContext());
            stripe = new Stripe(BaseApplication.getAppInstance().getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
            paymentLauncher = PaymentLauncher.Companion.create(
                    this,
                    config.getPublishableKey(),
                    config.getStripeAccountId(),
                    new PaymentLauncherCallback(this, 1)
            );
        }

        // If the configured Stripe token is empty, the default token is used instead, so the card
        // scan sheet is always created with some key.
        String token = DefaultBuildRules.getInstance().getStripeToken();
        if (TextUtils.isEmpty(token)) {
            token = DefaultBuildRules.getInstance().getDefaultStripeToken();
        }

        // The scan sheet is registered with this activity's result registry; the returned sheet is
        // not kept in a field.
        CardScanSheet.create(this, token, new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(17, this),
                getActivityResultRegistry());
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_bidder_registration;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A refresh is queued on every resume while no customer record is cached, so coming back
        // to the screen retries a profile load that failed before.
        if (getUserController().customerDetailRecord == null) {
            UserController userController = getUserController();
            RefreshUserDetailsJob job = new RefreshUserDetailsJob();
            userController.jobManager.addJobInBackground(job);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try{
                // The keyboard is hidden first so it does not stay open over the next screen; any
                // failure there is only printed and does not stop navigation.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View v = getCurrentFocus();
                if (v != null)
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }

            //handle back events from the home button
            if (registrationType == 3) {
                // CLEAR_TOP removes the activities above an existing HomeActivity in the task, so
                // type 3 returns straight home instead of to the screen that opened registration.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // For other types the dispatcher runs the registered back callbacks, falling back
                // to normal back handling.
                getOnBackPressedDispatcher().onBackPressed();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the restore in onCreate; without it a recreated activity would start with an
        // empty request.
        outState.putParcelable("registration_request", registrationRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only results with no country name or spending limit extras are passed to Stripe, so
        // results from the country and spending limit screens are not mistaken for a payment
        // result; nothing is forwarded unless SCA is enabled and stripe exists.
        if (resultData != null && !resultData.hasExtra("key_country_name") && !resultData.hasExtra("spending_limit_code") && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
            if (stripe != null)
                stripe.onPaymentResult(requestCode, resultData, new PresenterAction(this, 0));
        }
    }

    //endregion

    //region Other Methods

    /**
     * Fills in the registration request and submits it, unless the auction is already being registered.
     */
    public final void submitRegistration(CreditCardEntry creditCard, AddressEntry billingAddress,
            String preferred_payment_method, UpdateCustomerRequest updateCustomerRequest,
            String pickup_location, SpendingRange range) {
        showProgress(R.string.registration_progress_hint);
        // Cleared so the profile refreshed handler is free to finish once awaitingFinish is set by
        // the success event.
        submitInProgress = false;
        // A null card sends a null card id instead of failing.
        registrationRequest.creditCardId = creditCard != null ? creditCard.getCreditCardId() : null;
        registrationRequest.billingAddress = billingAddress;
        registrationRequest.auctionId = auctionSummary.getId();
        registrationRequest.updateCustomerRequest = updateCustomerRequest;
        // updateCustomerRequest must not be null, since the preferred payment method is written
        // into it directly.
        updateCustomerRequest.preferred_payment_method = preferred_payment_method;
        registrationRequest.payment_intent_id = paymentIntentId;
        registrationRequest.pickup_location = pickup_location;
        // The spending limit is sent only when customers may set it, the customer is not
        // auto-approved, and a range was chosen; customerDetailRecord must already be loaded here.
        if (DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()
                && !getUserController().customerDetailRecord.getAutoApproveAuctionRegistrations() && range != null) {
            // For example, a range with max 500 gives "500", a max of 0 gives "max", and a skipped
            // authorization gives null with the skip flag set to true.
            registrationRequest.requested_max_spendable = true;
            // a limit of 0 requests the maximum
            registrationRequest.max_spendable = !range.isSkipAuthorization()
                    ? String.valueOf(range.getMaxSpendable()).equals("0") ? "max"
                    : String.valueOf(range.getMaxSpendable()) : null;
            registrationRequest.is_pre_auth_skipped_by_user = range.isSkipAuthorization();
        }
        BidController bidController = getBidController();
        // pendingRegistrationIds keeps a second job from being queued for the same auction while
        // one is pending; in that case the progress view stays up and only the running job's
        // events take it down.
        if (!bidController.pendingRegistrationIds.contains(registrationRequest.auctionId)) {
            bidController.pendingRegistrationIds.add(registrationRequest.auctionId);
            AddBidderRegistrationJob job = new AddBidderRegistrationJob(registrationRequest);
            bidController.jobManager.addJobInBackground(job);
        }
    }

    /**
     * Moves from the first registration step to the second (card, payment method, spending
     * limit), handing over what the first step collected.
     */
    @Override
    public final void createOrUpdateBidder(UpdateCustomerRequest customerDetail, AddressEntry address, String shippingMethod) {
        // The shipping choices are kept on the shared request so submitRegistration later sends
        // them along with the second step's data.
        registrationRequest.shippingAddress = address;
        registrationRequest.shipping_method = shippingMethod;
        Fragment fragment = new RegisterToBidSecondStepFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RegisterToBidSecondStepFragment.KEY_SHIPPING_ADDRESS, address);
        bundle.putParcelable(RegisterToBidSecondStepFragment.KEY_UPDATE_CUSTOMER_REQUEST, customerDetail);
        bundle.putParcelable(RegisterToBidSecondStepFragment.KEY_AUCTION_SUMMARY_ENTRY, auctionSummary);
        bundle.putString(RegisterToBidSecondStepFragment.KEY_SHIPPING_METHOD, shippingMethod);
        fragment.setArguments(bundle);
        currentFragment = fragment;
        // Adding this replace to the back stack lets back return to the first step rather than
        // leave the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();
    }

    public final void showRegistrationStep() {

        // Called both from onCreate and from onUserProfileAvailable, so it must stay safe to run
        // twice.
        hideProgress();

        FragmentManager fm = getSupportFragmentManager();

        //Look up the current fragment
        currentFragment = fm.findFragmentById(R.id.fragment);

        if (currentFragment == null) {
            getUserProfile();
            Fragment fragment = null;
            // a brand build may provide its own first step
            try {
                // A brand build may supply its own first step class; a missing class or failed
                // instantiation falls back to the standard step, but a class that is not a
                // RegistrationStep throws ClassCastException, which is not caught here.
                fragment = (RegistrationStep) Class.forName("com.fentazo.auctions.branding.RegisterToBidFirstStepFragmentBrandImpl")
                        .newInstance();
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // the standard step is used below
            } finally {
                // The finally block guarantees a fragment exists whichever of the caught
                // exceptions occurred.
                if (fragment == null) {
                    LogUtil.LOGD("l3", "Using standard impl");
                    fragment = new StandardRegistrationFragment();
                }
            }
            Bundle bundle = new Bundle();
            // The first step receives the auction summary, which can be null if the data holder
            // was empty.
            bundle.putParcelable(RegistrationStep.KEY_AUCTION_SUMMARY, auctionSummary);
            fragment.setArguments(bundle);
            currentFragment = fragment;
            // put the first step in to the container
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            // The first step is added without a back stack entry, so going back from it is not
            // undone by the fragment manager.
            ft.add(R.id.fragment, currentFragment);
            ft.commit();
        }

    }


    /**
     * Updates the text of the progress view to status.
     * @param status a resource identifier to progress message.
     */
    public final void showProgress(int status) {

        // While a fragment tagged "dialogs" is shown, the call does nothing and the container
        // stays visible; hideProgress has no such check.
        if (getSupportFragmentManager().findFragmentByTag("dialogs") == null) {
            fragmentContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
            progressMessage.setText(status);
        }
    }

    /**
     * Hides the progress view and shows the fragment container again.
     */
    public final void hideProgress() {
        progressContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Displays the error of a failed request, or starts Stripe's extra authorization when the server asks for it.
     * @param errorResult the failed result
     */
    public final void showRegistrationError(ErrorResult errorResult) {
        // A null result or a result without an error shows nothing at all.
        if (errorResult != null && errorResult.getError() != null) {
            if (errorResult.getError() instanceof StripeExtraAuthorizationException) {
                ErrorMessage errorMsg = ((StripeExtraAuthorizationException) errorResult.getError()).getErrorMsg();
                // Only the extra authorization error class, with SCA enabled and stripe created,
                // starts Stripe's authentication; its result comes back through onActivityResult
                // to stripe.onPaymentResult. Any other case falls through to a plain alert.
                if (ServerException.ERROR_STRIPE_EXTRA_AUTHORIZATION.equals(errorMsg.errorClass) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() && stripe != null) {
                    showProgress(R.string.registration_progress_hint);
                    stripe.handleNextActionForPayment(BidderRegistrationActivity.this, errorMsg.payment_intent_client_secret);
                } else {
                    CroutonWrapper.showAlert(this, errorResult.getError().getMessage());
                }
            } else {
                CroutonWrapper.showAlert(this, errorResult.getError().getMessage());
            }
        }
    }

    public final void refreshVisibleFragment() {
        Fragment frag = this.getSupportFragmentManager().findFragmentById(R.id.fragment);

        // Only the second step holds the card list, so nothing happens while the first step or
        // another fragment fills the container.
        if (frag instanceof RegisterToBidSecondStepFragment) {
            RegisterToBidSecondStepFragment _comp = (RegisterToBidSecondStepFragment) frag;

            if (_comp.isVisible()) {
                _comp.refreshCreditCards();
            }
        }
    }

    //endregion

    //region Listeners

    /**
     * Asks for confirmation before deleting the selected credit card.
     * @param creditCardId The server id of the card in the list we want to delete.
     */
    @Override
    public final void deleteCreditCard(final String creditCardId) {

        // Nothing is deleted until the user confirms; the positive listener gets the card id, and
        // the outcome arrives as a delete success or error event.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.credit_card_delete_confirmation))
               .setPositiveButton(getString(R.string.btnYes),
                                  new DeleteCardClickListener(3, this, creditCardId))
               .setNegativeButton(getString(R.string.btnNo),
                                  new DialogClickListener(4));

        AlertDialog deleteBox = builder.create();
        deleteBox.show();

    }


    /**
     * Update this card we are updating with changes made by the user.
     * @param card    The credit card to update.
     * @param cardNum Passed on to the update job.
     */
    @Override
    public final void editCreditCard(final EditCreditCardRequest card, final String cardNum) {
        // The edit job goes to the application job manager; its outcome arrives as an edit success
        // or failure event, which hides this progress view.
        showProgress(R.string.registration_progress_hint);
        UpdateCreditCardJob job = new UpdateCreditCardJob(card, cardNum);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    //endregion

    //Region Event Bus

    /**
     * Process the registration completion request.
     */
    public void onEventMainThread(AuctionRegistrationSuccessEvent e) {

        // Live sales get the summary through the data holder. finish does not return, so the
        // cleanup and refresh below still run after the live screen starts.
        if (auctionSummary.getRealtimeServerUrl() != null && registrationType == 2) {
            Intent intent = new Intent(BidderRegistrationActivity.this, LiveSalesActivity.class);
            AuctionSummaryEntryDataHolder.setData(auctionSummary);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }

        // Temporary images are deleted only when the kyc steps were active.
        if (kycMode) {
            ImageProvider.deleteTempImageFiles(this);
        }

        kycMode = false;

        getUserController().isRefreshing = false;
        // Marks that registration succeeded, so the next profile refreshed event may close the
        // screen.
        awaitingFinish = true;

        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            UserController userController = getUserController();
            // isRefreshing was cleared just above, so this check lets the refresh job be queued
            // here.
            if (!userController.isRefreshing) {
                RefreshUserDetailsJob job = new RefreshUserDetailsJob(true);
                userController.jobManager.addJobInBackground(job);
            }
        } else {
            getUserController().refreshUserProfile();
        }
    }

    @Override
    public void onEventMainThread(UserProfileRefreshedEvent e) {
        // The result is set to OK whether or not the screen closes here.
        hideProgress();
        setResult(RESULT_OK);
        // A refresh that arrives before a registration success leaves awaitingFinish false, so the
        // screen stays open; type 3 and active kyc steps also keep it open.
        if (!submitInProgress && !kycMode && registrationType != 3 && awaitingFinish) {
            finish();
        }
    }

    @Override
    public void onEventMainThread(UserProfileRefreshErrorEvent e) {
        hideProgress();
        // The event itself is the ErrorResult, so its error is shown or sent to Stripe
        // authentication.
        showRegistrationError(e);
    }

    public void onEventMainThread(AuctionRegistrationFailedEvent e) {
        hideProgress();
        // Cleared so a retry does not send the payment intent id of the failed attempt.
        paymentIntentId = null;
        showRegistrationError(e);
    }

    public void onEventMainThread(EditCardSuccessEvent e) {
        // The cached profile is updated before going back, so the refreshed card list shows the
        // edited card.
        getUserProfile().updateCreditCard(e.creditCard);

        hideProgress();

        //return back to the parent screen
        getOnBackPressedDispatcher().onBackPressed();

        // refreshVisibleFragment acts only if the second step is in the container and visible when
        // this runs.
        this.refreshVisibleFragment();
    }

    public void onEventMainThread(EditCardFailedEvent e) {
        hideProgress();
        // Unlike registration errors, card errors are shown in a dialog.
        ClientErrorWrapper.showErrorDialog(this, e.getError());
    }

    public void onEventMainThread(RegisterCreditCardSuccessEvent e) {
        // Same sequence as an edit: update the cached card, hide progress, go back, refresh the
        // list.
        getUserProfile().updateCreditCard(e.creditCard);
        hideProgress();

        //return back to the parent screen
        getOnBackPressedDispatcher().onBackPressed();

        this.refreshVisibleFragment();
    }

    public void onEventMainThread(RegisterCreditCardFailedEvent e) {
        hideProgress();
        ClientErrorWrapper.showErrorDialog(this, e.getError());
    }

    public void onEventMainThread(DeleteCreditCardSuccessEvent e) {
        // The card is removed from the cached profile by the token the event carries.
        getUserProfile().removeCreditCard(e.paymentToken);
        hideProgress();

        //return back to the parent screen
        getOnBackPressedDispatcher().onBackPressed();

        this.refreshVisibleFragment();
    }

    public void onEventMainThread(DeleteCreditCardErrorEvent e) {
        hideProgress();
        ClientErrorWrapper.showErrorDialog(this, e.getError());
    }

    public void onEventMainThread(SetupIntentSuccessEvent e) {
        setupIntentSecret = e.clientSecret;
        // Without a client secret or a launcher the card cannot be confirmed, so only the progress
        // view is hidden and nothing is registered.
        if (TextUtils.isEmpty(setupIntentSecret) || paymentLauncher == null) {
            hideProgress();
        } else
            Utils.callPaymentLauncherConfirmation(setupIntentSecret, paymentLauncher, pendingCard);
    }

    //endregion

    //region Callbacks


    @Override
    public final void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Braintree returns the nonce here for the card stored by registerCreditCard.
        getUserController().registerCard(pendingCard, paymentMethodNonce.getNonce(), "");
    }

    @Override
    public final void registerCreditCard(final AddressEntry address, final Card pendingCard) {

        //store the pending card
        BidderRegistrationActivity.this.pendingCard = pendingCard;

        //remove keyboard
        try {
            // Keyboard errors are only printed so tokenization still starts.
            InputMethodManager inputManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //tokenize the card with the configured payment provider
        showProgress(R.string.registration_progress_hint);
        // Braintree is checked first, then the usesCardConnect path, then Stripe; only one path
        // runs per card.
        if(getUserController().usesBraintree(this))
        {
            // The expiry month and year are turned into strings, so a card without them throws
            // here before anything is sent.
            CardBuilder cardBuilder = new CardBuilder()
                    .cardNumber(pendingCard.getNumber())
                    .cvv(pendingCard.getCVC())
                    .expirationMonth(pendingCard.getExpMonth().toString())
                    .expirationYear(pendingCard.getExpYear().toString())
                    .cardholderName(pendingCard.getName())
                    .streetAddress(pendingCard.getAddressLine1())
                    .locality(pendingCard.getAddressCity())
                    .extendedAddress(pendingCard.getAddressLine2())
                    .postalCode(pendingCard.getAddressZip())
                    .validate(false);
            // The result arrives on onPaymentMethodNonceCreated, or on onError if tokenization
            // fails.
            com.braintreepayments.api.Card.tokenize(this.braintreeFragment, cardBuilder);
        }
        else if (getUserController().usesCardConnect(this)) {
            Utils.generateCardConnectToken(pendingCard, new androidx.camera.camera2.interop.ScreenCallbacks(5, this, pendingCard));
        }
        else {
            BidderRegistrationActivity.this.pendingCard = pendingCard;
            if (getUserController().usesStripeSca(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
                // The billing country is copied onto the card before the setup intent is created,
                // so address must not be null on the SCA path.
                BidderRegistrationActivity.this.pendingCard.setAddressCountry(address.getCountry());
                // The setup intent result comes back as SetupIntentSuccessEvent, which continues
                // the confirmation.
                UserController.createSetupIntent();
            } else {
            	// Without SCA the card is registered directly with empty token strings.
            	getUserController().registerCard(pendingCard, "", "");
            }
        }
    }

    @Override
    public final void setKycMode(boolean kycMode) {
        // Read by the registration success and profile refreshed handlers to clean up images and
        // to keep the screen open.
        this.kycMode = kycMode;
    }

    @Override
    public final void onUserProfileAvailable(CustomerDetailRecord customerDetails) {
        super.onUserProfileAvailable(customerDetails);

        // Takes down the progress view shown in onCreate and adds the first step if the container
        // is still empty.
        showRegistrationStep();
    }

    @Override
    public final void onError(Exception error) {
        // Any error first returns the user to the form so the alert is not hidden behind the
        // progress view.
        this.hideProgress();

        if (error instanceof SSLHandshakeException) {
            //network provided time is enabled
            if(Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
                CroutonWrapper.showAlert(this, getString(R.string.error_serverIOException));
            }
            else {
                //notify user to enable network provider time
                CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
            }
        } else {
            CroutonWrapper.showAlert(this, error.getMessage());
        }
    }

    //endregion
}
