package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's trade; the second wine version turns on the wine filters. Any other value in the
 * branding reads as null.
 */
public enum Industry {
    /**
     * The branding string. Gson leaves an unknown value null, so callers check for null.
     */
    @SerializedName("wine_v2")
    WINE_V2
}
