// Stand-in for Jetpack Compose's typeface helper (androidx.compose.ui.text.platform), which no
// registry reachable here serves: it makes a typeface of a given weight on API 28 and later.
package androidx.compose.ui.text.platform;

import android.graphics.Typeface;

/** Typeface creation with an exact weight. */
public final class TypefaceAdapterHelperMethods {
    public static final TypefaceAdapterHelperMethods INSTANCE = new TypefaceAdapterHelperMethods();

    private TypefaceAdapterHelperMethods() {
    }

    /** The family of {@code typeface} at the given weight, italic or not (API 28+). */
    public Typeface create(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
