package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Everything the registration to bid in an auction needs: profile and address changes to save
 * first, then the registration itself (sent as a {@link RegisterToBidRequest}).
 */
public class AuctionRegistrationRequest implements Parcelable {

	/**
	 * CREATOR and writeToParcel both go through JsonParcel, so the two must change together.
	 */
	public static final Creator<AuctionRegistrationRequest> CREATOR = JsonParcel.creator(AuctionRegistrationRequest.class);

	public String auctionId;
	/**
	 * Only checks and saves the account data; no registration is sent.
	 */
	public boolean isAccountValidateRequest;
	public UpdateCustomerRequest updateCustomerRequest;
	public AddressEntry shippingAddress;
	public AddressEntry billingAddress;
	public String creditCardId;
	/**
	 * Kept as the string the customer chose from the auction's spending ranges.
	 */
	public String spendingLimit;
	public String shipping_method;
	public String pickup_location;
	/**
	 * Boxed Booleans stay null when not chosen, and Gson leaves null fields out of the JSON by
	 * default.
	 */
	public Boolean request_shipping_quote;
	public String payment_intent_id;
	public String max_spendable;
	public Boolean requested_max_spendable;
	public Boolean is_pre_auth_skipped_by_user;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}
