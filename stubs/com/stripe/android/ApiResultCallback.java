// Stand-in for the Stripe Android SDK (com.stripe.android), which no registry serves: the callback
// of an asynchronous Stripe call.
package com.stripe.android;

/** Receives the result of a Stripe call, or the exception that ended it. */
public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
