package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * Posted with a lot's details loaded from {@code detailUrl}.
 */
public class LotDetailsResponseEvent {
    public final String detailUrl;
    public final AuctionLotDetailEntry lotDetail;

    /**
     * detailUrl lets subscribers match these details to the lot they requested.
     */
    public LotDetailsResponseEvent(String detailUrl, AuctionLotDetailEntry lotDetail) {
        this.detailUrl = detailUrl;
        this.lotDetail = lotDetail;
    }
}
