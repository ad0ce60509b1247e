// Stand-in for CameraX (androidx.camera.core.impl), which no registry reachable here serves: an
// observable value of the camera. The stand-in has no camera, so the value is never set.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A camera value that observers can fetch; without a camera it stays unset (null). */
public final class LiveDataObservable {
    /** Completer of a fetch: completes with the current value, which is never set here. */
    public static Object d(LiveDataObservable observable, CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(null);
        return observable + " [fetch]";
    }
}
