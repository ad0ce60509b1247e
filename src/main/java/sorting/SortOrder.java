package sorting;

/**
 * The direction of the shop's product sort.
 */
public enum SortOrder {
	/**
	 * Only the direction of the sort. The field it applies to comes from SortField.
	 */
	ASC,
	DESC
}
