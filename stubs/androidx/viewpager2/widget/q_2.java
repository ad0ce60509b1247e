// Stand-in for the BBPOS card reader SDK, which no registry serves: a task the controller posts to
// deliver a count (asterisks to display) to its listener; minification moved it into this package.
// The app registers no listener, so it delivers nothing.
package androidx.viewpager2.widget;

import com.bbpos.bbdevice.m0_2;

/** Delivers one controller callback, chosen by kind. */
public final class q_2 implements Runnable {
    public q_2(m0_2 controller, int count, int kind) {
    }

    @Override
    public void run() {
    }
}
