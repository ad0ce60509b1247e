// Stand-in for carousel keyline helpers that the build placed in a Jetpack Compose package
// (androidx.compose.foundation.text, which no registry reachable here serves); the carousel
// strategy calls them. The code knows them only under these minified names.
package androidx.compose.foundation.text;

/**
 * Positions along a carousel. A run of {@code count} items of size {@code size} follows a start
 * position; positions are the items' centres.
 */
public final class s0_2 {
    private s0_2() {
    }

    /** Centre of the run's first item, or the start itself when the run is empty. */
    public static float k(float start, float size, int count) {
        return count > 0 ? start + size / 2 : start;
    }

    /**
     * Centre of the run's n-th item, given the first item's centre; for n = 0 it lies half an item
     * before the run, where an empty run ends.
     */
    public static float i(float firstCentre, float size, int n) {
        return firstCentre + (n - 1) * size;
    }

    /** End of a run whose last centre is {@code lastCentre}, or the start when the run is empty. */
    public static float O(float start, float lastCentre, float size, int count) {
        return count > 0 ? lastCentre + size / 2 : start;
    }
}
