// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Result of a prompt on the device display. */
public enum u_2 {
    CANCEL_BUTTON_PRESSED,
    CONFIRM_BUTTON_PRESSED,
    BUTTON_CONFIRMATION_TIMEOUT,
    DISPLAY_END,
    CANCELLED_BY_COMMAND
}
