package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.util.Card;

import de.greenrobot.event.EventBus;

/**
 * Stores a card for the signed-in customer and posts RegisterCreditCardSuccessEvent with the
 * stored card, or RegisterCreditCardFailedEvent; never re-runs.
 */
public class RegisterCreditCardJob extends BaseJob {

    /**
     * The card as the server takes it; the field names are the JSON keys.
     */
    static class CreditCardRequest {
        /**
         * These names are sent as the JSON keys, so renaming a field changes what the server
         * receives.
         */
        final String cardholder_name;
        final String number;
        final String cvc;
        final Integer expiration_month;
        final Integer expiration_year;
        final String address_line1;
        final String address_line2;
        final String address_city;
        final String address_state;
        final String address_zip;
        final String address_country;
        final String payment_token;
        final String payment_method_id;

        /**
         * @param paymentToken    the payment processor's nonce or token for the card, empty when
         *                        the card data itself is sent
         * @param paymentMethodId the processor's payment method, empty when there is none
         */
        CreditCardRequest(Card card, String paymentToken, String paymentMethodId) {
            // The values are read from the card once, here, and the request keeps them as read.
            cardholder_name = card.getName();
            number = card.getNumber();
            cvc = card.getCVC();
            expiration_month = card.getExpMonth();
            expiration_year = card.getExpYear();
            address_line1 = card.getAddressLine1();
            address_line2 = card.getAddressLine2();
            address_city = card.getAddressCity();
            address_state = card.getAddressState();
            address_zip = card.getAddressZip();
            address_country = card.getAddressCountry();
            // The token and method id are sent alongside the card fields; RegisterUserJob passes
            // "" as the method id.
            payment_token = paymentToken;
            payment_method_id = paymentMethodId;
        }
    }

    private final CreditCardRequest mRequest;

    public RegisterCreditCardJob(Card card, String paymentToken, String paymentMethodId) {
        // These are the same params as UpdateCreditCardJob uses.
        super(AppHelpers.networkJobParams(1000, "credit-cards"));
        // The request is built when the job is created, so the card is read at that moment, not
        // when the job runs.
        mRequest = new CreditCardRequest(card, paymentToken, paymentMethodId);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        CreditCardEntry card = apiService.registerCreditCard(mRequest);
        if (card == null) {
            apiService.generateNullResponseException();
        }
        EventBus.getDefault().post(new RegisterCreditCardSuccessEvent(card));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new RegisterCreditCardFailedEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
