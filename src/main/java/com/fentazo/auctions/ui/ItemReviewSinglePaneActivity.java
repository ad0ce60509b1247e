/*
 * Hosts the review screen for one auction lot, choosing at first creation among a swipeable pager
 * over a shared list of lots, a flash-auction fragment, or a single LotItemReviewFragment built
 * from an auction, a lot or a URL extra. Lot details arrive later through onLotDetailResponse,
 * which stores them in lotDetail; that callback and onStart then decide whether to run a
 * one-second countdown through startCountdown, and onStop cancels it along with the push receiver
 * registered in onStart. Sub-pages such as group details and condition reports replace the
 * fragment container and are tracked in currentFragment, so back navigation can restore the lot
 * view. The live-now badge starts a join request whose result events either open the live sale or
 * route the user to registration, login or an error message.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.ActivityResultHandler;
import com.fentazo.auctions.ArgumentKeys;
import com.fentazo.auctions.ConditionReportFragment;
import com.fentazo.auctions.ConditionReportRequestFragment;
import com.fentazo.auctions.DialogClickListener;
import com.fentazo.auctions.ItemTypeConstants;
import com.fentazo.auctions.LotDetailOverlayFragment;
import com.fentazo.auctions.LotDetailSubFragment;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.controller.ConnectivityReceiver;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.ActivityItemReviewBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.SingleFragmentViewPager;
import com.fentazo.auctions.ui.widget.TimeLeftView;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.GlideImageProvider;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JoinRoomDataHolder;

import app.countdown.AuctionCountdownTimer;
import app.lot.list.LotItemsPagerAdapter;
import app.elbetia.detail.ElbeTiaDetailsFragment;
import urls.FragmentTransactionHelper;

import java.util.List;

/**
 * Single-pane auction lot review activity.
 */
public class ItemReviewSinglePaneActivity extends ItemReviewBaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Tag of the notification tied to this screen: the lot id when launched with a lot, or the tag
     * extra when launched by URL, where it is used with the notification id to cancel that
     * notification.
     */
    public String mNotificationTag;

    /**
     * At most one timer is kept: startCountdown cancels any previous one before creating another,
     * and onStop cancels and clears it.
     */
    public AuctionCountdownTimer countDownTimer;

    public TimeLeftView timeLeftView;

    /**
     * Set in onStart and cleared in onStop, so unregisterReceiver is only attempted after a
     * registration.
     */
    public boolean receiverRegistered = false;

    /**
     * Set only when the swipeable pager is chosen in onCreate; otherwise stays null.
     */
    public SingleFragmentViewPager lotItemsViewPager;

    /**
     * Null unless the pager is in use, which getLotItemReviewFragment checks before reading from
     * it.
     */
    public LotItemsPagerAdapter lotItemsAdapter;

    public final ConnectivityReceiver pushReceiver = new ConnectivityReceiver(2, this);
    /**
     * Last fragment this class swapped into the container for a sub-page or by back handling;
     * onBackButtonPressed reads it to decide whether back returns to the lot view or goes to the
     * base class.
     */
    public Fragment currentFragment;
    /**
     * Read from the extras, or taken from lotSummary's auction when only a lot was passed; stays
     * null after recreation because extras are only read when there is no saved state.
     */
    public AuctionSummaryEntry auctionSummary;
    public AuctionLotSummaryEntry lotSummary;
    /**
     * Null until onLotDetailResponse receives an entry with an auction, so onStart skips all
     * countdown logic until then.
     */
    public AuctionLotDetailEntry lotDetail;


    /**
     * The handler's results reach handleActivityIntentResult through forwardActivityResult and
     * handleLauncherResult below.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultHandler(9, this)
    );

    private void handleLauncherResult(ActivityResult result) {
        // Feeds the launcher result into the shared handler under request code 123, as a
        // startActivityForResult result would arrive.
        handleActivityIntentResult(123, result.getResultCode(), result.getData());
    }

    /**
     * Static bridge that lets other classes route a launcher result into the private handler of a
     * given activity.
     */
    public static void forwardActivityResult(ItemReviewSinglePaneActivity activity, ActivityResult result) {
        activity.handleLauncherResult(result);
    }

    /**
     * Chooses the lot fragment by precedence: an auction summary first, then a lot summary, then a
     * URL extra; with none of them it throws. Called from onCreate only when the extras are
     * non-null.
     */
    public final LotItemReviewFragment createLotFragment(AuctionSummaryEntry auctionSummary, AuctionLotSummaryEntry auctionLotSummary) {
        Bundle args = getIntent().getExtras();

        LotItemReviewFragment fragment;

        if (auctionSummary != null) { // launched with an auction
            fragment = LotItemReviewFragment.newInstanceForAuction(auctionSummary);

        } else if (auctionLotSummary != null) { // launched with a lot
            mNotificationTag = auctionLotSummary.getId();
            // Bundle.getBoolean returns the given default, false, when the extra is absent.
            boolean shouldNotifyRegistration = args.getBoolean(LotItemReviewFragment.ARG_NOTIFY_REGISTRATION, false);
            fragment = LotItemReviewFragment.newInstanceForLot(auctionLotSummary, shouldNotifyRegistration);
        } else { // launched with a URL

            String url = args.getString(LotItemReviewFragment.ARG_URL);
            if (url != null) {
                mNotificationTag = args.getString(LotItemReviewFragment.ARG_NOTIFICATION_TAG);

                // Bundle.getInt yields 0 when the notificationID extra is absent.
                int mNotificationId = args.getInt("notificationID");
                fragment = LotItemReviewFragment.newInstanceForUrl(url);

                // delete sent notification (if available)
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // NotificationManager.cancel(tag, id) removes only a notification posted with that
                // same tag and id pair.
                notificationManager.cancel(mNotificationTag, mNotificationId);

            } else {
                // Reached when neither a summary object nor a URL was supplied.
                throw new IllegalArgumentException("ItemReviewBaseActivity must be launched " +
                        "with an ARG_LOT_ITEM OR ARG_URL supplied");
            }
        }

        return fragment;
    }

    /**
     * Requires lotDetail to be set, since it is dereferenced at once. The timer ticks every 1000
     * ms; with timeLeftInMillis of 0 or less it is created but never started, the time view is
     * hidden and the subtitle is cleared when not premium. For example, 90000 starts a timer for
     * 90 seconds, while 0 only hides the view.
     */
    public final void startCountdown(long timeLeftInMillis) {
        timeLeftView = findViewById(R.id.timeLeftView);

        // Shown only when the auction has started and the premium layout is active; any other case
        // hides it here, before the time is set.
        timeLeftView.setVisibility(
            lotDetail.getAuction().isStarted() && isPremium() ? View.VISIBLE : View.GONE);
        if (isPremium()) {
            getSupportActionBar().setSubtitle(null);
        }

        // A closed auction keeps its previous time text instead of being given a new one.
        if (!lotDetail.isAuctionClosed()) {
            timeLeftView.setTime(timeLeftInMillis, lotDetail.getAuction().isOngoing());
        }
        // Cancelling first keeps an earlier timer from ticking alongside the new one when this is
        // called again from onStart or onLotDetailResponse.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer =
            new AuctionCountdownTimer(this, timeLeftInMillis, 1000L, 2);
        if (timeLeftInMillis > 0) {
            countDownTimer.start();
        } else {
            if (timeLeftView != null) {
                timeLeftView.setVisibility(View.GONE);
            }
            if (!isPremium()) {
                getSupportActionBar().setSubtitle(null);
            }
        }
    }

    @Override
    public final boolean createOptionsMenu(Menu menu) {
        // A missing ColorManager counts as not using the white theme.
        ColorManager colorManager = AppHelpers.brandingColorManager();
        boolean isUsingWhiteTheme = (colorManager != null) && colorManager.isUsingWhiteTheme();
        // Inflate the menu; this adds items to the action bar if it is present.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            if (isUsingWhiteTheme) {
                getMenuInflater().inflate(R.menu.item_details_premium_menu_dark, menu);
            } else {
                getMenuInflater().inflate(R.menu.item_details_menu, menu);
            }
        } else {
            if (isUsingWhiteTheme) {
                getMenuInflater().inflate(R.menu.item_details_menu_dark, menu);
            } else {
                getMenuInflater().inflate(R.menu.item_details_menu, menu);
            }
        }
        return true;
    }


    @Override
    public final LotItemReviewFragment getLotItemReviewFragment() {
        // In pager mode the fragment comes from the adapter; otherwise it is looked up in the
        // container and is null when the container holds any other fragment type, such as a
        // sub-page.
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()
                && lotItemsAdapter != null && lotItemsAdapter.getCount() > 0) {
            return lotItemsAdapter.lotItemReviewFragment;
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);

            return fragment instanceof LotItemReviewFragment ? (LotItemReviewFragment) fragment : null;
        }
    }

    /**
     * Empty override, so this screen adds no drawer indicator; the drawer itself is disabled in
     * onCreate.
     */
    @Override
    public final void showMenuDrawerIndicator() {

    }

    @Override
    public final void onBackButtonPressed() {

        GlideImageProvider.getInstance().flush();

        Fragment fragment = currentFragment;
        // While one of these sub-pages is shown, back swaps the lot view back in instead of
        // leaving the activity.
        if (fragment instanceof LotDetailSubFragment ||
                fragment instanceof LotDetailOverlayFragment ||
                fragment instanceof ElbeTiaDetailsFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);

            LotItemReviewFragment fragmentB = getLotItemReviewFragment();
            // A lot summary is preferred; lotDetail is used when the screen was opened by URL and
            // so has no summary.
            if (fragmentB == null) {
                // Create a new fragment when none exists, for example when a group-details screen
                // replaced it in the container. A lot opened by URL has only its loaded details.
                fragmentB = LotItemReviewFragment.newInstance(lotSummary != null ? lotSummary : lotDetail);
            }

            // Hiding the pager lets the container show the restored lot fragment in place of the
            // swipeable pages.
            if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
                findViewById(R.id.lotItemsViewPager).setVisibility(View.GONE);
            }


            // The four animations apply to entering, exiting, pop-entering and pop-exiting in that
            // order.
            ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right,
                R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

            ft.replace(R.id.fragment, fragmentB, null);
            ft.commit();
            // Recording the lot fragment means the next back press falls through to the base
            // handling.
            currentFragment = fragmentB;
        } else {
            super.onBackButtonPressed();
        }
    }

    @Override
    public final void onWatchLot(AuctionLotSummaryEntry lotItem, boolean isWatchlisted) {
        // No-op
    }

    @Override
    public void onClick(View v) {
        // Every click other than the live-now badge goes to the base class.
        if (v.getId() != R.id.live_now_clickable_badge) {
            super.onClick(v);
        } else {
            // Without an auction there is nothing to join, so the click is ignored; the join
            // result arrives through one of the onEventMainThread handlers, which clear the
            // loading state.
            if (auctionSummary != null) {
                getAuctionController().joinAuction(this, auctionSummary);
                setLiveNowBadgeLoading(true);
            }
        }
    }

    /**
     * Swaps the badge and its progress bar so exactly one of the two is visible.
     */
    public final void setLiveNowBadgeLoading(boolean loading) {
        findViewById(R.id.layoutLiveNowBadge).setVisibility(loading ? View.GONE : View.VISIBLE);
        findViewById(R.id.progressBarLiveNowBadge).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /*
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Use Progress Circle
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Called after requestWindowFeature, because window features must be requested before any
        // content is added to the window.
        super.onCreate(savedInstanceState);

        setMenuDrawerEnabled(false);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Extras are only read on first creation; after recreation the fragment manager restores
        // the fragments, and the summary fields stay null.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                auctionSummary =
                    args.getParcelable(LotItemReviewFragment.ARG_AUCTION);
                lotSummary =
                    args.getParcelable(LotItemReviewFragment.ARG_LOT);

                // The lot list is shared through a static holder rather than passed in the extras.
                List<AuctionLotSummaryEntry> auctionLotSummaryEntries = AuctionLotSummaryEntryListDataHolder.getData();

                // Defaults to 0 when the extra is absent.
                int position = args.getInt(LotItemReviewFragment.ARG_POSITION);

                final FrameLayout fragmentView = findViewById(R.id.fragment);
                // The pager is only used when the feature is on and the position is inside the
                // list; for a list of 5 lots, positions 0 to 4 qualify, while 5 or -1 fall through
                // to the single-fragment paths.
                if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()
                        && auctionLotSummaryEntries != null && auctionLotSummaryEntries.size() > 0
                        && position > -1 && position < auctionLotSummaryEntries.size()) {

                    lotItemsViewPager = findViewById(R.id.lotItemsViewPager);
                    lotItemsAdapter = new LotItemsPagerAdapter(getSupportFragmentManager(),
                            this, auctionLotSummaryEntries);
                    lotItemsViewPager.setOffscreenPageLimit(0);
                    lotItemsViewPager.setAdapter(lotItemsAdapter);
                    lotItemsViewPager.setCurrentItem(position);
                    lotItemsViewPager.setVisibility(View.VISIBLE);
                    // The plain container is hidden while the pager shows the lots.
                    fragmentView.setVisibility(View.GONE);

                } else if (ARG_ITEM_TYPE_FLASH_AUCTION.equals(args.getString(ARG_ITEM_TYPE))) {
                    // A flash-auction item has no lot; its own fragment shows it.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, new ItemTypeConstants(), null).commit();
                    fragmentView.setVisibility(View.VISIBLE);
                } else {

                    // May throw when the extras hold neither a summary nor a URL.
                    LotItemReviewFragment fragment = createLotFragment(auctionSummary, lotSummary);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment, fragment, null);
                    fragmentTransaction.commit();

                    fragmentView.setVisibility(View.VISIBLE);
                }
            }
        }

        setTitle(BrandingController.transformToHybridText(getString(R.string.activity_title_auction_lot_review)));

        DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();
        boolean liveSalesEnabled = defaultBuildRules.isLiveSalesEnabled();
        // When only a lot was passed, its auction supplies the data for the live-now badge.
        if ((lotSummary != null || auctionSummary != null)) {
            if (auctionSummary == null) {
                auctionSummary = lotSummary.getAuction();
            }

            if (auctionSummary != null) {
                boolean hasRealtimeUrl = auctionSummary.getRealtimeServerUrl() != null;
                // The badge is set up only when live sales are enabled and the auction has a
                // realtime server URL.
                if (liveSalesEnabled && hasRealtimeUrl) {
                    View liveNowBadge = findViewById(R.id.live_now_clickable_badge);
                    // With advance bidding enabled the badge stays as the layout sets it and gets
                    // no click listener, though the blink animation below still starts.
                    if (!DefaultBuildRules.getInstance().isAdvanceBiddingEnabled()) {
                        liveNowBadge.setVisibility(View.VISIBLE);
                        liveNowBadge.setOnClickListener(this);
                    }

                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
                    // Under this brand rule only the two text views inside the badge blink, not
                    // the whole badge.
                    if (DefaultBuildRules.getInstance().shouldFlashOnlyLiveNowText() && DefaultBuildRules.getInstance().isBonhamsBrand()) {
                        View textAuction = liveNowBadge.findViewById(R.id.textAuction);
                        View textJoin = liveNowBadge.findViewById(R.id.textJoin);
                        textAuction.startAnimation(animation);
                        textJoin.startAnimation(animation);
                    } else {
                        liveNowBadge.startAnimation(animation);
                    }
                }
            }
        }
    }

    /**
     * Ignores a null lot. The anchor's on-screen y coordinate, outLocation[1], goes to
     * DescriptionActivity together with the lot.
     */
    @Override
    public final void onDescriptionClick(View anchorView, AuctionLotDetailEntry lot) {
        if (lot != null) {
            int[] outLocation = new int[2];
            anchorView.getLocationOnScreen(outLocation);

            Intent intent = new Intent(this, DescriptionActivity.class);
            intent.putExtra(DescriptionActivity.topPosExtra, outLocation[1]);
            intent.putExtra(DescriptionActivity.lotDetailExtra, lot);
            startActivity(intent);
        }
    }

    /**
     * Passes the join response and the auction to the next screen through static data holders
     * rather than intent extras.
     */
    public void onEventMainThread(LiveSales.JoinRoomResponseEvent response) {
        setLiveNowBadgeLoading(false);
        Intent intent = new Intent(this, LiveSalesActivity.class);
        JoinRoomDataHolder.setData(response.getJoinRoomResponse());
        AuctionSummaryEntryDataHolder.setData(auctionSummary);
        startActivity(intent);
    }

    /**
     * Picks the reaction to a failed join from the user's registration state and the build rules,
     * after clearing the badge's loading state.
     */
    public void onEventMainThread(LiveSales.JoinRoomErrorEvent response) {
        setLiveNowBadgeLoading(false);
        UserController userController = getUserController();


        // A user registered for this auction sees a dedicated dialog when the pending registration
        // was declined, and the plain error otherwise.
        if (auctionSummary != null && userController != null && userController.isRegisteredForAuction(auctionSummary.getId())) {  //Is the user registered for this auction?
            RegistrationEntry registrationEntry = userController.getRegistration(auctionSummary.getId());
            RegistrationEntry.PendingRegistrationState registrationState = registrationEntry.getPendingRegistrationState();
            switch (registrationState) {
                case DECLINED:
                    showDeclinedRegistrationDialog();
                    break;
                default:
                    ClientErrorWrapper.showErrorCrouton(this, response.getException());
                    break;
            }
        } else {
            // With unified registration, unregistered users only see the error.
            if (DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                ClientErrorWrapper.showErrorCrouton(this, response.getException());
            } else {
                // When AuthController reports registered, the user is sent to registration: an
                // external URL built from the registration_url format with the base URL and
                // auction id, or, without a base URL, the in-app BidderRegistrationActivity with
                // registrationType 1.
                if (AuthController.getInstance().isRegistered()) {
                    String registrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
                    if (!TextUtils.isEmpty(registrationUrl)) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(String.format(getString(R.string.registration_url), registrationUrl, auctionSummary.getId())));
                        startActivity(i);
                    } else {
                        Intent registrationIntent = new Intent(this, BidderRegistrationActivity.class);
                        AuctionSummaryEntryDataHolder.setData(auctionSummary);
                        registrationIntent.putExtra("registrationType", 1);
                        startActivity(registrationIntent);
                    }
                } else {
                    // Otherwise a dialog asks the user to log in, with a cancel button that just
                    // closes it.
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.dialog_login_required_bidding_room)
                            .setPositiveButton(R.string.btnLogin, new DialogClickListener(7, this))
                            .setNeutralButton(R.string.btnCancel, null).show();
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The up button goes through the back dispatcher, so it follows the same path as a
            // back press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Condition report pages need loaded lot details; without them the item goes to the base
        // class.
        if ((itemId == R.id.menu_condition_report || itemId == R.id.menu_request_condition_report) && lotDetail != null) {
            // The condition report pages are laid over the lot's details, as group details are.
            Fragment page = itemId == R.id.menu_condition_report
                    ? new ConditionReportFragment() : new ConditionReportRequestFragment();
            Bundle args = new Bundle();
            args.putParcelable(ArgumentKeys.ARG_LOT_DETAIL, lotDetail);
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, page, null).commit();
            // Recorded so back handling knows which page is in the container.
            currentFragment = page;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final int getContentView() {
        return R.layout.activity_item_review;
    }

    /*
     * @see android.app.Activity#onStart()
     */
    @Override
    public final void onStart() {
        super.onStart();

        IntentFilter filter =
            new IntentFilter("com.fentazo.auctions.numisbalt.PushNotification");
        // The priority only affects delivery order among receivers of an ordered broadcast.
        filter.setPriority(100);

        // Set before registering, so onStop will attempt to unregister.
        receiverRegistered = true;

        // From API 33 the flag form is used so the receiver is not exported to other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(pushReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter);
        }

        // Timed auction with time left: under the brand rule, an ongoing auction whose lot has no
        // time left clears the subtitle; otherwise the lot's countdown starts.
        if (lotDetail != null && lotDetail.getAuction().isTimedAuction() && lotDetail.getAuctionTimeLeftInMillis() > 0) {
            if (DefaultBuildRules.getInstance().isPhillipsBrand() && lotDetail.getAuction().isOngoing()
                    &&lotDetail.getTimeLeftInMillis() <= 0) {
                getSupportActionBar().setSubtitle(null);
            } else {
                startCountdown(lotDetail.getTimeLeftInMillis());
            }
        } else if (lotDetail != null && lotDetail.getAuction().isTimedAuction()) {
            if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
                getSupportActionBar().setSubtitle(
                        lotDetail.getAuction().isOngoing() ? 0 : R.string.auction_closed);
            }
            if (lotDetail.hasExtendedTime() && lotDetail.isAuctionLotInProgress()) {
                startCountdown(lotDetail.getTimeLeftInMillis());
            }
        } else if (lotDetail != null && lotDetail.getAuction().isTimedThenLiveAuction() && lotDetail.getAuctionTimeLeftInMillisForTimeThenLiveAuction() > 0) {
            startCountdown(lotDetail.getAuctionTimeLeftInMillisForTimeThenLiveAuction());
        }
    }


    /*
     * @see android.app.Activity#onStop()
     */
    @Override
    public final void onStop() {
        // The flag is cleared before unregistering, so even if unregisterReceiver throws
        // IllegalArgumentException, it is not attempted again; the exception is only printed.
        super.onStop();

        if (pushReceiver != null && receiverRegistered) {
            try {
                receiverRegistered = false;
                unregisterReceiver(pushReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The timer is dropped here and rebuilt from lotDetail in onStart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onLotDetailResponse(AuctionLotDetailEntry auctionLotDetailEntry) {
        super.onLotDetailResponse(auctionLotDetailEntry);
        // Entries that are null or have no auction are ignored, and any previous lotDetail is
        // kept.
        if (auctionLotDetailEntry != null && auctionLotDetailEntry.getAuction() != null) {
            this.lotDetail = auctionLotDetailEntry;
            if (lotDetail.getAuction().isTimedAuction()) {
                if (!lotDetail.getAuction().isOngoing() && DefaultBuildRules.getInstance().isPhillipsBrand()) {
                    getSupportActionBar().setSubtitle(R.string.auction_closed);
                }
                // Extended-time lots still in progress count down their own time left.
                if (lotDetail.hasExtendedTime() && lotDetail.isAuctionLotInProgress() && lotDetail.getTimeLeftInMillis() > 0) {
                    startCountdown(lotDetail.getTimeLeftInMillis());
                } else if (!lotDetail.getAuction().isOngoing()) {
                    // For an auction that is not ongoing, a time left of 0 or less makes
                    // startCountdown hide the time view.
                    startCountdown(auctionLotDetailEntry.getAuctionTimeLeftInMillis());
                }
            } else if (lotDetail.getAuction().isTimedThenLiveAuction() && lotDetail.getAuctionTimeLeftInMillisForTimeThenLiveAuction() > 0) {
                startCountdown(lotDetail.getAuctionTimeLeftInMillisForTimeThenLiveAuction());
            }
        }
    }

    @Override
    public final boolean useDataBinding(ViewGroup parent) {
        // Inflates the layout into the parent and binds the branding ColorManager; returning true
        // reports that the content was set up here.
        ActivityItemReviewBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_item_review, parent, true, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        return true;
    }

    /**
     * Replaces the container with the group-details fragment, passing the lot under
     * key_auction_lot_detail, and records it in currentFragment so back restores the lot view.
     */
    @Override
    public final void openGroupDetails(AuctionLotDetailEntry auctionLotDetailEntry) {
        int layoutId = ElbeTiaDetailsFragment.INITIAL_VALUE;

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_auction_lot_detail", auctionLotDetailEntry);
        Fragment fragment = new ElbeTiaDetailsFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment, null);
        fragmentTransaction.commit();
        this.currentFragment = fragment;
    }

    @Override
    public final AuctionLotSummaryEntry getAuctionLotSummaryEntry() {
        // Null when no lot fragment is reachable, for example while a sub-page fills the container
        // outside pager mode.
        LotItemReviewFragment lotFrag = getLotItemReviewFragment();

        return lotFrag != null ? lotFrag.getLotDetail() : null;
    }

}
