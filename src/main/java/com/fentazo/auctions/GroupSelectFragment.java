/*
 * Lists the bid groups a user holds in one auction's registration so one can be picked.
 * onCreateView inflates the branded layout and creates the adapter over the shared groups list. It
 * then reads the lot summary, sets the title and runs loadGroups before bindViews, because
 * loadGroups needs both the summary and the adapter. Taps on the group button reach the host
 * through the BidEventListener that onAttach requires. The parent's bid-loading hooks are left
 * empty here.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.loader.content.Loader;

import com.fentazo.auctions.adapter.GroupListAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentGroupselectBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link BidEventListener}
 * interface.
 */
public class GroupSelectFragment extends PlaceBidV2FragmentDefaultImpl {

    public ListView groupListView;
    
    public GroupListAdapter groupAdapter;
    
    public BidEventListener callbacks;
    
    public AuctionLotSummaryEntry auctionLotSummary;
    
    /**
     * groups is the adapter's backing list, refilled in place. bidGroups maps each grouped bid to
     * its resolved GroupEntry, and loadGroups adds to it without clearing it first.
     */
    public final ArrayList  groups = new ArrayList ();
    public final HashMap bidGroups = new HashMap ();
    
    @Override
    public final void bindViews(View view) {
        selectGroupButton = (Button)view.findViewById(R.id.view_placebid_chosengroup_button);
        selectGroupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startGroupSelection();
            }

        });
        artistLabel =  (TextView)view.findViewById(R.id.lblArtist);
        lotNumberLabel =  (TextView)view.findViewById(R.id.lblLotNumber);
        lotTitleLabel =  (TextView)view.findViewById(R.id.lblLotTitle);
        estimateLabel = (TextView) view.findViewById(R.id.lblEstimate);
        currentBidText = (TextView) view.findViewById(R.id.lblCurrentBid);
        thumbnailImage = (NetworkImageView) view.findViewById(R.id.imgLotThumbnail);
        bidLayout = (LinearLayout) view.findViewById(R.id.bidLayout);
        // The lot summary is read again from the same argument key that onCreateView used.
        bindLotSummary(getArguments().getParcelable("auctionLotSummaryEntry"));
        
        groupListView = (ListView) view.findViewById(R.id.view_groupselect_listview);
        groupListView.setAdapter(groupAdapter);
        groupListView.setOnItemClickListener(new LotClickListener(this, 1));
    }

    @Override
    public final void onLoadFinished(Loader<Object> arg0,
            Object arg1) {

    }

    /**
     * Opens the group choice through the host.
     */
    public final void startGroupSelection() {
        // callbacks is only set in onAttach, so this needs an attached host.
        callbacks.selectGroup();
    }

    @Override
    public final void loadBidValues() {

    }

    @Override
    public final void onBidValuesLoaded(List  bidValues) {

    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        try {
            // A host that is not a BidEventListener fails attachment with a ClassCastException
            // naming its class.
            callbacks = (BidEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getName() + " must implement GroupSelectFragment.Callbacks interface");
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        FragmentGroupselectBinding bindingUtil =
                DataBindingUtil.inflate(inflater, R.layout.fragment_groupselect, container, false, null);
        bindingUtil.setColorManager(colorManager);
        View view = bindingUtil.getRoot();
        groupAdapter = new GroupListAdapter(getActivity(), groups);

        auctionLotSummary = (AuctionLotSummaryEntry) getArguments().getParcelable("auctionLotSummaryEntry");
        
        final Activity activity = getActivity();
        activity.setTitle(getString(R.string.fragment_groupselect_selectgroup));
        
        loadGroups();
        bindViews(view);
        
        return view;
    }

    /**
     * Walks the registration's bids, skipping any without a group id. Each group id is resolved
     * through the either-or lookup, or replaced by a new GroupEntry when the lookup finds nothing.
     * Bids are merged into one entry per group name, not per id, and the result is sorted with
     * GroupEntryComparator. Example: bids in groups g1, g1, none and g2 give two entries, one
     * holding two lots.
     */
    public final void loadGroups() {
       groups.clear();
        
        RegistrationEntry registration =  BaseApplication.getAppInstance().getUserController()
                .getRegistration(auctionLotSummary.getAuction().getId());
        GroupEntry elbeTia = null;
        GroupEntry elbeTiaFound = null;
        
        ArrayList<GroupEntry> groupList = new ArrayList<GroupEntry>();
        
        for(BidEntry bidEntry : registration.getBids()) {
            if ((TextUtils.isEmpty(bidEntry.getGroupId())) || (null == bidEntry.getGroupId()))
                continue;
            
            elbeTia = registration.getEitherOr().getGroup(bidEntry.getGroupId());
            
            if( null == elbeTia){
                elbeTia = new GroupEntry(bidEntry.getGroupId(), "1", 1);
            }
            
            // The map keeps the entry looked up for this bid even when a same-named entry already
            // in the list receives the lot, so the two can differ.
            bidGroups.put(bidEntry, elbeTia);
            
            elbeTiaFound = null;
            for(GroupEntry tmpEntry : groupList){
                if (tmpEntry.getName().equals(elbeTia.getName())){
                    elbeTiaFound = tmpEntry;
                    break;
                }
            }
            
            if(elbeTiaFound == null){
                elbeTia.getLots().add(bidEntry);
                // Confirmation is rechecked after every lot added, so it reflects the group's full
                // lot list by the end.
                elbeTia.checkAndSetIfConfirmed();
                groupList.add(elbeTia);
            } else {
                elbeTiaFound.getLots().add(bidEntry);
                elbeTiaFound.checkAndSetIfConfirmed();
            }
        }
        
        Collections.sort(groupList, new GroupEntry.GroupEntryComparator());

        // The list is swapped wholesale before the adapter is notified, so the view never shows a
        // half-built list.
        groups.clear();
        groups.addAll(groupList);
        
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Returns null, so this screen supplies no analytics name.
        return null;
    }
}
