package com.fentazo.auctions;

/**
 * Marks the host of ResendVerificationEmailFragment.
 */
public interface ResendEmailHost {
}
