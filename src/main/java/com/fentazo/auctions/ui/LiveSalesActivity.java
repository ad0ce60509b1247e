/*
 * Runs the live bidding room screen. It takes the auction and join-room data from shared holders,
 * starts the live auction service, and gets the room's real-time callbacks (lot messages, bids,
 * state changes, errors) through the receiver interfaces it implements. Each callback updates
 * shared fields, such as the current lot wrapper, high bid, asking prices and the bidPending,
 * bidSubmitted and pendingBid flags, and then calls a presenter that owns the visible widgets. A
 * horizontal timeline of lots is paged from the lot query API, and a response updates it only if
 * it matches the last requested URL. For auctions that are timed then live, it also binds a timed
 * auction service and registers the visible active lots with it.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countdown.AuctionCountdownTimer;
import app.countdown.LotSelectionFragment;
import app.countdown.SelectionInProgressFragment;
import app.platform.PlatformCompat;
import request.LotQueryRequest;
import pagination.LotListController;
import com.fentazo.auctions.adapter.LotTimelineAdapter;
import urls.FragmentTransactionHelper;

import com.fentazo.auctions.AllLotsListener;
import com.fentazo.auctions.BidSelectionListener;
import com.fentazo.auctions.CommentMode;
import com.fentazo.auctions.LotDescriptionDialogFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.TimelineScrollListener;
import com.fentazo.auctions.adapter.TimelineRecyclerAdapter;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterHeadersImpl;
import com.fentazo.auctions.adapter.lots.LotListRecyclerAdapterTimedGroupHeadersImpl;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityLiveSaleBinding;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.lot_group.entities.AuctionElbeTia;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.live.LiveAuctionService;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.err.BidAgainstSelfRTException;
import com.fentazo.auctions.svc.err.LowBidRTException;
import com.fentazo.auctions.svc.err.MaxSpendableException;
import com.fentazo.auctions.svc.err.RTServerException;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.PreviousLotsItem;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.widget.BiddingInfoDialog;
import com.fentazo.auctions.ui.widget.SlideActionView;
import com.fentazo.auctions.ui.widget.TimelinePopupItemView;
import com.fentazo.auctions.ui.widget.fastscroller.FastScroller;
import com.fentazo.auctions.ui.widget.fastscroller.HorizontalFastScroller;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.LiveSalesBasePresenter;
import com.fentazo.auctions.util.LiveSalesErrorReceiver;
import com.fentazo.auctions.util.LiveSalesEventHandler;
import com.fentazo.auctions.util.LiveSalesMessageReceiver;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.SelectedLotCount;
import com.fentazo.auctions.util.TenantBuildRules;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The public fields below hold the room state that the callbacks in this class read and write.
 * Most flags are reset together when a lot closes, passes or a bid is rejected.
 */
public class LiveSalesActivity extends ItemReviewBaseActivity implements
        SlideActionView.Listener,
        AllLotsListener,
        CommentMode,
        LiveSalesMessageReceiver,
        LiveSalesErrorReceiver,
        SelectedLotCount,
        BidSelectionListener {

    // index returned when a lot is not found in the timeline
    public static final int DEFAULT_INDEX = -1;
    /**
     * Page size sent with every lot query. The prefetch check in the lot page response handler
     * also uses it: it asks for the next page when the selected lot sits in the last one or two
     * positions of a 20-lot block.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Asking prices the slider would bid, kept in currency and percentage forms. Both are always
     * set together through updateAskingPrices and zeroed when a lot closes, pauses or has not
     * opened. onSlideConfirmed picks one of them by the auction's percentage-bidding flag.
     */
    public BigDecimal currencyAskingPrice = BigDecimal.ZERO;
    public BigDecimal percentageAskingPrice = BigDecimal.ZERO;

    /**
     * Created in onCreate, registered in onStart and unregistered in onDestroy. It is given this
     * activity twice, as message receiver and as error receiver.
     */
    public LiveSalesEventHandler liveSalesEventHandler;
    /**
     * Latest absentee bid reported by the server. In onNewBid, its maximum decides whether the
     * user's interest still stands after another bidder's bid. Cleared when the lot closes or has
     * not opened; a message without an absentee bid keeps the old one.
     */
    public BidEntry absenteeBid;
    public JoinRoomResponse joinRoomResponse;
    public CountDownTimer countDownTimer;
    public LotWrapper lotWrapper;
    /**
     * Becomes true only at the end of the first lot page response. Until then onLotMessage queries
     * the current lot's page instead of selecting the lot in the timeline.
     */
    public boolean lotsLoaded;
    /**
     * Bid the server reports as queued for this user. While it is non-null, the open-bidding
     * branches of applyRtState and onNewBid do not reopen bidding. It is cleared once a bid at or
     * above its amount arrives, and when the lot closes, passes or a bid is rejected.
     */
    public RTPendingBid pendingBid;
    public CustomerDetailRecord customerDetails;
    /**
     * Most recent high bid, taken from an applied state or from onNewBid. The fair-warning and
     * rejected-bid handlers read it.
     */
    public RTBid highBid;
    public AuctionSummaryEntry auctionSummary;
    /**
     * Set in onCreateOptionsMenu. onJoinRoom and setVideoToggleIcon read items from it, so they
     * depend on the menu having been created first.
     */
    public Menu optionsMenu;
    public VideoMetaData videoMetaData;
    public TextView videoAudioStatusView;
    /**
     * Lot maps last sent to the timed auction service. registerTimedLots rebuilds them and
     * onDestroy sends them once more. They are only allocated for timed-then-live auctions,
     * together with activeLots and auctionSummaries.
     */
    public ArrayList<RTRegisterAuctionLotsMap> auctionLotMaps;
    /**
     * Start of the timeline range scanned for visible lots. computeVisibleRange fills it together
     * with lastVisibleIndex.
     */
    public int firstVisibleIndex;
    /**
     * URL of the latest lot query. Responses with any other URL are dropped, so only the most
     * recent request can update the timeline.
     */
    public String lotQueryUrl;
    public TimedAuctionService timedAuctionService;
    /**
     * Holds the result of bindService. onDestroy unbinds only while it is true and then clears it.
     */
    public boolean timedServiceBound;
    public LotQueryRequest lotQueryRequest;
    public boolean videoFeedLive;
    public LotListController timelineController;
    public List<AuctionLotSummaryEntry> results;
    public RecyclerView timelineRecyclerView;
    public Vibrator vibrator;
    /**
     * Taken from the server's bid response, and set true by absentee and pending bid messages. In
     * applyRtState a false value sends control to the closed, paused or not-opened branch whatever
     * the other flags are.
     */
    public boolean manualBiddingAllowed;
    public RTState currentItemState;
    public ViewGroup timelinePaddleContainer;
    public AudioManager audioManager;
    public SelectionInProgressFragment selectionInProgressFragment;
    /**
     * Set before leaving for login or in-app registration, and when the system trims memory.
     */
    public boolean needsRefresh;
    /**
     * True for 500 ms after the slider confirms a bid. While it is set, onBecameHighestBidder
     * skips the winning colour overlay. onBidSent and some bid errors clear it early.
     */
    public boolean bidInProgress;
    public LiveSalesBasePresenter presenter;
    /**
     * Build flag read once in onCreate. When it is true, bid outcomes recolour the lot status
     * through the presenter. It is a boxed Boolean and is unboxed wherever it is tested.
     */
    public Boolean bidStatusColorOverlay;
    public int lastVisibleIndex;
    public ArrayList<AuctionLotSummaryEntry> activeLots;
    public ArrayList<AuctionSummaryEntry> auctionSummaries;
    /**
     * Main-thread handler for delayed work such as clearing bidInProgress. All of its pending
     * callbacks are removed in onStop, in onDestroy and when the user's own bid arrives.
     */
    public final Handler handler = new Handler();
    /**
     * Visibility of the all-lots menu item, applied in onCreateOptionsMenu. setLotListMode changes
     * it and also invalidates the menu so the new value takes effect.
     */
    public boolean allLotsMenuVisible = true;
    /**
     * bidPending is set when another bidder bids while bidding is open. bidSubmitted means the
     * user's bid is out or still working. applyRtState and the bid handlers branch on these two
     * together with pendingBid and paused.
     */
    public boolean bidPending = false;
    public boolean bidSubmitted = false;
    public boolean paused = false;
    /**
     * Adapter position of the current lot in the timeline. It stays -1 until the lot is found, and
     * refreshCurrentLot does nothing while it is -1.
     */
    public int currentLotPosition = -1;
    /**
     * Whether the user may bid off-increment. It starts from the join response, becomes true again
     * when a lot message carries a different lot id, and then follows off-increment bidding
     * messages.
     */
    public boolean offIncrementAllowed = true;
    /**
     * selectedLotId is the id of the lot last opened from the timeline or the all-lots list.
     * previousLotIdentity records the live lot's identity at the moment it was opened.
     */
    public String previousLotIdentity = null;
    public String selectedLotId = null;
    /**
     * Set when a bid is rejected. The next bid from another bidder then shows the generic "another
     * bid" message instead of the amount, and clears the flag.
     */
    public boolean anotherBidSeen = false;
    /**
     * Login started from onClick returns here. The result is passed on with request code 101, and
     * handleActivityIntentResult joins the auction when that result is OK.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(result));
    /**
     * Connection given to bindService for the timed auction service in onCreate, and to
     * unbindService in onDestroy.
     */
    public final TimedServiceConnection timedServiceConnection = new TimedServiceConnection(this);

    /**
     * Inflates the room layout through data binding, attaches it to parent and gives it the
     * branding colour manager and build rules. It returns true once the layout is attached.
     */
    @Override
    public final boolean useDataBinding(ViewGroup parent) {
        ActivityLiveSaleBinding binding = (ActivityLiveSaleBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_live_sale, parent, true, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        binding.setTenantBuildRules((TenantBuildRules) DefaultBuildRules.getInstance());
        return true;
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_live_sale;
    }

    /**
     * Sets up the room. It keeps the screen on, colours the bars, takes auction and join data from
     * the holders, builds the presenter, wires the timeline controller and its listeners, and
     * binds the timed service when needed. The order matters: the presenter must exist before
     * updateSpectatorState and setPaddleNumber run, and the timeline controller must exist before
     * any lot message arrives.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keep-screen-on window flag stays in effect for as long as this window shows the
        // room.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_bidding_room_color));
        setStatusBarColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getStatusBarColor());
        setMenuDrawerEnabled(false);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The holders are static hand-off points, refilled in onStart and on a join response.
        // Either one may be empty here.
        if (AuctionSummaryEntryDataHolder.hasData()) {
            auctionSummary = AuctionSummaryEntryDataHolder.getData();
        }

        if (JoinRoomDataHolder.hasData()) {
            joinRoomResponse = JoinRoomDataHolder.getData();
        }

        // The presenter is created from the auction summary, which may still be null at this
        // point.
        presenter = LiveSalesBasePresenter.instantiate(this, auctionSummary);

        // With neither auction nor join data there is nothing to show, so back handling runs. It
        // finishes the activity unless the presenter consumes back, and the rest of onCreate still
        // runs afterwards.
        if (auctionSummary == null && joinRoomResponse == null) {
            onBackButtonPressed();
        }

        // The status view is looked up before updateSpectatorState, because the presenter calls
        // from that method follow right away.
        videoAudioStatusView = findViewById(R.id.txtVideoAudioStatus);
        updateSpectatorState();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.live_auction));

        // firstInit runs only on a fresh start, not when restored from saved state. The paddle
        // number is set on every creation.
        if (savedInstanceState == null) {
            presenter.firstInit();
        }
        presenter.setPaddleNumber();

        // Timed-then-live auctions also follow the timed lots. The three lists are allocated, and
        // the timed auction service is bound with auto-create. The bind result is kept so that
        // onDestroy unbinds only a successful binding.
        if (auctionSummary != null && auctionSummary.isTimedThenLiveAuction()) {
            activeLots = new ArrayList<>();
            auctionSummaries = new ArrayList<>();
            auctionLotMaps = new ArrayList<>();
            Intent timedIntent = new Intent(this, TimedAuctionService.class);
            timedServiceBound = bindService(timedIntent, timedServiceConnection, Context.BIND_AUTO_CREATE);
        }

        timelinePaddleContainer = findViewById(R.id.containerTimelinePaddle);
        timelineRecyclerView = findViewById(R.id.timelineRecyclerView);
        FastScroller fastScroller = (HorizontalFastScroller) findViewById(R.id.fastscroller);

        // The controller is set up with layout mode 0 before its adapter is read below.
        LotListController controller = new LotListController(this, timelineRecyclerView);
        timelineController = controller;
        controller.layoutMode = 0;
        controller.setup();

        // After this wiring, the controller and its adapter share one TimelineCallbacks for lot
        // clicks and a second TimelineCallbacks for page requests. The adapter's earlier copy of
        // the controller's page listener is replaced by the last assignment.
        TimelineCallbacks listener = new TimelineCallbacks(this);
        timelineController.lotClickListener = listener;
        LotTimelineAdapter adapter = (LotTimelineAdapter) timelineController.adapter;
        adapter.lotClickListener = listener;
        adapter.pageRequestListener = timelineController.pageRequestListener;
        TimelineCallbacks registerCallbacks = new TimelineCallbacks(this);
        timelineController.pageRequestListener = registerCallbacks;
        adapter.lotClickListener = listener;
        adapter.pageRequestListener = registerCallbacks;

        fastScroller.setRecyclerView(timelineRecyclerView);

        // Only timed-then-live rooms watch timeline scrolling.
        if (auctionSummary != null && auctionSummary.isTimedThenLiveAuction()) {
            timelineRecyclerView.addOnScrollListener(new TimelineScrollListener(2, this));
        }

        liveSalesEventHandler = new LiveSalesEventHandler(this, this);

        // Off-increment bidding starts allowed only when the join response allows it; without a
        // join response it starts as false.
        offIncrementAllowed = joinRoomResponse != null && joinRoomResponse.canUserBidOffIncrement();
        bidStatusColorOverlay = DefaultBuildRules.getInstance().isFeatureBidStatusCustomColorOverlay();
    }

    /**
     * The status label shows only when visible is true and the lot pager is on its first page; in
     * every other case it is gone.
     */
    public final void setVideoStatusVisible(boolean visible) {
        videoAudioStatusView.setVisibility(visible && presenter.getLotsViewPager().getCurrentItem() == 0
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * Chooses between bidder and spectator presentation. The registration comes from the join
     * response's user details, or else from the user controller by auction id. A logged-in user
     * with an unapproved registration sees spectator info plus a declined or pending notice. With
     * no user details, or no registration found, the room shows spectator info only. An approved
     * registration adds nothing. Nothing happens before join data exists.
     */
    public final void updateSpectatorState() {
        if (joinRoomResponse == null) {
            return;
        }
        CustomerDetailRecord userDetails = joinRoomResponse.getUserDetails();
        RegistrationEntry details = userDetails == null ? null : userDetails.getAuctionRegistration();
        UserController userController = getUserController();

        if (details == null && userController != null && auctionSummary != null) {
            details = userController.getRegistration(auctionSummary.getId());
        }

        presenter.setUserLoggedIn(userDetails != null);

        if (userDetails != null && details != null) {
            if (details.getApprovedAt() == null) {
                presenter.showSpectatorModeInfo();

                if (auctionSummary != null && userController != null) {

                    RegistrationEntry entry = userController.getRegistration(auctionSummary.getId());
                    if (entry != null) {

                        RegistrationEntry.PendingRegistrationState state =
                                entry.getPendingRegistrationState();

                        switch (state) {
                            case DECLINED:
                                presenter.showRegistrationDeclined();
                                break;
                            case PENDING:
                                presenter.showRegistrationPending();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } else {
            presenter.showSpectatorModeInfo();
        }
    }

    /**
     * Opens a timeline lot's details, but ignores null and placeholder ("fake") entries. Details
     * open when the live lot is a group, or when the tapped lot's identity differs from the live
     * lot's. Tapping the live single lot does nothing here. lotWrapper must be set.
     */
    public final void openLotDetails(AuctionLotSummaryEntry entry) {
        if (entry == null || entry.isFake()) {
            return;
        }
        selectedLotId = entry.getId();
        String lotIdentity = entry.getLotIdentity();
        previousLotIdentity = lotWrapper.getLot().getLotIdentity();
        if (lotWrapper.isGroup() || !lotIdentity.equals(previousLotIdentity)) {
            presenter.showLotDetails(entry);
        }
    }

    /**
     * Marks the user as highest bidder and disables bidding while they hold the high bid. The
     * winning colour is skipped during the 500 ms after a slider bid.
     */
    public final void onBecameHighestBidder() {
        presenter.onUserBecomingHighestBidder();
        presenter.setIsHighestBidder(true);
        presenter.disableBidding();
        if (bidStatusColorOverlay && !bidInProgress) {
            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.WINNING);
        }
    }

    @Override
    public final void onAllLotsRequested() {
        presenter.onAllLotsButtonClicked();
    }

    @Override
    public final void onAuthIntentCall(Intent intent, int requestCode) {
        super.onAuthIntentCall(intent, requestCode);
    }

    @Override
    public final void onItemThumbnailClick(LotImageRecord[] images, ImageView view, int startPosition) {
        Utils.openImageViewer(this, view, images, startPosition);
    }

    /**
     * Pushes the latest lot data into the timeline. For a group, each member lot found in the
     * adapter replaces its entry, the list is redrawn and the review fragment is shown. For a
     * single lot, the entry at currentLotPosition is replaced if its id matches; otherwise the
     * timeline is out of step and the current lot's page is queried again. Nothing happens before
     * a page has loaded or before the lot's position is known.
     */
    public final void refreshCurrentLot() {
        if (lotWrapper != null && results != null && currentLotPosition != -1) {
            if (lotWrapper.getLots() != null && lotWrapper.getLots().size() > 0) {
                LotTimelineAdapter adapter = (LotTimelineAdapter) timelineController.adapter;
                for (AuctionLotDetailEntry entry : lotWrapper.getLots()) {
                    int index = adapter.indexOf(entry);
                    if (index != -1) {
                        // Writes straight into the adapter's list. The single notifyDataSetChanged
                        // after the loop redraws all replaced rows at once.
                        adapter.items.set(index, entry);
                    }
                }
                adapter.notifyDataSetChanged();
                showLotReviewFragment();
            } else {
                // The id check guards against a stale position. Example: the timeline holds lot
                // "A" at position 7 but the wrapper now carries "B", so instead of overwriting
                // "A", a fresh query is made.
                if (lotWrapper.getLot().getId().equals(timelineController.adapter.getItemAt(currentLotPosition).getId())) {
                    timelineController.adapter.replaceItem(currentLotPosition, lotWrapper.getLot());
                } else {
                    queryCurrentLot();
                }
            }
        }
    }

    public final void setVideoToggleIcon(boolean visible) {
        optionsMenu.findItem(R.id.menu_video_toggle).setIcon(visible ? R.drawable.ic_video_visible : R.drawable.ic_video_hidden);
    }

    /**
     * Half increment counts only when the presenter is in the HALF state and the build enables it.
     * offIncrementOrAskingPrice uses this result wherever prices are computed.
     */
    public final boolean isHalfIncrementActive() {
        return presenter.getIncrementState() == LiveSalesBasePresenter.IncrementState.HALF && DefaultBuildRules.getInstance().isHalfIncrementEnabled();
    }

    /**
     * Leaving the room is requested by posting an event on the live sales bus, not by stopping the
     * service directly.
     */
    public final void stopLiveService() {
        LogUtil.LOGD(TAG, "Issue Kill command to service");
        ((BaseApplication) getApplication()).getLiveSalesEventBus()
                .post(new LiveSales.LeaveRoomEvent());
    }

    /**
     * Stores the customer and video data from the join. The video toggle shows only when video
     * metadata exists, and optionsMenu must already be set.
     */
    @Override
    public final void onJoinRoom(CustomerDetailRecord customerDetails, VideoMetaData videoMetaData) {
        this.customerDetails = customerDetails;
        this.videoMetaData = videoMetaData;
        optionsMenu.findItem(R.id.menu_video_toggle).setVisible(this.videoMetaData != null);
    }

    @Override
    public final void onConnected() {
        LogUtil.LOGI(TAG, "Connection Success!");
        presenter.onConnectionSuccess();
    }

    @Override
    public final void onConnectionError(Exception e) {
        LogUtil.LOGI(TAG, "ConnectionError");
        presenter.onConnectionError();
        // vibrate so that user knows they lost connection
        vibratePattern(new long[]{0, 200, 200, 200, 200, 200});
    }

    @Override
    public final void onJoinRoomError(Exception e) {
        presenter.showWarning(e.getMessage());
    }

    /**
     * Handles a new lot from the room. It compares the incoming lot's id with the stored one,
     * stores the wrapper, and then either queries the lot's page (first load, or lot not in the
     * timeline) or selects the lot in place. Afterwards it rebinds both edge popups, applies the
     * lot's state, increment and high bid to the presenter, and hides the popups.
     */
    @Override
    public final void onLotMessage(LotWrapper lotWrapper) {
        LogUtil.LOGI(TAG, "Received lot message");
        if (this.lotWrapper != null) {
            // currentLot comes from the incoming wrapper and newLot from the stored one. The check
            // only needs both ids to be non-empty and different: for example, stored "A" and
            // incoming "B" allow off-increment bidding again.
            ItemEntry currentLot = lotWrapper.getLot();
            ItemEntry newLot = this.lotWrapper.getLot();
            if (currentLot != null && newLot != null) {
                String currentLotId = currentLot.getId();
                String newLotId = newLot.getId();
                if (!TextUtils.isEmpty(currentLotId) && !TextUtils.isEmpty(newLotId)) {
                    if (!Utils.equals(currentLotId, newLotId)) {
                        offIncrementAllowed = true;
                    }
                }
            }
        }

        this.lotWrapper = lotWrapper;
        presenter.setAuctionLot(lotWrapper);

        // Before the first page response the timeline is empty, so the page holding this lot is
        // queried instead.
        if (!lotsLoaded) {
            queryCurrentLot();
        } else {
            BidEntry bidEntry = null;
            int indexOfLot = this.lotWrapper != null && this.lotWrapper.getLot() != null ? indexOfLotId(this.lotWrapper.getLot().getId()) : DEFAULT_INDEX;
            // DEFAULT_INDEX means not found (see indexOfLotId). In that case the lot is fetched from the
            // server instead of being selected in place.
            if (indexOfLot == DEFAULT_INDEX) {
                queryCurrentLot();
            } else {
                // Selecting in place keeps four things in step: the tracked position, the
                // controller's marker, the adapter's selected position, and the scroll, which puts
                // the lot at the start with offset 0.
                currentLotPosition = indexOfLot;
                timelineController.selectionMarker.position = indexOfLot;
                timelineController.adapter.selectedPosition = indexOfLot;
                timelineController.layoutManager.scrollToPositionWithOffset(indexOfLot, 0);
                timelineController.adapter.refreshSelection(timelineController.layoutManager);
                // For a group, each member lot whose wrapper has a group item gets a fresh
                // AuctionElbeTia. It is built from the wrapper's id, mode, take-between and
                // times-the-money values. Here incoming is the same object as this.lotWrapper,
                // because of the assignment above.
                if (this.lotWrapper != null && this.lotWrapper.isGroup()) {
                    for (int i = 0; i < this.lotWrapper.getLots().size(); i++) {
                        final LotWrapper incoming = lotWrapper;
                        if (incoming.getGroupItem() != null) {
                            AuctionElbeTia group = new AuctionElbeTia();
                            group.setId(incoming.getId());
                            group.setGroupMode(incoming.getMode());
                            group.setTakeBetween(incoming.getTakeBetween());
                            group.setTimesTheMoney(incoming.isTimesTheMoney());
                            this.lotWrapper.getLots().get(i).setAuctionElbeTia(group);
                        }
                    }
                } else if (!TextUtils.isEmpty(selectedLotId)) {
                    if (auctionSummary != null) {
                        bidEntry = getUserController().getBidEntry(auctionSummary.getId(), selectedLotId);
                    }
                    if (indexOfLotId(selectedLotId) != DEFAULT_INDEX) {
                        int indexOfLot1 = indexOfLotId(selectedLotId);
                        AuctionLotSummaryEntry entry = timelineController.adapter.getItemAt(indexOfLot1);
                        LotItemReviewFragment fragment = getLotItemReviewFragment();
                        if (auctionSummary != null && auctionSummary.isTimedThenLiveAuction() && fragment != null) {
                            entry.setTimedAuctionBid(fragment.getLotDetail().getTimedAuctionBid());
                        } else {
                            entry.setBidEntry(bidEntry);
                        }
                        updateTimelineEntry(indexOfLot1, entry);
                    }

                    if (presenter.isAllLotsVisible()) {
                        int allLotsIndex = presenter.getIndexOfLot(selectedLotId);
                        AuctionLotSummaryEntry entry = presenter.getItems().get(allLotsIndex);
                        entry.setBidEntry(bidEntry);
                        updateTimelineEntry(allLotsIndex, entry);
                    }
                }

                refreshCurrentLot();
            }
        }

        // Both edge popups show the current lot and send taps to onClick, which scrolls the
        // timeline back to currentLotPosition.
        TimelinePopupItemView leftPopupView = findViewById(R.id.leftPopupView);
        leftPopupView.setEntry(this.lotWrapper);
        leftPopupView.setOnClickListener(this);
        TimelinePopupItemView rightPopupView = findViewById(R.id.rightPopupView);
        rightPopupView.setEntry(this.lotWrapper);
        rightPopupView.setOnClickListener(this);

        timelineController.leftPopup = leftPopupView;
        timelineController.rightPopup = rightPopupView;

        presenter.showProgressContainer(false);

        presenter.setupTabs();

        // applyRtState sets prices and flags and may call the closed, won, subject-to, passed or
        // paused handlers. The half-increment button is then updated for the same state.
        RTState state = lotWrapper.getState();
        applyRtState(state);
        updateHalfIncrementButton(state);

        presenter.dismissSlide();

        // The increment arrives as an untyped value. Only a String reaches the presenter; any
        // other form leaves the shown increment unchanged.
        final Object rtIncrement = state.getIncrement();
        if (rtIncrement instanceof String) {
            presenter.setIncrement((String) rtIncrement);
        }

        presenter.onConnected();

        final boolean isPercent = auctionSummary.isPercentageBidding();

        final RTBid highBid = state.getHighBid();

        // On an active lot, a positive high bid is shown as the opening bid while the lot is at
        // its opening stage, and as the current high bid otherwise. Without such a bid, an active
        // lot at its opening stage shows its asking price.
        if (highBid != null && state.isActive() && highBid.getAmount(isPercent).compareTo(BigDecimal.ZERO) > 0) {
            if (state.isOpeningBid()) {

                presenter.setOpeningBid(highBid.getAmount(isPercent));

            } else {

                presenter.setHighestBid(highBid.getAmount(isPercent));

                presenter.onNewBid(highBid);
            }
        } else if (state.isActive() && state.isOpeningBid()) {

            presenter.setAskingPricePopupMessage(state.getAskingPrice(auctionSummary.isPercentageBidding()), false, state.isActive());
        }

        // The popups bound above are always left hidden at the end of a lot message.
        if (this.timelineController != null) {
            View leftPopup = timelineController.leftPopup;
            if (leftPopup != null && leftPopup.getVisibility() != View.GONE) {
                leftPopup.setVisibility(View.GONE);
            }

            View rightPopup = timelineController.rightPopup;
            if (rightPopup != null && rightPopup.getVisibility() != View.GONE) {
                rightPopup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A join response from the room replaces the stored auction and join data and restarts the
     * live service. The service is stopped, the holders are refilled for the new instance, and
     * then it is started. If starting throws IllegalStateException, as Android does when a
     * background app starts a service, the activity finishes.
     */
    public void onEventMainThread(LiveSales.JoinRoomResponseEvent event) {
        joinRoomResponse = event.getJoinRoomResponse();
        auctionSummary = event.getAuction();
        stopService(new Intent(this, LiveAuctionService.class));
        Intent intent = new Intent(this, LiveAuctionService.class);
        JoinRoomDataHolder.setData(joinRoomResponse);
        AuctionSummaryEntryDataHolder.setData(auctionSummary);
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            finish();
        }
    }

    /**
     * Request code 101 is the one onActivityResult below passes for the login result. A successful
     * login joins the auction again.
     */
    @Override
    public final void handleActivityIntentResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityIntentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            getAuctionController().joinAuction(this, auctionSummary);
        }
    }

    private void onActivityResult(ActivityResult result) {
        handleActivityIntentResult(101, result.getResultCode(), result.getData());
    }

    /**
     * Back first leaves lot-list mode if it is on and no lot review is open. If the presenter does
     * not consume back, the room is left: the service is told to leave and the activity finishes
     * with RESULT_OK. Otherwise the review data is synced back into the lists and the video status
     * label is updated.
     */
    @Override
    public final void onBackButtonPressed() {

        if (presenter != null
                && presenter.isLotListModeMenuEnabled()
                && !presenter.isItemReviewVisible()) {
            presenter.enableLotListModeMenu(false);
            presenter.updateLotCountOnTitle();
            presenter.showMessagePopupView();
        }

        if (presenter != null && !presenter.onBackPressed()) {
            stopLiveService();
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            syncLotItemReview();

            if (presenter != null) {
                setVideoStatusVisible(presenter.isVideoVisible());
            }
        }
    }

    /**
     * Copies the review fragment's bid, timed bid and watched state back to the list the user
     * returns to. There are three cases. Lot-list mode on a build with a particular brand flag
     * just leaves list mode. With all lots hidden, the timeline shows again and its entry for
     * selectedLotId is updated. With all lots visible, the all-lots entry at the presenter's index
     * is updated, using the timed bid for timed-then-live auctions and the bid entry otherwise.
     */
    public final void syncLotItemReview() {

        if (presenter.isLotListModeMenuEnabled() && DefaultBuildRules.getInstance().isBonhamsBrand()) {
            setLotListMode(false);
            presenter.enableLotListModeMenu(false);
        } else if (!presenter.isAllLotsVisible()) {

            setLotListMode(true);
            timelinePaddleContainer.setVisibility(View.VISIBLE);
            presenter.showMessagePopupView();

            LotItemReviewFragment fragment = getLotItemReviewFragment();

            if (fragment == null) {
                return;
            }
            AuctionLotSummaryEntry entry = fragment.getLotDetail();

            if ((auctionSummary.isTimedThenLiveAuction() || auctionSummary.isLiveAuction()) && entry != null
                    && indexOfLotId(selectedLotId) != DEFAULT_INDEX) {
                int position = indexOfLotId(selectedLotId);
                AuctionLotSummaryEntry item = timelineController.adapter.getItemAt(position);
                item.setBidEntry(entry.getBidEntry());
                item.setTimedAuctionBid(entry.getTimedAuctionBid());
                item.setItemIsWatched(entry.isWatched());
                updateTimelineEntry(position, item);
            }
        } else {
            LotItemReviewFragment fragment = getLotItemReviewFragment();

            if (fragment == null) {
                return;
            }
            AuctionLotSummaryEntry entry = fragment.getLotDetail();

            // This branch still needs the lot to be in the timeline, because indexOfLotId searches
            // only the timeline adapter. Its list position then comes from the presenter.
            if (indexOfLotId(selectedLotId) == DEFAULT_INDEX || entry == null) {
                return;
            }

            int position = presenter.getIndexOfLot(selectedLotId);

            List<AuctionLotSummaryEntry> items = presenter.getItems();

            // Guards against a position past the end of the presenter's items. Example: position 5
            // with 5 items returns here.
            if (items == null || items.isEmpty() || items.size() <= position) {
                return;
            }

            AuctionLotSummaryEntry item = items.get(position);
            if (auctionSummary.isTimedThenLiveAuction()) {
                item.setTimedAuctionBid(entry.getTimedAuctionBid());
            } else {
                item.setBidEntry(entry.getBidEntry());
            }
            item.setItemIsWatched(entry.isWatched());
            updateTimelineEntry(position, item);
        }
    }

    /**
     * Recomputes both asking prices for the new state, using the off-increment price while half
     * increment is active. Under bidders' choice, a hidden slider comes back once the asking price
     * is non-zero. The popup shows the asking price at the opening stage and the current bid
     * otherwise.
     */
    @Override
    public final void onAskingPriceChanged(RTState itemState) {
        currentItemState = itemState;
        updateHalfIncrementButton(itemState);
        BigDecimal newAskingPrice = offIncrementOrAskingPrice(
                isHalfIncrementActive(), false, itemState);

        BigDecimal newPercentageAskingPrice = offIncrementOrAskingPrice(
                isHalfIncrementActive(), true, itemState);

        updateAskingPrices(newAskingPrice, newPercentageAskingPrice);

        if (auctionSummary.isBiddersChoiceEnabled()) {

            if (itemState.getAskingPrice(auctionSummary.isPercentageBidding()).compareTo(BigDecimal.ZERO) != 0 &&
                    presenter.getSlideActionView().getVisibility() == View.INVISIBLE) {

                presenter.getSlideActionView().setVisibility(View.VISIBLE);
            }
        }

        if (itemState.isOpeningBid()) {
            presenter.setAskingPricePopupMessage(itemState.getAskingPrice(auctionSummary.isPercentageBidding()), true, itemState.isActive());
        } else {
            presenter.showCurrentBidPopup(itemState.getHighBid());
        }
    }

    public final void updateAskingPrices(BigDecimal currencyPrice, BigDecimal percentPrice) {
        currencyAskingPrice = currencyPrice;
        percentageAskingPrice = percentPrice;
        presenter.onUserAskingPriceUpdate(currencyPrice, percentPrice);
    }

    /**
     * Returns the off-increment bid price when offIncrement is true and the normal asking price
     * otherwise, in percentage or currency form. Example: offIncrement true with isPercentage
     * false returns getOffIncrementBidPrice(false).
     */
    public static BigDecimal offIncrementOrAskingPrice(boolean offIncrement, boolean isPercentage, RTState itemState) {
        return offIncrement ? itemState.getOffIncrementBidPrice(isPercentage) : itemState.getAskingPrice(isPercentage);
    }

    /**
     * Applies a room state to the screen. It stores the state and high bid, clears bidSubmitted on
     * a passed lot, publishes both asking prices and refreshes the half-increment button, and then
     * takes one of four branches depending on the bid flags.
     */
    public final void applyRtState(RTState state) {
        currentItemState = state;
        highBid = state.highbid;
        if (state.isPassed()) {
            bidSubmitted = false;
        }
        boolean offIncrement = isHalfIncrementActive();
        BigDecimal askingPrice = offIncrementOrAskingPrice(offIncrement, false, state);
        BigDecimal percentagePrice = offIncrementOrAskingPrice(offIncrement, true, state);
        updateAskingPrices(askingPrice, percentagePrice);
        updateHalfIncrementButton(state);
        boolean percentageBidding = auctionSummary.isPercentageBidding();
        // With no bid yet and an asking price equal to the starting price, the starting price is
        // shown. Under bidders' choice this is the raw asking price; otherwise it is the
        // percentage or currency figure by auction type.
        if (state.getHighBid().bid.compareTo(BigDecimal.ZERO) == 0
                && offIncrementOrAskingPrice(offIncrement, percentageBidding, state).equals(state.getStartingPrice(percentageBidding))) {
            presenter.setAskingPricePopupMessage(auctionSummary.isBiddersChoiceEnabled() ? state.getAskingPrice(percentageBidding)
                    : percentageBidding ? percentagePrice : askingPrice, false, state.isActive());
        }
        // First branch: the lot is active and nothing of the user's is in flight. Bidding opens,
        // with the asking-price popup at the opening stage, and an existing own high bid is
        // detected.
        if (state.isActive() && !bidPending && !bidSubmitted && pendingBid == null) {
            if (state.isActive()) {
                presenter.setLotStatus("bidding_open");
            }
            if (state.isOpeningBid()) {
                if (auctionSummary.isBiddersChoiceEnabled()) {
                    askingPrice = state.getAskingPrice(percentageBidding);
                } else if (percentageBidding) {
                    askingPrice = percentagePrice;
                }
                presenter.setAskingPricePopupMessage(askingPrice, false, state.isActive());
            }
            presenter.reEnableBidding();
            checkOwnHighBid(state);
        } else if (bidPending && !bidSubmitted && !paused && pendingBid == null) {
            if (presenter.isHighestBidder()) {
                presenter.reEnableBiddingWithDelay(getString(R.string.bidding_room_outbid), 5);
            } else {
                presenter.reEnableBidding();
            }
            bidPending = false;
            checkOwnHighBid(state);
        } else if (!bidSubmitted && pendingBid == null || !manualBiddingAllowed) {
            if (state.isClosed()) {
                if (lotWrapper.getLot().isSubjectToHighestBidder()) {
                    checkOwnHighBid(state);
                }
                refreshCurrentLot();
                if (lotWrapper.isWon()) {
                    onLotWon(state);
                } else if (lotWrapper.getLot().isSubjectToHighestBidder()) {
                    onLotSubjectTo(state);
                } else if (lotWrapper.getLot().isPassed()) {
                    onLotPassed();
                } else {
                    onLotClosed(state);
                }
            } else if (state.isPaused() && presenter != null) {
                presenter.onLotPaused();
            } else {
                percentageAskingPrice = currencyAskingPrice = BigDecimal.ZERO;
                absenteeBid = null;
                presenter.onLotNotOpened();
            }
        } else {
            presenter.disableBidding();
            presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
            checkOwnHighBid(state);
            presenter.showHalfIncrementButton(false);
        }
        // Under bidders' choice a zero asking price hides a visible slider; onAskingPriceChanged
        // shows it again once the price is non-zero.
        if (auctionSummary.isBiddersChoiceEnabled() && state.getAskingPrice(auctionSummary.isPercentageBidding()).compareTo(BigDecimal.ZERO) == 0
                && presenter.getSlideActionView().getVisibility() == View.VISIBLE) {
            presenter.getSlideActionView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSlideStarted() {

        // The second argument is the presenter's display duration for this hint.
        presenter.showMessage(getString(R.string.live_sales_agreeprice_info), 4);
    }

    /**
     * Places a bid at the current asking price, percentage or currency by auction type, by posting
     * a BidEvent with the lot or group id on the live sales bus. Nothing is posted without a lot.
     * The presenter shows the amount as the highest bid at once, before any server reply.
     * bidInProgress stays true for 500 ms so the winning colour is not applied in that window.
     */
    @Override
    public final void onSlideConfirmed() {

        BigDecimal bid;
        if (auctionSummary.isPercentageBidding()) {
            bid = percentageAskingPrice;
        } else {
            bid = currencyAskingPrice;
        }
        presenter.setHighestBid(bid);
        EventBus liveSaleEventBus = BaseApplication.get(this).getLiveSalesEventBus();
        if (lotWrapper != null) {
            liveSaleEventBus.post(new LiveSales.BidEvent(lotWrapper.isGroup(), lotWrapper.getId(), bid));
        }
        bidInProgress = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bidInProgress = false;
            }
        }, 500L);
        AnalyticsUtils.getInstance().trackEvent("UI", "LiveRoom", "PlaceBid", null);
    }

    @Override
    public final void onSlideStopped() {
    }

    @Override
    public final void onDescriptionClick(View v, AuctionLotDetailEntry item) {
        if (item != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The dialog is placed from the tapped view's screen position; location[1] is its y
            // coordinate.
            LotDescriptionDialogFragment.newInstance(location[1], item).show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Sets the increment mode and the half-increment button, but only when the build enables half
     * increments. Off-increment is possible when the state lists allowed off-increment bids and
     * the user may bid off-increment. FULL and UNAVAILABLE then switch to full increment and HALF
     * stays half; otherwise the increment becomes unavailable.
     */
    public final void updateHalfIncrementButton(RTState itemState) {
        if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {
            boolean offIncrementEnabled = DefaultBuildRules.getInstance().isHalfIncrementEnabled()
                    && itemState.getAllowedOffIncrementBids().length > 0 && offIncrementAllowed;

            if (offIncrementEnabled) {
                if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {
                    switch (presenter.getIncrementState()) {
                        case FULL:
                            presenter.setFullIncrement();
                            break;
                        case HALF:
                            presenter.setHalfIncrement();
                            break;
                        case UNAVAILABLE:
                            presenter.setFullIncrement();
                            break;
                        default:
                            break;
                    }
                } else {
                    presenter.setFullIncrement();
                }
            } else {
                presenter.incrementUnavailable();
            }

            // usd is true when the user's registration for this auction is pending or declined.
            // The button shows only for a registered, not-usd user on a lot that has not passed
            // and is active, not closed or paused, not won, sold or subject-to, with no bid of
            // theirs submitted, and whose high bid is not theirs. If a high bidder is known but
            // customer details have not arrived, the button is hidden too.
            UserController userController = getUserController();
            boolean usd = false;
            final RegistrationEntry registration = userController.getRegistration(auctionSummary.getId());
            if (registration != null) {
                final RegistrationEntry.PendingRegistrationState pendingRegistrationState = registration.getPendingRegistrationState();
                usd = pendingRegistrationState == RegistrationEntry.PendingRegistrationState.PENDING
                        || pendingRegistrationState == RegistrationEntry.PendingRegistrationState.DECLINED;
            }

            String lastBidId = itemState.getHighBid().getUserId();
            boolean showHalfIncrementButton = true;
            if (AuthController.getInstance().isRegistered() && !usd && !itemState.isPassed()) {
                if (lastBidId != null && (customerDetails == null || lastBidId.equals(customerDetails.getId()))) {
                    showHalfIncrementButton = false;
                } else if (lotWrapper.getLot().isWon() ||
                        lotWrapper.getLot().isSold() ||
                        lotWrapper.getLot().isSubjectToHighestBidder() ||
                        itemState.isClosed() || itemState.isPaused() ||
                        bidSubmitted || !itemState.isActive()) {
                    showHalfIncrementButton = false;
                }
            } else {
                showHalfIncrementButton = false;
            }
            presenter.showHalfIncrementButton(showHalfIncrementButton);
        }
    }

    @Override
    public final void openGroupDetails(AuctionLotDetailEntry entry) {
        presenter.showElbeTiaDetails(entry);
    }

    /**
     * Handles every button of the room by view id. Ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggling swaps FULL and HALF and then recomputes asking prices. It does nothing
            // before any state has arrived. In other increment states only the recompute runs.
            case R.id.btnHalfIncrement:
                if (currentItemState == null) {
                    break;
                }
                switch (presenter.getIncrementState()) {
                    case FULL:
                        presenter.setHalfIncrement();
                        break;
                    case HALF:
                        presenter.setFullIncrement();
                        break;
                    default:
                        break;
                }
                onAskingPriceChanged(currentItemState);
                break;
            // If the build's alternative login flag is on and the user is not registered, that
            // login screen opens directly. Otherwise the in-app login opens through
            // resultLauncher, and the room is marked for refresh.
            case R.id.btnLoginToBid: {
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock().newIntent(this));
                    break;
                }
                needsRefresh = true;
                Intent intent = new Intent(LiveSalesActivity.this, AuthActivity.class);
                intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                resultLauncher.launch(intent);
                break;
            }
            case R.id.btnReconnect:
                BaseApplication app = BaseApplication.get(this);
                EventBus liveSales = app.getLiveSalesEventBus();
                liveSales.post(new LiveSales.RequestWebSocketConnectionEvent());
                presenter.onReconnect();
                break;
            // A configured registration site opens in a browser, with the site and auction id
            // formatted into the registration_url string. Without one, the in-app registration
            // screen opens with registrationType 1 and the auction stored in its holder.
            case R.id.btnRegisterToBid: {
                String registrationWebsite = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
                if (!TextUtils.isEmpty(registrationWebsite)) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(String.format(getString(R.string.registration_url),
                            registrationWebsite, auctionSummary.getId())));
                    startActivity(intent);
                } else {
                    needsRefresh = true;
                    Intent intent = new Intent(this, BidderRegistrationActivity.class);
                    AuctionSummaryEntryDataHolder.setData(auctionSummary);
                    intent.putExtra("registrationType", 1);
                    startActivity(intent);
                }
                break;
            }
            // Leaving the list view restores lot-list mode, the paddle container and the message
            // popup, syncs the review data, and resets the title.
            case R.id.lblView:
                setLotListMode(true);
                timelinePaddleContainer.setVisibility(View.VISIBLE);
                presenter.showCurrentLot(false);
                presenter.showMessagePopupView();
                syncLotItemReview();
                setTitle(getString(R.string.live_auction));
                break;
            // The left popup scrolls smoothly to the current lot with the default scroller. The
            // right popup uses a custom smooth scroller aimed at the same position.
            case R.id.leftPopupView:
                timelineRecyclerView.smoothScrollToPosition(currentLotPosition);
                break;
            case R.id.rightPopupView: {
                RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.AppSmoothScroller(this, this, 1);
                smoothScroller.setTargetPosition(currentLotPosition);
                timelineRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        needsRefresh = true;
    }

    /**
     * A sent bid ends the slider's in-progress window. When the response allows manual bidding,
     * the bid counts as submitted: bidding is disabled, the "bid sent" label shows and the
     * half-increment button hides.
     */
    @Override
    public final void onBidSent(LiveBidResponse liveBidResponse) {
        LogUtil.LOGI(TAG, "Bid has been sent");
        bidInProgress = false;
        manualBiddingAllowed = liveBidResponse.getResponse().isManualBiddingAllowed();
        if (manualBiddingAllowed) {
            presenter.disableBidding();
            bidSubmitted = true;
            presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
            presenter.showHalfIncrementButton(false);
        }
    }

    /**
     * Only a cancellation of the user's own bid (matching user id) shows the warning. When not
     * paused it also shows the cancelled state and, for a user who held the high bid, the
     * other-bidder colour. Any non-null cancelled bid, not just the user's, resets the asking
     * prices to its currency and percentage amounts while not paused.
     */
    @Override
    public final void onCancelledBid(RTBid bid) {
        if (customerDetails != null && bid != null && customerDetails.getId().equals(bid.getUserId())) {
            presenter.showWarning(getString(R.string.live_sales_bid_cancelled));
            if (!paused) {
                presenter.showBidCancelled();
                if (bidStatusColorOverlay) {
                    if (presenter.mIsHighestBidder) {
                        presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
                    }
                }
            }
        }
        if (!paused && bid != null) {
            updateAskingPrices(bid.getAmount(false), bid.getAmount(true));
        }
    }

    /**
     * A rejected bid clears every in-flight flag and sets anotherBidSeen. If the stored high bid
     * still belongs to the user, they stay highest bidder. Otherwise, when not paused, bidding
     * reopens with the other-bidder colour. The half-increment button is then worked out with the
     * same rules as updateHalfIncrementButton, using highBid and currentItemState, and both must
     * be set.
     */
    @Override
    public final void onRejectedBid() {
        boolean showHalfIncrementButton = false;
        bidPending = false;
        bidSubmitted = false;
        pendingBid = null;
        anotherBidSeen = true;
        if (highBid != null && !TextUtils.isEmpty(highBid.getUserId())
                && customerDetails != null && !TextUtils.isEmpty(customerDetails.getId())
                && highBid.getUserId().equals(customerDetails.getId())) {
            onBecameHighestBidder();
            presenter.disableBidding();
        } else if (!paused) {
            presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
            presenter.reEnableBidding();
            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
        }
        if (DefaultBuildRules.getInstance().isHalfIncrementEnabled()) {
            UserController userController = getUserController();
            boolean usd = false;
            final RegistrationEntry registration = userController.getRegistration(auctionSummary.getId());
            if (registration != null) {
                final RegistrationEntry.PendingRegistrationState pendingRegistrationState = registration.getPendingRegistrationState();
                usd = pendingRegistrationState == RegistrationEntry.PendingRegistrationState.PENDING
                        || pendingRegistrationState == RegistrationEntry.PendingRegistrationState.DECLINED;
            }
            String lastBidId = highBid.getUserId();
            if (AuthController.getInstance().isRegistered() && !usd && !currentItemState.isPassed()) {
                if (lastBidId == null || (customerDetails != null && !lastBidId.equals(customerDetails.getId()))) {
                    if (!lotWrapper.getLot().isWon() &&
                            !lotWrapper.getLot().isSold() &&
                            !lotWrapper.getLot().isSubjectToHighestBidder() &&
                            !currentItemState.isClosed() && !paused &&
                            !bidSubmitted && currentItemState.isActive()) {
                        showHalfIncrementButton = true;
                    }
                }
            }
            presenter.showHalfIncrementButton(showHalfIncrementButton);
        }
    }

    /**
     * Any absentee message allows manual bidding. A message without an absentee bid keeps the one
     * stored before.
     */
    @Override
    public final void onCurrenAbsenteeBid(RTCurrentAbsenteeBid bid) {
        manualBiddingAllowed = true;
        if (bid.getAbsenteeBid() != null) {
            absenteeBid = bid.getAbsenteeBid();
        }
    }

    /**
     * For each timeline item, the update's lots are scanned for a matching id. The first match
     * sets the status and redraws that row. With n items and m updated lots this takes up to n × m
     * comparisons.
     */
    @Override
    public final void onPreviousLotsUpdate(RTPreviousLotsUpdate update) {
        List<AuctionLotSummaryEntry> items = ((TimelineRecyclerAdapter) timelineController.adapter).items;
        for (int i = 0; i < items.size(); i++) {
            AuctionLotSummaryEntry item = items.get(i);
            for (int u = 0; u < update.getLots().size(); u++) {
                PreviousLotsItem lotsItem = update.getLots().get(u);
                if (Utils.equals(item.getId(), lotsItem.getLotId())) {
                    item.setStatus(lotsItem.getStatus());
                    timelineController.adapter.replaceItem(i, item);
                    break;
                }
            }
        }
    }

    /**
     * Button enablement and offIncrementAllowed follow canBid. When canBid is true the increment
     * state becomes unavailable; when it is false it becomes full.
     */
    @Override
    public final void onOffIncrementBidding(RTOffIncrementBidding message) {
        presenter.setOffIncrementButtonEnabled(message.canBid());
        offIncrementAllowed = message.canBid();
        if (message.canBid()) {
            presenter.incrementUnavailable();
        } else {
            presenter.setFullIncrement();
        }
    }

    /**
     * Turns a bid error into feedback. A low bid shows the outbid text for 2000 ms. A bid against
     * oneself leaves bidding disabled with the "bid sent" label. A real-time server error shows a
     * processing error. Other server errors reopen bidding and raise an alert: the spendable limit
     * has its own text, and the off-increment refusal also makes the increment unavailable and
     * recomputes prices. Any other exception shows a generic message. Every case then publishes
     * prices and vibrates for 200 ms, and all but the self-bid case re-enable bidding.
     */
    @Override
    public final void onBidError(Exception e) {
        LogUtil.LOGI(TAG, "Received bid error");
        boolean enableBidding = true;
        if (e instanceof LowBidRTException) {
            presenter.showInfoLabel(getString(R.string.bidding_room_outbid), 2000L);
        } else if (e instanceof BidAgainstSelfRTException) {
            bidInProgress = false;
            presenter.disableBidding();
            presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
            checkOwnHighBid(currentItemState);
            presenter.showHalfIncrementButton(false);
            enableBidding = false;
        } else if (e instanceof RTServerException) {
            presenter.showError(getString(R.string.bidding_room_error_unable_process_bid));
        } else if (e instanceof ServerException) {
            bidInProgress = false;
            presenter.reEnableBidding();
            if (e instanceof MaxSpendableException) {
                CroutonWrapper.showAlert(this, getString(R.string.max_spendable_limit));
            } else if (e.getMessage().equals("User can not make an off-increment bid on this lot")) {
                CroutonWrapper.showAlert(this, e.getMessage());
                presenter.incrementUnavailable();
                updateAskingPrices(offIncrementOrAskingPrice(isHalfIncrementActive(), false, currentItemState), offIncrementOrAskingPrice(isHalfIncrementActive(), true, currentItemState));
            } else {
                CroutonWrapper.showAlert(this, e.getMessage());
            }
        } else {
            presenter.showMessage(getString(R.string.bidding_room_bid_error));
        }

        // Publishes the stored prices again so the presenter shows them after the error. In the
        // off-increment case they were already replaced above.
        updateAskingPrices(currencyAskingPrice, percentageAskingPrice);

        if (enableBidding) {
            presenter.reEnableBidding();
        }
        vibrateDuration(200);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home goes through the back dispatcher so that it behaves exactly like back.
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            case R.id.menu_grid_mode:
            case R.id.menu_list_mode:
                invalidateOptionsMenu();
                presenter.setMode(id);
                return true;
            case R.id.menu_info:
                // The dialog needs the join response's auction, so join data must exist when this
                // item is tapped.
                BiddingInfoDialog dialog = BiddingInfoDialog.create(joinRoomResponse.getAuction());
                dialog.show(getSupportFragmentManager(), null);
                return true;
            // Opening all lots needs a current lot. List mode is switched off, the timeline paddle
            // and video status are hidden, and the all-lots list jumps to the current lot's
            // number.
            case R.id.menu_lots:
                if (lotWrapper == null) {
                    return true;
                }
                setLotListMode(false);
                timelinePaddleContainer.setVisibility(View.GONE);
                setVideoStatusVisible(false);
                presenter.enableLotListModeMenu(true);
                presenter.onAllLotsButtonClicked();
                presenter.getAllLotsQueryFragment().jumpToLot(lotWrapper.getLot().getLotNumber(), auctionSummary);
                presenter.hideCurrentBidPopup();
                return true;
            // Toggling video sets the icon from the presenter's new visibility. Showing video
            // while all lots are open triggers back to leave the list, and from pager page 1 it
            // returns to the current lot. This branch returns false on every path.
            case R.id.menu_video_toggle:
                if (lotWrapper == null) {
                    return false;
                }
                presenter.showVideo(videoMetaData);
                MenuItem menuItem = optionsMenu.findItem(R.id.menu_video_toggle);
                menuItem.setVisible(videoMetaData != null);
                menuItem.setIcon(presenter.isVideoVisible() ? R.drawable.ic_video_visible : R.drawable.ic_video_hidden);
                if (presenter.isAllLotsVisible() && presenter.isVideoVisible()) {
                    getOnBackPressedDispatcher().onBackPressed();
                } else if (presenter.getLotsViewPager().getCurrentItem() == 1 && presenter.isVideoVisible()) {
                    presenter.showCurrentLot(false);
                }
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the menu for later updates and inflates the dark or light variant according to the
     * theme. Without a presenter it returns false, so Android shows no menu. The all-lots item
     * follows allLotsMenuVisible, the video toggle needs metadata, the watch item follows review
     * visibility, and bidding info needs a lot in a percentage-bidding auction with the build flag
     * set.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        boolean isUsingWhiteTheme = BaseApplication.getAppInstance().getBrandingController().getColorManager().isUsingWhiteTheme();
        getMenuInflater().inflate(isUsingWhiteTheme ? R.menu.auction_room_menu_dark : R.menu.auction_room_menu, menu);
        if (presenter == null) {
            return false;
        }
        if (presenter.isLotListModeMenuEnabled()) {
            presenter.setMenuItemVisibility(menu);
        }

        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_lots).setVisible(allLotsMenuVisible);
            optionsMenu.findItem(R.id.menu_video_toggle).setVisible(videoMetaData != null);
            setVideoToggleIcon(presenter.isVideoVisible());
            MenuItem watchMenuItem = optionsMenu.findItem(R.id.menu_watch);
            if (watchMenuItem != null) {
                watchMenuItem.setVisible(presenter.isItemReviewVisible());
                initWatchActionBarItem(watchMenuItem);
            }
            MenuItem biddingInfo = optionsMenu.findItem(R.id.menu_info);
            if (biddingInfo != null) {
                if (lotWrapper == null || lotWrapper.getLot() == null) {
                    biddingInfo.setVisible(false);
                } else {
                    biddingInfo.setVisible(DefaultBuildRules.getInstance().isUsingBiddingInfoDialog()
                            && lotWrapper.getLot().getAuction().isPercentageBidding());
                }
            }
        }
        // With advance bidding enabled, each menu creation also switches lot-list mode off.
        if (DefaultBuildRules.getInstance().isAdvanceBiddingEnabled())
            setLotListMode(false);

        return true;
    }

    /**
     * Copies the controller's current customer record into the join response, then checks
     * spectator mode, registration state and paddle number again, because login or registration
     * may have changed while the room was away. Any timer started by onPause is cancelled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            if (joinRoomResponse != null) {
                joinRoomResponse.setUserDetails(getUserController().customerDetailRecord);
            }
            presenter.checkSpectatorMode();
            updateSpectatorState();
            presenter.setPaddleNumber();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each pause cancels the earlier timer and starts a new AuctionCountdownTimer, so at most one
     * is running. onResume and onDestroy cancel it.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new AuctionCountdownTimer(this, 1800000L, 1000L, 3);
        countDownTimer.start();
    }

    @Override
    public final void onStop() {
        // Removes all pending handler work, including a pending bidInProgress reset. When the
        // activity is finishing, the room is left.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (isFinishing()) {
            stopLiveService();
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown unregisters the event handler, drops handler work and the timer, and leaves the
        // room when finishing.
        super.onDestroy();
        liveSalesEventHandler.unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isFinishing()) {
            stopLiveService();
        }
        // On teardown, the last collected lot maps are sent once more before the timed service is
        // unbound. Unbinding happens whenever the service is bound.
        if (timedAuctionService != null) {
            if (auctionLotMaps != null && !auctionLotMaps.isEmpty()) {
                activeLots.clear();
                // Without an activity or a customer record, an empty id string is sent.
                String userId = getActivity() != null && getUserController().customerDetailRecord != null
                        ? getUserController().customerDetailRecord.getId() : "";
                timedAuctionService.registerForLots(userId, auctionLotMaps);
            }
        }
        if (timedServiceBound) {
            unbindService(timedServiceConnection);
            timedServiceBound = false;
        }
    }

    /**
     * Each start publishes the auction and join data to the holders again and starts the live
     * service, finishing if the platform refuses. Events are registered after the service start,
     * and the screen view is tracked.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, LiveAuctionService.class);
        JoinRoomDataHolder.setData(joinRoomResponse);
        AuctionSummaryEntryDataHolder.setData(auctionSummary);
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            finish();
        }
        liveSalesEventHandler.register(this);

        AnalyticsUtils.getInstance().trackView("BiddingRoomScreen");
    }

    /**
     * Sets the watched flag on the entry and refreshes its timeline row. An entry not in the
     * timeline gives -1, which updateTimelineEntry ignores.
     */
    @Override
    public final void onWatchLot(AuctionLotSummaryEntry entry, boolean isWatched) {
        if (entry != null) {
            entry.setItemIsWatched(isWatched);
            int position = timelineController.adapter.indexOf(entry);
            updateTimelineEntry(position, entry);
        }
    }

    @Override
    public final void onWatchArtistError(Exception e) {
    }

    @Override
    public final void onWatchLotError(Exception e) {
    }

    /**
     * Records the live lot's identity and the selected id, as openLotDetails does, but opens
     * details without its placeholder and same-lot checks.
     */
    @Override
    public final void onLotItemClick(int position, AuctionLotSummaryEntry entry) {
        previousLotIdentity = lotWrapper.getLot().getLotIdentity();
        selectedLotId = entry.getId();
        presenter.showLotDetails(entry);
    }

    /**
     * Tapping the live lot's number returns to the current lot view; any other lot opens its
     * details.
     */
    @Override
    public final void dispatchLotItemClick(int position, AuctionLotSummaryEntry entry) {
        if (entry.getLotNumber().equals(lotWrapper.getLot().getLotNumber())) {
            setLotListMode(true);
            presenter.showCurrentLot(false);
        } else {
            presenter.showLotDetails(entry);
        }
    }

    /**
     * The review fragment is shown only when the wrapper carries a non-empty lot list.
     */
    public final void showLotReviewFragment() {
        if (lotWrapper.getLots() != null && lotWrapper.getLots().size() > 0) {
            presenter.getLiveSalesAdapter().videoContainerFragment.showLotReviewFragment(lotWrapper);
        }
    }

    /**
     * selectedLotId is recorded first, even when login is required. Watching needs a registered
     * user; otherwise a dialog offers login through DialogButtonListener. A registered user
     * toggles the watch state through the lot controller, keyed by list position.
     */
    @Override
    public final void onWatchLotItemClick(int position, AuctionLotSummaryEntry entry) {
        selectedLotId = entry.getId();
        if (!AuthController.getInstance().isRegistered()) {
            DialogInterface.OnClickListener listener = new DialogButtonListener(this, 3);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(R.string.dialog_login_required_to_watch)
                    .setPositiveButton(R.string.btnLogin, listener)
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
            return;
        }

        boolean isWatched = entry.isWatched();
        LotController lotController = BaseApplication.getAppInstance().getLotController();
        if (!isWatched) {
            lotController.watchLot(position, entry);
        } else {
            lotController.unwatchLot(position, entry);
        }
    }

    /**
     * Opens the lot selection screen over the whole content area and adds it to the back stack, so
     * back closes it. Its arguments hold this activity's stored wrapper and both messages under
     * fixed keys.
     */
    @Override
    public final void openLotSelectionConfirmed(LotWrapper lotWrapper, StartSelectingLotsMessage startSelectingLotsMessage, SelectingLotsFinishedMessage selectingLotsFinishedMessage) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_lot_wrapper", this.lotWrapper);
        bundle.putParcelable("arg_start_selecting_lots_message", startSelectingLotsMessage);
        bundle.putParcelable("arg_selecting_lots_finished_message", selectingLotsFinishedMessage);
        Fragment fragment = new LotSelectionFragment();
        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Shows the server's high bid. The user is marked highest bidder only when nothing of theirs
     * is submitted or pending and the lot is not paused.
     */
    @Override
    public final void onHighestBidder(RTState state) {
        final boolean percentage = auctionSummary.isPercentageBidding();
        presenter.showCurrentBidPopup(state.getHighBid());
        presenter.setHighestBid(state.getHighBid().getAmount(percentage));

        if (!bidSubmitted && pendingBid == null && !paused) {
            onBecameHighestBidder();
            bidSubmitted = false;
            paused = false;
        }
    }

    /**
     * Compares the user id of the state's active high bid with the logged-in customer's id.
     * Nothing happens before customer details arrive.
     */
    public final void checkOwnHighBid(RTState itemState) {
        if (customerDetails == null) {
            return;
        }
        RTBid highBid = itemState.getHighBid();
        if (highBid != null && highBid.isActive() && highBid.getUserId().equals(customerDetails.getId())) {
            onBecameHighestBidder();
        }
    }

    /**
     * Handles a bid from anyone. It stores the bid as the high bid, formats its amount, clears a
     * pending bid that this bid meets or beats, shows a message depending on who bid, updates the
     * bid flags and colour, and finally publishes asking prices from the state inside the bid.
     * Example: a pending bid of 500 is cleared by a new bid of 500 or more, because compareTo
     * returns 0 or less.
     */
    @Override
    public final void onNewBid(RTBid newBid) {
        BigDecimal amount;
        highBid = newBid;
        String amountStr, format;
        boolean percent = auctionSummary.isPercentageBidding();
        amount = newBid.getAmount(percent);
        if (percent) {
            amountStr = PercentageUtils.getPercentageString(amount);
        } else {
            amountStr = CurrencyUtils.getSimpleCurrencyString(String.valueOf(amount), auctionSummary);
        }

        presenter.onNewBid(newBid);
        boolean offIncrementActive = isHalfIncrementActive();

        if (pendingBid != null) {
            if (BigDecimal.valueOf(pendingBid.getBid()).compareTo(amount) <= 0) {
                pendingBid = null;
                bidSubmitted = false;
            }
        }

        // For the user's own bid, builds with the custom slider show a timestamped message and
        // others a plain one. Pending delayed work is dropped. An active bid makes the user
        // highest bidder, while an inactive one gets the other-bidder colour.
        if (customerDetails != null && customerDetails.getId().equals(newBid.getUserId())) {
            if (DefaultBuildRules.getInstance().isUsingCustomLiveSalesSlider()) {
                String dateStr = DateUtils.convertDateToTimeMedium(newBid.getTimestamp());
                int duration = 4;
                int stringId = R.string.bidding_room_popup_message_you_bid_with_time;
                presenter.showMessage(getString(stringId, dateStr, amountStr), duration);
            } else {
                int stringId = R.string.bidding_room_popup_message_you_bid;
                presenter.showMessage(String.format(getString(stringId), amountStr));
            }

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            presenter.showInfoLabel(false, null);
            if (newBid.isActive()) {
                bidSubmitted = false;
                onBecameHighestBidder();
            }
            if (offIncrementActive) {
                presenter.incrementUnavailable();
            }
            if (!newBid.isActive()) {
                presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
            }
        } else {
            // For another bidder's bid, a user who held the high bid sees the outbid text for
            // duration 5. Otherwise, right after a rejection, the generic message shows. In all
            // other cases the message is floor-bid wording for the paddle value "floor", or paddle
            // or anonymous wording. The paddle number must be non-null.
            String paddle = newBid.getPaddleNumber();

            if (paddle.equals("floor")) {
                if (presenter.isHighestBidder()) {
                    format = String.format(getString(R.string.bidding_room_popup_message_outbid), amountStr);
                    presenter.showMessage(format, 5);
                } else {
                    if (anotherBidSeen) {
                        presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
                    } else {
                        int stringId = R.string.bidding_room_popup_message_floor_bid;
                        presenter.showMessage(String.format(getString(stringId),
                                getString(R.string.floor_bid_paddle_number), amountStr));
                    }
                }
            } else {
                if (presenter.isHighestBidder()) {
                    format = String.format(getString(R.string.bidding_room_popup_message_outbid), amountStr);
                    presenter.showMessage(format, 5);
                } else {
                    if (anotherBidSeen) {
                        presenter.showMessage(getString(R.string.live_sales_another_bid), 0);
                    } else {
                        if (DefaultBuildRules.getInstance().isUsingAnonymousUserDescriptionInBiddingRoom()) {
                            format = getString(R.string.auction_room_history_internetbid);
                        } else {
                            int stringId = R.string.bidding_room_popup_message_other_bid;
                            format = String.format(getString(stringId), paddle, amountStr);
                        }
                        presenter.showMessage(format);
                    }
                }
            }
            anotherBidSeen = false;

            // While bidding is open, bidSubmitted records whether the user's interest still
            // stands. It is true if their absentee maximum is above the new amount, for example a
            // maximum of "800" against 600. Otherwise it is true only if their own pending bid is
            // above the amount. bidPending is set in both cases.
            if (lotWrapper.getLot().isBiddingOpen()) {
                String proxyBid = null;
                bidPending = true;
                if (absenteeBid != null) {
                    proxyBid = absenteeBid.getMaxBid(percent);
                }
                boolean applyPendingBid;
                if (absenteeBid == null || proxyBid == null
                        || BigDecimal.valueOf(Double.valueOf(proxyBid)).compareTo(amount) <= 0) {
                    applyPendingBid = pendingBid != null
                            && customerDetails != null && customerDetails.getId().equals(pendingBid.getUserId())
                            && BigDecimal.valueOf(pendingBid.getBid()).compareTo(amount) > 0;
                } else {
                    applyPendingBid = true;
                }
                bidSubmitted = applyPendingBid;
            }

            // Bidding reopens for a live or biddable lot only when nothing of the user's is out or
            // pending and the lot is not paused.
            if ((lotWrapper.getLot().isLive() || lotWrapper.getLot().isBiddingAvailable()) && !bidSubmitted && pendingBid == null && !paused) {
                presenter.reEnableBidding();
            }
            presenter.setBidStatusCustomColor(LiveSalesBasePresenter.LotColorState.OTHER);
        }
        // Prices come from the state carried inside the bid, not from currentItemState.
        updateAskingPrices(offIncrementOrAskingPrice(offIncrementActive, false, newBid.getState()),
                offIncrementOrAskingPrice(offIncrementActive, true, newBid.getState()));
    }

    /**
     * With the countdown feature on, a positive interval shows a countdown warning with the
     * current bid. The bid falls back to the asking price when the high bid is zero, and is left
     * out when the auction or high bid is missing. A zero interval shows nothing. Without the
     * feature, the state's timer is passed instead. Vibration follows its own build flag.
     */
    @Override
    public final void onFairWarning(RTState state) {
        if (DefaultBuildRules.getInstance().hasFeatureShowFairWarningCountdownTimerEnable()) {
            if (state.getIntervalForFairWarning() > 0L) {
                if (auctionSummary != null && highBid != null) {
                    boolean isPercentage = auctionSummary.isPercentageBidding();
                    BigDecimal currentBid = highBid.getAmount(isPercentage);
                    if (currentBid.compareTo(BigDecimal.ZERO) == 0) {
                        currentBid = state.getAskingPrice(isPercentage);
                    }
                    String bid = isPercentage ? PercentageUtils.getPercentageString(currentBid) :
                            CurrencyUtils.getSimpleCurrencyString(String.valueOf(currentBid), auctionSummary);
                    presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getIntervalForFairWarning(), bid, true);
                } else {
                    presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getIntervalForFairWarning(), null, true);
                }
            }
        } else {
            presenter.showWarning(getString(R.string.live_sales_fair_warning), state.getTimer(), null, false);
        }
        if (DefaultBuildRules.getInstance().isFairWarningVibrationEnabled()) {
            // Android vibration pattern: start at once, 100 ms on, 50 off, 100 on, 50 off, then
            // 500 on.
            vibratePattern(new long[]{0, 100, 50, 100, 50, 500});
        }
    }

    @Override
    public final void onLastCall(RTState state) {
        presenter.showWarning(getString(R.string.live_sales_last_call));
        if (DefaultBuildRules.getInstance().isLastCallVibrationEnabled()) {
            vibratePattern(new long[]{0, 100, 50, 100, 50, 500});
        }
    }

    /**
     * Clears all bid tracking and prices, records the winning bid id on the lot when the high bid
     * has one, lets the presenter show the closed state, and refreshes the user's profile.
     */
    @Override
    public final void onLotClosed(RTState state) {
        bidPending = false;
        bidSubmitted = false;
        pendingBid = null;
        absenteeBid = null;
        if (!TextUtils.isEmpty(state.getHighBid().getId())) {
            lotWrapper.getLot().setWinning_bid_id(state.getHighBid().getId());
        }
        presenter.onLotClosed(state);
        percentageAskingPrice = currencyAskingPrice = BigDecimal.ZERO;
        getUserController().refreshUserProfile();
    }

    /**
     * Unpauses before applying the state, so applyRtState can take the branch that needs paused to
     * be false. Then it vibrates for 800 ms and refreshes the lot.
     */
    @Override
    public final void onLotResumed(RTState state) {
        if (state.isActive()) {
            presenter.setLotStatus("bidding_open");
        }
        paused = false;
        applyRtState(state);
        vibrateDuration(800);
        refreshCurrentLot();
    }

    /**
     * Records the winning bid id from the state's high bid when one is present, passes the state
     * to the presenter and refreshes the profile.
     */
    @Override
    public final void onLotSubjectTo(RTState state) {

        final RTMessage highBid = state.getHighBid();

        if (highBid != null) {
            String id = highBid.getId();
            if (!TextUtils.isEmpty(id))
                lotWrapper.getLot().setWinning_bid_id(id);
        }
        presenter.subjectToTheLot(state);
        getUserController().refreshUserProfile();
    }

    /**
     * A won lot flagged subject-to is handled as subject-to instead of won when the user holds the
     * high bid.
     */
    @Override
    public final void onLotWon(RTState state) {
        if (lotWrapper.getLot().hasStatusSubjectTo() && presenter.isHighestBidder()) {
            onLotSubjectTo(state);
        } else {
            presenter.wonTheLot(state);
            getUserController().refreshUserProfile();
        }
    }

    /**
     * Clears bid tracking, shows the passed state and refreshes the timeline entry.
     */
    @Override
    public final void onLotPassed() {
        bidPending = false;
        bidSubmitted = false;
        pendingBid = null;
        presenter.onLotPassed();
        refreshCurrentLot();
    }

    /**
     * Pausing zeroes the asking prices and recomputes the half-increment button, which hides it
     * for a paused state.
     */
    @Override
    public final void onLotPaused(RTState state) {
        percentageAskingPrice = currencyAskingPrice = BigDecimal.ZERO;
        presenter.onLotPaused();
        updateHalfIncrementButton(state);
    }

    /**
     * If the presenter already marks the user as highest bidder, that state is applied again with
     * bidding disabled. A non-null pending bid counts as submitted and, unless paused, shows "bid
     * sent" with bidding and half increment off. A null message still clears pendingBid and allows
     * manual bidding.
     */
    @Override
    public final void onPendingBids(RTPendingBid rtPendingBid) {
        pendingBid = rtPendingBid;
        manualBiddingAllowed = true;
        if (presenter.isHighestBidder()) {
            onBecameHighestBidder();
            presenter.disableBidding();
        }
        if (rtPendingBid != null) {
            bidSubmitted = true;
            if (!paused) {
                presenter.showInfoLabel(true, getString(R.string.live_sales_your_bid_hasbeen_sent));
                presenter.disableBidding();
                presenter.showHalfIncrementButton(false);
            }
        }
    }

    /**
     * Non-blank text shows as a warning, and standard messages stop there. Closed states are not
     * applied. Any other state is applied like a lot state, and a positive high bid is shown.
     */
    @Override
    public final void onPlainMessage(RTState message) {
        final String plainMessage = message.getMessage();
        if (!TextUtils.isEmpty(plainMessage) && !TextUtils.isEmpty(plainMessage.trim())) {
            presenter.showWarning(plainMessage);

            if (message.isStandardMessage()) {
                return;
            }

        }

        if (message.isClosed()) {
            return;
        }

        applyRtState(message);
        final boolean isPercent = auctionSummary.isPercentageBidding();
        final RTBid highBid = message.getHighBid();

        if (highBid != null && highBid.getAmount(isPercent).compareTo(BigDecimal.ZERO) > 0) {

            presenter.setHighestBid(highBid.getAmount(isPercent));
            presenter.onNewBid(highBid);
        }
    }

    /**
     * Matches lots the same way as onPreviousLotsUpdate, but one status applies to every listed
     * lot id.
     */
    @Override
    public final void onLotStatusUpdate(RTLotStatusUpdate rtLotStatusUpdate) {
        List<AuctionLotSummaryEntry> items = ((TimelineRecyclerAdapter) timelineController.adapter).items;
        for (int i = 0; i < items.size(); i++) {
            AuctionLotSummaryEntry item = items.get(i);
            for (int u = 0; u < rtLotStatusUpdate.getLots().size(); u++) {
                String lotId = rtLotStatusUpdate.getLots().get(u);
                if (Utils.equals(item.getId(), lotId)) {
                    item.setStatus(rtLotStatusUpdate.getStatus());
                    timelineController.adapter.replaceItem(i, item);
                    break;
                }
            }
        }
    }

    /**
     * Drops responses whose URL is not the latest query. Otherwise it sets the total, stores the
     * page, and finds the current lot in it to select it at its absolute position: page offset 40
     * with index 3 gives 43. It copies page statuses into the wrapper's lot or group members,
     * passes the page and the visible range to the controller, posts a follow-up task, may
     * prefetch the next page, shows the review fragment, and marks lots as loaded.
     */
    public void onEventMainThread(LotQueryResponseEvent lotQueryResponseEvent) {
        if (!lotQueryResponseEvent.url.equals(lotQueryUrl)) {
            return;
        }

        QueryInfo queryInfo = lotQueryResponseEvent.queryInfo;
        int totalResults = queryInfo.getTotalResultCount();
        timelineController.setTotalCount(totalResults);

        results = (List<AuctionLotSummaryEntry>) lotQueryResponseEvent.lots;
        // Before the scan, the selection is set to the old position, which stays in place if the
        // current lot is not on this page.
        timelineController.selectionMarker.position = currentLotPosition;
        timelineController.adapter.selectedPosition = currentLotPosition;
        ItemEntry item = lotWrapper != null ? lotWrapper.getLot() : null;
        for (int i = 0; i < results.size(); i++) {

            if (item != null && Utils.equals(results.get(i).getId(), item.getId())) {
                int position = queryInfo.getPageStartOffset() + i;
                currentLotPosition = position;
                timelineController.selectionMarker.position = position;
                timelineController.adapter.selectedPosition = position;
                timelineController.layoutManager.scrollToPositionWithOffset(position, 0);
                timelineController.adapter.refreshSelection(timelineController.layoutManager);
            }

            if (lotWrapper != null && lotWrapper.isGroup()) {
                for (int p = 0; p < lotWrapper.getLots().size(); p++) {
                    if (Utils.equals(results.get(i).getId(), lotWrapper.getLots().get(p).getId())) {
                        lotWrapper.getLots().get(p).setStatus(results.get(i).getStatus());
                        break;
                    }
                }
            } else if (lotWrapper != null && item != null &&
                    Utils.equals(results.get(i).getId(), item.getId())) {
                lotWrapper.getLot().setStatus(results.get(i).getStatus());
            }
        }

        computeVisibleRange();
        timelineController.updateLots(results, queryInfo.getPageStartOffset(), firstVisibleIndex, lastVisibleIndex, lotQueryResponseEvent.url);

        new Handler().post(new androidx.appcompat.app.EventFollowUpTask(22, this, lotQueryResponseEvent));

        // Prefetch the next page
        int firstPosition = queryInfo.getPageStartOffset();
        int position = currentLotPosition;
        // Adds 2 to an even position and 1 to an odd one, so the check fires on the last two
        // positions of each 20-lot block: 18 becomes 20 and 19 becomes 20, both multiples of 20.
        // The page must also start before the position. With offset 0 it requests page (0 + 20) /
        // 20 = 1, which queryLotPage turns into offset 20.
        if (((position % 2 == 0 ? 2 : 1) + position) % PAGE_SIZE == 0 && firstPosition < position) {
            queryLotPage((firstPosition + PAGE_SIZE) / PAGE_SIZE, PAGE_SIZE);
        }

        showLotReviewFragment();

        // Set last, so lot messages that arrive before the first response keep querying instead of
        // selecting.
        lotsLoaded = true;
    }

    /**
     * Only the winner gets the lot selection fragment, added over the content with a back stack
     * entry. Everyone else sees the in-progress state.
     */
    @Override
    public final void onMessage(StartSelectingLotsMessage startSelectingLotsMessage) {
        if (startSelectingLotsMessage.isWinner()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
            transaction.add(android.R.id.content, SelectLotsFragment.create(lotWrapper, startSelectingLotsMessage), null);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            presenter.onSelectionInProgress();
        }
    }

    @Override
    public final void onMessage(LotClickedMessage lotClickedMessage) {
        openLotDetails(lotClickedMessage.entry);
    }

    @Override
    public final void setSelectedLotCount(int count) {
        presenter.setSelectedLotCount(count);
    }

    /**
     * Builds a query that jumps to the current lot's number, with page size 20 and the build's
     * fieldsets. It cancels any request still running and starts a new one. lotQueryUrl is updated
     * before sending, so the response handler accepts only this request's result. auctionSummary
     * and lotWrapper must be set.
     */
    public final void queryCurrentLot() {
        final String lotUrl = auctionSummary.getLotUrl();
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(lotUrl);

        builder.goToLot(lotWrapper.getLot().getLotNumber());
        builder.setPageSize(PAGE_SIZE);

        Fieldset[] lotQueryFieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        if (lotQueryFieldsets != null) {
            builder.setFieldset(Arrays.asList(lotQueryFieldsets));
        }

        lotQueryUrl = builder.build();

        if (lotQueryRequest != null) {
            lotQueryRequest.cancel();
        }

        lotQueryRequest = BaseApplication.getAppInstance().getLotController().queryLots(lotQueryUrl, true);
    }

    public final void queryLotPage(int page, int pageSize) {

        final String lotUrl = auctionSummary.getLotUrl();
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(lotUrl);

        // The offset is page times pageSize: page 2 with size 20 gives 40. The page size sent is
        // always PAGE_SIZE, while pageSize only affects the offset.
        int offset = page * pageSize;
        builder.setOffset(offset);
        builder.setPageSize(PAGE_SIZE);

        Fieldset[] lotQueryFieldsets = DefaultBuildRules.getInstance().getLotQueryFieldsets();
        if (lotQueryFieldsets != null) {
            builder.setFieldset(Arrays.asList(lotQueryFieldsets));
        }

        lotQueryUrl = builder.build();

        if (lotQueryRequest != null) {
            lotQueryRequest.cancel();
        }

        lotQueryRequest = BaseApplication.getAppInstance().getLotController().queryLots(lotQueryUrl, true);
    }

    /**
     * Estimates the first visible position from the last one and the child count, steps back one
     * more, and clamps at 0. Example: last 15 with 6 children gives 9 and then 8; last 4 with 6
     * children gives -2, which becomes 0.
     */
    public final void computeVisibleRange() {
        lastVisibleIndex = timelineController.layoutManager.findLastVisibleItemPosition();
        firstVisibleIndex = lastVisibleIndex - timelineController.layoutManager.getChildCount();
        firstVisibleIndex = firstVisibleIndex <= 0 ? 0 : firstVisibleIndex - 1;
    }

    /**
     * Returns DEFAULT_INDEX (-1) when the id is absent. Callers compare against DEFAULT_INDEX to
     * detect a missing lot. A null or empty lotId never matches.
     */
    public final int indexOfLotId(String lotId) {
        // Scans only the timeline adapter's items, not the all-lots list, and the first matching
        // id wins.
        List<AuctionLotSummaryEntry> items = ((TimelineRecyclerAdapter) timelineController.adapter).items;

        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(lotId) && Utils.equals(items.get(i).getId(), lotId)) {
                return i;
            }
        }

        return DEFAULT_INDEX;
    }

    // Sends the active lots of visible timed auctions to the timed auction service
    public final void registerTimedLots() {
        activeLots.clear();
        auctionSummaries.clear();
        auctionLotMaps.clear();
        // Works on a copy, so placeholder rows can be inserted without changing the adapter's
        // items.
        ArrayList<AuctionLotSummaryEntry> lots = new ArrayList<>(((TimelineRecyclerAdapter) timelineController.adapter).items);
        app.lot.base.LotAdapterBase adapter = timelineController.adapter;
        boolean hasHeaders = adapter instanceof LotListRecyclerAdapterHeadersImpl
                || adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl;
        // For header adapters, an empty entry is inserted at each header position so that header
        // rows take up their places in the copied list. Positions are taken in the collection's
        // iteration order, and a timed-group header stored as -1 is inserted at 0.
        if (hasHeaders && lots.size() > 0) {
            app.lot.base.LotAdapterBase headerAdapter = timelineController.adapter;
            Iterable<Integer> headerPositions = headerAdapter instanceof LotListRecyclerAdapterHeadersImpl
                    ? ((LotListRecyclerAdapterHeadersImpl) headerAdapter).headerPositions
                    : new LinkedHashSet<>(((LotListRecyclerAdapterTimedGroupHeadersImpl) timelineController.adapter).headerPositions);
            for (Integer headerPosition : headerPositions) {
                if (timelineController.adapter instanceof LotListRecyclerAdapterTimedGroupHeadersImpl && headerPosition.intValue() == -1) {
                    headerPosition = 0;
                }
                lots.add(headerPosition.intValue(), new AuctionLotSummaryEntry());
            }
        }
        ArrayList<AuctionSummaryEntry> auctions = new ArrayList<>();
        computeVisibleRange();
        // Scans visible positions from the first up to, but not including, the last, and collects
        // active lots that have an auction. An active entry with an empty id is skipped when
        // headers exist and ends the scan when they do not.
        if (lots.size() > 0) {
            for (int i = firstVisibleIndex; i < lastVisibleIndex; i++) {
                if (lots.size() > i && lots.get(i) != null && lots.get(i).isActive()
                        && lots.get(i).getAuction() != null) {
                    String id = lots.get(i).getId();
                    auctions.add(lots.get(i).getAuction());
                    if (!TextUtils.isEmpty(id)) {
                        activeLots.add(lots.get(i));
                    } else if (!hasHeaders) {
                        break;
                    }
                }
            }
        }
        // The lot open in the review screen is added when it is active, belongs to an auction, and
        // is not live.
        if (presenter.isItemReviewVisible() && getLotItemReviewFragment() != null) {
            AuctionLotSummaryEntry entry = getLotItemReviewFragment().getLotDetail();
            if (entry != null && entry.isActive() && entry.getAuction() != null && !entry.isLive()) {
                auctions.add(entry.getAuction());
                activeLots.add(entry);
            }
        }
        // Auctions that are already listed, by id or by equals, are dropped, and null auctions are
        // never added.
        for (AuctionSummaryEntry auction : auctions) {
            boolean found = false;
            for (AuctionSummaryEntry existing : auctionSummaries) {
                if (auction != null && !TextUtils.isEmpty(auction.getId()) && existing != null
                        && !TextUtils.isEmpty(existing.getId())
                        && (existing.getId().equals(auction.getId()) || existing.equals(auction))) {
                    found = true;
                    break;
                }
            }
            if (!found && auction != null) {
                auctionSummaries.add(auction);
            }
        }
        // Builds one map per timed or timed-then-live auction, holding the ids of its active lots;
        // the same id list is handed to the map as ids are added. Registration is sent only while
        // the service is bound and there is at least one active lot.
        if (auctionSummaries != null && !auctionSummaries.isEmpty()) {
            for (int i = 0; i < auctionSummaries.size(); i++) {
                AuctionSummaryEntry auction = auctionSummaries.get(i);
                if (auction != null && (auction.isTimedAuction() || auction.isTimedThenLiveAuction())) {
                    RTRegisterAuctionLotsMap map = new RTRegisterAuctionLotsMap();
                    ArrayList<String> lotIds = new ArrayList<>();
                    map.setAuctionId(auction.getId());
                    for (int j = 0; j < activeLots.size(); j++) {
                        if (auction.getId().equalsIgnoreCase(activeLots.get(j).getAuction().getId())
                                && activeLots.get(j).isActive()) {
                            lotIds.add(activeLots.get(j).getId());
                            map.setLotIds(lotIds);
                        }
                    }
                    auctionLotMaps.add(map);
                }
            }
            if (timedAuctionService != null && activeLots.size() > 0 && timedServiceBound) {
                if (auctionLotMaps != null && !auctionLotMaps.isEmpty()) {
                    String userId = getActivity() != null && getUserController().customerDetailRecord != null
                            ? getUserController().customerDetailRecord.getId() : "";
                    timedAuctionService.registerForLots(userId, auctionLotMaps);
                }
            }
        }
    }

    /**
     * Sends a changed entry to the all-lots list when it is visible, and to the timeline
     * otherwise. Position -1 (not found) and null entries are ignored.
     */
    public final void updateTimelineEntry(int position, AuctionLotSummaryEntry entry) {
        if (position == -1) {
            return;
        }
        if (entry != null) {
            if (presenter.isAllLotsVisible()) {
                presenter.updateLastSelectedItem(position, entry);
            } else {
                timelineController.adapter.replaceItem(position, entry);
            }
        }
    }

    @Override
    public final void userLoggedIn() {
        presenter.onUserLoggedIn();
    }

    /**
     * After a profile refresh, spectator mode, registration state and paddle number are checked
     * again from the new profile, and the current lot is refreshed.
     */
    @Override
    public void onEventMainThread(UserProfileRefreshedEvent event) {
        if (presenter != null) {
            presenter.checkSpectatorMode();
            if (joinRoomResponse != null) {
                joinRoomResponse.setUserDetails(event.userProfile);
            }
            updateSpectatorState();
            presenter.setPaddleNumber();
            refreshCurrentLot();
        }
    }

    /**
     * The audio label shows only while the lot pager is on its first page.
     */
    public final void showAudioFeedStatus() {
        videoAudioStatusView.setVisibility(presenter.getLotsViewPager().getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        videoAudioStatusView.setText(getString(R.string.livesales_live_audio_feed));
    }

    /**
     * The room's stream has video again: its container is shown with the video feed status.
     */
    public final void showVideoStream() {
        presenter.showVideoContainer();
        videoAudioStatusView.setVisibility(presenter.getLotsViewPager().getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        videoAudioStatusView.setText(getString(R.string.livesales_live_video_feed));
    }

    /**
     * The text depends on whether the video feed is live. Visibility depends on the audio argument
     * and on the pager being on its first page.
     */
    public final void showAudioOrVideoStatus(boolean audio) {
        if (videoAudioStatusView != null) {
            videoAudioStatusView.setText(getString(videoFeedLive ? R.string.livesales_live_video_feed : R.string.livesales_connecting_to_live_video));
        }
        videoAudioStatusView.setVisibility((audio && (presenter.getLotsViewPager().getCurrentItem() == 0)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final LotItemReviewFragment getLotItemReviewFragment() {
        return presenter.getLotItemReviewFragment();
    }

    /**
     * Vibrates unless the ringer is silent. From API 26 it uses a one-shot effect, and below that
     * the older duration call.
     */
    public final void vibrateDuration(int milis) {
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(PlatformCompat.createOneShotVibration(milis));
            } else {
                vibrator.vibrate(milis);
            }
        }
    }

    /**
     * Uses the same silent-ringer check. The array alternates off and on durations in
     * milliseconds, starting with the first delay, and -1 plays it once. Example: {0, 200, 200,
     * 200, 200, 200} gives three 200 ms pulses with 200 ms gaps.
     */
    public final void vibratePattern(long[] pattern) {
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(PlatformCompat.createWaveformVibration(pattern));
            } else {
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    /**
     * Records whether lot-list mode is on, which also decides whether the all-lots menu item
     * shows, and rebuilds the menu. Unless a particular brand flag is set, the title shows the lot
     * count on standard layouts and the live auction title on premium ones.
     */
    public final void setLotListMode(boolean set) {
        allLotsMenuVisible = set;
        invalidateOptionsMenu();
        if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
            if (!DefaultBuildRules.getInstance().hasPremiumLayout()) {
                presenter.updateLotCountOnTitle();
            } else {
                setTitle(getString(R.string.live_auction));
            }
        }
    }

}
