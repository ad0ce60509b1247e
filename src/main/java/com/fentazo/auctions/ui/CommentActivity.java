/*
 * Hosts one comment screen for an auction lot, chosen by the ordinal of the comment mode passed in
 * the intent: ordinals 0 and 1 show a PostCommentFragment for writing a comment, and ordinal 2
 * shows a LotCommentsFragment listing the lot's comments. onCreate first copies the mode, comment,
 * count and lot from the intent extras into fields, then builds the fragment's arguments from
 * them.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.comment.LotComment;
import urls.FragmentTransactionHelper;

import com.fentazo.auctions.LotCommentsFragment;
import com.fentazo.auctions.PostCommentFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

public final class CommentActivity extends ToolbarActivity{

	public AuctionLotSummaryEntry lot;
	public CommentMode commentMode;
	public int commentsCount;

	@Override
	public final int getContentView() {
		return R.layout.activity_default;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// commentMode has to be present in the intent: on a first launch the switch calls
		// ordinal() on it.
		commentMode = (CommentMode)getIntent().getSerializableExtra("key_comment_mode");
		LotComment comment = (LotComment) getIntent().getSerializableExtra("key_comment");
		commentsCount = getIntent().getIntExtra("key_comments_count", 0);
		lot = getIntent().getParcelableExtra("key_comment_lot");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Only on a first launch. On recreation the fragment added earlier is restored by the
		// fragment manager, and adding it again would put a second copy in R.id.fragment.
		if (savedInstanceState == null) {
			switch (commentMode.ordinal()) {
			case 0:
			case 1:
				FragmentManager fragmentManager = getSupportFragmentManager();
				androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
				Bundle arguments = new Bundle();
				// The existing comment is passed only in EDIT mode, so the fragment can tell
				// editing apart from writing a new comment.
				if (commentMode == CommentMode.EDIT) {
					arguments.putSerializable("key_comment", comment);
				}
				// lot has to be set in the intent. The post fragment gets only its id, while the
				// list fragment below gets the whole parcelable and the comment count.
				arguments.putString("key_comment_lot_id", lot.getId());
				Fragment fragment = new PostCommentFragment();
				fragment.setArguments(arguments);
				// last argument 1: add operation
				transaction.add(R.id.fragment, fragment, null);
				transaction.commit();
				break;
			case 2:
				fragmentManager = getSupportFragmentManager();
				transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
				arguments = new Bundle();
				arguments.putInt("key_comments_count", commentsCount);
				arguments.putParcelable("key_comment_lot", lot);
				fragment = new LotCommentsFragment();
				fragment.setArguments(arguments);
				transaction.add(R.id.fragment, fragment, null);
				transaction.commit();
				break;
			default:
				break;
			}
		}

		colorizeToolbar();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up goes through the back dispatcher, so it behaves like the system back button and
			// any registered back callbacks run. Other items are reported as not handled.
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}
		return false;
	}
}
