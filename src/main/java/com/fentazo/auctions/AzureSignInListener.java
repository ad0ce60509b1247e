package com.fentazo.auctions;

/**
 * Marks the host of AuthFragment, which reports Azure sign-in errors to it.
 */
public interface AzureSignInListener {
}
