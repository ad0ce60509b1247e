package com.fentazo.auctions.svc;

/**
 * Sort keys of the lot and auction queries; {@link #getValue()} is the server's name of the key.
 */
public enum OrderByField {
    /**
     * getValue strings go to the server as they are. Renaming a constant leaves requests
     * unchanged; editing its string changes what the server is asked.
     */
    LOT_NUMBER("lot_number"),
    AUCTION_DATE("auction_date"),
    VINTAGE("vintage"),
    CURRENT_BID("current_bid"),
    BID_GROUP("bid_group"),
    ARTIST_NAME("artist_name"),
    ESTIMATE_LOW("estimate_low"),
    ESTIMATE_HIGH("estimate_high"),
    TIME_LEFT_ACTIVE("time_left_active"),
    CREATED("created"),
    CURRENT_PRICE("current_price"),
    PREFERRED_ORDER("preferred_order"),
    PREFERRED_ORDER_NUMISMATIC("preferred_order_numismatic"),
    CUSTOM_ORDER("custom_order"),
    RELEVANCE("relevance"),
    NAME("name");

    private final String value;

    OrderByField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
