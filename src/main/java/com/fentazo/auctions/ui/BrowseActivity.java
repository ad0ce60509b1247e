/*
 * Hosts a non-checkable category list inside the menu drawer layout and routes the list's
 * callbacks to other screens. Picking a category builds an upcoming-lots URL filtered by that one
 * category and opens CatalogTwoPaneActivity. Clicking a lot opens a single-pane lot review, and
 * auction actions open the auction's lots or the user's bids for it. Several callbacks have empty
 * bodies, so those actions do nothing on this screen.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.AuctionEventListener;
import com.fentazo.auctions.CatalogCallbacks;
import com.fentazo.auctions.CategorySelectionFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

public class BrowseActivity extends MenuDrawerActivity implements AuctionActionListener,
        CatalogCallbacks, AuctionEventListener {

    @Override
    public final int getContentView() {
        return R.layout.activity_browse;
    }

    @Override
    public final MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.BROWSE;
    }

    @Override
    public final void onListUpdated(ArrayList data) {

    }

    @Override
    public final boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content only when the resources don't mark the sidebar as
        // static; for example, a resource value of true gives false here.
        return !this.getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.activity_title_browse);

        // add the category list fragment if it is not there yet
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation, which keeps two from stacking.
        if (fm.findFragmentById(R.id.fragment) == null) {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new CategorySelectionFragment();
            Bundle arguments = new Bundle();
            // An empty selection list together with isCheckable false makes the fragment a plain
            // picker that reports a single category through onCategorySelected.
            ArrayList<CategorySummaryEntry> selectCategories = new ArrayList<>();
            arguments.putParcelableArrayList(
                    CategorySelectionFragment.selectCategoriesArg, selectCategories);
            arguments.putBoolean(CategorySelectionFragment.isCheckableArg, false);
            fragment.setArguments(arguments);
            ft.add(R.id.fragment, fragment);
            ft.commit();
        }
    }

    @Override
    public final void onAuctionSelected(AuctionSummaryEntry auction) {
    }

    @Override
    public final void onRefreshComplete() {
    }

    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry lotItem) {
        // A null lot is ignored rather than opening an empty review screen.
        if(lotItem != null) {
            Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
            // The item type extra tells the review activity that the object under ARG_LOT is a
            // lot.
            intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
            intent.putExtra(LotItemReviewFragment.ARG_LOT, lotItem);
            startActivity(intent);
        }
    }

    @Override
    public final void openAuctionResults(AuctionSummaryEntry auction) {
        Intent lotsIntent = new Intent(this, AuctionLotsActivity.class);
        lotsIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        startActivity(lotsIntent);
    }

    @Override
    public final void openAuctionBids(AuctionSummaryEntry auction) {
        final int type = UserAuctionBidsActivity.DEFAULT_MODE;
        Intent intent = new Intent(this, UserAuctionBidsActivity.class);
        // The auction is stored under the literal key key_auction, so the receiving screen needs
        // that same key to read it.
        intent.putExtra("key_auction", auction);
        startActivity(intent);
    }

    @Override
    public final void openAboutUs() {
    }

    @Override
    public final void openPastSales() {
    }

    @Override
    public final void onNoCategories() {
    }

    @Override
    public final void onCategorySelected(CategorySummaryEntry category, SparseBooleanArray checkedItems) {
        final boolean moreFilter = true;
        // The builder gets the upcoming-lots base URL with moreFilter set to true.
        final AuctionsApiUrlParamBuilder params =
                new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getUpcomingLotsURL(), moreFilter);
        // The filter holds only the tapped category; checkedItems is not read.
        final ArrayList<CategorySummaryEntry> categoryFilter = new ArrayList<>();
        categoryFilter.add(category);
        params.setCategories(categoryFilter);

        final Intent intent = new Intent(this, CatalogTwoPaneActivity.class);
        intent.putExtra(CatalogTwoPaneActivity.titleKey, category.getName());
        int lotListMode;
        // The list mode extra is 200 when the build shows headers for past auction lots and 1
        // otherwise, while the type extra is always 2.
        if (DefaultBuildRules.getInstance().showsHeaderForPastAuctionLots()) {
            lotListMode = 200;
        } else {
            lotListMode = 1;
        }
        intent.putExtra(CatalogTwoPaneActivity.lotsModeKey, lotListMode);
        intent.putExtra(CatalogTwoPaneActivity.lotsTypeKey, 2);
        // The built URL, with its category filter, goes to the catalog screen under lotsUrlKey.
        intent.putExtra(CatalogTwoPaneActivity.lotsUrlKey, params.build());
        startActivity(intent);

    }

    @Override
    public final void onCategoriesError() {
    }
}
