/*
 * Request body for real-time registration: a customer plus the auctions, lots and lot maps to
 * listen to. The constructor fixes api_version and client, and each setter stores the given
 * reference.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

public class RTRegister {
	private String api_version;
	private String customer_id;
	/**
	 * The list fields stay null until their setters are called.
	 */
	private List<String> auction_ids;
	private List<String> auction_lot_ids;
	private List<RTRegisterAuctionLotsMap> listen_auction_lots_map;
	private String client;

	public RTRegister(){
		api_version = "1";
		customer_id = "";
		client = "N4-numisbalt-Android-1.3";
	}

	public void setCustomerId(String customerId) {
		this.customer_id = customerId;
	}

	public void setAuctionIds(List<String> auctionIds) {
		this.auction_ids = auctionIds;
	}

	public void setAuctionLotIds(List<String> auctionLotIds) {
		this.auction_lot_ids = auctionLotIds;
	}

	public void setListenAuctionLotsMap(List<RTRegisterAuctionLotsMap> listenAuctionLotsMap) {
		this.listen_auction_lots_map = listenAuctionLotsMap;
	}
}
