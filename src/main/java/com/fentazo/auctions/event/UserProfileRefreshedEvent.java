package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

/**
 * Posted (sticky) with the user's reloaded profile.
 */
public class UserProfileRefreshedEvent {
    public final CustomerDetailRecord userProfile;

    /**
     * Posted sticky, so a subscriber that registers later still gets the last profile.
     */
    public UserProfileRefreshedEvent(CustomerDetailRecord userProfile) {
        this.userProfile = userProfile;
    }
}
