package com.fentazo.auctions.svc.node;

/**
 * Asks the server to delete the customer's account. A password-based account confirms with its
 * password; an account signed in through a social login sends none.
 */
public class DeleteAccountRequest {

	public final boolean confirm;
	public final String password;

	public DeleteAccountRequest(boolean confirm) {
		// Social-login accounts have no password, so this leaves the password null and the request
		// confirms without one.
		this(confirm, null);
	}

	public DeleteAccountRequest(boolean confirm, String password) {
		this.confirm = confirm;
		this.password = password;
	}
}
