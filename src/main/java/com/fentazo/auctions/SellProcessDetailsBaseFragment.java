package com.fentazo.auctions;

import android.view.View;
import android.widget.CompoundButton;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

/**
 * Details step of the sell process: the description and measures of the item and the seller's
 * contact details, checked before the consignment is uploaded.
 */
public abstract class SellProcessDetailsBaseFragment extends SellProcessPageFragment
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String ARG_CUSTOMER_RECORD =
        SellProcessDetailsBaseFragment.class.getSimpleName() + ".customerRecord";

    public abstract void setCustomerRecord(CustomerDetailRecord customerRecord);

    /**
     * Shows the first missing input and returns false, or returns true when all are filled in.
     */
    public abstract boolean validateInputs();
}
