package com.fentazo.auctions.svc.node;

/**
 * Registers this installation's push token with the server; field names are the JSON keys.
 */
public class DeviceEntry {

	public final String token;
	/**
	 * The snake-case name is the JSON key, so renaming this field changes the request.
	 */
	public final String installation_id;

	public DeviceEntry(String token, String installationId) {
		this.token = token;
		this.installation_id = installationId;
	}
}
