package cart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.databinding.ListItemCartProductBinding;
import com.fentazo.auctions.retail.entities.RetailProductDetails;

import ui.quantity.QuantityAdapter;
import urls.PriceFormatter;

/**
 * A cart line: the product row with a quantity spinner and a remove button. The adapter binds the
 * views; a quantity picked other than the line's, and a tap on remove, go to the listener.
 */
public class CartProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Told how the user changes a cart line.
     */
    public interface CartProductListener {
        void onQuantitySelected(RetailProductDetails product, int quantity);

        void onRemoveClicked(RetailProductDetails product);
    }

    public final PriceFormatter priceFormatter;
    public final View glideContext;
    public final ImageView productImage;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;
    public final Spinner quantitySpinner;
    public final QuantityAdapter quantityAdapter;
    /**
     * Set by the adapter when binding. Both listeners read it, so it must be set before the
     * spinner or the remove button can fire.
     */
    public RetailProductDetails productDetails;
    private final CartProductListener listener;

    /**
     * Binding sets the spinner's selection to the line's quantity, which fires this listener too;
     * only a different quantity is reported.
     */
    public final AdapterView.OnItemSelectedListener quantitySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int quantity = quantityAdapter.getItem(position);
            // An equal quantity comes from binding or from picking the same value again, and is
            // not passed on.
            if (quantity != productDetails.getQuantity()) {
                listener.onQuantitySelected(productDetails, quantity);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public CartProductViewHolder(View itemView, ListItemCartProductBinding binding, CartProductListener listener, PriceFormatter priceFormatter) {
        super(itemView);
        this.listener = listener;
        this.priceFormatter = priceFormatter;
        glideContext = itemView;
        productImage = binding.include.retailImage;
        titleView = binding.include.retailTitle;
        descriptionView = binding.include.retailSubtitle;
        priceView = binding.include.retailPrice;
        quantitySpinner = binding.spinnerQuantity;
        // One adapter per holder, kept across rebinds; binding only moves its selection.
        quantityAdapter = new QuantityAdapter(itemView.getContext());
        quantitySpinner.setAdapter(quantityAdapter);
        // Only the remove button uses this holder as its click listener, so onClick needs no view
        // check.
        binding.buttonRemove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the line bound now. Changing the list is left to the listener.
        listener.onRemoveClicked(productDetails);
    }
}
