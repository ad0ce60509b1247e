// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Result of the reader's card check. */
public enum CheckCardResult {
    BAD_SWIPE,
    INSERTED_CARD,
    MAG_HEAD_FAIL,
    MSR,
    NOT_ICC,
    NO_CARD,
    TAP_CARD_DETECTED,
    USE_ICC_CARD,
    INPUT_INVALID,
    MANUAL_PAN_ENTRY
}
