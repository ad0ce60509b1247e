package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CreditCardEntry;

/**
 * Posted with a credit card the server has added.
 */
public class RegisterCreditCardSuccessEvent {
    public final CreditCardEntry creditCard;

    /**
     * creditCard is the card as the server added it, with its server-side id.
     */
    public RegisterCreditCardSuccessEvent(CreditCardEntry creditCard) {
        this.creditCard = creditCard;
    }
}
