// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** LED state the reader asks for. */
public enum LedIndicatorStatus {
    CARD_READ_SUCCESS,
    IDLE,
    NOT_READY,
    PROCESSING,
    PROCESSING_ERROR_OR_CARD_NOT_REMOVED,
    READY_TO_READ
}
