package com.fentazo.auctions.svc;

/**
 * Lot statuses a lot query can be narrowed to; {@link #getValue()} is the server's name.
 */
public enum StatusField {
    ACTIVE("active"),
    SOLD("sold"),
    EXPIRED("expired"),
    RESERVE_NOT_MET("reserve_not_met");

    private final String value;

    StatusField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
