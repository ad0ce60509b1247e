// Stand-in for CameraX (androidx.camera.video.internal.audio), which no registry reachable here
// serves: the receiver of a silent audio stream. The code knows it only under this minified name.
package androidx.camera.video.internal.audio;

/** Where a silent audio stream reports to. */
public final class k {
}
