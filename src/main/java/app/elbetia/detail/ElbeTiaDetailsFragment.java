/*
 * Shows the details of a lot group. It hides every options-menu item and reads a lot detail entry
 * from the arguments. It shows the group's sold total in the overlay-won color, unless the price
 * is absent or the times-the-money flag is set. It then embeds a LotQueryFragment whose URL is the
 * auction's lot URL with a lot_group_id parameter.
 */
package app.elbetia.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.databinding.FragmentAuctionElbeTiaDetailsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CurrencyUtils;

import java.math.BigDecimal;

public class ElbeTiaDetailsFragment extends BaseFragment {

    /**
     * Read from the arguments in onViewCreated, so it is null before then.
     */
    public AuctionLotDetailEntry lotDetailEntry;

    public CardView totalPriceContainer;
    public TextView totalPriceText;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        FragmentAuctionElbeTiaDetailsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_auction_lot_group_details, container, false, null);

        totalPriceContainer = binding.totalPriceContainer;
        totalPriceText = binding.totalPrice;

        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides every item each time the menu is prepared, including items added by the activity.
        for (int i = INITIAL_VALUE; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The arguments must contain this key, as the lines below read the entry without a null
        // check.
        lotDetailEntry = args.getParcelable("key_auction_lot_detail");

        getSupportActionBar().setTitle(R.string.group);
        BigDecimal totalPrice = lotDetailEntry.getAuctionElbeTia().getSoldPrice();
        // The total is hidden when there is no sold price or when isTimesTheMoney is true;
        // otherwise it is formatted in the auction's currency.
        if (totalPrice == null || lotDetailEntry.getAuctionElbeTia().isTimesTheMoney()) {
            totalPriceContainer.setVisibility(View.GONE);
        } else {
            String price = CurrencyUtils.getSimpleCurrencyString(totalPrice, lotDetailEntry.getAuction());
            int color = BaseApplication.getAppInstance().getBrandingController().getColorManager().getOverlayWon();
            totalPriceText.setTextColor(color);
            totalPriceText.setText(getString(R.string.total_number, price));
        }

        FragmentManager fm = getChildFragmentManager();
        // The child manager restores an existing child after re-creation, so the query fragment is
        // only added when the container is empty; without this check a second copy would be
        // stacked.
        if (fm.findFragmentById(R.id.container) == null) {
            String id = lotDetailEntry.getAuctionElbeTia().getId();
            String url = lotDetailEntry.getAuction().getLotUrl();
            AuctionsApiUrlParamBuilder urlParamBuilder = new AuctionsApiUrlParamBuilder(url);
            // Narrows the auction's lot URL to this group by adding its id as lot_group_id.
            urlParamBuilder.addParameter("lot_group_id", id);
            url = urlParamBuilder.build();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment lotquerygragment = LotQueryFragment.createInstance(url, 6);
            transaction.add(R.id.container, lotquerygragment, null);
            transaction.commit();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    /**
     * Starting index for the menu loop in onPrepareOptionsMenu.
     */
    public static final int INITIAL_VALUE = 0;
}
