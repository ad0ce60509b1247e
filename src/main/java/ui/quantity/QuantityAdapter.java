/*
 * Adapts a quantity spinner whose entries are the numbers 1 up to quantity, computing labels and
 * items from the position instead of a stored list.
 */
package ui.quantity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;

public final class QuantityAdapter extends ArrayAdapter<Integer>
{
	/**
	 * Number of entries the spinner shows; position p stands for value p + 1.
	 */
	public int quantity = 1;

	public QuantityAdapter(Context context)
	{
		// Resource 0 is passed because both view methods inflate their own layouts.
		super(context, 0);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_quantity_dropdown, parent, false);
		}

		((TextView) convertView).setText("" + (position + 1));

		return convertView;
	}

	@Override
	public final int getPosition(final Integer item)
	{
		// Inverse of getItem: quantity 3 is at position 2.
		return item - 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_quantity, parent, false);
		}

		TextView textBidType = (TextView) convertView.findViewById(R.id.textQuantity);
		String message = parent.getResources().getString(R.string.qty_number, position + 1);
		textBidType.setText(message);
		return convertView;
	}

	@Override
	public final int getCount()
	{
		return quantity;
	}

	@Override
	public final Integer getItem(final int position)
	{
		return (position + 1);
	}
}
