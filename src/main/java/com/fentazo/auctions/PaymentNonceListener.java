package com.fentazo.auctions;

import com.braintreepayments.api.models.PaymentMethodNonce;

/**
 * Receives the result of tokenizing a card with Braintree.
 */
public interface PaymentNonceListener {

    void onPaymentMethodNonce(PaymentMethodNonce paymentMethodNonce);

    void onError(Exception exception);
}
