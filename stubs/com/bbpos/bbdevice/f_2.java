// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a task
// the controller posts to deliver a result with a message to its listener. The app registers no listener, so it
// delivers nothing. The code knows it only under this minified name.
package com.bbpos.bbdevice;

/** Delivers one controller callback, chosen by kind. */
public final class f_2 implements Runnable {
    public f_2(boolean success, String message, int kind) {
    }

    @Override
    public void run() {
    }
}
