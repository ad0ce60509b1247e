/*
 * Shows one bid group's lots for an auction lot, with a header of buttons, a quantity spinner and
 * a progress bar above the list. The arguments supply the group and the auction lot summary. Each
 * resume builds a lot-query URL for that auction and group and starts a query. Its result or error
 * comes back as EventBus events handled on the main thread. The response fills the list, updates
 * the group's lots from the user's registration bids and rebuilds the quantity spinner, while
 * button taps go to the host through the BidListItemListener it must implement.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentazo.auctions.adapter.LotItemsAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.Collection;

import request.LotQueryRequest;

public class GroupDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onAttach from the host context; every button in onClick goes through it.
     */
    public BidListItemListener callbacks;
    public final String logTag = getClass().getName();

    public ListView lotsListView;

    public LotItemsAdapter lotItemsAdapter;

    public GroupEntry group;
    public AuctionLotSummaryEntry auctionLotSummary;
    /**
     * Kept so the next onResume can cancel a query that is still running before it starts another.
     */
    public LotQueryRequest lotQuery;
    public TextView listTitleTextView;
    public ProgressBar progressBar;

    public Spinner quantitySpinner;

    /**
     * Rebuilds the spinner from the group's current lot count. It runs after a lot response has
     * updated the group's lots, and again after a profile refresh.
     */
    public void populateQuantitySpinner () {

        // We're basing on the # of lots here. But what if a lot contains 8 items it the size == 1?
        int size = group.getLots().size();

        // most logical, if size == 1; that's not right.  If size ==2, cannot have qty set to 0
        String[] numbers1toN;

        // One lot or none still gives a single choice; otherwise there are size - 1 choices. For
        // example, 4 lots give the entries "1", "2", "3", and 1 lot gives just "1".
        if (size <= 1) {
            numbers1toN = new String[1];
        } else {
            numbers1toN = new String[size - 1];
        }

        int index = 0;

        while (index < numbers1toN.length) {
            numbers1toN[index] = String.valueOf(index + 1);
            index++;
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, numbers1toN);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(spinnerArrayAdapter);

        // Set up listener...
        quantitySpinner.setOnItemSelectedListener(new QuantitySelectListener(this, numbers1toN));

        // Set default selection
        int position = Integer.valueOf(this.group.getQuantity()) - 1;

        if (position < 0) {
            position = 0;
        }

        if (numbers1toN.length > 0 && position >= numbers1toN.length) {
            position = numbers1toN.length - 1;
        }

        quantitySpinner.setSelection(position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BidListItemListener; otherwise attaching fails at once with a
        // ClassCastException that names the host class.
        try {
            callbacks = (BidListItemListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement"
                    + " GroupDetailsFragment.Callbacks interface");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_groupdetails_cancel_button: {
                callbacks.requestGroupLots(group);
                break;
            }
            case R.id.view_groupdetails_continue_button: {
                callbacks.continueFromGroup();
                break;
            }
            // The progress bar shown here is hidden again when a UserProfileRefreshedEvent
            // arrives.
            case R.id.view_groupdetails_save_button: {
                callbacks.onGroupSubmitted(group);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.view_groupdetails_delete_button: {
                callbacks.confirmGroupDeletion(group);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_groupdetails, container, false);
        // Both arguments must be present, because the title and header lines below read them
        // without null checks.
        this.group = getArguments().getParcelable("group");
        this.auctionLotSummary = getArguments().getParcelable("auctionLotSummary");
        lotItemsAdapter = LotItemsAdapter.newInstance(getActivity());

        getActivity().setTitle(getString(R.string.fragment_groupdetails_group, this.group.getName()));

        View listViewHeader = LayoutInflater.from(requireContext()).inflate(R.layout.view_groupdetails_list_header, null);
        lotsListView = (ListView) v.findViewById(R.id.view_groupdetails_lots_listview);
        // The header is added before the adapter is set, as ListView requires on older platform
        // versions. The cancel and save buttons, spinner, list title and progress bar live in this
        // header, while continue and delete sit in the fragment layout.
        lotsListView.addHeaderView(listViewHeader);
        lotsListView.setAdapter(lotItemsAdapter);
        lotsListView.setOnItemClickListener(new LotClickListener(this, 0));

        TextView textView = (TextView) v.findViewById(R.id.view_groupdetails_header_title_textview);
        textView.setText(auctionLotSummary.getAuction().getTitle());
        textView = (TextView) v.findViewById(R.id.view_groupdetails_header_description_textview);
        textView.setText(auctionLotSummary.getArtistName());

        Button button = (Button) listViewHeader.findViewById(R.id.view_groupdetails_cancel_button);
        button.setOnClickListener(this);

        quantitySpinner = (Spinner) listViewHeader.findViewById(R.id.view_groupdetails_quantity_spinner);

        button = (Button) v.findViewById(R.id.view_groupdetails_continue_button);
        button.setOnClickListener(this);

        button = (Button) listViewHeader.findViewById(R.id.view_groupdetails_save_button);
        button.setOnClickListener(this);

        button = (Button) v.findViewById(R.id.view_groupdetails_delete_button);
        button.setOnClickListener(this);

        listTitleTextView = (TextView) listViewHeader.findViewById(R.id.view_groupdetails_listtitle_textview);
        // Shows the no-lots text until a lot response replaces it with a count.
        listTitleTextView.setText(BrandingController.transformToHybridText(getString(R.string.fragment_groupdetails_nolots)));

        progressBar =  listViewHeader.findViewById(R.id.progressBar);

        return v;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    public void onEventMainThread(LotQueryErrorEvent event) {
        // Errors are only logged at debug level; the list title and the list keep their current
        // content.
        Object errorResponse = event.error;

        LogUtil.LOGD(logTag, "(%s) ErrorResponse", errorResponse);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (lotsListView != null) {
            // Detached while paused and reattached in onResume.
            lotsListView.setAdapter(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The query asks for all absentee-bid lots of this auction, limited to the group's name.
        String url = AuctionsApiURLs.getAuctionLotsUrl(this.auctionLotSummary.getAuction().getId());

        url = new AuctionsApiUrlParamBuilder(url)
                .setAbsenteeBidLots(AuctionsApiUrlParamBuilder.AbsenteeBidRequestType.ALL)
                .setBidGroup(group.getName())
                .build();

        // cancel any running query before starting a new one
        if (lotQuery != null) {
            lotQuery.cancel();
        }
        // onStart has already registered this fragment on the EventBus, so the response to this
        // query can reach it.
        lotQuery = BaseApplication.getAppInstance().getLotController().queryLots(url, true);

        if(lotsListView != null) {
            lotsListView.setAdapter(lotItemsAdapter);
        }

        // Reset on each resume, before the new response arrives and appends its lots.
        if (lotItemsAdapter != null) {
            lotItemsAdapter.reset();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registered only from onStart to onStop, so events posted while the fragment is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DeleteGroupErrorEvent event) {
            // The cause's message is shown when there is a cause, otherwise the error's own message.
            ClientErrorWrapper.showErrorCrouton(getActivity(),
                    new Throwable (event.getError().getCause() != null
                            ? event.getError().getCause().getMessage()
                            : event.getError().getMessage()));
    }

    public void onEventMainThread(LotQueryResponseEvent event) {
        Collection lots = event.lots;
        LogUtil.LOGD(logTag, "(%s) LotsResponse", event.url);

        listTitleTextView.setText(
                String.format(BrandingController.transformToHybridText(getString(R.string.fragment_groupdetails_lots)),
                lots.size()));

        // Done before populateQuantitySpinner, which counts the group's lots. A registration must
        // exist for this auction, because its result is used without a null check.
        group.updateLots(getUserController().getRegistration(auctionLotSummary.getAuction().getId()).getBids());

        // addAll appends, so the list holds whatever reset left plus these lots.
        lotItemsAdapter.items.addAll(lots);

        lotItemsAdapter.notifyDataSetChanged();

        // Set up selection for quantity spinner, now...
        populateQuantitySpinner();
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // The rebuilt spinner reflects the group as it now stands, and hiding the progress bar
        // ends the wait started by the save button.
        populateQuantitySpinner();


        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

}
