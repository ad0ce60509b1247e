// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Where the reader asks for input. */
public enum DeviceInputSource {
    KEYPAD,
    PHONE
}
