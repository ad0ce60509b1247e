/*
 * Holds a page of categories, as the response object, in one final field set by the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CategoriesResponse;

/**
 * Posted with a page of categories.
 */
public class GetCategoriesResponseEvent {
    public final CategoriesResponse response;

    public GetCategoriesResponseEvent(CategoriesResponse response) {
        this.response = response;
    }
}
