// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: an error
// reported to a listener. The stand-in session reports none.
package com.opentok.android;

/** An error of a session or a subscriber. */
public interface OpentokError {
    String getMessage();
}
