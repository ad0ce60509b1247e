// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// result of a token request. The app knows it and its fields only under these minified names.
package com.microsoft.aad.adal;

/** A token request's result: the access token, the status and the signed-in user. */
public final class w_2 {
    /** Access token. */
    public String k_2;
    /** Status of the request: 3 when it succeeded. */
    public int X;
    /** The signed-in user. */
    public UserInfo x;

    /** A signed-in user. */
    public static final class UserInfo {
        /** User id. */
        public String c;
        /** The id shown to the user: the sign-in email. */
        public String d;
    }
}
