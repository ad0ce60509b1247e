package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;

/**
 * Moves what a registration form collected as a customer update into the sign-up request.
 */
public final class RegistrationRequestHelper {

    private RegistrationRequestHelper() {
    }

    /**
     * Copies the customer's title, names and phone number from the update into the request; the
     * request's other fields (addresses, card, credentials) are kept.
     *
     * @return the request passed in
     */
    public static UserRegistrationRequest adaptRegistrationRequest(UserRegistrationRequest request, UpdateCustomerRequest update) {
        // Values are copied even when null, so a field the update leaves null clears the request's
        // value.
        request.title = update.title;
        request.given_name = update.given_name;
        request.family_name = update.family_name;
        request.phone_number = update.phone_number;
        // The same object is returned, so the caller's request is the one changed.
        return request;
    }
}
