package com.fentazo.auctions.adapter;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a credit card row of the account screen, kept as the row's tag so they are looked
 * up once.
 */
public final class CreditCardViewHolder {
    /**
     * These are set once when the row is created and read on each bind.
     */
    public TextView cardInfo;
    public RadioButton preferredButton;
    public RelativeLayout editLayout;
}
