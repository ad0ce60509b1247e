// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Result of a prompt on the reader's display. */
public enum DisplayPromptResult {
    CANCEL_BUTTON_PRESSED,
    CONFIRM_BUTTON_PRESSED,
    BUTTON_CONFIRMATION_TIMEOUT,
    DISPLAY_END,
    CANCELLED_BY_COMMAND
}
