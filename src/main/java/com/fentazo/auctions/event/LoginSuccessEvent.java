package com.fentazo.auctions.event;

/**
 * Posted when the user has signed in.
 */
public class LoginSuccessEvent {
}
