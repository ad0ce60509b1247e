/*
 * Builds a push message from an FCM data map and passes it between components as a Parcelable
 * whose parcel form is Gson JSON, written and read through JsonParcel. The constructor copies six
 * keys from the map, the getters return them as stored, and isBroadcastMessage turns the broadcast
 * text into a boolean. The MSG_ constants are event-type values to compare with getEventType, and
 * ARG_NOTIFICATION is a key name for passing an instance in arguments.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A push message as it arrives in the FCM data: title, message, event type and the auction and
 * lot ("affected row") it is about. {@code broadcast} "true" hands it to the running app instead
 * of the notification bar.
 */
public class PushNotification implements Parcelable {

	/**
	 * Rebuilds instances with Gson from the parcel's JSON string; Gson sets the final fields by
	 * reflection instead of going through the Map constructor.
	 */
	public static final Creator<PushNotification> CREATOR = JsonParcel.creator(PushNotification.class);

	public static final String ARG_NOTIFICATION = "arg_push_notification";

	public static final String MSG_AUCTION_BEGINS = "auction_begins";
	public static final String MSG_NEW_UPCOMING_EVENT = "new_upcoming_event";
	public static final String MSG_WATCHED_ITEM_UPCOMING = "watched_item_upcoming";
	public static final String MSG_AUCTION_REG_APPROVED = "auction_registration_approved";
	public static final String MSG_AUCTION_LOT_WON = "auction_lot_won";
	public static final String MSG_AUCTION_LOT_LOST = "auction_lot_lost";
	public static final String MSG_AUCTION_LOT_ABSENTEE_BID = "auction_lot_absentee_bid";
	public static final String MSG_AUCTION_LOT_ABSENTEE_BID_FAILED = "auction_lot_absentee_bid_failed";
	public static final String MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_REACHED = "auction_lot_timed_max_spendable_reached";
	public static final String MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_LIMIT_REACHED = "auction_lot_timed_max_spendable_limit_reached";
	public static final String MSG_WATCHED_LOT_ON_SALE_SOON = "watched_lot_on_sale_soon";
	public static final String MSG_OUTBID_NOTIFICATION = "outbid";
	public static final String MSG_WATCHED_ARTIST = "watched_artist";

	@SerializedName("title")
	private final String title;
	@SerializedName("message")
	private final String message;
	@SerializedName("event_type")
	private final String eventType;
	@SerializedName("auction_id")
	private final String auctionId;
	@SerializedName("affected_row_id")
	private final String affectedRowId;
	@SerializedName("broadcast")
	private final String broadcast;

	/**
	 * A key missing from data leaves its field null, while a null data map throws a
	 * NullPointerException.
	 */
	public PushNotification(Map<String, String> data) {
		title = data.get("title");
		message = data.get("message");
		eventType = data.get("event_type");
		auctionId = data.get("auction_id");
		affectedRowId = data.get("affected_row_id");
		broadcast = data.get("broadcast");
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getEventType() {
		return eventType;
	}

	public String getAuctionId() {
		return auctionId;
	}

	public String getAffectedRowId() {
		return affectedRowId;
	}

	public boolean isBroadcastMessage() {
		// Boolean.parseBoolean ignores case and gives false for null or any text but "true", so a
		// missing key means no broadcast; "TRUE" gives true, and "1" gives false.
		return Boolean.parseBoolean(broadcast);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JsonParcel.write(dest, this);
	}
}
