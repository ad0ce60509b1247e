// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

import java.util.Hashtable;

/** Status of the reader as it reports it. */
public final class DeviceStatus {
    /** The reported values by name. */
    public final Hashtable<String, Object> values = new Hashtable<>();
}
