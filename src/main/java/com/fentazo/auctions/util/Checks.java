package com.fentazo.auctions.util;

/**
 * Preconditions: each throws when the program is in a state it must never reach.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * @throws NullPointerException when value is null
     */
    public static <T> T checkNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Returning the value lets the check sit inline in an assignment or a call.
        return value;
    }

    /**
     * @throws NullPointerException with the message when value is null
     */
    public static <T> T checkNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * @throws IllegalStateException when the condition does not hold
     */
    public static void checkTrue(boolean condition) {
        if (!condition) {
            // No message; the stack trace is the only clue to which check failed.
            throw new IllegalStateException();
        }
    }
}
