// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: holds the
// process-wide audio device.
package com.opentok.android;

/** The audio device all sessions of the process use. */
public final class AudioDeviceManager {
    private static BaseAudioDevice audioDevice;

    private AudioDeviceManager() {
    }

    public static synchronized BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }

    public static synchronized void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }
}
