/*
 * Shows lot search results, either for one auction or for a lot category chosen by lotsType, and
 * rebuilds the query URL whenever the term, the intent or the filters change. initFromIntent reads
 * state from the saved bundle or from the launch extras, creates the presenter and calls
 * performSearch when a term exists. onSaveInstanceState writes the same five keys back.
 * performSearch either fills the single fragmentLotQuery container or, when lotsType is 4, builds
 * or refreshes a tabbed ViewPager2 whose LotQueryPagerAdapter owns the fragments.
 * attachSavedSearch keeps savedSearchEntry matching searchQuery before each fragment receives it.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.camera.camera2.interop.ScreenCallbacks;
import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.AllLotsListener;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.LotsScreenCallbacks;
import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.adapter.LotQueryPagerAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotsActivityPhonePresenter;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SearchFilterParameters;

import urls.FragmentTransactionHelper;

import java.util.ArrayList;

public class CatalogResultsActivity extends AuctionLotsActivity implements LotsScreenCallbacks, AllLotsListener {

    /**
     * Current search term. It stays null until it is read from state or extras or set by
     * performSearch, and it is read again by the filter and saved-search code.
     */
    public String searchQuery;
    public AuctionSummaryEntry auctionSummary;
    public FixedSlidingTabLayout slidingTabLayout;
    public LotQueryPagerAdapter pagerAdapter;
    public SavedSearchEntry savedSearchEntry;
    /**
     * After a saved entry exists, onNewIntent sets this true only on the first new intent (tracked
     * by savedSearchNotified) and false on every later one.
     */
    public boolean isSavedSearch = false;
    public boolean savedSearchNotified = false;

    /**
     * These keys are built with FragmentTransactionHelper.concat from the class name and a suffix,
     * and they serve both as intent extra keys and as saved-state keys.
     */
    public static final String searchInKey = FragmentTransactionHelper.concat("CatalogResultsActivity", ".searchIn");
    public static final String searchQueryKey = FragmentTransactionHelper.concat("CatalogResultsActivity", ".searchQuery");
    public static final String savedSearchEntryKey = FragmentTransactionHelper.concat("CatalogResultsActivity", ".savedSearchEntry");
    public static final String isSavedSearchKey = FragmentTransactionHelper.concat("CatalogResultsActivity", ".isSavedSearch");

    /**
     * When auctionSummary is null, performSearch picks upcoming lots for 0 and 3, past lots for 1
     * and 2, and adds a watched filter for 2 and 3. It shows tabs for 4. Any other value,
     * including this -1, gives the general lots URL.
     */
    public int lotsType = -1;

    public LinearLayout containerLayout;
    public FrameLayout fragmentContainer;
    public ViewPager2 viewPager;

    @Override
    public final LotQueryFragment getLotQueryFragment() {
        // Once the tab adapter exists, the fragment in the fragmentLotQuery container is ignored
        // and the adapter's current tab is returned instead.
        return pagerAdapter != null ? pagerAdapter.currentFragment
                : (LotQueryFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLotQuery);
    }

    @Override
    public final void initFromIntent(Bundle savedInstanceState) {
        // Saved state wins on recreation. On first launch the intent extras are read with the same
        // keys.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        if (savedInstanceState != null) {
            auctionSummary = savedInstanceState.getParcelable(CatalogBaseActivity.ARG_AUCTION);
            // A missing key keeps the default -1, which performSearch treats as all lots.
            lotsType = savedInstanceState.getInt(searchInKey, -1);
            isSavedSearch = savedInstanceState.getBoolean(isSavedSearchKey, false);
            savedSearchEntry = savedInstanceState.getParcelable(savedSearchEntryKey);
            searchQuery = savedInstanceState.getString(searchQueryKey);
        }

        // Created after the bundle is read, so the presenter receives the restored auction, which
        // may be null.
        presenter = AuctionLotsActivityPhonePresenter.instantiateDefault(
                this, auctionSummary);

        setTitle(R.string.activity_title_search);
        if (searchQuery != null) {
            // Without this rule the title stays the generic search title.
            if (DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle()) {
                setTitle(getString(R.string.activity_title_search, searchQuery));
            }
            // With no term, no search is started here. One is started later by onNewIntent or
            // onAllLotsRequested.
            performSearch(searchQuery);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        BaseApplication app = BaseApplication.getAppInstance();
        BrandingController brandingController = null;
        if (app != null) {
            brandingController = app.getBrandingController();
        }

        ColorManager colorManager = null;
        if (brandingController != null) {
            colorManager = brandingController.getColorManager();
        }

        // The white theme is assumed false when the application, branding controller or color
        // manager is missing. A white theme then selects the dark menu variant.
        final boolean isUsingWhiteTheme = colorManager != null && colorManager.isUsingWhiteTheme();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(isUsingWhiteTheme ? R.menu.auction_lots_menu_dark : R.menu.auction_lots_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            // The search view is pre-filled only when the term is also shown as the title, so that
            // the two agree.
            if (DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle()
                    && !TextUtils.isEmpty(searchQuery)) {
                searchView.setQuery(searchQuery, false);
            }
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem, 1));
            searchView.setOnCloseListener(
                    new ScreenCallbacks(6, this, searchView));

            if (DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle()
                    && !TextUtils.isEmpty(searchQuery)) {
                // Under the same rule, tapping the toolbar is routed to the search view.
                getToolbar().setOnClickListener(
                        new ViewClickDispatcher(10, searchView));
            }
        }

        // Filters and jump-to-lot entries are not offered on the results screen.
        MenuItem filtersItem = menu.findItem(R.id.menu_filters);
        filtersItem.setVisible(false);

        MenuItem jumpItem = menu.findItem(R.id.menu_jump_to_lot);
        if (jumpItem != null) {
            jumpItem.setVisible(false);
        }
        return true;
    }

    /**
     * Typing in the search view does not re-run the search on this screen.
     */
    @Override
    public final void onSearchViewQueryTextChange(boolean fromLocalVoiceSearch, String query) {
    }

    public void onEventMainThread(SaveSearchErrorEvent event) {
        ClientErrorWrapper.showErrorCrouton(this, event.getError());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the term. A missing extra makes it null, and that null is passed
        // on to setTitle and performSearch.
        searchQuery = intent.getStringExtra(searchQueryKey);
        if (savedSearchEntry != null) {
            // Because the entry's term is set to searchQuery here, attachSavedSearch keeps this
            // entry instead of replacing it with a fresh one.
            savedSearchEntry.setSearchTerm(searchQuery);
            if (!savedSearchNotified) {
                isSavedSearch = true;
                savedSearchNotified = true;
            } else {
                isSavedSearch = false;
            }
        }
        // Unlike initFromIntent, the title here is the raw term, regardless of the title build
        // rule.
        setTitle(searchQuery);
        performSearch(searchQuery);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes exactly the keys initFromIntent reads, so a recreated activity repeats the same
        // search.
        outState.putParcelable(savedSearchEntryKey, savedSearchEntry);
        outState.putString(searchQueryKey, searchQuery);
        outState.putBoolean(isSavedSearchKey, isSavedSearch);
        outState.putInt(searchInKey, lotsType);
        outState.putParcelable(CatalogBaseActivity.ARG_AUCTION, auctionSummary);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onSearchFiltersApplied(SearchFilterParameters filterParams) {
        // The fragment may be null. The URL is still built but is delivered only when a fragment
        // exists.
        final LotQueryFragment fragment = getLotQueryFragment();
        if (fragment != null) {
            // List view selects fragment mode 2 and any other view selects mode 5, without a
            // reload flag.
            if (filterParams.isViewModeList()) {
                fragment.setMode(2, false);
            } else {
                fragment.setMode(5, false);
            }
        }

        // Filtering always starts from the general lots URL, even when an auction is set. Only the
        // search term is carried over.
        String lotsUrl = AuctionsApiURLs.getLotsURL();
        AuctionsApiUrlParamBuilder builder =
                new AuctionsApiUrlParamBuilder(lotsUrl);
        if (searchQuery != null) {
            builder.setSearchQuery(searchQuery);
        }

        // View type 2 adds the watched filter and type 1 switches to the user's bids. Any other
        // value keeps the general builder.
        switch (filterParams.getViewType()) {
            case 2:
                builder.setWatched(BooleanQueryValue.ALWAYS_TRUE);
                break;
            case 1:
                // Needs auctionSummary to be non-null. An unregistered user gets a register prompt
                // and an empty "no placed bids" list, and the method returns before any URL is
                // sent.
                if (((BaseApplication) getApplication()).getUserController()
                        .getRegistration(auctionSummary.getId()) == null) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(getString(R.string.dialog_not_registered))
                            .setPositiveButton(R.string.btn_register_to_bid,
                                    new DialogButtonListener(this, 1))
                            .setNeutralButton(R.string.btnClose, null)
                            .show();

                    final int emptyIconRes = DefaultBuildRules.getInstance()
                            .isBlankBackgroundForEmptyScreenEnabled()
                            ? R.drawable.ico_nodata_bids
                            : R.drawable.ico_nodata_bids_grey;
                    final EmptyResultsInfo emptyResultsInfo =
                            new EmptyResultsInfo(
                                    R.string.empty_no_placed_bids,
                                    R.string.empty_no_placed_bids_more,
                                    emptyIconRes);
                    if (fragment != null) {
                        fragment.setEmptyResultsInfo(emptyResultsInfo);
                        fragment.clearAllItems();
                    }
                    return;
                }

                String myBidsUrl = AuctionsApiURLs.getAuctionLotsUrl(auctionSummary.getId());
                // Replaces the builder outright, so the search term set above is dropped for the
                // bids view, which is ordered by bid group.
                builder = new AuctionsApiUrlParamBuilder(myBidsUrl)
                        .orderBy(OrderByField.BID_GROUP, OrderValue.ASC)
                        .setFieldset(getFieldsets());

                break;
        }

        // Categories and the sort order apply to whichever builder was chosen. For the bids view
        // the chosen sort comes after the bid-group ordering.
        final ArrayList<CategorySummaryEntry> categories = filterParams.getCategories();
        builder.setCategories(categories);
        int sortBy = filterParams.getSortBy();
        // sortBy values 0 to 9 each map to one field and direction. Any other value adds no
        // ordering. For example, sortBy 3 orders by high estimate, descending.
        if (sortBy == 0) {
            builder.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        } else if (sortBy == 1) {
            builder.orderBy(OrderByField.ARTIST_NAME, OrderValue.ASC_ASC);
        } else if (sortBy == 2) {
            builder.orderBy(OrderByField.ESTIMATE_LOW, OrderValue.ASC);
        } else if (sortBy == 3) {
            builder.orderBy(OrderByField.ESTIMATE_HIGH, OrderValue.DESC);
        } else if (sortBy == 4) {
            builder.orderBy(OrderByField.TIME_LEFT_ACTIVE, OrderValue.ASC);
        } else if (sortBy == 5) {
            builder.orderBy(OrderByField.VINTAGE, OrderValue.ASC);
        } else if (sortBy == 6) {
            builder.orderBy(OrderByField.VINTAGE, OrderValue.DESC);
        } else if (sortBy == 7) {
            builder.orderBy(OrderByField.CREATED, OrderValue.DESC);
        } else if (sortBy == 8) {
            builder.orderBy(OrderByField.CURRENT_BID, OrderValue.ASC);
        } else if (sortBy == 9) {
            builder.orderBy(OrderByField.CURRENT_BID, OrderValue.DESC);
        }

        final String baseUrl = builder.build();
        if (fragment != null) {
            attachSavedSearch(fragment);
            // The last argument is true only when at least one category is chosen. For example,
            // two categories with sortBy 0 give a URL ordered by lot number and the flag true.
            fragment.setBaseUrl(baseUrl, searchQuery, !categories.isEmpty());
        }
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_lot_results;
    }

    @Override
    public final void showLotsOverlay() {
        // no need to show the lots overlay on the search results screen
    }

    @Override
    public final boolean isMultiPane() {
        return getResources().getBoolean(R.bool.auction_lots_details_multi_pane);
    }

    @Override
    public final void showJumpToLopPopup() {
        // nothing to do
    }

    @Override
    public final void navigateUp() {
        // Up navigation behaves exactly like the back button on this screen.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Tapping the empty results shows every lot the search covers: the same search without a term.
     */
    @Override
    public final void onAllLotsRequested() {
        // The title goes back to the generic one because the term is now empty.
        setTitle(R.string.activity_title_search);
        performSearch("");
    }

    @Override
    public final void trackCurrentScreen() {
        AnalyticsUtils.getInstance().trackView("SearchResultsScreen");
    }

    /**
     * Does nothing unless saved searches are enabled. A missing entry, or one whose term differs
     * from searchQuery, is replaced by a new entry with a null first argument and marked as not
     * saved. For example, an entry for "coins" followed by a search for "medals" yields a fresh
     * "medals" entry with isSavedSearch false.
     */
    public final void attachSavedSearch(LotQueryFragment fragment) {
        if (DefaultBuildRules.getInstance().isSavedSearchesEnabled()) {
            if (savedSearchEntry == null || !savedSearchEntry.getSearchTerm().equals(searchQuery)) {
                savedSearchEntry = new SavedSearchEntry(null, searchQuery);
                isSavedSearch = false;
            }
            fragment.setSavedSearchEntry(savedSearchEntry, isSavedSearch);
        }
    }

    @Override
    public final boolean useDataBinding(ViewGroup fragmentContainer) {
        return false;
    }

    public final void performSearch(String query) {
        // Stored first, so attachSavedSearch and the tab adapter see the new term.
        searchQuery = query;

        // An auction's own lot URL takes precedence over lotsType. For example, lotsType 2 with no
        // auction gives the past lots URL, later narrowed to watched lots.
        String url = auctionSummary != null ? auctionSummary.getLotUrl()
                : lotsType == 0 || lotsType == 3
                        ? AuctionsApiURLs.getUpcomingLotsURL()
                        : lotsType == 1 || lotsType == 2
                                ? AuctionsApiURLs.getPastLotsURL()
                                : AuctionsApiURLs.getLotsURL();

        final AuctionsApiUrlParamBuilder builder =
                new AuctionsApiUrlParamBuilder(url);

        builder.setSearchQuery(query);

        // Base ordering, which the branches below follow with further orderings.
        if (DefaultBuildRules.getInstance().isCustomSortOrderEnabled()) {
            builder.orderBy(OrderByField.CUSTOM_ORDER, OrderValue.ASC);
        } else {
            builder.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        }
        // Watched types add the watched filter, then auction date and lot number. Otherwise
        // relevance descending is added only when the build rule enables it.
        if (lotsType == 2 || lotsType == 3) {
            builder.setWatched(BooleanQueryValue.ALWAYS_TRUE)
                    .orderBy(OrderByField.AUCTION_DATE, OrderValue.ASC)
                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        } else if (DefaultBuildRules.getInstance().isUsingRelevanceSearchOrderParameter()) {
            builder.orderBy(OrderByField.RELEVANCE, OrderValue.DESC)
                    .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        }

        // Looked up on every call. containerLayout is null-checked before use in the single-list
        // branch.
        containerLayout = findViewById(R.id.containerViewPager);
        fragmentContainer = findViewById(R.id.fragmentLotQuery);

        // In tab mode the builder above is not used. Each tab gets its URL from
        // LotQueryPagerAdapter.buildLotsUrl, with the boolean true only for the first tab.
        if (lotsType == 4) {
            if (pagerAdapter != null) {
                // On later searches the existing tab fragments are reused and only given new URLs,
                // so the pager is not rebuilt.
                String checkSearchQuery = searchQuery;
                int i = 0;
                for (LotQueryFragment fragment : (ArrayList<LotQueryFragment>) pagerAdapter.fragments) {
                    fragment.setBaseUrl(LotQueryPagerAdapter.buildLotsUrl(
                            checkSearchQuery, i == 0), checkSearchQuery, false);
                    i++;
                }
                attachSavedSearch((LotQueryFragment) pagerAdapter.fragments.get(0));
            } else {
                // First tab search: the pager container is shown, the single-list container is
                // hidden, and the adapter is created with the current term.
                viewPager = findViewById(R.id.viewPagerSearch);
                containerLayout.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);

                slidingTabLayout = findViewById(R.id.slidingTabs);
                pagerAdapter = new LotQueryPagerAdapter(this, getSupportFragmentManager(),
                        searchQuery, getLifecycle());

                // Clearing the adapter first detaches any adapter set earlier before the new one
                // is attached.
                viewPager.setAdapter(null);
                viewPager.setAdapter(pagerAdapter);
                viewPager.registerOnPageChangeCallback(new ViewPagerPageListener(this));
                // The custom background uses a fixed grey tab background and a footer-colored
                // strip. Otherwise the tabs take the toolbar tab colors and, when available, the
                // branded toolbar color.
                if (DefaultBuildRules.getInstance().isUsingCustomViewPagerBackground()) {
                    final int colorStrip = ContextCompat.getColor(this, R.color.footer_background_color);
                    final int viewHeight = getResources().getInteger(R.integer.viewpager_selected_tab_indicator_view_height);
                    slidingTabLayout.setDefaultDividerHeight(viewHeight);
                    slidingTabLayout.setBackgroundColor(
                            getResources().getColor(R.color.tab_background_grey));
                    slidingTabLayout.setCustomTabColorizer(new TabColorizer(colorStrip));
                } else {
                    if (slidingTabLayout != null) {
                        final BaseApplication app = BaseApplication.getAppInstance();
                        BrandingController brandingController = null;
                        if (app != null) {
                            brandingController = app.getBrandingController();
                        }

                        ColorManager colorManager = null;
                        if (brandingController != null) {
                            colorManager = brandingController.getColorManager();
                        }

                        final int toolbarSlidingTabLayoutTextColor =
                                ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color);
                        final int toolbarSlidingTabLayoutSelectionColor =
                                ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color);

                        FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout,
                                toolbarSlidingTabLayoutTextColor, toolbarSlidingTabLayoutSelectionColor);

                        if (colorManager != null) {
                            slidingTabLayout.setBackgroundColor(colorManager.getToolbarColor());
                        }
                    }
                }

                // Binds the tabs to the pager after the adapter is set, so the tabs can read the
                // adapter's pages.
                if (slidingTabLayout != null) {
                    slidingTabLayout.setViewPager(viewPager, new ListPageLimiter(18, this));
                }
                // Only the first tab receives the saved-search entry.
                attachSavedSearch((LotQueryFragment) pagerAdapter.fragments.get(0));
            }
        } else {
            // Switching back from tabs hides the pager container, if the layout has one.
            if (containerLayout != null) {
                containerLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
            }
            final String searchUrl = builder.build();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // Mode 2 is the same mode the filters select for list view.
            final LotQueryFragment fragment = LotQueryFragment.createInstance(
                    searchUrl, 2, searchQuery);
            fragment.setSearchTerms(searchQuery, false);

            attachSavedSearch(fragment);

            // replace swaps out the previous results fragment on each search. commit is
            // asynchronous, so the container still holds the old fragment until the transaction
            // runs.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(
                    R.id.fragmentLotQuery, fragment, null);
            transaction.commit();
        }
    }

    /**
     * After a bid response the last selected lot is patched with the new bid, the amount and any
     * timed bid, then redrawn at its stored position. With no selection, only the details-updated
     * flag is set.
     */
    @Override
    public void onEventMainThread(BidSubmitResponseEvent event) {
        setLotDetailsUpdated(true);

        AuctionLotSummaryEntry item = mLastItemSelected;
        if (item != null) {
            BidEntry bidEntry = event.bidEntry;
            if (bidEntry != null) {
                item.setBidEntry(bidEntry);
                item.setBidValue(bidEntry.getAmount());
            }
            TimedAuctionBidEntry autoBid = event.timedAuctionBid;
            if (autoBid != null) {
                item.setTimedAuctionBid(autoBid);
            }

            presenter.updateItem(mLastItemSelectedPos, item);
        }
    }
}
