package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

/**
 * The shop's cart and the cart badge of the shop screens. As the cart, e holds the products in it;
 * as the badge, d is the menu action view and e its count text.
 */
public final class u4_2 {

    public final int c;
    public Object d;
    public Object e;

    /**
     * An empty cart.
     */
    public u4_2(int c) {
        this.c = c;
        this.e = new ArrayList<RetailProductDetails>();
    }

    /**
     * A cart badge starting at the given count; its views are set once the menu is created.
     */
    public u4_2(int c, int initialCount) {
        this.c = c;
    }

    /**
     * The subtotal of the cart: the sum of the products' total prices.
     */
    public BigDecimal q() {
        BigDecimal subtotal = BigDecimal.ZERO;
        for (Object product : (List) e) {
            subtotal = subtotal.add(((RetailProductDetails) product).getTotalPrice());
        }
        return subtotal;
    }

    /**
     * Shows the number of products on the badge; an empty cart hides the count.
     */
    public void p(int count) {
        TextView countText = (TextView) e;
        countText.setText(String.valueOf(count));
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
