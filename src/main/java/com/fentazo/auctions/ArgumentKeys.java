package com.fentazo.auctions;

/**
 * Argument keys shared by fragments that several screens open.
 */
public final class ArgumentKeys {

    /**
     * The lot (AuctionLotDetailEntry) a condition-report fragment is about.
     */
    public static final String ARG_LOT_DETAIL = ArgumentKeys.class.getName() + ".lotDetail";

    /**
     * This class only holds constants and is never instantiated.
     */
    private ArgumentKeys() {
    }
}
