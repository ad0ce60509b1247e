// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** How the reader asks for the card. */
public enum CardEntryMode {
    INSERT,
    SWIPE,
    SWIPE_OR_INSERT,
    TAP,
    SWIPE_OR_TAP,
    INSERT_OR_TAP,
    SWIPE_OR_INSERT_OR_TAP
}
