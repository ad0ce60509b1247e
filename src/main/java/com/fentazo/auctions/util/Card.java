/*
 * Holds the card number, expiry, security code, cardholder name and billing address; only the
 * country can be changed after construction. validateNumber checks the number's form and its Luhn
 * check digit.
 */
package com.fentazo.auctions.util;

/**
 * Card data the customer types in, held until it is handed to the payment processor.
 */
public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final String name;
    private final String addressLine1;
    private final String addressLine2;
    private final String addressCity;
    private final String addressState;
    private final String addressZip;
    /**
     * The one field that is not final; setAddressCountry is the only thing that can change it
     * after construction.
     */
    private String addressCountry;

    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name,
                String addressLine1, String addressLine2, String addressCity, String addressState,
                String addressZip, String addressCountry) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.name = name;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressZip = addressZip;
        this.addressCountry = addressCountry;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }

    public String getName() {
        return name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressState() {
        return addressState;
    }

    public String getAddressZip() {
        return addressZip;
    }

    public String getAddressCountry() {
        return addressCountry;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    /**
     * True for 12 to 19 digits that pass the Luhn check digit test.
     */
    public boolean validateNumber() {
        // Only plain digits pass: a null number, or one with spaces or dashes between the groups,
        // gives false.
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit. The flag flips after each digit, so the check digit
        // itself is never doubled and every second digit to its left is.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 from a doubled digit gives the same as adding its two digits:
                    // 7 doubles to 14, and 14 - 9 = 5 = 1 + 4.
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        // Example: "000000000018" gives 8 + (1 * 2) = 10, a multiple of 10, so the number is
        // valid.
        return sum % 10 == 0;
    }
}
