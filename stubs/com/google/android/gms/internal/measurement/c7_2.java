// Stand-in for the protocol buffers runtime inside Google's measurement SDK (firebase-analytics,
// com.google.android.gms.internal.measurement), which no registry reachable here serves. Only the
// shape its message writer needs; the SDK that would make and send such messages is not here. The
// code knows the type only under this minified name.
package com.google.android.gms.internal.measurement;

/** A protocol buffers message. */
public interface c7_2 {
}
