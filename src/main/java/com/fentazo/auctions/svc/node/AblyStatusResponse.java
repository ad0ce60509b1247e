package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * Which service carries the timed-auction messages ("eventws" or "ably") and how many minutes to
 * wait before asking again.
 */
public class AblyStatusResponse {

	/**
	 * This is null when the key is absent.
	 */
	@SerializedName("event_message_service_name")
	private String eventMessageServiceName;
	/**
	 * Gson leaves 0 when the key is absent, so a missing interval reads as zero minutes.
	 */
	@SerializedName("event_message_service_call_interval")
	private int eventMessageServiceCallInterval;

	public String getEventMessageServiceName() {
		return eventMessageServiceName;
	}

	public int getEventMessageServiceCallInterval() {
		return eventMessageServiceCallInterval;
	}
}
