// Stand-in for CameraX (androidx.camera.core.impl.utils.futures), which no registry reachable here
// serves: future helpers.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Future helpers. */
public final class Futures {
    private Futures() {
    }

    /** Passes the outcome of {@code future} (value, failure or cancel) on to {@code completer}. */
    public static <V> Object a(ListenableFuture<V> future, CallbackToFutureAdapter.Completer<V> completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, Runnable::run);
        return "transformVoidFuture [" + future + "]";
    }
}
