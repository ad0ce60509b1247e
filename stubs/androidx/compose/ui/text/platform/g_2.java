// Stand-in for Jetpack Compose's font weight constants (androidx.compose.ui.text), which no
// registry reachable here serves; the code knows them only under these minified names.
package androidx.compose.ui.text.platform;

import androidx.compose.ui.text.font.j_2;

/** Named font weights. */
public final class g_2 {
    /** Bold, weight 700. */
    public static final j_2 b = new j_2(700);

    private g_2() {
    }
}
