// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Controller errors. */
public enum a0_2 {
    FAIL_TO_START_BT,
    DEVICE_BUSY,
    CMD_NOT_AVAILABLE,
    INPUT_INVALID,
    COMM_ERROR,
    COMM_LINK_UNINITIALIZED,
    CRC_ERROR,
    CASHBACK_NOT_SUPPORTED,
    INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE,
    TIMEOUT,
    UNKNOWN,
    VOLUME_WARNING_NOT_ACCEPTED,
    FAIL_TO_START_SERIAL,
    USB_DEVICE_NOT_FOUND,
    USB_DEVICE_PERMISSION_DENIED,
    USB_NOT_SUPPORTED,
    CHANNEL_BUFFER_FULL,
    BLUETOOTH_PERMISSION_DENIED,
    HARDWARE_NOT_SUPPORTED,
    TAMPER,
    PCI_ERROR
}
