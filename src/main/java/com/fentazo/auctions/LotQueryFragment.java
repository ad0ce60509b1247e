/*
 * Shows a paged list or grid of auction lots for a query URL and keeps it current with real-time
 * timed-auction updates. createInstance stores the base URL, mode, search term and all-lost flag
 * as arguments, and onCreate reads them back. initGridView turns the mode into an adapter built by
 * LotListAdapterFactory inside a LotListController, so it must run, from onViewCreated, before
 * anything that uses smartPaginationHelper. loadPage sends a query through LotController and
 * stores the built URL in requestUrl as the in-flight marker. Replies arrive on EventBus and are
 * matched by URL against requestUrl, jumpToLotRequestUrl or baseUrl. For timed auctions the
 * fragment binds TimedAuctionService, registers the visible lot ids per auction, and merges socket
 * events into adapter items only when their sequence number is newer or zero.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LotGridScrollListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.adapter.LotQueryPagerAdapter;
import com.fentazo.auctions.adapter.lots.LotListAdapterFactory;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.SearchController;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionGroupLotsItem;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.WatchedLotsPagerAdapter;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import jobs.SearchJob;
import logging.EventLogger;
import app.elbetia.detail.ElbeTiaDetailsFragment;
import app.lot.list.LotListBaseAdapter;
import app.lot.list.LotWatchListener;
import app.lot.base.LotAdapterBase;
import pagination.LotListController;
import request.LotQueryRequest;
import urls.FragmentTransactionHelper;

/**
 * Hosts the lot list and takes clicks, AbsListView scroll callbacks and watch clicks; the
 * RecyclerView scroll path goes through LotGridScrollListener, which is given this fragment in
 * initGridView.
 */
public class LotQueryFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, LotWatchListener {

    /**
     * Milliseconds for the alpha animation from 0 to 1 that fades the list in after a matched
     * response.
     */
    private static final int FADE_DURATION = 400;

    /**
     * Display modes; the active one is saved in onSaveInstanceState, and initGridView maps it to
     * the adapter's list view type and column count.
     */
    public static final int MODE_AUCTION_LOTS = 0;
    public static final int MODE_AUCTION_RESULTS = 1;
    public static final int MODE_AUCTION_SEARCH_LOTS = 2;
    public static final int MODE_AUCTION_SEARCH_PAST_LOTS = 3;
    public static final int MODE_AUCTION_LOT_IMAGE_GRID = 4;
    public static final int MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID = 5;
    public static final int MODE_AUCTION_LOT_GROUP = 6;

    public static final int MODE_AUCTION_RESULTS_PAST = 8;
    public static final int MODE_BIDDING_ROOM = 10;
    public static final int MODE_AUCTION_PAST_LOTS = 11;
    public static final int MODE_AUCTION_INFO = 12;

    /**
     * Header modes: 100 and 200 both map to list view type 4 and 101 maps to 9; onViewCreated also
     * keeps 101 from being overridden by the host activity's mode.
     */
    public static final int MODE_AUCTION_LOTS_WITH_HEADER = 100;
    public static final int MODE_AUCTION_RESULTS_WITH_HEADER = 200;
    public static final int MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER = 101;

    /**
     * Bundle keys are built by FragmentTransactionHelper.argKey; createInstance never puts
     * ARG_CATEGORY, so category is non-null only when a caller adds that key itself.
     */
    public static final String ARG_MODE = FragmentTransactionHelper.argKey("LotQueryFragment", ".mode");
    public static final String ARG_CATEGORY = FragmentTransactionHelper.argKey("LotQueryFragment", ".category");
    public static final String ARG_ALL_LOST = FragmentTransactionHelper.argKey("LotQueryFragment", ".allLost");
    public static final String ARG_BASE_URL = FragmentTransactionHelper.argKey("LotQueryFragment", ".baseUrl");
    public static final String ARG_SEARCH_TERM = FragmentTransactionHelper.argKey("LotQueryFragment", ".searchTerm");

    /**
     * Not a bundle key: it is a query fragment, and a reqUrl containing it marks a watched-lots
     * list in onResume, displayEmptyView and the WatchItemSuccessEvent handler.
     */
    public static final String ARG_WATCHED_LOT = "is_watched_lot=always";

    private static final String TAG = "LotQueryFragment";

    /**
     * Host callbacks are taken in onAttach only when the context implements each interface, and
     * onDetach clears them, so every use checks for null.
     */
    private AuctionEventListener callbacks;
    private BidSelectionListener watchLotItemCallback;
    private AuctionSelectionHost placebidCallbacks;
    private AllLotsListener emptyViewCallback;
    private LotsScreenCallbacks savedSearchesCallback;

    private LinearLayout linearProgress;
    private ProgressBar progressBar;

    private RecyclerView gridView;
    private TextView header;
    private ViewGroup headerContainer;

    /**
     * Query URL of the first page; refresh, refreshWithUrl and setBaseUrl reload from it, and a
     * response for exactly this URL has its own branch in the response handler.
     */
    public String baseUrl;
    /**
     * In-flight marker: while non-null, loadPage returns at once and drops the new URL. A matched
     * response or error clears it, and so do refresh, clearAllItems and the paging loaders before
     * they call loadPage.
     */
    public String requestUrl;
    /**
     * URL of the last response or error event, whether or not it matched; empty-view text, the
     * watched-list checks, retryLoad and the extended_end_time sort checks all read it.
     */
    public String reqUrl;
    /**
     * Starts equal to baseUrl so the first onResume loads page one through hasMoreData; after that
     * it is replaced by each response's next-page URL.
     */
    private String nextUrl;
    private boolean refreshHeaders = false;
    /**
     * Set when jumpToLot runs while the fragment is not resumed, so the jump request is sent from
     * onResume instead.
     */
    private boolean isNeededToScrollToActiveOnResume = false;
    private int itemsPerPage;

    /**
     * -1 means unset; onCreate takes the argument mode only when the saved state gave none.
     */
    private int mode = -1;

    private String searchTerms;
    private String jumpToLotRequestUrl;
    private String category;
    private boolean isFiltered = false;
    private boolean isSavedSearch = false;
    private boolean isAllLost = false;
    private boolean isResumed;
    private boolean useSession;

    private List<AuctionSummaryEntry> auctionSummaryEntryList;
    private AuctionSummaryEntry auction;

    private Exception lastError;
    private EmptyResultsInfo emptyResultsInfo;

    /**
     * The visible range written by updateLastVisibleItem and read by getVisibleLotIds, the paging
     * loaders and clearInvisibleLotItems.
     */
    public int firstVisibleItemPosition;
    public int lastVisibleItemPosition;
    private int totalVisibleItemCount;

    /**
     * Created anew by every initGridView call; most methods dereference it and its adapter, so
     * they require the view to have been created.
     */
    public LotListController smartPaginationHelper;

    private LotListBaseAdapter lotListRecyclerAdapter;
    /**
     * Every lot received from matched responses; refresh and setMode clear it. Its emptiness
     * decides whether the empty view is shown and whether cached timed events are replayed.
     */
    private List<AuctionLotSummaryEntry> lotItems;
    /**
     * Milliseconds the one-pixel list nudge waits in scrollRecyclerViewIfNeeded.
     */
    private static final int DELAY_INTERVAL = 500;

    private AuctionDetailEntry auctionDetailEntry;
    private SearchFilterParameters mSearchFilterParams;

    /**
     * Read here but never assigned in this class; isBound is only cleared here, so a bound service
     * appears only through the connection object made in doBindService.
     */
    TimedAuctionService timedAuctionService;
    private ServiceConnection serviceConnection;
    boolean isBound;
    /**
     * Active visible lots with ids, collected by getVisibleLotIds and grouped per auction into
     * rtRegisterAuctionLotsMaps.
     */
    private ArrayList<AuctionLotSummaryEntry> visibleLotIdList;
    /**
     * Set when a visible active lot has no id yet; the next matched-or-not lot response clears it
     * and reruns the visible-lot registration.
     */
    private boolean wantsToGetVisibleLotIdFromApi;
    /**
     * One entry per visible timed auction with its visible active lot ids, sent to
     * TimedAuctionService.registerForLots.
     */
    private List<RTRegisterAuctionLotsMap>  rtRegisterAuctionLotsMaps;
    /**
     * The cached auction-end message for this auction, found once per replay; the AuctionEnd
     * handler resets it to null.
     */
    private RTAuctionEnd mRtAuctionEnd;
    /**
     * True while a cached bid or outbid is being replayed, so those handlers skip the validity
     * check once and then clear the flag.
     */
    private boolean isFromCacheEvent = false;
    /**
     * Handle of the current lot query; each new query cancels the previous one through it.
     */
    private LotQueryRequest getLotsCanceller = null;

    /**
     * Convenience overloads; every path ends in the four-argument form, passing null search term
     * and false all-lost flag where omitted.
     */
    public static LotQueryFragment createInstance(final String baseUrl, final int mode) {
        return createInstance(baseUrl, mode, null, false);
    }

    public static LotQueryFragment createInstance(final String baseUrl, final int mode, boolean isAllLost) {
        return createInstance(baseUrl, mode, null, isAllLost);
    }

    public static LotQueryFragment createInstance(final String baseUrl, final int mode, final String searchTerm) {
        return createInstance(baseUrl, mode, searchTerm, false);
    }

    /**
     * The values go into arguments, not fields, so they come back from the Bundle in onCreate.
     */
    public static LotQueryFragment createInstance(final String baseUrl, final int mode, final String searchTerm, boolean isAllLost) {
        final LotQueryFragment instance =  new LotQueryFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_BASE_URL, baseUrl);
        args.putInt(ARG_MODE, mode);
        args.putString(ARG_SEARCH_TERM, searchTerm);
        args.putBoolean(ARG_ALL_LOST, isAllLost);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Clears the collected lots and rebuilds the adapter and pagination controller for the new
     * mode, which empties the list. Under one brand check the reload only happens when
     * refreshNeeded is true; every other build always reloads from baseUrl.
     */
    public void setMode(int mode, boolean refreshNeeded) {
        this.mode = mode;
        lotItems.clear();
        initGridView();
        if (DefaultBuildRules.getInstance().isCNGBrand()) {
            if (refreshNeeded) {
                refresh();
            }
        }
        else {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Saved state wins over arguments, so a mode changed later by setMode or by onViewCreated
        // is kept after recreation.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(ARG_MODE, -1);
        }

        if (args != null) {
            if (mode == -1) {
                mode = args.getInt(ARG_MODE, MODE_AUCTION_LOTS);
            }
            baseUrl = args.getString(ARG_BASE_URL);
            // With nextUrl equal to baseUrl and no error, hasMoreData is true, so onResume's first
            // call loads page one.
            nextUrl = baseUrl;
            category = args.getString(ARG_CATEGORY);
            isAllLost = args.getBoolean(ARG_ALL_LOST, false);
            searchTerms = args.getString(ARG_SEARCH_TERM, null);
        }
        // Whether queries carry the user session is fixed when the fragment is created and not
        // rechecked later.
        useSession = AuthController.getInstance().isRegistered();
        lotItems = new ArrayList<>();
        visibleLotIdList = new ArrayList<>();
        auctionSummaryEntryList = new ArrayList<>();
        rtRegisterAuctionLotsMaps = new ArrayList<>();
        // The filter parameters object is created here only under one brand check; elsewhere it
        // stays null until onSearchFiltersApplied assigns one.
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            mSearchFilterParams = new SearchFilterParameters();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Only finds and wires views; the adapter is built later in onViewCreated because
        // initGridView needs getView(), which is set only after this method returns.
        final View view = inflater.inflate(R.layout.fragment_lot_list, container, false);
        gridView = view.findViewById(R.id.list);
        progressBar= view.findViewById(R.id.progressBar);
        linearProgress= view.findViewById(R.id.linearProgress);
        header = view.findViewById(R.id.lots_header);
        headerContainer = view.findViewById(R.id.headerContainer);

        savedSearchStatusView = view.findViewById(R.id.lblSavedSearchSavedStatus);
        savedSearchActionButton = view.findViewById(R.id.btnSavedSearchesAction);
        savedSearchHintView = view.findViewById(R.id.headerNotificationHint);

        savedSearchActionButton.setOnClickListener(this);

        // The saved-search button shows only for plain search results with the feature on; the
        // notification hint is hidden when no entry or no period was set before the view was
        // built.
        if (DefaultBuildRules.getInstance().isSavedSearchesEnabled() && mode == MODE_AUCTION_SEARCH_LOTS) {
            savedSearchActionButton.setVisibility(View.VISIBLE);
            isNotificationNever = savedSearchEntry == null || savedSearchEntry.getPeriod() == null;
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An AuctionLotsActivity host may impose its own mode, except in the timed-group-header
        // mode; under one brand the search modes and the plain lots mode also keep their own
        // value, and another brand never takes the host's mode.
        if (getActivity() instanceof AuctionLotsActivity) {
            if (mode != MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER) {
                if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                    if (mode != MODE_AUCTION_SEARCH_LOTS && mode != MODE_AUCTION_SEARCH_PAST_LOTS && mode != MODE_AUCTION_LOTS) {
                        mode = ((AuctionLotsActivity) getActivity()).mode;
                    }
                }
                else if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    mode = ((AuctionLotsActivity) getActivity()).mode;
                }
            }
        }
        // Builds a fresh adapter for the new view; when a build rule asks for it, the error kept
        // from before the view was rebuilt is shown again at once.
        initGridView();
        if (DefaultBuildRules.getInstance().shouldShowErrorMessageImmediately() && lastError != null) {
            lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof AuctionEventListener) {
            callbacks = (AuctionEventListener) context;
        }
        if (context instanceof AuctionSelectionHost) {
            placebidCallbacks = (AuctionSelectionHost) context;
        }
        if (context instanceof BidSelectionListener) {
            watchLotItemCallback = (BidSelectionListener) context;
        }
        if (context instanceof AllLotsListener) {
            emptyViewCallback = (AllLotsListener) context;
        }
        if (context instanceof LotsScreenCallbacks) {
            savedSearchesCallback = (LotsScreenCallbacks) context;
        }
    }

    /**
     * Each resume may queue several loads; since loadPage drops calls while requestUrl is set,
     * only the ones that clear it first, handleTimedResponseCache's reload and the lots-tab
     * refresh, are sure to be sent.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Loads nextUrl unless the last load failed and there is no distinct next page; see
        // hasMoreData.
        if (hasMoreData()) {
            loadPage(nextUrl);
        }

        isResumed = true;
        if (isNeededToScrollToActiveOnResume) {
            callJumpToLotRequest();
        }

        // Replays cached socket events and, when an auction is known, reloads the page at the
        // first visible position, which cancels any query started just above.
        handleTimedResponseCache();
        smartPaginationHelper.adapter.notifyDataSetChanged();

        // Points the adapter's listAdapter field at the recycler adapter built in initGridView.
        smartPaginationHelper.adapter.listAdapter = lotListRecyclerAdapter;

        scrollRecyclerViewIfNeeded();
        // Timed auctions need the socket service; the bind is redone on every resume and replaces
        // the old connection.
        if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            doBindService();
        }

        // Under this build rule the plain lots mode reloads from baseUrl on each resume, clearing
        // requestUrl so the call is not dropped.
        if (DefaultBuildRules.getInstance().shouldLotsTabsRefresh()) {
            if (mode == MODE_AUCTION_LOTS) {
                requestUrl = null;
                loadPage(baseUrl);
            }
        }

        // On a watched-lots list, lots unwatched elsewhere are removed; they are gathered first so
        // the adapter list is not changed while it is being iterated.
        if (!TextUtils.isEmpty(reqUrl) && reqUrl.contains(ARG_WATCHED_LOT) && lotListRecyclerAdapter != null) {
            ArrayList<AuctionLotSummaryEntry> list = new ArrayList<>();
            for (AuctionLotSummaryEntry lot : lotListRecyclerAdapter.items) {
                if (lot != null && !lot.isWatched() && !lot.isFake()) {
                    list.add(lot);
                }
            }
            for (AuctionLotSummaryEntry lot : list) {
                removeUnWatchedItems(lot);
            }
        }
    }

    /**
     * In catalog and watched-lots screens it waits 500 ms and scrolls the pager's current page by
     * one pixel, which fires that list's scroll callbacks. Elsewhere it re-sends the current lot
     * registration to the bound service, using an empty customer id when no customer record is
     * loaded.
     */
    private void scrollRecyclerViewIfNeeded() {
        if (getActivity() instanceof CatalogResultsActivity ||
                getActivity() instanceof WatchedLotsActivity) {
            new Handler().postDelayed(() -> {
                if (getActivity() instanceof CatalogResultsActivity) {
                    CatalogResultsActivity catalogResultsActivity = ((CatalogResultsActivity) getActivity());
                    LotQueryPagerAdapter pagerAdapter = catalogResultsActivity.pagerAdapter;
                    ViewPager2 viewPager = catalogResultsActivity.viewPager;
                    if (pagerAdapter != null && viewPager != null) {
                        // The page scrolled is the one the pager shows, which need not be this
                        // fragment; it is skipped while that page has no view.
                        if (pagerAdapter.fragments.get(viewPager.getCurrentItem()) != null && pagerAdapter.fragments.get(viewPager.getCurrentItem()).getView() != null) {
                            View rootView = pagerAdapter.fragments.get(viewPager.getCurrentItem()).requireView();
                            RecyclerView recyclerView = Objects.requireNonNull(rootView).findViewById(R.id.list);
                            recyclerView.smoothScrollBy(0, 1);
                        }
                    }
                } else if(getActivity() instanceof WatchedLotsActivity){
                    WatchedLotsActivity watchedLotsActivity = ((WatchedLotsActivity) getActivity());
                    WatchedLotsPagerAdapter pagerAdapter = watchedLotsActivity.pagerAdapter;
                    if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
                        if (pagerAdapter.currentFragment.getView() != null) {
                            View rootView = pagerAdapter.currentFragment.requireView();
                            RecyclerView recyclerView = Objects.requireNonNull(rootView).findViewById(R.id.list);
                            recyclerView.smoothScrollBy(0, 1);
                        }
                    }
                }
            }, DELAY_INTERVAL);
        } else {
            // Nothing is sent until a service exists and getVisibleLotIds has built at least one
            // auction map.
            if (timedAuctionService == null) {
                return;
            }
            if (rtRegisterAuctionLotsMaps == null || rtRegisterAuctionLotsMaps.isEmpty()) {
                return;
            }
            String customerId = getActivity() != null && getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            timedAuctionService.registerForLots(customerId, rtRegisterAuctionLotsMaps);
        }
    }

    /**
     * Consumes every selection by returning true; only the filters item does anything, and only
     * when the custom filter menu rule is on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (DefaultBuildRules.getInstance().isUsingCustomMenuFilterEnabled()) {
            final int meuItemId = item.getItemId();
            switch (meuItemId) {
                case R.id.menu_filters:
                    onClickMenuFilters(item);
            }
        }

        return true;
    }

    /**
     * Shows a themed popup anchored on the view whose id matches the menu item's id. The time-left
     * option appears only when the first loaded lot belongs to a timed auction, so an empty list
     * hides it; the artist option follows the artists rule.
     */
    private void onClickMenuFilters(MenuItem item) {
        final ContextThemeWrapper themedContext = new ContextThemeWrapper( getContext(), R.style.AppTheme_PopupMenu_White);
        final PopupMenu popup = new PopupMenu(themedContext, getBaseActivity().findViewById(item.getItemId()));
        popup.getMenuInflater().inflate(R.menu.filter_menu, popup.getMenu());

        MenuItem menuItem = popup.getMenu().findItem(R.id.menu_time_left);

        if (menuItem != null) {
            menuItem.setVisible(getLots().size() > 0 && getLots().get(0).getAuction().isTimedAuction());
        }
        menuItem = popup.getMenu().findItem(R.id.menu_artist);
        if (menuItem != null) {
            menuItem.setVisible(DefaultBuildRules.getInstance().isArtistsEnabled());
        }
        popup.setOnMenuItemClickListener(item1 -> applyFilterMenuItem(item1));
        popup.show();
    }

    /**
     * Returns true so the popup treats the click as handled.
     */
    private boolean applyFilterMenuItem(MenuItem item) {
        applyFilter(item);
        return true;
    }

    /**
     * Updates the sort choice, which may itself apply it, then sets the host activity's result
     * with the parameters under SearchFiltersActivity.filterParamsKey.
     */
    private void applyFilter(MenuItem item) {

        mSearchFilterParams = getParameters(item);
        Intent intent = new Intent();
        intent.putExtra(SearchFiltersActivity.filterParamsKey, mSearchFilterParams);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Rebuilds the lot query from the current auction's lot URL and the chosen filters, then
     * reloads through setBaseUrl. setMode is told not to refresh because setBaseUrl refreshes at
     * the end.
     */
    private void onSearchFiltersApplied(SearchFilterParameters filterParameters) {
        mSearchFilterParams = filterParameters;
        if (filterParameters.isViewModeList()) {
            setMode(MODE_AUCTION_LOTS, false);
        } else {
            setMode(MODE_AUCTION_LOT_IMAGE_GRID, false);
        }

        String baseUrl = auction.getLotUrl();
        AuctionsApiUrlParamBuilder apiFactory = new AuctionsApiUrlParamBuilder(baseUrl);
        apiFactory.setCategories(filterParameters.getCategories());
        // Sort index to order: for example 3 gives ESTIMATE_HIGH descending and 8 gives
        // CURRENT_BID ascending; an index outside 0 to 9 adds no ordering.
        switch (filterParameters.getSortBy()) {
            case 0:
                apiFactory.orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
                break;
            case 1:
                apiFactory.orderBy(OrderByField.ARTIST_NAME, OrderValue.ASC_ASC);
                break;
            case 2:
                apiFactory.orderBy(OrderByField.ESTIMATE_LOW, OrderValue.ASC);
                break;
            case 3:
                apiFactory.orderBy(OrderByField.ESTIMATE_HIGH, OrderValue.DESC);
                break;
            case 4:
                apiFactory.orderBy(OrderByField.TIME_LEFT_ACTIVE, OrderValue.ASC);
                break;
            case 5:
                apiFactory.orderBy(OrderByField.VINTAGE, OrderValue.ASC);
                break;
            case 6:
                apiFactory.orderBy(OrderByField.VINTAGE, OrderValue.DESC);
                break;
            case 7:
                apiFactory.orderBy(OrderByField.CREATED, OrderValue.DESC);
                break;
            case 9:
                apiFactory.orderBy(OrderByField.CURRENT_BID, OrderValue.DESC);
                break;
            case 8:
                apiFactory.orderBy(OrderByField.CURRENT_BID, OrderValue.ASC);
                break;
        }

        if (filterParameters.getBottleType() != null && !filterParameters.getBottleType().isEmpty() && DefaultBuildRules.getInstance().filterByBottleSize()) {
            apiFactory.setBottleSize(filterParameters.getBottleType());
        }

        // Under this rule the mixed-lots parameter is always set one way or the other; the other
        // three flags add a parameter only when true.
        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            if (filterParameters.isIncludeMixedLots()) {
                apiFactory.setMixedLots();
            } else {
                apiFactory.setMixedLotsNever();
            }

            if (filterParameters.isCardboardOnlyLots()) {
                apiFactory.setPackageType();
            }

            if (filterParameters.isSingleBottleLots()) {
                apiFactory.setSingleBottleLots();
            }

            if (filterParameters.isLotsWithNoCondition()) {
                apiFactory.setPerfectConditionForOtherFilter();
            }
        }

        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {

            if (filterParameters.getMaxVintageYear() != null) {
                apiFactory.setVintageRangeHigh(filterParameters.getMaxVintageYear());
            }

            if (filterParameters.getMinVintageYear() != null) {
                apiFactory.setVintageRangeLow(filterParameters.getMinVintageYear());
            }

            // Wines without a vintage are requested by setting both year bounds to the text
            // "null".
            if (filterParameters.isWinesWithNoVintage()) {
                apiFactory.setVintageYearHigh("null");
                apiFactory.setVintageYearLow("null");
            }
        }

        // Search terms are cleared to an empty string and the current isFiltered value is kept.
        String newUrl = apiFactory.build();
        setBaseUrl(newUrl, "", isFiltered);
    }

    private SearchFilterParameters getParameters(MenuItem item) {
        setSortByValue(item);
        return mSearchFilterParams;
    }

    /**
     * Maps the five sort menu ids to indices 0 to 4; any other id leaves the previous sort index.
     * With the custom filter menu on, the AuctionLotsActivity presenter receives the parameters;
     * otherwise they are applied here at once.
     */
    private void setSortByValue(MenuItem item) {
        final int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_lots) {
            mSearchFilterParams.setSortBy(0);
        } else if (menuItemId == R.id.menu_artist) {
            mSearchFilterParams.setSortBy(1);
        } else if (menuItemId == R.id.menu_low_estimate) {
            mSearchFilterParams.setSortBy(2);
        } else if (menuItemId == R.id.menu_high_estimate) {
            mSearchFilterParams.setSortBy(3);
        } else if (menuItemId == R.id.menu_time_left) {
            mSearchFilterParams.setSortBy(4);
        }

        if (DefaultBuildRules.getInstance().isUsingCustomMenuFilterEnabled()) {
            if (getActivity() instanceof AuctionLotsActivity) {
                AuctionLotsActivity activity = ((AuctionLotsActivity) getActivity());
                if (activity != null) {
                    activity.presenter.updateSortingResult(mSearchFilterParams);
                }
            }
        } else {
            onSearchFiltersApplied(mSearchFilterParams);
        }
    }

    /**
     * Only the mode is saved; everything else is read again from the arguments in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(ARG_MODE, mode);
    }

    @Override
    public void onPause() {
        super.onPause();
        ArrayList<View> lotHeader = new ArrayList<View>();
        View rootView = getView();
        rootView.findViewsWithText(lotHeader,"4 LOTS", 1 );
        // From here until the next onResume, jumpToLot defers its request instead of sending it.
        isResumed = false;

    }

    /**
     * Both buses deliver events only between onStart and onStop; socket events sent while stopped
     * reach this fragment only through the TimedResponseCache replay in onResume.
     */
    @Override
    public void onStart() {

        super.onStart();
        EventBus.getDefault().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);

    }

    /**
     * Reloads one page starting at the first visible position. Clearing requestUrl first makes
     * sure loadPage sends it even if another query is pending. For example, first visible 37 with
     * an adapter page size of 20 requests offset 37 and page size 20; an empty list forces offset
     * 0.
     */
    private void loadPageFromBidItemPosToItemPerPage() {

        final int pageStarOffset;
        requestUrl = null;
        final LotAdapterBase adapter = smartPaginationHelper.adapter;

        updateLastVisibleItem(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl);

        if (lotItems.isEmpty()) {
            firstVisibleItemPosition = 0;
        }
        pageStarOffset = firstVisibleItemPosition;

        final String url = new AuctionsApiUrlParamBuilder(baseUrl).setOffset(pageStarOffset)
                .setPageSize(adapter.pageSize).build();
        loadPage(url);
    }

    /**
     * Offset is the page index times the page's item count, pulled back when it passes the loaded
     * items. For example 3 × 20 = 60 with 50 items loaded becomes max(20, 50 − 20) = 30; with 25
     * loaded it becomes max(20, 5) = 20.
     */
    void loadNextPage(final int firstVisiblePosition, final int itemsPerPage, final int currentAdapterVisibleItemCount) {
        this.itemsPerPage = itemsPerPage;
        // Offset is absolute, so start index of the page
        int pageStartOffset = firstVisiblePosition * currentAdapterVisibleItemCount;
        final int totalItemsInAdapter = smartPaginationHelper.adapter.getItems().size();
        if (pageStartOffset > totalItemsInAdapter) {
            pageStartOffset = Integer.max(itemsPerPage, totalItemsInAdapter - itemsPerPage);
        }

        // When sorted by extended end time under this rule, the offset instead comes from the
        // first visible row, mapped from a header-row position to an entry position for header
        // adapters and kept at 0 or more.
        if(DefaultBuildRules.getInstance().shouldHandleLotDuplicatesSortingRetryDialog() && !TextUtils.isEmpty(reqUrl) && reqUrl.contains("extended_end_time")){
            LotAdapterBase adapter = this.smartPaginationHelper.adapter;
            updateLastVisibleItem(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl);
            int currentVisiblePos = firstVisibleItemPosition;
            if(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl )
                currentVisiblePos = adapter.toEntryPosition(currentVisiblePos);
            firstVisibleItemPosition = currentVisiblePos;
            pageStartOffset = Math.max(currentVisiblePos, 0);
        }
        this.requestUrl = null;
        final String url = new AuctionsApiUrlParamBuilder(baseUrl).setOffset(pageStartOffset)
                .setPageSize(itemsPerPage).build();
        loadPage(url);
    }

    @Override
    public void onStop() {
        // Runs before unregistering so the visible range is measured while the list still exists.
        clearInvisibleLotItems();
        super.onStop();
        EventBus.getDefault().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);
    }

    @Override
    public void onDetach() {

        super.onDetach();
        callbacks = null;
        placebidCallbacks = null;
        watchLotItemCallback = null;
        emptyViewCallback = null;
        savedSearchesCallback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration and the unbind happen only when a service exists and lot maps were
        // built; the visible list is cleared but the last maps are sent again.
        if(timedAuctionService != null && rtRegisterAuctionLotsMaps != null && !rtRegisterAuctionLotsMaps.isEmpty()) {
            visibleLotIdList.clear();
            String customerId = getActivity() != null && getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            timedAuctionService.registerForLots(customerId, rtRegisterAuctionLotsMaps);
            doUnbindService();
        }
    }

    /**
     * Unbinds only when the connection is known to be bound, then marks it unbound.
     */
    private void doUnbindService(){
        if (isBound && serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
            isBound = false;
        }
    }

    private void doBindService(){
        // The earlier connection is released before a new one is bound.
        if (serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
            isBound = false;
        }
        // The new connection is given this fragment and the value 1; isBound is not set here.
        serviceConnection = new TimedAuctionServiceConnection(LotQueryFragment.this, 1);
        requireActivity().bindService(new Intent(getContext(), TimedAuctionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Replaces the lot at position when the ids match there. Otherwise it scans the whole adapter
     * and replaces every entry with the same id, so duplicates are all updated. lotItems is
     * updated at the same index whenever that index is in range.
     */
    public void updateItem(int position, AuctionLotSummaryEntry item) {
        LotAdapterBase adapter = smartPaginationHelper.adapter;
        if (adapter instanceof LotListBaseAdapter) {
            List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) adapter).items;
            if (items.isEmpty() || position >= items.size()) {
                return;
            }

            AuctionLotSummaryEntry existingItem = ((LotListBaseAdapter) adapter).getItemAt(position);
            String retrievedExistingItemId = existingItem.getId();
            String toBeInsertedItemId = item.getId();
            if (!TextUtils.isEmpty(retrievedExistingItemId) && !TextUtils.isEmpty(toBeInsertedItemId) && retrievedExistingItemId.equals(toBeInsertedItemId)) {

                if (lotItems != null && !lotItems.isEmpty() && position < lotItems.size()) {
                    lotItems.set(position, item);
                }

                ((LotListBaseAdapter) adapter).replaceItem(position, item);
            } else {
                for (int i = 0; i < ((LotListBaseAdapter) adapter).items.size(); i++) {
                    AuctionLotSummaryEntry existingItem1 = ((LotListBaseAdapter) adapter).getItemAt(i);
                    String retrievedExistingItemId1 = existingItem1.getId();
                    if (!TextUtils.isEmpty(retrievedExistingItemId1) && !TextUtils.isEmpty(toBeInsertedItemId) && retrievedExistingItemId1.equals(toBeInsertedItemId)) {
                        if (lotItems != null && !lotItems.isEmpty() && i < lotItems.size()) {
                            lotItems.set(i, item);
                        }
                        ((LotListBaseAdapter) adapter).replaceItem(i, item);
                    }
                }
            }
        }
    }

    /**
     * The bounds check uses lotItems' size, not the adapter's item count.
     */
    public void removeItemIfNeeded(int position) {
        if (lotItems.size() > 0 && position < lotItems.size()) {
            smartPaginationHelper.adapter.removeEntry(position);
        }
    }

    /**
     * Clears under the adapter list's lock so other holders of that lock, such as
     * reloadItemIfVisible, never see a half-cleared list.
     */
    public void clearAllItems() {
        this.requestUrl = null;
        LotAdapterBase adapter = smartPaginationHelper.adapter;
        synchronized (adapter.items) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        smartPaginationHelper.adapter.notifyDataSetChanged();
    }

    /**
     * Removes by object identity in the adapter and redraws the whole list; the index only takes
     * part in the bounds check against lotItems.
     */
    public void removeItem(int position, AuctionLotSummaryEntry item) {
        if (lotItems.size() > 0 && position < lotItems.size()) {
            smartPaginationHelper.adapter.removeItem(item);
            smartPaginationHelper.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests fresh details for the lot with this id when it is in the visible range; the result
     * is not handled here. Positions must be above 0 and below the item count, and anything else
     * is skipped.
     */
    public void reloadItemIfVisible(String lotId) {
        int firstVisiblePosition = smartPaginationHelper.layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();
        for (; firstVisiblePosition <= lastVisiblePosition; firstVisiblePosition++) {
            LotAdapterBase adapter = smartPaginationHelper.adapter;
            AuctionLotSummaryEntry lotItem;
            synchronized (adapter.items) {
                if (firstVisiblePosition > 0 && firstVisiblePosition < adapter.items.size()) {
                    lotItem = adapter.items.get(firstVisiblePosition);
                } else {
                    lotItem = null;
                }
            }
            if (lotItem != null && Utils.equals(lotItem.getId(), lotId)) {
                getLotController().loadLotDetails(lotItem.getDetailUrl());
            }
        }
    }

    /**
     * Starts one lot query. A pending request makes the call a no-op, not a queued one. An empty
     * adapter shows the progress bar and hides the list. A null URL records an empty-results error
     * and leaves requestUrl null, so the next call is not blocked.
     */
    public void loadPage(final String requestUrl) {

        if (this.requestUrl != null) {
            return;
        }

        if (smartPaginationHelper.adapter.getTotalCount() == 0) {
            linearProgress.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);

        }

        this.requestUrl = requestUrl;

        if (requestUrl == null) {
            lastError = new ClientEmptyResultsException();
            return;
        }

        // Under one brand check the auction's details are also fetched, once per auction id, using
        // the controller's pending set to skip ids already requested.
        if (auction != null && auction.getId() != null && auction.getDetailUrl() != null && DefaultBuildRules.getInstance().isPhillipsBrand()) {
            AuctionController auctionController = getBaseApplication().getAuctionController();
            String id = auction.getId();
            String url = auction.getDetailUrl();
            HashSet<String> requestedAuctionIds = auctionController.pendingAuctionIds;
            if (!requestedAuctionIds.contains(id)) {
                requestedAuctionIds.add(id);
                auctionController.jobManager.addJobInBackground(new GetAuctionJob(id, url));
            }
        }

        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(this.requestUrl);
        Fieldset[] lotQueryFieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();

        // Adds the build's fieldsets unless the URL already names one.
        if (lotQueryFieldsets != null && !this.requestUrl.contains("fieldset")) {
            builder.setFieldset(Arrays.asList(lotQueryFieldsets));
        }

        // The stored form is the final URL; responses must carry exactly this string, or the
        // response handler treats them as unrelated.
        this.requestUrl = builder.build();

        final LotController lotController = getLotController();
        if (lotController != null) {
            // The previous query is cancelled before the new one is stored.
            cancelGetLotsCanceller();
            getLotsCanceller = lotController.queryLots(this.requestUrl, useSession);
        }

    }

    private void cancelGetLotsCanceller() {
        if (getLotsCanceller != null) {
            getLotsCanceller.cancel();
        }
    }

    /**
     * Ignored until the view has built the pagination controller; otherwise it replaces the base
     * URL, scrolls to the top and reloads.
     */
    public void refreshWithUrl(final String newSearchUrl) {
        if (smartPaginationHelper == null) {
            return;
        }

        this.baseUrl = newSearchUrl;

        gridView.smoothScrollToPosition(0);
        refresh();
    }

    /**
     * Clears requestUrl first so the final loadPage is not dropped, then resets the adapter's
     * empty-state fields, empties the items under their lock, and reloads from baseUrl. nextUrl is
     * left as it was.
     */
    public void refresh() {
        EventLogger.log("Entered refresh()");

        if (requestUrl != null) {
            requestUrl = null;
        }

        if (smartPaginationHelper == null) {
            return;
        }
        headerContainer.setVisibility(View.GONE);
        lotListRecyclerAdapter.headerView = null;
        lotListRecyclerAdapter.emptyMode = -1;
        lotListRecyclerAdapter.emptyResultsInfo = null;
        lotListRecyclerAdapter.filter = null;
        lotListRecyclerAdapter.emptyClickListener = null;
        lotListRecyclerAdapter.loadError = null;
        final LotAdapterBase adapter = smartPaginationHelper.adapter;
        if (adapter != null) {
            synchronized (adapter.items) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        gridView.smoothScrollToPosition(0);
        lotItems.clear();
        loadPage(baseUrl);
    }

    /**
     * Retries the URL of the failed request, taken from the error event.
     */
    private void retryLoad(DialogInterface dialog, int which) {
        loadPage(reqUrl);
    }


    private void finishOnCancel(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    /**
     * Records an empty-results error and picks the empty message from substrings of reqUrl; if no
     * branch matches, the previous emptyResultsInfo is kept, possibly null. reqUrl is already set
     * because only the response handler and removeUnWatchedItems call this.
     */
    private void displayEmptyView(final int count) {
        lastError = new ClientEmptyResultsException();

        // For filtered lists a bids URL wins over a watched one. The flag works in opposite
        // senses: watched icons default to grey and turn coloured when it is off, bids and search
        // icons default to coloured and turn grey when it is on, so all are grey when it is on.
        if (isFiltered) {
            if (reqUrl.contains(ARG_WATCHED_LOT)) {
                int icon = R.drawable.ico_nodata_watched_grey;
                if (!DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                    icon = R.drawable.ico_nodata_watched;
                }
                emptyResultsInfo = new EmptyResultsInfo(
                        R.string.empty_zero_watched_lots,
                        R.string.empty_zero_watched_lots_more,
                        icon);
            }
            if (reqUrl.contains("bid_status=all")) {
                int icon = R.drawable.ico_nodata_bids;
                if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                    icon = R.drawable.ico_nodata_bids_grey;
                }
                emptyResultsInfo = new EmptyResultsInfo(
                        R.string.empty_no_placed_bids,
                        R.string.empty_no_placed_bids_more,
                        icon);
            }
        } else if (reqUrl.contains("q=") && !TextUtils.isEmpty(searchTerms)) {
            int icon = R.drawable.ico_nodata_search;
            if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                icon = R.drawable.ico_nodata_search_grey;
            }
            emptyResultsInfo = new EmptyResultsInfo(
                    R.string.empty_zero_search_results,
                    R.string.empty_zero_search_results_more,
                    icon);

            header.setText(String.format(getResources().getString(R.string.header_lots_search),
                    count,
                    searchTerms));
        } else if (reqUrl.contains(ARG_WATCHED_LOT)){
            int icon = R.drawable.ico_nodata_watched_grey;
            if (!DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
                icon = R.drawable.ico_nodata_watched;
            }
            emptyResultsInfo = new EmptyResultsInfo(
                    R.string.empty_zero_watched_lots,
                    R.string.empty_zero_watched_lots_more,
                    icon);
        }
        lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
    }

    /**
     * Returns the adapter index of the lot with this number. If a lot without a number is met
     * first, or none matches, the number itself is parsed and returned as a position: with numbers
     * "1", "2", null, searching "7" returns 7 at index 2.
     */
    public int getLotIndex(String lotNumber) {
        for (int i =0; i < smartPaginationHelper.adapter.getItems().size(); i++){
            String auctionLotNumber= (((LotListBaseAdapter) smartPaginationHelper.adapter).items).get(i).getLotNumber();
            if (auctionLotNumber == null){
                return Integer.parseInt(lotNumber);
            } else if (auctionLotNumber.equals(lotNumber)){
                return i;
            }
        }
        return Integer.parseInt(lotNumber);
    }

    /**
     * Searches the adapter's lots while that list is non-empty, otherwise the fallback list, and
     * returns the first lot with this id or null.
     */
    @Nullable
    public AuctionLotSummaryEntry getLotWithId(String lotId, List<AuctionLotSummaryEntry> fallbackLots) {
        List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
        for (AuctionLotSummaryEntry lotItem : items == null || items.size() != 0 ? items : fallbackLots) {
            if (lotItem.getId().equals(lotId)) {
                return lotItem;
            }
        }
        return null;
    }

    /**
     * Adds the page to lotItems, updates the total count, measures the visible range and passes
     * everything with the page offset and URL to LotListController.updateLots, then shows the
     * list.
     */
    private void appendItemsAndSetNextUrl(final LotQueryResponseEvent response) {

        // append the items
        final QueryInfo queryInfo = response.queryInfo;
        lotItems.addAll(response.lots);
        smartPaginationHelper.setTotalCount(queryInfo.getTotalResultCount());

        LotAdapterBase adapter = smartPaginationHelper.adapter;
        updateLastVisibleItem(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl);
        smartPaginationHelper.updateLots(response.lots, queryInfo.getPageStartOffset(), firstVisibleItemPosition, lastVisibleItemPosition, response.url);

        linearProgress.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);

        // Under one brand check a missing next URL keeps the old one; elsewhere it becomes null,
        // and hasMoreData then still returns true once, until loadPage(null) records an error.
        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            if (queryInfo.getNextPageURL() != null) {
                nextUrl = queryInfo.getNextPageURL();
            }
        } else {
            nextUrl = queryInfo.getNextPageURL();
        }
        // Releases the in-flight guard so later loadPage calls go through.
        requestUrl = null;

        smartPaginationHelper.adapter.attachLayoutManager(smartPaginationHelper.layoutManager);
    }

    /**
     * Cancels whatever query is running and sends the single-lot jump query with the session; its
     * reply is matched against jumpToLotRequestUrl.
     */
    private void callJumpToLotRequest() {
        cancelGetLotsCanceller();
        getLotsCanceller = BaseApplication.getAppInstance().getLotController().queryLots(jumpToLotRequestUrl, true);
        isNeededToScrollToActiveOnResume = false;
    }
    
    /**
     * A numeric lot number above zero builds a one-lot jump query from the auction's lot URL, sent
     * now or on the next resume. Zero or less only hides the keyboard; a non-numeric number does
     * nothing.
     */
    public void jumpToLot(String lotNumber, AuctionSummaryEntry auction) {

        try {
            Integer requiredPage = Integer.valueOf(lotNumber);
            if (requiredPage > 0) {
                this.auction = auction;
                jumpToLotRequestUrl = new AuctionsApiUrlParamBuilder(auction.getLotUrl()).goToLot(lotNumber)
                        .setPageSize(1).build();

                if (isResumed) {
                    callJumpToLotRequest();
                } else {
                    isNeededToScrollToActiveOnResume = true;
                }

                // Also loads the base list up to that lot, with page size equal to the lot number,
                // so lot 45 requests 45 lots, then scrolls to the lot's index; the load is dropped
                // if a request is pending.
                if (this.baseUrl != null) {
                    String url = new AuctionsApiUrlParamBuilder(this.baseUrl).goToLot(lotNumber)
                            .setPageSize(requiredPage).build();

                    loadPage(url);
                    smoothScrollToActiveLot(getLotIndex(lotNumber));
                }

            } else {
                hideKeyboard();
            }

        } catch (NumberFormatException ignore) {

        }

    }

    /**
     * Holds the fragment's monitor, the same lock the synchronized response handler uses. Cached
     * events are replayed only when the auction is known and lots are loaded. Timed-then-live
     * auctions replay only bids; timed auctions replay outbids, bids, group extended end times,
     * lot ends, group end messages and this auction's end, in that order. Each cached list is
     * copied before iterating, so handlers may change it.
     */
    private void handleTimedResponseCache() {
        synchronized (this) {
            if (auction != null && !lotItems.isEmpty()) {
                if (auction.isTimedThenLiveAuction()) {
                    List<RTTimedBid> list = TimedResponseCache.getInstance().getRTTimedBidList();
                    synchronized (list) {
                        for (RTTimedBid rtTimedBid : new ArrayList<>(list)) {
                            // Set before each cached bid or outbid so its handler skips the
                            // validity check.
                            isFromCacheEvent = true;
                            onEventMainThread(new TimedAuctionEvent.Bid(rtTimedBid));
                        }
                    }
                }

                if (auction.isTimedAuction()) {
                    List<RTOutbid> auctionList = TimedResponseCache.getInstance().getRTOutbidList();
                    synchronized (auctionList) {
                        for (RTOutbid rtOutbid : new ArrayList<>(auctionList)) {
                            isFromCacheEvent = true;
                            onEventMainThread(new TimedAuctionEvent.Outbid(rtOutbid));
                        }
                    }

                    List<RTTimedBid> list = TimedResponseCache.getInstance().getRTTimedBidList();
                    synchronized (list) {
                        for (RTTimedBid rtTimedBid : new ArrayList<>(list)) {
                            isFromCacheEvent = true;
                            onEventMainThread(new TimedAuctionEvent.Bid(rtTimedBid));
                        }
                    }

                    List<RTAuctionElbeTiaExtendedEndTime> groupExtendedEndTime = TimedResponseCache.getInstance().getRTAuctionElbeTiaExtendedEndTimeList();
                    synchronized (groupExtendedEndTime) {
                        for (RTAuctionElbeTiaExtendedEndTime rtAuctionElbeTiaExtendedEndTime : new ArrayList<>(groupExtendedEndTime)) {
                            onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(rtAuctionElbeTiaExtendedEndTime));
                        }
                    }

                    List<RTAuctionLotEnd> lotEnd = TimedResponseCache.getInstance().getRTAuctionLotEndList();
                    synchronized (lotEnd) {
                        for (RTAuctionLotEnd rtAuctionLotEnd : new ArrayList<>(lotEnd)) {
                            if (rtAuctionLotEnd != null) {
                                onEventMainThread(new TimedAuctionEvent.AuctionLotEnd(rtAuctionLotEnd));
                            }
                        }
                    }

                    List<RTAuctionElbeTiaEndMessage> endMessage = TimedResponseCache.getInstance().getRtAuctionElbeTiaEndMessages();
                    synchronized (endMessage) {
                        for (RTAuctionElbeTiaEndMessage rtAuctionLotEndGroupMessage : new ArrayList<>(endMessage)) {
                            onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaEndMessage(rtAuctionLotEndGroupMessage));
                        }
                    }

                    List<RTAuctionEnd> endList = TimedResponseCache.getInstance().getRTAuctionEndList();
                    synchronized (endList) {
                        for (RTAuctionEnd rtAuctionEnd : new ArrayList<>(endList)) {
                            // Only the first cached end whose row id equals this auction's id is
                            // kept; once found, later entries are not examined.
                            if (rtAuctionEnd != null && mRtAuctionEnd == null) {
                                if (rtAuctionEnd.getRowId().equals(auction.getId())) {
                                    mRtAuctionEnd = rtAuctionEnd;
                                }
                            }
                        }
                    }
                    if (mRtAuctionEnd != null) {
                        onEventMainThread(new TimedAuctionEvent.AuctionEnd(mRtAuctionEnd));
                    }
                }
            }

            // Runs whenever an auction is known, even with nothing cached, reloading the page at
            // the first visible position.
            if (auction != null) {
                loadPageFromBidItemPosToItemPerPage();
            }
        }
    }

    /**
     * nextUrl is reset with the base URL and the saved-search entry is dropped before the full
     * refresh.
     */
    public void setBaseUrl(String baseUrl, String searchTerms, boolean isFiltered) {

        nextUrl = baseUrl;
        this.baseUrl = baseUrl;
        savedSearchEntry = null;

        this.searchTerms = searchTerms;
        this.isFiltered = isFiltered;
        refresh();
    }

    /**
     * Passes the click to the host when it implements AuctionSelectionHost; otherwise nothing
     * happens.
     */
    public void onPlaceBidItemClick(int position, AuctionLotSummaryEntry item) {

        if (placebidCallbacks != null) {
            placebidCallbacks.onPlaceBidItemClick(position, item);
        }
    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry item) {

        if (watchLotItemCallback != null) {
            watchLotItemCallback.onWatchLotItemClick(position, item);
        }
    }

    void dispatchLotItemClick(int position, AuctionLotSummaryEntry item) {

        if (callbacks != null) {
            callbacks.onLotItemClick(position, item);
        }
    }

    /**
     * Acts only on the error for the pending request; other errors just update reqUrl and leave
     * the guard set. Under the retry-dialog rule, outside LiveSalesActivity, a non-cancelable
     * dialog offers retry or closing the activity. Otherwise an empty adapter shows the error
     * state and hides the list, and a non-empty one shows the generic empty-results state.
     */
    public void onEventMainThread(LotQueryErrorEvent event) {
        EventLogger.log("onError reqUrl=%s", reqUrl = event.url);
        if (reqUrl.equals(requestUrl)) {
            EventLogger.logError(lastError = (Exception) event.getError(), "Error loading page");
            linearProgress.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            if (!(requireActivity() instanceof LiveSalesActivity)
                    && DefaultBuildRules.getInstance().shouldHandleLotDuplicatesSortingRetryDialog()) {
                new AlertDialog.Builder(requireActivity()).setTitle(R.string.error_title_unknown)
                        .setMessage(event.getError().getMessage()).setCancelable(false)
                        .setPositiveButton(R.string.retry, this::retryLoad)
                        .setNeutralButton(R.string.btnCancel, this::finishOnCancel).show();
            } else if (smartPaginationHelper.adapter.getItemCount() == 0) {
                lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this, lastError, auctionDetailEntry);
                gridView.setVisibility(View.GONE);
            } else {
                lotListRecyclerAdapter.setEmptyState(headerContainer, mode, emptyResultsInfo, baseUrl, this,
                        new ClientEmptyResultsException(), auctionDetailEntry);
            }
            // Clearing the guard lets paging continue, but with lastError set hasMoreData turns
            // false when nextUrl is null or equals baseUrl.
            requestUrl = null;
        }
    }

    /**
     * Routes each response by URL: the pending request gets the full update with headers, the jump
     * query scrolls, and a response for exactly baseUrl is appended. Binding for timed auctions
     * and the visible-lot registration then run for every response, matched or not.
     */
    public final synchronized void onEventMainThread(final LotQueryResponseEvent response) {
        EventLogger.log("onResponse reqUrl=%s", reqUrl = response.url);
        int startOffset = response.queryInfo.page_start_offset;

        if (reqUrl.equals(requestUrl)) {

            lastError = null;
            appendItemsAndSetNextUrl(response);
            // The list fades in when the adapter still reports zero items after appending.
            if (smartPaginationHelper.adapter.getItemCount() == 0) {
                gridView.setAlpha(0);
                gridView.animate().setDuration(FADE_DURATION).alpha(1f).start();
            }

            if (getActivity() instanceof AuctionLotsActivity) {
                AuctionLotsActivity activity = ((AuctionLotsActivity) getActivity());
                if (activity != null) {
                    activity.presenter.updateMenuItems(activity.filterParameters);
                }
            }

            final QueryInfo queryInfo = response.queryInfo;
            // The first lot's auction becomes the fragment's auction, which later enables service
            // binding and cache replay.
            if (lotItems.isEmpty()) {
                displayEmptyView(queryInfo.total_num_results);
            }
            else {
                auction = lotItems.get(0).getAuction();
            }

            // Search modes or a set category get a count header: the filtered text if filtered,
            // else the category text, else the search text. Other modes show a filter count only
            // when filtered and hide the header otherwise.
            if (isAdded() && DefaultBuildRules.getInstance().shouldShowDefaultSearchLotCountItem()) {
                if (mode == MODE_AUCTION_SEARCH_LOTS || mode == MODE_AUCTION_SEARCH_PAST_LOTS ||
                        mode == MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID ||
                        (category != null && !category.isEmpty())) {
                    if (isFiltered) {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search_filter),
                                queryInfo.total_num_results,
                                searchTerms));
                    } else  if (category != null && !category.isEmpty()) {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search_category),
                                queryInfo.total_num_results,
                                category));
                    }
                    else {
                        header.setText(String.format(getResources().getString(R.string.header_lots_search),
                                queryInfo.total_num_results,
                                searchTerms));
                    }
                    headerContainer.setVisibility(View.VISIBLE);
                } else {
                    if (isFiltered) {
                        header.setText(String.format(getResources().getString(R.string.header_lots_filter),
                                queryInfo.total_num_results));
                        headerContainer.setVisibility(View.VISIBLE);
                    }
                    else {
                        headerContainer.setVisibility(View.GONE);
                    }
                }

                // The saved-search controls change only when an entry was given; the button text
                // and status follow isSavedSearch.
                if (savedSearchEntry != null) {
                    savedSearchActionButton.setText(isSavedSearch ? getString(R.string.view_searches) :
                            getString(R.string.save_search));
                    savedSearchStatusView.setVisibility(isSavedSearch ? View.VISIBLE : View.GONE);

                    savedSearchHintView.setVisibility(isNotificationNever ? View.GONE : View.VISIBLE);
                }
            }
        } else if (reqUrl.equals(jumpToLotRequestUrl)) {
            if (response.queryInfo.getTotalResultCount() > 0) {
                hideKeyboard();
                // The jump target is past the loaded lots, so one page covering the gap is
                // requested: startOffset 57 with 40 loaded gives n=18, put in place of the literal
                // "n=20" in nextUrl; if nextUrl lacks it, nextUrl is requested unchanged.
                if (startOffset > lotItems.size()) {
                    // user has asked to jump to an item that we don't have yet.  we will need to request more pages to get there
                    String pageSizeString = String.format(Locale.US, "n=%d", startOffset - lotItems.size() + 1);
                    String url = nextUrl.replace("n=20", pageSizeString);
                    loadPage(url);
                }

                smoothScrollToActiveLot(startOffset);
            }
        } else if (baseUrl != null && baseUrl.equals(reqUrl)) {

            appendItemsAndSetNextUrl(response);
        }

        if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            doBindService();
        }

        // An earlier visible-lot scan found a lot without an id, so registration is redone now
        // that new data has arrived.
        if (wantsToGetVisibleLotIdFromApi) {
            wantsToGetVisibleLotIdFromApi = false;
            if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl) {
                scrollRecyclerViewIfNeeded();
            } else {
                getVisibleLotIds();
            }
        } else {
            if (getActivity() instanceof CatalogResultsActivity)
                scrollRecyclerViewIfNeeded();
        }
    }

    /**
     * Computed only in onCreateView from savedSearchEntry; true hides the notification hint.
     */
    private boolean isNotificationNever;

    /**
     * Set through setSavedSearchEntry and dropped by setBaseUrl; the save button creates one from
     * the search terms when it is missing.
     */
    private SavedSearchEntry savedSearchEntry;

    private Button savedSearchActionButton;
    private View savedSearchHintView;
    private View savedSearchStatusView;


    /**
     * The saved-search branch casts the callback host to CatalogResultsActivity. If the search is
     * already saved it opens the saved searches screen; otherwise it submits a SearchJob, whose
     * outcome arrives as SaveSearchSuccessEvent or SaveSearchErrorEvent.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnSavedSearchesAction:
                // handle saved button action
                if (savedSearchesCallback != null) {
                    if (isSavedSearch) {
                        Intent intent = new Intent((CatalogResultsActivity) savedSearchesCallback, SavedSearchesActivity.class);
                        ((CatalogResultsActivity) savedSearchesCallback).startActivity(intent);
                    } else {

                        if (savedSearchEntry == null) {
                            savedSearchEntry = new SavedSearchEntry(null, searchTerms);
                            // A new entry gets a default period of P7D.
                            savedSearchEntry.setPeriod("P7D");
                        }

                        SearchController searchController = BaseApplication.getAppInstance().getSearchController();
                        searchController.jobManager.addJobInBackground(new SearchJob(savedSearchEntry, 1));
                    }

                }
                break;
            // Without a host callback, the zero-watched and zero-lots messages close the screen; a
            // watched-artist screen first returns to HomeActivity with CLEAR_TOP, and any other
            // message retries with refresh.
            case R.id.emptyViewLayout:
                if (emptyViewCallback != null) {
                    emptyViewCallback.onAllLotsRequested();
                } else {
                    if (emptyResultsInfo != null && (emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_watched_lots || emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_lots)) {
                        if (getActivity() instanceof WatchedArtistLotsActivity) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);    // disable animation for individual activity transition.
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        refresh();
                    }
                }
                break;
        }
    }

    /**
     * Must be called before onCreateView, since the notification hint state is derived from the
     * entry only there.
     */
    public void setSavedSearchEntry(SavedSearchEntry savedSearchEntry, boolean isSavedSearch) {

        this.isSavedSearch = isSavedSearch;
        this.savedSearchEntry = savedSearchEntry;
    }

    /**
     * For AbsListView hosts it loads the next page when the last visible item is within 3 of the
     * end: first 15 plus 6 visible gives 21, and 24 > 23 total triggers a load.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {

        final int lastItem = firstVisibleItem + visibleItemCount;
        if (visibleItemCount > 0) {
            if ((lastItem + 3) > totalItemCount && hasMoreData()) {
                loadPage(nextUrl);
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {}

    /**
     * Returns false only after an error when there is no distinct next page. After a clean last
     * page nextUrl is null, so it still returns true; loadPage(null) then records an error, and
     * later calls return false.
     */
    public boolean hasMoreData() {
        if (lastError != null) {
            if (nextUrl == null || nextUrl.equals(baseUrl)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Recomputes the range before returning, so the value reflects the current layout.
     */
    public int getFirstVisibleItemPosition() {
        LotAdapterBase adapter = this.smartPaginationHelper.adapter;
        updateLastVisibleItem(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl);
        return firstVisibleItemPosition;
    }

    /**
     * Adds each non-null entry of the list to auctionSummaryEntryList unless one with the same id
     * or an equal one is there; entries added earlier in the same call are checked too. A non-null
     * entry with an empty id is never counted as a duplicate.
     */
    private void removeDuplicates(List<AuctionSummaryEntry> list) {
        for (AuctionSummaryEntry newEntry : list) {
            boolean isDuplicate = false;
            for (AuctionSummaryEntry existingEntry : auctionSummaryEntryList) {
                if (newEntry != null && !TextUtils.isEmpty(newEntry.getId()) && existingEntry != null &&
                        !TextUtils.isEmpty(existingEntry.getId()) && (existingEntry.getId().equals(newEntry.getId()) ||
                        existingEntry.equals(newEntry))) {
                    isDuplicate = true;
                    break;
                }
            }
            if (!isDuplicate && newEntry != null) {
                auctionSummaryEntryList.add(newEntry);
            }
        }
    }

    public void onEventMainThread(RefreshPageEvent response) {
        refresh();
    }

    /**
     * Marks the search saved, shows the status, and sets the host activity's result with its saved
     * entry and the saved flag; the host is cast to CatalogResultsActivity.
     */
    public void onEventMainThread(SaveSearchSuccessEvent response) {
        isSavedSearch = true;
        savedSearchActionButton.setText("View Searches");
        savedSearchStatusView.setVisibility(View.VISIBLE);
        if (savedSearchesCallback != null) {
            CatalogResultsActivity activity = ((CatalogResultsActivity) savedSearchesCallback);
            Intent intent = activity.getIntent();
            intent.putExtra(CatalogResultsActivity.savedSearchEntryKey, activity.savedSearchEntry);
            intent.putExtra(CatalogResultsActivity.isSavedSearchKey, true);
            activity.setResult((Activity.RESULT_OK), (intent));
        }
    }

    public void onEventMainThread(SaveSearchErrorEvent response) {

        savedSearchActionButton.setEnabled(true);

    }

    /**
     * Refreshes the info fragment, and for a registered user attaches each lot's bid entry from
     * the user controller, replacing changed lots in place. The whole list is redrawn in every
     * case.
     */
    public void onEventMainThread(UserProfileRefreshedEvent response) {

        ClassicAuctionInfoFragment classicAuctionInfoFragment = lotListRecyclerAdapter.infoFragment;
        if (classicAuctionInfoFragment != null) {
            classicAuctionInfoFragment.refresh();
        }

        final boolean isRegistered = AuthController.getInstance().isRegistered();
        LotAdapterBase adapter = smartPaginationHelper.adapter;

        if (isRegistered && adapter instanceof LotListBaseAdapter) {

            List<AuctionLotSummaryEntry> lotSummaryEntries = ((LotListBaseAdapter) adapter).items;
            for (AuctionLotSummaryEntry lotItem : lotSummaryEntries) {

                ItemEntry itemEntry = lotItem.getAuction();
                if (itemEntry != null) {
                    String auctionId = itemEntry.getId();
                    BidEntry bidEntry = getUserController().getBidEntry(auctionId, lotItem.getId());
                    if (bidEntry != null) {
                        lotItem.setBidEntry(bidEntry);
                        adapter.replaceItem(lotSummaryEntries.indexOf(lotItem), lotItem);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    public void onEventMainThread(AuctionRegistrationSuccessEvent event) {
        if (DefaultBuildRules.getInstance().isAzureLoginEnabled() && getContext() instanceof AuctionLotsActivity
                && ((AuctionLotsActivity) getContext()).getSelectedLot().getAuction().getId().equals(event.auctionId)) {
            // the lot list adapter has nothing to update for this auction
        }
    }

    public void onEventMainThread(AuctionRegistrationFailedEvent event) {
        if (DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
            AuctionLotsActivity activity = getContext() instanceof AuctionLotsActivity ? (AuctionLotsActivity) getContext() : null;
            if (activity != null) {
                AuctionLotSummaryEntry selectedLot = activity.getSelectedLot();
                if (selectedLot != null && selectedLot.getAuction().getId().equals(event.auctionId)) {
                    // the lot list adapter has nothing to update for this auction
                }
            }
        }
    }

    public void setSearchTerms(String searchTerms, boolean isFiltered) {
        this.searchTerms = searchTerms;
        this.isFiltered = isFiltered;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    /**
     * The adapter's own list, not a copy; callers that change it change the displayed items.
     */
    public List<AuctionLotSummaryEntry> getLots() {
        return ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
    }

    public void setAuction(final AuctionSummaryEntry auction) {
        this.auction = auction;
    }

    /**
     * Returns the index of the last lot with the given id, or -1: with ids a, b, a, searching a
     * gives 2.
     */
    public int getLastSwipeLotsPosition(AuctionLotSummaryEntry mLot) {
        {
            int position = -1;
            if (!getLots().isEmpty()) {
                int i = 0;
                for (AuctionLotSummaryEntry lotSummaryEntry : getLots()) {
                    if (lotSummaryEntry.getId() != null && lotSummaryEntry.getId().equals(mLot.getId())) {
                        position = i;
                    }
                    i++;
                }
            }
            return position;
        }
    }

    public void setRefreshHeaders(boolean refreshHeaders) {
        this.refreshHeaders = refreshHeaders;
    }

    /**
     * Reads the order_by parameter of the base URL and turns each space into '+'; the parameter
     * must be present.
     */
    public String getOrderByValue() {
        Uri baseUri = Uri.parse(baseUrl);
        return baseUri.getQueryParameter("order_by").replaceAll(" ", "+");
    }

    public String getOrderValue() {
        Uri baseUri = Uri.parse(baseUrl);
        return baseUri.getQueryParameter("order").replaceAll(" ", "+");

    }

    public void setEmptyResultsInfo(EmptyResultsInfo emptyResultsInfo) {
        this.emptyResultsInfo = emptyResultsInfo;
    }

    /**
     * True only when the base URL orders by lot number and has no q or categories parameter.
     */
    public boolean shouldShowJumpToLotPopup () {
        Uri baseUri = Uri.parse(baseUrl);
        Set<String> keys = baseUri.getQueryParameterNames();

        return AuctionsApiUrlParamBuilder.getValue(OrderByField.LOT_NUMBER).equals(baseUri.getQueryParameter("order_by")) &&
                !keys.contains("q") && !keys.contains("categories");
    }

    /**
     * Picks a list view type from the mode, with the all-lost flag and then the bidding room mode
     * overriding it; the two image grids use 4 columns and other lists a resource count or 2 with
     * the premium layout. Each call builds a new adapter and controller, so loaded items are
     * dropped, and adds another scroll listener to the list.
     */
    public void initGridView () {
        int listViewType = 2;
        if (this.mode == MODE_AUCTION_LOT_IMAGE_GRID) {
            listViewType = 13;
        } else if (this.mode == MODE_AUCTION_LOTS_WITH_HEADER || this.mode == MODE_AUCTION_RESULTS_WITH_HEADER) {
            listViewType = 4;
        } else if (this.mode == MODE_AUCTION_SEARCH_PAST_LOTS || this.mode == MODE_AUCTION_SEARCH_LOTS ||
                this.mode == MODE_AUCTION_PAST_LOTS) {
            listViewType = 6;
        } else if (this.mode == MODE_AUCTION_SEARCH_LOTS_IMAGE_GRID) {
            listViewType = 7;
        } else if (this.mode == MODE_AUCTION_LOT_GROUP) {
            listViewType = 8;
        } else if (this.mode == MODE_AUCTION_LOTS_WITH_TIMED_GROUP_HEADER) {
            listViewType = 9;
        }
        if (isAllLost) {
            listViewType = 1;
        }
        if (mode == MODE_BIDDING_ROOM) {
            listViewType = 5;
        }

        final int spanCount;
        if (listViewType == 13 || listViewType == 7) {
            spanCount = 4;
        } else if (!DefaultBuildRules.getInstance().hasPremiumLayout()) {
            spanCount = getResources().getInteger(R.integer.lot_list_number_of_columns);
        } else {
            spanCount = 2;
        }

        lotListRecyclerAdapter = LotListAdapterFactory.createAdapterInstance(
                getActivity(), getChildFragmentManager(), this.auction, listViewType);
        lotListRecyclerAdapter.lotWatchListener = this;
        smartPaginationHelper = new LotListController(getActivity(), gridView, spanCount, lotListRecyclerAdapter);
        LotPaginationListener lotPaginationListener = new LotPaginationListener(this);
        smartPaginationHelper.lotClickListener = lotPaginationListener;
        LotAdapterBase adapter = smartPaginationHelper.adapter;
        adapter.pageRequestListener = smartPaginationHelper.pageRequestListener;
        adapter.lotClickListener = lotPaginationListener;
        // The page request listener ends up as a second LotPaginationListener, separate from the
        // click listener, on both the controller and the adapter.
        adapter.pageRequestListener = smartPaginationHelper.pageRequestListener = new LotPaginationListener(this);
        adapter.lotClickListener = lotPaginationListener;

        ((VerticalFastScroller) getView().findViewById(R.id.fastscroll)).setRecyclerView(gridView);

        boolean isDefaultAdapter = lotListRecyclerAdapter instanceof LotListRecyclerAdapterHeadersImpl || lotListRecyclerAdapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl;
        gridView.addOnScrollListener(new LotGridScrollListener(this, isDefaultAdapter));
    }

    /**
     * Rebuilds the visible lots and the per-auction registration maps, then sends them when the
     * service is bound and at least one visible lot has an id.
     */
    final void getVisibleLotIds() {
        visibleLotIdList.clear();
        auctionSummaryEntryList.clear();
        rtRegisterAuctionLotsMaps.clear();
        ArrayList<AuctionLotSummaryEntry> adapterLotItems = new ArrayList<>(((LotListBaseAdapter) smartPaginationHelper.adapter).items);

        boolean isDefaultAdapter = smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl || smartPaginationHelper.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl;

        // Header adapters show header rows between lots, so placeholders are inserted at the
        // header positions to line list indices up with adapter positions. Headers at 0 and 5 over
        // lots a to g give H, a, b, c, d, H, e, f, g. The timed-group set is copied in order, and
        // -1 counts as 0.
        if (isDefaultAdapter && adapterLotItems.size() > 0) {
            Collection<Integer> auctionLotSet = smartPaginationHelper.adapter instanceof LotListRecyclerAdapterHeadersImpl ? ((LotListRecyclerAdapterHeadersImpl) smartPaginationHelper.adapter).headerPositions : new LinkedHashSet<>(((LotListRecyclerAdapterTimedGroupHeadersImpl) smartPaginationHelper.adapter).headerPositions);

            for (Integer position : auctionLotSet) {
                if (smartPaginationHelper.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl) {
                    if (position == -1) {
                        position = 0;
                    }
                }
                adapterLotItems.add(position, new AuctionLotSummaryEntry());
            }
        }

        ArrayList<AuctionSummaryEntry> visibleAuctions = new ArrayList<>();
        updateLastVisibleItem(isDefaultAdapter);

        if (adapterLotItems.size() > 0) {
            // Collects active lots with an auction in the visible range; a lot without an id sets
            // the refetch flag and, for adapters without headers, ends the scan.
            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
                if (adapterLotItems.size() > i && adapterLotItems.get(i) != null && adapterLotItems.get(i).isActive() && adapterLotItems.get(i).getAuction() != null) {
                    String lotId = adapterLotItems.get(i).getId();
                    visibleAuctions.add(adapterLotItems.get(i).getAuction());
                    if (!TextUtils.isEmpty(lotId)) {
                        visibleLotIdList.add(adapterLotItems.get(i));
                    } else {
                        wantsToGetVisibleLotIdFromApi = true;
                        if (!isDefaultAdapter) {
                            break;
                        }
                    }
                }
            }
        }

        removeDuplicates(visibleAuctions);
        if (auctionSummaryEntryList != null && !auctionSummaryEntryList.isEmpty()) {
            for (int i = 0; i < auctionSummaryEntryList.size(); i++) {
                AuctionSummaryEntry auctionSummaryEntry = auctionSummaryEntryList.get(i);
                // Only timed or timed-then-live auctions get a map; a map whose auction has no
                // matching active visible lot is still added, without lot ids.
                if (auctionSummaryEntry != null && (auctionSummaryEntry.isTimedAuction() || auctionSummaryEntry.isTimedThenLiveAuction())) {
                    RTRegisterAuctionLotsMap rtRegisterAuctionLotsMap = new RTRegisterAuctionLotsMap();
                    ArrayList<String> lotIdList = new ArrayList<>();
                    rtRegisterAuctionLotsMap.setAuctionId(auctionSummaryEntry.getId());
                    for (int k = 0; k < visibleLotIdList.size(); k++) {
                        if (auctionSummaryEntry.getId().equalsIgnoreCase(visibleLotIdList.get(k).getAuction().getId())
                                && visibleLotIdList.get(k).isActive()) {
                            lotIdList.add(visibleLotIdList.get(k).getId());
                            rtRegisterAuctionLotsMap.setLotIds(lotIdList);
                        }
                    }
                    rtRegisterAuctionLotsMaps.add(rtRegisterAuctionLotsMap);
                }
            }
            if (timedAuctionService != null && visibleLotIdList.size() > 0 && isBound && rtRegisterAuctionLotsMaps != null && !rtRegisterAuctionLotsMaps.isEmpty()) {
                String customerId = getActivity() != null && getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
                timedAuctionService.registerForLots(customerId, rtRegisterAuctionLotsMaps);
            }
        }
    }

    /**
     * Scroll entry point; getVisibleLotIds measures the range again before using it.
     */
    public final void getVisibleLotsOnScroll() {
        lastVisibleItemPosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();
        totalVisibleItemCount = smartPaginationHelper.layoutManager.getChildCount();
        getVisibleLotIds();
    }

    /**
     * Derives the visible range from the layout manager. Last visible 30 with 8 children gives
     * first 22, stepped back to 21, and last 31, or 29 for adapters without headers and without
     * the premium layout. When sorted by extended end time under the rule with the premium layout,
     * children count as 7, first stays 23, and last is 31.
     */
    public final void updateLastVisibleItem(boolean isDefaultAdapter) {
        lastVisibleItemPosition = smartPaginationHelper.layoutManager.findLastVisibleItemPosition();
        boolean shouldShiftSortHeader = DefaultBuildRules.getInstance().shouldHandleLotDuplicatesSortingRetryDialog()
                && !TextUtils.isEmpty(reqUrl)
                && reqUrl.contains("extended_end_time")
                && DefaultBuildRules.getInstance().hasPremiumLayout();
        totalVisibleItemCount = smartPaginationHelper.layoutManager.getChildCount();
        totalVisibleItemCount = shouldShiftSortHeader ? totalVisibleItemCount - 1 : totalVisibleItemCount;
        firstVisibleItemPosition = lastVisibleItemPosition - totalVisibleItemCount;
        firstVisibleItemPosition = firstVisibleItemPosition > 0 ?
                shouldShiftSortHeader ? firstVisibleItemPosition : firstVisibleItemPosition - 1 : 0;
        lastVisibleItemPosition = !isDefaultAdapter && !DefaultBuildRules.getInstance().hasPremiumLayout() ?
                lastVisibleItemPosition - 1 : lastVisibleItemPosition + 1;
    }

    /**
     * Index of the first non-fake adapter lot with the same non-empty id, or -1 when none.
     */
    public int getOriginalIndexOfWatchedLotFromAdapter(AuctionLotSummaryEntry mItemEntry) {
        List<AuctionLotSummaryEntry> items = lotListRecyclerAdapter.items;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            String retrievedExistingItemId = items.get(index).getId();
            if (!TextUtils.isEmpty(retrievedExistingItemId) && retrievedExistingItemId.equals(mItemEntry.getId()) && !items.get(index).isFake()) {
                return index;
            }
        }
        return -1;
    }

    public LotListController getSmartPaginationHelper() {
        return smartPaginationHelper;
    }

    public void smoothScrollToActiveLot(int scrollToPosition) {
        smoothScrollToPosition(scrollToPosition);
    }

    /**
     * Jumps through the layout manager two rows beyond the target when the adapter holds at least
     * that many items, never below 0: target 10 with 50 items gives 12, and 49 with 50 stays 49.
     */
    public void smoothScrollToPosition(int scrollToPosition) {
        int adapterCount = lotListRecyclerAdapter.getItemCount();
        int nextPosition = scrollToPosition + 2;
        // scroll two items further when the adapter has them
        scrollToPosition = adapterCount >= nextPosition ? nextPosition : scrollToPosition;
        scrollToPosition = Math.max(0, scrollToPosition);
        smartPaginationHelper.layoutManager.scrollToPosition(scrollToPosition);
    }

    /**
     * On a watched-lots list, an unwatch removes the lot; otherwise AuctionLotsActivity replaces
     * the lot at its first real index when the event carries a position.
     */
    public void onEventMainThread(WatchItemSuccessEvent response) {
        if (!TextUtils.isEmpty(reqUrl) && reqUrl.contains(ARG_WATCHED_LOT) && !response.watched) {
            removeUnWatchedItems(response.lot);
        } else {
            if (getActivity() instanceof AuctionLotsActivity) {
                if (response.position != -1) {

                    AuctionLotSummaryEntry mLot = response.lot;
                    int originalIndex = getOriginalIndexOfWatchedLotFromAdapter(mLot);
                    lotListRecyclerAdapter.replaceItem(originalIndex, mLot);
                }
            }
        }
    }

    /**
     * Removes the first adapter lot with the same id, updates the filter header count, and shows
     * the empty view once no items remain.
     */
    private void removeUnWatchedItems(AuctionLotSummaryEntry mLot) {
        LotAdapterBase adapter = smartPaginationHelper.adapter;

        List<AuctionLotSummaryEntry> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {

            String existingItemId = items.get(i).getId();
            String toBeInsertedItemId = mLot.getId();

            if (!TextUtils.isEmpty(existingItemId) && !TextUtils.isEmpty(toBeInsertedItemId) && existingItemId.equals(toBeInsertedItemId)) {
                removeItem(i, mLot);
                break;
            }

        }

        if (isFiltered) {
            header.setText(String.format(getResources().getString(R.string.header_lots_filter),
                    adapter.getTotalCount()));
            headerContainer.setVisibility(View.VISIBLE);
        }

        if (items.isEmpty()) {
            displayEmptyView(0);
        }
    }

    /**
     * Stores the auction and its details view; a summary-only response also triggers a details
     * request for the auction's detail URL.
     */
    public void onEventMainThread(AuctionResponseEvent event) {
        this.auction = event.auction;
        if (!event.isDetails) {
            getBaseApplication().getAuctionController().requestAuctionDetails(auction.getDetailUrl());
        }
        this.auctionDetailEntry = (AuctionDetailEntry) event.auction;
    }

    /**
     * Applies each group's extended end data to every adapter lot with the same id. A change
     * applies when the incoming sequence is higher or 0, and 0 never overwrites the stored number:
     * stored 5, incoming 4 is ignored, 6 is applied and stored, and 0 is applied with 5 kept.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionElbeTiaExtendedEndTime groupExtendedEndTime) {

        EventLogger.log("Event: " + groupExtendedEndTime);
        final List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
        if (items == null) return;
        Iterator<AuctionLotSummaryEntry> lotItemsIterator = items.iterator();
        if (lotItemsIterator == null) return;

        AuctionLotSummaryEntry existingLotItem;
        AuctionLotSummaryEntry extendedLotItem;
        int indexOfChild = 0;

        while (lotItemsIterator.hasNext()) {
            existingLotItem = lotItemsIterator.next();
            for (Iterator<AuctionLotSummaryEntry> updatedLotItemIterator = groupExtendedEndTime.extendedEndTime.getLots().iterator(); updatedLotItemIterator.hasNext();) {
                extendedLotItem = updatedLotItemIterator.next();
                if (Utils.equals(extendedLotItem.getId(), existingLotItem.getId())) {
                    if (extendedLotItem.getSequenceNumber() > existingLotItem.getSequenceNumber() || extendedLotItem.getSequenceNumber() == 0) {
                        existingLotItem.setStatus(extendedLotItem.getStatus());
                        existingLotItem.setExtendedEndTime(extendedLotItem.getExtendedEndTimeString());
                        existingLotItem.setSoldPrice(extendedLotItem.getSoldPriceValue());
                        existingLotItem.setWinning_bid_id(extendedLotItem.getWinningBidId());
                        existingLotItem.setTimedAuctionBid(extendedLotItem.getTimedAuctionBid());
                        existingLotItem.setStatus(extendedLotItem.getStatus());
                        if (extendedLotItem.getSequenceNumber() != 0) {
                            existingLotItem.setSequenceNumber(extendedLotItem.getSequenceNumber());
                        }
                        updateItem(indexOfChild, existingLotItem);
                    }
                }
            }
            indexOfChild = indexOfChild + 1;
        }
    }

    /**
     * Same sequence rule as above, but a lot changes only when its status differs, and only the
     * first matching group entry is considered.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionElbeTiaEndMessage groupEndMessage) {

        EventLogger.log("Event: " + groupEndMessage);
        final List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
        Iterator<AuctionLotSummaryEntry> lotItemsIterator = null;
        List<AuctionGroupLotsItem> tempLotList;

        if (items != null) {
            lotItemsIterator = items.iterator();
        }

        tempLotList = groupEndMessage.groupEnd.getAuctionLots();
        if (!tempLotList.isEmpty() && lotItemsIterator != null) {
            AuctionLotSummaryEntry existingLotItem;
            AuctionGroupLotsItem extendedLotItem;
            int indexOfChild = 0;
            while (lotItemsIterator.hasNext()) {
                existingLotItem = lotItemsIterator.next();
                for (Iterator<AuctionGroupLotsItem> updatedLotItemIterator = tempLotList.iterator(); updatedLotItemIterator.hasNext();) {
                    extendedLotItem = updatedLotItemIterator.next();
                    if (Utils.equals(extendedLotItem.getId(), existingLotItem.getId()) && !extendedLotItem.getStatus().equals(existingLotItem.getStatus())) {
                        if (extendedLotItem.getSequenceNumber() > existingLotItem.getSequenceNumber() || extendedLotItem.getSequenceNumber() == 0) {
                            existingLotItem.setSoldPrice(extendedLotItem.getSoldPrice());
                            existingLotItem.setWinning_bid_id(extendedLotItem.getWinningBidId());
                            existingLotItem.setTimedAuctionBid(extendedLotItem.getTimedAuctionBidEntry());
                            existingLotItem.setStatus(extendedLotItem.getStatus());
                            existingLotItem.setExtendedEndTime(extendedLotItem.getExtendedEndTime());
                            if (extendedLotItem.getSequenceNumber() != 0) {
                                existingLotItem.setSequenceNumber(extendedLotItem.getSequenceNumber());
                            }
                            updateItem(indexOfChild, existingLotItem);
                        }
                        break;
                    }
                }
                indexOfChild = indexOfChild + 1;
            }
        }
    }

    /**
     * Updates only the first lot with the row id; a stale sequence still ends the search without
     * changes, and the item is replaced only when fields were copied.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionLotEnd lotEnd) {

        EventLogger.log("Event: " + lotEnd);
        final RTAuctionLotEnd tempRTAuctionLotEnd = lotEnd.lotEnd;
        final Iterator<AuctionLotSummaryEntry> lotItemsIterator = ((LotListBaseAdapter) smartPaginationHelper.adapter).items.iterator();
        AuctionLotSummaryEntry existingLotItem = null;
        int indexOfChild = 0;
        while (lotItemsIterator.hasNext()) {
            AuctionLotSummaryEntry lotItem = lotItemsIterator.next();
            if (Utils.equals(lotItem.getId(), tempRTAuctionLotEnd.getRowId())) {
                int sequenceNumber = tempRTAuctionLotEnd.getSequenceNumber();
                if (sequenceNumber > lotItem.getSequenceNumber() || sequenceNumber == 0) {
                    lotItem.setSoldPrice(tempRTAuctionLotEnd.getSoldPrice());
                    lotItem.setWinning_bid_id(tempRTAuctionLotEnd.getWinningBidId());
                    lotItem.setTimedAuctionBid(tempRTAuctionLotEnd.getWinningBid());
                    lotItem.setStatus(tempRTAuctionLotEnd.getStatus());
                    lotItem.setBuyersPremiumAmount(tempRTAuctionLotEnd.getBuyersPremiumAmount());
                    if (sequenceNumber != 0) {
                        lotItem.setSequenceNumber(tempRTAuctionLotEnd.getSequenceNumber());
                    }
                    existingLotItem = lotItem;
                }
                break;
            }
            indexOfChild = indexOfChild + 1;
        }
        if (existingLotItem != null) {
            this.updateItem(indexOfChild, existingLotItem);
        }
    }

    /**
     * Group timers update first; then the bid is dropped when invalid for the loaded lots unless
     * it is a cached replay. After handling, the user profile is refreshed unless item review is
     * enabled.
     */
    public void onEventMainThread(final TimedAuctionEvent.Bid bidWrapper) {

        // real time timer for grouped lots
        updateGroupBidTimers(bidWrapper.bid);
        List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
        RTTimedBid rtTimedBid = bidWrapper.bid;
        if (!AuctionMessagesUtils.isBidEventValid(rtTimedBid, items) && !isFromCacheEvent) {
            return;
        }
        isFromCacheEvent = false;
        timedBidEventHandler(rtTimedBid);
        if(!DefaultBuildRules.getInstance().isLotItemReviewEnabled()) {
            getUserController().refreshUserProfile();
        }
    }

    /**
     * Beyond the validity check it only clears isFromCacheEvent; no lot is changed.
     */
    public void onEventMainThread(final TimedAuctionEvent.Outbid outbid) {
        if (outbid != null) {
            List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
            if (!AuctionMessagesUtils.isBidEventValid(outbid.outbid, items) && !isFromCacheEvent) {
                return;
            }
        }
        isFromCacheEvent = false;
    }

    /**
     * An end for this auction reloads the list and empties the cached end list; mRtAuctionEnd is
     * reset in every case so the next replay searches again.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionEnd auctionEnd) {
        EventLogger.log("Event: " + auctionEnd);
        if (AuctionMessagesUtils.isMessageForAuction(auctionEnd, auction)) {
            refresh();
            TimedResponseCache.getInstance().getRTAuctionEndList().clear();
        }
        mRtAuctionEnd = null;
    }

    /**
     * Applies per-lot end times with the usual sequence rule; the bid and winning bid id change
     * only when the bid carries a non-empty amount.
     */
    public final void onEventMainThread(final TimedAuctionEvent.AuctionParticularLotExtendedEndTime auctionParticularLotExtendedEndTime) {

        if (auctionParticularLotExtendedEndTime.endTime != null) {
            final List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
            if (items == null) return;
            final  Iterator<AuctionLotSummaryEntry> adapterLotIterator = items.iterator();
            if (adapterLotIterator == null) return;
            AuctionLotSummaryEntry adapterLotSummaryEntry;
            int position = 0;
            while (adapterLotIterator.hasNext()) {
                adapterLotSummaryEntry = adapterLotIterator.next();
                for (final RTAuctionParticularLotExtendedEndTime.AuctionLot tempAuctionLot : auctionParticularLotExtendedEndTime.endTime.getAuctionLots()) {
                    if (Utils.equals(tempAuctionLot.getRowId(), adapterLotSummaryEntry.getId())) {
                        if (tempAuctionLot.getSequenceNumber() > adapterLotSummaryEntry.getSequenceNumber() || tempAuctionLot.getSequenceNumber() == 0) {
                            adapterLotSummaryEntry.setExtendedEndTime(tempAuctionLot.getExtendedEndTime());
                            adapterLotSummaryEntry.setStatus(tempAuctionLot.getStatus());
                            adapterLotSummaryEntry.setSoldPrice(tempAuctionLot.getSoldPrice());
                            if (tempAuctionLot.getTimedAuctionBid() != null && !TextUtils.isEmpty(tempAuctionLot.getTimedAuctionBid().getAmount(false))) {
                                adapterLotSummaryEntry.setTimedAuctionBid(tempAuctionLot.getTimedAuctionBid());
                                adapterLotSummaryEntry.setWinning_bid_id(tempAuctionLot.getTimedAuctionBid().getId());
                            }
                            if (tempAuctionLot.getSequenceNumber() != 0) {
                                adapterLotSummaryEntry.setSequenceNumber(tempAuctionLot.getSequenceNumber());
                            }
                            updateItem(position, adapterLotSummaryEntry);
                        }
                    }
                }
                position++;
            }
        }
    }

    /**
     * Copies the bid, extended end time, reserve flag and live bid count onto the first lot with
     * the bid's lot id and redraws it. When the bid carries an auction with an end time and this
     * auction has a start time, the auction's end is moved and the host countdown restarts; on
     * watched screens the first lot of that auction gets the new end time instead.
     */
    public final void timedBidEventHandler(final RTTimedBid rtTimedBid) {
        if (rtTimedBid == null) return;
        final Iterator<AuctionLotSummaryEntry> lotSummaryEntryIterator = ((LotListBaseAdapter) smartPaginationHelper.adapter).items.iterator();

        AuctionLotSummaryEntry adapterLotSummaryEntry;
        AuctionLotSummaryEntry tempLotSummaryEntry = null;
        int position = 0;
        while (lotSummaryEntryIterator.hasNext()) {
            adapterLotSummaryEntry = lotSummaryEntryIterator.next();
            if (Utils.equals(adapterLotSummaryEntry.getId(), AuctionMessagesUtils.getAuctionLotId(rtTimedBid))) {
                tempLotSummaryEntry = adapterLotSummaryEntry;
                tempLotSummaryEntry.setTimedAuctionBid(rtTimedBid.getBid());
                tempLotSummaryEntry.setExtendedEndTime(rtTimedBid.getAuctionLot().getExtendedEndTimeString());
                tempLotSummaryEntry.setReserveMet(rtTimedBid.getAuctionLot().isReserveMet());
                tempLotSummaryEntry.setSoldPrice(adapterLotSummaryEntry.getSoldPriceValue());
                tempLotSummaryEntry.setWinning_bid_id(tempLotSummaryEntry.getWinningBidId());
                tempLotSummaryEntry.setStatus(tempLotSummaryEntry.getStatus());
                tempLotSummaryEntry.setLiveBidTimedCount(rtTimedBid.getAuctionLot().getLiveBidTimedCount());
                if (rtTimedBid.getAuctionLot().getSequenceNumber() != 0) {
                    tempLotSummaryEntry.setSequenceNumber(rtTimedBid.getAuctionLot().getSequenceNumber());
                }
                break;
            }
            position++;
        }
        if (tempLotSummaryEntry != null) {
            this.updateItem(position, tempLotSummaryEntry);
        }
        final AuctionSummaryEntry auctionSummaryEntry = rtTimedBid.getAuctionSummaryEntry();

        if (auctionSummaryEntry != null && this.auction != null) {
            if (this.auction.getStartTime() != null &&
                    !TextUtils.isEmpty(auctionSummaryEntry.getExtendedEndTimeString())) {
                this.auction.setExtendedEndTime(auctionSummaryEntry.getExtendedEndTimeString());
                final long timeLeftInMillis = auctionSummaryEntry.getTimeLeftInMillis(this.auction.getStartTime());
                if (getActivity() instanceof AuctionLotsActivity) {
                    AuctionLotsActivity activity = ((AuctionLotsActivity) getActivity());
                    if (activity != null) {
                        activity.startCountdown(timeLeftInMillis);
                    }
                } else if (getActivity() instanceof WatchedLotsActivity || getActivity() instanceof WatchedArtistLotsActivity) { // Watched Lots
                    List<AuctionLotSummaryEntry> list = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    for (int k = 0; k < list.size(); k++) {
                        if (rtTimedBid.getAuctionSummaryEntry() == null || list.get(k).getAuction() == null || !list.get(k).getAuction().getId().equals(rtTimedBid.getAuctionSummaryEntry().getId()))
                            continue;

                        AuctionLotSummaryEntry tempAuctionSummary = list.get(k);
                        if (tempAuctionSummary != null) {
                            tempAuctionSummary.setExtendedEndTime(auctionSummaryEntry.getExtendedEndTimeString());
                            this.updateItem(k, tempAuctionSummary);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * For each adapter lot, the first timer update with the same id and a newer or zero sequence
     * sets its end time and reserve flag. The bid's own lot keeps its sequence number here;
     * timedBidEventHandler sets it afterwards. In single-pane item review showing
     * ElbeTiaDetailsFragment, the countdown restarts from the first lot's time.
     */
    private void updateGroupBidTimers(final RTTimedBid rtTimedBid) {

        List<AuctionLotSummaryEntry> items = ((LotListBaseAdapter) smartPaginationHelper.adapter).items;
        Iterator<AuctionLotSummaryEntry> lotItemsIterator = null;

        if (items != null) {
            lotItemsIterator = items.iterator();
        }
        if (rtTimedBid == null) return;

        List<LotTimerUpdateAuctionItems> lotTimerUpdateAuctionItems = rtTimedBid.getLotTimerUpdateAuctionItems();
        if (lotTimerUpdateAuctionItems == null || lotTimerUpdateAuctionItems.isEmpty())
            return;

        if (lotItemsIterator == null) return;

        AuctionLotSummaryEntry existingLotItem;
        int indexOfChild = 0;
        while (lotItemsIterator.hasNext()) {
            existingLotItem = lotItemsIterator.next();
            for (Iterator<LotTimerUpdateAuctionItems> updatedLotItemIterator = lotTimerUpdateAuctionItems.iterator(); updatedLotItemIterator.hasNext();) {
                LotTimerUpdateAuctionItems updatedLotItem = updatedLotItemIterator.next();
                if (Utils.equals(updatedLotItem.getId(), existingLotItem.getId())
                        && (updatedLotItem.getSequenceNumber() > existingLotItem.getSequenceNumber() || updatedLotItem.getSequenceNumber() == 0)) {
                    existingLotItem.setExtendedEndTime(updatedLotItem.getExtendedEndTime());
                    if (!rtTimedBid.getBid().getAuctionLotId().equals(existingLotItem.getId()) && updatedLotItem.getSequenceNumber() != 0) {
                        existingLotItem.setSequenceNumber(updatedLotItem.getSequenceNumber());
                    }
                    existingLotItem.setReserveMet(rtTimedBid.getAuctionLot().isReserveMet());
                    updateItem(indexOfChild, existingLotItem);
                    break;
                }
            }
            ++indexOfChild;
        }
        // to update group clocks for item review single pane mode
        if (getActivity() instanceof ItemReviewSinglePaneActivity) {
            ItemReviewSinglePaneActivity activity = ((ItemReviewSinglePaneActivity) getActivity());
            if (activity.currentFragment instanceof ElbeTiaDetailsFragment && items.get(0).hasExtendedTime()) {
                activity.startCountdown(items.get(0).getExtendedTimeLeftInMillis());
            }
        }
    }

    /**
     * When sorted by extended end time under the retry rule, every item outside one page from the
     * first visible position is marked fake and redrawn. With first visible 40 and page size 20,
     * indices below 40 and from 60 up are marked.
     */
    private void clearInvisibleLotItems() {
        if (DefaultBuildRules.getInstance().shouldHandleLotDuplicatesSortingRetryDialog()) {
            if (smartPaginationHelper != null && !TextUtils.isEmpty(reqUrl) && reqUrl.contains("extended_end_time")) {
                LotAdapterBase adapter = this.smartPaginationHelper.adapter;
                updateLastVisibleItem(adapter instanceof LotListRecyclerAdapterHeadersImpl || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl);
                AuctionLotSummaryEntry item;
                if (lotListRecyclerAdapter != null) {
                    int endIndex = firstVisibleItemPosition + lotListRecyclerAdapter.pageSize;
                    for (int index = 0; index < lotListRecyclerAdapter.items.size(); index++) {
                        if (index < firstVisibleItemPosition || index >= endIndex) {
                            item = lotListRecyclerAdapter.items.get(index);
                            item.setIsFake(true);
                            lotListRecyclerAdapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        }
    }

}
