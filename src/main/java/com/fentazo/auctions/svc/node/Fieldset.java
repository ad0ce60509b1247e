package com.fentazo.auctions.svc.node;

/**
 * Optional groups of fields a query asks the server to add to each auction or lot;
 * {@link #getValue()} is the server's name of the group.
 */
public enum Fieldset {
    /**
     * These values go to the server as they are, so changing one asks for a group of fields that
     * may not exist.
     */
    SUMMARY("summary"),
    DETAIL("detail"),
    DESCRIPTION("description"),
    YOUTUBE("youtube"),
    TIMED_AUCTION("timed_auction"),
    RESERVE_STATUS("reserve_status"),
    LOT_NUMBER("lot_number"),
    LIVE_BID_TIMED_COUNT("live_bid_timed_count"),
    DOCUMENT_REPOSITORY("document_repository"),
    SPIN_CAR("spin_car"),
    REAL_ESTATE_DETAIL("real_estate_detail"),
    REAL_ESTATE_SUMMARY("real_estate_summary"),
    PICKUP_ADDRESS("pickup_address"),
    EXTERNAL_URL("external_url"),
    BANNER("banner"),
    ABLY_STATUS("ably_status");

    private final String value;

    Fieldset(String value) {
        this.value = value;
    }

    /**
     * Use this, not name(), in a query: the server's names are lower case.
     */
    public String getValue() {
        return value;
    }
}
