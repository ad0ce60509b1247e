package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

/**
 * The shop's cart and the cart badge of the shop screens. As the cart, content holds the products in it;
 * as the badge, actionView is the menu action view and content its count text.
 */
public final class ShopCart {

    /**
     * Which constructor was used decides what content holds. A cart and a badge cannot be told
     * apart by the casts alone.
     */
    public final int kind;
    public Object actionView;
    public Object content;

    /**
     * An empty cart.
     */
    public ShopCart(int kind) {
        this.kind = kind;
        // A new cart is an empty list, so its subtotal is zero.
        this.content = new ArrayList<RetailProductDetails>();
    }

    /**
     * A cart badge starting at the given count; its views are set once the menu is created.
     */
    public ShopCart(int kind, int initialCount) {
        // Content and actionView stay null here; showCount needs content set to the count TextView
        // first.
        this.kind = kind;
    }

    /**
     * The subtotal of the cart: the sum of the products' total prices.
     */
    public BigDecimal subtotal() {
        // BigDecimal keeps exact amounts: products totalling 2.50 and 1.25 give 3.75.
        BigDecimal subtotal = BigDecimal.ZERO;
        // Only valid on a cart; on a badge content is a TextView and the cast fails.
        for (Object product : (List) content) {
            subtotal = subtotal.add(((RetailProductDetails) product).getTotalPrice());
        }
        return subtotal;
    }

    /**
     * Shows the number of products on the badge; an empty cart hides the count.
     */
    public void showCount(int count) {
        TextView countText = (TextView) content;
        countText.setText(String.valueOf(count));
        // GONE also frees the space. Zero and negative counts both hide the text.
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
