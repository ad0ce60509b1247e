/*
 * Holds the parsed branding payload: Gson fills each field from the JSON key named in its
 * @SerializedName, and a missing key leaves the field null. The colors, configurations and
 * graphics sections can only be read. The tenant fields have setters, so they can be written onto
 * the object after parsing and go with it when it is stored. Callers check hasError before relying
 * on the sections.
 */
package com.fentazo.auctions.automation;

import com.fentazo.auctions.svc.node.ErrorMessage;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant's downloaded branding (android.json): colors, feature configurations and logo
 * addresses, plus the tenant fields stamped on after the download. Stored as branding.json.
 */
public class BrandingResponse {

    @SerializedName("colors")
    private Colors colors;
    @SerializedName("configurations")
    private Configurations configurations;
    @SerializedName("graphics")
    private Graphics graphics;
    /**
     * Null unless the payload has an "error" key; hasError tests only this field, so a response
     * without an error can still lack any of the three sections.
     */
    @SerializedName("error")
    private ErrorMessage error;

    /**
     * Only the fields from here down have setters; the sections above come solely from the
     * downloaded JSON.
     */
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("brand")
    private String brand;
    @SerializedName("name")
    private String name;
    @SerializedName("stripe_id")
    private String stripeId;
    @SerializedName("braintree_id")
    private String braintreeId;
    @SerializedName("webmodule_url")
    private String webmoduleUrl;

    /**
     * Returns the parsed object itself, so changes made through it show up in this response.
     */
    public Colors getColors() {
        return colors;
    }

    public Configurations getConfigurations() {
        return configurations;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public boolean hasError() {
        return error != null;
    }

    public ErrorMessage getError() {
        return error;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStripeId() {
        return stripeId;
    }

    public void setStripeId(String stripeId) {
        this.stripeId = stripeId;
    }

    public String getBraintreeId() {
        return braintreeId;
    }

    public void setBraintreeId(String braintreeId) {
        this.braintreeId = braintreeId;
    }

    public String getWebmoduleUrl() {
        return webmoduleUrl;
    }

    public void setWebmoduleUrl(String webmoduleUrl) {
        this.webmoduleUrl = webmoduleUrl;
    }
}
