/*
 * Holds the tenant fields Gson reads from the JSON keys named in the annotations. It has no
 * setters, so it is read-only once parsed, and TenantResponse extends it with the tenant's
 * settings.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant (auction house) the app serves: names, payment accounts and web module address.
 */
public class TenantEntry {

	@SerializedName("name")
	private String name;
	@SerializedName("brand")
	private String brand;
	@SerializedName("branding")
	private BrandingEntry branding;
	/**
	 * The field and its getter keep the JSON key's underscore spelling.
	 */
	@SerializedName("stripe_id")
	private String stripe_id;
	@SerializedName("braintree_id")
	private String braintreeId;
	@SerializedName("webmodule_base_url")
	private String webmoduleBaseUrl;

	public String getName() {
		return name;
	}

	public String getBrand() {
		return brand;
	}

	public BrandingEntry getBranding() {
		return branding;
	}

	public String getStripe_id() {
		return stripe_id;
	}

	public String getBraintreeId() {
		return braintreeId;
	}

	public String getWebmoduleBaseUrl() {
		return webmoduleBaseUrl;
	}
}
