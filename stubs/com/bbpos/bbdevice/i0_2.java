// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Result of a transaction. */
public enum i0_2 {
    APPLICATION_BLOCKED,
    APPROVED,
    CANCELED_OR_TIMEOUT,
    CAPK_FAIL,
    CARD_BLOCKED,
    CARD_NOT_SUPPORTED,
    CONDITION_NOT_SATISFIED,
    DECLINED,
    DEVICE_ERROR,
    ICC_CARD_REMOVED,
    INVALID_ICC_DATA,
    MISSING_MANDATORY_DATA,
    NOT_ICC,
    NO_EMV_APPS,
    TERMINATED,
    CANCELED,
    TIMEOUT
}
