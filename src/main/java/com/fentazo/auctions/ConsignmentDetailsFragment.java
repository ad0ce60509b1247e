/*
 * Collects a consignment's description, contact details and size, and writes them into the
 * consignment record shared by the sell-process pages. onCreateView binds the views, picks a
 * customer record (the user controller's record wins over the arguments) and fills the email and
 * phone fields from it. The measure switch swaps the dimension hints and converts the typed values
 * between centimetres and inches. The next button calls the inherited goToNextPage, which relies
 * on updateRecord to copy the inputs into consignmentRecord and on validateInputs to block moving
 * on while a required field is empty.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessDetailsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.widget.DecimalEditText;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 *  Fragment to handle collecting proper input for the consignment of an item.
 */
public class ConsignmentDetailsFragment extends SellProcessDetailsBaseFragment
{
    /**
     * Loaded from the fragment arguments only when not already set, then replaced in onCreateView
     * and fillContactFields by the user controller's record when the controller has one.
     */
    public CustomerDetailRecord customerRecord;
    /**
     * The layout may lack either the free-text dimensions field or the separate width, height and
     * depth inputs, and findViewById then leaves the field null, which is why most uses check them
     * for null.
     */
    public DecimalEditText depthInput;
    public TextView descriptionView;
    public TextView dimensionsView;
    public TextView emailView;
    public DecimalEditText heightInput;
    public TextView phoneView;
    public Switch measureSwitch;
    public DecimalEditText widthInput;

    @Override
    public final String getAnalyticsScreenName()
    {
        return "ConsignmentDetailsScreen";
    }

    @Override
    public final void setCustomerRecord(CustomerDetailRecord customerRecord)
    {
        this.customerRecord = customerRecord;
        // Fill only once the view exists, because fillContactFields writes into emailView and
        // phoneView; before that, onCreateView fills them from this record.
        if (getView() != null)
        {
            fillContactFields();
        }
    }

    @Override
    public final boolean validateInputs()
    {
        //Find the first required field that is still empty
        String error;
        // Checks run in order and the first empty field sets the message. With a description
        // typed, no free-text dimensions field and an empty height, the height message is shown
        // even if width is also empty. Depth counts only when the build rules enable it.
        if (TextUtils.isEmpty(descriptionView.getText()))
        {
            error = getString(R.string.sellprocess_error_missing_description);
        }
        else if (dimensionsView != null && TextUtils.isEmpty(dimensionsView.getText()))
        {
            error = getString(R.string.sellproces_error_missing_dimensions);
        }
        else if (heightInput != null && TextUtils.isEmpty(heightInput.getText()))
        {
            error = getString(R.string.sellproces_error_missing_height);
        }
        else if (widthInput != null && TextUtils.isEmpty(widthInput.getText()))
        {
            error = getString(R.string.sellproces_error_missing_width);
        }
        else if (depthInput != null && DefaultBuildRules.getInstance().isConsignmentDepthEnabled()
            && TextUtils.isEmpty(depthInput.getText()))
        {
            error = getString(R.string.sellproces_error_missing_depth);
        }
        else
        {
            error = null;
        }

        if (error != null)
        {
            // Shows the message in a dialog and reports failure so the caller does not move on.
            new AlertDialog.Builder(getContext()).setTitle(R.string.error_title_unknown)
                .setMessage(error)
                .setNeutralButton(R.string.btnOK, null)
                .show();
            return false;
        }
        return true;
    }

    /**
     * Prefers the record from the user controller, so customerRecord is overwritten here when the
     * controller has one. Otherwise the record already in the field is used.
     */
    public final void fillContactFields()
    {
        CustomerDetailRecord controllerRecord = getUserController().customerDetailRecord;
        if (controllerRecord != null)
        {
            customerRecord = controllerRecord;
        }
        // Needs a record here, from the controller or the field, since getEmail is called on it
        // without a null check.
        String email = customerRecord.getEmail();
        // The email is formatted into the sellprocess_email_hint string and set as the label's
        // text.
        emailView.setText(getResources().getString(R.string.sellprocess_email_hint, email));
        //Fill in the phone number only if the field is still empty
        String phone = customerRecord.getPhoneNumber();
        if (phoneView != null && phoneView.getText().length() == 0  && phone != null)
        {
            phoneView.setText(phone);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        int id = compoundButton.getId();
        // A checked switch selects inches and an unchecked one centimetres, going by the hint
        // resources set below. All three inputs are used without null checks, so a layout with the
        // switch must also hold them. Each input converts its own current value according to the
        // new switch state, and the formatted result replaces the typed text, so hints and values
        // change unit together.
        if (id == R.id.switchMeasure)
        {
            //1. Update hint text
            if (checked)
            {
                widthInput.setHint(R.string.sellprocess_dimension_units_in);
                heightInput.setHint(R.string.sellprocess_dimension_units_in);
                depthInput.setHint(R.string.sellprocess_dimension_units_in);
            }
            else
            {
                widthInput.setHint(R.string.sellprocess_dimension_units_cm);
                heightInput.setHint(R.string.sellprocess_dimension_units_cm);
                depthInput.setHint(R.string.sellprocess_dimension_units_cm);
            }

            //2. Update values
            //Convert formatted number to either cm or in and format result correctly
            String widthText = widthInput.getConvertedDecimalValueAsFormattedText(checked);
            String heightText = heightInput.getConvertedDecimalValueAsFormattedText(checked);
            String depthText = depthInput.getConvertedDecimalValueAsFormattedText(checked);

            //Update values on screen
            widthInput.setText(widthText);
            heightInput.setText(heightText);
            depthInput.setText(depthText);
        }
    }

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btnNext)
        {
            goToNextPage();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflaterreise, ViewGroup container,
        Bundle savedInstanceState)
    {
        final FragmentSellprocessDetailsBinding binding =
            DataBindingUtil.inflate(inflaterreise, R.layout.fragment_sellprocess_details, container, false, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        // The arguments supply the record only when none was set earlier, so a record given
        // through setCustomerRecord before the view was built is kept.
        final View view = binding.getRoot();

        //Grab values passed in
        if (getArguments() != null && customerRecord == null)
        {
            // The parcelable is stored under the base fragment's ARG_CUSTOMER_RECORD key.
            customerRecord = getArguments().getParcelable(SellProcessDetailsBaseFragment.ARG_CUSTOMER_RECORD);
        }

        descriptionView = (TextView)view.findViewById(R.id.txtDescription);
        phoneView = (TextView)view.findViewById(R.id.txtPhoneNumber);
        emailView = (TextView)view.findViewById(R.id.lblEmail);

        widthInput = (DecimalEditText)view.findViewById(R.id.txtDimensionWidth);
        heightInput = (DecimalEditText)view.findViewById(R.id.txtDimensionHeight);
        depthInput = (DecimalEditText)view.findViewById(R.id.txtDimensionDepth);

        dimensionsView = (TextView)view.findViewById(R.id.txtDimensions);

        //Check if depth is enabled
        if(DefaultBuildRules.getInstance().isConsignmentDepthEnabled()) {
            //Show depth container
            View depthContainer = view.findViewById(R.id.containerDepth);
            // The depth container is only ever made visible here; when depth is disabled it keeps
            // whatever visibility the layout gives it.
            if(depthContainer != null) {
                depthContainer.setVisibility(View.VISIBLE);
            }
        }

        measureSwitch = (Switch)view.findViewById(R.id.switchMeasure);
        if (measureSwitch != null)
        {
            measureSwitch.setOnCheckedChangeListener(this);
        }
        // btnNext must exist in the layout, as the listener is set without a null check.
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // A controller record overrides any record taken from the arguments above. Contact fields
        // are filled only when a record is available.
        if (getUserController().customerDetailRecord != null)
        {
            customerRecord = getUserController().customerDetailRecord;
        }
        if (customerRecord != null)
        {
            fillContactFields();
        }

        return view;
    }

    @Override
    public final void updateRecord()
    {
        // The description is always stored, even when empty.
        consignmentRecord.setDescription(descriptionView.getText().toString());

        String widthText = widthInput != null ? widthInput.getText().toString() : "";
        Float width = null;

        // An empty field leaves the value null. Text that Float.valueOf rejects, such as "abc", is
        // logged and also leaves null, while "12.5" becomes 12.5.
        if (widthText.length() > 0)
        {
            try
            {
                width = Float.valueOf(widthInput.getText().toString());
            }
            catch (NumberFormatException e)
            {
                Log.w("q4", "Error formatting width dimension: " + e.toString());
            }
        }

        String heightText = heightInput != null ? heightInput.getText().toString() : "";
        Float height = null;

        if (heightText.length() > 0)
        {
            try
            {
                height = Float.valueOf(heightText);
            }
            catch (NumberFormatException e)
            {
                Log.w("q4", "Error formatting height dimension: " + e.toString());
            }
        }

        //Retrieve depth value
        String depthText = depthInput != null ? depthInput.getText().toString() : "";
        Float depth = null;

        if(depthText.length() > 0) {
            try {
                depth = Float.valueOf(depthText);
            } catch(NumberFormatException e) {
                Log.w("q4", "Error formatting depth dimension: " + e.toString());
            }
        }

        // With the free-text dimensions field present, only its non-empty text is stored and the
        // parsed numbers are dropped. Otherwise the three numbers and the unit flag from the
        // switch are stored, which needs measureSwitch to exist.
        if (dimensionsView != null)
        {
            String dimensions = dimensionsView.getText().toString();
            if (dimensions.length() > 0)
            {
                consignmentRecord.setDimensions(dimensions);
            }
        }
        else
        {
            consignmentRecord.setDimensions(width, height, depth);
            consignmentRecord.setUsingInches(measureSwitch.isChecked());
        }
    }

    @Override
    public final void updateUI(View view, ConsignmentRecordWrapper record)
    {
        // The text is read from the consignmentRecord field; the parameter only decides whether
        // anything is shown.
        if (record != null)
        {
            descriptionView.setText(consignmentRecord.getDescription());
        }
    }
}
