// Stand-in for CameraX (androidx.camera.video.internal.audio), which no registry reachable here
// serves: the microphone source of a recording. The stand-in records nothing.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Audio input of a recording; there is none here. */
public final class AudioSource {
    /** Completer of the source's release: with nothing open, it completes at once. */
    public static Object c(AudioSource source, CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
        return "AudioSource-release";
    }
}
