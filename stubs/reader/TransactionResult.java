// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Result of a transaction on the reader. */
public enum TransactionResult {
    APPLICATION_BLOCKED,
    APPROVED,
    CANCELED_OR_TIMEOUT,
    CAPK_FAIL,
    CARD_BLOCKED,
    CARD_NOT_SUPPORTED,
    CONDITION_NOT_SATISFIED,
    DECLINED,
    DEVICE_ERROR,
    ICC_CARD_REMOVED,
    INVALID_ICC_DATA,
    MISSING_MANDATORY_DATA,
    NOT_ICC,
    NO_EMV_APPS,
    TERMINATED,
    CANCELED,
    TIMEOUT
}
