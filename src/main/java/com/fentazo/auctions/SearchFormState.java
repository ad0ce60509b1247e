package com.fentazo.auctions;

import android.text.TextUtils;

/**
 * The inputs of the saved-search form as last read: the search term and the id of the search
 * being edited (null for a new one).
 */
public final class SearchFormState {

    public String searchTerm;
    public String id;

    /**
     * @param kind 0, the saved-search form (the only kind)
     */
    public SearchFormState(int kind) {
    }

    /**
     * A search needs a term that is not blank.
     */
    public boolean isValid() {
        // Null, empty and whitespace-only terms are invalid: "  " has a trimmed length of 0.
        return searchTerm != null && TextUtils.getTrimmedLength(searchTerm) > 0;
    }
}
