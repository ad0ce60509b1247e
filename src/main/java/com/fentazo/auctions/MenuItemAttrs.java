package com.fentazo.auctions;

import com.fentazo.auctions.numisbalt.R;

/**
 * Attribute arrays that the custom widgets pass to obtainStyledAttributes. Each array is the
 * declare-styleable of the same widget in res/values/attrs.xml, so the indices the widgets read
 * follow the attribute order declared there.
 */
public final class MenuItemAttrs {

    /** 0 image, 1 text. */
    public static final int[] MENU_ITEM_VIEW = R.styleable.MenuItemView;

    /** 0 allDone, 1 allFuture, 2 currentStep. */
    public static final int[] REGISTRATION_HEADER_ATTRS = R.styleable.RegistrationHeaderView;

    /** 0 title, 1 hasExpandedRows. */
    public static final int[] DOCUMENT_VIEW = R.styleable.DocumentView;

    /** 0 circle gap, 1 size, 2 fill color, 3 stroke color, 4 stroke width. */
    public static final int[] CIRCLE_SELECTION_VIEW = R.styleable.CircleSelectionView;

    /** 0 allCaps, 1 horizontal padding, 2 vertical padding, 3 singleLine. */
    public static final int[] tabLayoutAttrs = R.styleable.FixedSlidingTabLayout;

    /** The tab layout attributes, then 4 selected and 5 unselected tab color. */
    public static final int[] styleable = R.styleable.SlidingTabLayout;

    /** 0 showClearButton, 1 title. */
    public static final int[] SEARCH_HEADER_ATTRS = R.styleable.SearchHeaderView;

    /**
     * Private, so the class only holds the shared arrays; reordering attributes in attrs.xml
     * shifts the indices the comments above list.
     */
    private MenuItemAttrs() {
    }
}
