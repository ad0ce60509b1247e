// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Printer status. */
public enum f0_2 {
    NO_PAPER_OR_COVER_OPENED,
    OVERHEAT,
    SUCCESS,
    WRONG_PRINTER_COMMAND,
    PRINTER_ERROR
}
