package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;

/**
 * Account actions the sign-in, registration and profile fragments hand to their host activity,
 * which runs the matching job and shows its progress.
 */
public interface AuthListener {

    /**
     * The host runs the sign-in as a job, so the outcome arrives later, not on return.
     */
    void login(String email, String password);

    void submitRegistration(UserRegistrationRequest request);

    void requestPasswordReset(String email);

    void changePassword(String oldPassword, String newPassword, String confirmPassword);

    void updateUser(UpdateCustomerRequest request);

    void addShippingAddress(AddressEntry address);

    /**
     * The password is asked for again before the account is deleted.
     */
    void onDeleteAccount(String password);
}
