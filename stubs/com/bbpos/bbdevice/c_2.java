// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a task
// the controller posts to deliver a boolean result to its listener. The app registers no listener, so it
// delivers nothing. The code knows it only under this minified name.
package com.bbpos.bbdevice;

/** Delivers one controller callback, chosen by kind. */
public final class c_2 implements Runnable {
    public c_2(boolean success, int kind) {
    }

    @Override
    public void run() {
    }
}
