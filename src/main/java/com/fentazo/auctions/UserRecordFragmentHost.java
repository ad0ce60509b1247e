package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

/**
 * A fragment that shows the customer record and takes a newer one.
 */
public interface UserRecordFragmentHost {

    /**
     * Called with each newer customer record, so the screen shows it in place of the old one.
     */
    void bindCustomerDetails(CustomerDetailRecord record);
}
