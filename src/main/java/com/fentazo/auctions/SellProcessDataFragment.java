/*
 * Keeps a retained copy of the signed-in customer's record and passes refresh results to the
 * attached activity. onCreate first takes the user controller's cached record and then requests a
 * refresh. The answer arrives on the main thread through EventBus as a refreshed event or an error
 * event. Because the instance is retained, onCreate and onDestroy do not run again on a rotation,
 * so the bus registration lasts the whole lifetime while the listener is swapped at each attach
 * and detach.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

/**
 * Headless fragment (tag "r5") that keeps the signed-in customer's record across configuration
 * changes. It asks for the record once and hands it, or the error, to a CustomerDetailListener host.
 */
public class SellProcessDataFragment extends Fragment {

    public static final int STATE_ID = 0;

    public CustomerDetailRecord customerDetails;
    public CustomerDetailListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing CustomerDetailListener gets results; otherwise listener stays
        // null and refreshed events just update customerDetails.
        if (context instanceof CustomerDetailListener) {
            listener = (CustomerDetailListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        EventBus.getDefault().register(this);
        // The cached record, possibly null, is read before the refresh is requested, so it stands
        // until the refreshed event replaces it.
        customerDetails = BaseApplication.getAppInstance().getUserController().customerDetailRecord;
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a result arriving while no activity is attached, such as mid-rotation, is not
        // delivered to a destroyed activity.
        listener = null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        customerDetails = event.userProfile;
        if (listener != null) {
            listener.onCustomerDetailsLoaded(customerDetails);
        }
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent event) {
        if (listener != null) {
            listener.onUserInfoError(event.getError());
        }
    }
}
