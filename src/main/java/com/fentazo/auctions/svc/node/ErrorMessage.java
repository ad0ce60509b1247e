/*
 * Serializable error payload returned by the API. Gson maps the JSON key "class" to errorClass,
 * because class is a reserved word in Java. getMessage replaces the server text with a localized
 * string for one error class, and toString lists every field.
 */
package com.fentazo.auctions.svc.node;

import android.content.Context;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ErrorMessage implements Serializable {

	/**
	 * A fixed UID keeps previously serialized instances readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = -1613969906175547625L;

	public String message;
	public String[] superclasses;
	@SerializedName("class")
	public String errorClass;
	public String phone_number;
	public String email_address;
	public String given_name;
	public String family_name;
	public String facebook_uid;
	public String access_token;
	public String payment_intent_client_secret;

	public String getMessage() {
		String error = message;

		// Calling equals on the constant handles a null errorClass. With errorClass "BID_LOW" the
		// result is R.string.error_bid_low, whatever message holds; any other class returns
		// message as is, which may be null.
		if ("BID_LOW".equals(errorClass)) {
			Context context = BaseApplication.getAppInstance().getApplicationContext();
			error = context.getString(R.string.error_bid_low);
		}

		return error;
	}

	@Override
	public String toString() {
		// given_name and family_name are joined with a space into one "name" entry; missing fields
		// print as null.
		return "ErrorMessage{" +
				"message='" + message + '\'' +
				", errorClass='" + errorClass + '\'' +
				", superclasses=" + Arrays.toString(superclasses) +
				", phone_number='" + phone_number + '\'' +
				", email_address='" + email_address + '\'' +
				", name='" + given_name + " " + family_name + '\'' +
				", facebook_uid='" + facebook_uid + '\'' +
				", access_token='" + access_token + '\'' +
				", payment_intent_client_secret='" + payment_intent_client_secret + '\'' +
				'}';
	}
}
