package com.fentazo.auctions.event;

/**
 * Posted when the Azure sign-out has completed.
 */
public class AzureLogoutSuccessEvent {
}
