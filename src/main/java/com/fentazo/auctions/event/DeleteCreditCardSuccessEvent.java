package com.fentazo.auctions.event;

/**
 * Posted when a credit card has been deleted; {@code paymentToken} is the deleted card's id.
 */
public class DeleteCreditCardSuccessEvent {
    public final String paymentToken;

    /**
     * paymentToken is the deleted card's id, for dropping that card from lists.
     */
    public DeleteCreditCardSuccessEvent(String paymentToken) {
        this.paymentToken = paymentToken;
    }
}
