/*
 * Shows the sign-in layout and prepares an auth context bound to the host activity, then lets the
 * fragment react to buyer-number results posted on the default EventBus. When the view is built,
 * the shared login flag is cleared and a main-thread handler gets its first message. If a user id
 * is stored in the app's default preferences file, that id is handed to the auth context together
 * with a callback adapter bound to this fragment. A success event replaces this screen with
 * BuyerSelectFragment, built from values in authResult; an error event is passed to the hosting
 * AuthActivity.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.event.GetBuyerNumbersErrorEvent;
import com.fentazo.auctions.event.GetBuyerNumbersSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseFragment;

import ee.DeviceCallbackAdapter;
import de.greenrobot.event.EventBus;
import handler.MessageHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthFragment extends BaseFragment {

    /**
     * Static, so one flag is shared by every instance of this fragment; onCreateView clears it
     * each time a view is built.
     */
    public static final AtomicBoolean loginInProgress = new AtomicBoolean();

    public com.microsoft.aad.adal.n_2 authContext;
    public com.microsoft.aad.adal.w_2 authResult;
    public MessageHandler handler;
    /**
     * Set in onAttach only when the host implements AzureSignInListener and left null otherwise;
     * both event handlers cast it to AuthActivity, so they need an AuthActivity host.
     */
    public AzureSignInListener listener;
    public int requestState;
    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the fragment reaches the created state; results go to a CancelClickListener bound to
     * this fragment.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CancelClickListener(this));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AzureSignInListener) {
            listener = (AzureSignInListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getSupportActionBar().setTitle(R.string.screen_signin_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root are not resolved
        // against any container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_azure_signin, null);

        authContext = new com.microsoft.aad.adal.n_2(getActivity());
        // Cleared here so that a value left by an earlier instance or view does not carry over
        // into this sign-in attempt.
        loginInProgress.set(false);
        // The handler runs on the main looper, so the message sent next is handled only after
        // onCreateView has returned.
        handler = new MessageHandler(this, Looper.getMainLooper(), 2);
        handler.sendEmptyMessage(1);

        Context application = getActivity().getApplicationContext();
        // "<package>_preferences" is the same file name PreferenceManager uses for the default
        // shared preferences.
        SharedPreferences prefs = application.getSharedPreferences(application.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);

        String  userId = prefs.getString("user_id", "");

        // A missing key yields "", so without a stored id the auth context is not called and only
        // the sign-in layout is shown.
        if(!TextUtils.isEmpty(userId)) {
            authContext.c(userId, new DeviceCallbackAdapter(6, this));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration in onStart and removal in onStop mean the onEventMainThread handlers run
        // only while this fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Requires authResult to be set before this event arrives. Swaps in BuyerSelectFragment with
     * the entry, access token and email as arguments.
     */
    public void onEventMainThread(GetBuyerNumbersSuccessEvent event) {
        BuyerNumbersEntry entry = event.entry;
        String accessToken = authResult.k_2;
        String userEmail = authResult.x.d;
        // The fragment manager comes from the host cast to AuthActivity, so the host must be one.
        FragmentActivity activity = (AuthActivity) listener;

        Fragment fragment = new BuyerSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entry", entry);
        bundle.putString("access_token", accessToken);
        bundle.putString("user_email", userEmail);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever fragment occupies R.id.fragment, and the transaction is not added to
        // the back stack.
        transaction.replace(R.id.fragment, fragment, null);
        transaction.commit();
    }

    /**
     * Showing the failure is left entirely to the hosting AuthActivity.
     */
    public void onEventMainThread(GetBuyerNumbersErrorEvent event) {
        event.getError().getMessage();
        ((AuthActivity) listener).showAzureLoginError();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "AzureLoginScreen";
    }
}
