// Stand-in for the BBPOS card reader SDK, which no registry serves: a task the controller posts to
// deliver a reader state (LED indicator, audio tone) to its listener; minification moved it into this
// package. The app registers no listener, so it delivers nothing.
package androidx.core.provider;

import com.bbpos.bbdevice.m0_2;

/** Delivers one controller callback, chosen by kind. */
public final class n_2 implements Runnable {
    public n_2(int kind, m0_2 controller, Object state) {
    }

    @Override
    public void run() {
    }
}
