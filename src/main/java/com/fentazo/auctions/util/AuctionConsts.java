/*
 * Groups public static final String values for encryption, OAuth client credentials, payment
 * providers, push sender registration, App Center and analytics, so any class can read them
 * without an instance.
 */
package com.fentazo.auctions.util;

public class AuctionConsts {
    public static final String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";

    // OAuth Tokens
    public static final String OAUTH_CLIENT_USER = "YOUR_OAUTH_CLIENT_ID";
    public static final String OAUTH_CLIENT_PASS = "YOUR_OAUTH_CLIENT_SECRET";

    // Braintree Token
    public static final String BRAINTREE_TOKEN = "";

    public static final String STRIPE_TOKEN = "";

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    // NMI Token
    public static final String NMI_TOKEN = "";

    // App Center Token
    public static final String APPCENTER_APP_ID = "YOUR_APPCENTER_APP_ID";
    public static final String ANALYTICS_GOOGLE_PROD = "";
    public static final String ANALYTICS_GOOGLE_DEV = "";

}
