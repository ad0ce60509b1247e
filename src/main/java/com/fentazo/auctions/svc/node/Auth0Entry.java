/*
 * Holds three sign-in settings parsed from JSON by Gson under their auth0_ keys; nothing in this
 * code sets them, so each getter returns null when its key is absent.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's Auth0 settings for the Auth0 sign-in.
 */
public class Auth0Entry {

	@SerializedName("auth0_domain")
	private String auth0Domain;
	@SerializedName("auth0_client_id")
	private String auth0ClientId;
	@SerializedName("auth0_connection")
	private String auth0Connection;

	public String getAuth0Domain() {
		return auth0Domain;
	}

	public String getAuth0ClientId() {
		return auth0ClientId;
	}

	public String getAuth0Connection() {
		return auth0Connection;
	}
}
