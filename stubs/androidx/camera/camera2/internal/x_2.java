// Stand-in for a CameraX camera2 internal (androidx.camera.camera2.internal), which no registry
// reachable here serves; the code knows it only under this minified name. The stand-in has no
// camera, so the task finds nothing to do.
package androidx.camera.camera2.internal;

/** A camera task run on the camera thread. */
public final class x_2 {
    public void a() {
    }
}
