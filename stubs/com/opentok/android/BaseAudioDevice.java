// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: the base of
// a custom audio device. The stand-in plays and records no audio, so it asks nothing of one.
package com.opentok.android;

/** An audio device the SDK would play and record a session's audio through. */
public abstract class BaseAudioDevice {
}
