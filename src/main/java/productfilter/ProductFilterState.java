package productfilter;

import sorting.SortField;
import sorting.SortOrder;

/**
 * The sort the shop's product list is loaded with; the filters screen changes it, the shop reads
 * it for every page. The list starts sorted by title, ascending.
 */
public class ProductFilterState
{
	/**
	 * Read for every page, so a change applies from the next page loaded.
	 */
	public SortField sortField = SortField.TITLE;
	public SortOrder sortOrder = SortOrder.ASC;
}
