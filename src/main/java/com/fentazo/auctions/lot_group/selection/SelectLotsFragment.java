/*
 * Shows the lots of one lot group in a two-column grid, lets the user pick lots under the rules of
 * the group's mode, and posts the choice or a not-interested reply on the live-sales event bus.
 * create packs a LotWrapper and a StartSelectingLotsMessage into the arguments, and onCreateView
 * reads them before init builds the bid and timer view, the total price view, the SelectLotsHelper
 * and the adapter from the same lots list. Each change of selection, whether from the adapter or
 * the two bulk buttons, ends in updateSelectionDependentUi, which reports the count to the host
 * activity and decides whether Confirm is enabled. While its view exists the fragment is
 * registered on the bus, and the response, finished and resumed events then unlock, lock or remove
 * the screen.
 */
package com.fentazo.auctions.lot_group.selection;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.DeferredLayoutListener;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectLotsBinding;
import com.fentazo.auctions.lot_group.BaseElbeTiaFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsResponse;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Foreground;
import com.fentazo.auctions.util.LiveSalesMessageReceiver;
import com.fentazo.auctions.util.SelectedLotCount;

import app.countdown.BidAndTimerController;
import app.countdown.LotSelectedListener;
import app.countdown.LotSelectionAdapter;
import app.countdown.SelectLotsHelper;
import app.countdown.SelectableLot;
import app.countdown.SelectionTotalPricePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectLotsFragment extends BaseElbeTiaFragment {

    /**
     * create stores both values under these keys and onCreateView reads them back; a missing
     * StartSelectingLotsMessage makes onCreateView throw when it asks for its lots.
     */
    private static final String ARG_LOT_WRAPPER = "arg_lot_wrapper";
    private static final String ARG_START_SELECTING_LOTS_MESSAGE = "arg_start_selecting_lots_message";

    private Button btnSelectAll;
    private Button btnUnselectAll;
    private RecyclerView listLots;
    private FrameLayout layoutListOverlay;
    private Button btnNotInterested;

    private ProgressBar loader;

    private TextView textLotCount;

    private CheckBox cbAbsenteeBidLabel;


    /**
     * lots  that this group is composed of
     */
    private List<SelectableLot> lots;

    private LotSelectionAdapter adapter;

    private LotWrapper lotWrapper;

    /**
     * Read once in onCreateView; only when both flags are true is the absentee checkbox shown, and
     * only then can Unselect All be disabled in take_any_quantity mode.
     */
    private boolean isAbsenteeBidAllowed;
    private boolean isManuallyApproveOnlineBids;

    private StartSelectingLotsMessage startSelectingLotsMessage;
    private Button btnConfirm;
    /**
     * Reset when the fragment stops, when a lot resumes, when the user is not interested and when
     * selection finishes.
     */
    public BidAndTimerController selectionBidAndTimerViewController;
    private SelectionTotalPricePresenter selectionTotalPriceViewController;

    /**
     * The host activity itself, cast in onAttach, so a host that does not implement
     * SelectedLotCount fails there with a ClassCastException.
     */
    private SelectedLotCount selectedLotCount;
    /**
     * Two columns; notifyAdapter reads the visible positions from this manager to pick which rows
     * to refresh.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

    private SelectLotsHelper selectLotsHelper;
    /**
     * Invoked by the adapter when a lot is toggled, so the count, total and Confirm state follow
     * each tap.
     */
    private final LotSelectedListener lotSelectedListener = lot -> updateSelectionDependentUi();
    /**
     * Set when a LotResumedEvent arrives while the app is in the background; onStart then closes
     * the fragment once it is visible again.
     */
    private boolean isLotResumeEventCalledInBackground;


    public SelectLotsFragment() {
        super();
    }

    /**
     * Removes this fragment from the activity's fragment manager; LotResumedEvent defers the call
     * to onStart when the app is in the background rather than committing then.
     */
    private void close() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Both values go in as Parcelables so they can be read back from the arguments when the view
     * is created.
     */
    public static SelectLotsFragment create(LotWrapper lotWrapper, StartSelectingLotsMessage m) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_LOT_WRAPPER, lotWrapper);
        arguments.putParcelable(ARG_START_SELECTING_LOTS_MESSAGE, m);
        SelectLotsFragment fm = new SelectLotsFragment();
        fm.setArguments(arguments);
        return fm;
    }

    private void findViews(FragmentChoiceModeSelectLotsBinding binding) {
        textLotCount = binding.textLotCount;
        btnSelectAll = binding.btnSelectAll;
        btnUnselectAll = binding.btnUnselectAll;
        listLots = binding.listLots;
        layoutListOverlay = binding.layoutListOverlay;
        btnNotInterested = binding.btnNotInterested;
        btnConfirm = binding.btnAction;
        loader = binding.loader;
        cbAbsenteeBidLabel = binding.cbAbsenteeBidLabel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host Context to implement SelectedLotCount; updateSelectionDependentUi
        // reports every count change to it.
        selectedLotCount = (SelectedLotCount) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        lotWrapper = arguments.getParcelable(ARG_LOT_WRAPPER);
        startSelectingLotsMessage = arguments.getParcelable(ARG_START_SELECTING_LOTS_MESSAGE);

        // This list is handed to the helper and the adapter in init, and its selected flags are
        // what Confirm sends.
        lots = createSelectables(startSelectingLotsMessage.getLots());

        isAbsenteeBidAllowed = DefaultBuildRules.getInstance().isEnableChoiceAbsenteeBid();
        isManuallyApproveOnlineBids = getUserController().manuallyApproveOnlineBids;

        FragmentChoiceModeSelectLotsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choice_mode_select_lots, container, false, null);
        findViews(binding);
        // init must run after findViews, because it uses the view fields that findViews assigns.
        init(binding);
        return binding.getRoot();
    }

    private void init(FragmentChoiceModeSelectLotsBinding binding) {
        this.selectionBidAndTimerViewController = new BidAndTimerController(binding.containerBidAndTimer, lotWrapper, startSelectingLotsMessage);
        this.selectionTotalPriceViewController = new SelectionTotalPricePresenter(binding.containerTotalPrice, getResources(), lotWrapper, startSelectingLotsMessage.getBid());
        selectLotsHelper = new SelectLotsHelper(lotWrapper, lots);


        // Counts all lots in the group, not the selected ones; the selected count is shown by the
        // total price view.
        textLotCount.setText(BrandingController.transformToHybridText(getResources().getQuantityString(R.plurals.auction_lot_count, lots.size(), lots.size())));
        initSelectAllButton();

        btnUnselectAll.setOnClickListener(v -> onClickUnselectAll());
        btnConfirm.setOnClickListener(v -> onClickConfirm());
        btnNotInterested.setOnClickListener(v -> onClickNotInterested());

        hideLoader();
        prepareRecyclerView();
        layoutListOverlay.setVisibility(View.GONE);
        // First pass, so Confirm and the counts match any lots that are already selected before
        // the user taps anything.
        updateSelectionDependentUi();
        setVisibilityOfSelectionButton();
    }

    private void initSelectAllButton() {
        final String mode = lotWrapper.getMode();

        // A mode not listed here leaves Select All with its layout state and no click listener,
        // and a null mode makes the switch throw a NullPointerException.
        switch (mode) {
            case "take_any_quantity":
            case "one_bid_take_all":
                btnSelectAll.setEnabled(true);
                btnSelectAll.setOnClickListener(v -> onClickSelectAll());
                break;

            case "take_between_x_and_y":
            case "take_only_one":
                btnSelectAll.setEnabled(false);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so the onEventMainThread handlers, which all
        // touch views, only run while the view exists.
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().register(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DeferredLayoutListener(this, view, 1));
        btnNotInterested.setVisibility(startSelectingLotsMessage.isOffer() ? View.VISIBLE : View.GONE);
        cbAbsenteeBidLabel.setVisibility(isAbsenteeBidAllowed && isManuallyApproveOnlineBids ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Finishes a close that LotResumedEvent put off while the app was in the background; the
        // flag is cleared first so it fires once.
        if (isLotResumeEventCalledInBackground) {
            isLotResumeEventCalledInBackground = false;
            close();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        selectionBidAndTimerViewController.reset();
    }


    public void onEventMainThread(final LiveSales.LotResumedEvent event) {
        selectionBidAndTimerViewController.reset();
        // In the foreground the fragment closes at once; otherwise the flag hands the close over
        // to onStart.
        if (Foreground.get().isForeground()) {
            isLotResumeEventCalledInBackground = false;
            close();
        } else {
            isLotResumeEventCalledInBackground = true;
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }




    private void notifyAdapter() {
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Widens the visible window by half its size on each side; for example with first 4 and
        // last 9, offset is 2, startPosition 2 and itemCount 9, so rows 2 to 10 rebind, and with
        // first and last both 0, itemCount rises from 0 to 1.
        final int offset = (lastVisibleItemPosition - firstVisibleItemPosition) / 2;
        final int startPosition = Math.max(0, firstVisibleItemPosition - offset);
        int itemCount = lastVisibleItemPosition - startPosition + offset;
        if (itemCount < 2) {
            itemCount++;
        }
        adapter.notifyItemRangeChanged(startPosition, itemCount);
    }

    private boolean isAbsenteeBidOnLot() {
        for (SelectableLot lot : lots) {
            AuctionLotDetailEntry lotDetail = lot.lotDetail;
            // Lots with no detail are skipped, so one lot with an absentee bid is enough to return
            // true.
            if (lotDetail != null && lotDetail.getAbsenteeBidLot()) {
                return true;
            }
        }
        return false;
    }

    private void prepareRecyclerView() {
        adapter = new LotSelectionAdapter(lots);
        // The adapter reports toggles through the shared listener and uses the same helper and
        // mode as the fragment, so its rules match the bulk buttons.
        adapter.listener = lotSelectedListener;
        adapter.selectHelper = selectLotsHelper;
        adapter.mode = lotWrapper.getMode();
        adapter.highlightSelected = isManuallyApproveOnlineBids;

        // Nested scrolling is off so the list does not take scroll gestures from an enclosing
        // scrolling parent.
        listLots.setNestedScrollingEnabled(false);
        listLots.setLayoutManager(layoutManager);
        listLots.setAdapter(adapter);
    }

    private void setVisibilityOfSelectionButton() {
        String mode = lotWrapper.getMode();
        switch (mode) {
            // Only modes that no case below names reach default, even though it is written first.
            default:
                btnUnselectAll.setVisibility(View.VISIBLE);
                btnSelectAll.setVisibility(View.VISIBLE);
                break;

            case "take_any_quantity":
                // take_any_quantity keeps both buttons visible and only decides whether Unselect
                // All works: it is disabled when absentee bids are allowed, online bids need
                // manual approval, and at least one lot carries an absentee bid.
                boolean unselectAllDisabled = isAbsenteeBidAllowed && isManuallyApproveOnlineBids && isAbsenteeBidOnLot();
                btnUnselectAll.setEnabled(!unselectAllDisabled);
                break;

            case "take_between_x_and_y":
            case "take_only_one":
                btnUnselectAll.setVisibility(View.GONE);
                btnSelectAll.setVisibility(View.GONE);
                break;
        }

    }

    private void onClickUnselectAll() {
        // Flags are cleared on the helper's lots, then the visible rows and the counts are
        // refreshed from them.
        for (SelectableLot selectableLot : selectLotsHelper.lots) {
            selectableLot.selected = false;
        }
        notifyAdapter();
        updateSelectionDependentUi();
    }

    private void onClickSelectAll() {
        // Reached only from take_any_quantity and one_bid_take_all, the modes in which Select All
        // gets a listener.
        for (SelectableLot selectableLot : selectLotsHelper.lots) {
            selectableLot.selected = true;
        }
        notifyAdapter();
        updateSelectionDependentUi();
    }

    private void onClickConfirm() {
        // Confirm is enabled only while the helper reports a valid selection, so this check fails
        // only if the button was clicked while it should have been off.
        Checks.checkTrue(selectLotsHelper.isSelectionValid());

        showLoader();
        // Confirm is disabled until the UserSelectLotsResponse arrives, so one selection cannot be
        // sent twice. The response handler enables it again while the selection is valid.
        btnConfirm.setEnabled(false);
        UserSelectLotsMessage message = new UserSelectLotsMessage();
        message.setAccessToken(AuthController.getInstance().getAuthToken());
        ArrayList<String> lotsIds = new ArrayList<>();
        // Only selected lots are sent, by their detail ids, so a selected lot must have a
        // lotDetail.
        for (SelectableLot selectableLot : selectLotsHelper.lots) {
            if (selectableLot.selected) {
                lotsIds.add(selectableLot.lotDetail.getId());
            }
        }
        message.setLotsIds(lotsIds);
        message.setSubjectTo(startSelectingLotsMessage.isSubjectTo());
        BaseApplication.get(requireActivity()).getLiveSalesEventBus().post(message);
    }

    /**
     * Locks the screen with the overlay and disabled buttons before posting; the visible overlay
     * then keeps the response handler from enabling Confirm again.
     */
    private void onClickNotInterested() {
        selectionBidAndTimerViewController.reset();
        showLoader();
        btnSelectAll.setEnabled(false);
        btnUnselectAll.setEnabled(false);
        btnNotInterested.setEnabled(false);
        btnConfirm.setEnabled(false);

        layoutListOverlay.setVisibility(View.VISIBLE);

        UserSelectLotsMessage message = new UserSelectLotsMessage();
        message.setAccessToken(AuthController.getInstance().getAuthToken());
        message.setNotInterested(true);

        BaseApplication.get(requireActivity()).getLiveSalesEventBus().post(message);
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        // INVISIBLE rather than GONE, so the layout does not shift when the loader shows and
        // hides.
        loader.setVisibility(View.INVISIBLE);
    }

    private void updateSelectionDependentUi() {
        final int selectedCount = selectLotsHelper.getSelectedCount();
        selectedLotCount.setSelectedLotCount(selectedCount);
        selectionTotalPriceViewController.showSelectedCount(selectedCount);
        // Confirm follows the helper's rule for the current mode and is recomputed after every
        // change of selection.
        btnConfirm.setEnabled(selectLotsHelper.isSelectionValid());
    }

    /**
     * Re-enables Confirm on every response, success or failure, if the selection is valid and the
     * screen is not locked. A toast is shown only for a failure that carries an error.
     */
    public void onEventMainThread(final UserSelectLotsResponse response) {
        hideLoader();
        btnConfirm.setEnabled(layoutListOverlay.getVisibility() != View.VISIBLE && selectLotsHelper.isSelectionValid());
        // If the request failed with an error, show its message
        if (!response.isSuccess() && response.getError() != null) {
            showToast(response.getError().getMessage());
        }
    }


    /**
     * Ends the selection round: a timeout locks the screen in place, and any other state removes
     * the fragment.
     */
    public void onEventMainThread(final SelectingLotsFinishedMessage message) {
        selectionBidAndTimerViewController.reset();
        // On timeout the controls are disabled and the overlay shown, which also keeps a late
        // UserSelectLotsResponse from enabling Confirm again.
        if (message.getState().equals("lotSelectionFinishedByTimeout")) {
            btnSelectAll.setEnabled(false);
            btnUnselectAll.setEnabled(false);
            btnNotInterested.setEnabled(false);
            btnConfirm.setEnabled(false);

            layoutListOverlay.setVisibility(View.VISIBLE);


            // The local copy only shortens the lines below, which replace the count, hide the
            // total and show the clerk text in the total price view.
            SelectionTotalPricePresenter selectionTotalPriceViewController = this.selectionTotalPriceViewController;
            
            Resources resources = selectionTotalPriceViewController.resources;
            selectionTotalPriceViewController.selectedLotsCountText.setText(BrandingController.transformToHybridText(resources.getString(R.string.didnt_select_lots)));
            selectionTotalPriceViewController.totalSumText.setVisibility(View.GONE);
            selectionTotalPriceViewController.disclaimerText.setText(BrandingController.transformToHybridText(resources.getString(R.string.clerk_will_select_lots)));
        } else {
            // The confirmation screen opens only when the message carries lots, but the fragment
            // closes in every state other than a timeout.
            if (message.hasLots()) {
                ((LiveSalesMessageReceiver) requireActivity()).openLotSelectionConfirmed(lotWrapper, startSelectingLotsMessage, message);
            }

            close();
        }

    }
}
