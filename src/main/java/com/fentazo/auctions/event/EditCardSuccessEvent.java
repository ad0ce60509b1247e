package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CreditCardEntry;

/**
 * Posted with a credit card as updated by the server.
 */
public class EditCardSuccessEvent {
    public final CreditCardEntry creditCard;

    /**
     * creditCard is the server's updated version of the card, not the local edit.
     */
    public EditCardSuccessEvent(CreditCardEntry creditCard) {
        this.creditCard = creditCard;
    }
}
