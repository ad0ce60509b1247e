/*
 * Logs the user in either with a session token or with a username and password, then refreshes
 * user data and reports the result on the EventBus. onRun chooses the login call from the Auth0
 * feature flag, not from the constructor used. Callers must therefore use the constructor that
 * fills the fields that call reads. An error object returned by the API becomes either an email
 * verification event or LoginErrorEvent. Thrown failures go to shouldReRunOnThrowable, which
 * applies the same verification check, clears stored tokens through loginFailed, and never
 * retries.
 */
package com.fentazo.auctions.svc.job.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.LoginEmailVerificationFailureEvent;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.UnverifiedEmailLoginException;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

public class UserLoginJob extends BaseUserJob {
	private static final String TAG = UserLoginJob.class.getSimpleName();

	private String username;
	private String password;
	private String sessionKey;

	/**
	 * Only sessionKey is set; username and password stay null, so this constructor suits the Auth0
	 * path. The context argument is not stored.
	 */
	public UserLoginJob(final Context context, final String token) {
		super(AppHelpers.networkJobParams(1000, "register-to-bid"));

		sessionKey = token;
	}

	public UserLoginJob(final String username, final String password) {
		super(AppHelpers.networkJobParams(1000, "register-to-bid"));

		this.username = username;
		this.password = password;
	}

	@Override
	public final void onAdded() {
		//not needed
	}

	@Override
	public final void onRun() throws Throwable {
		LogUtil.LOGD(TAG, "onRun()");
		AuthObject authObj = null;
		if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
			authObj = apiService.loginByAuth0(sessionKey);
		} else {
			authObj = apiService.login(username,password);
		}

		if(authObj == null) {
			throw new Throwable(BaseApplication.getAppInstance().getResources().getString(R.string.error_exception_userauth));
		} else if(!authObj.hasError()) {
			// On the token path username and password are null here.
			saveUserAuthInfo(authObj, username, password);

			// The same flag that chose the login call also chooses the refresh call, so Auth0
			// logins always use the sync refresh.
			if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
				refreshUserDataWithSync();
			} else {
				refreshUserData();
			}
			EventBus.getDefault().post(new LoginSuccessEvent());

		} else {
			ErrorMessage errorObject = authObj.getError();
			// TextUtils.isEmpty treats both null and "" as empty. The verification event is posted
			// only when the feature is on and the error carries an access_token; otherwise the
			// plain error message is used.
			if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled()
					&& !TextUtils.isEmpty(errorObject.access_token))  {
				EventBus.getDefault().post(new LoginEmailVerificationFailureEvent(errorObject));
			} else {
				EventBus.getDefault().post(new LoginErrorEvent(new Throwable(errorObject.message)));
			}
		}
	}

	@Override
	public final boolean shouldReRunOnThrowable(Throwable throwable) {
		LogUtil.LOGE(TAG, throwable, "Failed to register for auction");

		// Mirrors the check in onRun for a thrown exception, and also guards against a null
		// internal error message.
		if (throwable instanceof UnverifiedEmailLoginException) {
			ErrorMessage errorObject = ((UnverifiedEmailLoginException) throwable).getInternalErrorMessage();
			if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled()
					&& errorObject != null && !TextUtils.isEmpty(errorObject.access_token)) {
				EventBus.getDefault().post(new LoginEmailVerificationFailureEvent(errorObject));
			} else {
				loginFailed(throwable);
			}
		} else {
			loginFailed(throwable);
		}
		return false;
	}

	@Override
	public final void onCancel() {
		//not needed
	}

	/**
	 * Clears stored tokens before posting. Only thrown failures reach here, not errors returned by
	 * the API in onRun.
	 */
	private void loginFailed(final Throwable error) {
		AuthController.getInstance().clearTokens();

		EventBus.getDefault().post(new LoginErrorEvent(error));
	}
}
