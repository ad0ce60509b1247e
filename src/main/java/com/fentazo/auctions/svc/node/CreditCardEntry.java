/*
 * Describes one stored payment card parsed from JSON: its brand, holder, expiry and billing
 * address, passed between screens as a Parcelable. Identity rests on the id alone, because equals
 * and hashCode use only creditCardId. The customer record's card list relies on this when it
 * replaces a card with indexOf.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A payment card stored for the customer, with its billing address.
 */
public class CreditCardEntry implements Parcelable {

	public static final Creator<CreditCardEntry> CREATOR = JsonParcel.creator(CreditCardEntry.class);

	@SerializedName("id")
	private String creditCardId;
	@SerializedName("card_info")
	private String cardInfo;
	@SerializedName("brand")
	private String brand;
	@SerializedName("cardholder_name")
	private String ownerName;
	/**
	 * Gson leaves this field at 0 when the key is missing, and the same holds for the expiry year.
	 */
	@SerializedName("expiration_month")
	private int expMonth;
	@SerializedName("expiration_year")
	private int expYear;
	@SerializedName("address_line1")
	private String address;
	@SerializedName("address_line2")
	private String addressLineTwo;
	@SerializedName("address_city")
	private String addressCity;
	@SerializedName("address_state")
	private String addressState;
	@SerializedName("address_zip")
	private String addressZip;
	@SerializedName("address_country")
	private String addressCountry;
	@SerializedName("preferred")
	private boolean preferred;

	public String getCreditCardId() {
		return creditCardId;
	}

	/**
	 * Text that names the card to the customer, e.g. brand and last digits.
	 */
	public String getCardInfo() {
		return cardInfo;
	}

	public String getBrand() {
		return brand;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public int getExpMonth() {
		return expMonth;
	}

	public int getExpYear() {
		return expYear;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressLineTwo() {
		return addressLineTwo;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public String getAddressState() {
		return addressState;
	}

	public String getAddressZip() {
		return addressZip;
	}

	public String getAddressCountry() {
		return addressCountry;
	}

	public boolean isPreferred() {
		return preferred;
	}

	/**
	 * Cards are the same card when their ids match.
	 */
	@Override
	public boolean equals(Object other) {
		// A null id makes the result false, so two cards without an id never match one another in
		// list lookups.
		return other instanceof CreditCardEntry
				&& creditCardId != null
				&& creditCardId.equals(((CreditCardEntry) other).creditCardId);
	}

	@Override
	public int hashCode() {
		// Null ids hash to 0, which keeps the hash consistent with an equals that looks only at
		// the id.
		return creditCardId == null ? 0 : creditCardId.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the card as JSON through JsonParcel, and CREATOR reads it back the same way.
		JsonParcel.write(dest, this);
	}
}
