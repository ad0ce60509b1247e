/*
 * Shows a review of a lot group before bidding: the mode title and description, the
 * times-the-money notice and the lot count, all taken from the LotWrapper passed in the arguments.
 * The lots are listed through a MultiModeRecyclerAdapter built from the same wrapper.
 */
package app.elbetia.review;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiModeRecyclerAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.BaseElbeTiaFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;

public class ElbeTiaReviewFragment extends BaseElbeTiaFragment {

    public LotWrapper lotWrapper;

    public TextView titleText;
    public TextView timesTheMoneyText;
    public TextView messageText;
    public TextView lotCountText;
    public RecyclerView lotsList;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_lot_group_review, container, false);

        Bundle args = getArguments();
        // The arguments must carry arg_lot_wrapper, since every view below is filled from it
        // without a null check.
        lotWrapper = args.getParcelable("arg_lot_wrapper");
        titleText = view.findViewById(R.id.textTitle);
        timesTheMoneyText = view.findViewById(R.id.textTimesTheMoney);
        messageText = view.findViewById(R.id.textMessage);
        lotCountText = view.findViewById(R.id.textLotCount);
        lotsList = view.findViewById(R.id.listLots);

        Resources resources = getResources();
        titleText.setText(lotWrapper.getModeTitle(resources));
        // The wrapper returns a view visibility constant directly, so it decides whether the
        // notice shows.
        timesTheMoneyText.setVisibility(lotWrapper.getTimesTheMoneyVisibility());
        messageText.setText(lotWrapper.getModeDescription(resources));
        int lotCount = lotWrapper.getLotCount();
        // The count fills the number_lots template, and the result passes through
        // transformToHybridText before it is shown.
        String lotCountString = resources.getString(R.string.number_lots, lotCount);
        String hybridString = BrandingController.transformToHybridText(lotCountString);
        lotCountText.setText(hybridString);

        // Nested scrolling is switched off, so the list scrolls with its parent instead of on its
        // own.
        lotsList.setNestedScrollingEnabled(false);
        // The adapter takes the whole wrapper and builds its rows from it.
        MultiModeRecyclerAdapter adapter = new MultiModeRecyclerAdapter(lotWrapper);
        lotsList.setLayoutManager(new LinearLayoutManager(getContext()));
        lotsList.setAdapter(adapter);
        return view;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

}
