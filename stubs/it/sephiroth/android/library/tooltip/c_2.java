// Stand-in for the tooltip library's builder (it.sephiroth.android.library.tooltip), which no
// registry serves; the app knows it and its fields only under these minified names.
package it.sephiroth.android.library.tooltip;

import android.view.View;

/**
 * Settings of one tooltip, filled in field by field and handed to {@link l_2#a}. A builder makes
 * one tooltip only; {@link #a()} guards every change against reuse.
 */
public final class c_2 {
    /** Closes the tooltip when it is touched. */
    static final int CLOSE_ON_TOUCH_INSIDE = 2;
    /** Closes the tooltip when the screen is touched outside it. */
    static final int CLOSE_ON_TOUCH_OUTSIDE = 4;

    /** Text shown in the tooltip. */
    public CharSequence b;
    /** View the tooltip points at. */
    public View c;
    /** Placement relative to {@link #c}. */
    public e_2 d;
    /** Close policy: a set of the CLOSE_ON_* flags. */
    public int e;
    /** Milliseconds before the tooltip closes by itself; 0 keeps it until a touch closes it. */
    public long f;
    /** Maximum width in pixels; 0 leaves the width to the text. */
    public int g;
    /** Text appearance style resource; 0 keeps the default. */
    public int h;
    /** Milliseconds between show() and the tooltip appearing. */
    public int i;
    /** Modal: the tooltip takes focus, so the back key closes it and the screen below gets no touch. */
    public boolean j;
    /** Whether an arrow points at the anchor. */
    public boolean k = true;

    boolean built;

    /** Throws once the builder has made its tooltip, so a built tooltip cannot change under it. */
    public void a() {
        if (built) {
            throw new IllegalStateException("Builder cannot be modified");
        }
    }
}
