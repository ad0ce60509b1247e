// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// error codes the app tells apart. The field keeps the name the app reads it by.
package com.microsoft.aad.adal;

/** Why a sign-in failed. */
public enum ADALError {
    AUTH_FAILED_CANCELLED("The user cancelled the sign-in"),
    AUTH_FAILED_NO_TOKEN("The sign-in returned no token"),
    AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED("No token could be refreshed and no prompt was allowed"),
    NO_NETWORK_CONNECTION_POWER_OPTIMIZATION("The device is in doze mode or the app is on standby");

    /** Description of the error. */
    public final String c;

    ADALError(String description) {
        c = description;
    }
}
