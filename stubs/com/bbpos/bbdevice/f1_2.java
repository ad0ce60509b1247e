// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: converts
// what the reader reports into the tables the controller hands on. The code knows it and its
// methods only under these minified names.
package com.bbpos.bbdevice;

import java.util.Hashtable;

import reader.CapkEntry;
import reader.DeviceStatus;

/** Copies reader data into tables of the controller's own, which a null source leaves empty. */
public final class f1_2 {
    private f1_2() {
    }

    public static Hashtable<String, Object> b(DeviceStatus status) {
        return f(status.values);
    }

    public static Hashtable<String, Object> c(CapkEntry capk) {
        return f(capk.values);
    }

    /** Result of a write (update) command. */
    public static Hashtable<String, Object> f(Hashtable<String, Object> data) {
        return data == null ? new Hashtable<>() : new Hashtable<>(data);
    }

    /** Result of a read command. */
    public static Hashtable<String, Object> g(Hashtable<String, Object> data) {
        return f(data);
    }
}
