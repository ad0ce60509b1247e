package com.fentazo.auctions.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The amounts the place-bid screen offers for a lot (a List of decimal strings, percentages in a
 * percentage auction), stepped by the auction's bid table: from the first bid the lot takes, the
 * starting price or one step above the amount bid so far, upwards. The list is empty when the
 * auction has no bid table, and always empty for a loader made without a lot.
 */
public class PlaceBidListLoader extends AsyncTaskLoader<Object> {

    /**
     * How many amounts the list offers at least, when no limit ends it earlier.
     */
    private static final int BID_VALUE_COUNT = 50;

    private final UserController userController;
    private final AuctionLotSummaryEntry lot;
    private final String absenteeBid;
    private final String baseBid;
    private final boolean jumpTheBid;

    public PlaceBidListLoader(Context context) {
        this(context, null, null, null, null, false, false);
    }

    /**
     * @param absenteeBid the user's own maximum on the lot, or null
     * @param baseBid the amount bid so far as the screen shows it, or null for none
     * @param alternateMode mode 12 of the place-bid screen, which nothing starts; the amounts do
     *                      not depend on it
     * @param jumpTheBid the user leads and raises the lot's current price, up to their own maximum
     */
    public PlaceBidListLoader(Context context, UserController userController, AuctionLotSummaryEntry lot,
                              String absenteeBid, String baseBid, boolean alternateMode, boolean jumpTheBid) {
        super(context);
        this.userController = userController;
        this.lot = lot;
        this.absenteeBid = absenteeBid;
        this.baseBid = baseBid;
        this.jumpTheBid = jumpTheBid;
    }

    @Override
    public Object loadInBackground() {
        List<String> values = new ArrayList<>();
        if (lot == null) {
            // A loader made without a lot always gives an empty list.
            return values;
        }
        AuctionSummaryEntry auction = lot.getAuction();
        BidTableEntry[] table = Utils.getBidTable(auction.getBidTable());
        if (table == null || table.length == 0) {
            return values;
        }
        boolean percentage = auction.isPercentageBidding();
        TimedAuctionBidEntry currentBid = lot.getTimedAuctionBid();
        String currentPrice = currentBid != null ? currentBid.getAmount(percentage) : null;
        // Jumping takes the lot's current price; otherwise baseBid, or the current price when
        // baseBid is empty.
        String bidSoFar = jumpTheBid || TextUtils.isEmpty(baseBid) ? currentPrice : baseBid;
        BigDecimal ownMaximum = decimal(absenteeBid);
        // A jump bid stays within the user's own maximum; other bids stay within the spending
        // limit of the user's registration, which is an amount of money.
        BigDecimal limit = jumpTheBid ? ownMaximum : percentage ? null : spendingLimit(auction.getId());

        // The first amount is one step above the amount bid so far, or the starting price when
        // nothing was bid; without a starting price it is the first step of the table.
        CurrencyValue startingPrice = lot.getStartingPrice();
        BigDecimal from = null;
        if (!TextUtils.isEmpty(bidSoFar)) {
            from = new BigDecimal(bidSoFar);
        } else if (percentage || CurrencyUtils.isInvalidCurrencyValue(startingPrice)) {
            // With no amount bid, the first value is one step above the table's first amount.
            from = new BigDecimal(table[0].getAmount());
        }
        BigDecimal value;
        int row;
        int turn = 0;
        if (from != null) {
            row = rowOf(table, from);
            // Example: bands start at 0 with bids ["10"] and at 100 with ["25","50"]. From 90 the
            // first value is 100, then 125, 175, 200, alternating 25 and 50.
            value = from.add(increment(table[row], turn++));
        } else {
            // Here the starting price itself is the first amount, with no step added.
            value = new BigDecimal(startingPrice.getValue());
            row = rowOf(table, value);
        }

        // With no limit the loop ends only through the count check below. It can only run on when
        // the user's own maximum is set, and it stops once the value passes that maximum.
        while (limit == null || value.compareTo(limit) <= 0) {
            int valueRow = rowOf(table, value);
            // Entering another band restarts that band's increments from its first.
            if (valueRow != row) {
                row = valueRow;
                turn = 0;
            }
            // Past the count the list goes on only up to the user's own maximum, so that it can
            // be shown among the amounts.
            boolean beyondOwnMaximum = jumpTheBid || ownMaximum == null || value.compareTo(ownMaximum) > 0;
            // The count is a minimum: the list may grow past 50 to reach the user's own maximum.
            if (values.size() >= BID_VALUE_COUNT && beyondOwnMaximum) {
                break;
            }
            values.add(value.toPlainString());
            value = value.add(increment(table[row], turn++));
        }
        return values;
    }

    /**
     * The row of the band the amount lies in: the last row starting at or below it (the first
     * row for amounts below the table).
     */
    private static int rowOf(BidTableEntry[] table, BigDecimal amount) {
        // Every row is checked, so a later row starting at or below the amount wins. With starts
        // 0, 100 and 500, 250 falls in row 1.
        int row = 0;
        for (int i = 1; i < table.length; i++) {
            if (amount.compareTo(new BigDecimal(table[i].getAmount())) >= 0) {
                row = i;
            }
        }
        return row;
    }

    /**
     * The row's increment for the given step taken within its band; the row's increments are
     * used in turn.
     */
    private static BigDecimal increment(BidTableEntry row, int turn) {
        List<String> increments = row.getBids();
        // The increments cycle: with ["25","50"], turn 2 gives 25 again.
        return new BigDecimal(increments.get(turn % increments.size()));
    }

    /**
     * The most the user may spend in the auction, null for no limit.
     */
    private BigDecimal spendingLimit(String auctionId) {
        RegistrationEntry registration = userController != null ? userController.getRegistration(auctionId) : null;
        // A maximum of "max" parses to null, meaning no limit.
        return registration != null ? decimal(registration.getMaxSpendable()) : null;
    }

    /**
     * Null for an empty text or one that is no number (an unlimited spending limit is "max").
     */
    private static BigDecimal decimal(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
