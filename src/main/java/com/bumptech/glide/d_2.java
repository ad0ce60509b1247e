package com.bumptech.glide;

/**
 * App helper that minification placed in this package: whether a branding colour value is set.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * True when the value holds more than whitespace.
     */
    public static boolean P(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
