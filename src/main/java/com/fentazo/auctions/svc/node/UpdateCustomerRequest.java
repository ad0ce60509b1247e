package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * Changes to the customer's profile; field names are the JSON keys, and fields left null are
 * not changed.
 */
public class UpdateCustomerRequest implements Parcelable {

	public static final Creator<UpdateCustomerRequest> CREATOR = JsonParcel.creator(UpdateCustomerRequest.class);

	public String title;
	public String given_name;
	public String family_name;
	public String company_name;
	public String phone_number;
	public String phone_number_country;
	public String phone_number_local_number;
	public String fax_number_country;
	public String fax_number_local_number;
	public String preferred_payment_method;
	/**
	 * A raw JSON object, so tenant-defined custom field names pass through with no class for them.
	 */
	public JsonObject custom_fields;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}
