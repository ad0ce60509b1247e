// Stand-in for the BBPOS card reader SDK, which no registry serves: a task the controller posts to
// deliver a selection result with its index (account selection) to its listener; minification moved
// it into this package. The app registers no listener, so it delivers nothing.
package android.support.v4.os;

import com.bbpos.bbdevice.l_2;
import com.bbpos.bbdevice.m0_2;

/** Delivers one controller callback, chosen by kind. */
public final class c_2 implements Runnable {
    public c_2(m0_2 controller, l_2 result, int index, int kind, int extra) {
    }

    @Override
    public void run() {
    }
}
