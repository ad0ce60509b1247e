package com.fentazo.auctions.svc.node;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a sign-in: the access token and its lifetime in seconds, or an error. A message
 * is shown to the user after sign-in; {@code disallow_auto_login} keeps the app from signing in
 * again silently.
 */
public class AuthObject {

	@SerializedName("access_token")
	private String accessToken;
	/**
	 * 0 when the answer has no expires_in key.
	 */
	@SerializedName("expires_in")
	private long expiresIn;
	@SerializedName("message")
	private String message;
	@SerializedName("disallow_auto_login")
	private boolean disallowAutoLogin;
	@SerializedName("error")
	private ErrorMessage error;

	public String getAccessToken() {
		return accessToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public boolean hasMessage() {
		// TextUtils.isEmpty treats a null and an empty message alike as no message.
		return !TextUtils.isEmpty(message);
	}

	public String getMessage() {
		return message;
	}

	public boolean disallowAutoLogin() {
		return disallowAutoLogin;
	}

	public boolean hasError() {
		// A non-null error is what hasError reports; the token may then be missing.
		return error != null;
	}

	public ErrorMessage getError() {
		return error;
	}
}
