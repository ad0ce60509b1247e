package retail.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.databinding.ListItemRetailProductBinding;
import com.fentazo.auctions.retail.entities.RetailProduct;

import urls.PriceFormatter;

/**
 * A product row: image, title, description and price. The adapter binds the views; a row of the
 * product list also reports a tap on it with its product.
 */
public class RetailProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	/**
	 * Told which product row was tapped.
	 */
	public interface ProductClickListener
	{
		void onProductClicked(RetailProduct product);
	}

	public final PriceFormatter priceFormatter;
	public final View glideContext;
	public final ImageView productImage;
	public final TextView titleView;
	public final TextView descriptionView;
	public final TextView priceView;
	/**
	 * Set by the adapter when it binds the row; a tap reports whatever it holds at that moment.
	 */
	public RetailProduct product;
	/**
	 * Null for rows built with the three-argument constructor, which sets no click listener on the
	 * row.
	 */
	private ProductClickListener clickListener;

	/**
	 * A row that only shows its product.
	 */
	public RetailProductViewHolder(View itemView, ListItemRetailProductBinding binding, PriceFormatter priceFormatter)
	{
		super(itemView);
		this.priceFormatter = priceFormatter;
		glideContext = itemView;
		productImage = binding.retailImage;
		titleView = binding.retailTitle;
		descriptionView = binding.retailSubtitle;
		priceView = binding.retailPrice;
	}

	public RetailProductViewHolder(View itemView, ListItemRetailProductBinding binding, ProductClickListener clickListener, PriceFormatter priceFormatter)
	{
		this(itemView, binding, priceFormatter);
		this.clickListener = clickListener;
		// The holder hears taps on the whole row, so onClick runs only for rows built with a
		// listener.
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		clickListener.onProductClicked(product);
	}
}
