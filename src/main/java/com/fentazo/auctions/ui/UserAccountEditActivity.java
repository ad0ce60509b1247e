/*
 * Hosts one account-editing form, chosen by the int extra "fragmentType", and carries out that
 * form's requests. Most requests show a progress panel in place of the form and then either queue
 * a background job or call UserController. Results come back as events to the onEventMainThread
 * handlers, which hide the progress panel and then either show an error dialog or update the
 * cached profile and leave the screen. pendingCard links a card registration to its asynchronous
 * nonce or setup-intent callback. finishAfterUpdate links a user or address update to the profile
 * refresh that follows it. The progress helpers rely on the views that onCreate looks up.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AddressListener;
import com.fentazo.auctions.AuthListener;
import com.fentazo.auctions.CloseDialogClickListener;
import com.fentazo.auctions.CardRegistrationListener;
import com.fentazo.auctions.CreditCardRegistrationFragment;
import com.fentazo.auctions.DeleteCardClickListener;
import com.fentazo.auctions.EditCreditCardFragment;
import com.fentazo.auctions.EditShippingAddressFragment;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.user.AddShippingAddressJob;
import com.fentazo.auctions.svc.job.user.UpdateCreditCardJob;
import com.fentazo.auctions.svc.job.user.UpdateUserJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;

import javax.net.ssl.SSLHandshakeException;

public class UserAccountEditActivity extends ToolbarActivity
        implements CardRegistrationListener,
                AddressListener,
                AuthListener,
                com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener,
                com.braintreepayments.api.interfaces.BraintreeErrorListener {

  /**
   * Equals the value Bundle.getInt returns when the "fragmentType" extra is missing, and that
   * value falls into the default case of onCreate's switch, so the container stays empty.
   */
  public static final int NO_FRAGMENT = 0;

  /**
   * Read from the launch extras: 1 edits a stored card, 3 registers a new card, and 4, 5 and 6
   * open the shipping address form with arguments 2, 3 and 4. Any other value shows no form.
   */
  public int fragmentType;

  /**
   * Swapped with progressContainer by showProgress and hideProgress, so that only one of the two
   * is visible at a time.
   */
  public FrameLayout fragmentContainer;

  public LinearLayout progressContainer;

  public TextView progressLabel;

  /**
   * Key that case 1 of onCreate uses to look up the card to edit in customerDetails.
   */
  public String cardId;

  /**
   * Holds the card between registerCreditCard and the later callback that finishes the
   * registration: onPaymentMethodNonceCreated for Braintree, or the SetupIntentSuccessEvent
   * handler for Stripe SCA.
   */
  public Card pendingCard;

  /**
   * Set by the user-update and address-add success handlers, then read and reset by the
   * UserProfileRefreshedEvent handler.
   */
  public boolean finishAfterUpdate;

  /**
   * Stays null unless Stripe SCA is enabled in onCreate, and a null launcher makes the
   * SetupIntentSuccessEvent handler stop after hiding progress.
   */
  public PaymentLauncher paymentLauncher;

  public String clientSecret;

  /**
   * Profile snapshot taken in onCreate, set only when launch extras exist and a UserController is
   * available.
   */
  public CustomerDetailRecord customerDetails;

  public UserAccountEditActivity() {
    this.paymentLauncher = null;
  }

  @Override
  public final void updateUser(UpdateCustomerRequest updateRequest) {
    showProgress(R.string.updating_user_information);

    UpdateUserJob job = new UpdateUserJob(updateRequest);
    BaseApplication.getAppInstance().getJobManager().addJob(job);
  }

  @Override
  public final int getContentView() {
    return R.layout.activity_account_edit;
  }

  @Override
  public final void registerCreditCard(AddressEntry entry, Card card) {
    pendingCard = card;
    showProgress(R.string.progress_registering);

    if (UserController.usesBraintree(this)) {
      CardBuilder builder =
          new CardBuilder()
              .cardNumber(card.getNumber())
              .cvv(card.getCVC())
              .expirationMonth(card.getExpMonth().toString())
              .expirationYear(card.getExpYear().toString())
              .cardholderName(card.getName())
              .streetAddress(card.getAddressLine1())
              .locality(card.getAddressCity())
              .extendedAddress(card.getAddressLine2())
              .postalCode(card.getAddressZip())
              .validate(false);

      // tokenize the card through Braintree; the nonce is delivered to onPaymentMethodNonceCreated()
      // braintreeFragment is assigned in onCreate and stays unset if building it threw
      // InvalidArgumentException.
      com.braintreepayments.api.Card.tokenize(this.braintreeFragment, builder);
    } else if (UserController.usesCardConnect(this)) {
      // The token t produced for the card becomes the token argument of registerCard.
      Utils.generateCardConnectToken(card, (t, hasError) -> UserController.registerCard(card, t, ""));
    } else {
      this.pendingCard = card;
      // With Stripe SCA, the billing country from entry is copied onto the card and a setup intent
      // is requested, so registration continues in the SetupIntentSuccessEvent handler. Without
      // SCA, the card is registered directly with empty token strings.
      if (UserController.usesStripeSca(this)
          && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
        this.pendingCard.setAddressCountry(entry.getCountry());
        UserController.createSetupIntent();
      } else {
        UserController.registerCard(card, "", "");
      }
    }
  }

  @Override
  public final void addShippingAddress(AddressEntry addressEntry) {
    showProgress(R.string.updating_address);

    AddShippingAddressJob job = new AddShippingAddressJob(addressEntry);
    BaseApplication.getAppInstance().getJobManager().addJob(job);
  }

  /**
   * Reverses showProgress and brings the form back, and every result handler and onError call it
   * before reporting.
   */
  public final void hideProgress() {
    progressContainer.setVisibility(View.GONE);
    fragmentContainer.setVisibility(View.VISIBLE);
  }

  /**
   * message is a string resource id. While a fragment tagged "dialogs" is present, the views are
   * left untouched, so the form stays visible under the dialog.
   */
  public final void showProgress(int message) {
    // if no dialog show the progress bar
    if (getSupportFragmentManager().findFragmentByTag("dialogs") == null) {
      fragmentContainer.setVisibility(View.GONE);
      progressContainer.setVisibility(View.VISIBLE);
      progressLabel.setText(message);
    }
  }

  @Override
  public final void onError(Exception e) {
    hideProgress();

    if (e instanceof SSLHandshakeException) {
      // A TLS handshake failure with automatic time enabled shows the server-unreachable
      // message. With automatic time off, the user is asked to enable network-provided time,
      // since a wrong clock can break certificate checks.
      if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
        CroutonWrapper.showAlert(this, getString(R.string.error_serverIOException));
      } else {
        CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
      }
    } else {
      // Any other failure shows the exception's own message.
      CroutonWrapper.showAlert(this, e.getMessage());
    }
  }

  @Override
  public final void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
    UserController.registerCard(pendingCard, paymentMethodNonce.getNonce(), "");
  }

  @Override
  public final void onDeleteAccount(String paymentMethodNonce) {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {

      UserController controller = getUserController();
      if (controller != null) {
        customerDetails = controller.customerDetailRecord;
      }

      fragmentType = extras.getInt("fragmentType");

      cardId = extras.getString("cardId");
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

    // The cases are 1, 3, 4, 5 and 6, so the values 0 and 2 fall into the default case and add no
    // fragment.
    switch (fragmentType) {
      case 1:
        // The card is found by cardId and sent to the edit form together with the current shipping
        // address.
        CreditCardEntry creditCardEntry = customerDetails.getCreditCard(cardId);

        AddressEntry shippingAddressEntry = customerDetails.getShippingAddress();

        Fragment editCardFragment = new EditCreditCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_credit_card", creditCardEntry);
        bundle.putParcelable("key_shipping_address", shippingAddressEntry);
        editCardFragment.setArguments(bundle);

        transaction.replace(R.id.fragment, editCardFragment, null);
        break;
      case 3:
        // Pass user shipping/home address to be used for address fields in registration
        // form
        AddressEntry address = null;
        // Prefers the shipping address, uses the home address when no shipping address is set, and
        // passes null when no profile is loaded.
        if (customerDetails != null) {
          address =
              customerDetails.getShippingAddress() == null
                  ? customerDetails.getHomeAddress()
                  : customerDetails.getShippingAddress();
        }
        transaction.replace(R.id.fragment, CreditCardRegistrationFragment.newInstance(address, null, null), null);
        break;

      case 4:
        transaction.replace(
            R.id.fragment,
            EditShippingAddressFragment.newInstance(2),
            null);
        break;

      case 5:
        transaction.replace(
            R.id.fragment,
            EditShippingAddressFragment.newInstance(3),
            null);
        break;

      case 6:
        transaction.replace(
            R.id.fragment,
            EditShippingAddressFragment.newInstance(4),
            null);
        break;

      default:
        break;
    }

    // commit() schedules the transaction rather than running it at once, so the fragment attaches
    // after this method continues.
    transaction.commit();

    setToolbarVisible(true);

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }

    try {
      // A failure here is only printed, and the Braintree path of registerCreditCard then has no
      // fragment to tokenize with.
      braintreeFragment = com.braintreepayments.api.BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
    } catch (InvalidArgumentException e) {
      e.printStackTrace();
    }

    fragmentContainer = findViewById(R.id.fragment);
    progressLabel = findViewById(R.id.lblProgress);
    progressContainer = findViewById(R.id.containerLoginStatus);

    colorizeToolbar();

    String stripeToken = DefaultBuildRules.getInstance().getStripeToken();
    // When the build's Stripe key is null or empty, the default key is used instead.
    CardScanSheet.create(
        this,
        TextUtils.isEmpty(stripeToken)
            ? DefaultBuildRules.getInstance().getDefaultStripeToken()
            : stripeToken,
        new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(19, this),
        getActivityResultRegistry());

    // The payment launcher is built only when SCA is both supported and enabled. It takes the
    // publishable key and account id from the PaymentConfiguration that was just initialised.
    if (UserController.usesStripeSca(this)
        && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
      PaymentConfiguration.init(
          getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
      PaymentConfiguration config = PaymentConfiguration.getInstance(getApplicationContext());

      paymentLauncher =
          PaymentLauncher.Companion.create(
              this,
              config.getPublishableKey(),
              config.getStripeAccountId(),
              new PaymentLauncherCallback(this, 2));
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void deleteCreditCard(String paymentToken) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder
        .setMessage(getString(R.string.credit_card_delete_confirmation))
        .setPositiveButton(
            getString(R.string.btnYes),
            new DeleteCardClickListener(4, this, paymentToken))
        .setNegativeButton(
            getString(R.string.btnCancel),
            new CloseDialogClickListener(5));

    builder.create().show();
  }

  @Override
  public final void editCreditCard(EditCreditCardRequest creditCardRequest, String ccToken) {
    showProgress(R.string.progress_registering);

    UpdateCreditCardJob job = new UpdateCreditCardJob(creditCardRequest, ccToken);
    BaseApplication.getAppInstance().getJobManager().addJob(job);
  }

  /**
   * The failure handlers leave the form open after the error dialog, so the user can correct it
   * and retry.
   */
  public void onEventMainThread(EditCardFailedEvent event) {
    hideProgress();
    ClientErrorWrapper.showErrorDialog(this, event.getError());
  }

  public void onEventMainThread(RegisterCreditCardFailedEvent event) {
    hideProgress();
    ClientErrorWrapper.showErrorDialog(this, event.getError());
  }

  public void onEventMainThread(EditCardSuccessEvent event) {
    // Updates the cached profile with the returned card before leaving, so the previous screen
    // shows the change.
    getUserProfile().updateCreditCard(event.creditCard);

    hideProgress();
    getOnBackPressedDispatcher().onBackPressed();
  }

  public void onEventMainThread(RegisterCreditCardSuccessEvent event) {
    getUserProfile().updateCreditCard(event.creditCard);

    hideProgress();
    getOnBackPressedDispatcher().onBackPressed();
  }

  public void onEventMainThread(SetupIntentSuccessEvent event) {
    // An empty secret or a missing launcher only ends the progress display, and the card is not
    // registered in that case.
    clientSecret = event.clientSecret;

    if (!TextUtils.isEmpty(clientSecret) && paymentLauncher != null) {
      Utils.callPaymentLauncherConfirmation(clientSecret, paymentLauncher, pendingCard);
    } else {
      hideProgress();
    }
  }

  public void onEventMainThread(DeleteCreditCardSuccessEvent event) {
    // Removes the card from the cached profile by its payment token, then goes back.
    getUserProfile().removeCreditCard(event.paymentToken);

    hideProgress();
    getOnBackPressedDispatcher().onBackPressed();
  }

  public void onEventMainThread(DeleteCreditCardErrorEvent event) {
    hideProgress();
    ClientErrorWrapper.showErrorDialog(this, event.getError());
  }

  public void onEventMainThread(UpdateUserSuccessEvent event) {
    hideProgress();

    // The screen stays open here; the UserProfileRefreshedEvent handler closes it once the
    // reloaded profile arrives.
    finishAfterUpdate = true;
    // the activity finishes once the reloaded profile arrives
    getUserController().refreshUserProfile();
  }

  public void onEventMainThread(UpdateUserFailedEvent event) {
    hideProgress();
    ClientErrorWrapper.showErrorDialog(this, event.error);
  }

  public void onEventMainThread(AddAddressSuccessEvent event) {
    hideProgress();

    finishAfterUpdate = true;
    // the activity finishes once the reloaded profile arrives
    getUserController().refreshUserProfile();
  }

  public void onEventMainThread(AddAddressFailedEvent event) {
    hideProgress();
    ClientErrorWrapper.showErrorDialog(this, event.getError());
  }

  @Override
  public void onEventMainThread(UserProfileRefreshedEvent event) {
    if (finishAfterUpdate) {
      finish();
    }

    finishAfterUpdate = false;
  }

  @Override
  public final void changePassword(String s, String s1, String s2) {

  }

  @Override
  public final void requestPasswordReset(String msg) {

  }

  @Override
  public final void submitRegistration(UserRegistrationRequest request) {

  }

  @Override
  public final void login(String message, String messageLabel) {

  }

}
