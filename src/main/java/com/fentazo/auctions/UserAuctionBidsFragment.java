/*
 * Shows the lots the user has bid on in one auction, filtered by mode (0 all lots, 1 won, 2 lost,
 * 3 active lots only). onCreate reads the auction, id, mode and upcoming flag from saved state or
 * arguments. onViewCreated wires the views, adapter and LotListController and builds lotsUrl.
 * onResume and refresh call loadPage, which sends a query through LotController; the
 * LotQueryResponseEvent is accepted only when its url equals currentPageUrl. For timed auctions
 * the fragment binds TimedAuctionService and registers the visible lot ids, and real-time events
 * patch list items in place, using sequence numbers to drop stale updates. Editing the spending
 * limit queues a PlaceBidJob, and the later profile refresh updates the label and leaves edit
 * mode.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.BidLotsListener;
import com.fentazo.auctions.adapter.lots.LotListAdapterFactory;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.AuctionController;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.databinding.FragmentUserAuctionBidsBinding;
import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableErrorEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.StatusField;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.ui.widget.fastscroller.VerticalFastScroller;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jobs.PlaceBidJob;
import app.elbetia.detail.ElbeTiaDetailsFragment;
import app.lot.list.LotListBaseAdapter;
import app.lot.list.LotWatchListener;
import app.lot.base.LotAdapterBase;
import pagination.LotListController;
import request.LotQueryRequest;

/**
 * Displays the lots the user has bid on in a particular auction
 */
public class UserAuctionBidsFragment extends BidListFragment implements BidLotsListener, View.OnClickListener, LotWatchListener {

    /**
     * Mode value 0, the mode that buildLotsUrl handles in its default branch, which requests all
     * lots without a status filter.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Fallback auction id used when auction is null; onCreate takes it from the auction or from
     * the "key_auction_id" argument, and buildLotsUrl, updateMaxSpendable and the save button read
     * it.
     */
    public String auctionId;
    /**
     * The user's registration for this auction; buildLotsUrl returns null without it (except in
     * one brand branch), so the list cannot load until a registration exists.
     */
    public RegistrationEntry registration;
    /**
     * Base query for the first page, built by buildLotsUrl; it may be null, and loadPage ignores a
     * null URL.
     */
    public String lotsUrl;
    /**
     * Fully built URL of the page query in flight; while it is non-null loadPage does nothing, and
     * the response handler compares it with the event url exactly.
     */
    public String currentPageUrl;
    public View progressView;
    public EmptyViewLayout emptyView;
    public RecyclerView bidRecyclerView;
    public LotListController lotListController;
    /**
     * Last query sent by loadPage; it is cancelled before a new query replaces it.
     */
    public LotQueryRequest pendingRequest;
    public Button editButton;
    public Button saveButton;
    public EditText maxSpendableInput;
    public TextView maxSpendableLabel;
    /**
     * True while the spending-limit input is in edit mode with the keyboard shown; onPause uses it
     * to hide the keyboard and leave edit mode.
     */
    public boolean keyboardEditing;

    /**
     * Adapter made by LotListAdapterFactory; it is also set as listAdapter of the controller's
     * adapter so both refer to the same list.
     */
    public LotListBaseAdapter lotAdapter;

    /**
     * Set in onAttach only when the host activity implements the interface; it stays null
     * otherwise, and onClick and onWatchLotItemClick check for null before use.
     */
    public UserAuctionBidsHost bidListHost;
    public AuctionLotsHost auctionLotsHost;

    public TextView auctionTitleView;
    public TextView auctionTimeView;
    public AuctionSummaryEntry auction;
    /**
     * Distinct auctions among the visible lots, rebuilt by getVisibleLotIds and reset to the
     * current auction by AuctionResponseEvent.
     */
    public ArrayList auctionList;
    public LotListCallback lotListCallback;
    public TextView totalSpentView;
    /**
     * True for upcoming auctions and for mode 3; it gates the spending-limit panel and picks which
     * empty-list message is shown.
     */
    public boolean upcoming;
    /**
     * 0 all lots, 1 won only, 2 lost only, 3 active lots only; mode 3 also hides the auction
     * header and the empty-view button.
     */
    public int mode = 0;
    public EmptyViewLayout emptyMsgView;

    /**
     * getVisibleLotIds registers lots with the service only while this is true; it is reset to
     * false here whenever the connection is unbound.
     */
    public boolean serviceBound;
    /**
     * Lots in the visible range that already have an id, collected by getVisibleLotIds and used to
     * build bidRequests.
     */
    public ArrayList visibleLotEntries;
    /**
     * One RTRegisterAuctionLotsMap per auction in auctionList, passed to registerForLots so the
     * service sends updates for those lots.
     */
    public ArrayList bidRequests;
    /**
     * Adapter entry position of the last visible row; together with visibleChildCount it yields
     * firstVisiblePosition.
     */
    public int lastVisiblePosition;
    public int visibleChildCount;
    /**
     * Set when a visible entry has no id yet; the next matching query response clears it and
     * rescans with getVisibleLotIds.
     */
    public boolean needsVisibleIds;
    public int firstVisiblePosition;
    /**
     * Lets an event replayed from the cache in onResume pass the isBidEventValid check once; the
     * Bid and Outbid handlers clear it.
     */
    public boolean outbidPending = false;
    public View auctionInfoContainer;
    /**
     * The cached auction-end message already replayed in onResume; while it is set, later resumes
     * replay no auction end.
     */
    public RTAuctionEnd endedAuction;
    public TimedAuctionServiceConnection serviceConnection;
    public TimedAuctionService timedAuctionService;
    public LotController lotController;

    /**
     * Static entry point that takes the fragment explicitly; it reads the last visible row and
     * child count from the layout manager, then getVisibleLotIds derives the first row and
     * registers the lots in view.
     */
    public static void updateVisibleLots(UserAuctionBidsFragment fragment) {
        LotListController controller = fragment.lotListController;
        fragment.lastVisiblePosition = controller.adapter.toEntryPosition(controller.layoutManager.findLastVisibleItemPosition());
        fragment.visibleChildCount = fragment.lotListController.layoutManager.getChildCount();
        fragment.getVisibleLotIds();
    }

    /**
     * Inflates the data-bound layout and gives the binding the branding ColorManager, so the
     * colours are applied before onViewCreated looks the views up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager cm = brandingController.getColorManager();
        FragmentUserAuctionBidsBinding binding = (FragmentUserAuctionBidsBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_user_auction_bids, container, false, null);
        binding.setColorManager(cm);
        return  binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The declined banner and its info button appear only when the pending registration state
        // is DECLINED; the button opens the contact dialog in onClick.
        if (registration != null && registration.getPendingRegistrationState() == RegistrationEntry.PendingRegistrationState.DECLINED) {
            findViewById(R.id.viewAuctionDeclined).setVisibility(View.VISIBLE);
            View btnDeclinedInfo = findViewById(R.id.btnDeclinedInfo);
            btnDeclinedInfo.setOnClickListener(this);
        }

        auctionInfoContainer = findViewById(R.id.auction_bids_auction_info_container);

        // The header is hidden when the build rules turn it off or in mode 3.
        if (!DefaultBuildRules.getInstance().hasBidListAuctionHeader() || mode == 3) {
            auctionInfoContainer.setVisibility(View.GONE);
        }

        auctionTitleView = (TextView) findViewById(R.id.auction_bids_auction_title);
        auctionTimeView = (TextView) findViewById(R.id.auction_bids_auction_time);
        emptyView = (EmptyViewLayout) findViewById(R.id.bid_list_empty_msg);
        // emptyView and emptyMsgView below look up the same id, bid_list_empty_msg, so both fields
        // hold one view; clicking it finishes the host activity with a result.
        emptyView.setOnClickListener(this);

        progressView = findViewById(R.id.bid_list_progress);
        editButton = (Button)findViewById(R.id.btnEdit);
        saveButton = (Button)findViewById(R.id.btnSave);
        maxSpendableInput = (EditText)findViewById(R.id.inputMaxSpendable);
        maxSpendableLabel = (TextView)findViewById(R.id.lblMaxSpendable);
        saveButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // The spending-limit panel is kept only for upcoming auctions with the feature enabled;
        // otherwise it is hidden, though the label and input fields are still found.
        if (upcoming && DefaultBuildRules.getInstance().isMaxSpendableFeatureEnabled()) {
            updateMaxSpendable();
        } else {
            findViewById(R.id.view_max_spendable).setVisibility(View.GONE);
        }

        auctionInfoContainer.setOnClickListener(this);

        // Fills the header now if the auction is known; otherwise the AuctionResponseEvent handler
        // fills it once GetAuctionJob answers.
        updateAuctionHeader();

        // May be null when there is no registration; the list then stays empty until
        // UserProfileRefreshedEvent rebuilds the URL and refreshes.
        lotsUrl = buildLotsUrl();
        emptyMsgView = (EmptyViewLayout) findViewById(R.id.bid_list_empty_msg);
        bidRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        progressView = findViewById(R.id.bid_list_progress);

        int columns;
        // Premium layout fixes the grid at two columns; other builds read the count from a
        // resource so it can vary by screen.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            columns = 2;
        } else {
            columns = getResources().getInteger(R.integer.lot_list_number_of_columns);
        }

        // Adapter created in mode 0 for the current auction, which may still be null at this
        // point.
        lotAdapter = LotListAdapterFactory.createAdapterInstance(getActivity(), getChildFragmentManager(), auction, 0);
        lotAdapter.lotWatchListener = this;
        lotListController = new LotListController(getActivity(), bidRecyclerView, columns, lotAdapter);
        LotAdapterBase adapter = lotListController.adapter;
        adapter.listAdapter = lotAdapter;
        // One LotListPageListener handles lot clicks for both the controller and its adapter.
        LotListPageListener pageListener = new LotListPageListener(this);
        lotListController.lotClickListener = pageListener;
        adapter.pageRequestListener = lotListController.pageRequestListener;
        adapter.lotClickListener = pageListener;
        // The controller's page request listener is replaced by a new LotListPageListener, and the
        // adapter is given that same instance, so both request pages through it.
        adapter.pageRequestListener = lotListController.pageRequestListener = new LotListPageListener(this);
        adapter.lotClickListener = pageListener;

        ((VerticalFastScroller) getView().findViewById(R.id.fastscroll)).setRecyclerView(bidRecyclerView);

        // loadPage sends queries through this controller; if it is null, loadPage records
        // currentPageUrl but sends no query.
        lotController = getLotController();

        // Scroll listener created with mode 0 for this fragment.
        bidRecyclerView.addOnScrollListener(new BidListScrollListener(0, this));

    }

    /**
     * Unbinds any previous connection first so one binding exists at a time, then binds a fresh
     * connection; BIND_AUTO_CREATE starts the service if needed. Called from onResume and after
     * each matching lot query response for timed auctions.
     */
    public final void doBindService() {
        if (serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
        serviceConnection = new TimedAuctionServiceConnection(this, 0);
        requireActivity().bindService(new Intent(getContext(), TimedAuctionService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Works only for timed or timed-then-live auctions: it clears the three lists, scans the
     * visible entries, groups their active lot ids by auction into bidRequests and sends them to
     * the service.
     */
    public final void getVisibleLotIds(){
        if(auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())){

            visibleLotEntries.clear();
            auctionList.clear();
            bidRequests.clear();
            List e = ((LotListBaseAdapter)lotListController.adapter).items;
            List auctionsInView = new ArrayList();

            // Example: last visible entry 20 with 8 children gives 12, then one row earlier, 11;
            // last 5 with 8 children gives -3, clamped to 0.
            firstVisiblePosition = lastVisiblePosition - visibleChildCount;
            firstVisiblePosition = firstVisiblePosition <= 0 ? 0 : firstVisiblePosition - 1; // check up to one below first visible item

            if(e.size() > 0) {
                // Recomputes all three range values from the layout manager, so the values set by
                // the caller are replaced by current ones before the loop.
                updateVisibleRange();
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    // The bounds check covers a last visible position beyond the loaded items;
                    // null entries are skipped.
                    if(e.size() > i && e.get(i) != null) {
                        String id = ((AuctionLotSummaryEntry)e.get(i)).getId();
                        // The entry's auction is recorded before the id check, so the auction of
                        // an entry without an id is still collected.
                        auctionsInView.add(((AuctionLotSummaryEntry)e.get(i)).getAuction());
                        // An empty id marks an entry whose data has not arrived; the scan stops
                        // there and needsVisibleIds makes the next query response rescan.
                        if (TextUtils.isEmpty(id)) {
                            needsVisibleIds = true;
                            break;
                        } else {
                            visibleLotEntries.add(((AuctionLotSummaryEntry) e.get(i)));
                        }
                    }
                }
            }

            // Removes duplicates from auctionsInView: isUnique becomes true when an entry with the
            // same id, or an equal object, is already in auctionList, and only unmatched non-null
            // auctions are added.
            for(Object conditionAuction : auctionsInView){
                boolean isUnique = false;
                ItemEntry auction = (AuctionSummaryEntry) conditionAuction;
                for(Object foundAuction : auctionList){
                    ItemEntry savedAuction = (AuctionSummaryEntry)foundAuction;
                    if(auction != null && savedAuction != null &&
                            savedAuction.getId() != null &&
                            ((savedAuction.getId().equals(auction.getId()))|| savedAuction.equals(auction))){
                        isUnique = true;
                        break;
                    }
                }
                if(!isUnique){
                    if(auction != null) {
                        auctionList.add(auction);
                    }
                }
            }
            if (auctionList != null && !auctionList.isEmpty()) {
                // Builds one map per distinct auction; a map whose auction has no active visible
                // lot never gets setLotIds called.
                for (int i = 0; i < auctionList.size(); ++i) { //for each auction in view
                    AuctionSummaryEntry auction = (AuctionSummaryEntry) auctionList.get(i);
                    RTRegisterAuctionLotsMap auctionLotsMap = new RTRegisterAuctionLotsMap();
                    ArrayList<String> lotIds = new ArrayList<>();
                    auctionLotsMap.setAuctionId(((AuctionSummaryEntry) auctionList.get(i)).getId());

                    for (int j = 0; j < visibleLotEntries.size(); ++j) { //get each of the lots that belongs to the auction
                        // Ids are compared case-insensitively, and only lots that report isActive
                        // are registered for updates.
                        if (auction.getId().equalsIgnoreCase(((AuctionLotSummaryEntry) visibleLotEntries.get(j)).getAuction().getId()) && ((AuctionLotSummaryEntry) visibleLotEntries.get(j)).isActive()) {
                            lotIds.add(((AuctionLotSummaryEntry) visibleLotEntries.get(j)).getId());
                            auctionLotsMap.setLotIds(lotIds);
                        }
                    }
                    bidRequests.add(auctionLotsMap);
                }

                // Registration is sent only when the service exists and is bound, at least one
                // visible lot was found and the fragment is attached; the customer id falls back
                // to an empty string without a customer record.
                if(timedAuctionService != null && visibleLotEntries.size() > 0 && serviceBound && getActivity() != null) {
                    String customerId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
                    timedAuctionService.registerForLots(customerId, bidRequests);
                }
            }

        }

    }

    @Override
    public final void updateLotItem(int position, AuctionLotSummaryEntry lotSummaryEntry) {
        // Reloads the registration and rebuilds lotsUrl before replacing the item, so later
        // refreshes use the current registration state.
        registration = getBaseApplication().getUserController().getRegistration(auction.getId());
        lotsUrl = buildLotsUrl();
        lotListController.adapter.replaceItem(position, lotSummaryEntry);
    }

    public final void setEditMode(boolean editMode) {
        // Returns early when the views are not looked up yet; edit mode shows the input and Save,
        // normal mode shows the label and Edit.
        if (maxSpendableLabel == null || maxSpendableInput == null) {
            return;
        }
        editButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        saveButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        maxSpendableInput.setVisibility(editMode ? View.VISIBLE : View.GONE);
        maxSpendableLabel.setVisibility(editMode ? View.GONE : View.VISIBLE);

        if (editMode) {
            maxSpendableInput.requestFocus();
            // Moves the cursor to the end of the current text before showing the keyboard.
            maxSpendableInput.setSelection(maxSpendableInput.getText().length());
            showKeyboard();
            keyboardEditing = true;
        }
    }

    /**
     * Starts a query only when none is in flight (currentPageUrl null) and the URL is non-null;
     * callers that want a reload clear currentPageUrl first. The spinner appears only when the
     * list holds no items.
     */
    public final void loadPage(String pageUrl) {
        if (currentPageUrl == null && pageUrl != null) {
            if (lotListController.adapter.getTotalCount() == 0) {
                progressView.setVisibility(View.VISIBLE);
            }
            bidRecyclerView.setVisibility(View.VISIBLE);
            EmptyViewLayout.Helper.hide(emptyMsgView);
            // save pageUrl
            currentPageUrl = pageUrl;
            // ensure correct fieldset is used
            AuctionsApiUrlParamBuilder paramBuilder = new AuctionsApiUrlParamBuilder(pageUrl);
            // The stored page URL must be the final built URL, because the response handler
            // matches e.url against currentPageUrl exactly.
            Fieldset[] fieldset = DefaultBuildRules.getInstance().getLotQueryFieldsets();
            if (fieldset != null) {
                paramBuilder.setFieldset(Arrays.asList(fieldset));
            }

            currentPageUrl = paramBuilder.build();
            if (lotController != null) {
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                }
                // The second argument is passed as true to queryLots; the response comes back as a
                // LotQueryResponseEvent or LotQueryErrorEvent on the event bus.
                pendingRequest = lotController.queryLots(currentPageUrl, true);
            }
        }
    }

    /**
     * Reloads the page starting at the first visible entry with the adapter's page size, so
     * updates refresh the rows in view without jumping to the top; e.g. first visible 11 and page
     * size 20 query offset 11, size 20.
     */
    public final void loadPageFromBidItemPosToItemPerPage() {
        currentPageUrl = null;
        LotAdapterBase adapter = lotListController.adapter;
        updateVisibleRange();
        loadPage(new AuctionsApiUrlParamBuilder(lotsUrl).setOffset(firstVisiblePosition).setPageSize(adapter.pageSize).build());
    }

    /**
     * Same range rule as getVisibleLotIds: last visible 30 with 10 children gives first visible
     * 19; anything at or below zero becomes 0.
     */
    public final void updateVisibleRange() {
        lastVisiblePosition = lotListController.adapter.toEntryPosition(lotListController.layoutManager.findLastVisibleItemPosition());
        visibleChildCount = lotListController.layoutManager.getChildCount();
        firstVisiblePosition = lastVisiblePosition - visibleChildCount;
        firstVisiblePosition = firstVisiblePosition <= 0 ? 0 : firstVisiblePosition - 1;
    }

    /**
     * Empties the list and reloads from the first page of lotsUrl.
     */
    public final void refresh() {
        if (lotListController.adapter.getItems() != null) {
            LotAdapterBase adapter = lotListController.adapter;
            // The clear and notify run while holding the item list's monitor, so they do not
            // interleave with other code that locks the same list.
            synchronized (adapter.items) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        currentPageUrl = null;
        loadPage(lotsUrl);
    }

    /**
     * The title is rendered from HTML; the date line is skipped when the auction has no start
     * time, and premium layout shows the date without the time.
     */
    public final void updateAuctionHeader() {
        if (auction != null) {
            auctionTitleView.setText(Utils.getStringFromHtml(auction.getTitle()));
            Date auctionStartTime = auction.getStartTime();
            if (auctionStartTime != null) {
                String formattedDate = DateUtils.convertDateToString(auctionStartTime);
                String timeDisplayed;

                if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    timeDisplayed = BaseApplication.getAppInstance().getResources().getString(R.string.auction_time, formattedDate);
                } else {
                    String formattedTime = DateUtils.convertDateToTime(auctionStartTime);
                    timeDisplayed = BaseApplication.getAppInstance().getResources().getString(R.string.auction_date_time, formattedDate, formattedTime);
                }
                String location = auction.getLocationName();

                // A non-empty location is appended after a dash, e.g. "<date and time> -
                // <location>".
                if (location != null && !TextUtils.isEmpty(location)) {
                    timeDisplayed = String.format("%1$s - %2$s", timeDisplayed, location);
                }

                auctionTimeView.setText(timeDisplayed);
            }

        }
    }

    /**
     * The auction id comes from the registration, and a null registration yields a null URL; the
     * one brand build that allows an empty view without registration uses this fragment's
     * auctionId instead. Results are sorted by bid group, then lot number, and filtered by mode.
     */
    public final String buildLotsUrl() {
        String auctionId = null;
        if(DefaultBuildRules.getInstance().isBonhamsBrand()) {
            if(!DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
                if (registration != null) {
                    auctionId = registration.getAuctionId();
                } else {
                    return null;
                }
            } else {
                auctionId = this.auctionId;
            }
        } else {
            if (registration != null) {
                auctionId = registration.getAuctionId();
            } else {
                return null;
            }
        }

        AuctionsApiUrlParamBuilder queryBuilder = new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getAuctionLotsUrl(auctionId))
                .orderBy(OrderByField.BID_GROUP, OrderValue.ASC)
                .orderBy(OrderByField.LOT_NUMBER, OrderValue.ASC);
        Fieldset fs[] = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        // A null fieldset array passes null, leaving the builder's default fields.
        queryBuilder.setFieldset(fs != null ? Arrays.asList(fs) : null);

        switch (mode) {
            case 2:
                queryBuilder.setLostOnly();
                break;
            case 1:
                queryBuilder.setWonOnly();
                break;
            case 3:
                queryBuilder.setStatus(StatusField.ACTIVE);
                queryBuilder.setAllLots();
                break;
            default:
                queryBuilder.setAllLots();
                break;
        }

        return queryBuilder.build();
    }

    public final void updateMaxSpendable() {
        // Uses the loaded auction's id when available, otherwise the id from the arguments.
        String auctionId = auction == null ? this.auctionId : auction.getId();
        RegistrationEntry reg = getUserController().getRegistration(auctionId);

        if (reg != null && maxSpendableLabel != null && maxSpendableInput != null) {
            String maxSpendable = reg.getMaxSpendable();
            // A null limit shows the "unlimited" text in the label and leaves the input with null
            // text.
            maxSpendableLabel.setText(maxSpendable == null ? getString(R.string.spending_limit_unlimited) : maxSpendable);
            maxSpendableInput.setText(maxSpendable);
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity may implement any of the three interfaces; each one it does not
        // implement stays null.
        if (activity instanceof UserAuctionBidsHost) {
            bidListHost = (UserAuctionBidsHost) activity;
        }
        if (activity instanceof LotListCallback) {
            lotListCallback = (LotListCallback) activity;
        }
        if (activity instanceof AuctionLotsHost) {
            auctionLotsHost = (AuctionLotsHost) activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments; with neither, the fields stay null,
        // including the three lists used by getVisibleLotIds.
        if (savedInstanceState != null || getArguments() != null) {
            Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();

            auctionList = new ArrayList();
            auction = args.getParcelable("auction");
            auctionList.add(auction);
            String auctionId;
            if(auction != null) {
                auctionId = auction.getId();
            }else{
                // Without a parcelled auction only the id is known; onResume then requests the
                // auction with GetAuctionJob.
                auctionId = args.getString("key_auction_id");
            }
            registration = getBaseApplication().getUserController().getRegistration(auctionId);
            this.auctionId = auctionId;

            mode = args.getInt("mode");
            // Mode 3, active lots only, is handled as upcoming as well.
            upcoming = args.getBoolean("isUpcoming") || mode == 3;
            visibleLotEntries = new ArrayList();
            // auctionList is assigned a new list here, so it starts empty after onCreate;
            // getVisibleLotIds and AuctionResponseEvent fill it.
            auctionList = new ArrayList();
            bidRequests = new ArrayList();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the same keys onCreate reads back, so a recreated fragment restores the auction,
        // id, mode and upcoming flag.
        super.onSaveInstanceState(outState);
        outState.putParcelable("auction", auction);
        outState.putBoolean("isUpcoming", upcoming);
        outState.putString("key_auction_id", auctionId);
        outState.putInt("mode", mode);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Registers on the default bus and on the application's timed-auction socket bus; onStop
        // unregisters both, so events reach this fragment only between onStart and onStop.
        EventBus.getDefault().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);
    }


    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (auction == null) {
            // This variable holds the auction id from the arguments; pendingAuctionIds keeps a
            // second GetAuctionJob from being queued for an id already requested.
            String action =  getArguments().getString("key_auction_id");
            AuctionController auctionController = getBaseApplication().getAuctionController();
            HashSet pendingAuctionRequests = auctionController.pendingAuctionIds;
            if (!pendingAuctionRequests.contains(action)) {
                pendingAuctionRequests.add(action);
                auctionController.jobManager.addJobInBackground(new GetAuctionJob(action));
            }
        }

        // Refreshes when the list is null or empty; otherwise the items are kept and updated by
        // the replay and reload below.
        if (lotListController.adapter.getItems() == null || (lotListController.adapter.getItems() != null && lotListController.adapter.getItems().size() == 0)) {
            refresh();
        }

        // For a timed auction with items, replays socket messages cached in TimedResponseCache;
        // each cached list is copied before iteration so the handlers run on a snapshot.
        synchronized (this) {
            if (auction != null && lotListController.adapter.getItems() != null && !lotListController.adapter.getItems().isEmpty() && auction.isTimedAuction()) {
                List<RTOutbid> list = TimedResponseCache.getInstance().getRTOutbidList();
                synchronized (list) {
                    for (RTOutbid rtOutbid : new ArrayList<>(list)) {

                        // Setting outbidPending lets the replayed event through the
                        // isBidEventValid check in the handler.
                        outbidPending = true;
                        onEventMainThread(new TimedAuctionEvent.Outbid(rtOutbid));

                    }
                }
                List<RTTimedBid> list2 = TimedResponseCache.getInstance().getRTTimedBidList();
                synchronized (list2) {
                    for (RTTimedBid rtTimedBid : new ArrayList<>(list2)) {

                        outbidPending = true;
                        onEventMainThread(new TimedAuctionEvent.Bid(rtTimedBid));

                    }
                }
                List<RTAuctionElbeTiaExtendedEndTime> list3 = TimedResponseCache.getInstance().getRTAuctionElbeTiaExtendedEndTimeList();
                synchronized (list3) {
                    for (RTAuctionElbeTiaExtendedEndTime rtAuctionElbeTiaTimeLeft : new ArrayList<>(list3)) {

                        onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(rtAuctionElbeTiaTimeLeft));

                    }
                }
                List<RTAuctionLotEnd> list4 = TimedResponseCache.getInstance().getRTAuctionLotEndList();
                synchronized (list4) {
                    for (RTAuctionLotEnd rtAuctionLotEnd : new ArrayList<>(list4)) {

                        onEventMainThread(new TimedAuctionEvent.AuctionLotEnd(rtAuctionLotEnd));

                    }
                }
                List<RTAuctionEnd> list5 = TimedResponseCache.getInstance().getRTAuctionEndList();
                synchronized (list5) {
                    for (RTAuctionEnd rtAuctionEnd : new ArrayList<>(list5)) {
                        // Only the first cached end message for this auction is replayed, and
                        // endedAuction then keeps later resumes from repeating it.
                        if(endedAuction == null && auction != null && rtAuctionEnd.getRowId().equals(auction.getId())){
                            onEventMainThread(new TimedAuctionEvent.AuctionEnd(rtAuctionEnd));
                            endedAuction = rtAuctionEnd;
                        }
                    }
                }
            }

            if(auction != null){
                // Reloads the rows in view so the list reflects changes made while the fragment
                // was paused.
                loadPageFromBidItemPosToItemPerPage();
            }
        }
        //requesting bidder for lots updates if it needs it
        if(timedAuctionService != null && auction != null && auction.isTimedAuction()){
            String customerId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            // Re-sends the lots gathered by the last visible-lot scan, which may be empty before
            // any scan has run.
            timedAuctionService.registerForLots(customerId, bidRequests);
        }

        if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
            // Binding is done on each resume for timed and timed-then-live auctions; doBindService
            // drops any earlier connection first.
            doBindService();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaves edit mode when pausing so the keyboard does not stay open over another screen.
        if (keyboardEditing) {
            hideKeyboard();
            setEditMode(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(timedAuctionService != null && auction != null && auction.isTimedAuction()) {
            // Clears visibleLotEntries, then registers bidRequests once more before unbinding
            // while the connection is still marked bound.
            visibleLotEntries.clear();
            String customerId = getUserController().customerDetailRecord != null ? getUserController().customerDetailRecord.getId() : "";
            timedAuctionService.registerForLots(customerId, bidRequests);
            if (serviceBound && serviceConnection != null) {
                requireActivity().unbindService(serviceConnection);
                serviceBound = false;
            }
        }
    }

    public void onEventMainThread(LotQueryErrorEvent e) {
        // A failed query only hides the spinner; currentPageUrl is not cleared here.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(AuctionResponseEvent e) {
        // Replaces the auction and resets auctionList to it, then fills the header now that title
        // and start time are known.
        auction = e.auction;

        auctionList.clear();
        auctionList.add(auction);
        updateAuctionHeader();
    }

    public void onEventMainThread(AuctionRequestErrorEvent e) {
        // A failed auction request shows the error and hides the header, which has no data to
        // show.
        ClientErrorWrapper.showErrorCrouton(requireActivity(), e.getError());
        auctionInfoContainer.setVisibility(View.GONE);
    }

    public void onEventMainThread(UpdateMaxSpendableErrorEvent e) {}

    public void onEventMainThread(UpdateMaxSpendableResponseEvent e) {
        // After the limit is stored, the profile is reloaded; UserProfileRefreshedEvent then
        // updates the label and leaves edit mode.
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(UserProfileRefreshedEvent e) {
        // A registration may exist only after the profile loads, so the URL is rebuilt and an
        // empty list refreshed.
        if (registration == null && auction != null) {
            registration = getBaseApplication().getUserController().getRegistration(auction.getId());
        }
        lotsUrl = buildLotsUrl();

        if (lotListController.adapter.getItems() == null || (lotListController.adapter.getItems() != null && lotListController.adapter.getItems().isEmpty())) {
            refresh();
        }
        updateMaxSpendable();
        setEditMode(false);
        boolean registered = AuthController.getInstance().isRegistered();
        LotAdapterBase listAdapter = lotListController.adapter;
        // For a registered user, each listed lot with a matching bid entry in the profile gets
        // that entry and is replaced at its index.
        if (registered) {
            if (listAdapter instanceof LotListBaseAdapter) {
                List lotSummaryEntries = ((LotListBaseAdapter) listAdapter).items;
                for (Object item : lotSummaryEntries) {
                    AuctionLotSummaryEntry lot = (AuctionLotSummaryEntry) item;
                    final String auctionId = lot.getAuction().getId();
                    BidEntry bidEntry = getUserController().getBidEntry(auctionId, lot.getId());
                    if (bidEntry != null) {
                        lot.setBidEntry(bidEntry);
                        int position = lotSummaryEntries.indexOf(lot);
                        listAdapter.replaceItem(position, lot);
                    }
                }
            }
        } listAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent e) {
    }

    /**
     * Fired when an auction ends
     */
    public final void onEventMainThread(TimedAuctionEvent.AuctionEnd event) {
        // Reloads the whole list only when the message matches this auction.
        if (AuctionMessagesUtils.isMessageForAuction(event, auction)) {
            refresh();

        }
    }

    /**
     * Fired when any lot group times extend
     */
    public final void onEventMainThread(TimedAuctionEvent.AuctionElbeTiaExtendedEndTime event) {
        // For each listed lot matched by id in the message, status and extended end time are
        // applied only when the message's sequence number is newer or 0; e.g. stored 5 and message
        // 6 applies, 4 is skipped, and 0 applies without changing the stored number.
        List lotSummaryEntries = ((LotListBaseAdapter)lotListController.adapter).items;
        if (lotSummaryEntries == null) return;
        Iterator i = lotSummaryEntries.iterator();
        RTAuctionElbeTiaExtendedEndTime auctionElbeTia = event.extendedEndTime;
        if(auctionElbeTia == null) return;
        List<AuctionLotSummaryEntry> lots = auctionElbeTia.getLots();
        if(lots != null && !lots.isEmpty()){
            if (i != null) {
                int position = 0;
                while (i.hasNext()) {
                    AuctionLotSummaryEntry listedItem = (AuctionLotSummaryEntry) i.next();
                    for (AuctionLotSummaryEntry lot : lots) {
                        if (listedItem != null && Utils.equals(lot.getId(), listedItem.getId())) {
                            if(lot.getSequenceNumber() > listedItem.getSequenceNumber() || lot.getSequenceNumber() == 0){
                                listedItem.setStatus(lot.getStatus());
                                listedItem.setExtendedEndTime(lot.getExtendedEndTimeString());
                                if (lot.getSequenceNumber() != 0) {
                                    listedItem.setSequenceNumber(lot.getSequenceNumber());
                                }
                                // position counts listed items as the iterator advances, so it is
                                // the index of listedItem in the adapter list.
                                lotListController.adapter.replaceItem(position, listedItem);
                            }
                        }
                    }
                    position++;
                }
            }
        }
    }


    /**
     * Fired when any lot times extend
     */
    public final void onEventMainThread(TimedAuctionEvent.AuctionParticularLotExtendedEndTime event) {
        // Same sequence rule as the group extension handler, but it also copies sold price, and
        // copies the winning bid only when it carries a non-empty amount.
        if (event.endTime != null) {
            List lotSummaryEntries = ((LotListBaseAdapter)lotListController.adapter).items;
            if (lotSummaryEntries == null) return;
            Iterator i = lotSummaryEntries.iterator();
            if (i == null) return;
            int position = 0;
            while (i.hasNext()) {
                AuctionLotSummaryEntry listedItem = (AuctionLotSummaryEntry) i.next();
                for(RTAuctionParticularLotExtendedEndTime.AuctionLot lot : event.endTime.getAuctionLots()) {
                    if (listedItem != null && Utils.equals(lot.getRowId(), listedItem.getId())) {
                        if ((lot.getSequenceNumber() > listedItem.getSequenceNumber() || lot.getSequenceNumber() == 0)) {
                            listedItem.setExtendedEndTime(lot.getExtendedEndTime());
                            listedItem.setStatus(lot.getStatus());
                            listedItem.setSoldPrice(lot.getSoldPrice());
                            if (lot.getTimedAuctionBid() != null && !TextUtils.isEmpty(lot.getTimedAuctionBid().getAmount(false))) {
                                listedItem.setTimedAuctionBid(lot.getTimedAuctionBid());
                                listedItem.setWinning_bid_id(lot.getTimedAuctionBid().getId());
                            }
                            if (lot.getSequenceNumber() != 0) {
                                listedItem.setSequenceNumber(lot.getSequenceNumber());
                            }
                            lotListController.adapter.replaceItem(position, listedItem);
                        }
                    }
                }
                position++;

            }
        }
    }

    /**
     * Fired when a lot ends
     */
    public final void onEventMainThread(TimedAuctionEvent.AuctionLotEnd event) {
        // Looks for the listed lot with the message's row id; position is its index, and
        // listedItem ends null when no lot matches or the message is stale.
        RTAuctionLotEnd auctionLotEnd = event.lotEnd;
        Iterator i = ((LotListBaseAdapter) lotListController.adapter).items.iterator();
        int position = 0;
        AuctionLotSummaryEntry listedItem;
        while(true) {
            if(i.hasNext()) {
                listedItem = (AuctionLotSummaryEntry) i.next();
                if(auctionLotEnd == null || !Utils.equals(listedItem.getId(), auctionLotEnd.getRowId())){
                    ++position;
                    continue;
                }
                int seqNum = auctionLotEnd.getSequenceNumber();
                // Applies the end result only when the sequence number is newer or 0; a 0 message
                // updates the fields but keeps the stored sequence number.
                if(seqNum > listedItem.getSequenceNumber() || seqNum == 0) {
                    listedItem.setSoldPrice(auctionLotEnd.getSoldPrice());
                    listedItem.setWinning_bid_id(auctionLotEnd.getWinningBidId());
                    listedItem.setTimedAuctionBid(auctionLotEnd.getWinningBid());
                    listedItem.setStatus(auctionLotEnd.getStatus());
                    listedItem.setBuyersPremiumAmount(auctionLotEnd.getBuyersPremiumAmount());
                    if (seqNum != 0) {
                        listedItem.setSequenceNumber(auctionLotEnd.getSequenceNumber());
                    }
                    break;
                }
            }
            // Reached when the iterator is exhausted or the matching lot's sequence number is
            // newer than the message's; in both cases nothing is replaced.
            listedItem = null;
            break;
        }

        if (listedItem != null) {
            lotListController.adapter.replaceItem(position, listedItem);
        }

    }

    /**
     * Fired when receiving the lot query response
     */
    public final synchronized void onEventMainThread(LotQueryResponseEvent e) {
        //Return result if it's for this fragment only
        if (currentPageUrl != null && currentPageUrl.equals(e.url)) {

            // Reached only for the query this fragment sent last; responses for other URLs on the
            // shared bus are ignored.
            QueryInfo queryInfo = e.queryInfo;

            Collection lots = e.lots;

            lotListController.adapter.getItemCount();
            int totalCount  = queryInfo.total_num_results;
            // The controller receives the server's total result count, which can exceed the number
            // of lots in this page.
            lotListController.setTotalCount(totalCount);

            // The visible range is read before updateLots so the controller knows which rows are
            // on screen when merging the page at page_start_offset.
            updateVisibleRange();

            // Update adapter with the query response
            lotListController.updateLots((List) lots, queryInfo.page_start_offset, firstVisiblePosition, lastVisiblePosition, e.url);

            if (!lots.isEmpty()) {
                // The layout manager is attached only when the page brought lots.
                lotListController.adapter.attachLayoutManager(lotListController.layoutManager);
            }

            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(lots.size() == 0 ? View.VISIBLE : View.GONE);
            if (lots.size() == 0) {
                // Upcoming bids show the no-placed-bids message with a button back to auctions
                // except in mode 3; past bids show the no-past-bids message.
                if (upcoming) {
                    EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
                    emptyMsgView.setButtonVisible(mode != 3);
                } else {
                    EmptyViewLayout.Helper.displayNoPastBids(emptyView);
                }
            } else if (DefaultBuildRules.getInstance().isMyBidsTotalSpentHeaderEnabled()) {
                // Sums the max bid of each loaded lot as a float and formats it with the last
                // lot's currency; e.g. max bids "100" and "250.5" total 350.5, while the count
                // shown is the server total.
                totalSpentView = (TextView) findViewById(R.id.lblSaleTotal);
                totalSpentView.setVisibility(View.VISIBLE);
                Object lotCount = lotListController.adapter.getTotalCount();
                float totalSpent = 0.0f;
                String currencyCode = null;
                for (AuctionLotSummaryEntry lot: (List<AuctionLotSummaryEntry>)lotListController.adapter.getItems()) {
                    BidEntry bidEntry = lot.getBidEntry();
                    if (bidEntry != null && bidEntry.getMaxBid(false) != null) {
                        totalSpent = Float.valueOf(bidEntry.getMaxBid(false)) + totalSpent;
                    }
                    currencyCode = lot.getCurrencyCode();
                }
                String currency = CurrencyUtils.getSimpleCurrencyString(new CurrencyValue(String.valueOf(totalSpent), currencyCode));
                totalSpentView.setText(String.format("%1$s BIDS - Total spent: %2$s",
                        lotCount,
                        currency));
            }
            //register with the auction to receive updates on the lots in view

            if (this.auction != null && (this.auction.isTimedAuction() || this.auction.isTimedThenLiveAuction())) {
                // Binding is redone after each response so the service gets the lots now in view.
                doBindService();
            }
            //update the visible lots ids to get current info
            if(needsVisibleIds){
                // Cleared before the rescan so a rescan that meets another entry without an id can
                // set it again.
                needsVisibleIds = false;
                getVisibleLotIds();
            }
        }

    }

    /**
     * Fired when any bid succeeds and a new bid is notified
     */
    public void onEventMainThread(TimedAuctionEvent.Bid event) {
        //update all lots countdown timers with extended times from timed bid
        RTTimedBid rtTimedBid = event.bid;
        // First phase: applies extended end times from the bid's timer list to every listed lot
        // whose id matches and whose sequence number is older, or when the message's number is 0.
        List lotSummaryEntries = ((LotListBaseAdapter)lotListController.adapter).items;
        if (lotSummaryEntries != null) {
            Iterator i = lotSummaryEntries.iterator();

            if (rtTimedBid != null) {
                List<LotTimerUpdateAuctionItems> lotTimerUpdateAuctionItems = rtTimedBid.getLotTimerUpdateAuctionItems();
                if (lotTimerUpdateAuctionItems != null && !lotTimerUpdateAuctionItems.isEmpty() && i != null) {
                    int position = 0;
                    while (i.hasNext()) {
                        AuctionLotSummaryEntry listedItem = (AuctionLotSummaryEntry) i.next();
                        for (LotTimerUpdateAuctionItems e: lotTimerUpdateAuctionItems) {
                            if (Utils.equals(e.getId(), listedItem.getId()) && (e.getSequenceNumber() > listedItem.getSequenceNumber() || e.getSequenceNumber() == 0)) {
                                listedItem.setExtendedEndTime(e.getExtendedEndTime());
                                // The sequence number is not stored here for the lot the bid was
                                // on, so the second phase below can still accept the bid for that
                                // lot.
                                if (!rtTimedBid.getBid().getAuctionLotId().equals(listedItem.getId()) && e.getSequenceNumber() != 0) {
                                    listedItem.setSequenceNumber(e.getSequenceNumber());
                                }
                                listedItem.setReserveMet(rtTimedBid.getAuctionLot().isReserveMet());
                                lotListController.adapter.replaceItem(position, listedItem);
                                break;
                            }
                        }
                        position++;
                    }

                    // When the host shows the ElbeTia details fragment, its countdown restarts
                    // from the first listed lot's extended time left.
                    if(getActivity() instanceof ItemReviewSinglePaneActivity){
                        List listedLotSummaryEntries = ((LotListBaseAdapter)lotListController.adapter).items;
                        ItemReviewSinglePaneActivity itemReviewSinglePaneActivity = (ItemReviewSinglePaneActivity) getActivity();
                        if(itemReviewSinglePaneActivity.currentFragment instanceof ElbeTiaDetailsFragment) {
                            AuctionLotSummaryEntry listedItem = (AuctionLotSummaryEntry) listedLotSummaryEntries.get(0);
                            long newTime = listedItem.getExtendedTimeLeftInMillis();
                            itemReviewSinglePaneActivity.startCountdown(newTime);
                        }
                    }
                }
            }
        }

        List lotList = ((LotListBaseAdapter) lotListController.adapter).items;
        RTTimedBid bidEvent = event.bid;
        // Second phase runs only when the bid concerns a listed lot, or when onResume is replaying
        // a cached event.
        if (!AuctionMessagesUtils.isBidEventValid(bidEvent, lotList) && !outbidPending) {
            return;
        }
        outbidPending = false;
        List currentLots = ((LotListBaseAdapter) lotListController.adapter).items;
        AuctionLotSummaryEntry item = null;
        int position = 0;

        if (bidEvent != null && currentLots != null) {
            Iterator i = currentLots.iterator();
            while (i.hasNext()) {
                AuctionLotSummaryEntry listedItem = (AuctionLotSummaryEntry) i.next();
                // Copies the bid, end time, reserve state and live bid count into the matching
                // lot; the sequence number is updated only when the message's is non-zero.
                if (Utils.equals(listedItem.getId(), AuctionMessagesUtils.getAuctionLotId(bidEvent))) {
                    //we have a match
                    item = listedItem;
                    item.setTimedAuctionBid(bidEvent.getBid());
                    item.setExtendedEndTime(bidEvent.getAuctionLot().getExtendedEndTimeString());
                    item.setReserveMet(bidEvent.getAuctionLot().isReserveMet());
                    item.setSoldPrice(item.getSoldPriceValue());
                    item.setWinning_bid_id(item.getWinningBidId());
                    item.setStatus(item.getStatus());
                    item.setLiveBidTimedCount(bidEvent.getAuctionLot().getLiveBidTimedCount());
                    if (bidEvent.getAuctionLot().getSequenceNumber() != 0)
                        item.setSequenceNumber(bidEvent.getAuctionLot().getSequenceNumber());
                    break;

                }

                ++position;
            }

            if (item != null ) {
                lotListController.adapter.replaceItem(position, item);
            }

            // An auction-level end time in the bid message updates the auction and restarts the
            // countdown of a UserAuctionBidsActivity host from the new time left.
            AuctionSummaryEntry auctionSummary = bidEvent.getAuctionSummaryEntry();
            if(auctionSummary != null){
                if (auction != null && auction.getStartTime() != null) {
                    if(!TextUtils.isEmpty(auctionSummary.getExtendedEndTimeString())) {
                        auction.setExtendedEndTime(auctionSummary.getExtendedEndTimeString());
                        long newTime = auctionSummary.getTimeLeftInMillis(auction.getStartTime());
                        if (getActivity() instanceof UserAuctionBidsActivity) {
                            UserAuctionBidsActivity auctionBidsActivity = ((UserAuctionBidsActivity) getActivity());
                            if (auctionBidsActivity != null) {
                                auctionBidsActivity.startCountdown(newTime);
                            }
                        }

                    }
                }
            }

        }

        // Reloads the rows in view and the profile so bid entries and the spending limit match the
        // new bid.
        loadPageFromBidItemPosToItemPerPage();
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(TimedAuctionEvent.Outbid event) {
        List lotList = ((LotListBaseAdapter) lotListController.adapter).items;
        // Same gate as the bid handler; an outbid only reloads the rows in view.
        if (!AuctionMessagesUtils.isBidEventValid(event.outbid, lotList) && !outbidPending)
            return;
        outbidPending = false;
        loadPageFromBidItemPosToItemPerPage();
    }

    public void onEventMainThread(RefreshPageEvent e) {
        // A refresh event empties the list and reloads from the first page.
        refresh();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Finishes whichever host is present with RESULT_OK and the
            // "isMovingToUpcomingAuctions" flag; each host field is checked on its own.
            case R.id.bid_list_empty_msg: {
                if (bidListHost != null) {
                    UserAuctionBidsActivity bidsActivity = (UserAuctionBidsActivity) bidListHost;

                    Intent data = new Intent();
                    data.putExtra("isMovingToUpcomingAuctions", true);
                    bidsActivity.setResult(Activity.RESULT_OK, data);
                    bidsActivity.finish();
                }
                if(auctionLotsHost != null){
                    AuctionLotsActivity auctionLotsActivity = (AuctionLotsActivity) auctionLotsHost;
                    Intent data = new Intent();
                    data.putExtra("isMovingToUpcomingAuctions", true);
                    auctionLotsActivity.setResult(Activity.RESULT_OK, data);
                    auctionLotsActivity.finish();
                }
            }
            break;
            case R.id.btnSave: {
                // Queues a PlaceBidJob with the auction id and the typed limit;
                // pendingMaxSpendableUpdates keeps a second job for the same auction from being
                // queued. The edit views stay until the profile refresh calls setEditMode(false).
                BidController service = getBaseApplication().getBidController();
                String maxSpendable = maxSpendableInput.getText().toString();
                String auctionId = auction == null ? this.auctionId : auction.getId();
                HashSet pendingUpdates = service.pendingMaxSpendableUpdates;
                // skip if an update for this auction is already queued
                if (!pendingUpdates.contains(auctionId)) {
                    pendingUpdates.add(auctionId);
                    service.jobManager.addJobInBackground(new PlaceBidJob(auctionId, maxSpendable));
                }
                hideKeyboard();
                keyboardEditing = false;
            }
            break;
            case R.id.btnEdit: {
                setEditMode(true);
            }
            break;
            case R.id.btnDeclinedInfo: {
                // The dialog always has OK; with a phone number the positive button calls, with
                // only an email it emails, and with both the negative button emails.
                final Context context = getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(R.string.registration_declined_title)
                        .setMessage(getString(R.string.registration_declined_dialog_message, getString(R.string.app_name)))
                        .setNeutralButton(R.string.btnOK, null);
                final boolean hasContactPhone = DefaultBuildRules.getInstance().getContactPhoneNumber() != null;
                final boolean hasContactEmail = DefaultBuildRules.getInstance().getContactEmailAddress() != null;
                ContactDialogListener phoneListener = new ContactDialogListener(this, 0);
                ContactDialogListener emailListener = new ContactDialogListener(this, 1);
                if (hasContactPhone || hasContactEmail) {
                    builder.setPositiveButton(hasContactPhone ? R.string.registration_contact_us : R.string.registration_contact_us_email,
                            hasContactPhone ? phoneListener : emailListener);
                    if (hasContactPhone && hasContactEmail) {
                        builder.setNegativeButton(R.string.registration_contact_us_email, emailListener);
                    }
                }
                builder.show();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public final void onWatchLotItemClick(int position, AuctionLotSummaryEntry auctionLot) {
        // Watch clicks are forwarded only to a host that implements UserAuctionBidsHost; other
        // hosts ignore them.
        if(bidListHost != null){
            bidListHost.onWatchLotItemClick(position, auctionLot);
        }
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Fixed screen name reported to analytics for this list.
        return "UserBidListScreen";
    }
}
