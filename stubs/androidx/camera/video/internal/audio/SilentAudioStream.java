// Stand-in for CameraX (androidx.camera.video.internal.audio), which no registry reachable here
// serves: an audio stream of silence. The stand-in records nothing, so it has nothing to report.
package androidx.camera.video.internal.audio;

/** An audio stream that yields silence. */
public final class SilentAudioStream {
    private SilentAudioStream() {
    }

    /** Reports to the receiver; without a recording there is nothing to report. */
    public static void a(k receiver) {
    }
}
