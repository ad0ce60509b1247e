/*
 * Shows a lot's description full screen. The lot and a top position arrive as intent extras, and
 * the lot's title becomes the activity title. Both values are passed to a
 * LotDescriptionDialogFragment placed in R.id.fragment. The menu drawer is turned off, and the up
 * button finishes the activity.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import urls.FragmentTransactionHelper;

import com.fentazo.auctions.LotDescriptionDialogFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class DescriptionActivity extends MenuDrawerActivity {
	/**
	 * The extra keys are built by FragmentTransactionHelper.qualifiedName from the class name and
	 * a suffix, so intent senders must use these same constants.
	 */
	public static final String lotDetailExtra =
			FragmentTransactionHelper.qualifiedName("DescriptionActivity", ".lotDetail");
	public static final String topPosExtra =
			FragmentTransactionHelper.qualifiedName("DescriptionActivity", ".topPos");

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle extras = getIntent().getExtras();
		setMenuDrawerEnabled(false);
		// With no extras, nothing is shown. When extras are present, the lot extra must be too,
		// because its title is read at once.
		if(extras != null) {
			final AuctionLotSummaryEntry lotDetail = extras.getParcelable(lotDetailExtra);
			setTitle(lotDetail.getTitle());
			// getInt gives 0 when the top position extra is absent.
			final int topPos = extras.getInt(topPosExtra);
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
			// replace runs on every onCreate, so after recreation any restored fragment is swapped
			// for a fresh one built from the same extras.
			transaction.replace(R.id.fragment,
					LotDescriptionDialogFragment.newInstance(topPos, lotDetail), null);
			transaction.commit();
		}
	}

	@Override
	public final int getContentView() {
		return R.layout.activity_base;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
