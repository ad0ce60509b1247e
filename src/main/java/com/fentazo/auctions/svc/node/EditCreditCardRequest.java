package com.fentazo.auctions.svc.node;

/**
 * Changes to a stored card; field names are the JSON keys. It starts from the card's current
 * values.
 */
public class EditCreditCardRequest {

	public String cardholder_name;
	public int expiration_month;
	public int expiration_year;
	public String address_line1;
	public String address_line2;
	public String address_city;
	public String address_state;
	public String address_zip;
	public String address_country;

	/**
	 * Copies every field from the card first. A change to one field then does not send the others
	 * as null or zero.
	 */
	public EditCreditCardRequest(CreditCardEntry card) {
		cardholder_name = card.getOwnerName();
		expiration_month = card.getExpMonth();
		expiration_year = card.getExpYear();
		address_line1 = card.getAddress();
		address_line2 = card.getAddressLineTwo();
		address_city = card.getAddressCity();
		address_state = card.getAddressState();
		address_zip = card.getAddressZip();
		address_country = card.getAddressCountry();
	}
}
