/*
 * Sets an ImageView's drawable from the card's brand, matched case-insensitively against four
 * names; a null or unknown brand leaves the image unchanged.
 */
package com.fentazo.auctions.util;

import android.widget.ImageView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CreditCardEntry;

public class CreditCardImageFactory {

    public static void setCreditCardImage(CreditCardEntry card, ImageView ccImage) {
        final String brand = card.getBrand();

        if (brand == null) {
            return;
        }

        // Lowercasing makes "VISA" and "Visa" both match the literals below.
        final String lc_brand = brand.toLowerCase();

        if("visa".equals(lc_brand))
            ccImage.setImageResource(R.drawable.ic_visa);

        if("mastercard".equals(lc_brand))
            ccImage.setImageResource(R.drawable.ic_mastercard);

        if("amex".equals(lc_brand))
            ccImage.setImageResource(R.drawable.ic_amex);

        if ("discover".equals(lc_brand))
            ccImage.setImageResource(R.drawable.ic_discover);
    }
}
