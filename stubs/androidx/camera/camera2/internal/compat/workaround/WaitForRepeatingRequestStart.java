// Stand-in for CameraX (androidx.camera.camera2.internal.compat.workaround), which no registry
// reachable here serves: waiting for a camera's repeating request to start. The stand-in has no
// camera, so there is nothing to wait for.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits until a capture session's repeating request has started. */
public final class WaitForRepeatingRequestStart {
    /** Completer of the wait: it completes at once. */
    public static Object a(WaitForRepeatingRequestStart wait, CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
        return "WaitForRepeatingRequestStart[" + wait + "]";
    }
}
