package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

/**
 * A branded term in its singular and plural form, for example "Artist" / "Artists" renamed to
 * "Maker" / "Makers".
 */
public class BrandedString {

    /**
     * Either form is null when its key is absent from the JSON.
     */
    @SerializedName("singular")
    private String singular;
    @SerializedName("plural")
    private String plural;

    public String getSingular() {
        return singular;
    }

    public String getPlural() {
        return plural;
    }
}
