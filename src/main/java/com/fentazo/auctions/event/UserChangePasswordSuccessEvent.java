package com.fentazo.auctions.event;

/**
 * Posted when the password has been changed.
 */
public class UserChangePasswordSuccessEvent {
}
