// Stand-in for a math helper that the build placed in a CameraX package (androidx.camera.view,
// which no registry reachable here serves); the code knows it only under this minified name.
package androidx.camera.view;

/** Arithmetic helper. */
public final class h_2 {
    private h_2() {
    }

    /** (c - a * b) * d; with d = 0.5 this finishes a triangle's area from its shoelace terms. */
    public static float t(float a, float b, float c, float d) {
        return (c - a * b) * d;
    }
}
