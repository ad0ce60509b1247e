// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: a stream
// published to a session. The stand-in session never receives one.
package com.opentok.android;

/** A stream of audio and/or video published by another client of the session. */
public interface Stream {
    String getStreamId();

    String getName();

    boolean hasVideo();

    boolean hasAudio();

    /** Source of a stream's video. */
    enum StreamVideoType {
    }
}
