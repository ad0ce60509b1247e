/*
 * Maps the selected spinner position to a quantity string. When that differs from the group's
 * stored quantity, it queues a job on the bid controller's job manager with the auction id, the
 * group name and the parsed quantity.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.util.BaseApplication;

import jobs.SetGroupQuantityJob;

/**
 * Quantity picker of a bid group: a quantity other than the group's stored one is sent to the
 * server.
 */
public final class QuantitySelectListener implements AdapterView.OnItemSelectedListener {

    public final GroupDetailsFragment fragment;
    /**
     * Indexed by spinner position, so it must hold the spinner's items in the same order, and each
     * one must parse as an int.
     */
    public final String[] quantities;

    public QuantitySelectListener(GroupDetailsFragment fragment, String[] quantities) {
        this.fragment = fragment;
        this.quantities = quantities;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String quantity = quantities[position];
        // Selecting the stored quantity queues nothing, so reselecting the current value sends no
        // request.
        if (quantity.equals(fragment.group.getQuantity())) {
            return;
        }
        BidController bidController = BaseApplication.getAppInstance().getBidController();
        bidController.jobManager.addJobInBackground(new SetGroupQuantityJob(
            fragment.auctionLotSummary.getAuction().getId(), fragment.group.getName(), Integer.parseInt(quantity)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
