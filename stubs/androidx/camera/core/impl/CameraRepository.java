// Stand-in for CameraX (androidx.camera.core.impl), which no registry reachable here serves: the
// repository of the device's cameras. The stand-in knows no camera.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The cameras CameraX can open; there are none here. */
public final class CameraRepository {
    /** Completer of the repository's release: with no camera to release, it completes at once. */
    public static Object a(CameraRepository repository, CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }
}
