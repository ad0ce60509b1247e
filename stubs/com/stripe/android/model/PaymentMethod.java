// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the parts of
// a payment method the app builds.
package com.stripe.android.model;

/** A payment method; the app only builds its billing details. */
public final class PaymentMethod {
    private PaymentMethod() {
    }

    /** Name and address of the card holder. */
    public static final class BillingDetails {
        private final String name;
        private final Address address;

        private BillingDetails(String name, Address address) {
            this.name = name;
            this.address = address;
        }

        /** Builds billing details. */
        public static final class Builder {
            private String name;
            private Address address;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setAddress(Address address) {
                this.address = address;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(name, address);
            }
        }
    }
}
