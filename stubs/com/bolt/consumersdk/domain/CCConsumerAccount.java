// Stand-in for the CardConnect/Bolt consumer SDK (com.bolt.consumersdk), which no registry serves:
// the tokenized card of a successful answer.
package com.bolt.consumersdk.domain;

/** A card account as the tokenizing service returns it. */
public interface CCConsumerAccount {
    String getToken();
}
