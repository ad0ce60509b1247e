package com.fentazo.auctions.lot_group.entities;

import com.fentazo.auctions.svc.node.TakeBetween;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The lot group a lot belongs to: its id, how the group is sold ({@code group_mode}, one of the
 * LotWrapper modes), its lot count and, once sold, its total price.
 */
public class AuctionElbeTia {

    @SerializedName("id")
    private String id;
    /**
     * Holds one of the LotWrapper mode strings; compare them by value, not by reference.
     */
    @SerializedName("group_mode")
    private String groupMode;
    @SerializedName("take_between")
    private TakeBetween takeBetween;
    @SerializedName("times_the_money")
    private boolean timesTheMoney;
    /**
     * Gson leaves this at 0 when the JSON has no count.
     */
    @SerializedName("auction_lot_count")
    private int auctionLotCount;
    /**
     * BigDecimal keeps the total exact. Gson leaves it null when the field is absent, e.g. before
     * the group is sold.
     */
    @SerializedName("sold_price")
    private BigDecimal soldPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupMode() {
        return groupMode;
    }

    public void setGroupMode(String groupMode) {
        this.groupMode = groupMode;
    }

    public void setTakeBetween(TakeBetween takeBetween) {
        this.takeBetween = takeBetween;
    }

    public boolean isTimesTheMoney() {
        return timesTheMoney;
    }

    public void setTimesTheMoney(boolean timesTheMoney) {
        this.timesTheMoney = timesTheMoney;
    }

    public int getAuctionLotCount() {
        return auctionLotCount;
    }

    public BigDecimal getSoldPrice() {
        return soldPrice;
    }
}
