/*
 * Shows the documents of one lot. The lot parcelable from the intent extras is kept in the lot
 * field and passed under DocumentFragment.LOT_DETAILS_KEY to a DocumentFragment placed in
 * R.id.fragment. The title is a fixed string resource, the menu drawer is disabled and the up
 * button finishes the activity.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import urls.FragmentTransactionHelper;

import com.fentazo.auctions.DocumentFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class DocumentActivity extends MenuDrawerActivity {

    /**
     * The key is the fully qualified class name plus ".lotDetails"; intent senders must use this
     * constant.
     */
    public static final String lotDetailsExtra = DocumentActivity.class.getName() + ".lotDetails";

	public AuctionLotSummaryEntry lot;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.activity_documents_title));
		setMenuDrawerEnabled(false);

		Bundle extras = getIntent().getExtras();
		
		// Without extras, no fragment is created and lot stays null.
		if(extras != null) {
			lot = extras.getParcelable(lotDetailsExtra);
			FragmentManager fragmentManager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
			Fragment documentFragment = new DocumentFragment();
			Bundle arguments = new Bundle();
			arguments.putParcelable(DocumentFragment.LOT_DETAILS_KEY, lot);
			documentFragment.setArguments(arguments);
			// replace runs on every onCreate, including recreation, so a restored DocumentFragment
			// is swapped for a new one built from the same extra.
			transaction.replace(R.id.fragment,
					documentFragment, null);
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

		// Items other than up go to the superclass's menu handling.
		return super.onOptionsItemSelected(item);
	}
}
