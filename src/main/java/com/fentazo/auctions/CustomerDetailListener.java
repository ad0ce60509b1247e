package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

/**
 * Host of the data fragment that loads the customer record.
 */
public interface CustomerDetailListener {

    /**
     * Called with the record once it has loaded.
     */
    void onCustomerDetailsLoaded(CustomerDetailRecord customerDetail);

    /**
     * Called instead when loading the record fails.
     */
    void onUserInfoError(Throwable error);
}
