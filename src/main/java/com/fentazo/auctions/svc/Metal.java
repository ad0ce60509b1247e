package com.fentazo.auctions.svc;

import com.google.gson.annotations.SerializedName;

/**
 * The spot price of a precious metal, as an auction of bullion lots lists it.
 */
public class Metal {

    @SerializedName("commodity_type")
    private String commodityType;
    /**
     * Kept as the server's text and not parsed into a number here.
     */
    @SerializedName("spot_price")
    private String spotPrice;

    public String getCommodityType() {
        return commodityType;
    }

    public String getSpotPrice() {
        return spotPrice;
    }
}
