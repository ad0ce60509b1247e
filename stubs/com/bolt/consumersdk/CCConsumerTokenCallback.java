// Stand-in for the CardConnect/Bolt consumer SDK (com.bolt.consumersdk), which no registry serves:
// the answer of a tokenizing request.
package com.bolt.consumersdk;

import androidx.annotation.NonNull;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

/** Receives the token of a card, or the error that stopped it. */
public interface CCConsumerTokenCallback {
    void onCCConsumerTokenResponse(@NonNull CCConsumerAccount account);

    void onCCConsumerTokenResponseError(@NonNull CCConsumerError error);
}
