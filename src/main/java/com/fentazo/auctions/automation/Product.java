package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of sale the tenant runs; the real-estate kinds call lots "items". Any other value in
 * the branding reads as null.
 */
public enum Product {
    /**
     * The branding strings. Gson maps any other value to null rather than failing.
     */
    @SerializedName("real_estate")
    REAL_ESTATE,
    @SerializedName("real_estate_hybrid")
    REAL_ESTATE_HYBRID
}
