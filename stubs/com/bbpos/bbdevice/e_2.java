// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a task
// the controller posts to deliver a result with data to its listener. The app registers no listener, so it
// delivers nothing. The code knows it only under this minified name.
package com.bbpos.bbdevice;

import java.util.Hashtable;

/** Delivers one controller callback, chosen by kind. */
public final class e_2 implements Runnable {
    public e_2(boolean success, Hashtable data, int kind) {
    }

    @Override
    public void run() {
    }
}
