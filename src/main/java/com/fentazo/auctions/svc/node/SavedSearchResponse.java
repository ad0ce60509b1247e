/*
 * Wraps the saved-search list read from the result_page key; the getter returns that same list.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The customer's saved searches.
 */
public class SavedSearchResponse {

	public List<SavedSearchEntry> result_page;

	public List<SavedSearchEntry> getSavedSearchCollection() {
		return result_page;
	}
}
