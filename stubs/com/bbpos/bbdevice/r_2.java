// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** LED indicator states. */
public enum r_2 {
    CARD_READ_SUCCESS,
    IDLE,
    NOT_READY,
    PROCESSING,
    PROCESSING_ERROR_OR_CARD_NOT_REMOVED,
    READY_TO_READ
}
