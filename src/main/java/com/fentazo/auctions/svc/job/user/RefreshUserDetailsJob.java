/*
 * Reloads customer details and posts them as a sticky UserProfileRefreshedEvent, so subscribers
 * that register later still get the last profile. The constructor flag chooses between the two
 * inherited refresh methods. A null result throws, which routes to shouldReRunOnThrowable. That
 * method clears UserController.isRefreshing, posts UserProfileRefreshErrorEvent and turns down a
 * retry.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

public class RefreshUserDetailsJob extends BaseUserJob {
	private static final String TAG = RefreshUserDetailsJob.class.getSimpleName();

	/**
	 * Defaults to false, so the no-argument constructor uses refreshUserData.
	 */
	private boolean isUsingMeSyncApi = false;

	public RefreshUserDetailsJob() {
		//Priority 100, requires network
		super(new Params(100).groupBy("refresh-user-details").requireNetwork());
	}

	public RefreshUserDetailsJob(boolean isUsingMeSyncApi) {
		// Priority 100 in the "refresh-user-details" group; the job queue runs jobs of one group
		// one after another, so refreshes do not overlap.
		super(new Params(100).groupBy("refresh-user-details").requireNetwork());
		this.isUsingMeSyncApi = isUsingMeSyncApi;
	}

	@Override
	public void onAdded() {
		//not needed
	}

	@Override
	public void onRun() throws Throwable {
		LogUtil.LOGD(TAG, "onRun()");
		CustomerDetailRecord customerData = isUsingMeSyncApi ? refreshUserDataWithSync() :refreshUserData();

		if (customerData == null) {
			throw new Throwable("User data update failed");
		} else {
			EventBus.getDefault().postSticky(new UserProfileRefreshedEvent(customerData));
		}
	}

	@Override
	public boolean shouldReRunOnThrowable(Throwable throwable) {
		UserController uC = BaseApplication.getAppInstance().getUserController();
		if(uC != null) {
			// The flag is reset only on this failure path; the success path in onRun leaves it
			// alone.
			uC.isRefreshing = false;
		}

		String errMsg = BaseApplication.getAppInstance().getResources().getString(R.string.error_serverIOException);
		boolean isInternetConnectionException = Utils.isInternetConnectionException(throwable);
		// A connection failure is posted as a SocketTimeoutException carrying the localized server
		// IO message, so listeners can treat it as a timeout. Any other throwable, such as the
		// "User data update failed" one, is posted unchanged.
		EventBus.getDefault().post(new UserProfileRefreshErrorEvent(isInternetConnectionException ? new SocketTimeoutException(errMsg) : throwable));
		return false;
	}

	@Override
	public void onCancel() {
		//not needed
	}
}
