package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.path.android.jobqueue.Params;

import java.io.IOException;

/**
 * Base of the jobs that sign the user in or reload the signed-in customer: they keep the tokens
 * and the profile the user controller holds up to date.
 */
public abstract class BaseUserJob extends BaseJob {

    protected BaseUserJob(Params params) {
        super(params);
    }

    /**
     * Keeps the new access token and the credentials used to sign in again when it is due. The
     * credentials are null for a sign-in without a password.
     */
    protected void saveUserAuthInfo(AuthObject auth, String username, String password) {
        AuthController authController = AuthController.getInstance();
        // The token and its lifetime are stored in the same step, from the same sign-in answer.
        authController.setAuthToken(auth.getAccessToken(), auth.getExpiresIn());
        authController.setCredentials(username, password);
    }

    /**
     * Loads the signed-in customer and hands it to the user controller.
     *
     * @return the customer, or null when the server sent no body
     */
    protected CustomerDetailRecord refreshUserData() throws IOException {
        // An IOException from the call reaches the caller unchanged.
        return storeProfile(apiService.getCustomer());
    }

    /**
     * As {@link #refreshUserData()}, through the call that first brings the customer in step
     * with the sign-in provider.
     */
    protected CustomerDetailRecord refreshUserDataWithSync() throws IOException {
        // Same contract as refreshUserData: an IOException propagates and null means no body.
        return storeProfile(apiService.getCustomerWithSync());
    }

    private static CustomerDetailRecord storeProfile(CustomerDetailRecord record) {
        // A null record leaves the stored profile as it was instead of clearing it.
        if (record != null) {
            BaseApplication.getAppInstance().getUserController().setUserProfile(record);
        }
        return record;
    }
}
