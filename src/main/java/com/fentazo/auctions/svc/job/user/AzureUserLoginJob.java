/*
 * Logs the user in with a token and buyer number through apiService and reports the outcome on the
 * EventBus. On success the job stores the access token, its expiry and the Azure auth type in
 * AuthController, refreshes user data and posts LoginSuccessEvent. If the server returns an error
 * object, LoginErrorEvent is posted without throwing. A null response throws instead, which lands
 * in shouldReRunOnThrowable; that method posts the error and turns down any retry.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

public class AzureUserLoginJob extends BaseUserJob {
	private static final String TAG = AzureUserLoginJob.class.getSimpleName();

	private String mToken;
	private String mBuyerNumber;

	public AzureUserLoginJob(String token, String buyerNumber) {
		super(AppHelpers.networkJobParams(1000, "register-to-bid"));

		mToken = token;
		mBuyerNumber = buyerNumber;
	}

	private void saveAuthInfo(AuthObject auth) {
		AuthController.getInstance().setAuthToken(auth.getAccessToken(), auth.getExpiresIn());
		AuthController.getInstance().setAzureAuthType();
	}

	@Override
	public void onAdded() {
		//not needed
	}

	@Override
	public void onRun() throws Throwable {
		LogUtil.LOGD(TAG, "onRun()");

		AuthObject authObj = apiService.loginWithAzure(mToken, mBuyerNumber);

		if(authObj == null) {
			throw new Throwable(BaseApplication.getAppInstance().getResources().getString(R.string.error_exception_userauth));
		} else if(!authObj.hasError()) {
			// Auth is stored before refreshUserData and the success event, so LoginSuccessEvent
			// listeners already see the new token in AuthController.
			saveAuthInfo(authObj);

			refreshUserData();

			EventBus.getDefault().post(new LoginSuccessEvent());
		} else {
			// This path posts the error straight away, so shouldReRunOnThrowable does not run and
			// no failure is logged.
			EventBus.getDefault().post(new LoginErrorEvent(new Throwable(authObj.getError().message)));
		}
	}

	@Override
	public boolean shouldReRunOnThrowable(Throwable throwable) {
		LogUtil.LOGE(TAG, throwable, "Failed to Login with azure token and buyer number.");
		EventBus.getDefault().post(new LoginErrorEvent(throwable));

		// Returning false tells the job queue not to retry, so the posted LoginErrorEvent is the
		// caller's only signal.
		return false;
	}

	@Override
	public void onCancel() {
		//not needed
	}
}
