// Stand-in for Jetpack Compose's FontWeight (androidx.compose.ui.text.font), which no registry
// reachable here serves; the code knows it and its members only under these minified names.
package androidx.compose.ui.text.font;

/** A font weight from 1 to 1000 (400 normal, 700 bold), ordered by its value. */
public final class j_2 {
    /** The weight. */
    public final int c;

    public j_2(int weight) {
        // Unchecked here, while Compose's FontWeight throws outside 1 to 1000.
        c = weight;
    }

    /** Compares with another weight: negative if lighter, 0 if equal, positive if heavier. */
    public int a(j_2 other) {
        return Integer.compare(c, other.c);
    }
}
