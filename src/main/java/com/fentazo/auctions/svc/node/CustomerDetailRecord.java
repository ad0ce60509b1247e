/*
 * Holds the signed-in customer's profile as parsed from JSON: names, phone and fax numbers split
 * into country and local parts, addresses, stored cards, auction registrations and free-form
 * custom fields. Most members are plain getters. The card list and the shipping address id can
 * also be changed in place by callers. Card lookup, replacement and removal all match cards by
 * their id, which is also the only thing CreditCardEntry.equals compares.
 */
package com.fentazo.auctions.svc.node;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The signed-in customer's profile: names, contact data, addresses, cards and registrations.
 */
public class CustomerDetailRecord extends ItemEntry {

	public static final Creator<CustomerDetailRecord> CREATOR = JsonParcel.creator(CustomerDetailRecord.class);

	/**
	 * When this record was read; the record is built as the server's answer is parsed.
	 */
	public Date _timestampOfRequest = new Date();

	@SerializedName("title")
	private String title;
	@SerializedName("given_name")
	private String givenName;
	@SerializedName("family_name")
	private String familyName;
	@SerializedName("company_name")
	private String companyName;
	@SerializedName("email")
	private String email;
	@SerializedName("email_verified")
	private boolean emailVerified;
	@SerializedName("phone_number")
	private String phoneNumber;
	@SerializedName("phone_number_country")
	private String phoneNumberCountry;
	@SerializedName("phone_number_local_number")
	private String phoneNumberLocalNumber;
	@SerializedName("fax_number_country")
	private String faxNumberCountry;
	@SerializedName("fax_number_local_number")
	private String faxNumberLocalNumber;
	@SerializedName("preferred_timezone")
	private String preferredTimezone;
	@SerializedName("custom_fields")
	private JsonObject customFields;
	@SerializedName("home_address")
	private AddressEntry homeAddress;
	@SerializedName("shipping_address")
	private AddressEntry shippingAddress;
	@SerializedName("shipping_address_id")
	private String shippingAddressId;
	@SerializedName("credit_cards")
	private List<CreditCardEntry> creditCards;
	@SerializedName("registrations")
	private RegistrationEntry[] registrations;
	@SerializedName("auction_registration")
	private RegistrationEntry auctionRegistration;
	@SerializedName("auto_approve_auction_registrations")
	private boolean autoApproveAuctionRegistrations;
	@SerializedName("client_secret")
	private String clientSecret;

	public String getTitle() {
		return title;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	/**
	 * Given and family name joined by a space, either left out when empty.
	 */
	public String getName() {
		// An empty given name returns the family name as it is, and that may itself be null or
		// empty.
		if (TextUtils.isEmpty(givenName)) {
			return familyName;
		}
		// The two names are joined with a single space only when both have text; otherwise the
		// given name alone is returned.
		return TextUtils.isEmpty(familyName) ? givenName : givenName + " " + familyName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getEmail() {
		return email;
	}

	public boolean isEmailVerified() {
		return emailVerified;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPhoneNumberCountry() {
		return phoneNumberCountry;
	}

	public String getPhoneNumberLocalNumber() {
		return phoneNumberLocalNumber;
	}

	public String getFaxNumberCountry() {
		return faxNumberCountry;
	}

	public String getFaxNumberLocalNumber() {
		return faxNumberLocalNumber;
	}

	public String getPreferredTimezone() {
		return preferredTimezone;
	}

	public JsonObject getCustomFields() {
		return customFields;
	}

	public AddressEntry getHomeAddress() {
		return homeAddress;
	}

	public AddressEntry getShippingAddress() {
		return shippingAddress;
	}

	public String getShippingAddressId() {
		return shippingAddressId;
	}

	public void setShippingAddressId(String shippingAddressId) {
		this.shippingAddressId = shippingAddressId;
	}

	public List<CreditCardEntry> getCreditCards() {
		return creditCards;
	}

	/**
	 * Returns the stored card with the given id, or null.
	 */
	public CreditCardEntry getCreditCard(String creditCardId) {
		// A null card list counts as having no stored cards, so the lookup falls through and
		// returns null.
		if (creditCards != null) {
			for (CreditCardEntry card : creditCards) {
				// TextUtils.equals treats two nulls as equal, so a null id matches the first card
				// whose id is also null.
				if (TextUtils.equals(card.getCreditCardId(), creditCardId)) {
					return card;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces the stored card with the same id, or adds the card when there is none.
	 */
	public void updateCreditCard(CreditCardEntry card) {
		// The list is created on first use, so a record parsed without credit_cards can still take
		// a card.
		if (creditCards == null) {
			creditCards = new ArrayList<>();
		}
		// indexOf relies on CreditCardEntry.equals, which compares ids only. A card with a known
		// id therefore replaces the old entry at the same position. A card with a null id is never
		// found, so it is appended.
		int index = creditCards.indexOf(card);
		if (index >= 0) {
			creditCards.set(index, card);
		} else {
			creditCards.add(card);
		}
	}

	public void removeCreditCard(String creditCardId) {
		// The lookup runs first so the list's own instance is removed. When the list is null,
		// getCreditCard returns null and nothing happens, so creditCards is never dereferenced
		// here.
		CreditCardEntry card = getCreditCard(creditCardId);
		if (card != null) {
			creditCards.remove(card);
		}
	}

	public RegistrationEntry[] getRegistrations() {
		return registrations;
	}

	/**
	 * The registration for the auction the record was fetched with (the live-auction room's).
	 */
	public RegistrationEntry getAuctionRegistration() {
		return auctionRegistration;
	}

	public boolean getAutoApproveAuctionRegistrations() {
		return autoApproveAuctionRegistrations;
	}

	/**
	 * The customer's secret that signs the messaging status check.
	 */
	public String getClientSecret() {
		return clientSecret;
	}
}
