/*
 * Profile screen that shows the customer's name, email and phone and lists option rows for
 * password, shipping, account info, saved searches and account deletion. The customer record is
 * copied from the UserController in onCreate, in onResume and on each UserProfileRefreshedEvent
 * received while the fragment is started. It is kept in mCustomerRecord, and a null from the
 * controller never replaces a record already held. Which optional rows are enabled depends on
 * DefaultBuildRules flags. The attached host must implement ProfileNavigationListener and is cast
 * to AuthActivity to start activities or log out.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.ui.ShippingPreferencesActivity;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

public class UserProfileOptionsFragment extends UserProfileFragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public ProfileNavigationListener mNavigationListener;

	public TextView nameView;
	public TextView emailView;
	public TextView phoneView;

    /**
     * Last known record; while it is null, the change-password and account-info rows do nothing
     * when tapped.
     */
    public CustomerDetailRecord mCustomerRecord;

	/**
	 * When build rules disable profile editing, only tvSettingTitle is hidden: the row itself is
	 * untouched, so it keeps its layout visibility and gets no click listener. Otherwise the row
	 * is made visible, routed to this fragment's onClick, and given its title and icon.
	 */
	public final void setupOption(View view, int titleRes, int iconRes) {

        if (DefaultBuildRules.getInstance().isDisableUserProfileEditing()) {
            TextView tvSettingTitle = (TextView) findViewById(R.id.tvSettingTitle);
            if (tvSettingTitle != null)
                tvSettingTitle.setVisibility(View.GONE);
        } else {
            // The row view must contain profile_option_title and profile_option_icon.
            TextView titleView = (TextView) view.findViewById(R.id.profile_option_title);
            ImageView iconView = (ImageView) view.findViewById(R.id.profile_option_icon);

            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
            titleView.setText(titleRes);
            iconView.setImageResource(iconRes);
        }
	}
	
	public final void bindCustomerDetails(CustomerDetailRecord record) {
		// isAdded prevents getString from being called on a detached fragment, which would throw.
		// Empty or null email and phone values show profile_not_specified, while the name is shown
		// as is.
		if (record != null && isAdded()) {
			// name
			nameView.setText(record.getName());
			// email	
			emailView.setText(TextUtils.isEmpty(record.getEmail()) ? getString(R.string.profile_not_specified) : record.getEmail());			
			// phone
			phoneView.setText(TextUtils.isEmpty(record.getPhoneNumber()) ? getString(R.string.profile_not_specified) : record.getPhoneNumber());						
		}
        // Stored even when it is null or the views were not updated.
        mCustomerRecord = record;
	}
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Casting at attach time makes a host without the interface fail immediately, with a
		// RuntimeException that names the host class.
		try {
			this.mNavigationListener = (ProfileNavigationListener) activity;
		} catch (ClassCastException e) {
			throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " + ProfileNavigationListener.class.getSimpleName());
		}
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.profile_option_delete_account: {
			replaceFragment(new DeleteAccountFragment(), true);
			break;
		}
		case R.id.profile_option_change_password: {

            if(mCustomerRecord != null) {
                replaceFragment(new ChangePasswordDialogFragment(), true);
            }
			break;
		}
		case R.id.profile_option_shipping: {

			if(mNavigationListener != null) {
				((AuthActivity)mNavigationListener).startActivity(new Intent(((AuthActivity)mNavigationListener), ShippingPreferencesActivity.class));
			}
			break;
		}
		case R.id.profile_option_account_info: {

			if (mCustomerRecord != null) {
				UserAccountInfoFragment fragment = null;
				// The branded class is created through its no-argument constructor; if the class
				// is missing or cannot be instantiated, the default fragment is used instead.
				try {
					// a branded implementation is used when the build provides one
					fragment = (UserAccountInfoFragment) Class.forName("com.fentazo.auctions.branding.UserAccountInfoFragmentBrandImpl").newInstance();
				} catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
					// falls back to the default implementation below
				} finally {
					if (fragment == null) {
						LogUtil.LOGD("UserAccountInfoFragment", "Using standard sign in fragment impl");
						fragment = new UserAccountInfoFragment();
					}
				}
				replaceFragment(fragment, true);
			}
			break;
		}
        case R.id.profile_option_saved_searches: {

            if (mNavigationListener != null) {
                Intent intent = new Intent((AuthActivity) mNavigationListener, SavedSearchesActivity.class);
                ((AuthActivity)mNavigationListener).startActivity(intent);
            }
            break;
        }
		default:
			break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the record is copied here, because the text views are found later in onViewCreated;
		// they are first filled in onResume.
		UserController userController = getUserController();
        if (userController != null) {
            mCustomerRecord = userController.customerDetailRecord;   
        }
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
    	// The white theme uses the dark variant of the profile menu.
    	if (brandingController.getColorManager().isUsingWhiteTheme()) {
    		inflater.inflate(R.menu.profile_menu_dark, menu);
    	} else {
    		inflater.inflate(R.menu.profile_menu, menu);
    	}
		getToolbar().setTitle(R.string.profile);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		this.mNavigationListener = null;
	}
	
	/**
	 * Uses the same refresh rule as onResume: take the controller's record if it is non-null,
	 * otherwise keep the previous one, then bind whatever is held.
	 */
	public void onEventMainThread(UserProfileRefreshedEvent event) {
        CustomerDetailRecord record = null;
        UserController userController = getUserController();
        if (userController != null) {
            record = userController.customerDetailRecord;
        }

        if (record != null) {
            mCustomerRecord = record;
        }
        if (mCustomerRecord != null) {
            bindCustomerDetails(mCustomerRecord);
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Logout flags the host to open the home activity and then calls logout(false); returning
		// true marks the item as handled.
		if (item.getItemId() == R.id.menu_logout) {
			BaseActivity activity = (AuthActivity) mNavigationListener;
			activity.setRequiredToOpenHomeActivity(true);
			activity.logout(false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		CustomerDetailRecord record = null;
        UserController userController = getUserController();
		if (userController != null) {
            record = userController.customerDetailRecord;
		}
		if (record != null) {
            mCustomerRecord = record;
        }
        if (mCustomerRecord != null) {
            bindCustomerDetails(mCustomerRecord);
        }
	}

	@Override
	public void onStart() {
	    super.onStart();

	    EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    
	    EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The change-password and delete-account rows are always set up. The other rows depend on
		// build flags, and when a flag is off the row keeps its layout visibility and has no click
		// listener.
		setupOption(findViewById(R.id.profile_option_change_password), R.string.profile_change_password_option, R.drawable.ic_profile_change_password);

		if (DefaultBuildRules.getInstance().isShippingOptionsEnabled()) {
			setupOption(findViewById(R.id.profile_option_shipping), R.string.profile_option_shipping, R.drawable.ic_profile_shipping);
		}

		// Account info needs both the live-sales flag and the account-info flag.
		if(DefaultBuildRules.getInstance().isLiveSalesEnabled() && DefaultBuildRules.getInstance().isAccountInfoEnabled()) {
			setupOption(findViewById(R.id.profile_option_account_info), R.string.profile_account_info_option, R.drawable.ic_profile_account_info);
		}

        if(DefaultBuildRules.getInstance().isSavedSearchesEnabled()) {
            setupOption(findViewById(R.id.profile_option_saved_searches), R.string.profile_option_saved_searches, R.drawable.icon_search_large);
        }

        setupOption(findViewById(R.id.profile_option_delete_account), R.string.delete_account, R.drawable.ic_delete_account);

		// Found here, before onResume runs, so onResume's bind has the views it needs.
		nameView = (TextView) findViewById(R.id.lblName);
		emailView = (TextView) findViewById(R.id.lblEmail);
		phoneView = (TextView) findViewById(R.id.lblPhone);
	}

    @Override
    public String getAnalyticsScreenName() {
        return "UserProfileScreen";
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_userprofile, container, false);
	}
	
}
