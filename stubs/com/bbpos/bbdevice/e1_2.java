// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice), which no registry serves: the
// tables that map the reader's enums to the case numbers of the controller's switches. The code
// knows it and its tables only under these minified names.
package com.bbpos.bbdevice;

/** Case number of each reader enum constant (0: no case), indexed by ordinal. */
public final class e1_2 {
    public static final int[] $SwitchMap$n3$l1_2 = new int[reader.CardDetectionResult.values().length];
    public static final int[] $SwitchMap$n3$x0_2 = new int[reader.LedIndicatorStatus.values().length];
    public static final int[] $SwitchMap$n3$y0_2 = new int[reader.AudioTone.values().length];
    public static final int[] $SwitchMap$n3$f0_2 = new int[reader.AccountSelectionResult.values().length];
    public static final int[] $SwitchMap$n3$b1_2 = new int[reader.DisplayPromptResult.values().length];
    public static final int[] $SwitchMap$n3$m0_2 = new int[reader.SessionError.values().length];
    public static final int[] $SwitchMap$n3$p0_2 = new int[reader.VasResult.values().length];

    static {
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.WAITING_FOR_CARD.ordinal()] = 1;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.CARD_DETECTED.ordinal()] = 2;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.WAITING_CARD_REMOVAL.ordinal()] = 3;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.CARD_REMOVED.ordinal()] = 4;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.TIMEOUT.ordinal()] = 5;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.CARD_NOT_SUPPORTED.ordinal()] = 6;
        $SwitchMap$n3$l1_2[reader.CardDetectionResult.MULTIPLE_CARD_DETECTED.ordinal()] = 7;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.CARD_READ_SUCCESS.ordinal()] = 1;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.IDLE.ordinal()] = 2;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.NOT_READY.ordinal()] = 3;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.PROCESSING.ordinal()] = 4;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.PROCESSING_ERROR_OR_CARD_NOT_REMOVED.ordinal()] = 5;
        $SwitchMap$n3$x0_2[reader.LedIndicatorStatus.READY_TO_READ.ordinal()] = 6;
        $SwitchMap$n3$y0_2[reader.AudioTone.ALERT.ordinal()] = 1;
        $SwitchMap$n3$y0_2[reader.AudioTone.SUCCESS.ordinal()] = 2;
        $SwitchMap$n3$f0_2[reader.AccountSelectionResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$n3$f0_2[reader.AccountSelectionResult.CANCEL.ordinal()] = 2;
        $SwitchMap$n3$f0_2[reader.AccountSelectionResult.TIMEOUT.ordinal()] = 3;
        $SwitchMap$n3$f0_2[reader.AccountSelectionResult.INVALID_SELECTION.ordinal()] = 4;
        $SwitchMap$n3$b1_2[reader.DisplayPromptResult.CANCEL_BUTTON_PRESSED.ordinal()] = 1;
        $SwitchMap$n3$b1_2[reader.DisplayPromptResult.CONFIRM_BUTTON_PRESSED.ordinal()] = 2;
        $SwitchMap$n3$b1_2[reader.DisplayPromptResult.BUTTON_CONFIRMATION_TIMEOUT.ordinal()] = 3;
        $SwitchMap$n3$b1_2[reader.DisplayPromptResult.DISPLAY_END.ordinal()] = 4;
        $SwitchMap$n3$b1_2[reader.DisplayPromptResult.CANCELLED_BY_COMMAND.ordinal()] = 5;
        $SwitchMap$n3$m0_2[reader.SessionError.FIRMWARE_NOT_SUPPORTED.ordinal()] = 1;
        $SwitchMap$n3$m0_2[reader.SessionError.INVALID_SESSION.ordinal()] = 2;
        $SwitchMap$n3$m0_2[reader.SessionError.INVALID_VENDOR_TOKEN.ordinal()] = 3;
        $SwitchMap$n3$m0_2[reader.SessionError.SESSION_NOT_INITIALIZED.ordinal()] = 4;
        $SwitchMap$n3$p0_2[reader.VasResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$n3$p0_2[reader.VasResult.VAS_DATA_NOT_FOUND.ordinal()] = 2;
        $SwitchMap$n3$p0_2[reader.VasResult.VAS_DATA_NOT_ACTIVATED.ordinal()] = 3;
        $SwitchMap$n3$p0_2[reader.VasResult.USER_INTERVENTION_REQUIRED.ordinal()] = 4;
        $SwitchMap$n3$p0_2[reader.VasResult.INCORRECT_COMMAND_DATA.ordinal()] = 5;
        $SwitchMap$n3$p0_2[reader.VasResult.UNSUPPORTED_APP_VERSION.ordinal()] = 6;
        $SwitchMap$n3$p0_2[reader.VasResult.NON_VAS_CARD_DETECTED.ordinal()] = 7;
    }

    private e1_2() {
    }
}
