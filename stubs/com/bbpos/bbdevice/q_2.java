// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Result of a card check. */
public enum q_2 {
    BAD_SWIPE,
    INSERTED_CARD,
    MAG_HEAD_FAIL,
    MSR,
    NOT_ICC,
    NO_CARD,
    TAP_CARD_DETECTED,
    USE_ICC_CARD,
    MANUAL_PAN_ENTRY
}
