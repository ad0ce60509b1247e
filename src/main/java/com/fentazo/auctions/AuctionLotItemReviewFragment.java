/*
 * Shows the detail page for one auction lot. It takes the lot or its detail URL from saved state
 * or arguments and asks the lot controller to load the full detail. The result is bound into text
 * rows, the image pager, bid widgets, comments, documents and videos. Results and live updates
 * arrive as onEventMainThread handlers on the default EventBus and on the two application buses,
 * which are registered only between onStart and onStop. Timed-auction socket messages (bids,
 * outbids, lot and group ends, extended end times) change lotDetail in place, guarded by per-lot
 * sequence numbers, and then rebind only the price and bid area through bindLotView. When
 * pendingRefresh is set on resume, cached socket messages are replayed instead of reloading, and
 * the host activity receives navigation and result callbacks through ActivityCallbacks.
 */
package com.fentazo.auctions;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ee.DeviceCallbackAdapter;

import app.comment.CommentActionListener;

import logging.EventLogger;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.controller.ArtistsController;
import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentItemReviewBinding;
import com.fentazo.auctions.databinding.FragmentItemReviewPremiumBinding;
import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.event.LotDetailsErrorEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionGroupLotsItem;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.svc.node.LotTimerUpdateAuctionItems;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.svc.node.YoutubeVideoEntry;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.SpincarWebViewActivity;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.AbsenteeBidViewHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionMessagesUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.PhoneUtil;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import artistjobs.WatchArtistJob;

import jobs.LoadLotCommentsJob;
import jobs.WatchLotJob;

/**
 * Also acts as the callback target for both AbsenteeBidView instances. The listener is attached to
 * whichever view currently owns the user's bid (see refreshBidViews), so bid, edit and group
 * button clicks come back to the methods below.
 */
public class AuctionLotItemReviewFragment extends LotItemReviewFragment
        implements AbsenteeBidView.Callbacks {

    /**
     * Lot passed in arguments or saved state. After a LotDetailsResponseEvent it refers to the
     * same object as lotDetail, so summary setters such as setBidEntry and setTimedAuctionBid then
     * change the detail too. It is saved again in onSaveInstanceState.
     */
    public AuctionLotSummaryEntry lotSummary;
    /**
     * Full detail loaded from detailUrl. It stays null until the first response, or until onResume
     * reads it from the arguments in hideDetails mode. Most handlers and binders return early
     * while it is null.
     */
    public AuctionLotDetailEntry lotDetail;
    /**
     * Starts as true and is then taken from the lot's auction. It controls whether sharing is
     * shown, which analytics screen name is reported and part of the make-offer rule, and it is
     * saved with the instance state.
     */
    public boolean isUpcoming = true;
    /**
     * Local follow state of the lot's primary artist. bindLotDetails sets it from the detail,
     * toggleArtistWatch flips it before the server answers, and WatchArtistSuccessEvent overwrites
     * it with the confirmed value.
     */
    public boolean isArtistWatched;
    public LotImagePagerAdapter imageAdapter;
    /**
     * Detail endpoint for this page. On first creation onViewCreated adds the default fieldsets
     * once, and the detail and wrapper handlers ignore responses whose URL differs from this
     * value.
     */
    public String detailUrl;
    /**
     * Content container R.id.root, not the inflated layout root. showLoading hides it and
     * showContent fades it back in.
     */
    public View rootView;
    public ViewPager imagePager;
    public ProgressBar loader;
    public boolean isLotActive = false;
    /**
     * Set by onUserLoggedIn so that the next profile refresh result, success or error, triggers a
     * full reload instead of only rebinding bids.
     */
    public boolean awaitingProfileRefresh;
    /**
     * While true, onResume replays cached socket messages through handleTimedResponseCache instead
     * of calling loadPage. It is cleared at the end of onResume and of bindLotView.
     */
    public boolean pendingRefresh;
    /**
     * Set by the host through setOutbidPending. bindLotView shows the outbid dialog only while
     * this and pendingRefresh are both true, and then clears it.
     */
    public boolean outbidPending;
    /**
     * Embedded mode, read from arguments with false as default. It hides the feedback buttons and
     * the watch menu, skips comment loading, shows the bidding room footer and makes
     * onPlaceBidButtonClick do nothing.
     */
    public boolean isEmbedded;
    /**
     * Details-hidden mode. onResume takes the lot from the arguments instead of loading it, and
     * the title, lot number, value label and estimate are hidden.
     */
    public boolean hideDetails;
    public MenuItem refreshMenuItem;
    public AbsenteeBidView absenteeBidView;
    public AbsenteeBidView proxyBidView;
    public TextView biddingRoomFooter;
    /**
     * Set by lot-end and group-end messages and by a matching auction end. It hides jump-the-bid,
     * and it makes the next showLotDetails return after the price area without rebinding images,
     * resetting the flag there.
     */
    public boolean isLotEnded = false;
    /**
     * One-shot bypass for the sequence-number check in the Bid and Outbid handlers.
     * handleTimedResponseCache sets it before each replayed message, and the handler clears it
     * once the check passes.
     */
    public boolean skipSequenceCheck = false;
    /**
     * Page whose indicator dot is highlighted when setupImageSlider rebuilds the dots.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * First cached auction-end message whose row id equals the summary id. Once set, it is never
     * cleared, so every later cache replay for a timed auction dispatches it again.
     */
    public RTAuctionEnd auctionEnd;

    /**
     * Raw list from the last LotCommentsResponseEvent. Only its first two entries are previewed.
     */
    public ArrayList comments;
    /**
     * Total count reported by the comments response, shown in the view-all label. It can be larger
     * than the size of comments.
     */
    public int totalCommentCount;
    public LinearLayout jumpTheBidLayout;
    public ImageView jumpTheBidInfoIcon;
    public CardView spincarCard;

    /**
     * Host activity when it implements ActivityCallbacks. It is null otherwise and after onDetach,
     * so every use below checks it for null first.
     */
    public ActivityCallbacks listener;

    /*
     * ActivityCallbacks methods are called also through Android callback methods, so always
     * verify if the fragment is bound to the activity before invoking that methods
     */

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves listener null. Thumbnail,
        // description, bid, watch and detail-response callbacks then do nothing.
        if (activity instanceof ActivityCallbacks) {
            listener = (ActivityCallbacks) activity;
        }
    }

    @Override
    public final void onDetach() {
        // Cleared before super so that handlers running after detach find no listener and skip
        // their callbacks.
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView has already tried to read a summary from KEY_LOT. If none came and a URL
        // was stored, resetDetails with pendingRefresh false stores the URL, clears the visible
        // fields and starts a load through reloadPage.
        if (lotSummary == null) {
            Bundle bundle = (savedInstanceState != null) ? savedInstanceState : getArguments();
            String storedLotDetailUrl = bundle.getString(LotItemReviewFragment.KEY_DETAIL_URL);

            if (storedLotDetailUrl != null &&
                !storedLotDetailUrl.trim().equals("")) {
                // Set the passed in url
                resetDetails(storedLotDetailUrl, false);
            }
        }

        // Saved state wins over arguments. A restored fragment therefore keeps the URL it already
        // decorated with fieldsets, and the decoration step below is skipped for it.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState;
            this.detailUrl = bundle.getString(LotItemReviewFragment.KEY_DETAIL_URL);
        }
        else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.detailUrl = bundle.getString(LotItemReviewFragment.KEY_DETAIL_URL);
            }
        }

        // Add the item review fieldsets to the detail url
        if (detailUrl != null && savedInstanceState == null) {
            AuctionsApiUrlParamBuilder urlbuilder = new AuctionsApiUrlParamBuilder(detailUrl);

            Fieldset[] defaultFieldsets = DefaultBuildRules
                    .getInstance().getItemReviewFieldsets();

            // Fieldsets are added only when the URL does not already mention "fieldset" and the
            // build rules supply defaults. build() then produces the final URL that loadPage and
            // the response handlers compare against.
            if (defaultFieldsets != null &&
                !detailUrl.contains("fieldset")) {
                urlbuilder.setFieldset(Arrays.asList(defaultFieldsets));
            }

            detailUrl = urlbuilder.build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts receive the same color and configuration managers. The premium build rule
        // picks which layout is inflated, and many lookups below are null-checked because a view
        // may be missing from the chosen layout.
        ColorManager colorManager = this.brandingController.getColorManager();
        ConfigurationManager configurationManager = this.brandingController.getConfigurationManager();
        View rootView;
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            FragmentItemReviewPremiumBinding itemPremiumBinding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_item_review_premium, container, false, null);
            itemPremiumBinding.setColorManager(colorManager);
            itemPremiumBinding.setConfigurationManager(configurationManager);
            rootView = itemPremiumBinding.getRoot();
        }
        else {
            FragmentItemReviewBinding itemReviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_review, container, false, null);
            itemReviewBinding.setColorManager(colorManager);
            itemReviewBinding.setConfigurationManager(configurationManager);
            rootView = itemReviewBinding.getRoot();
        }
        // Saved state again wins over arguments. The summary read here is what onViewCreated
        // checks to decide whether a load must start from the URL alone.
        Bundle bundle = (savedInstanceState != null)  ? savedInstanceState : getArguments();

        if (bundle != null) {
            lotSummary = bundle.getParcelable(LotItemReviewFragment.KEY_LOT);

            if (lotSummary != null) {
                // Active and upcoming flags are taken only when a lot was supplied. Otherwise they
                // keep their defaults until bindLotDetails sets them from the loaded detail.
                isLotActive = lotSummary.isActive();
                isUpcoming = bundle.getBoolean(LotItemReviewFragment.KEY_IS_UPCOMING);
            }
            bundle.getBoolean(LotItemReviewFragment.KEY_SHOW_IMAGES);
            isEmbedded = bundle.getBoolean(LotItemReviewFragment.KEY_IS_EMBEDDED, false);
            hideDetails = bundle.getBoolean(LotItemReviewFragment.KEY_HIDE_DETAILS);
        }

        // Content container, hidden while the page loads
        this.rootView = rootView.findViewById(R.id.root);

        this.loader = rootView.findViewById(R.id.loader);

        // Only the standard layout in non-embedded mode sets the toolbar title, and only when lot
        // details are not swipeable.
        if (!isEmbedded && !DefaultBuildRules.getInstance().hasPremiumLayout()) {
            Toolbar toolbar = this.getSupportActionBar();
            if (!DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
                toolbar.setTitle(BrandingController.transformToHybridText(getString(R.string.activity_title_auction_lot_review)));
            }
        }

        // Image slider
        imagePager = rootView.findViewById(R.id.viewPager);
        // The listener is built with this fragment, so page changes can reach the fragment.
        imagePager.addOnPageChangeListener(new LotItemReviewPageListener(this));

        View shareButton;
        View shareLabel;
        View sharingContainer;

        // Every share button found is routed to onClick. Each lookup is null-checked separately
        // because a layout may omit any of them.
        shareButton = rootView.findViewById(R.id.btnShare);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        shareButton = rootView.findViewById(R.id.btnShareViaEmail);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        shareButton = rootView.findViewById(R.id.btnShareViaGooglePlus);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        shareButton = rootView.findViewById(R.id.btnShareViaTwitter);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }

        shareLabel = rootView.findViewById(R.id.lblShare);
        // For past lots (isUpcoming false) the share label and sharing container are hidden. The
        // buttons inside keep their click listeners.
        if (shareLabel != null && !isUpcoming) {
            shareLabel.setVisibility(View.GONE);
        }
        shareButton = rootView.findViewById(R.id.btnShareViaFacebook);
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        sharingContainer = rootView.findViewById(R.id.containerSharing);
        if (sharingContainer != null && !isUpcoming) {
            sharingContainer.setVisibility(View.GONE);
        }

        View readMoreBtn;
        readMoreBtn = rootView.findViewById(R.id.lblReadMore);
        if (readMoreBtn != null) {
            readMoreBtn.setOnClickListener(this);
        }

        final TextView commodityType = rootView.findViewById(R.id.lblCommodityType);
        // The commodity type label is shown only for non-Phillips builds, and only when the
        // supplied summary has a non-empty commodity type.
        if (this.lotSummary != null && !DefaultBuildRules.getInstance().isPhillipsBrand()) {
            final String commodityString = this.lotSummary.getCommodityType();
            if (commodityType != null && !TextUtils.isEmpty(commodityString)) {
                Utils.setCommodityTypeString(getContext(), commodityString, commodityType);
                commodityType.setVisibility(View.VISIBLE);
            }
        }

        // getView() is still null inside onCreateView, so both calls return without binding here.
        // The bid views are bound once a detail arrives, through bindLotDetails.
        updateAbsenteeBidView();
        updateProxyBidView();
        // Content stays invisible, with the loader showing, until showContent fades it in after a
        // detail has been bound.
        this.rootView.setVisibility(View.INVISIBLE);

        // Views that appear inside the pager's parent animate in over 500 ms. Only the APPEARING
        // transition type is enabled explicitly.
        ViewGroup container1 = (ViewGroup) imagePager.getParent();
        LayoutTransition lt = new LayoutTransition();
        lt.setDuration(500);
        lt.enableTransitionType(LayoutTransition.APPEARING);
        container1.setLayoutTransition(lt);

        // bindMakeOfferButton returns at once while lotDetail is null. It runs again from
        // updateAbsenteeBidView once a detail exists.
        bindMakeOfferButton(rootView);
        bindFeedbackButtons(rootView);

        biddingRoomFooter = rootView.findViewById(R.id.biddingRoomFooterText);
        updateBiddingRoomFooter();

        // commentsLayout is kept in a field because LotCommentsResponseEvent fills it later, long
        // after this method returns.
        commentsLayout = rootView.findViewById(R.id.layoutComments);
        bindComments(commentsLayout);

        // The highlight header comes from the summary only. An empty value hides the label, and
        // without a summary the label keeps its layout default.
        if (lotSummary != null) {
            TextView tv = rootView.findViewById(R.id.lblHighlightHeader);
            String highlightHeader = lotSummary.getHighlightHeader();
            boolean enabled = !TextUtils.isEmpty(highlightHeader);
            if (tv != null) {
                if (enabled) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(highlightHeader);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }

        // refreshMenuItem is usually still null at this point. onPrepareOptionsMenu calls this
        // again once the menu item exists.
        updateRefreshMenuItem();

        // With hidden details and Spincar enabled, the lot number header block is removed as well.
        if (hideDetails && DefaultBuildRules.getInstance().isEnabledSpincar()){
            View cv_lotnumber = rootView.findViewById(R.id.rl_lot_number_header);
            if (cv_lotnumber != null) {
                cv_lotnumber.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    /**
     * The comments section is shown only when the build uses comments. In that case the shared
     * helper's target becomes commentClickListener, which the comments response handler later
     * casts to CommentActionListener for the preview adapter.
     */
    public final void bindComments(ConstraintLayout commentsLayout) {
        if (commentsLayout == null) {
            return;
        }

        if (DefaultBuildRules.getInstance().isUsingComments()) {
            this.commentsHelper.target = this.commentClickListener;
            commentsLayout.setVisibility(View.VISIBLE);
        } else {
            commentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shared click target for the write-comment and view-all-comments views. bindComments sets its
     * target field before any comments are bound.
     */
    public final androidx.preference.ScreenClickListener commentsHelper = new androidx.preference.ScreenClickListener();

    public final DeviceCallbackAdapter commentClickListener = new DeviceCallbackAdapter( 7, this);

    public ConstraintLayout commentsLayout;

    @Override
    public final void onStart() {
        super.onStart();

        // Registers on the live-sales bus, the timed-auction socket bus and the default bus.
        // onStop unregisters from the same three, so events reach the fragment only while it is
        // started.
        BaseApplication.get(getActivity()).getLiveSalesEventBus().register(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().register(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Clearing this means an outbid flagged before the user left never shows its dialog after
        // the user returns.
        outbidPending = false;

        BaseApplication.get(getActivity()).getLiveSalesEventBus().unregister(this);
        BaseApplication.get(getActivity()).getTimedAuctionSocketEventBus().unregister(this);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // In hideDetails mode the lot under KEY_LOT is read as a detail entry and shown without
        // any network request.
        if (hideDetails) {
            Bundle bundle = getArguments();
            lotDetail = bundle.getParcelable(LotItemReviewFragment.KEY_LOT);
            showLotDetails(lotDetail);
        } else {
            // Get the latest detail data
            if (!pendingRefresh) {
                loadPage(detailUrl);
            } else {
                handleTimedResponseCache();
            }
        }

        // Rebinds bid widgets from the current detail. This does nothing until absenteeBidView has
        // been found by updateAbsenteeBidView.
        refreshBidViews();

        // Comments are requested on every resume, but only for non-embedded screens with a loaded
        // detail. The answer arrives later as LotCommentsResponseEvent or LotCommentsErrorEvent.
        if (DefaultBuildRules.getInstance().isUsingComments() && !isEmbedded && lotDetail != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            String lotId = lotDetail.getId();
            LogUtil.LOGD("h", "loadLotComments()");
            LoadLotCommentsJob loadLotCommentsJob = new LoadLotCommentsJob(lotId, "30");
            lotController.jobManager.addJobInBackground(loadLotCommentsJob);
        }

        // Cleared after the branch above, so the next resume reloads unless setLot or a thumbnail
        // click sets the flag again.
        pendingRefresh = false;
    }

    @Override
    public final void refresh() {
        reloadPage();
    }

    @Override
    public void showLotDetails(AuctionLotDetailEntry lot) {
        // Full rebind of the page from lot. It returns before the view exists or when lot is null.
        // It refreshes the menu, text rows, price and bid area, images, documents, videos, dates
        // and title in that order, and after a lot end it stops once after the price area.
        final View rootView = getView();

        if (rootView == null || lot == null) {
            return;
        }

        updateRefreshMenuItem();

        TextView titleTextView = rootView.findViewById(R.id.lblTitle);

        // In hideDetails mode the title is hidden. Otherwise a null title leaves the previous text
        // in place, and a non-null one is rendered as HTML.
        if (hideDetails) {
            titleTextView.setVisibility(View.GONE);
        }
        else {
            String title = lot.getTitle();

            SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

            if (title != null) {
                titleBuilder.append(title);
                titleTextView.setText(Utils.getStringFromHtml(titleBuilder.toString()));
            }
        }

        bindDescription(rootView, lot);
        // The location header text is passed through the hybrid-text transform before binding. An
        // empty location goes through bindTextRow with "" so the row is hidden.
        String location = lot.getLotLocation();
        if (!TextUtils.isEmpty(location)) {
            TextView tv = rootView.findViewById(R.id.lblLotLocationHeader);
            tv.setText(BrandingController.transformToHybridText(tv.getText().toString()));
            bindTextRow(rootView, R.id.lblLotLocationHeader, R.id.lblLotLocation, location);
        } else {
            bindTextRow(rootView, R.id.lblLotLocationHeader, R.id.lblLotLocation, "");
        }

        // Watch artist
        TextView watchButton = rootView.findViewById(R.id.btnWatchArtist);
        // The button reflects isArtistWatched, which bindLotDetails sets from the primary artist
        // before it calls this method.
        setArtistWatchState(watchButton, isArtistWatched);

        bindArtist(rootView, lot);
        bindTextRow(rootView, R.id.lblPrinterHeader, R.id.lblPrinter, lot.getPrinter());
        bindTextRow(rootView, R.id.lblProvenanceHeader, R.id.lblProvenance, lot.getProvenance());
        // A quantity of zero or less is passed as null so the quantity row is hidden. For example,
        // 3 is shown as "3".
        bindTextRow(rootView, R.id.lblQuantityHeader, R.id.lblQuantity,
                (lot.getQuantity() > 0) ? String.valueOf(lot.getQuantity()) : null);
        bindTextRow(rootView, R.id.lblSizeHeader, R.id.lblSize, lot.getDimensions());
        bindTextRow(rootView, R.id.lblExhibitedHeader, R.id.lblExhibited, lot.getExhibited());
        bindTextRow(rootView, R.id.lblLiteratureHeader, R.id.lblLiterature, lot.getLiterature());

        String condition = lot.getCondition();

        View header = rootView.findViewById(R.id.lblConditionHeader);
        TextView conditionText = rootView.findViewById(R.id.lblCondition);

        // Same show/hide rule as bindTextRow, but the header is optional while the condition text
        // view must exist in the layout.
        if (!TextUtils.isEmpty(condition)) {
            if (header != null) header.setVisibility(View.VISIBLE);
            conditionText.setVisibility(View.VISIBLE);
            Utils.setTextViewHTMLLinks(requireActivity(), conditionText, condition);
        } else {
            if (header != null) header.setVisibility(View.GONE);
            conditionText.setVisibility(View.GONE);
        }

        bindTextRow(rootView, R.id.lblSignatureHeader, R.id.lblSignature, lot.getSignature());
        // Categories, price, jump-the-bid, artist follow and buy-now are bound before the early
        // return below, because a lot end changes exactly these parts.
        bindCategories(rootView, lot);
        bindEstimateAndStartingPrice(lot);
        bindJumpTheBid(rootView);
        bindWatchArtist(rootView, lot);
        bindBuyNow(rootView, lot);
        // After a lot end message the images are already bound, so the rest is skipped once
        if (isLotEnded && imageAdapter != null) {
            // The flag is consumed here, so only the first rebind after an end message is
            // shortened.
            isLotEnded = false;
            return;
        }

        // Replaces the pager images and rebuilds the indicator dots to match the new image count.
        setupImageSlider(rootView, lot.getImages());

        // Lot #
        TextView textView = rootView.findViewById(R.id.lblLotNumber);

        // When the build hides lot numbers for lots without bidding, the label is hidden.
        // Otherwise the lot_number text goes into lblLotNumber, or into the toolbar subtitle when
        // the layout has no such label.
        if (DefaultBuildRules.getInstance().hideLotNumberAndBidButtonsWhenBiddingIsDisabled() &&
                !lot.isBiddingEnabled()) {
            textView.setVisibility(View.GONE);
        }
        else {
            String lotNumberText = lot.getLotIdentity();

            if (lotNumberText != null) {
                String transformed = BrandingController.transformToHybridText(getString(R.string.lot_number, lotNumberText));
                if (textView != null) {
                    if (hideDetails) {
                        textView.setVisibility(View.GONE);
                    }
                    else {
                        textView.setText(transformed);
                    }
                } else {
                    this.getSupportActionBar().setSubtitle(transformed);
                }

            }
        }

        TextView mediumHeader = rootView.findViewById(R.id.lblMediumHeader);
        TextView mediumText = rootView.findViewById(R.id.lblMedium);
        String medium = lot.getMedium();
        // Medium is shown with HTML links and its optional header, and both are hidden when it is
        // empty.
        if (medium != null && !TextUtils.isEmpty(medium)) {
            mediumText.setVisibility(View.VISIBLE);
            Utils.setTextViewHTMLLinks(requireActivity(), mediumText, medium);

            if (mediumHeader != null) {
                mediumHeader.setVisibility(View.VISIBLE);
            }
        } else {
            mediumText.setVisibility(View.GONE);
            if (mediumHeader != null) {
                mediumHeader.setVisibility(View.GONE);
            }
        }

        View includeDocumentView = rootView.findViewById(R.id.includeDocumentView);
        DocumentView documentView = rootView.findViewById(R.id.documentView);
        TextView btnOpen = rootView.findViewById(R.id.btnOpen);
        ArrayList<DocumentEntry> documentRepository = lot.getDocumentRepository();

        // With the open-button layout and the document feature on, only the open button is shown
        // (hidden for Phillips or when there are no documents) and its click goes to onClick.
        // Otherwise documentView lists the documents directly.
        if (btnOpen != null && includeDocumentView != null && documentView != null && DefaultBuildRules.getInstance().isFeatureDocumentRepository()) {
            includeDocumentView.setVisibility((documentRepository == null || DefaultBuildRules.getInstance().isPhillipsBrand()) ? View.GONE : View.VISIBLE);
            documentView.setVisibility(View.GONE);

            btnOpen.setOnClickListener(this);
        } else {
            if (includeDocumentView != null) {
                includeDocumentView.setVisibility(View.GONE);
            }
            if (documentView != null) {
                documentView.setVisibility(documentRepository == null ? View.GONE : View.VISIBLE);
                documentView.setDocumentList(documentRepository);
                documentView.setOnViewAllClickListener(new androidx.camera.camera2.interop.ScreenCallbacks(3, this, lot));
                documentView.setOnDocumentSelectedListener(new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(10, this));
            }
        }

        // Videos are bound before showContent reveals the page, so the player container already
        // has its final visibility when the fade starts.
        bindYoutubeVideos();
        showContent();

        String errata = lot.getChangelog();
        // Errata text is shown with HTML links. An empty or null changelog hides the whole errata
        // container.
        if (errata != null && !TextUtils.isEmpty(errata)) {
            TextView errataTextView;
            errataTextView = rootView.findViewById(R.id.lblErrata);
            Utils.setTextViewHTMLLinks(requireActivity(), errataTextView, errata);
        } else {
            View errataView = rootView.findViewById(R.id.containerErrata);
            errataView.setVisibility(View.GONE);
        }

        View disclaimerText = rootView.findViewById(R.id.lblDisclaimer);
        if (disclaimerText != null) {
            // The image disclaimer follows the build rule alone, whatever the lot holds.
            disclaimerText.setVisibility(DefaultBuildRules.getInstance().isImageDisclaimerVisible() ? View.VISIBLE : View.GONE);
        }

        spincarCard = rootView.findViewById(R.id.cv_360_view);
        // The Spincar card is shown only with the feature on and a Spincar URL on lotDetail. This
        // code never hides it again, so an earlier visibility stays.
        if (spincarCard != null && DefaultBuildRules.getInstance().isEnabledSpincar()) {
            if (lotDetail != null && !TextUtils.isEmpty(lotDetail.getSpincarURL())) {
                spincarCard.setOnClickListener(this);
                spincarCard.setVisibility(View.VISIBLE);
            }
        }

        View images360Button = rootView.findViewById(R.id.btn360Images);
        // The 360-image button is shown only when lotDetail has at least one 360 image record.
        if (images360Button != null && lotDetail != null && lotDetail.get360ImagesRecords() != null
                && lotDetail.get360ImagesRecords().length > 0) {
            images360Button.setOnClickListener(this);
            images360Button.setVisibility(View.VISIBLE);
        }

        // In embedded mode with the title strip above the video, the title, lot number and
        // estimate are hidden here. This runs after showContent, so they disappear after the fade
        // has started.
        if (DefaultBuildRules.getInstance().isUsingTitleStripAboveTheVideo() && isEmbedded) {
            titleTextView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);

            TextView estimate = rootView.findViewById(R.id.lblOriginalEstimate);
            estimate.setVisibility(View.GONE);
        }

        View preBiddingDateContainer = rootView.findViewById(R.id.prebiddingDateContainer);
        TextView tvLiveAuctionDate = rootView.findViewById(R.id.lblLiveAuctionDate);
        TextView tvPreBiddingDate = rootView.findViewById(R.id.lblPreBiddingDate);
        AuctionSummaryEntry itemEntry = lot.getAuction();

        // Pre-bidding and live start dates are shown only for Stacks builds on timed-then-live
        // auctions. Other auctions hide the container when it exists.
        if (itemEntry.isTimedThenLiveAuction() && (preBiddingDateContainer != null) && DefaultBuildRules.getInstance().isStacksBrand()) {
            preBiddingDateContainer.setVisibility(View.VISIBLE);
            tvLiveAuctionDate.setText(String.format(getString(R.string.live_auction_begins_at), DateUtils.convertDateAndTimeToFullString(itemEntry.getLiveAuctionStartTime()).replace('-', Character.MIN_VALUE)));
            tvPreBiddingDate.setText(String.format(getString(R.string.prebidding_begins_at), DateUtils.convertDateAndTimeToFullString(itemEntry.getStartTime()).replace('-', Character.MIN_VALUE)));
        } else if (preBiddingDateContainer != null) {
            preBiddingDateContainer.setVisibility(View.GONE);
        }

        bindReserveMet(lot);
        String actionBarTitle = getSupportActionBar().getTitle().toString();
        // In the premium layout the activity title becomes the lot number when the action bar
        // shows the live-auction or lot-review title, or when the host is the swipeable
        // single-pane activity. Hidden-details mode keeps the old title.
        boolean hasSinglePaneLayout = DefaultBuildRules.getInstance().hasPremiumLayout() && (TextUtils.equals(actionBarTitle, getString(R.string.live_auction)) || TextUtils.equals(actionBarTitle, getString(R.string.activity_title_auction_lot_review)) || (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable() && getContext() instanceof ItemReviewSinglePaneActivity));
        if (hasSinglePaneLayout) {
            if (!hideDetails) {
                getActivity().setTitle(BrandingController.transformToHybridText(getString(R.string.bid_lots_number, lot.getLotIdentity())));
            }
        }
    }

    /**
     * An empty description hides its header and text and also the Read more link. The link view is
     * not null-checked, so the layout must contain it.
     */
    public void bindDescription(View view, AuctionLotDetailEntry lot) {
        String description = lot.getDetails();

        View header = view.findViewById(R.id.lblDescriptionHeader);
        TextView descriptionText = view.findViewById(R.id.lblDescription);
        View readMore = view.findViewById(R.id.lblReadMore);

        if (!TextUtils.isEmpty(description)) {
            if (header != null) header.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            Utils.setTextViewHTMLLinks(requireActivity(), descriptionText, description);
        } else {
            if (header != null) header.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            readMore.setVisibility(View.GONE);
        }
    }

    /**
     * The existing adapter is reused by swapping its image array. Setting it on the pager again
     * makes the pager rebuild its pages from the new array.
     */
    public final void setupImageSlider(View rootView, LotImageRecord[] images) {
        if (imageAdapter == null) {
            imageAdapter = new LotImagePagerAdapter(this, images);
        } else {
            imageAdapter.images = images;
        }
        imagePager.setAdapter(imageAdapter);

        ViewGroup container = rootView.findViewById(R.id.containerImageIndicators);

        if (images != null) {
            // Null images leave the dots untouched. One image or none hides the dot container.
            if (images.length <= 1) {
                container.setVisibility(View.GONE);
            } else {
                // The dot count is matched to the image count. For example, 5 images with 2 dots
                // gives 3, so 3 dots are added, and 2 images with 4 dots gives -2, so 2 dots are
                // removed from the front.
                int childCount = images.length - container.getChildCount();
                LinearLayout.LayoutParams params;
                ImageView img;

                if (childCount > 0) {
                    for (int i = childCount; i > 0; i--) {
                        img = new ImageView(getActivity());
                        img.setImageResource(R.drawable.icon_slider_dots);
                        params =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each new dot gets a padding_1X margin on all four sides.
                        int padding = (int) getResources().getDimension(R.dimen.padding_1X);
                        params.setMargins(padding, padding, padding, padding);
                        img.setLayoutParams(params);
                        container.addView(img);
                    }
                } else if (childCount < 0) {
                    for (int i = childCount; i < 0; i++) {
                        container.removeViewAt(0);
                    }
                }
                container.setVisibility(View.VISIBLE);
                // After a rebuild the first dot is highlighted, whatever page the pager was on.
                updateImageIndicator(INITIAL_INDEX);
            }
        }
    }

    /**
     * Highlights the dot at index with drawable level 1 and sets all other dots to level 0. For
     * example, index 2 of 4 dots gives levels 0, 0, 1, 0. Every child of the container must be an
     * ImageView.
     */
    public final void updateImageIndicator(int index) {
        View rootView = getView();
        ViewGroup indicatorLayout;
        ImageView image;
        if (rootView != null) {
            indicatorLayout = rootView.findViewById(R.id.containerImageIndicators);
            if (indicatorLayout == null) {
                return;
            }
            for (int idx = 0; idx < indicatorLayout.getChildCount(); idx++) {
                image = (ImageView) indicatorLayout.getChildAt(idx);
                if (idx == index) {
                    image.setImageLevel(1);
                } else {
                    image.setImageLevel(0);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        final FragmentActivity context = getActivity();

        // Dispatches clicks by view id. Most branches use lotDetail without a null check, so they
        // rely on the detail having been loaded before these views become clickable.
        switch (view.getId()) {
            case R.id.btnFeedbackCall: {
                PhoneUtil.callPhone(getActivity(), DefaultBuildRules.getInstance().getClientPhoneNumber(),
                        getString(R.string.call));
                break;
            }
            case R.id.btnFeedbackMail: {
                // The email subject is an optional formatted auction code followed by the contact
                // subject built from the lot number and title, passed through the hybrid-text
                // transform.
                String auctionCode = lotDetail.getAuction().getAuctionCode();
                String subject = new StringBuilder(!TextUtils.isEmpty(auctionCode)
                        ? String.format(getString(R.string.auction_code), lotDetail.getAuction().getAuctionCode()) : "")
                        .append(BrandingController.transformToHybridText(String.format(getString(R.string.contact_us_email_subject_format),
                                lotDetail.getLotNumber(), lotDetail.getTitle()))).toString();
                EmailUtil.sendEmail(getActivity(), DefaultBuildRules.getInstance().getClientEmail(), subject, "",
                        getString(R.string.send_email_title));
                break;
            }
            case R.id.btnOffer: {
                EmailUtil.sendEmail(getActivity(), DefaultBuildRules.getInstance().getClientEmail(), lotDetail.getTitle(), "",
                        getString(R.string.make_an_offer_chooser_header));
                break;
            }
            // Opening documents first needs a registered user. Without login, a dialog offers
            // login and the click ends there.
            case R.id.btnOpen: {
                String nda = lotDetail.getNda();
                if (!AuthController.getInstance().isRegistered()) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.dialog_login_required_to_watch)
                            .setPositiveButton(R.string.btnLogin, new ActionDialogClickListener(this, 2))
                            .setNeutralButton(R.string.btnCancel, null)
                            .show();
                    break;
                }
                if (!TextUtils.isEmpty(nda)) {
                    UserController userController = BaseApplication.getAppInstance().getUserController();
                    String lotId = lotDetail.getId();
                    // Ask for the NDA until the user agreed to it for this lot
                    if (!userController.context.getSharedPreferences("PREFS_NDA_DATA", 0).contains(lotId)) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error_title_unknown)
                                .setMessage(R.string.do_you_agree_nda)
                                .setNeutralButton(R.string.btn_shownda, new ActionDialogClickListener(this, 1))
                                .setPositiveButton(R.string.btnYes, new ActionDialogClickListener(this, 0))
                                .setNegativeButton(R.string.btnNo, null)
                                .show();
                        break;
                    }
                }
                // Reached after the login and NDA checks pass, or when the lot has no NDA.
                // DocumentActivity receives the whole detail as an extra.
                Intent documentIntent = new Intent(getActivity(), DocumentActivity.class);
                documentIntent.putExtra(DocumentActivity.lotDetailsExtra, lotDetail);
                startActivity(documentIntent);
                break;
            }
            case R.id.btnShare: {
                share();
                AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaGeneric", null);
                break;
            }
            case R.id.btnShareViaEmail: {
                // Each share target passes its own integer code to ShareUtils with the auction and
                // detail and no image URL. The matching analytics label is tracked afterwards.
                ShareUtils.launchShare(getResources(),context, 1,
                        lotDetail.getAuction(), lotDetail, null);
                AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaEmail", null);
                break;
            }
            case R.id.btnShareViaFacebook: {
                ShareUtils.launchShare(getResources(),context, 4,
                        lotDetail.getAuction(), lotDetail, null);
                AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaFacebook", null);
                break;
            }
            case R.id.btnShareViaGooglePlus: {
                ShareUtils.launchShare(getResources(),context, 3,
                        lotDetail.getAuction(), lotDetail, null);
                AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaGooglePlus", null);
                break;
            }
            case R.id.btnShareViaTwitter: {
                ShareUtils.launchShare(getResources(),context, 2,
                        lotDetail.getAuction(), lotDetail, null);
                AnalyticsUtils.getInstance().trackEvent("UI", "ShareClick", "ShareViaTwitter", null);
                break;
            }
            case R.id.btnWatchArtist: {
                toggleArtistWatch();
                break;
            }
            case R.id.imgThumbnail:
                ImageView imgButton = (ImageView)view;

                // The thumbnail's tag holds its image index, which is passed to the host with the
                // full image array.
                Integer indexOfClickedImage = (Integer) imgButton.getTag();

                if (listener != null &&
                        imgButton.getDrawable() != null) {
                    // pendingRefresh becomes true only when the auction has no realtime server
                    // URL. On return from the fullscreen viewer, onResume then replays cached
                    // timed messages instead of reloading; with a URL it reloads.
                    pendingRefresh = !(lotDetail != null && (lotDetail.getAuction() != null
                            && lotDetail.getAuction().getRealtimeServerUrl() != null)); // If real time server url not null, we don't need to refresh

                    listener.onItemThumbnailClick(lotDetail.getImages(),
                            imgButton,
                            indexOfClickedImage);
                }

                AnalyticsUtils.getInstance().trackEvent("UI", "ButtonClick", "ViewImageFullscreen", null);
                break;
            // Read more and the description text both open the full description through the host.
            case R.id.lblReadMore:
            case R.id.lblDescription:
                if (listener != null) {
                    listener.onDescriptionClick(view, lotDetail);
                }
                AnalyticsUtils.getInstance().trackEvent("UI", "ButtonClick", "ViewFullDescription", null);
                break;
            case R.id.btn_buy_now:
                View buyNowDialogView = getLayoutInflater().inflate(R.layout.layout_buy_now_dialog, null);
                AppCompatTextView buyNowHeader = buyNowDialogView.findViewById(R.id.textBuyNowHeader);

                // The bold span starts at the length of the buy_now_price_string prefix and runs
                // to the end. The formatted price text must therefore begin with that prefix, so a
                // 10-character prefix in a 20-character text bolds characters 10 to 19.
                final String price = getString(R.string.buy_now_price, CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), lotDetail.getMinimumAutoSellPrice()));
                final SpannableStringBuilder spannable = new SpannableStringBuilder(price);
                final String prefix = getString(R.string.buy_now_price_string);
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        prefix.length(),
                        spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                buyNowHeader.setText(spannable);

                // The Buy now button is handled by LotItemReviewClickListener, and Cancel only
                // closes the dialog.
                new AlertDialog.Builder(requireContext())
                        .setView(buyNowDialogView)
                        .setPositiveButton(getString(R.string.buy_now),
                                new LotItemReviewClickListener(this, 1))
                        .setNeutralButton(R.string.btnCancel, null)
                        .show();
                break;
            case R.id.view_item_jump_bid_button:
                if (listener != null) {
                    listener.onJumpTheBidClick(lotDetail, false);
                }
                break;
            case R.id.imgInfoJumpTheBid:
                // Builds a tooltip anchored to jumpTheBidInfoIcon with placement TOP, the
                // txt_jump_the_bid_info text and ToolTipStyle, and shows it on the base activity.
                // jumpTheBidInfoIcon is set by bindJumpTheBid.
                BaseActivity actvity = this.getBaseActivity();
                it.sephiroth.android.library.tooltip.c_2 builder = new it.sephiroth.android.library.tooltip.c_2();

                ImageView anchor = jumpTheBidInfoIcon;
                it.sephiroth.android.library.tooltip.e_2 placement = it.sephiroth.android.library.tooltip.e_2.TOP;
                builder.a();
                builder.c = anchor;
                builder.d = placement;
                builder.a();
                builder.e = 4;
                builder.f = 0L;
                String text = getString(R.string.txt_jump_the_bid_info);
                builder.a();builder.b = text;
                builder.a();builder.i = 0;
                builder.h = R.style.ToolTipStyle;
                builder.a();builder.g = 900;
                builder.a();
                builder.a();
                builder.j = true;
                builder.k = builder.k && builder.d != it.sephiroth.android.library.tooltip.e_2.CENTER;

                it.sephiroth.android.library.tooltip.l_2.a(actvity, builder).show();
                break;
            case R.id.btn360Images:
                if (listener != null) {
                    listener.on360ImageDisplayClick(lotDetail, 0);
                }
                break;
            case R.id.cv_360_view:
                // Opens the Spincar web view with the detail's URL under the "spincar_url" extra.
                Intent intent = new Intent(getContext(), SpincarWebViewActivity.class);
                intent.putExtra("spincar_url",lotDetail.getSpincarURL());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlaceBidButtonClick() {
        // Embedded screens ignore absentee bid placement entirely. The proxy and edit buttons
        // below do not check this flag.
        if (isEmbedded) {
            return;
        }
        if (listener != null) {
            listener.onPlaceBidClick(lotDetail, false);
        }
    }

    @Override
    public final void onProxyBidButtonClick() {
        if (listener != null) {
            listener.onPlaceProxyBidClick(lotDetail, false);
        }
    }

    @Override
    public final void onSubmitBidButtonClick(BidEntry bid) {
        // The bid is sent for the lot's auction. Without a detail or an auction nothing is sent.
        BidController controller = BaseApplication.getAppInstance().getBidController();
        if (lotDetail != null) {
            ItemEntry auctionEntry = lotDetail.getAuction();
            if (auctionEntry != null) {
                controller.submitBid(auctionEntry.getId(), lotDetail.getId(), bid);
            }
        }
    }

    @Override
    public final void onAddToGroupButtonClick() {
        // A bid with no group id opens bid placement with the group flag set. A bid already in a
        // group opens that group's details instead.
        BidEntry bid = lotDetail.getBidEntry();
        if (bid == null || TextUtils.isEmpty(bid.getGroupId())) {
            if (listener != null) {
                listener.onPlaceBidClick(lotDetail, true);
            }
        } else if (listener != null) {
            listener.onShowGroupDetailsClick(lotDetail);
        }
    }

    @Override
    public final void onEditButtonClick(boolean isProxyBid) {
        // The edit button opens the proxy or the regular bid screen, depending on which kind of
        // bid is being edited.
        if (isProxyBid) {
            if (listener != null) {
                listener.onPlaceProxyBidClick(lotDetail, false);
            }
        } else {
            if (listener != null) {
                listener.onPlaceBidClick(lotDetail, false);
            }
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The refresh item is cached so later binds can show or hide it without a menu reference.
        refreshMenuItem = menu.findItem(R.id.menu_refresh);
        updateRefreshMenuItem();

        MenuItem item = menu.findItem(R.id.menu_watch);
        if (item != null) {
            // The watch menu item needs both the build rule and a non-embedded screen.
            boolean isVisible = DefaultBuildRules.getInstance().showWatchMenuOnLotItemReview()
                      && !isEmbedded
                    ;
            item.setVisible(isVisible);
        }
    }

    @Override
    public final AuctionLotDetailEntry getLotDetail() {
        // Copies the live bid count, reserve status and highlight header from the summary onto the
        // detail and refreshes the user's bid on every call. When both fields refer to the same
        // object the copy changes nothing.
        if (lotDetail != null && lotSummary != null) {
            lotDetail.setLiveBidTimedCount(lotSummary.getLiveBidTimedCount());
            lotDetail.setReserveMet(lotSummary.isReserveMet());
            lotDetail.setHighlightHeader(lotSummary.getHighlightHeader());
            refreshUserBid();
        }
        return lotDetail;
    }

    /**
     * A load already tracked in the controller's loadingDetailUrls is not started twice. Otherwise
     * the loader is shown and the result arrives as LotDetailsResponseEvent or
     * LotDetailsErrorEvent.
     */
    public void loadPage(String detailUrl) {
        LotController controller = getLotController();

        if (controller.loadingDetailUrls.contains(detailUrl)) {
            return;
        }

        showLoading();
        controller.loadLotDetails(this.detailUrl);
    }

    /**
     * Needs both the menu item and a summary, which is why it is called from onCreateView,
     * onPrepareOptionsMenu and showLotDetails. The item is shown for the build rule or for timed
     * auctions.
     */
    public final void updateRefreshMenuItem() {
        if (refreshMenuItem != null) {
            if(lotSummary != null) {
                boolean isVisible = DefaultBuildRules.getInstance().showRefreshMenuOnLotItemReview()
                        || lotSummary.isTimedAuction();
                refreshMenuItem.setVisible(isVisible);
            }
        }
    }

    @Override
    public final void setLot(AuctionLotSummaryEntry lot, boolean pendingRefresh) {
        // The pending flag, summary and active state are stored only when the lot has an auction.
        // Without one the lot is treated as not upcoming, and the detail URL is reset in both
        // cases.
        AuctionSummaryEntry auction = lot.getAuction();
        if (auction != null) {
            this.pendingRefresh = pendingRefresh;
            isUpcoming = auction.isUpcoming();
            lotSummary = lot;
            isLotActive = lot.isActive();
        } else {
            isUpcoming = false;
        }
        resetDetails(lot.getDetailUrl(), pendingRefresh);
    }

    @Override
    public final void setTimeLeft(String timeLeft) {
        // Before the view exists the time string is dropped. After that the label is made visible
        // on its first update.
        View view = getView();
        if (view == null) {
            return;
        }
        TextView timeLeftText = view.findViewById(R.id.lblTimeLeft);
        if (timeLeftText != null) {
            timeLeftText.setVisibility(View.VISIBLE);
            timeLeftText.setText(timeLeft);
        }
    }

    @Override
    public final boolean isLotWatched() {
        // Reports false until a detail has loaded.
        if (lotDetail != null) {
            return lotDetail.isWatched();
        }
        return false;
    }

    @Override
    public final void onUserLoggedIn() {
        // Without an upcoming auction the page simply reloads. For upcoming auctions the profile
        // is refreshed first, and the profile handlers reload once awaitingProfileRefresh is seen.
        if (getLotDetail() == null || getLotDetail().getAuction() == null || !getLotDetail().getAuction().isUpcoming()) {
            reloadPage();
            return;
        }
        awaitingProfileRefresh = true;
        showLoading();
        getUserController().refreshUserProfile();
    }

    /**
     * Follows or unfollows the primary artist. The state and button change before the server
     * answers: WatchArtistSuccessEvent later sets the confirmed value, and WatchArtistFailedEvent
     * redraws the button and shows an error.
     */
    public final void toggleArtistWatch() {
        if (lotDetail == null) {
            return;
        }
        AuthController authController = AuthController.getInstance();
        boolean loggedIn = authController.isRegistered();
        boolean networkAvailable = Utils.isNetworkAvailable();
        ConfigurationManager cm = this.brandingController.getConfigurationManager();
        BrandedString artist = cm.getTitleForArtist();
        if (loggedIn && networkAvailable) {
            View view = this.getView();
            TextView watchButton = null;
            if (view != null) {
                watchButton = view.findViewById(R.id.btnWatchArtist);
            }
            // Unfollow path. A job is queued only when a primary artist exists, but the local
            // state flips in either case.
            if (isArtistWatched) {
                AnalyticsUtils.getInstance().trackUnwatchArtistEvent("ItemDetails");
                if (lotDetail != null) {
                    ArtistSummaryEntry artistSummaryEntry = lotDetail.getPrimaryArtist();
                    if (artistSummaryEntry != null) {
                        ArtistsController artistsController = BaseApplication.getAppInstance().getArtistsController();
                        WatchArtistJob watchArtistJob = new WatchArtistJob(false, artistSummaryEntry);
                        artistsController.jobManager.addJobInBackground(watchArtistJob);
                    }
                }
                isArtistWatched = false;
                if (watchButton != null){
                    setArtistWatchState(watchButton, false);
                }
            } else {
                AnalyticsUtils.getInstance().trackWatchArtistEvent();
                if (lotDetail != null) {
                    ArtistSummaryEntry artistSummaryEntry = lotDetail.getPrimaryArtist();
                    if (artistSummaryEntry != null) {
                        ArtistsController artistsController = BaseApplication.getAppInstance().getArtistsController();
                        WatchArtistJob watchArtistJob = new WatchArtistJob(true, artistSummaryEntry);
                        artistsController.jobManager.addJobInBackground(watchArtistJob);
                    }
                }
                isArtistWatched = true;
                if (watchButton != null){
                    setArtistWatchState(watchButton, true);
                }
                // The success alert is shown right after queuing, using the configured artist
                // title in place of the word artist.
                String msg = getString(R.string.details_watch_artist_success, lotDetail.getArtistName());
                CroutonWrapper.showAlert(getActivity(), BrandingController.transformArtistText(msg, artist));
            }
        } else {
            // Logged out with a network: a login dialog is shown, with the make wording when the
            // configured artist title is "make". Without a network only an alert is shown.
            if (networkAvailable) {
                String msgText = getString(R.string.dialog_login_required_to_watch_artist);
                if (artist != null && artist.getSingular().equalsIgnoreCase("make")){
                    msgText = getString(R.string.dialog_login_required_to_watch_make);
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.error_title_unknown)
                        .setMessage(msgText)
                        .setPositiveButton(R.string.btnLogin, new LotItemReviewClickListener(this, 2))
                        .setNeutralButton(R.string.btnCancel, null)
                        .show();
            } else {
                CroutonWrapper.showAlert(getActivity(), R.string.error_no_network);
            }
        }
    }

    @Override
    public final void setOutbidPending(boolean outbidPending) {
        // The flag is consumed by bindLotView and cleared in onStop.
        this.outbidPending = outbidPending;
    }

    /**
     * Tells the single-pane host that details changed, then stores the confirmed watch state on
     * the detail. lotDetail is assumed to be loaded here.
     */
    public void onEventMainThread(WatchItemSuccessEvent event) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "(%s) WatchItemSuccessResponse", event.lotId);
        FragmentActivity activity = requireActivity();
        if (activity instanceof ItemReviewSinglePaneActivity){
            ((ItemReviewSinglePaneActivity)activity).setLotDetailsUpdated(true);
        }
        boolean isWatched = event.watched;
        lotDetail.setItemIsWatched(isWatched);
        onWatchStateChanged(isWatched);
    }

    /**
     * Stores the confirmed follow state even when the view is gone. The button is redrawn only
     * while the view exists.
     */
    public void onEventMainThread(WatchArtistSuccessEvent response) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "(%s) WatchArtistSuccessResponse", response.artistId);

        FragmentActivity activity = requireActivity();
        if (activity instanceof ItemReviewSinglePaneActivity){
            ((ItemReviewSinglePaneActivity)activity).setLotDetailsUpdated(true);
        }

        isArtistWatched = response.isWatched;

        View view = getView();

        if (view == null) {
            return;
        }
        TextView watchButton = view.findViewById(R.id.btnWatchArtist);
        setArtistWatchState(watchButton, isArtistWatched);
    }

    /**
     * Watch errors are only forwarded to the host, without any local state change.
     */
    public void onEventMainThread(WatchItemFailedEvent response) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "(%s) WatchItemErrorResponse", response.lotId);
        if (listener != null) {
            listener.onWatchLotError((Exception) response.getError());
        }
    }

    /**
     * The button is redrawn from isArtistWatched, the host is told, and the alert text depends on
     * whether a follow or an unfollow failed.
     */
    public void onEventMainThread(WatchArtistFailedEvent response) {
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "(%s) WatchArtistErrorResponse", response.artistId);

        TextView watchButton;
        View view = getView();

        if (view == null) {
            return;
        }
        watchButton = view.findViewById(R.id.btnWatchArtist);
        setArtistWatchState(watchButton, isArtistWatched);
        if (listener != null) {
            listener.onWatchArtistError((Exception) response.getError());
        }

        String errMsg = getString(response.isWatchRequest ? R.string.details_watch_artist_error
                : R.string.details_unwatch_artist_error, lotDetail.getArtistName());
        CroutonWrapper.showAlert(getActivity(), errMsg);
    }

    /**
     * Text and selected state move together, so styling keyed on selection follows the follow
     * state.
     */
    public void setArtistWatchState(TextView watchButton, boolean isWatched) {
        if (isWatched) {
            watchButton.setText(R.string.btnFollowStateFollowing);
            watchButton.setSelected(true);
        } else {
            watchButton.setText(R.string.btnFollow);
            watchButton.setSelected(false);
        }
    }

    /**
     * The URL is always stored. Without a pending refresh, the title, description and value text
     * are cleared at once and a reload starts; with one, the next onResume replays cached
     * messages.
     */
    public final void resetDetails(String url, boolean pendingRefresh) {
        detailUrl = url;
        if (!pendingRefresh) {
            // View changes
            View view = getView();
            if (view != null) {
                TextView title = view.findViewById(R.id.lblTitle);
                title.setText("");
                TextView description = view.findViewById(R.id.lblDescription);
                description.setText("");
                TextView estimateText = view.findViewById(R.id.lblValue);
                if (estimateText != null) {
                    estimateText.setText("");
                }
            }
            reloadPage();
        }
    }

    public final void reloadPage() {
        loadPage(detailUrl);
    }

    public final void showLoading() {
        // Hides the content with GONE, while showContent restores it through a fade. Either view
        // may be null before onCreateView runs.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the absentee view and picks its mode: bidder's choice off, or the choice-absentee-bid
     * build rule plus the user's permission, gives the premium or standard absentee mode, and
     * anything else disables it. Returns whether the helper changed its visibility.
     */
    public final boolean updateAbsenteeBidView() {

        if (lotDetail != null && getView() != null) {

            absenteeBidView = getView().findViewById(R.id.absenteeBidView);

            if (absenteeBidView != null) {
                AuctionSummaryEntry auction = lotDetail.getAuction();
                absenteeBidView.setMode(
                        (!auction.isBiddersChoiceEnabled() || (DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid()
                                                                      && getUserController().choiceAbsenteeBidAllowed)) ? (DefaultBuildRules.getInstance().hasPremiumLayout() ? AbsenteeBidView.Mode.PREMIUM_ABSENTEE_BID
                                                                                                            : AbsenteeBidView.Mode.ABSENTEE_BID)
                                                                                                : AbsenteeBidView.Mode.DISABLE_ABSENTEE_BID);
            }

            // The helper decides visibility from the detail. The listener is attached only when
            // the visibility changed, and refreshBidViews later moves it between the two views.
            boolean changed = new AbsenteeBidViewHelper().changeVisibility(lotDetail, absenteeBidView);

            if (changed) {
                absenteeBidView.setListener(this);
            }

            // Rebinds the make-offer button on every call, since its rule depends on the same
            // detail flags.
            bindMakeOfferButton(getView());

            return changed;
        }

        return false;
    }

    public final void updateProxyBidView() {

        // Same flow for the proxy view, which is always in PROXY_BID mode.
        if (lotDetail != null && getView() != null) {

            proxyBidView = getView().findViewById(R.id.proxyBidView);
            if (proxyBidView != null) {
                proxyBidView.setMode(AbsenteeBidView.Mode.PROXY_BID);
            }

            boolean changed = new AbsenteeBidViewHelper().changeVisibility(lotDetail, proxyBidView);

            if (changed) {
                proxyBidView.setListener(this);
            }
        }
    }

    /**
     * Reads the user's bid for this lot through the absentee view. With no bid the detail's bid
     * entry is cleared; otherwise only the view matching the bid type (proxy or absentee) keeps
     * this fragment as listener and shows the entry.
     */
    public final void refreshBidViews() {
        if (absenteeBidView != null && lotDetail != null) {
            BidEntry bid = absenteeBidView.getInfoFromBids(lotDetail);

            if (proxyBidView != null) {
                proxyBidView.getInfoFromBids(lotDetail);
            }

            if (bid == null) {
                lotDetail.setBidEntry(null);

                absenteeBidView.showBidEntry(lotDetail);
            } else {
                if (bid.isProxyBid()) {
                    absenteeBidView.setListener(null);

                    if (proxyBidView != null) {

                        proxyBidView.setListener(this);
                        proxyBidView.showBidEntry(lotDetail);
                    }
                }
                else {

                    absenteeBidView.setListener(this);

                    if (proxyBidView != null) {
                        proxyBidView.setListener(null);
                    }
                    absenteeBidView.showBidEntry(lotDetail);
                }
            }
        }
    }

    /**
     * Binds a freshly received or changed detail: bid views, comments request, upcoming and active
     * flags, artist follow state, then either the partial bindLotView (outbid true) or a full
     * showLotDetails, and finally tells the host.
     */
    public final void bindLotDetails(boolean outbid) {
        updateAbsenteeBidView();
        updateProxyBidView();
        refreshBidViews();

        if (DefaultBuildRules.getInstance().isUsingComments() && !isEmbedded && lotDetail != null) {
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            String lotId = lotDetail.getId();
            LogUtil.LOGD("h", "loadLotComments()");
            LoadLotCommentsJob loadLotCommentsJob = new LoadLotCommentsJob(lotId, "30");
            lotController.jobManager.addJobInBackground(loadLotCommentsJob);
        }

        AuctionSummaryEntry itemEntry = lotDetail.getAuction();
        if (itemEntry != null) {
            this.isUpcoming = itemEntry.isUpcoming();
            this.isLotActive = lotDetail.isActive();
        } else {
            this.isUpcoming = false;
        }
        this.isUpcoming = lotDetail.getAuction().isUpcoming();
        isLotActive = lotDetail.isActive();
        // The views are updated again after the flags change, because the absentee view's
        // visibility depends on them.
        boolean bidUpdated = updateAbsenteeBidView();

        updateProxyBidView();

        // absentee bid view visibility have changed, so we need to setup it again
        if (bidUpdated) {
            refreshBidViews();
        }

        // Artists are at a detail level
        boolean isWatched = false;
        // Artist follow state comes from the primary artist, and a lot without one counts as not
        // followed.
        ArtistSummaryEntry primaryArtist = lotDetail.getPrimaryArtist();

        if (primaryArtist != null) {
            isWatched = primaryArtist.isWatched();
        }

        isArtistWatched = isWatched;

        // Socket-driven updates pass true so only the price and bid area is redrawn, which keeps
        // images and text untouched.
        if (outbid) {
            bindLotView();
        } else {
            showLotDetails(lotDetail);
        }

        if (listener != null) {
            listener.onLotDetailResponse(lotDetail);
        }
    }

    /**
     * Partial rebind used after socket messages: price and estimate, jump-the-bid, reserve status
     * and buy-now, then the optional outbid dialog.
     */
    public final void bindLotView() {
        View rootView = getView();
        if (rootView == null || lotDetail == null) {
            return;
        }
        bindEstimateAndStartingPrice(this.lotDetail);
        bindJumpTheBid(rootView);
        bindReserveMet(lotDetail);

        bindBuyNow(rootView, lotDetail);

        AuctionLotSummaryEntry lot = lotDetail;

        // The outbid dialog needs a pending refresh, a summary marked as outbid and an outbid flag
        // from the host. It appears only when the current bid's registration customer id differs
        // from the signed-in customer's id.
        if (pendingRefresh && lot != null && lotSummary.isUserOutbid() && outbidPending) {
            TimedAuctionBidEntry bid = lot.getTimedAuctionBid();

            if (bid != null) {
                RegistrationEntry registration = bid.getRegistration();

                if (registration != null) {
                    ItemEntry customer = registration.getCustomer();
                    UserController controller = getUserController();

                    if (customer != null && controller != null) {
                        ItemEntry user = controller.customerDetailRecord;
                        if (user != null) {
                            String customerId = user.getId();
                            String registrationCustomerId = customer.getId();

                            if (!TextUtils.isEmpty(registrationCustomerId) &&
                                    !TextUtils.isEmpty(customerId) &&
                                    !registrationCustomerId.equals(customerId)) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle(getString(R.string.title_of_outbid_dialog))
                                        .setMessage(getString(R.string.message_of_outbid_dialog))
                                        .setPositiveButton(R.string.btnOK, null)
                                        .show();
                            }
                        }
                    }
                }
            }
        }

        // Both flags are cleared whether or not the dialog appeared, so each flagged outbid is
        // checked only once.
        outbidPending = false;
        pendingRefresh = false;
    }

    /**
     * Applies extended end times from a bid message: the first per-lot entry matching this lot
     * sets its end time, and then the host is told whenever the list is non-empty. An auction-wide
     * extended time then overrides it while the lot is active.
     */
    public final void applyTimerUpdates(RTTimedBid msg) {
        List<LotTimerUpdateAuctionItems> extendedLots = msg.getLotTimerUpdateAuctionItems();

        int count = extendedLots.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                LotTimerUpdateAuctionItems lotTimerUpdate = extendedLots.get(i);
                if (lotDetail != null &&
                        lotTimerUpdate != null &&
                        Utils.equals(lotDetail.getId(), lotTimerUpdate.getId())) {
                    lotDetail.setExtendedEndTime(lotTimerUpdate.getExtendedEndTime());
                    break;
                }
            }

            if (listener != null) {
                listener.onLotDetailResponse(lotDetail);
            }
        }

        AuctionSummaryEntry auctionSummaryEntry = msg.getAuctionSummaryEntry();

        // lotDetail is not null-checked here; the Bid handler calls this only after its own null
        // check.
        if (auctionSummaryEntry != null &&
                !TextUtils.isEmpty(auctionSummaryEntry.getExtendedEndTimeString()) &&
                lotDetail.isActive()) {
            lotDetail.setExtendedEndTime(auctionSummaryEntry.getExtendedEndTimeString());
            if (listener != null) {
                listener.onLotDetailResponse(lotDetail);
            }
        }
    }

    public final void bindMakeOfferButton(View root) {
        if (lotDetail == null) return;

        String email = DefaultBuildRules.getInstance().getClientEmail();

        // The offer button needs live sales enabled, an upcoming or active lot that is in progress
        // with bidding available, a non-live lot, a client email and the build rule. The "or"
        // separator follows the same rule.
        boolean salesLiveMode = isLiveSalesEnabled()
                && (isUpcoming || isLotActive)
                && lotDetail.isAuctionLotInProgress()
                && lotDetail.isBiddingAvailable()
                ;
        boolean showOffer = !lotDetail.isLive()
                && salesLiveMode
                && email != null
                && DefaultBuildRules.getInstance().isMakeAnOfferButtonEnabled()
                ;

        Button offerButton = root.findViewById(R.id.btnOffer);
        if (offerButton != null) {
            offerButton.setOnClickListener(this);
            offerButton.setVisibility(showOffer ? View.VISIBLE : View.GONE);
        }
        View orSeparator = root.findViewById(R.id.layoutOrSeparator);
        if (orSeparator != null) {
            orSeparator.setVisibility(showOffer ? View.VISIBLE : View.GONE);
        }
    }

    public final void bindFeedbackButtons(View rootView) {
        View feedbackContainer = rootView.findViewById(R.id.layoutFeedback);
        if (feedbackContainer == null) {
            return;
        }
        // Contact buttons appear only when the build rule allows them and the screen is not
        // embedded.
        boolean showButtons =
                DefaultBuildRules.getInstance().showContactUsButtonsOnLotReview() && !isEmbedded;
        if (showButtons) {
            feedbackContainer.setVisibility(View.VISIBLE);
            View button = rootView.findViewById(R.id.btnFeedbackMail);
            if (button != null) {
                button.setOnClickListener(this);
            }
            button = rootView.findViewById(R.id.btnFeedbackCall);
            if (button != null) {
                button.setOnClickListener(this);
            }
        } else {
            feedbackContainer.setVisibility(View.GONE);
        }
    }

    public final void showContent() {
        View root;
        // Fades the content container from transparent to opaque over 400 ms and hides the loader.
        // It is also called on load errors so the page is not left blank.
        final View v = getView();
        if (v != null) {
            final int animDur = 400;
            root = v.findViewById(R.id.root);
            root.setAlpha(0);
            root.setVisibility(View.VISIBLE);
            root.animate().setDuration(animDur).alpha(1).start();
        }
        if (loader != null) {
            loader.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindBuyNow(View rootView, AuctionLotDetailEntry lot) {

        ConstraintLayout buyNowLayout = rootView.findViewById(R.id.layout_buy_now);
        Button buyNowButton = rootView.findViewById(R.id.btn_buy_now);
        AppCompatTextView buyNowPriceTextView = rootView.findViewById(R.id.text_buy_now_price);
        CurrencyValue currencyValue = lot.getMinimumAutoSellPrice();

        // Layouts without any of the three buy-now views skip the feature entirely.
        if ((buyNowButton == null) || (buyNowPriceTextView == null) || (buyNowLayout == null)) {
            return;
        }

        AuctionSummaryEntry auctionSummaryEntry = lot.getAuction();
        // Buy now needs the feature, a valid minimum auto-sell price, a started timed auction that
        // is not closed (or a lot with extended time) and an active lot.
        boolean show = DefaultBuildRules.getInstance().isFeatureEnableBuyNowButton() &&
                                       !CurrencyUtils.isInvalidCurrencyValue(currencyValue) &&
                                       auctionSummaryEntry.isStarted() &&
                                       (!auctionSummaryEntry.isAuctionClosed() || lot.hasExtendedTime())
                                       && lot.isActive()
                                       && lot.isTimedAuction()
                ;

        if (show) {
            buyNowLayout.setVisibility(View.VISIBLE);
            buyNowButton.setOnClickListener(this);
            String validatedSimpleCurrencyString = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), currencyValue);
            CharSequence existingBuyNowValue = buyNowPriceTextView.getText();

            // Only update the text when it changed
            if (!existingBuyNowValue.equals(validatedSimpleCurrencyString)) {
                buyNowPriceTextView.setText(validatedSimpleCurrencyString);
            }
        } else {
            buyNowLayout.setVisibility(View.GONE);
        }
    }

    public final void bindWatchArtist(View rootView, AuctionLotDetailEntry lot) {
        // The follow button and its icon are hidden when artists are disabled or the lot has no
        // artist records. When the configured artist title is "make", the icon is replaced and
        // tinted grey.
        View btnWatchArtist = rootView.findViewById(R.id.btnWatchArtist);
        btnWatchArtist.setOnClickListener(this);
        ImageView artistImage = rootView.findViewById(R.id.imgFollow);

        if(!DefaultBuildRules.getInstance().isArtistsEnabled() || lot.getArtistRecords().size() == 0) {
            if(artistImage != null) {
                artistImage.setVisibility(View.GONE);
            }

            btnWatchArtist.setVisibility(View.GONE);
        }
        else {
            ConfigurationManager configurationManager = this.brandingController.getConfigurationManager();
            BrandedString artist = configurationManager.getTitleForArtist();
            if (artist != null && artist.getSingular().equalsIgnoreCase("make")) {
                artistImage.setColorFilter(getResources().getColor(R.color.grey_66), PorterDuff.Mode.MULTIPLY);
                artistImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_make));
            }
        }
    }

    /**
     * Binds jump-the-bid: the info icon and the button always get click listeners, while the
     * layout is shown only for the conditions below. lotDetail and its auction must be present.
     */
    public final void bindJumpTheBid(View view) {
        jumpTheBidInfoIcon = view.findViewById(R.id.imgInfoJumpTheBid);
        jumpTheBidInfoIcon.setOnClickListener(this);
        jumpTheBidLayout = view.findViewById(R.id.llJumpTheBid);
        boolean isPercentageBidding = lotDetail.getAuction().isPercentageBidding();
        // The user can still jump only when the current timed bid amount is below the user's own
        // max bid. For example, a current bid of 100 with a max bid of 150 qualifies, while 150
        // against 150 does not.
        boolean canPlaceAbsenteeBid = lotDetail.getTimedAuctionBid() != null &&
                lotDetail.getTimedAuctionBid().getAmount(isPercentageBidding) != null &&
                (lotDetail.getBidEntry() != null && lotDetail.getBidEntry().getMaxBid(isPercentageBidding) !=
                        null &&
                        (new BigDecimal(lotDetail.getTimedAuctionBid().getAmount(isPercentageBidding)))
                                .compareTo(new BigDecimal(lotDetail.getBidEntry().getMaxBid(isPercentageBidding))) <
                                0);

        // Visibility also needs the user to be winning, bidding enabled, an active lot in progress
        // in a started timed auction, the build rule, and no lot end seen.
        boolean isVisible = lotDetail.isUserWinning() && lotDetail.isBiddingEnabled() &&
                lotDetail.isActive() && lotDetail.isAuctionLotInProgress() &&
                lotDetail.getAuction().isStarted() && lotDetail.getAuction().isTimedAuction()
                && DefaultBuildRules.getInstance().allowJumpIncrementBidding() && (!isLotEnded);

        jumpTheBidLayout.setVisibility(isVisible && canPlaceAbsenteeBid ? View.VISIBLE : View.GONE);
        Button viewItemJumpTheBidButton = view.findViewById(R.id.view_item_jump_bid_button);
        viewItemJumpTheBidButton.setOnClickListener(this);
    }

    /**
     * Fills the status label, the estimate lines and the starting price, then lets the bid views
     * adapt to the auction type. Label wording depends on premium layout and auction type.
     */
    public final void bindEstimateAndStartingPrice(AuctionLotDetailEntry lot) {
        final View view = getView();
        if (view == null) {
            return;
        }

        final AuctionSummaryEntry item = lot.getAuction();
        TextView title = view.findViewById(R.id.lblValue);
        TextView estimate = view.findViewById(R.id.lblOriginalEstimate);
        TextView startingPrice = view.findViewById(R.id.lblStartingPrice);

        if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
            LotStatusViewHelper.instantiate(item, true);
        }

        View layout = getView();
        if (layout != null) {
            TextView moreDetailsText = layout.findViewById(R.id.lblGroupDetails);
            if (moreDetailsText != null) {
                // The group details link is shown only for lots in a group, with clicks going to a
                // ViewClickDispatcher built with this fragment.
                if (lotDetail.isInGroup() ) {
                    moreDetailsText.setVisibility(View.VISIBLE);
                    moreDetailsText.setOnClickListener(new ViewClickDispatcher(3, this));
                } else {
                    moreDetailsText.setVisibility(View.GONE);
                }
            }
        }

        // The status helper writes the lot's state text into lblValue. Later branches check and
        // may overwrite that text with a starting-bid line.
        LotStatusViewHelper.instantiate(item, true)
                .stateBasedStatusText(AuctionLotItemReviewFragment.this.getActivity(),
                                      item,
                                      lot,
                                      title,
                                      null
                );

        if (hideDetails) {
            title.setVisibility(View.GONE);
        }

        List<CurrencyValue> additionalLow = lot.getAdditionalEstimateLow();
        List<CurrencyValue> additionalHigh = lot.getAdditionalEstimateHigh();

        StringBuilder sb = new StringBuilder();
        sb.append(Utils.getEstimateValueText(lot));

        // Extra estimates are paired by index up to the shorter list, so 3 lows and 2 highs give 2
        // extra lines. Each non-empty pair adds one line ending in a newline.
        if (additionalLow != null && additionalHigh != null) {
            int length = (additionalLow.size() <= additionalHigh.size()) ? additionalLow.size() :
                                 additionalHigh.size();
            sb.append("\n");
            for (int i = 0; i < length; i++) {
                String additionalEstimate =
                        DefaultBuildRules.getInstance().getEstimateString(additionalLow.get(i),
                                                                          additionalHigh.get(i));
                if (!TextUtils.isEmpty(additionalEstimate)) {
                    sb.append(String.format("%1$s\n", additionalEstimate));
                }
            }
        }

        String estimateText = sb.toString();
        // A text of only "\n" means the main estimate was empty and no extra line was added, so
        // the estimate is hidden, as it is for an empty text or in hidden-details mode.
        if (estimateText.equals("\n") || estimateText.isEmpty() || hideDetails) {
            estimate.setVisibility(View.GONE);
        } else {
            estimate.setVisibility(View.VISIBLE);
            estimate.setText(getString(DefaultBuildRules.getInstance().hasPremiumLayout() ?
                                               R.string.details_estimate_value_premium :
                                               R.string.details_estimate_value, estimateText));
        }

        CurrencyValue lblStartingPrice = lot.getStartingPrice();
        AuctionSummaryEntry auctionSummaryEntry = lot.getAuction();

        // The starting price is handled for timed and timed-then-live auctions, or for any auction
        // when the build rule asks for it. The label text is set first and each branch below only
        // decides its visibility.
        if (startingPrice != null && (DefaultBuildRules.getInstance()
                                 .shouldDisplayStartingPrice() || auctionSummaryEntry.isTimedAuction() || auctionSummaryEntry
                    .isTimedThenLiveAuction())) {
            startingPrice.setText(Utils.convertHtmlString(getString((lot.getAuction()
                                                                        .isLiveAuction() || DefaultBuildRules
                    .getInstance()
                    .hasPremiumLayout()) ? R.string.item_review_starting_price_normal : R.string.item_review_starting_price,
                                                                    CurrencyUtils
                                                                            .getValidatedSimpleCurrencyString(getContext(),
                                                                                                              lblStartingPrice))));

            // Live auctions show the price only before the lot goes live, while bidding is
            // available and a price exists.
            if (lot.getAuction().isLiveAuction()) {
                if (lot.isLive() == false && lot.isBiddingAvailable()) {
                    if (lblStartingPrice != null) {
                        startingPrice.setVisibility(View.VISIBLE);
                    } else {
                        startingPrice.setVisibility(View.GONE);
                    }
                } else {
                    startingPrice.setVisibility(View.GONE);
                }
            } else if (lot.getAuction().isTimedAuction() || lot.getAuction().isTimedThenLiveAuction()) {
                // Timed lots hide the separate price as soon as there is any bid, the current
                // timed bid or the user's own bid entry.
                if ((lot.getTimedAuctionBid() != null) || (lot.getBidEntry() != null)) {
                    startingPrice.setVisibility(View.GONE);
                } else {
                    // When the status text already contains the starting-bid label, the title
                    // itself is rewritten to show the starting bid and the separate price line is
                    // hidden.
                    if (title != null && title.getText().toString().contains(Utils.convertHtmlString(getString(R.string.lot_review_startingbid)))) {
                        final boolean isPercentage = auctionSummaryEntry.isPercentageBidding();
                        final String bidAmount = isPercentage && lot.getBidEntry() != null ? PercentageUtils.getPercentageString(lot.getBidEntry().getMaxBid(true))
                                : CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), lot.getStartingPrice());

                        title.setText(Utils.convertHtmlString(getString(!DefaultBuildRules.getInstance().hasPremiumLayout() ?
                                R.string.lot_review_starting_bid_without_colon : R.string.item_review_starting_price_normal, bidAmount
                        )));
                        title.setVisibility(View.VISIBLE);
                        startingPrice.setVisibility(View.GONE);
                    } else {

                        if (lot.isActive()) {
                            // Active timed-then-live lots in the standard layout also move the
                            // starting bid into the title, coloured with the sold text colour.
                            // Other active lots show the separate price when one exists and
                            // details are not hidden.
                            if (title != null && lblStartingPrice != null && lot.getAuction()
                                    .isTimedThenLiveAuction() && !DefaultBuildRules
                                    .getInstance()
                                    .hasPremiumLayout()) {
                                final boolean isPercentage = auctionSummaryEntry.isPercentageBidding();

                                ColorManager manager = androidx.fragment.app.AppHelpers.brandingColorManager();

                                final String bidAmount = isPercentage && lot.getBidEntry() != null ? PercentageUtils.getPercentageString(lot.getBidEntry().getMaxBid(true))
                                        : CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), lot.getStartingPrice());

                                title.setText(Utils.convertHtmlString(getString(!DefaultBuildRules.getInstance().hasPremiumLayout() ?
                                        R.string.lot_review_starting_bid_without_colon : R.string.item_review_starting_price_normal, bidAmount
                                )));
                                title.setVisibility(View.VISIBLE);
                                title.setTextColor(manager.getTextColorSold());
                                startingPrice.setVisibility(View.GONE);
                            } else {
                                startingPrice.setVisibility(
                                        (lblStartingPrice != null) && !hideDetails ? View.VISIBLE : View.GONE);
                            }
                        } else if (lot.isBiddingOpen() == false && lot.getTimedAuctionBid() != null) {
                            startingPrice.setVisibility((lot.isBiddingAvailable() == false && lblStartingPrice != null) ?
                                                               View.VISIBLE : View.GONE);
                        } else if (lblStartingPrice == null) {
                            startingPrice.setVisibility(View.GONE);
                        } else {
                            startingPrice.setVisibility(
                                    (lot.getTimedAuctionBid() == null && lot.isUserWinning()) ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        }
        if (absenteeBidView != null) {
            absenteeBidView.handleAuctionType(lot);
        }
        if (proxyBidView != null) {
            proxyBidView.handleAuctionType(lot);
        }
    }

    public final void bindReserveMet(AuctionLotDetailEntry lot) {
        View rootView = getView();
        if (rootView != null) {
            TextView reserveMet = rootView.findViewById(R.id.lblReserveMet);

            if (reserveMet == null) {
                return;
            }

            AuctionSummaryEntry auction = lot.getAuction();

            // Reserve status shows for timed auctions, or for active lots in timed-then-live
            // auctions, when the build rule allows it and the lot reports a value. The text is set
            // only when it changed, and the colour follows met or not met.
            if ((auction.isTimedAuction() ||
                    (auction.isTimedThenLiveAuction() && lot.isActive())) && DefaultBuildRules
                    .getInstance()
                    .showReserveMetStatus() && lot.isReserveMet() != null) {
                ColorManager manager = androidx.fragment.app.AppHelpers.brandingColorManager();
                String text = lot.isReserveMet() ? getString(R.string.item_review_details_reserve_met) : getString(R.string.item_review_details_reserve_not_met);

                if (!reserveMet.getText().equals(text)) {
                    reserveMet.setText(text);
                }

                reserveMet.setTextColor(lot.isReserveMet() ? manager.getReservePriceLabelTextColor() : manager.getReserveNotMetLabelTextColor());
                reserveMet.setVisibility(View.VISIBLE);
            } else {
                reserveMet.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Joins non-null category names with ", " and cuts the trailing separator, so "A", null, "B"
     * becomes "A, B". An empty or null list hides the row.
     */
    public void bindCategories(View rootView, AuctionLotDetailEntry lot) {
        ArrayList<CategorySummaryEntry> categories = lot.getCategories();
        if (categories != null && categories.size() > 0) {
            StringBuilder categoryBuilder = new StringBuilder();
            for (CategorySummaryEntry category : categories) {
                if (category != null) {
                    categoryBuilder.append(category.getName()).append(", ");
                }
            }
            if (categoryBuilder.length() > 2) {
                categoryBuilder.delete(categoryBuilder.length() - 2, categoryBuilder.length());
            }
            bindTextRow(rootView, R.id.lblCategoryHeader, R.id.lblCategory, categoryBuilder.toString());
        } else {
            bindTextRow(rootView, R.id.lblCategoryHeader, R.id.lblCategory, null);
        }
    }

    /**
     * Shows the artist name row. The header uses the localized details_artist_header when the
     * configured singular title equals its English text; otherwise it shows the configured
     * singular title, for example "Make".
     */
    public final void bindArtist(View rootView, AuctionLotDetailEntry lot) {
        View artistContainer = rootView.findViewById(R.id.containerArtist);
        String artist = lot.getArtistName();
        if (!TextUtils.isEmpty(artist)) {
            artistContainer.setVisibility(View.VISIBLE);
            bindTextRow(rootView, R.id.lblArtistHeader, R.id.lblArtist, artist);
            TextView tv = rootView.findViewById(R.id.lblArtistHeader);
            final ConfigurationManager cm = this.brandingController.getConfigurationManager();
            final BrandedString title = cm.getTitleForArtist();
            if (title != null) {
                String string = Utils.getLocaleStringResource(
                        Locale.ENGLISH,
                        R.string.details_artist_header,
                        artistContainer.getContext());
                if (title.getSingular().equalsIgnoreCase(string)) {
                    tv.setText(getString(R.string.details_artist_header));
                } else {
                    tv.setText(title.getSingular());
                }
            }
        } else {
            artistContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shared show/hide rule: non-empty text is shown with HTML links and its header, while null or
     * empty hides both. A missing text view skips the row entirely, and the header is optional.
     */
    public final void bindTextRow(View rootView, int rowViewId, int textViewId, String text) {
        View header = rootView.findViewById(rowViewId);
        TextView textView = rootView.findViewById(textViewId);
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            if (header != null) { header.setVisibility(View.VISIBLE); }
            Utils.setTextViewHTMLLinks(requireActivity(), textView, text);
            textView.setVisibility(View.VISIBLE);
        } else {
            if (header != null) { header.setVisibility(View.GONE); }
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the signed-in user's stored bid for this lot into both the detail and the summary.
     * Nothing changes when the user is logged out, the fragment is detached or no bid is stored.
     */
    public final void refreshUserBid() {
        AuthController authController = AuthController.getInstance();
        boolean loggedIn = authController.isRegistered();
        if (isAdded() && loggedIn) {
            ItemEntry auctionItemEntry = (lotDetail != null) ? lotDetail.getAuction() : null;
            if (auctionItemEntry != null) {
                BidEntry bid = (lotDetail != null) ?
                               getUserController().getBidEntry(auctionItemEntry.getId(), lotDetail.getId()) :
                               null;
                if (bid != null) {
                    lotDetail.setBidEntry(bid);
                    lotSummary.setBidEntry(bid);
                }
            }
        }
    }

    /*
        Runs on the main thread.
    */
    public final void onEventMainThread(TimedAuctionEvent.Outbid outbid) {

        // Outbid messages for other lots are ignored. A message without a lot proceeds with
        // sequence 0, which always passes the check below and never updates the stored sequence.
        if (lotDetail == null) {
            return;
        }

        RTTimedBid timedBid = outbid.outbid;

        final ItemEntry auctionLotItem = timedBid.getAuctionLot();

        if (auctionLotItem != null &&
            !Utils.equals(lotDetail.getId(), auctionLotItem.getId()))
            return;

        final int incomingSequence = (auctionLotItem != null) ? timedBid.getAuctionLot().getSequenceNumber() : 0;

        // Only newer messages apply. With a stored sequence of 5, an incoming 5 is dropped, 6 is
        // applied and stored, and 0 or a replay with skipSequenceCheck is applied without
        // comparing.
        if (incomingSequence == 0 || (incomingSequence > lotDetail.getSequenceNumber()) || skipSequenceCheck) {
            skipSequenceCheck = false;
        } else {
            return;
        }

        final TimedAuctionBidEntry outbidTimedBid = timedBid.getBid();

        // The outbidding bid becomes the current timed bid, and then the user's own bid is
        // reloaded so the views can compare the two.
        lotDetail.setTimedAuctionBid(outbidTimedBid);

        refreshUserBid();

        if (auctionLotItem != null) {
            String extendedEndTimeString = timedBid.getAuctionLot().getExtendedEndTimeString();

            lotDetail.setExtendedEndTime(extendedEndTimeString);
        }

        AuctionLotSummaryEntry auctionSummaryEntry = timedBid.getAuctionLot();

        if (auctionSummaryEntry != null) {
            // Live bid count and reserve status are taken from the message's lot summary when it
            // exists.
            lotDetail.setLiveBidTimedCount(auctionSummaryEntry.getLiveBidTimedCount());
            lotDetail.setReserveMet(auctionSummaryEntry.isReserveMet());
        }

        if (incomingSequence != 0) {
            lotDetail.setSequenceNumber(incomingSequence);
        }

        if (listener != null) {
            listener.onLotDetailResponse(lotDetail);
        }

        // Bid views are refreshed before the partial rebind, so the price area sees the new bid
        // entry.
        refreshBidViews();
        bindLotView();
    }

    /*
        Runs on the main thread.
    */
    public final synchronized void onEventMainThread(TimedAuctionEvent.Bid bid) {
        // Synchronized on the fragment. handleTimedResponseCache holds the same lock and calls
        // this directly, which Java allows because the lock is reentrant.
        if (lotDetail == null) {
            return;
        }

        RTTimedBid timedBid = bid.bid;

        // Timer updates are applied before the lot check, so a bid on another lot can still extend
        // this lot's end time.
        applyTimerUpdates(timedBid);

        if (!Utils.equals(lotDetail.getId(), AuctionMessagesUtils.getAuctionLotId(timedBid))) {
            return;
        }

        // The message's lot is assumed non-null past the id check. The sequence rule is the same
        // as in the Outbid handler.
        final int incomingSequence = timedBid.getAuctionLot().getSequenceNumber();

        if (incomingSequence == 0 || (incomingSequence > lotDetail.getSequenceNumber()) || skipSequenceCheck) {
            skipSequenceCheck = false;
        } else {
            return;
        }

        AuctionLotSummaryEntry auctionSummaryEntry = timedBid.getAuctionLot();

        lotDetail.setTimedAuctionBid(timedBid.getBid());
        refreshUserBid();
        final String extendedTime = auctionSummaryEntry.getExtendedEndTimeString();
        // An empty extended time keeps the end time that is already stored.
        if (!TextUtils.isEmpty(extendedTime)) {
            lotDetail.setExtendedEndTime(extendedTime);
        }

        lotDetail.setLiveBidTimedCount(auctionSummaryEntry.getLiveBidTimedCount());
        lotDetail.setReserveMet(auctionSummaryEntry.isReserveMet());

        if (incomingSequence != 0) {
            lotDetail.setSequenceNumber(auctionSummaryEntry.getSequenceNumber());
        }

        if (listener != null) {
            listener.onLotDetailResponse(lotDetail);
        }

        refreshBidViews();
        bindLotView();
    }

    /**
     * A lot end for this lot with a newer or zero sequence copies status, winning bid, sold price,
     * end time and buyer's premium, marks the lot ended and rebinds the price area through
     * bindLotDetails(true).
     */
    public void onEventMainThread(TimedAuctionEvent.AuctionLotEnd auctionLotEnd) {
        int incomingSequence = auctionLotEnd.lotEnd.getSequenceNumber();
        if (lotDetail != null) {
            RTAuctionLotEnd lotEnd = auctionLotEnd.lotEnd;
            if (Utils.equals(lotEnd.getRowId(), lotDetail.getId())
                    && (incomingSequence > lotDetail.getSequenceNumber() || incomingSequence == 0)) {
                isLotEnded = true;
                lotDetail.setStatus(lotEnd.getStatus());
                lotDetail.setWinning_bid_id(lotEnd.getWinningBidId());
                lotDetail.setTimedAuctionBid(lotEnd.getWinningBid());
                lotDetail.setSoldPrice(lotEnd.getSoldPrice());
                lotDetail.setExtendedEndTime(lotEnd.getExtendedEndTime());
                lotDetail.setBuyersPremiumAmount(lotEnd.getBuyersPremiumAmount());
                if (incomingSequence != 0) {
                    lotDetail.setSequenceNumber(lotEnd.getSequenceNumber());
                }
                refreshUserBid();
                bindLotDetails(true);
            }
        }
    }

    /**
     * Replays cached socket messages on the current detail, as onResume does when pendingRefresh
     * is set. Timed-then-live lots replay only bids. Timed lots replay outbids, bids, group
     * extended times, lot ends, group end messages and a matching auction end. Each list is copied
     * under its own lock before its handlers run.
     */
    public final synchronized void handleTimedResponseCache() {

        boolean timedDataFound = false;

        if (lotSummary != null && lotSummary.isTimedThenLiveAuction()) {
            List<RTTimedBid> timedBids = TimedResponseCache.getInstance().getRTTimedBidList();

            // Copying the list lets the handlers run on a stable snapshot while other code holding
            // the same lock waits only for the copy.
            synchronized(timedBids) {

                ArrayList<RTTimedBid> timedBidsTemp = new ArrayList<>(timedBids);

                for (RTTimedBid timedBid : timedBidsTemp) {

                    // these skip calls tell onEventMainThread that we already know about the sequence number and can skip the check
                    skipSequenceCheck = true;

                    onEventMainThread(new TimedAuctionEvent.Bid(timedBid));

                    timedDataFound = true;
                }
            }
        }

        if (lotSummary != null && lotSummary.isTimedAuction()) {

            List<RTOutbid> timedOutbids = TimedResponseCache.getInstance().getRTOutbidList();

            synchronized(timedOutbids) {

                ArrayList<RTOutbid> timedOutbidsTemp = new ArrayList<>(timedOutbids);

                for (RTOutbid outbid : timedOutbidsTemp) {

                    skipSequenceCheck = true;

                    onEventMainThread(new TimedAuctionEvent.Outbid(outbid));

                    timedDataFound = true;
                }
            }

            List<RTTimedBid> timedBids = TimedResponseCache.getInstance().getRTTimedBidList();

            synchronized(timedBids) {

                ArrayList<RTTimedBid> timedBidsTemp = new ArrayList<>(timedBids);

                for (RTTimedBid timedBid : timedBidsTemp) {

                    skipSequenceCheck = true;

                    onEventMainThread(new TimedAuctionEvent.Bid(timedBid));

                    timedDataFound = true;
                }
            }

            // Replayed group extended-time messages for this auction make the handler call
            // reloadPage.
            List<RTAuctionElbeTiaExtendedEndTime> groupExtendTime = TimedResponseCache.getInstance().getRTAuctionElbeTiaExtendedEndTimeList();

            synchronized(groupExtendTime) {

                ArrayList<RTAuctionElbeTiaExtendedEndTime> groupExtendTimeTemp = new ArrayList<>(groupExtendTime);

                for (RTAuctionElbeTiaExtendedEndTime groupExtendTimeData : groupExtendTimeTemp) {

                    onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(groupExtendTimeData));


                    timedDataFound = true;
                }
            }

            List<RTAuctionLotEnd> auctionLotEndList = TimedResponseCache.getInstance().getRTAuctionLotEndList();

            synchronized(auctionLotEndList) {
                ArrayList<RTAuctionLotEnd> auctionLotEndListTemp = new ArrayList<>(auctionLotEndList);
                for (RTAuctionLotEnd auctionLotEnd : auctionLotEndListTemp) {
                    if (auctionLotEnd != null) {

                        onEventMainThread(new TimedAuctionEvent.AuctionLotEnd(auctionLotEnd));
                        timedDataFound = true;
                    }
                }
            }

            List<RTAuctionElbeTiaEndMessage> rtAuctionElbeTiaEndMessages = TimedResponseCache.getInstance().getRtAuctionElbeTiaEndMessages();
            synchronized(rtAuctionElbeTiaEndMessages) {
                ArrayList<RTAuctionElbeTiaEndMessage> rtAuctionElbeTiaEndMessageArrayList = new ArrayList<>(rtAuctionElbeTiaEndMessages);
                for (RTAuctionElbeTiaEndMessage auctionElbeTiaEndMessage : rtAuctionElbeTiaEndMessageArrayList) {
                    onEventMainThread(new TimedAuctionEvent.AuctionElbeTiaEndMessage(auctionElbeTiaEndMessage));
                    timedDataFound = true;
                }
            }

            List<RTAuctionEnd> auctionEndList = TimedResponseCache.getInstance().getRTAuctionEndList();
            synchronized(auctionEndList) {
                ArrayList<RTAuctionEnd> auctionEndsListTemp = new ArrayList<>(auctionEndList);
                for (RTAuctionEnd auctionEndEntry : auctionEndsListTemp) {
                    // Only the first auction end whose row id equals the summary id is kept, and
                    // it stays in the field for later replays.
                    if (auctionEndEntry != null && auctionEnd == null && lotSummary != null) {
                        if (auctionEndEntry.getRowId().equals(lotSummary.getId())) {
                            auctionEnd = auctionEndEntry;
                        }
                    }
                }
            }

            if (auctionEnd != null) {
                onEventMainThread(new TimedAuctionEvent.AuctionEnd(auctionEnd));
                timedDataFound = true;
            }
        }

        // With nothing cached, the user's stored bid and the auction's timed bid are copied into
        // the detail and the summary, and then the bid area is redrawn.
        if (!timedDataFound) {
            refreshUserBid();
            AuthController authController = AuthController.getInstance();
            boolean loggedIn = authController.isRegistered();
            if (isAdded() && loggedIn) {
                ItemEntry auctionItemEntry = (lotDetail != null) ? lotDetail.getAuction() : null;
                if (auctionItemEntry != null) {
                    TimedAuctionBidEntry bid = (lotDetail != null) ?
                                               getUserController().getTimedBid(auctionItemEntry.getId()) :
                                               null;
                    if (bid != null) {
                        lotDetail.setTimedAuctionBid(bid);
                        lotSummary.setTimedAuctionBid(bid);
                    }
                }
            }
            refreshBidViews();
            bindLotView();
        }
    }

    /**
     * Any load error reveals the page, shows a generic alert when attached and forwards the
     * exception to the host.
     */
    public void onEventMainThread(LotDetailsErrorEvent errorResponse) {
        showContent();
        Exception exception = (Exception) errorResponse.getError();
        if (getActivity() != null) {
            CroutonWrapper.showAlert(getActivity(),
                                     getString(R.string.load_lot_details_unknown_error));
        }
        if (listener != null) {
            listener.onLotDetailErrorResponse(exception);
        }
    }

    public void onEventMainThread(LotDetailsResponseEvent lotDetailsResponse) {
        // A response is taken when no URL was set or the URL matches. The summary is then pointed
        // at the same detail object before binding.
        if (detailUrl == null || detailUrl.equals(lotDetailsResponse.detailUrl)) {
            lotDetail = lotDetailsResponse.lotDetail;
            lotDetail.setDetailUrl(lotDetailsResponse.detailUrl);
            lotSummary = lotDetail;
            showContent();
            bindLotDetails(false);
        }
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // After a login-triggered refresh the page reloads. Otherwise the user's bid for this lot
        // is copied into the detail and the price area is rebound.
        if (awaitingProfileRefresh) {
            awaitingProfileRefresh = false;
            reloadPage();
        } else {
            if (lotDetail == null) {
                return;
            }
            boolean loggedIn = AuthController.getInstance().isRegistered();
            if (loggedIn) {
                BidEntry entry;
                String auctionId = lotDetail.getAuction().getId();
                String lotId = lotDetail.getId();
                entry = BaseApplication.getAppInstance().getUserController().getBidEntry(auctionId, lotId);
                if (entry != null) {
                    lotDetail.setBidEntry(entry);
                }
            }
            bindLotDetails(true);
        }
    }

    public void onEventMainThread(LotWrapper data) {
        // A wrapper with the lot adopts its URL when none is set, then binds the lot only when the
        // URLs match. Unlike the detail response, it leaves the summary unchanged.
        if (detailUrl == null) {
            this.detailUrl = data.getLot().getDetailUrl();
        }
        if (detailUrl == null || detailUrl.equals(data.getLot().getDetailUrl())) {
            lotDetail = data.getLot();
            showLotDetails(lotDetail);
        }
    }

    public void onEventMainThread(GetDocumentUrlSuccessEvent response) {
        // Asks before downloading. OK goes to a DocumentDialogListener built with the response,
        // and Cancel to ActionDialogClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.alert_download_documents))
                .setPositiveButton(getString(R.string.btnOK), new DocumentDialogListener(1, this, response))
                .setNegativeButton(getString(R.string.btnCancel), new ActionDialogClickListener(this, 3));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionEnd auctionEnd) {
        // An auction end for this lot's auction forces a reload only when the lot has no extended
        // end time, so lots still running on extended time are left alone.
        if (lotSummary != null && AuctionMessagesUtils.isMessageForAuction(auctionEnd, lotSummary.getAuction()) && lotSummary.getExtendedEndTime() == null) {
            isLotEnded = true;
            reloadPage();
        }
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionElbeTiaEndMessage event) {
        EventLogger.log("Event: " + event);
        // Only the first entry matching this lot is examined. It is applied when its sequence is
        // newer or zero, and the loop returns at that entry either way.
        List<AuctionGroupLotsItem> timedAuctionElbeTiaItemList = event.groupEnd.getAuctionLots();
        if (timedAuctionElbeTiaItemList.size() > 0) {
           for (AuctionGroupLotsItem timedAuctionElbeTiaEndEntryItem : timedAuctionElbeTiaItemList) {
               if (lotDetail != null && Utils.equals(timedAuctionElbeTiaEndEntryItem.getId(), lotDetail.getId())) {
                   if (timedAuctionElbeTiaEndEntryItem.getSequenceNumber() > lotDetail.getSequenceNumber() || timedAuctionElbeTiaEndEntryItem.getSequenceNumber() == 0) {
                       isLotEnded = true;
                       lotDetail.setSoldPrice(timedAuctionElbeTiaEndEntryItem.getSoldPrice());
                       lotDetail.setWinning_bid_id(timedAuctionElbeTiaEndEntryItem.getWinningBidId());
                       lotDetail.setTimedAuctionBid(timedAuctionElbeTiaEndEntryItem.getTimedAuctionBidEntry());
                       lotDetail.setStatus(timedAuctionElbeTiaEndEntryItem.getStatus());
                       lotDetail.setExtendedEndTime(timedAuctionElbeTiaEndEntryItem.getExtendedEndTime());
                       if (timedAuctionElbeTiaEndEntryItem.getSequenceNumber() != 0) {
                           lotDetail.setSequenceNumber(timedAuctionElbeTiaEndEntryItem.getSequenceNumber());
                       }
                       refreshUserBid();
                       bindLotDetails(true);
                   }
                   return;
               }
           }
       }
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionElbeTiaExtendedEndTime auctionElbeTiaExtendedEndTime) {
       // Any extended-end-time message for this auction reloads the whole page, not only this lot.
       if(lotSummary != null && AuctionMessagesUtils.isMessageForAuction(auctionElbeTiaExtendedEndTime,lotSummary.getAuction())) {
            reloadPage();
       }
    }

    public final void onEventMainThread(TimedAuctionEvent.AuctionParticularLotExtendedEndTime auctionParticularLotEndTime) {
        // Lot-specific extensions matter only inside the single-pane activity, because that host
        // runs the countdown.
        if (auctionParticularLotEndTime.endTime == null || !(getBaseActivity() instanceof ItemReviewSinglePaneActivity)) {
            return;
        }
        ItemReviewSinglePaneActivity itemReviewSinglePaneActivity = (ItemReviewSinglePaneActivity) getBaseActivity();
        List<RTAuctionParticularLotExtendedEndTime.AuctionLot> auctionLotList = auctionParticularLotEndTime.endTime.getAuctionLots();
        // The first matching lot with a newer or zero sequence updates the stored end time and
        // sequence.
        for (RTAuctionParticularLotExtendedEndTime.AuctionLot auctionLot : auctionLotList) {
            int incomingSequence = auctionLot.getSequenceNumber();
            if (lotDetail != null && Utils.equals(lotDetail.getId(), auctionLot.getRowId()) && (incomingSequence > lotDetail.getSequenceNumber() || incomingSequence == 0)) {
                if (incomingSequence != 0) {
                    lotDetail.setSequenceNumber(auctionLot.getSequenceNumber());
                }
                lotDetail.setExtendedEndTime(auctionLot.getExtendedEndTime());
                break;
            }
        }
        // For timed auctions the countdown restarts from the extended time left while an extended
        // lot is in progress with time remaining, and otherwise from the auction's time left.
        if (lotDetail != null && lotDetail.getAuction().isTimedAuction()) {
            if (lotDetail.hasExtendedTime() && lotDetail.isAuctionLotInProgress() && lotDetail.getTimeLeftInMillis() > 0) {
                itemReviewSinglePaneActivity.startCountdown(lotDetail.getExtendedTimeLeftInMillis());
            } else {
                itemReviewSinglePaneActivity.startCountdown(lotDetail.getAuctionTimeLeftInMillis());
            }
        }
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent event) {
        // A failed profile refresh still reloads the page when a login was waiting on it, so the
        // loader does not stay up.
        if (awaitingProfileRefresh) {
            awaitingProfileRefresh = false;
            reloadPage();
        }
    }

    public void onEventMainThread(RefreshPageEvent event) {
        reloadPage();
    }

    public void onEventMainThread(LotCommentsResponseEvent response){
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "LotCommentsResponse()");
        // Fills the comments section from the response. Write comment is shown only for active
        // lots, and the empty text differs for active and past lots.
        comments = response.comments;

        int commentCount = totalCommentCount = response.result.getTotalResultCount();

        AuctionLotSummaryEntry lot = lotDetail;
        if (lot != null) {
            View layout = this.commentsLayout;
            ArrayList commentList = this.comments;
            androidx.preference.ScreenClickListener helper = this.commentsHelper;
            TextView noCommentsText = layout.findViewById(R.id.noCommentsDisclaimer);
            RecyclerView commentsList = layout.findViewById(R.id.commentsList);
            TextView viewAllComments = layout.findViewById(R.id.viewAllComments);
            View dividerButtons = layout.findViewById(R.id.dividerButtons);
            TextView writeComment = layout.findViewById(R.id.writeComment);
            writeComment.setVisibility(lot.isActive() ? View.VISIBLE : View.GONE);
            writeComment.setOnClickListener(helper);
            TextViewUtils.setTextViewDrawableColor(writeComment, writeComment.getCurrentTextColor());
            if (commentList.isEmpty()) {
                noCommentsText.setVisibility(View.VISIBLE);
                noCommentsText.setText(lot.isActive() ? R.string.no_comments_disclaimer : R.string.no_comments_past_disclaimer);
                commentsList.setVisibility(View.GONE);
                viewAllComments.setVisibility(View.GONE);
            } else {
                noCommentsText.setVisibility(View.GONE);
                commentsList.setVisibility(View.VISIBLE);
                // Show at most the first two comments
                List firstComments = commentList.subList(0, Math.min(commentList.size(), 2));
                ArrayList commentsPreview = new ArrayList<>(firstComments);
                CommentActionListener commentActionListener = (CommentActionListener) helper.target;
                MultiTypeRecyclerAdapter commentsAdapter = new MultiTypeRecyclerAdapter(1, commentActionListener,
                        commentsPreview);
                commentsList.setLayoutManager(new LinearLayoutManager(layout.getContext()));
                commentsList.setNestedScrollingEnabled(false);
                commentsList.setAdapter(commentsAdapter);
                // The view-all link appears when at least two comments arrived, labelled with the
                // server's total count.
                if (commentList.size() < 2) {
                    viewAllComments.setVisibility(View.GONE);
                    dividerButtons.setVisibility(View.GONE);
                } else {
                    viewAllComments.setText(layout.getResources().getString(R.string.view_all_comments_count, Integer.valueOf(commentCount)));
                    viewAllComments.setVisibility(View.VISIBLE);
                    viewAllComments.setOnClickListener(helper);
                }
            }
        }
    }

    public void onEventMainThread(LotCommentsErrorEvent response){
        LogUtil.LOGD("com.fentazo.auctions.LotItemReviewFragment", "LotCommentsResponse error");
        Throwable exception = response.getError();
        // Shows the error's localized message as an alert.
        CroutonWrapper.showAlert(getActivity(),exception.getLocalizedMessage());
    }


    public void onEventMainThread(GetDocumentUrlErrorEvent response) {
    }

    /**
     * Binds the lot's YouTube videos into a child fragment. Null videos or an empty list hide the
     * container, and a player whose video ids match the new list in the same order is kept instead
     * of being replaced.
     */
    public final void bindYoutubeVideos() {
        View youTubePlayerContainer = this.findViewById(R.id.youtubePlayerContainer);
        if (lotDetail == null || lotDetail.getYoutubeVideos() == null) {
            youTubePlayerContainer.setVisibility(View.GONE);
            return;
        }
        final ArrayList<YoutubeVideoEntry> videoEntries = new ArrayList<>(lotDetail.getYoutubeVideos());
        FragmentManager fm = this.getChildFragmentManager();
        Fragment f = fm.findFragmentById(R.id.youtubePlayerContainer);
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        if (videoEntries.isEmpty() == true) {
            if (fm.getFragments().isEmpty() == false && transaction.isEmpty() == false && f != null) {
                transaction.remove(f);
                transaction.commit();
            }
            youTubePlayerContainer.setVisibility(View.GONE);
            return;
        } else {
            youTubePlayerContainer.setVisibility(View.VISIBLE);
        }
        if (f != null) {
            // Any other fragment already in the container is left in place and no player is added.
            if (!(f instanceof YoutubeVideoFragment)) {
                return;
            }
            boolean isSameVideos = false;
            YoutubeVideoFragment youTubePlayer = (YoutubeVideoFragment) f;
            final ArrayList oldVideoEntries = youTubePlayer.videos;
            if (oldVideoEntries != null && oldVideoEntries.size() == videoEntries.size()) {
                isSameVideos = true;
                for (int i = 0; i < videoEntries.size(); i++) {
                    if (videoEntries.get(i).getVideoId().equals(((YoutubeVideoEntry) oldVideoEntries.get(i)).getVideoId()) == false) {
                        isSameVideos = false;
                        break;
                    }
                }
            }
            if (isSameVideos) {
                return;
            }
        }
        final YoutubeVideoFragment youTubePlayer = new YoutubeVideoFragment();
        Bundle params = new Bundle();
        params.putParcelableArrayList(YoutubeVideoFragment.VIDEO_IDS_KEY, videoEntries);
        youTubePlayer.setArguments(params);
        YoutubeVideoFragment.currentPage = -YoutubeVideoFragment.ACTIVE_LEVEL;
        transaction.replace(R.id.youtubePlayerContainer, youTubePlayer, null);
        // The commit is allowed after state saving, because this can run from event handlers at
        // any point in the lifecycle.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCleanup() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Upcoming lots and past lots report different screen names.
        return isUpcoming ? "AuctionLotDetailsScreen" : "PastAuctionLotDetailsScreen";
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the URL, the upcoming flag and the summary under the same keys that onCreateView
        // and onViewCreated read on restore.
        outState.putString(LotItemReviewFragment.KEY_DETAIL_URL, detailUrl);
        outState.putBoolean(LotItemReviewFragment.KEY_IS_UPCOMING, isUpcoming);
        if (lotSummary != null) {
            outState.putParcelable(LotItemReviewFragment.KEY_LOT, lotSummary);
        }
        super.onSaveInstanceState(outState);
    }

    public final void updateBiddingRoomFooter() {
        // The footer is used only in embedded mode. It shows the configured bidding room text, or
        // is hidden when none is configured.
        if (biddingRoomFooter != null && isEmbedded) {
            ConfigurationManager cm = this.brandingController.getConfigurationManager();
            boolean hasFooterText = cm.hasBiddingRoomFooterText();
            if (hasFooterText) {
                biddingRoomFooter.setVisibility(View.VISIBLE);
                biddingRoomFooter.setText(cm.getBiddingRoomFooterText());
            } else {
                biddingRoomFooter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void watchLot() {
        // Only one watch request is queued while the controller reports one pending, but the host
        // is told and the local state is set to watched in any case.
        if (lotDetail != null) {
            LotController controller = BaseApplication.getAppInstance().getLotController();

            if (!controller.watchRequestPending) {
                controller.watchRequestPending = true;
                WatchLotJob watchLotJob = new WatchLotJob(true, lotDetail, -1);
                controller.jobManager.addJobInBackground(watchLotJob);
            }
            if (listener != null) {
                listener.onWatchLot(lotDetail, true);
            }
            lotDetail.setItemIsWatched(true);
        }
    }

    @Override
    public void unwatchLot() {
        // Same flow as watchLot with the state set to not watched.
        if (lotDetail != null) {
            LotController controller =
                    BaseApplication.getAppInstance().getLotController();

            if (!controller.watchRequestPending) {
                controller.watchRequestPending = true;
                WatchLotJob watchLotJob = new WatchLotJob(false, lotDetail, -1);
                controller.jobManager.addJobInBackground(watchLotJob);
            }
            if (listener != null) {
                listener.onWatchLot(lotDetail, false);
            }
            lotDetail.setItemIsWatched(false);
        }
    }

    @Override
    public final void share() {
        // Shares the thumbnail of the image currently shown in the pager, or no image when the lot
        // has none.
        if (lotDetail != null && lotDetail.getAuction() != null) {
            if (lotDetail.getImages().length > 0) {
                ShareUtils.launchShare(getResources(),getActivity(), 0,
                        lotDetail.getAuction(), lotDetail,
                        lotDetail.getImages()[imagePager.getCurrentItem()].getThumbnailUrl());
            } else {
                ShareUtils.launchShare(getResources(), getActivity(), 0,
                        lotDetail.getAuction(), lotDetail, null);
            }
        }
    }

    public void onWatchStateChanged(boolean b) {
    }
}
