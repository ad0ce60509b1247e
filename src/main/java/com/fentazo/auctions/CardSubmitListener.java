package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;

/**
 * Host of the standard registration form: creates or updates the bidder from the form.
 */
public interface CardSubmitListener {

    /**
     * The shipping method is passed apart from the customer details and address.
     */
    void createOrUpdateBidder(UpdateCustomerRequest customerDetail, AddressEntry address, String shippingMethod);
}
