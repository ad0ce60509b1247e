// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so it reports nothing.
package reader;

/** Message the reader asks to display. */
public enum DisplayMessage {
    APPROVED,
    CALL_YOUR_BANK,
    DECLINED,
    ENTER_PIN,
    INCORRECT_PIN,
    INSERT_CARD,
    LAST_PIN_TRY,
    NOT_ACCEPTED,
    PIN_OK,
    PLEASE_WAIT,
    PROCESSING,
    REFER_TO_YOUR_PAYMENT_DEVICE,
    REMOVE_CARD,
    TRANSACTION_TERMINATED,
    TRY_AGAIN,
    USE_MAG_STRIPE,
    PRESENT_CARD,
    SELECT_ACCOUNT,
    APPROVED_PLEASE_SIGN,
    PRESENT_CARD_AGAIN,
    AUTHORISING,
    INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
    INSERT_OR_SWIPE_CARD,
    MULTIPLE_CARDS_DETECTED,
    TIMEOUT,
    APPLICATION_EXPIRED,
    FINAL_CONFIRM,
    SHOW_THANK_YOU,
    PIN_TRY_LIMIT_EXCEEDED,
    NOT_ICC_CARD,
    CARD_INSERTED,
    CARD_REMOVED,
    NO_EMV_APPS
}
