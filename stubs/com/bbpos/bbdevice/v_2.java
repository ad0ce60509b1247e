// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: a plain
// stand-in for a reader that is never found, so nothing ever reaches this type. The code knows it
// only under this minified name.
package com.bbpos.bbdevice;

/** Texts the device display shows. */
public enum v_2 {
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
