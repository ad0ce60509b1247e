/*
 * Collects contact details and an address and schedules a pickup. onCreateView finds the form
 * fields, wires the two buttons and pre-fills the form from the user controller's customer record.
 * The Schedule button checks that given name, family name and phone are non-empty and that the
 * address view validates. If so, it queues a SchedulePickupJob on the host activity's bid
 * controller and swaps the form for a progress bar. Both buttons depend on the attached host,
 * which must be a SchedulePickupActivity because the host is cast to that class.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentazo.auctions.controller.BidController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.SchedulePickupJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;

public class SchedulePickupFragment extends BaseFragment implements View.OnClickListener
{
    public PickupHost host;

    public EditText givenNameField;
    public EditText familyNameField;
    public EditText phoneField;
    public EditText notesField;
    
    public AddressView addressView;

    /**
     * Returns false for a missing field. Only a zero-length text counts as unfilled, so a single
     * space passes.
     */
    public static boolean isFieldFilled(EditText field)
    {
        if (field == null) return false;
        String value = field.getText().toString();
        return !value.isEmpty();
    }

    @Override
    public final void onAttach(Context context)
    {
        // The host stays null when the context does not implement PickupHost. Then Browse does
        // nothing and Schedule always shows the fill-all-fields alert.
        if (context instanceof PickupHost)
        {
            this.host = (PickupHost) context;
        }

        super.onAttach(context);
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnBrowse:
                if (this.host != null)
                {
                    ((SchedulePickupActivity) this.host).finish();
                }
                break;
            case R.id.btnSchedule:

                // The conditions short-circuit, so addressView.validateFields runs only after the
                // three text fields pass. The notes field is never checked and may be empty.
                if (this.host != null &&
                        isFieldFilled(this.givenNameField) && isFieldFilled(
                                this.familyNameField) && isFieldFilled(phoneField)
                    && addressView.validateFields())
                {
                    AddressEntry addressEntry = addressView.getAddressEntry();

                    UpdateCustomerRequest customerRequest = new UpdateCustomerRequest();
                    customerRequest.family_name = familyNameField.getText().toString();
                    customerRequest.given_name = givenNameField.getText().toString();
                    customerRequest.phone_number = phoneField.getText().toString();

                    String notes = notesField.getText().toString();
                    SchedulePickupActivity activity = (SchedulePickupActivity) host;
                    BidController bidController = activity.getBidController();
                    // The job takes the address, the customer contact request and the free-text
                    // notes. Its outcome is handled outside this fragment.
                    SchedulePickupJob job = new SchedulePickupJob(addressEntry, customerRequest, notes);
                    bidController.jobManager.addJobInBackground(job);
                    // show only the progress bar while the pickup is being scheduled
                    activity.pickupFragment.setContentVisibility(false, false, true);
                    // The keyboard is hidden after the form is hidden, so it does not stay over
                    // the progress view.
                    activity.hideKeyboard();
                }
                else
                {
                    CroutonWrapper.showAlert(getActivity(), R.string.fill_all_fields);
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_schedule_pickup, container, false);

        this.givenNameField = root.findViewById(R.id.lblName);
        this.familyNameField = root.findViewById(R.id.lblLastName);
        this.phoneField = root.findViewById(R.id.lblPhone);
        this.addressView = root.findViewById(R.id.addressView);
        this.notesField = root.findViewById(R.id.lblNotes);


        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        root.findViewById(R.id.btnSchedule).setOnClickListener(this);
        root.findViewById(R.id.btnBrowse).setOnClickListener(this);

        // autofill user data (including home address)
        UserController userController = this.getUserController();
        if (userController != null)
        {
            CustomerDetailRecord userInfo = userController.customerDetailRecord;
            // Pre-filling happens only when a customer record is already loaded. Otherwise the
            // fields keep their layout defaults.
            if (userInfo != null)
            {
                givenNameField.setText(userInfo.getGivenName());
                familyNameField.setText(userInfo.getFamilyName());
                phoneField.setText(userInfo.getPhoneNumber());
                if (userInfo.getHomeAddress() != null)
                {
                    addressView.setAddressEntry(userInfo.getHomeAddress());
                }
            }
        }

        return root;
    }

    @Override
    public final String getAnalyticsScreenName()
    {
        return "SchedulePickupFragment";
    }

    /**
     * Needs the fragment's view to exist, so it must run between onCreateView and the destruction
     * of the view. For example, (false, false, true) hides the content and info containers and
     * shows only the progress bar.
     */
    public final void setContentVisibility(boolean contentVisible, boolean controlsVisible, boolean progressBarVisible) {
        final View contentContainer = this.getView().findViewById(R.id.containerContent);
        contentContainer.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        final View controlsContainer = this.getView().findViewById(R.id.containerInfo);
        controlsContainer.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        final View progressBar = this.getView().findViewById(R.id.progressBar);
        progressBar.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
    }
}
