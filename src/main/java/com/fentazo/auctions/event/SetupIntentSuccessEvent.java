package com.fentazo.auctions.event;

/**
 * Posted with the client secret of a new card setup intent.
 */
public class SetupIntentSuccessEvent {
    public final String clientSecret;

    /**
     * clientSecret belongs to one setup intent and is needed to confirm it.
     */
    public SetupIntentSuccessEvent(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
