/*
 * One adapter class whose viewType, fixed at construction, selects one of four row kinds: 0
 * spending ranges, 1 lot comments, 2 cart products, and any other value retail products. The same
 * value drives getItemCount, onCreateViewHolder and onBindViewHolder, so items, callback and extra
 * must hold the types each branch casts to. extra is shared between creation and binding. For
 * kinds 0 and 1, onCreateViewHolder stores the parent's Context there, and spending-range binding
 * reads it back. For the product kinds it carries the ListPageLimiter given to the second
 * constructor.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentActionListener;
import app.comment.CommentViewHolder;
import app.comment.LotComment;
import cart.CartProductViewHolder;
import com.fentazo.auctions.databinding.ListItemCartProductBinding;
import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.SpendingLimitCallbacks;
import com.bumptech.glide.Glide;
import retail.products.RetailProductViewHolder;
import ui.quantity.QuantityAdapter;
import urls.FragmentTransactionHelper;
import urls.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Cast per view type: SpendingLimitCallbacks for 0, CommentActionListener for 1, and
     * PriceFormatter for the product kinds.
     */
    public final Object callback;
    public final int viewType;
    /**
     * Not final, because onCreateViewHolder overwrites it with a Context for view types 0 and 1.
     */
    public Object extra;
    public final List items;

    /**
     * Takes an ArrayList, which types 0 and 1 cast items to; extra stays null until
     * onCreateViewHolder sets it.
     */
    public MultiTypeRecyclerAdapter(final int viewType, final Object callback, final ArrayList items) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.callback = callback;
    }

    /**
     * The formatter becomes the callback and the limiter goes into extra, where both product
     * holders receive it; viewType comes last here, unlike in the other constructor.
     */
    public MultiTypeRecyclerAdapter(final PriceFormatter callback, final List items, final androidx.camera.camera2.internal.compat.workaround.ListPageLimiter extra, final int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Every branch returns the list size; for 0 and 1 the cast throws if items is not an
        // ArrayList.
        switch (this.viewType) {
            case 0: {
                return ((ArrayList) this.items).size();
            }
            case 1: {
                return ((ArrayList) this.items).size();
            }
            case 2: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                final SpendingRangeViewHolder spendingRangeViewHolder = (SpendingRangeViewHolder) holder;
                // Relies on extra already holding the Context saved when this holder was created.
                spendingRangeViewHolder.amountLabel.setText(SelectSpendingLimitRangeActivity.formatSpendingRange((SpendingRange) ((ArrayList) this.items).get(position), (Context) this.extra, false), TextView.BufferType.SPANNABLE);
                break;
            }
            case 1: {
                final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                final Object value = ((ArrayList) this.items).get(position);
                FragmentTransactionHelper.checkItem(value);
                commentViewHolder.bind((LotComment) value);
                break;
            }
            case 2: {
                final CartProductViewHolder cartProductViewHolder = (CartProductViewHolder) holder;
                final RetailProductDetails retailProductDetails = (RetailProductDetails) this.items.get(position);
                cartProductViewHolder.productDetails = retailProductDetails;
                // Loads only the first image URL, and only when the product reports having images.
                if (retailProductDetails.hasImages()) {
                    Glide.with(cartProductViewHolder.glideContext).load((String) retailProductDetails.getImageUrls().get(0)).into(cartProductViewHolder.productImage);
                }
                cartProductViewHolder.titleView.setText(retailProductDetails.getTitle());
                cartProductViewHolder.descriptionView.setText(retailProductDetails.getDescription());
                final TextView priceView = cartProductViewHolder.priceView;
                final Context context = priceView.getContext();
                // Reads back the details object assigned to the holder just above, so the
                // formatter sees this row's prices.
                final RetailProductDetails details = cartProductViewHolder.productDetails;
                final PriceFormatter priceFormatter = cartProductViewHolder.priceFormatter;
                priceFormatter.getClass();
                priceView.setText(priceFormatter.formatPrice(context, details.getUnitPrice(), false, details.getTotalPrice()));
                cartProductViewHolder.quantityAdapter.quantity = Math.max(retailProductDetails.getQuantity(), 50);
                final QuantityAdapter quantityAdapter = cartProductViewHolder.quantityAdapter;
                final Integer quantity = retailProductDetails.getQuantity();
                quantityAdapter.getClass();
                final AdapterView quantitySpinner = cartProductViewHolder.quantitySpinner;
                // Spinner positions start at 0 for quantity 1, so a quantity of 3 selects position
                // 2; a null quantity throws when unboxed.
                quantitySpinner.setSelection(quantity - 1);
                quantitySpinner.setOnItemSelectedListener(cartProductViewHolder.quantitySelectedListener);
                break;
            }
            default: {
                final RetailProductViewHolder retailProductViewHolder = (RetailProductViewHolder) holder;
                final RetailProduct product = (RetailProduct) this.items.get(position);
                retailProductViewHolder.product = product;
                Glide.with(retailProductViewHolder.glideContext).load(product.getImageUrl()).into(retailProductViewHolder.productImage);
                retailProductViewHolder.titleView.setText(product.getTitle());
                retailProductViewHolder.descriptionView.setText(product.getDescription());
                final TextView priceView = retailProductViewHolder.priceView;
                final Context context2 = priceView.getContext();
                final PriceFormatter priceFormatter = retailProductViewHolder.priceFormatter;
                priceFormatter.getClass();
                // Retail rows pass the compare-at price with true and then the unit price, while
                // cart rows pass the unit price with false and then the total price.
                priceView.setText(priceFormatter.formatPrice(context2, product.getCompareAtPrice(), true, product.getUnitPrice()));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        switch (this.viewType) {
            case 0: {
                // Saves the parent's Context into extra for use at bind time; only types 0 and 1
                // do this.
                this.extra = viewGroup.getContext();
                return new SpendingRangeViewHolder(this, androidx.fragment.app.AppHelpers.inflateRow(viewGroup, R.layout.row_item_spending_range, viewGroup, false), (SpendingLimitCallbacks) this.callback);
            }
            case 1: {
                this.extra = viewGroup.getContext();
                return new CommentViewHolder(androidx.fragment.app.AppHelpers.inflateRow(viewGroup, R.layout.row_comment, viewGroup, false), (Context) this.extra, (CommentActionListener) this.callback);
            }
            case 2: {
                // Cart and retail rows are built with view binding and receive the limiter from
                // extra and the formatter from callback.
                final ListItemCartProductBinding binding = ListItemCartProductBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new CartProductViewHolder(binding.getRoot(), binding, (androidx.camera.camera2.internal.compat.workaround.ListPageLimiter) this.extra, (PriceFormatter) this.callback);
            }
            default: {
                final ListItemRetailProductBinding binding = ListItemRetailProductBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new RetailProductViewHolder(binding.getRoot(), binding, (androidx.camera.camera2.internal.compat.workaround.ListPageLimiter) this.extra, (PriceFormatter) this.callback);
            }
        }
    }
}
