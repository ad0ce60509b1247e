// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// exception a failed token request reports.
package com.microsoft.aad.adal;

import java.util.HashMap;
import java.util.List;

/**
 * A failed token request. The stand-in fails before any HTTP exchange, so its exceptions carry
 * no service status code (0) and no response headers (null).
 */
public class AuthenticationException extends Exception {
    private final ADALError code;

    public AuthenticationException(ADALError code) {
        super(code.c);
        this.code = code;
    }

    public ADALError getCode() {
        return code;
    }

    public int getServiceStatusCode() {
        return 0;
    }

    public HashMap<String, List<String>> getHttpResponseHeaders() {
        return null;
    }
}
