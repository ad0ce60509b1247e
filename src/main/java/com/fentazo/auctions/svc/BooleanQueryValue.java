package com.fentazo.auctions.svc;

/**
 * Value of a boolean query filter; {@link #getValue()} is the server's name.
 */
public enum BooleanQueryValue {
    /**
     * The only value; a boolean filter set to it is sent as "always".
     */
    ALWAYS_TRUE("always");

    private final String value;

    BooleanQueryValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
