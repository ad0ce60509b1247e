package com.fentazo.auctions.retail.shop.cart;

/**
 * Posted after the cart changed on the server and the shop's cart list was updated. reason tells
 * the change; position is the index of the line it concerns (for REMOVED, the index it had).
 */
public class CartUpdatedMessage {

    /** A product that was not in the cart was added. */
    public static final int ADDED = 1;
    /** A line was removed. */
    public static final int REMOVED = 2;
    /** The quantity of a line changed, also when a product in the cart was added again. */
    public static final int QUANTITY_CHANGED = 4;

    /**
     * One of ADDED, REMOVED or QUANTITY_CHANGED; the values are distinct powers of two.
     */
    public final int reason;
    /**
     * For REMOVED, this index is no longer in the list.
     */
    public final int position;

    public CartUpdatedMessage(int reason, int position) {
        this.reason = reason;
        this.position = position;
    }
}
