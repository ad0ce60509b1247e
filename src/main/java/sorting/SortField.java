package sorting;

/**
 * What the shop's product list is sorted by.
 */
public enum SortField {
	/**
	 * The fields the product list can be sorted by. The direction is chosen separately, in
	 * SortOrder.
	 */
	TITLE,
	PRICE
}
