/*
 * Lets the category picker report to its host: a chosen category with its checked items, no
 * categories, or an error.
 */
package com.fentazo.auctions;

import android.util.SparseBooleanArray;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;

/**
 * Host of CategorySelectionFragment.
 */
public interface CatalogCallbacks {

    void onCategorySelected(CategorySummaryEntry category, SparseBooleanArray checkedItems);

    void onNoCategories();

    void onCategoriesError();
}
