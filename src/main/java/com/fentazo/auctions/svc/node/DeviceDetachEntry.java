package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

/**
 * Detaches this installation from the customer at sign-out, so it gets no more pushes.
 */
public class DeviceDetachEntry {

	/**
	 * Only this installation's id is sent under this key, so set it before sending.
	 */
	@SerializedName("installation_id")
	private String installationId;

	public void setInstallationId(String installationId) {
		this.installationId = installationId;
	}
}
