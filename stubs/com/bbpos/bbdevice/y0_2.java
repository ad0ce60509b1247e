// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: the
// tables that map the reader's enums to the case numbers of the controller's switches. The code
// knows it and its tables only under these minified names.
package com.bbpos.bbdevice;

/** Case number of each reader enum constant (0: no case), indexed by ordinal. */
public final class y0_2 {
    /**
     * Ten int tables, each sized to the constant count of one reader enum, are filled once in the
     * static block and map a constant's ordinal to a case number. A switch reads
     * table[constant.ordinal()], and any constant the block leaves unassigned reads 0, so it
     * matches no case. The private constructor keeps the class to these static tables.
     */
    public static final int[] $SwitchMap$n3$t0_2 = new int[reader.BatteryStatus.values().length];
    public static final int[] $SwitchMap$n3$v0_2 = new int[reader.CheckCardResult.values().length];
    public static final int[] $SwitchMap$n3$i1_2 = new int[reader.ReaderError.values().length];
    public static final int[] $SwitchMap$n3$i0_2 = new int[reader.PrintResult.values().length];
    public static final int[] $SwitchMap$n3$u0_2 = new int[reader.CardEntryMode.values().length];
    public static final int[] $SwitchMap$n3$h0_2 = new int[reader.DeviceInputSource.values().length];
    public static final int[] $SwitchMap$n3$c1_2 = new int[reader.DisplayMessage.values().length];
    public static final int[] $SwitchMap$n3$g0_2 = new int[reader.PinEntryResult.values().length];
    public static final int[] $SwitchMap$n3$o0_2 = new int[reader.TransactionResult.values().length];
    public static final int[] $SwitchMap$n3$m1_2 = new int[reader.InputResult.values().length];

    static {
        $SwitchMap$n3$t0_2[reader.BatteryStatus.CRITICALLY_LOW.ordinal()] = 1;
        $SwitchMap$n3$t0_2[reader.BatteryStatus.LOW.ordinal()] = 2;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.BAD_SWIPE.ordinal()] = 1;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.INSERTED_CARD.ordinal()] = 2;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.MAG_HEAD_FAIL.ordinal()] = 3;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.MSR.ordinal()] = 4;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.NOT_ICC.ordinal()] = 5;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.NO_CARD.ordinal()] = 6;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.TAP_CARD_DETECTED.ordinal()] = 7;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.USE_ICC_CARD.ordinal()] = 8;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.INPUT_INVALID.ordinal()] = 9;
        $SwitchMap$n3$v0_2[reader.CheckCardResult.MANUAL_PAN_ENTRY.ordinal()] = 10;
        $SwitchMap$n3$i1_2[reader.ReaderError.CMD_NOT_AVAILABLE.ordinal()] = 1;
        $SwitchMap$n3$i1_2[reader.ReaderError.COMM_ERROR.ordinal()] = 3;
        $SwitchMap$n3$i1_2[reader.ReaderError.COMM_LINK_UNINITIALIZED.ordinal()] = 4;
        $SwitchMap$n3$i1_2[reader.ReaderError.CRC_ERROR.ordinal()] = 5;
        $SwitchMap$n3$i1_2[reader.ReaderError.DEVICE_BUSY.ordinal()] = 6;
        $SwitchMap$n3$i1_2[reader.ReaderError.FAIL_TO_START_BT.ordinal()] = 7;
        $SwitchMap$n3$i1_2[reader.ReaderError.INPUT_INVALID.ordinal()] = 10;
        $SwitchMap$n3$i1_2[reader.ReaderError.CASHBACK_NOT_SUPPORTED.ordinal()] = 11;
        $SwitchMap$n3$i1_2[reader.ReaderError.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE.ordinal()] = 12;
        $SwitchMap$n3$i1_2[reader.ReaderError.TIMEOUT.ordinal()] = 13;
        $SwitchMap$n3$i1_2[reader.ReaderError.UNKNOWN.ordinal()] = 14;
        $SwitchMap$n3$i1_2[reader.ReaderError.VOLUME_WARNING_NOT_ACCEPTED.ordinal()] = 15;
        $SwitchMap$n3$i1_2[reader.ReaderError.FAIL_TO_START_SERIAL.ordinal()] = 17;
        $SwitchMap$n3$i1_2[reader.ReaderError.USB_DEVICE_NOT_FOUND.ordinal()] = 18;
        $SwitchMap$n3$i1_2[reader.ReaderError.USB_DEVICE_PERMISSION_DENIED.ordinal()] = 19;
        $SwitchMap$n3$i1_2[reader.ReaderError.USB_NOT_SUPPORTED.ordinal()] = 20;
        $SwitchMap$n3$i1_2[reader.ReaderError.CHANNEL_BUFFER_FULL.ordinal()] = 21;
        $SwitchMap$n3$i1_2[reader.ReaderError.BLUETOOTH_PERMISSION_DENIED.ordinal()] = 22;
        $SwitchMap$n3$i1_2[reader.ReaderError.HARDWARE_NOT_SUPPORTED.ordinal()] = 23;
        $SwitchMap$n3$i1_2[reader.ReaderError.TAMPER.ordinal()] = 24;
        $SwitchMap$n3$i1_2[reader.ReaderError.PCI_ERROR.ordinal()] = 25;
        $SwitchMap$n3$i0_2[reader.PrintResult.NO_PAPER_OR_COVER_OPENED.ordinal()] = 1;
        $SwitchMap$n3$i0_2[reader.PrintResult.OVERHEAT.ordinal()] = 2;
        $SwitchMap$n3$i0_2[reader.PrintResult.SUCCESS.ordinal()] = 3;
        $SwitchMap$n3$i0_2[reader.PrintResult.WRONG_PRINTER_COMMAND.ordinal()] = 4;
        $SwitchMap$n3$i0_2[reader.PrintResult.PRINTER_ERROR.ordinal()] = 5;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.INSERT.ordinal()] = 1;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.SWIPE.ordinal()] = 2;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.SWIPE_OR_INSERT.ordinal()] = 3;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.TAP.ordinal()] = 4;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.SWIPE_OR_TAP.ordinal()] = 5;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.INSERT_OR_TAP.ordinal()] = 6;
        $SwitchMap$n3$u0_2[reader.CardEntryMode.SWIPE_OR_INSERT_OR_TAP.ordinal()] = 7;
        $SwitchMap$n3$h0_2[reader.DeviceInputSource.KEYPAD.ordinal()] = 1;
        $SwitchMap$n3$h0_2[reader.DeviceInputSource.PHONE.ordinal()] = 2;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.APPROVED.ordinal()] = 3;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.CALL_YOUR_BANK.ordinal()] = 4;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.DECLINED.ordinal()] = 8;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.ENTER_PIN.ordinal()] = 10;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.INCORRECT_PIN.ordinal()] = 11;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.INSERT_CARD.ordinal()] = 12;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.LAST_PIN_TRY.ordinal()] = 13;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.NOT_ACCEPTED.ordinal()] = 14;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PIN_OK.ordinal()] = 16;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PLEASE_WAIT.ordinal()] = 17;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PROCESSING.ordinal()] = 19;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.REFER_TO_YOUR_PAYMENT_DEVICE.ordinal()] = 21;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.REMOVE_CARD.ordinal()] = 22;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.TRANSACTION_TERMINATED.ordinal()] = 23;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.TRY_AGAIN.ordinal()] = 24;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.USE_MAG_STRIPE.ordinal()] = 27;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PRESENT_CARD.ordinal()] = 29;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.SELECT_ACCOUNT.ordinal()] = 30;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.APPROVED_PLEASE_SIGN.ordinal()] = 31;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PRESENT_CARD_AGAIN.ordinal()] = 32;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.AUTHORISING.ordinal()] = 33;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.INSERT_SWIPE_OR_TRY_ANOTHER_CARD.ordinal()] = 34;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.INSERT_OR_SWIPE_CARD.ordinal()] = 35;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.MULTIPLE_CARDS_DETECTED.ordinal()] = 36;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.TIMEOUT.ordinal()] = 37;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.APPLICATION_EXPIRED.ordinal()] = 38;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.FINAL_CONFIRM.ordinal()] = 39;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.SHOW_THANK_YOU.ordinal()] = 40;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.PIN_TRY_LIMIT_EXCEEDED.ordinal()] = 41;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.NOT_ICC_CARD.ordinal()] = 42;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.CARD_INSERTED.ordinal()] = 43;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.CARD_REMOVED.ordinal()] = 44;
        $SwitchMap$n3$c1_2[reader.DisplayMessage.NO_EMV_APPS.ordinal()] = 45;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.BYPASS.ordinal()] = 1;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.CANCEL.ordinal()] = 2;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.ENTERED.ordinal()] = 3;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.INCORRECT_PIN.ordinal()] = 4;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.INPUT_INVALID.ordinal()] = 5;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.TIMEOUT.ordinal()] = 6;
        $SwitchMap$n3$g0_2[reader.PinEntryResult.WRONG_PIN_LENGTH.ordinal()] = 7;
        $SwitchMap$n3$o0_2[reader.TransactionResult.APPLICATION_BLOCKED.ordinal()] = 1;
        $SwitchMap$n3$o0_2[reader.TransactionResult.APPROVED.ordinal()] = 2;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CANCELED_OR_TIMEOUT.ordinal()] = 3;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CAPK_FAIL.ordinal()] = 4;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CARD_BLOCKED.ordinal()] = 5;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CARD_NOT_SUPPORTED.ordinal()] = 6;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CONDITION_NOT_SATISFIED.ordinal()] = 7;
        $SwitchMap$n3$o0_2[reader.TransactionResult.DECLINED.ordinal()] = 8;
        $SwitchMap$n3$o0_2[reader.TransactionResult.DEVICE_ERROR.ordinal()] = 9;
        $SwitchMap$n3$o0_2[reader.TransactionResult.ICC_CARD_REMOVED.ordinal()] = 10;
        $SwitchMap$n3$o0_2[reader.TransactionResult.INVALID_ICC_DATA.ordinal()] = 11;
        $SwitchMap$n3$o0_2[reader.TransactionResult.MISSING_MANDATORY_DATA.ordinal()] = 12;
        $SwitchMap$n3$o0_2[reader.TransactionResult.NOT_ICC.ordinal()] = 14;
        $SwitchMap$n3$o0_2[reader.TransactionResult.NO_EMV_APPS.ordinal()] = 15;
        $SwitchMap$n3$o0_2[reader.TransactionResult.TERMINATED.ordinal()] = 16;
        $SwitchMap$n3$o0_2[reader.TransactionResult.CANCELED.ordinal()] = 17;
        $SwitchMap$n3$o0_2[reader.TransactionResult.TIMEOUT.ordinal()] = 18;
        $SwitchMap$n3$m1_2[reader.InputResult.ENTERED.ordinal()] = 1;
        $SwitchMap$n3$m1_2[reader.InputResult.TIMEOUT.ordinal()] = 2;
        $SwitchMap$n3$m1_2[reader.InputResult.CANCEL.ordinal()] = 3;
        $SwitchMap$n3$m1_2[reader.InputResult.WRONG_LENGTH.ordinal()] = 4;
        $SwitchMap$n3$m1_2[reader.InputResult.BYPASS.ordinal()] = 5;
    }

    private y0_2() {
    }
}
