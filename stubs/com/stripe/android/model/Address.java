// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: a billing
// address.
package com.stripe.android.model;

/** A postal address. */
public final class Address {
    private final String city;
    private final String country;
    private final String line1;
    private final String line2;
    private final String postalCode;
    private final String state;

    public Address(String city, String country, String line1, String line2, String postalCode, String state) {
        this.city = city;
        this.country = country;
        this.line1 = line1;
        this.line2 = line2;
        this.postalCode = postalCode;
        this.state = state;
    }
}
