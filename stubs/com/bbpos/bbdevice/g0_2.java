// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Session errors. */
public enum g0_2 {
    FIRMWARE_NOT_SUPPORTED,
    INVALID_SESSION,
    INVALID_VENDOR_TOKEN,
    SESSION_NOT_INITIALIZED
}
