package com.fentazo.auctions;

/**
 * Marks the host of UserAccountInfoFragment, which opens the account editors through it.
 */
public interface AccountInfoHost {
}
