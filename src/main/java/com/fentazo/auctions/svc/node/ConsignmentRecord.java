package com.fentazo.auctions.svc.node;

/**
 * An item the customer offers for sale (consignment), as submitted to the server.
 */
public class ConsignmentRecord {
}
