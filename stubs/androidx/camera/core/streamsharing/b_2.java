// Stand-in for a CameraX internal interface (androidx.camera.core.streamsharing), which no registry
// reachable here serves; the code knows it only under this minified name and calls nothing on it.
package androidx.camera.core.streamsharing;

/** A CameraX callback type. */
public interface b_2 {
}
