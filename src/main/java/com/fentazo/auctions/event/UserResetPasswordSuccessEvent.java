package com.fentazo.auctions.event;

/**
 * Posted when a password reset has been requested.
 */
public class UserResetPasswordSuccessEvent {
}
