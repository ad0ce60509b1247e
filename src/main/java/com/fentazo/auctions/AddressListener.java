package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.EditCreditCardRequest;

/**
 * Host of the card editor: saves changes to a stored card or deletes it.
 */
public interface AddressListener {

    /**
     * creditCardId names the stored card that the request changes.
     */
    void editCreditCard(EditCreditCardRequest request, String creditCardId);

    void deleteCreditCard(String creditCardId);
}
