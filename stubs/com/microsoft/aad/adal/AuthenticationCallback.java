// Stand-in for the Azure AD library ADAL (com.microsoft.aad.adal), which no registry serves: the
// callback of a token request.
package com.microsoft.aad.adal;

/** Receives the result of a token request, or the exception that ended it. */
public interface AuthenticationCallback<T> {
    void onSuccess(T result);

    void onError(Exception exc);
}
