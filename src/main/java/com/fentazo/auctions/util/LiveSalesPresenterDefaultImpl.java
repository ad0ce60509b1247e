/*
 * Default presenter for the live sales screen, which sets up a sliding tab strip over one of two
 * view pagers. setupTabs colours the indicator, rebuilds the main tab titles, then shows the lots
 * pager when mIsAllLotsVisible is set and the main pager otherwise. It binds the strip to the
 * visible pager with the matching title source and finally refreshes the lot count. The pagers,
 * adapters and flags come from LiveSalesBasePresenter, and the menu and mode hooks do nothing
 * here.
 */
package com.fentazo.auctions.util;

import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;

import java.util.List;

public class LiveSalesPresenterDefaultImpl extends LiveSalesBasePresenter {

	@Override
	public void setMenuItemVisibility(Menu menu) {}

	@Override
	public void setupTabs() {
		// sliding tab indicator colors
		setupSlidingTabIndicator();

		// Fill tab titles in depends of view status if needed
		fillTabTitles();

		// The selection is read from the pager about to be shown and is applied to the strip
		// before it is bound.
		int position = mIsAllLotsVisible ? mLotsViewPager.getCurrentItem() : mViewPager.getCurrentItem();
		slidingTabLayout.setSelection(position);
		if (mIsAllLotsVisible) {
			mViewPager.setVisibility(View.GONE);
			mLotsViewPager.setVisibility(View.VISIBLE);
			slidingTabLayout.setViewPager(mLotsViewPager, this::lotsPageTitle);
		} else{
			mViewPager.setVisibility(View.VISIBLE);
			mLotsViewPager.setVisibility(View.GONE);
			slidingTabLayout.setViewPager(mViewPager, this::tabTitle);
		}

		updateLotCountOnTitle();
	}

	@Override
	public void setMode(int mode) {
	}

	/**
	 * An index past the stored titles gets the placeholder "no title" instead of throwing.
	 */
	private String tabTitle(int index) {
		List<String> titleList = mAdapter.mTabTitles;
		return index < titleList.size() ? titleList.get(index) : "no title";
	}

	private String lotsPageTitle(int pos) {
		return mLotsAdapter.getPageTitle(pos);
	}

	/**
	 * Titles are rebuilt only for the main pager, in tab order: current lot, bid history, watched
	 * lots. Clearing the list first stops repeated setups from adding duplicates.
	 */
	public void fillTabTitles() {
		if (!mIsAllLotsVisible) {
			List<String> titles = mAdapter.mTabTitles;
			titles.clear();
			titles.add(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.activity_livesales_current_lot)));
			titles.add(liveSalesActivity.getString(R.string.activity_livesales_bidhistory));
			titles.add(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.activity_livesales_watchedlots)));
		}
	}

	public void setupSlidingTabIndicator() {
		// The colour resource ID is stored even when there is no tab layout to colour yet.
		mTabIndicatorColorId = R.color.toolbar_bidding_room_sliding_tab_selection_color;

		if (slidingTabLayout != null) {

			LiveSalesActivity activity = liveSalesActivity;
			int textColor = ContextCompat.getColor(activity, R.color.toolbar_bidding_room_sliding_tab_text_color);
			int selectionColor = ContextCompat.getColor(activity, R.color.toolbar_bidding_room_sliding_tab_selection_color);
			FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout, textColor, selectionColor);

		}
	}

	public LiveSalesPresenterDefaultImpl(LiveSalesActivity liveSalesActivity, AuctionSummaryEntry auctionSummaryEntry) {
		super(liveSalesActivity, auctionSummaryEntry);
	}

}
