package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope the app sends its registration to the timed-auction socket in.
 */
public class RTRegisterMessage {

	/**
	 * The registration goes nested under a "message" key, not at the top level.
	 */
	@SerializedName("message")
	private RTRegister message;

	public void setMessage(RTRegister message) {
		this.message = message;
	}
}
