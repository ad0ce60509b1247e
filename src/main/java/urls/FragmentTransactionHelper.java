/*
 * Static one-line helpers with no state, so they can be called in any order. Several join two or
 * three strings by plain concatenation with no separator. Some wrap a string in a new
 * StringBuilder, with a query appended in one case, for the caller to extend. Two only throw
 * NullPointerException on a null argument, and one starts a fragment transaction.
 */
package urls;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

/**
 * Small shared steps of the app: joining key and URL parts, starting string builders, null checks
 * and starting a fragment transaction.
 */
public final class FragmentTransactionHelper {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private FragmentTransactionHelper() {
    }

    public static String concat(String first, String second) {
        // Java concatenation turns a null part into the text "null", so concat("a", null) gives
        // "anull".
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String qualifiedName(String owner, String name) {
        return owner + name;
    }

    public static String build(String owner, String name) {
        return owner + name;
    }

    public static String argKey(String owner, String name) {
        return owner + name;
    }

    public static String prefixed(String prefix, String name) {
        return prefix + name;
    }

    public static StringBuilder baseUrl(String url) {
        return new StringBuilder(url);
    }

    /**
     * The query is appended exactly as given, with no "?" or "&" added: appendQuery("/lots",
     * "?page=2") holds "/lots?page=2".
     */
    public static StringBuilder appendQuery(String url, String query) {
        return new StringBuilder(url).append(query);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void checkItem(Object item) {
        Objects.requireNonNull(item);
    }

    public static void checkListener(Object listener) {
        Objects.requireNonNull(listener);
    }

    /**
     * Starts a transaction on the manager; the callers pass the same manager twice.
     */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager target) {
        // Only the target manager is used; the first argument is never read.
        return target.beginTransaction();
    }
}
