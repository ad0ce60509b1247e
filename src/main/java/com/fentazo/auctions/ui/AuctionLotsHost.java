/*
 * Handles a dialog click by queuing a background job for one of two screens. The constructor used
 * fixes which activity and entry are stored as Object, and the mode decides how onClick casts them
 * back. Mode 0 must come with the GroupDetailsActivity constructor and mode 1 with the
 * ShippingPreferencesActivity one; otherwise the casts throw ClassCastException.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;

import jobs.DeleteGroupJob;
import jobs.UpdateAuctionRegistrationJob;

/**
 * Mode 0 deletes a bid group from its confirmation dialog; mode 1 sends the shipping option
 * picked for an auction registration (list item 0 means none).
 */
public final class AuctionLotsHost implements DialogInterface.OnClickListener {

    public final Object activity;
    public final Object entry;
    public final int mode;

    public AuctionLotsHost(GroupDetailsActivity activity, GroupEntry group, int mode) {
        this.activity = activity;
        this.entry = group;
        this.mode = mode;
    }

    public AuctionLotsHost(ShippingPreferencesActivity activity, AuctionSummaryEntry auction, int mode) {
        this.activity = activity;
        this.entry = auction;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0 takes the shipping branch.
        if (mode == 0) {
            GroupDetailsActivity groupActivity = (GroupDetailsActivity) activity;
            GroupEntry group = (GroupEntry) entry;
            String auctionId = groupActivity.auctionLotSummary.getAuction().getId();
            // The group is deleted by its auction's id and its name. The job is queued on the bid
            // controller's job manager instead of running during the click.
            groupActivity.bidController.jobManager.addJobInBackground(new DeleteGroupJob(auctionId, group.getName()));
        } else {
            ShippingPreferencesActivity shippingActivity = (ShippingPreferencesActivity) activity;
            AuctionSummaryEntry auction = (AuctionSummaryEntry) entry;
            RegisterToBidRequest request = new RegisterToBidRequest();
            // Position 0 is "none", so shipping_method stays null. Other positions map one entry
            // back in the string array; for example, which 2 picks array entry 1.
            if (which > 0) {
                request.shipping_method =
                    shippingActivity.getResources().getStringArray(R.array.shipping_options_fields_array)[which - 1];
            }
            // The request carries only shipping_method, and all its other fields stay null.
            shippingActivity.getBidController().jobManager.addJobInBackground(
                new UpdateAuctionRegistrationJob(auction.getId(), request));
        }
    }
}
