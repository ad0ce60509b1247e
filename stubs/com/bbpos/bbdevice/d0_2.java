// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Result of a PIN entry. */
public enum d0_2 {
    BYPASS,
    CANCEL,
    ENTERED,
    INCORRECT_PIN,
    TIMEOUT,
    WRONG_PIN_LENGTH
}
