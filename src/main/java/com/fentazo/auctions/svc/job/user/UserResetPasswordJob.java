package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UserResetPasswordErrorEvent;
import com.fentazo.auctions.event.UserResetPasswordSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Asks the server to send a password reset to the given email address and posts
 * UserResetPasswordSuccessEvent or UserResetPasswordErrorEvent; never re-runs.
 */
public class UserResetPasswordJob extends BaseJob {

    /**
     * The request body; the field name is the JSON key.
     */
    public static class UserResetPasswordRequest {
        public final String email_address;

        /**
         * The parameter is named userName but is sent as email_address, so callers must pass the
         * email address.
         */
        public UserResetPasswordRequest(String userName) {
            email_address = userName;
        }
    }

    private final UserResetPasswordRequest mRequest;

    public UserResetPasswordJob(UserResetPasswordRequest request) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The answer only passes through checked; the success event carries no data.
        checked(apiService.resetPassword(mRequest));
        EventBus.getDefault().post(new UserResetPasswordSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new UserResetPasswordErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
