package com.fentazo.auctions;

/**
 * Marks the host of CountryPickerFragment.
 */
public interface CountryPickerCallbacks {
}
