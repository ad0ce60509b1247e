// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Contactless detection status of the reader. */
public enum CardDetectionResult {
    WAITING_FOR_CARD,
    CARD_DETECTED,
    WAITING_CARD_REMOVAL,
    CARD_REMOVED,
    TIMEOUT,
    CARD_NOT_SUPPORTED,
    MULTIPLE_CARD_DETECTED
}
