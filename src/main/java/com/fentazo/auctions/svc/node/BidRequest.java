package com.fentazo.auctions.svc.node;

import java.math.BigDecimal;

/**
 * A bid in a live-auction room; field names are the JSON keys. {@code time} is the server-aligned
 * moment of the bid.
 */
public class BidRequest {

	/**
	 * Field names are the JSON keys, so renaming one changes the request sent.
	 */
	public final String catalog_item_id;
	/**
	 * BigDecimal keeps the amount exact, with no floating-point rounding.
	 */
	public final BigDecimal value;
	public final String time;
	public final boolean create_proxy;
	public final boolean mobile_bid_view;

	public BidRequest(String catalogItemId, BigDecimal value, String time, boolean createProxy,
			boolean mobileBidView) {
		this.catalog_item_id = catalogItemId;
		this.value = value;
		this.time = time;
		this.create_proxy = createProxy;
		this.mobile_bid_view = mobileBidView;
	}
}
