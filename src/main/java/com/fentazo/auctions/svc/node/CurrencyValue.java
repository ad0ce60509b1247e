package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * An amount as the server writes it (a decimal string) with its ISO 4217 currency code.
 */
public class CurrencyValue {

	@SerializedName("value")
	private String value;
	@SerializedName("currency_code")
	private String currencyCode;

	public CurrencyValue(String value, String currencyCode) {
		this.value = value;
		this.currencyCode = currencyCode;
	}

	public String getValue() {
		return value;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}
}
