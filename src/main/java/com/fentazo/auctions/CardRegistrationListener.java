package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.util.Card;

/**
 * Host of the card form: registers the entered card with its billing address.
 */
public interface CardRegistrationListener {

    /**
     * The billing address travels with the card, so one call registers both.
     */
    void registerCreditCard(AddressEntry address, Card card);
}
