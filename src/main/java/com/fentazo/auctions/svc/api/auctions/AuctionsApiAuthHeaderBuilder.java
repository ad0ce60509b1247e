/*
 * Builds Authorization header values: a Bearer header from the AuthController token when one
 * exists, otherwise an HTTP Basic header from the app's fixed credentials.
 */
package com.fentazo.auctions.svc.api.auctions;

import android.util.Base64;

import com.fentazo.auctions.util.AuthController;

class AuctionsApiAuthHeaderBuilder
{
  private AuthController mAuthController;

  public AuctionsApiAuthHeaderBuilder(AuthController authController)
  {
    mAuthController = authController;
  }

  public String buildBasicAuthHeader(String user, String password)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Basic ");
    String userPass = user + ":" + password;
    // NO_WRAP keeps the Base64 output on one line, because a newline would break the header; for
    // example user "a" and password "b" give "a:b", then "Basic YTpi".
    sb.append(Base64.encodeToString(userPass.getBytes(), Base64.NO_WRAP));
    return sb.toString();
  }

  public String getAuthHeader()
  {
    String auth = mAuthController.getAuthToken();
    // A null token selects Basic auth; any non-null token, even empty, yields a Bearer header.
    if (auth != null) {
      return "Bearer " + auth;
    } else {
      return buildBasicAuthHeader();
    }
  }

  public String buildBasicAuthHeader()
  {
    return buildBasicAuthHeader(
        "YOUR_APP_USERNAME",
        "YOUR_APP_PASSWORD"
    );
  }
}
