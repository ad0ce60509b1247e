package com.fentazo.auctions;

/**
 * A country of the country picker: its two-letter region code and its display name. Two items
 * are equal when they name the same region.
 */
public class CountryItem {

    public final String code;
    public final String name;

    public CountryItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the code alone, so two names with the same code are equal. The code
        // must not be null.
        return other instanceof CountryItem && code.equals(((CountryItem) other).code);
    }

    @Override
    public int hashCode() {
        // Hashes the code only, to stay consistent with equals.
        return code.hashCode();
    }
}
