package com.fentazo.auctions;

import com.fentazo.auctions.util.BaseFragment;

/**
 * Profile screen shown to a signed-in user in the account flow.
 */
public abstract class UserProfileFragment extends BaseFragment implements UserRecordFragmentHost {

    /**
     * The only concrete profile screen this hands out is UserProfileOptionsFragment.
     */
    public static UserProfileFragment createInstance() {
        return new UserProfileOptionsFragment();
    }
}
