// Stand-in for the CardConnect/Bolt consumer SDK (com.bolt.consumersdk), which no registry serves:
// the error answer of a tokenizing request.
package com.bolt.consumersdk.domain;

/** Why a card could not be tokenized. */
public final class CCConsumerError {
    private final String responseMessage;

    public CCConsumerError(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
