/*
 * Shows the end-of-auction screen for the user state passed in the intent. "g" adds
 * AuctionLostFragment and "h" adds AuctionWonFragment to R.id.fragment, tagged with the state
 * string. Any other value, or missing extras, leaves the container empty.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.AuctionLostFragment;
import com.fentazo.auctions.AuctionWonFragment;
import com.fentazo.auctions.numisbalt.R;

public class AuctionRoomFinishedActivity extends ToolbarActivity {

	/**
	 * Intent extra key, prefixed with the class name.
	 */
	public static final String USER_STATE_EXTRA = AuctionRoomFinishedActivity.class.getSimpleName() + ".userState";

	static {
		// Loads both fragment classes up front
		int lostCode = AuctionLostFragment.defaultCode;
		int wonCode = AuctionWonFragment.defaultCode;
	}

	@Override
	public final int getContentView() {
		return R.layout.activity_auction_finished;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("Auction Room");

		Bundle bundle = getIntent().getExtras();

		// Without extras no fragment is added and the screen stays blank.
		if (bundle == null) {
			return;
		}

		String userState = bundle.getString(USER_STATE_EXTRA);

		FragmentManager fragmentManager = getSupportFragmentManager();

		// After the activity is recreated, the fragment manager has already restored the fragment
		// under this tag, so the lookup finds it and no second copy is added.
		Fragment fragment = fragmentManager.findFragmentByTag(userState);

		if (fragment == null) {
			int lostCode = AuctionLostFragment.defaultCode;
			if ("g".equals(userState)) {
				fragment = new AuctionLostFragment();
			} else {
				int wonCode = AuctionWonFragment.defaultCode;
				if ("h".equals(userState)) {
					fragment = new AuctionWonFragment();
				}
			}

			// An unrecognized state leaves fragment null, so no transaction runs.
			if (fragment != null) {
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

				// Attaches the fragment to the container under the state tag
				fragmentTransaction.add(R.id.fragment, fragment, userState);
				fragmentTransaction.commit();
			}
		}
	}
}
