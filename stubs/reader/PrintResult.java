// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Printer status from the reader. */
public enum PrintResult {
    NO_PAPER_OR_COVER_OPENED,
    OVERHEAT,
    SUCCESS,
    WRONG_PRINTER_COMMAND,
    PRINTER_ERROR
}
