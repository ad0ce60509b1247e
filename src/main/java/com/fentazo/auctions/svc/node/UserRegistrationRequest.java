package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.util.Card;

/**
 * A new customer account; field names are the JSON keys. The card is kept for saving it with
 * the payment processor after the account exists and is not sent with the account.
 */
public class UserRegistrationRequest implements Parcelable {

	public static final Creator<UserRegistrationRequest> CREATOR = JsonParcel.creator(UserRegistrationRequest.class);

	public String title;
	public String given_name;
	public String family_name;
	public String email_address;
	public String password;
	public String phone_number;
	/**
	 * Boxed so that an unanswered choice stays null rather than becoming false.
	 */
	public Boolean opt_in_marketing;
	public AddressEntry shipping_address;
	public AddressEntry billing_address;
	/**
	 * Gson skips transient fields, which is what keeps the card out of the account's JSON.
	 */
	public transient Card card;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}
