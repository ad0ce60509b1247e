package com.fentazo.auctions.svc;

/**
 * Sort directions; the two-part values order a key and its tie-breaker.
 */
public enum OrderValue {
    ASC("asc"),
    DESC("desc"),
    ASC_ASC("asc_asc"),
    DESC_ASC("desc_asc");

    /**
     * Sent as is, so the server must know each exact string.
     */
    private final String value;

    OrderValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
