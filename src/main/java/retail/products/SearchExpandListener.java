package retail.products;

import android.view.MenuItem;

/**
 * Hides the filters action while the search field is open, so the field has the toolbar's room.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener
{
	private final RetailProductsFragment fragment;

	public SearchExpandListener(RetailProductsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item)
	{
		// filterMenuItem must be set before the search item can expand.
		fragment.filterMenuItem.setVisible(false);
		// Returning true lets the search field expand; collapse likewise returns true.
		return true;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item)
	{
		fragment.filterMenuItem.setVisible(true);
		return true;
	}
}
