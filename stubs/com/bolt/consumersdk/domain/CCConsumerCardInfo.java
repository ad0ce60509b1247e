// Stand-in for the CardConnect/Bolt consumer SDK (com.bolt.consumersdk), which no registry serves:
// the card details sent for tokenizing.
package com.bolt.consumersdk.domain;

/** Card number, CVV and expiry ("MM/YY") of the card to tokenize. */
public final class CCConsumerCardInfo {
    private String cardNumber;
    private String cvv;
    private String expirationDate;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
