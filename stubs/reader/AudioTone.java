// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Tone the reader asks for. */
public enum AudioTone {
    ALERT,
    SUCCESS
}
