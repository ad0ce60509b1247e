/*
 * Keeps one card row chosen at a time in a RegisterToBidSecondStepFragment. Each row gets a
 * listener holding the fragment, the row's radio button and the row view, and the fragment's
 * selectedCardView field is the only state the rows share.
 */
package com.fentazo.auctions;

import android.view.View;
import android.widget.RadioButton;

import com.fentazo.auctions.numisbalt.R;

public final class CardSelectListener implements View.OnClickListener
{
    public final RegisterToBidSecondStepFragment owner;
    public final RadioButton radioButton;
    public final View cardView;

    @Override
    public void onClick(final View view)
    {
        final boolean shouldUpdateSelection =
            this.radioButton.isChecked() && !this.cardView.isSelected();
        // Acts only when this row's radio is checked and its view is not in the selected state.
        if (shouldUpdateSelection)
        {
            final RegisterToBidSecondStepFragment o = this.owner;
            // The owner has no selected card view after its selected card was removed.
            final View view2 = o.selectedCardView;
            if (view2 != null)
            {
                final RadioButton checkedRadioButton =
                    (RadioButton) view2.findViewById(R.id.card_selected);
                // Clears the previous row's radio so that row no longer shows as checked.
                checkedRadioButton.setChecked(false);
            }
            this.radioButton.setChecked(true);
            o.selectedCardView = this.cardView;
        }
    }

    public CardSelectListener(final RegisterToBidSecondStepFragment fragment, final RadioButton radio, final View view)
    {
        this.owner = fragment;
        this.radioButton = radio;
        this.cardView = view;
    }
}
