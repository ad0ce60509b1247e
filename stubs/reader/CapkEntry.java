// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

import java.util.Hashtable;

/** A certification authority public key (CAPK) as the reader reports it. */
public final class CapkEntry {
    /** The reported values by name. */
    public final Hashtable<String, Object> values = new Hashtable<>();
}
