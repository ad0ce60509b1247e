/*
 * Shows the condition report text for one auction lot as an overlay on the lot detail screen. The
 * lot comes from the fragment arguments in onCreate, and the view's text field is bound in
 * onCreateView. Each onStart registers the fragment on the default EventBus and queues a
 * ConditionReportJob for the lot's id. The job's outcome comes back as a success event, which
 * fills in the text, or as an error event, which shows a dialog. onStop unregisters the fragment,
 * so results are only handled while it is started.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.event.ConditionReportErrorEvent;
import com.fentazo.auctions.event.ConditionReportSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import reportjobs.ConditionReportJob;

public class ConditionReportFragment extends LotDetailOverlayFragment {
    public TextView conditionReportView;
    public AuctionLotDetailEntry lot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Fails at once with a NullPointerException if the fragment was created without an
        // arguments bundle.
        Objects.requireNonNull(arguments);
        // If the bundle lacks this key, lot stays null and onStart fails on lot.getId().
        this.lot = arguments.getParcelable(ArgumentKeys.ARG_LOT_DETAIL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condition_report, container, false);

        this.conditionReportView = view.findViewById(R.id.tvConditionReport);

        return view;
    }

    public void onEventMainThread(ConditionReportSuccessEvent event) {
        // Called on the main thread by EventBus. It is safe to touch the view because onCreateView
        // runs before onStart, where registration happens.
        this.conditionReportView.setText(event.result.getConditionReport());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Refresh, share and rate-us actions do not apply to this overlay, so they are hidden
        // while it is shown.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.menu_rateus).setVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        // Fetch condition report
        ConditionReportJob job =
                new ConditionReportJob(this.lot.getId(), 1);
        // A new fetch is queued every time the fragment starts, for example when returning from
        // the back stack. The result arrives as an event, so it is queued once registered.
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart. A result event posted while the fragment is
        // stopped is not delivered here.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ConditionReportErrorEvent event) {
        // The dialog has a fixed title and shows the message of the error carried by the event. OK
        // just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.condition_report_error);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setMessage(event.getError().getMessage());
        builder.show();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "ConditionReportViewScreen";
    }
}
