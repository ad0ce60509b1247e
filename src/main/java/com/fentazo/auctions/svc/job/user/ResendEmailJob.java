package com.fentazo.auctions.svc.job.user;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.event.ResendEmailFailureEvent;
import com.fentazo.auctions.event.ResendEmailSuccessEvent;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;

import de.greenrobot.event.EventBus;

/**
 * Asks the server to send the email verification message again and posts
 * ResendEmailSuccessEvent with its answer, or ResendEmailFailureEvent; never re-runs.
 */
public class ResendEmailJob extends BaseJob {

    private final String mAccessToken;

    /**
     * @param accessToken the token of a sign-in refused for an unverified email, or null for the
     *                    signed-in user
     */
    public ResendEmailJob(String accessToken) {
        // These are the same params as UpdateUserJob, UserChangePasswordJob and
        // UserResetPasswordJob use.
        super(AppHelpers.networkJobParams(1000, "update-user"));
        mAccessToken = accessToken;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // A null token asks for the signed-in user, as the constructor's contract states.
        AuthObject response = apiService.resendVerificationEmail(mAccessToken);
        if (response == null) {
            apiService.generateNullResponseException();
        } else if (response.hasError()) {
            // An answer that carries an error ends as the failure event, not the success one.
            throw ServerException.createInstance(response.getError());
        }
        EventBus.getDefault().post(new ResendEmailSuccessEvent(response));
    }

    /**
     * The failure carries no HTTP status: the client turns error answers into ServerExceptions,
     * which do not keep it, so the status is reported as 0.
     */
    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        EventBus.getDefault().post(new ResendEmailFailureEvent(reportedError(throwable), 0));
        return false;
    }

    @Override
    public void onCancel() {
    }
}
