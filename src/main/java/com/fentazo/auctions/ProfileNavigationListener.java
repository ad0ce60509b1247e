package com.fentazo.auctions;

/**
 * Marks the host of UserProfileOptionsFragment, which navigates through it.
 */
public interface ProfileNavigationListener {
}
