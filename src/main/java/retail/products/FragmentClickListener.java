package retail.products;

import android.view.View;
import android.view.ViewGroup;

import com.fentazo.auctions.retail.ui.RetailActivity;

/**
 * Clicks on the product list's menu views: mode 0 the search view, which opens at full width;
 * mode 1 the cart action, which shows the cart.
 */
public final class FragmentClickListener implements View.OnClickListener
{
	private final RetailProductsFragment fragment;
	private final int mode;

	public FragmentClickListener(RetailProductsFragment fragment, int mode)
	{
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override
	public void onClick(View v)
	{
		// Any mode other than 0 acts as the cart action, which needs the fragment's activity to be
		// a RetailActivity.
		if (mode == 0)
		{
			final ViewGroup.LayoutParams params = v.getLayoutParams();
			// A view without layout params is left as it is.
			if (params != null)
			{
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		}
		else
		{
			((RetailActivity) fragment.getActivity()).showCartDialog();
		}
	}
}
