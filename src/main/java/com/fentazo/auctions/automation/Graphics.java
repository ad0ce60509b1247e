package com.fentazo.auctions.automation;

import com.google.gson.annotations.SerializedName;

/**
 * Addresses of the branded logos: the drawer logo, the sign-in logo and the large splash logo.
 */
public class Graphics {

    /**
     * A key missing from the branding JSON leaves its field null, so each getter may return null.
     */
    @SerializedName("logo")
    private String logo;
    @SerializedName("logo_login")
    private String logoLogin;
    @SerializedName("logo_big")
    private String logoBig;

    public String getLogo() {
        return logo;
    }

    public String getLogoLogin() {
        return logoLogin;
    }

    public String getLogoBig() {
        return logoBig;
    }
}
