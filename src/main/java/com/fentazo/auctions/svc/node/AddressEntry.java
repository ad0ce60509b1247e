/*
 * Holds a customer's postal address as Gson reads it from JSON, with setters so code can fill one
 * in, and parcels it through a JsonParcel creator. equals and hashCode use only the six place
 * fields. Two entries with different ids, names or types therefore compare equal when they
 * describe the same place, which lets collections spot the same address twice.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A postal address of the customer. {@code type} tells its use, e.g. "home".
 */
public class AddressEntry extends ItemEntry {

	/**
	 * CREATOR is the Parcelable factory Android looks up by this field name; here it is built by
	 * JsonParcel for this class.
	 */
	public static final Creator<AddressEntry> CREATOR = JsonParcel.creator(AddressEntry.class);

	@SerializedName("type")
	private String type;
	@SerializedName("address_name")
	private String addressName;
	@SerializedName("address_line1")
	private String addressLine1;
	@SerializedName("address_line2")
	private String addressLine2;
	@SerializedName("locality")
	private String locality;
	@SerializedName("state")
	private String state;
	@SerializedName("postal_code")
	private String postalCode;
	@SerializedName("country")
	private String country;
	/**
	 * country_code is kept beside country, but equality looks only at country. Two entries with
	 * the same country name and different codes are equal.
	 */
	@SerializedName("country_code")
	private String countryCode;

	public void setType(String type) {
		this.type = type;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Two addresses are equal when they name the same place: lines, locality, state, postal code
	 * and country. Id, name and type are not compared.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AddressEntry)) {
			return false;
		}
		AddressEntry address = (AddressEntry) other;
		return Objects.equals(addressLine1, address.addressLine1)
				&& Objects.equals(addressLine2, address.addressLine2)
				&& Objects.equals(locality, address.locality)
				&& Objects.equals(state, address.state)
				&& Objects.equals(postalCode, address.postalCode)
				&& Objects.equals(country, address.country);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal addresses share a hash. For example,
		// two entries that differ only in addressName land in the same HashSet bucket, and the
		// second is treated as a duplicate.
		return Objects.hash(addressLine1, addressLine2, locality, state, postalCode, country);
	}
}
