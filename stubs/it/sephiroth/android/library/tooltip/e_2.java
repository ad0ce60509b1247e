// Stand-in for the tooltip library's gravity enum (it.sephiroth.android.library.tooltip), which no
// registry serves; the app knows it only under this minified name.
package it.sephiroth.android.library.tooltip;

/** Where a tooltip stands relative to its anchor view. */
public enum e_2 {
    /** Above the anchor, pointing down at it. */
    TOP,
    /** Centered over the anchor, without an arrow. */
    CENTER
}
