/*
 * Shows the confirmed selection of lots for a lot group and then closes itself. onCreateView reads
 * three parcelables from the arguments and uses them to build the lot list and the total-price
 * summary. onViewCreated starts a six-second type 1 AuctionCountdownTimer that counts down on the
 * continue button and removes this fragment when it runs out. onStop cancels the timer, and
 * onStart does not restart it.
 */
package app.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectionConfirmedBinding;
import com.fentazo.auctions.lot_group.BaseElbeTiaFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

import java.util.List;

public class LotSelectionFragment extends BaseElbeTiaFragment {

    public LotWrapper lotWrapper;
    public StartSelectingLotsMessage startMessage;
    public SelectingLotsFinishedMessage finishedMessage;

    /**
     * Created once per fragment instance and reused for the recycler.
     */
    public final GridLayoutManager layoutManager;

    public RecyclerView lotsRecycler;
    public Button continueButton;
    public SelectionTotalPricePresenter totalPricePresenter;
    public LotSelectionAdapter adapter;
    public AuctionCountdownTimer countdownTimer;

    public LotSelectionFragment() {
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(getContext(), 1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer only exists once the view has been created, hence the null check. Cancelling
        // it here also stops onFinish from removing the fragment after the fragment has stopped.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The arguments must carry all three parcelables: startMessage supplies the bid for the
        // price summary, and finishedMessage supplies the lots shown.
        Bundle args = getArguments();
        lotWrapper = args.getParcelable("arg_lot_wrapper");
        startMessage = args.getParcelable("arg_start_selecting_lots_message");
        finishedMessage = args.getParcelable("arg_selecting_lots_finished_message");
        FragmentChoiceModeSelectionConfirmedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_choice_mode_selection_confirmed, container, false, null);
        lotsRecycler = binding.listLots;
        continueButton = binding.btnContinue;
        totalPricePresenter = new SelectionTotalPricePresenter(
                binding.containerTotalPrice, getResources(), lotWrapper, startMessage.getBid());

        List<AuctionLotDetailEntry> selectedLots = finishedMessage.getLots();
        List<SelectableLot> selectableLots = createSelectables(selectedLots, true);
        adapter = new LotSelectionAdapter(selectableLots);
        adapter.mode = lotWrapper.getMode();
        // Whether selected rows are highlighted follows the user controller's
        // manuallyApproveOnlineBids flag.
        adapter.highlightSelected = getUserController().manuallyApproveOnlineBids;
        lotsRecycler.setNestedScrollingEnabled(false);
        lotsRecycler.setLayoutManager(layoutManager);
        lotsRecycler.setAdapter(adapter);
        // The count comes from the raw lot list, so it matches the number of rows the adapter
        // shows.
        totalPricePresenter.showSelectedCount(selectedLots.size());

        continueButton.setOnClickListener(new ViewClickDispatcher(5, this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after the view exists because each tick writes continueButton. With 6000 ms and
        // 1000 ms the label counts down from about 6, then the fragment removes itself.
        countdownTimer = new AuctionCountdownTimer(this, 6000L, 1000L, 1);
        countdownTimer.start();
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }
}
