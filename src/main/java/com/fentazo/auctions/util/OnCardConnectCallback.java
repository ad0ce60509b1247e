package com.fentazo.auctions.util;

/**
 * Receives the answer of a CardConnect tokenize request (see Utils.generateCardConnectToken).
 */
public interface OnCardConnectCallback {

    /**
     * @param tokenOrMessage the card's token, or the error message when hasError is true
     */
    void onCardConnectTokenReceived(String tokenOrMessage, boolean hasError);
}
