/*
 * Shows a lot's details and a scrollable list of allowed bid amounts, and lets a registered user
 * place, update or delete a bid on that lot. bindViews wires the views and binds the lot summary
 * and group taken from the fragment arguments, then loadBidValues restarts a loader whose result
 * arrives in onBidValuesLoaded. onBidValuesLoaded picks the preselected amount and refreshes the
 * bid summary built by setBidLayout. Submitting hands the chosen amount to the inherited
 * bidActionHandler. Response events from EventBus and the timed auction socket bus, received
 * between onStart and onStop, update the cached registration, reload the list and, once a bid was
 * submitted or deleted, close the activity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fentazo.auctions.adapter.PlaceBidAmountAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.databinding.FragmentPlacebidV2Binding;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.DeleteBidResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.ui.BasePlaceBidActivity;
import com.fentazo.auctions.ui.widget.BiddingInfoDialog;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.util.PlaceBidListLoader;
import com.fentazo.auctions.util.StaticNavigationHandler;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own loader callback with loader id 0, so each restart replaces the previous loader's
 * arguments and only the latest lot and bid state drive the list.
 */
public class PlaceBidV2FragmentDefaultImpl extends BidEventListenerFragment implements LoaderManager.LoaderCallbacks<Object> {
  /**
   * default selection is the first item
   */
  public static final int DEFAULT_SELECTION = 0;

  /**
   * View references filled by bindViews; they stay null until the view is created, and several are
   * null-checked because the layout may not contain them.
   */
  public TextView lotNumberLabel;
  public TextView lotTitleLabel;
  public TextView artistLabel;
  public TextView estimateLabel;

  public TextView currentBidText;

  public Button placeBidButton;
  public Button deleteBidButton;
  public Button updateBidButton;
  public Button selectGroupButton;

  public ListView priceList;

  public TextView groupLabel;
  public TextView additionalInfoText;
  public LinearLayout deleteContainer;
  public NetworkImageView thumbnailImage;
  public LinearLayout bidLayout;
  public RelativeLayout groupBiddingLayout;
  public ProgressBar progressBar;
  public ProgressBar listProgressBar;
  /**
   * Its selectedPosition is the chosen amount: onBidValuesLoaded writes it and submitBid reads it.
   */
  public PlaceBidAmountAdapter bidValueAdapter;
  
  /**
   * The same list instance is handed to the adapter in bindViews; it is only cleared and refilled
   * in place, never reassigned.
   */
  public final ArrayList<String> bidValues = new ArrayList<>();

  /**
   * Read from the .isJumpTheBid argument in onCreate, before bindViews runs, so the button text
   * and the loader flag see it. When true, the list is not reloaded on resume, the selection is
   * forced to the first entry and the summary shows the timed bid and the stored max bid.
   */
  public boolean jumpTheBid;
  public int pendingPosition;

  /**
   * The user's current maximum bid, if any.
   */
  public String maxBidAmount;

  /**
   * Set by a submit response or a delete response; once true, the next updateUserBid or profile
   * refresh closes the activity.
   */
  public boolean bidSubmitted;

  /**
   * Order matters here: the lot summary must be bound before the adapter is built and before
   * loadBidValues runs, because both read lotSummary and its auction.
   */
  @Override
  public void bindViews(View view) {
    selectGroupButton = (Button) view.findViewById(R.id.btnSelectGroup);
    if (selectGroupButton != null) {
      selectGroupButton.setOnClickListener(this);
    }

    artistLabel = (TextView) view.findViewById(R.id.lblArtist);
    lotNumberLabel = (TextView) view.findViewById(R.id.lblLotNumber);
    lotTitleLabel = (TextView) view.findViewById(R.id.lblLotTitle);
    estimateLabel = (TextView) view.findViewById(R.id.lblEstimate);
    currentBidText = (TextView) view.findViewById(R.id.lblCurrentBid);
    priceList = (ListView) view.findViewById(R.id.listViewPrices);

    thumbnailImage = (NetworkImageView) view.findViewById(R.id.imgLotThumbnail);

    bidLayout = view.findViewById(R.id.bidLayout);
    // bidLayout is expected in every layout; the how-bidding-works link inside it is always shown
    // and routed to onClick.
    var btnHowBiddingWorks = bidLayout.findViewById(R.id.lblHowBiddingWorks);
    btnHowBiddingWorks.setVisibility(View.VISIBLE);
    btnHowBiddingWorks.setOnClickListener(this);
    
    progressBar = view.findViewById(R.id.progressBar);
    bidLayout.setVisibility(View.VISIBLE);
    
    deleteContainer = view.findViewById(R.id.containerDelete);
    updateBidButton = view.findViewById(R.id.btnUpdateBid);
    if (updateBidButton != null) {
      updateBidButton.setOnClickListener(this);
    }
    
    placeBidButton = view.findViewById(R.id.btnPlaceBid);
    placeBidButton.setOnClickListener(this);
    
    // This label can be replaced below when advance bidding is enabled, or later by the buyer's
    // premium text.
    if (jumpTheBid) {
      placeBidButton.setText(getString(R.string.txt_jump_the_bid).toUpperCase());
    }
    
    deleteBidButton = view.findViewById(R.id.btnDeleteBid);
    deleteBidButton.setOnClickListener(this);
    listProgressBar = view.findViewById(R.id.listProgressBar);
    
    // handle lot summary and group entry
    Parcelable[] parcelables = getArguments().getParcelableArray("parcelables");
    bindLotSummary(parcelables[0]);
    setGroupEntry(parcelables[1]);

    // Chooses between the timed and the live place-bid wording by the lot's auction type.
    if (DefaultBuildRules.getInstance().isAdvanceBiddingEnabled()) {
      placeBidButton.setText(getString(lotSummary.isTimedAuction() ? R.string.view_item_placebid : R.string.view_item_placebid_live));
    }

    // Selection starts at DEFAULT_SELECTION; the real selection is set once the loader delivers
    // values.
    bidValueAdapter = new PlaceBidAmountAdapter(getActivity(), lotSummary.getAuction(), bidValues);
    priceList.setAdapter(bidValueAdapter);
    priceList.setOnItemClickListener(new BidValueClickListener(DEFAULT_SELECTION, this));
    priceList.setStackFromBottom(false);

    // Load the list of bid amounts
    loadBidValues();

    var bidEntry = lotSummary.getBidEntry();

    // An existing bid switches the screen to editing mode
    boolean currentBidAvailable = (bidEntry != null);
    // With an existing bid the title switches to the edit wording before any button changes.
    if (currentBidAvailable) {
      getBaseActivity().setTitle(getString(R.string.fragment_placebid_editbid));
      
      boolean canDeleteBids = lotSummary.isTimedAuction() ||
          (lotSummary.isTimedThenLiveAuction() && bidEntry.isTimedBid());
      
      if(!canDeleteBids && DefaultBuildRules.getInstance().isAllowingDeletingBids()) {
        deleteBidButton.setVisibility(View.VISIBLE);

        // The delete container exists only in some layouts; when it does, the update button takes
        // the place of the place-bid button.
        if (deleteContainer != null) {
          deleteContainer.setVisibility(View.VISIBLE);
          updateBidButton.setVisibility(View.VISIBLE);
          placeBidButton.setVisibility(View.GONE);
        }
      }
    }

    // GROUP BIDDING SECTION
    groupLabel = (TextView) view.findViewById(R.id.lblGroup);

    groupBiddingLayout = (RelativeLayout) view.findViewById(R.id.layoutGroupBidding);
    // Shown or hidden purely by the group bidding build rule.
    if (groupBiddingLayout != null) {
      if (DefaultBuildRules.getInstance().isGroupBiddingEnabled()) {
        groupBiddingLayout.setVisibility(View.VISIBLE);
      } else {
        groupBiddingLayout.setVisibility(View.GONE);
      }
    }

    // end group bidding section.

    View disclaimer = view.findViewById(R.id.lblDisclaimer);

    if (disclaimer != null) {
      disclaimer.setVisibility(DefaultBuildRules.getInstance().isImageDisclaimerVisible() ?
          View.VISIBLE : View.GONE);
    }
    
    // custom info text for bid page
    additionalInfoText = view.findViewById(R.id.bidPageAdditionalInfoText);
    // The text comes from the branding configuration and the view is hidden when none is
    // configured.
    if (additionalInfoText != null) {
      ConfigurationManager configurationManager = brandingController.getConfigurationManager();
      if (configurationManager.hasBidPageAdditionalInfoText()) {
        additionalInfoText.setVisibility(View.VISIBLE);
        additionalInfoText.setText(configurationManager.getBidPageAdditionalInfoText());
      } else {
        additionalInfoText.setVisibility(View.GONE);
      }
    }
    
    TextView commodityType = view.findViewById(R.id.lblCommodityType);
    // The commodity type view stays in its layout default state when the lot has no commodity
    // type.
    if (lotSummary != null) {
      String commodityTypeString = lotSummary.getCommodityType();
      // show the commodity type only when there is one
      if (commodityType != null && !TextUtils.isEmpty(commodityTypeString)) {
        Utils.setCommodityTypeString(getContext(), commodityTypeString, commodityType);
        commodityType.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Stores the group in the inherited field even when there is no group label; selectGroupButton
   * is expected to exist whenever groupLabel does.
   */
  @Override
  public final void setGroupEntry(Parcelable parcelable) {
    group = (GroupEntry) parcelable;

    // If lblGroup is not set then we are not doing group bidding
    if (groupLabel == null) {
      return;
    }

    // Set the text to let the user know they are bidding as a group
    if (group == null || group.getName() == null) {
      groupLabel.setText(getString(R.string.fragment_placebid_nogroup));
      selectGroupButton.setText(getString(R.string.view_group_select));
    } else {
      groupLabel.setText(getString(R.string.fragment_placebid_group) + group.getName());
      selectGroupButton.setText(getString(R.string.view_group_change));
    }
  }

  /**
   * Always returns an empty string; the amounts shown come from bidValues and setBidLayout.
   */
  @Override
  public final String getFormattedBidAmount() {
    return "";
  }

  /**
   * Fills the header labels from the lot, then calls updateBidDisplay, which sets maxBidAmount and
   * rebuilds the bid summary. A null parcelable sets lotSummary to null and skips every view
   * update.
   */
  @Override
  public final void bindLotSummary(Parcelable parcelable) {
    lotSummary = (AuctionLotSummaryEntry) parcelable;
    if (lotSummary != null) {
      if (thumbnailImage != null) {
        thumbnailImage.setImageUrl(lotSummary.getThumbnailUrl(), ImageLoaderWrapper.getImageLoader());
      }

      String estimate = Utils.getEstimateValueText(lotSummary);

      // An empty estimate only hides the label; the formatted text is still set on it.
      if (TextUtils.isEmpty(estimate)) {
        estimateLabel.setVisibility(View.GONE);
      }

      estimateLabel.setText(String.format(getString(R.string.lot_estimate), estimate));

      lotTitleLabel.setText(Utils.getStringFromHtml(lotSummary.getTitle()));
      String artist = lotSummary.getArtistName();
      if (artist != null && !TextUtils.isEmpty(artist)) {
        artistLabel.setText(artist);
        artistLabel.setVisibility(View.VISIBLE);
      }
      

      // With an artist line the title gets one line, without it two, so the header keeps the same
      // height either way.
      if (artist != null && !TextUtils.isEmpty(artist)) {
        lotTitleLabel.setMaxLines(1);
        lotTitleLabel.setMinLines(1);
      } else {
        lotTitleLabel.setMaxLines(2);
        lotTitleLabel.setMinLines(2);
      }
      
      lotTitleLabel.setText(lotSummary.getTitle());
      // The formatted lot number goes through the branding text transform before display.
      lotNumberLabel.setText(BrandingController.transformToHybridText(
          getString(R.string.lot_number, lotSummary.getLotIdentity())));

      updateBidDisplay(lotSummary.getBidEntry());
    }
  }

  /**
   * Starts from the user's raw max bid. For timed and timed-then-live lots with a timed bid, it
   * uses the larger of the timed bid and the user's max bid, but falls back to the timed bid when
   * the user is not winning. Example: timed bid 200 and max bid 250 give 250 when winning, 200
   * when not; an empty timed amount is first replaced by the max bid.
   */
  public final String getCurrentBidAmount() {
    String initialDisplayAmount = maxBidAmount;
    // if there is a timed auction bid but no user bid, use the timed auction bid
    if (lotSummary != null &&
            (lotSummary.isTimedAuction()|| lotSummary.isTimedThenLiveAuction())) {
      TimedAuctionBidEntry timedBid = lotSummary.getTimedAuctionBid();
      if (timedBid != null) {
        boolean isPercentageBid = lotSummary.getAuction().isPercentageBidding();
        initialDisplayAmount = timedBid.getAmount(isPercentageBid);
        // if the user has bid, see which amount is larger
        if (lotSummary.getBidEntry() != null) {
          BidEntry bidEntry = lotSummary.getBidEntry();
          // handle null values
          if (TextUtils.isEmpty(initialDisplayAmount)) {
            initialDisplayAmount = bidEntry.getMaxBid(isPercentageBid);
          }
          // compare timed auction bid with user bid
          String bidEntryAmount = bidEntry.getMaxBid(isPercentageBid);
          if (!TextUtils.isEmpty(bidEntryAmount) &&
              new BigDecimal(initialDisplayAmount).compareTo(new BigDecimal(bidEntryAmount)) < 0) {
            initialDisplayAmount = bidEntryAmount;
          }

          // in case that user is not winning the bid
          if (!lotSummary.isUserWinning()) {
            initialDisplayAmount = timedBid.getAmount(isPercentageBid);
          }
        }
      }
    }
    
    return initialDisplayAmount;
  }

  /**
   * Returns the position after the amount's place in the ascending list, capped at the last index.
   * With values 100, 110, 120: amount 110 matches index 1 and returns 2; 115 lies between 110 and
   * 120 and also returns 2; 130 is past the end and returns 2; 50 matches nothing and returns 0.
   * An amount that cannot be parsed is logged and the result ends as 0.
   */
  public final int findBidIndex(String initialDisplayAmount) {
    // If there is no maximum amount, bid defaults to the first bid. 
    if (TextUtils.isEmpty(initialDisplayAmount)) {
      return 0;
    }
    // Match the bid in the list and select that value. 
    for (int i = 0; i < bidValues.size(); i++) {
      String anchorBidAmount = bidValues.get(i);
      BigDecimal anchorBid = new BigDecimal(anchorBidAmount);
      BigDecimal nextBid = null;
      boolean showBid;
      if ((i + 1) < bidValues.size()) {
        nextBid = new BigDecimal(bidValues.get(i + 1));
      }
      try {
        BigDecimal maxBid = new BigDecimal(initialDisplayAmount);
        if (maxBid.compareTo(anchorBid) == 0) {
          showBid = true;
        } else if ((maxBid.compareTo(anchorBid) > 0) && (nextBid == null || (maxBid.compareTo(nextBid) < 0))) {
          showBid = true;
        } else {
          showBid = false;
        }

        if (showBid) {
          // if we are at the end of the list, bid on the last item in the list.
          if ((i + 1) < bidValues.size()) {
            return i + 1;
          } else {
            return i;
          }
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    // Unhandled, default the selection to the first thing. 
    return 0;
  }

  /**
   * With arguments, builds a loader for the lot, the raw max bid and the base bid, passing whether
   * the mode equals 12 plus the jumpTheBid flag; without arguments it builds a loader from the
   * context alone, as initLoader in onCreate does.
   */
  public final PlaceBidListLoader createBidLoader(Bundle args) {
    PlaceBidListLoader newLoader;
    if (args != null) {
      AuctionLotSummaryEntry selectedSummary = args.getParcelable("auctionLotSummary");
      String absenteeBid = args.getString("absenteeBid");
      String baseBid = args.getString("baseBid");
      int mode = args.getInt(".Mode");
      newLoader = new PlaceBidListLoader(getContext(),
          getUserController(),
          selectedSummary,
          absenteeBid,
          baseBid,
          mode == 12,
          jumpTheBid);
    } else {
      newLoader = new PlaceBidListLoader(getContext());
    }

    return newLoader;
  }

  /**
   * Place, update and delete each send an unregistered user to login first instead of acting.
   */
  @Override
  public final void onClick(View v) {
    // Is the user currently logged in?
    boolean isRegistered = AuthController.getInstance().isRegistered();

    switch (v.getId()) {
      case R.id.btnSelectGroup:
        bidActionHandler.selectGroup();
        break;

      case R.id.lblHowBiddingWorks:
        StaticNavigationHandler.showHowBiddingWorksView(getActivity());
        break;

      case R.id.btnPlaceBid:
        if (!isRegistered) {
          bidActionHandler.requestLogin();
        } else {
          submitBid();
        }
        break;

      case R.id.btnUpdateBid:
        if (!isRegistered) {
          bidActionHandler.requestLogin();
        } else {
          // Update asks for confirmation first; the positive button hands code 0 to
          // BidDialogClickListener and cancel does nothing.
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setMessage(R.string.dialog_update_bid)
              .setPositiveButton(R.string.btn_update, new BidDialogClickListener(this, 0))
              .setNeutralButton(R.string.btnCancel, null)
              .show();
        }
        break;
      case R.id.btnDeleteBid:
        
        if(!isRegistered) {
          bidActionHandler.requestLogin();
        } else {
          // Delete also asks for confirmation; its positive button hands code 2 to
          // BidDialogClickListener.
          new AlertDialog.Builder(getContext())
              .setMessage(R.string.dialog_delete_bid)
              .setPositiveButton(R.string.placebid_delete, new BidDialogClickListener(this, 2))
              .setNeutralButton(R.string.btnCancel, null)
              .show();
        }
        break;
      default:
    }
  }
  
  /**
   * The loader is initialised here with null arguments; the real lot data only reaches it through
   * restartLoader in loadBidValues.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      jumpTheBid = getArguments().getBoolean(".isJumpTheBid");
    }
    getLoaderManager().initLoader(0, null, this);
  }
  
  /**
   * The info item shows only for percentage-bidding auctions under the bidding info dialog rule,
   * and this reads lotSummary, which bindViews sets.
   */
  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem mi = menu.findItem(R.id.menu_info);
    if (mi != null) {
      mi.setVisible(DefaultBuildRules.getInstance().isUsingBiddingInfoDialog()
          && lotSummary.getAuction().isPercentageBidding());
    }
  }
  
  /**
   * The colour manager is set on the binding before bindViews runs, and mode defaults to 11 when
   * the argument is missing; mode is later forwarded to the loader.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final FragmentPlacebidV2Binding binding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_placebid_v2,
        container,
        false,
        null);
    binding.setColorManager(brandingController.getColorManager());

    // Inflate the layout for this fragment
    final View view = binding.getRoot();

    // Set the title for the bidding page
    getActivity().setTitle(getString(R.string.fragment_placebid_placebid));

    mode = getArguments().getInt(".Mode", 11);

    bindViews(view);
    return view;
  }

  /**
   * The info item opens a dialog built from the lot's auction; other items go to the default
   * handling.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_info) {
      BiddingInfoDialog
          .create(lotSummary.getAuction())
          .show(getParentFragmentManager(), null);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Restarts the loader on each resume unless jumping the bid, so a jump-the-bid list is loaded
   * only from bindViews. Under one brand rule the adapter is also asked to redraw.
   */
  @Override
  public final void onResume() {
    super.onResume();
    
    // Reload the bid values, except when jumping the bid
    if (!jumpTheBid) {
      loadBidValues();
    }
    
    if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
      bidValueAdapter.notifyDataSetChanged();
    }
  }
  
  /**
   * Registers with both buses; onStop must unregister from the same two, or events keep arriving
   * after the fragment stops.
   */
  @Override
  public final void onStart() {
    // Receive bid events only while the fragment is started.
    super.onStart();
    EventBus.getDefault().register(this);
    BaseApplication app = BaseApplication.get(getActivity());
    app.getTimedAuctionSocketEventBus().register(this);
  }
  
  /**
   * Mirrors onStart so no bid event reaches a stopped fragment.
   */
  @Override
  public final void onStop() {
    super.onStop();

    // Remove the registration for any bid events. 
    EventBus.getDefault().unregister(this);
    BaseApplication app = BaseApplication.get(getActivity());
    app.getTimedAuctionSocketEventBus().unregister(this);
  }
  
  public void onEventMainThread(TimedAuctionEvent.Bid event) {
    // Bid updates are ignored on this screen.
  }
  
  /**
   * Update the view with a list of bid values.
   */
  public void onBidValuesLoaded(List<String> bidValues) {
    // An empty result shows an error dialog whose Yes button hands code 1 to
    // BidDialogClickListener, and still swaps the progress bar back for the list.
    if (bidValues.isEmpty()) {
      new AlertDialog.Builder(getContext())
          .setTitle(R.string.error_title_unknown)
          .setMessage(R.string.error_loading_bid_values)
          .setPositiveButton(R.string.btnYes, new BidDialogClickListener(this, 1))
          .setNeutralButton(R.string.btnNo, null)
          .show();
      setListVisible(false);
    } else if (bidValueAdapter != null) {
      // setListVisible(false) hides the progress bar and shows the list. A null adapter means the
      // view was never bound, so the result is dropped.
      setListVisible(false);

      // Only the jump-the-bid path clears here; otherwise loadBidValues has already cleared the
      // list before the restart.
      if (jumpTheBid) {
        this.bidValues.clear();
      }

      this.bidValues.addAll(bidValues);

      // Update user's bid entry if a new one is available
      updateBidDisplay(lotSummary.getBidEntry());

      // Picks the later of two positions: the one after the user's max bid and the one after the
      // timed auction bid. With values 100, 110, 120, a max bid of 100 gives 1 and a timed bid of
      // 110 gives 2, so 2 is selected.
      int selection = DEFAULT_SELECTION;

      TimedAuctionBidEntry timedAuctionBidEntry = lotSummary.getTimedAuctionBid();

      int bidIndex = 0;
      if (maxBidAmount != null) {
        bidIndex = findBidIndex(maxBidAmount);
      }

      int timedAuctionBidIndex = 0;
      if (timedAuctionBidEntry != null) {
        String amount = timedAuctionBidEntry.getAmount(lotSummary.getAuction().isPercentageBidding());

        timedAuctionBidIndex = findBidIndex(amount);
      }
      selection = timedAuctionBidIndex > bidIndex ? timedAuctionBidIndex : bidIndex;

      // show the user's current bid only when the user is winning, otherwise show from 0
      if (jumpTheBid || (!lotSummary.isUserWinning()
              && (lotSummary.isTimedAuction() || lotSummary.isTimedThenLiveAuction()))) {
        // Jump-the-bid, or a timed lot the user is not winning, always starts at the lowest
        // amount.
        selection = 0;
      }

      // submitBid reads the adapter's selectedPosition; the list selection and scroll only move
      // the view.
      bidValueAdapter.selectedPosition = selection;
      priceList.setSelection(selection);
      priceList.smoothScrollToPosition(selection);
      
      // Posting to the main looper runs DeferredBidUpdate after the current message, so it follows
      // the selection and scroll requests queued above.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new DeferredBidUpdate(this, 0));

      // With buyer's premium support the place-bid button shows the selected amount including
      // premium.
      if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport()) {
        updateBuyersPremiumButton(selection);
      }

      placeBidButton.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Keeps any timed bid returned by the server on the lot and marks the bid as submitted. Without
   * a cached registration under unified registration or bypassed bidder registration, the profile
   * is refreshed and the refresh event finishes the work; otherwise updateUserBid does it now.
   */
  public void onEventMainThread(BidSubmitResponseEvent event) {
    TimedAuctionBidEntry timedAuctionBidEntry = event.timedAuctionBid;
    if(timedAuctionBidEntry != null){
      lotSummary.setTimedAuctionBid(timedAuctionBidEntry);
    }
    bidSubmitted = true;
    UserController userController = BaseApplication.getAppInstance().getUserController();
    RegistrationEntry registration = userController
        .getRegistration(lotSummary.getAuction().getId());
    if (registration == null &&
        (DefaultBuildRules.getInstance().useUnifiedRegistration() ||
            DefaultBuildRules.getInstance().isBypassingBidderRegistration())) {
      // Refresh the registration on Bid and then act
      userController.refreshUserProfile();
    } else {
      updateUserBid(true, event.bidEntry);
    }
  }

  /**
   * bidIndex must be a valid position in bidValues; the button shows that amount after
   * getPremiumBidValueFromPrice, formatted in the lot's currency.
   */
  public final void updateBuyersPremiumButton(int bidIndex) {
    if (lotSummary != null && lotSummary.getAuction().getDefaultBuyersPremiumAsMap() != null) {
      if (!bidValues.isEmpty()) {
        String currencyCode = lotSummary.getCurrencyCode();
        CurrencyValue bidValue = new CurrencyValue(bidValues.get(bidIndex), currencyCode);
        String totalBidValue = lotSummary.getAuction().getPremiumBidValueFromPrice(bidValue.getValue());
        String simpleCurrencyString = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(),
                new CurrencyValue(totalBidValue, currencyCode));
        placeBidButton.setText(
                String.format(getString(R.string.buyers_premium_place_bid_button_text), simpleCurrencyString)
        );
        placeBidButton.setTextColor(getResources().getColor(R.color.theme_color_placebid_price_text));
      }
    }
  }

  /**
   * Rewrites the cached registration's bid array for this lot, stores the lot's timed bid on the
   * registration, updates lotSummary, ends the busy state, reloads the list and closes the screen
   * if a bid was submitted or deleted. With userIsRegistered false the passed entry is ignored and
   * the lot's bids are removed.
   */
  public final void updateUserBid(boolean userIsRegistered, BidEntry bidEntry) {
    // Update the user's bid entry
    UserController userController = BaseApplication.getAppInstance().getUserController();
    String auctionId = lotSummary.getAuction().getId();
    String lotId = lotSummary.getId();
    BidEntry newBid = userIsRegistered ? bidEntry : null;
    RegistrationEntry auctionReg = userController.getRegistration(auctionId);
    // If there was a registration, update the bid entries
    if (auctionReg != null) {
      BidEntry[] bids = auctionReg.getBids();
      // Removal keeps every bid whose lot id differs; with bids for lots A, B and B, removing B
      // leaves only A.
      if (newBid == null) {
        ArrayList<BidEntry> tmp = new ArrayList<>();
        for (BidEntry b : bids) {
          if (!lotId.equals(b.getLotId())) {
            tmp.add(b);
          }
        }
        bids = tmp.toArray(new BidEntry[tmp.size()]);
      } else {
        // Replaces every entry for this lot, or appends when none matches: bids for A and B with a
        // new bid on B give A and the new bid; a new bid on C gives A, B and the new bid.
        if (bids.length > 0) {
          boolean found = false;
          for (int i = 0; i < bids.length; i++) {
            if (lotId.equals(bids[i].getLotId())) {
              bids[i] = newBid;
              found = true;
            }
          }

          if (!found) {
            bids = Arrays.copyOf(bids, bids.length + 1);
            bids[bids.length - 1] = newBid;
          }
        } else {
          bids = new BidEntry[]{newBid};
        }
      }

      // Update the registration in the controller.
      auctionReg.setBids(bids);
      userController.updateRegistration(auctionReg);
    }

    // The registration is read again after the update above and receives the lot's current timed
    // auction bid, which may be null.
    auctionId = lotSummary.getAuction().getId();
    TimedAuctionBidEntry lastTimedAuctionBidEntry = lotSummary.getTimedAuctionBid();

    RegistrationEntry timedAuctionReg = userController.getRegistration(auctionId);
    if (timedAuctionReg != null) {
      // save the timed auction bid last
      timedAuctionReg.setTimedAuctionBid(lastTimedAuctionBidEntry);
      // Update the registration in the controller.
      userController.updateRegistration(timedAuctionReg);
    }
    
    // Make sure this gets updated.
    lotSummary.setBidEntry(bidEntry);

    // Undoes the busy state that submitBid set.
    progressBar.setVisibility(View.GONE);
    placeBidButton.setEnabled(true);
    
    loadBidValues();

    // Before finishing, a BasePlaceBidActivity receives bidPlaced, the updated lotSummary and,
    // under the swipeable lot details rule, bidSwiped.
    if (bidSubmitted) {
      Activity activity = requireActivity();
      if (activity instanceof BasePlaceBidActivity) {
        BasePlaceBidActivity baseActivity = (BasePlaceBidActivity) activity;
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
          baseActivity.bidSwiped = true;
        }
        baseActivity.bidPlaced = bidSubmitted;
        baseActivity.lotSummary = lotSummary;
      }
      activity.finish();
    }
  }

  /**
   * Closes the screen when this lot has ended.
   */
  public final void onEventMainThread(TimedAuctionEvent.AuctionLotEnd event) {
    RTAuctionLotEnd auctionLotEnd = event.lotEnd;
    // Only the end of this same lot closes the screen; ends of other lots are ignored.
    if(Utils.equals(lotSummary.getId(), auctionLotEnd.getRowId())){
      getActivity().finish();
    }
  }

  /**
   * Also runs on any profile refresh while started, not only after a submit. It rereads this lot's
   * bid entry from the user controller, then repeats the closing steps of updateUserBid without
   * rewriting the registration.
   */
  public void onEventMainThread(UserProfileRefreshedEvent deleteBidEvent) {
    // Make sure this gets updated.
    String auctionId = lotSummary.getAuction().getId();
    String lotId = lotSummary.getId();
    BidEntry bidEntry = BaseApplication
        .getAppInstance()
        .getUserController()
        .getBidEntry(auctionId, lotId);
    lotSummary.setBidEntry(bidEntry);

    progressBar.setVisibility(View.GONE);
    placeBidButton.setEnabled(true);

    loadBidValues();

    if (bidSubmitted) {
      Activity activity = requireActivity();
      if (activity instanceof BasePlaceBidActivity) {
        BasePlaceBidActivity baseActivity = (BasePlaceBidActivity) activity;
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()) {
          baseActivity.bidSwiped = true;
        }
        baseActivity.bidPlaced = bidSubmitted;
        baseActivity.lotSummary = lotSummary;
      }
      activity.finish();
    }
  }
  
  /**
   * Deletion counts as a submission so the screen closes; passing false and null removes this
   * lot's entries from the cached registration.
   */
  public void onEventMainThread(DeleteBidResponseEvent deleteBidEvent) {
    bidSubmitted = true;
    updateUserBid(false, null);
  }
  
  /**
   * Only undoes the busy state so the user can try again; the list and bid data stay as they were.
   */
  public void onEventMainThread(BidSubmitErrorEvent deleteBidEvent) {
    progressBar.setVisibility(View.GONE);
    placeBidButton.setEnabled(true);
  }
  
  /**
   * Passes the selected bid amount to the bid action handler.
   */
  public final void submitBid() {

    if (bidActionHandler == null) {
      return;
    }

    String baseBid = null;

    // The position must also be below bidValues.size(); onBidValuesLoaded sets it from the loaded
    // list.
    int pos = bidValueAdapter.selectedPosition;
    if (pos > -1 && bidValues.size() > 0) {
      baseBid = bidValues.get(pos);
      bidActionHandler.placeBid(baseBid);
      
      // The button stays disabled with the progress bar showing until a response or error event
      // arrives.
      progressBar.setVisibility(View.VISIBLE);
      placeBidButton.setEnabled(false);
    } else {
      // An empty list or a negative position shows an alert instead of bidding.
      CroutonWrapper.showAlert(getActivity(), getString(R.string.select_place_bid));
      return;
    }
  }

  /**
   * Restarts the loader for the list of bid values.
   */
  public void loadBidValues() {
    // Unregistered users see no list and no loader is started.
    if (!AuthController.getInstance().isRegistered()) {
      priceList.setVisibility(View.GONE);
      return;
    }

    priceList.setVisibility(View.VISIBLE);
    bidValues.clear();

    // absenteeBid is the raw max bid and baseBid comes from getCurrentBidAmount; either may be
    // null, and both depend on maxBidAmount being current.
    Bundle args = new Bundle();
    args.putString("absenteeBid", maxBidAmount);
    args.putString("baseBid", getCurrentBidAmount());
    args.putParcelable("auctionLotSummary", lotSummary);
    args.putInt(".Mode", mode);

    // Without a lot the list stays visible but empty. Otherwise forceLoad starts the restarted
    // loader at once and the progress bar shows until onLoadFinished.
    if (lotSummary != null) {
      getLoaderManager().restartLoader(0, args, this).forceLoad();
      setListVisible(true);
    }
  }

  /**
   * Display the user's current bid.
   */
  public final void updateBidDisplay(BidEntry bidEntry) {


    // No bid clears maxBidAmount and the text, then rebuilds the summary with no amount.
    if (bidEntry == null) {
      maxBidAmount = null;
      currentBidText.setText("");
      setBidLayout(null);
    } else {
      // The display string is a percentage or a currency amount by the auction's bidding type.
      boolean isPercentageBid = lotSummary.getAuction().isPercentageBidding();

      String bidAmount = isPercentageBid
          ? PercentageUtils.getPercentageString(bidEntry.getMaxBid(isPercentageBid), 1)
          : CurrencyUtils.getSimpleCurrencyString(bidEntry.getMaxBidCurrencyValue());

      // maxBidAmount keeps the unformatted value so it can be parsed by findBidIndex and sent to
      // the loader.
      maxBidAmount = bidEntry.getMaxBid(isPercentageBid);
      // The current bid line shows only for lots that are not timed, and only when advance bidding
      // and the premium layout are both off.
      if (!lotSummary.isTimedAuction() &&
          !DefaultBuildRules.getInstance().isAdvanceBiddingEnabled() &&
              !DefaultBuildRules.getInstance().hasPremiumLayout()) {
        currentBidText.setText(getString(R.string.fragment_placebid_youbid, bidAmount));
        currentBidText.setVisibility(View.VISIBLE);
      }
      if (bidLayout != null) {
        setBidLayout(bidAmount);
      }
    }
  }


  /**
   * Rebuilds the summary in bidLayout: an info line by auction type, a bid label and a minimum-bid
   * line that may include buyer's premium. bidAmount is the formatted max bid or null; bidLayout
   * and lotSummary must be set.
   */
  @Override
  public final void setBidLayout(String bidAmount) {

    bidLayout.setVisibility(View.VISIBLE);
    TextView info = bidLayout.findViewById(R.id.lblBidInfo);
    info.setVisibility(View.VISIBLE);

    BidEntry bidEntry = lotSummary.getBidEntry();
    boolean isProxyBid = false;
    String info_text = "";
    // Timed-then-live lots pick the info text by whether the user's bid is a proxy bid; timed lots
    // always use the timed text; live lots hide the info line.
    if(lotSummary.isTimedThenLiveAuction()) {
      isProxyBid = bidEntry != null && bidEntry.isProxyBid();
      info_text = isProxyBid ? requireContext().getString(R.string.placebid_v2_timed_then_live_auction_info_text) : requireContext().getString(R.string.placebid_v2_timedauction_info_text);
    } else if(lotSummary.isTimedAuction()) {
      info_text = requireContext().getString(R.string.placebid_v2_timedauction_info_text);
    } else {
      info.setVisibility(View.GONE);
    }

    info.setText(BrandingController.transformToHybridText(info_text));

    SpannableStringBuilder spanText = new SpannableStringBuilder();
    TextView textLabel = bidLayout.findViewById(R.id.lblBid);
    textLabel.setVisibility(View.VISIBLE);

    // Advance bidding or no amount gives a plain place-bid label; otherwise the edit or you-bid
    // wording includes the amount.
    if (DefaultBuildRules.getInstance().isAdvanceBiddingEnabled() || TextUtils.isEmpty(bidAmount)) {

      // Generic place bid label
      int userLabel = DefaultBuildRules.getInstance().isStacksBrand() ?
          R.string.fragment_placebid_v2__placebid : R.string.view_item_placebid;

      spanText.append(getString(userLabel));
    } else {
      // Label with the bid amount, depending on whether the user already has a bid
      boolean isUserPlaceTimedThenLiveBid = (lotSummary.getBidEntry() != null
          || lotSummary.getTimedAuctionBid() != null);

      int labelResourceId = isUserPlaceTimedThenLiveBid ?
          R.string.fragment_placebid_editbid : R.string.fragment_placebid_youbid;
      spanText.append(getResources().getString(labelResourceId, bidAmount));
    }

    // Jump-the-bid needs a timed auction bid on the lot, and the next block also needs a stored
    // bid entry for this lot in the user controller.
    textLabel.setText(jumpTheBid ?
        getString(R.string.txt_you_bid, lotSummary.getTimedAuctionBid().getAmount(lotSummary.getAuction().isPercentageBidding())) :
        spanText.toString());
    
    if (jumpTheBid) {
      TextView maxBidLabel = bidLayout.findViewById(R.id.lblMaxBid);
      maxBidLabel.setVisibility(View.VISIBLE);
      maxBidLabel.setText(getString(R.string.txt_max_bid,
                      BaseApplication.getAppInstance().getUserController().getBidEntry(lotSummary.getAuction().getId(),
                              lotSummary.getId()).getMaxBid(lotSummary.getAuction().isPercentageBidding()))
      );
      final int textColor = ContextCompat.getColor(getBaseActivity(), R.color.theme_color);
      textLabel.setTextColor(textColor);
    }

    // The minimum line is built only for non-percentage auctions once values are loaded.
    if (bidValues.size() > 0 && !lotSummary.getAuction().isPercentageBidding()) {
      String bid = getCurrentBidAmount();
      boolean matched = false;

      // Matching compares strings exactly: with 100, 110, 120 and a current amount of 110 the
      // minimum becomes 120, an amount of 120 stays 120, and anything unmatched, or the rule being
      // off, falls back to 100.
      if (bid != null && DefaultBuildRules.getInstance().isAllowingLowerBids()) {
        // Match the bid in the list and select that value.
        for (int i = 0; i < bidValues.size(); i++) {
          if (bid.equals(bidValues.get(i))) {
            // if we are at the end of the list, bid on the last item in the list.
            if (bidValues.size() > i + 1) {
              bid = bidValues.get(i + 1);
            } else {
              bid = bidValues.get(i);
            }
            matched = true;
            break;
          }
        }
      }
      if (!matched) {
        // no matching bid, use the 0 index value
        bid = bidValues.get(0);
      }

      String currencyCode = lotSummary.getCurrencyCode();

      CurrencyValue minimum = new CurrencyValue(bid, currencyCode);

      // A proxy bid uses the starting price as minimum, when there is one
      final BidEntry userBidEntry = lotSummary.getBidEntry();
      // For a proxy bid the lot's starting price, when present, replaces the list minimum.
      final boolean isJumpTheBid = userBidEntry != null && userBidEntry.isProxyBid();
      if (isJumpTheBid && lotSummary.getStartingPrice() != null) {
        minimum = lotSummary.getStartingPrice();
      }
      String bidText = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), minimum);

      TextView minText = (TextView) bidLayout.findViewById(R.id.lblBidDesc);
      // Hidden for live auctions only when lower bids are allowed and absentee bids below the
      // starting price are blocked; the premium block below can show it again.
      minText.setVisibility((lotSummary.getAuction().isLiveAuction() && DefaultBuildRules.getInstance().isAllowingLowerBids() &&
                      DefaultBuildRules.getInstance().isBlockAbsenteeBidsBelowStartingPrice())
                      ? View.GONE : View.VISIBLE);
      minText.setText(String.format(getString(R.string.fragment_placebid_v2_minimumorhigher), bidText));

      TimedAuctionBidEntry timedAuctionBidEntry = lotSummary.getTimedAuctionBid();

      // Check the Buyer's Premium Enabled Flag
      if (DefaultBuildRules.getInstance().hasBuyersPremiumSupport() &&
              lotSummary.getAuction().getDefaultBuyersPremiumAsMap() != null) {

        // Buyer's premium is computed from the starting price or the timed auction bid
        if (lotSummary.getStartingPrice() != null ||
                (lotSummary.isTimedThenLiveAuction() && timedAuctionBidEntry != null)) {

          String bidAmount1;
          // The base amount starts from the starting price, or from the minimum, and is then
          // adjusted by auction type.
          if (lotSummary.getStartingPrice() != null) {
            bidAmount1 = lotSummary.getStartingPrice().getValue();
          } else {
            bidAmount1 = minimum.getValue();
          }

          if (lotSummary.getAuction().isLiveAuction()) {

            // No buyer's premium text when absentee bids below the starting price are blocked
            if (DefaultBuildRules.getInstance().isBlockAbsenteeBidsBelowStartingPrice()) {
              // Setting 0.0 suppresses the premium text below.
              bidAmount1 = "0.0";
            }

          } else if (lotSummary.isTimedThenLiveAuction()) {
            // Timed-then-live: a proxy bid uses the timed bid; otherwise the absentee bid wins
            // unless the timed bid has reached it; without a user bid the minimum is used.
            if (userBidEntry != null) {

              String absenteeBid = userBidEntry.getAbsenteeBid();

              if (userBidEntry.isProxyBid()) {
                // use the timed auction value directly
                if (timedAuctionBidEntry != null) {
                  bidAmount1 = timedAuctionBidEntry.getAmount(false);
                }
              } else {
                // If user's absentee bid is set then use this value as the max
                // bid
                if (!TextUtils.isEmpty(absenteeBid)) {
                  bidAmount1 = absenteeBid;
                }
                // If the timed bid is at least the absentee bid, use the minimum value
                if (timedAuctionBidEntry != null) {
                  String timedBidAmount = timedAuctionBidEntry.getAmount(false);
                  // Example: absentee 300 and timed bid 300 or more switch to the minimum; a timed
                  // bid of 250 keeps 300.
                  BigDecimal absenteeAmount = new BigDecimal(bidAmount1);
                  BigDecimal liveAmount = new BigDecimal(timedBidAmount);

                  if (liveAmount.doubleValue() >= absenteeAmount.doubleValue()) {
                    bidAmount1 = minimum.getValue();
                  }
                }
              }
            } else {
              bidAmount1 = minimum.getValue();
            }

          } else {
            // Use the highest of the price, the timed auction bid and the minimum
            if (timedAuctionBidEntry != null) {
              // Takes the largest of the base amount, the timed bid and the minimum as a double
              // string. Example: base 100, timed 150, minimum 160 gives 100 below 150, then
              // max(150, 160) and 160.0.
              BigDecimal value = new BigDecimal(bidAmount1);
              BigDecimal amountWithoutStartingPrice = new BigDecimal(timedAuctionBidEntry.getAmount(false));
              BigDecimal startingPriceAmount = new BigDecimal(minimum.getValue());

              double maxValue;
              if (value.doubleValue() > amountWithoutStartingPrice.doubleValue()) {
                maxValue = Math.max(value.doubleValue(), startingPriceAmount.doubleValue());
                bidAmount1 = String.valueOf(maxValue);
              } else {
                maxValue = Math.max(amountWithoutStartingPrice.doubleValue(), startingPriceAmount.doubleValue());
                bidAmount1 = String.valueOf(maxValue);
              }
            } else {
              // Without a timed bid an empty base becomes 0.0, which hides the premium text.
              if (TextUtils.isEmpty(bidAmount1)) {
                bidAmount1 = "0.0";
              }
            }
          }

          // Show buyers premium if effective bid price is not zero.
          if (!TextUtils.isEmpty(bidAmount1) && !bidAmount1.equalsIgnoreCase("0.0")) {
            // Only an empty amount or the exact string 0.0 suppresses this text; otherwise it
            // shows the price and the price including premium from getPremiumBidValueFromPrice.
            minText.setVisibility(View.VISIBLE);
            CurrencyValue priceOnlyMinimumCurrencyValue = new CurrencyValue(bidAmount1, currencyCode);
            String bidValueWithBP = lotSummary.getAuction().getPremiumBidValueFromPrice(priceOnlyMinimumCurrencyValue.getValue());
            CurrencyValue priceWithBPMinimumCurrencyValue = new CurrencyValue(bidValueWithBP, currencyCode);
            String bidWithBPText = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), priceWithBPMinimumCurrencyValue);
            String bidLabelText = String.format(getString(R.string.minimum_price), CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), priceOnlyMinimumCurrencyValue));
            String minBidTotalText = String.format(getString(R.string.minimum_price_incl_bp), CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), priceOnlyMinimumCurrencyValue), bidWithBPText);
            SpannableStringBuilder ssb = new SpannableStringBuilder(minBidTotalText);
            // The grey span runs from the length of the plain minimum label to the end of the
            // combined text.
            final int startIndexOfBidText = bidLabelText.length();
            final int googgray = ContextCompat.getColor(requireContext(), R.color.grey_99);
            ForegroundColorSpan fcs = new ForegroundColorSpan(googgray);
            ssb.setSpan(fcs, startIndexOfBidText, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            minText.setText(ssb);

            // When the user is winning a timed auction, show the plain minimum
            if (lotSummary.isTimedAuction() && lotSummary.isUserWinning()) {
              // A timed lot the user is winning replaces the premium text with the plain
              // minimum-or-higher line using the computed amount.
              CurrencyValue value = new CurrencyValue(bidAmount1.toString(), currencyCode);
              bidText = CurrencyUtils.getValidatedSimpleCurrencyString(getContext(), value);
              minText.setText(String.format(getString(R.string.fragment_placebid_v2_minimumorhigher), bidText));
            }
          }
        }
      }

      if (jumpTheBid) {
        // Jump-the-bid overrides whatever minimum text was built above.
        minText.setText(getString(R.string.txt_jump_bid_desc));
      }
    }
  }

  /**
   * Shows the loading indicator in place of the list while loading.
   */
  public final void setListVisible(boolean visible) {
    if (priceList != null) {
      // True hides the list and shows the progress bar; false does the reverse. Either view may be
      // absent.
      priceList.setVisibility((visible) ? View.GONE : View.VISIBLE);
    }
    
    if (listProgressBar != null) {
      listProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Every load, including the initial one with null arguments, goes through createBidLoader.
   */
  @NonNull
  @Override
  public Loader<Object> onCreateLoader(int id, Bundle args) {
    return createBidLoader(args);
  }

  /**
   * The loader's result must be a List of amount strings; any other type fails on the cast.
   */
  @Override
  public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
    onBidValuesLoaded((List) data);
  }
  
  /**
   * Nothing is released on reset; bidValues keeps its last contents until the next load clears it.
   */
  @Override
  public void onLoaderReset(@NonNull Loader<Object> loader) {
  }
}
