package com.fentazo.auctions;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The country picker's rows: one country name each, in the picker's sorted order, so a row's
 * position is the position of its country in CountryPickerFragment.countries.
 */
public class CountryListAdapter extends ArrayAdapter<String> {

    /**
     * @param picker the fragment that shows the list
     * @param names  country names, sorted
     */
    public CountryListAdapter(CountryPickerFragment picker, Context context, int layoutId, String[] names) {
        // Row positions follow the names array as given, so it must already be in the picker's
        // sorted order.
        super(context, layoutId, names);
    }
}
