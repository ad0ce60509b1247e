/*
 * Background job that registers the user to bid on one auction. Unless the request only validates
 * the account, it first sends customer data and the shipping and billing addresses to the API, and
 * copies the payment and limit fields into a RegisterToBidRequest. It then calls
 * registerForAuction. On success it posts AuctionRegistrationSuccessEvent on the default EventBus.
 * shouldReRunOnThrowable turns a failure into an AuctionRegistrationFailedEvent with a user-facing
 * cause. Both events carry the request's auctionId.
 */
package app.registration;

import android.text.TextUtils;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.err.PostalCodeException;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

public final class AddBidderRegistrationJob extends BaseJob {
    /**
     * Both service fields are transient, so Java serialization skips them. They are taken from the
     * application instance when the job is constructed.
     */
    public final transient AuctionsApiServiceAdapter apiService;
    public final transient UserController userController;
    /**
     * The only serializable state, read by both onRun and shouldReRunOnThrowable.
     */
    public final AuctionRegistrationRequest request;

    public AddBidderRegistrationJob(AuctionRegistrationRequest request) {
        super(AppHelpers.networkJobParams(1000, "register-to-bid"));
        this.apiService = BaseApplication.getAppInstance().getApiService();
        this.userController = BaseApplication.getAppInstance().getUserController();
        this.request = request;
    }

    @Override // com.fentazo.auctions.svc.job.BaseJob
    public final void onAdded() {
    }

    @Override // com.fentazo.auctions.svc.job.BaseJob
    public final void onCancel() {
    }

    @Override // com.fentazo.auctions.svc.job.BaseJob
    public final void onRun() throws Throwable {
        LogUtil.LOGD("e", "onRun()");
        RegisterToBidRequest registerToBidRequest = new RegisterToBidRequest();
        AuctionRegistrationRequest auctionRegistrationRequest = this.request;
        if (!auctionRegistrationRequest.isAccountValidateRequest) {
            // Customer data is sent before the customer record is read below.
            this.apiService.updateCustomerData(auctionRegistrationRequest.updateCustomerRequest);
            CustomerDetailRecord customerDetailRecord = this.userController.customerDetailRecord;
            ItemEntry shippingAddress = customerDetailRecord.getShippingAddress();
            // An empty shipping method means the shipping address is saved. It is updated under
            // the address entry's id if that exists, otherwise under the record's
            // shippingAddressId, and otherwise created with the new id stored on the record.
            if (TextUtils.isEmpty(auctionRegistrationRequest.shipping_method)) {
                if (shippingAddress != null && !TextUtils.isEmpty(shippingAddress.getId())) {
                    this.apiService.updateUserAddress(shippingAddress.getId(), auctionRegistrationRequest.shippingAddress);
                } else {
                    if (!TextUtils.isEmpty(customerDetailRecord.getShippingAddressId())) {
                        this.apiService.updateUserAddress(customerDetailRecord.getShippingAddressId(), auctionRegistrationRequest.shippingAddress);
                    } else {
                        customerDetailRecord.setShippingAddressId(this.apiService.createUserAddress(auctionRegistrationRequest.shippingAddress).getResponse().getId());
                    }
                    // createShippingAddress runs only on the path where the shipping address entry
                    // has no id.
                    this.apiService.createShippingAddress(auctionRegistrationRequest.shippingAddress);
                }
                // When an address is used, no shipping method is sent.
                registerToBidRequest.shipping_method = null;
            } else {
                registerToBidRequest.shipping_method = auctionRegistrationRequest.shipping_method;
            }
            AddressEntry addressEntry = auctionRegistrationRequest.billingAddress;
            if (addressEntry != null) {
                this.apiService.createBillingAddress(addressEntry);
            }
            registerToBidRequest.credit_card_id = auctionRegistrationRequest.creditCardId;
            registerToBidRequest.max_spendable = auctionRegistrationRequest.spendingLimit;
            registerToBidRequest.pickup_location = auctionRegistrationRequest.pickup_location;
            registerToBidRequest.request_shipping_quote = auctionRegistrationRequest.request_shipping_quote;
            registerToBidRequest.payment_intent_id = auctionRegistrationRequest.payment_intent_id;
            // When this build rule allows it, max_spendable is overwritten with the request's
            // max_spendable instead of spendingLimit, and the requested limit and the pre-auth
            // skip flag are added.
            if (DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()) {
                registerToBidRequest.max_spendable = auctionRegistrationRequest.max_spendable;
                registerToBidRequest.requested_max_spendable = auctionRegistrationRequest.requested_max_spendable;
                registerToBidRequest.is_pre_auth_skipped_by_user = auctionRegistrationRequest.is_pre_auth_skipped_by_user;
            }
        } else {
            // A validation-only request sends null card_service and max_spendable and skips every
            // address call.
            registerToBidRequest.card_service = null;
            registerToBidRequest.max_spendable = null;
        }
        GenericServerResponse registerForAuction = this.apiService.registerForAuction(auctionRegistrationRequest.auctionId, registerToBidRequest);
        // A null response counts as success. A response with an error throws, carrying the error's
        // text, so the success event is not posted.
        if (registerForAuction != null && registerForAuction.hasError()) {
            throw new Throwable(registerForAuction.getError().toString());
        }
        EventBus.getDefault().post(new AuctionRegistrationSuccessEvent(auctionRegistrationRequest.auctionId));
    }

    @Override // com.fentazo.auctions.svc.job.BaseJob
    public final boolean shouldReRunOnThrowable(Throwable throwable) {
        LogUtil.LOGE("e", throwable, "Failed to register for auction");
        AuctionRegistrationRequest auctionRegistrationRequest = this.request;
        if (auctionRegistrationRequest != null) {
            // Connection errors are replaced by a SocketTimeoutException that carries the
            // localized server I/O message.
            if (Utils.isInternetConnectionException(throwable)) {
                String string = BaseApplication.getAppInstance().getResources().getString(R.string.error_serverIOException);
                EventBus.getDefault().post(new AuctionRegistrationFailedEvent(new SocketTimeoutException(string), auctionRegistrationRequest.auctionId));
            } else {
                AddressEntry addressEntry = auctionRegistrationRequest.shippingAddress;
                // A PostalCodeException is rewritten using the shipping address's country code,
                // but only when a shipping address is present.
                if ((throwable instanceof PostalCodeException) && addressEntry != null) {
                    throwable = Utils.getPostalCodeException(addressEntry.getCountryCode(), throwable);
                }
                EventBus.getDefault().post(new AuctionRegistrationFailedEvent(throwable, auctionRegistrationRequest.auctionId));
            }
        }
        // Returns false in every case. When request is null, the failure is only logged and no
        // event is posted.
        return false;
    }
}
