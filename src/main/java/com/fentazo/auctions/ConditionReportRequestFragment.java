/*
 * Shows a form where the user asks for a condition report on a lot by entering a name and an
 * e-mail address. The lot comes from the fragment arguments. The e-mail field is prefilled from
 * the signed-in customer's record when one exists. Tapping the request button checks that both
 * fields are filled in, queues a SendRequestConditionReportJob for the lot and hides the keyboard.
 * The job's result comes back on the EventBus as a success or error event, and each shows a
 * dialog. The fragment is registered only between onStart and onStop.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.ConditionReportRequestErrorEvent;
import com.fentazo.auctions.event.ConditionReportRequestSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.lot.SendRequestConditionReportJob.RequestConditionReportRequest;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import com.fentazo.auctions.svc.job.lot.SendRequestConditionReportJob;

public class ConditionReportRequestFragment extends LotDetailOverlayFragment implements View.OnClickListener
{
    public TextView headerView;
    public AuctionLotDetailEntry lot;
    public EditText emailField;
    public EditText nameField;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments bundle. Without one this throws here,
        // before any view is built.
        Objects.requireNonNull(arguments);
        // A missing lot is only noticed later, when onClick reads lot.getId().
        this.lot = arguments.getParcelable(ArgumentKeys.ARG_LOT_DETAIL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View view = inflater.inflate(R.layout.fragment_condition_report_request, container, false);

        this.headerView = view.findViewById(R.id.lblHeader);
        // The header always shows the fixed condition-report header string, forced to upper case.
        this.headerView.setText(getString(R.string.phillips_details_condition_header));
        this.headerView.setAllCaps(true);
        
        this.emailField = view.findViewById(R.id.etEmail);
        this.nameField = view.findViewById(R.id.etName);

        Button button = view.findViewById(R.id.btnRequestConditionReport);
        button.setOnClickListener(this);

        // The e-mail is prefilled only when both the user controller and its customer record
        // exist. Otherwise the field starts empty. The name is never prefilled.
        UserController userController = BaseApplication.getAppInstance().getUserController();
        if (userController != null)
        {
            CustomerDetailRecord customerDetails = userController.customerDetailRecord;
            if (customerDetails != null)
            {
                String email = customerDetails.getEmail();
                this.emailField.setText(email);
            }
        }

        return view;
    }
    
    @Override
    public void onClick(View v) 
    {
        int id = v.getId();
        // Only the request button is handled. Clicks from any other view id do nothing.
        if (id == R.id.btnRequestConditionReport) 
        {
            String name = this.nameField.getText().toString();
            String email = this.emailField.getText().toString();

            // Show an error if the user has not entered a name or email
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email))
            {
            	// Returning after the dialog keeps what the user typed and queues no job.
            	// TextUtils.isEmpty only rejects empty text, so a name of "  " passes this check.
            	new AlertDialog.Builder(getActivity())
                	.setTitle(R.string.condition_report_missing_data)
                	.setPositiveButton(android.R.string.ok, null)
                	.setMessage(R.string.condition_report_missing_name_and_email)
                    .show();
            	
            	return;
            }            

            // Submit request
            RequestConditionReportRequest requestData = new RequestConditionReportRequest();
            // The values are sent exactly as typed, without trimming.
            requestData.name = name;
            requestData.email_address = email;
            
            // The job is tied to this lot's id. Its result is only handled if the fragment is
            // still registered when the success or error event arrives.
            SendRequestConditionReportJob job = new SendRequestConditionReportJob(requestData, this.lot.getId());
            BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);

            // Dismiss keyboard
            Utils.hideSoftKeyboard(getActivity(), getActivity().getCurrentFocus());
        }
    }
    
    public void onEventMainThread(ConditionReportRequestSuccessEvent event)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.condition_request_sent);
        // The OK button hands control to a DialogActionClickListener built with action id 1 and
        // this fragment.
        builder.setPositiveButton(android.R.string.ok, new DialogActionClickListener(1, this));

        builder.show();
    }
    
    public void onEventMainThread(ConditionReportRequestErrorEvent event)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title is fixed, and the message comes from the error carried by the event.
        builder.setTitle(R.string.condition_request_sent_error);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setMessage(event.getError().getMessage());
        builder.show();
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Refresh, share and rate-us actions are hidden while this form is shown.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.menu_rateus).setVisible(false);
    }

    @Override
    public void onStart() 
    {
        super.onStart();
        // Without this registration, neither onEventMainThread handler receives the job's result.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public String getAnalyticsScreenName() 
    {
        return "ConditionReportRequestScreen";
    }
}
