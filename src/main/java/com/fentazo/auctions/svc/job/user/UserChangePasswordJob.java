/*
 * Changes the password by sending the old, new and confirmation values to
 * apiService.changePassword, then reports the result as an event on the default EventBus. The
 * caller builds the request, and it is held unchanged until onRun. The answer is passed through
 * checked. A throw from either call goes to shouldReRunOnThrowable, which posts the error event
 * with reportedError's text and ends the job.
 */
package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.UserChangePasswordErrorEvent;
import com.fentazo.auctions.event.UserChangePasswordSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;

import de.greenrobot.event.EventBus;

/**
 * Changes the signed-in customer's password and posts UserChangePasswordSuccessEvent or
 * UserChangePasswordErrorEvent; never re-runs.
 */
public class UserChangePasswordJob extends BaseJob {

    /**
     * The request body; the field names are the JSON keys.
     */
    public static class UserChangePasswordRequest {
        public final String old_password;
        public final String new_password;
        /**
         * This class never compares the confirmation with new_password; all three values are sent
         * as given.
         */
        public final String confirm_password;

        public UserChangePasswordRequest(String oldPassword, String newPassword, String confirmPassword) {
            old_password = oldPassword;
            new_password = newPassword;
            confirm_password = confirmPassword;
        }
    }

    private final UserChangePasswordRequest mRequest;

    public UserChangePasswordJob(UserChangePasswordRequest request) {
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        checked(apiService.changePassword(mRequest));
        EventBus.getDefault().post(new UserChangePasswordSuccessEvent());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new UserChangePasswordErrorEvent(reportedError(throwable)));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
