package com.bumptech.glide;

/**
 * App helper that minification placed in this package: whether a branding colour value is set.
 */
public final class BrandingValues {

    private BrandingValues() {
    }

    /**
     * True when the value holds more than whitespace.
     */
    public static boolean isSet(String value) {
        // Null, empty and whitespace-only values such as "  " all count as unset.
        return value != null && !value.trim().isEmpty();
    }
}
