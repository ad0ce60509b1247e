package com.fentazo.auctions.util;

import android.content.Context;

import com.opentok.android.BaseAudioDevice;

/**
 * The audio device the live sale's video sessions play through; VideoFragment installs it once
 * per process with AudioDeviceManager.setAudioDevice.
 */
public class CustomAudioDevice extends BaseAudioDevice {

    /**
     * Holds no fields, so every instance behaves the same.
     */
    public CustomAudioDevice(Context context) {
    }
}
