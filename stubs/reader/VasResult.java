// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Result of a VAS (loyalty pass) read on the reader. */
public enum VasResult {
    SUCCESS,
    VAS_DATA_NOT_FOUND,
    VAS_DATA_NOT_ACTIVATED,
    USER_INTERVENTION_REQUIRED,
    INCORRECT_COMMAND_DATA,
    UNSUPPORTED_APP_VERSION,
    NON_VAS_CARD_DETECTED
}
