// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Result of a VAS (loyalty pass) read. */
public enum k0_2 {
    SUCCESS,
    VAS_DATA_NOT_FOUND,
    VAS_DATA_NOT_ACTIVATED,
    USER_INTERVENTION_REQUIRED,
    INCORRECT_COMMAND_DATA,
    UNSUPPORTED_APP_VERSION,
    NON_VAS_CARD_DETECTED
}
