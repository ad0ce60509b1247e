/*
 * Reacts to the shipping choice on a RegisterToBidSecondStepFragment by adjusting its range text
 * and the skip-authorization flag of its spending range. Ids other than the two options change
 * nothing.
 */
package com.fentazo.auctions;

import android.widget.RadioGroup;

import com.fentazo.auctions.numisbalt.R;

public final class ShippingOptionsCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final RegisterToBidSecondStepFragment owner;

    public ShippingOptionsCheckListener(final RegisterToBidSecondStepFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId)
    {
        switch (checkedId)
        {
            case R.id.radioOption1:
                this.owner.pickRangeText.setEnabled(true);
                // Option 1 clears skip-authorization and lets the range text be edited again.
                this.owner.spendingRange.setSkipAuthorization(false);
                break;

            //prevent ui input (eg. text field)
            case R.id.radioOption2:
                this.owner.pickRangeText.setEnabled(false);
                this.owner.spendingRange.setSkipAuthorization(true);
                // Choosing option 2 also resets the range text to the pick_range string.
                this.owner.pickRangeText.setText(this.owner.getString(R.string.pick_range));
                break;
            default:
                break;
        }
    }

}
