// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Contactless card detection status. */
public enum b0_2 {
    WAITING_FOR_CARD,
    CARD_DETECTED,
    WAITING_CARD_REMOVAL,
    CARD_REMOVED,
    TIMEOUT,
    CARD_NOT_SUPPORTED,
    MULTIPLE_CARD_DETECTED
}
