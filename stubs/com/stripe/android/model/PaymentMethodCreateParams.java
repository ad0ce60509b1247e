// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the
// parameters that create a card payment method.
package com.stripe.android.model;

/** A card with its billing details, to become a payment method. */
public final class PaymentMethodCreateParams {
    private final Card card;
    private final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    /** Card number, expiry and CVC; a card token and networks may stand in for the number. */
    public static final class Card {
        private final String number;
        private final Integer expiryMonth;
        private final Integer expiryYear;
        private final String cvc;
        private final String token;
        private final String networks;

        public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc, String token, String networks) {
            this.number = number;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvc = cvc;
            this.token = token;
            this.networks = networks;
        }
    }
}
