// Stand-in for Jetpack Compose's Font (androidx.compose.ui.text.font), which no registry reachable
// here serves; the code knows it and its members only under these minified names.
package androidx.compose.ui.text.font;

/** A font file's own weight and style. */
public interface d_2 {
    j_2 getWeight();

    /** The style: 0 normal, 1 italic. */
    int getStyle___LCdwA();
}
