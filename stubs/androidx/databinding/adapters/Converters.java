// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Conversions a binding applies between an expression's type and the attribute's type.
 */
public class Converters {

    /**
     * A colour int bound to a drawable attribute.
     */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
