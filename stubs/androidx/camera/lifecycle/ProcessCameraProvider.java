// Stand-in for CameraX (androidx.camera.lifecycle), which no registry reachable here serves: the
// process's camera provider. The stand-in has no camera.
package androidx.camera.lifecycle;

/** Binds cameras to lifecycles; there are no cameras here. */
public final class ProcessCameraProvider {
    /** Shuts the provider down; without cameras there is nothing to release. */
    public static void e(ProcessCameraProvider provider) {
    }
}
