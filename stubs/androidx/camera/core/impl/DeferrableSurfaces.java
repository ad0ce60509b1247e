// Stand-in for CameraX (androidx.camera.core.impl), which no registry reachable here serves:
// helpers for the surfaces camera frames go to.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

/** Surface helpers. */
public final class DeferrableSurfaces {
    private DeferrableSurfaces() {
    }

    /** Gives up on a pending surface request: the future is cancelled. */
    public static void a(ListenableFuture<?> future) {
        future.cancel(true);
    }
}
