// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Error of the reader. */
public enum ReaderError {
    CMD_NOT_AVAILABLE,
    COMM_ERROR,
    COMM_LINK_UNINITIALIZED,
    CRC_ERROR,
    DEVICE_BUSY,
    FAIL_TO_START_BT,
    INPUT_INVALID,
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
