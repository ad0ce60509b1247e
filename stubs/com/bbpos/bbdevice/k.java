// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a task
// the controller posts to deliver a result to its listener. The app registers no listener, so it
// delivers nothing. The code knows it only under this minified name.
package com.bbpos.bbdevice;

/** Delivers one controller callback, chosen by kind. */
public final class k implements Runnable {
    public k(int kind, m0_2 controller, Object result) {
    }

    @Override
    public void run() {
    }
}
