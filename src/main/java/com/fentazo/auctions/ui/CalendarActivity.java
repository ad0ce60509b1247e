/*
 * Shows the auction calendar inside the menu drawer layout, as a BaseQueryFragment created with
 * argument 1. Opening results for an auction goes to AuctionLotsActivity, unless the auction is
 * calendar-only, in which case an error dialog with a calendar-only message appears instead. Past
 * sales are tracked in analytics and then opened without a transition animation.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionActionListener;
import com.fentazo.auctions.BaseQueryFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.MenuDrawerActivity;

import java.util.ArrayList;

public class CalendarActivity extends MenuDrawerActivity implements AuctionActionListener {

    @Override
    public final int getContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    public final MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.CALENDAR;
    }

    @Override
    public final void onListUpdated(ArrayList data) {

    }

    @Override
    public final boolean shouldOverlayMenuDrawer() {
        return !this.getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.activity_title_calendar);

        // add the calendar fragment if it is not there yet
        FragmentManager fm = getSupportFragmentManager();
        // Checked so that a fragment restored after recreation is not joined by a second copy.
        if (fm.findFragmentById(R.id.fragment) == null) {
            Fragment f = BaseQueryFragment.newInstance(1);

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment, f);
            transaction.commit();
        }
    }

    @Override
    public final void onAuctionSelected(AuctionSummaryEntry auction) {
    }

    @Override
    public final void onRefreshComplete() {
    }

    @Override
    public final void openAuctionResults(AuctionSummaryEntry auction) {
        // Calendar-only auctions get a dialog whose single OK button has a null listener and just
        // closes it.
        if (auction.isCalendarOnly()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(getString(R.string.calendar_dialog_auction_calendar_only))
                    .setNeutralButton(R.string.btnOK, null).show();

        } else {
            Intent lotsIntent = new Intent(this, AuctionLotsActivity.class);
            lotsIntent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
            startActivity(lotsIntent);
        }
    }

    @Override
    public final void openAuctionBids(AuctionSummaryEntry auction) {

    }

    @Override
    public final void openAboutUs() {
    }

    @Override
    public final void openPastSales() {
        // The event is logged under UI, NavigationMenu and PastSales, with no extra value.
        AnalyticsUtils.getInstance().trackEvent(
                "UI","NavigationMenu","PastSales", null);
        startActivity(new Intent(this, PastAuctionsActivity.class));
        // Passing 0 for both the enter and exit animations turns off the transition for this
        // screen switch.
        overridePendingTransition(0, 0);
    }
}
