// Stand-in for a reader-side type of the BBPOS card reader SDK, which no registry serves; the code
// names it in package reader. The stand-in reader is never found, so nothing calls this listener.
package reader;

import java.util.Hashtable;
import java.util.List;

/** Events of the card reader, which the SDK's controller turns into its own callbacks. */
public interface ReaderListener {
    void onDeviceNotification();

    void onAudioDevicePlugged();

    void onAudioDeviceUnplugged();

    void onBatteryLow(BatteryStatus batteryStatus);

    void onCardDetectionStatus(CardDetectionResult detectionResult, Hashtable<String, Object> data);

    void onCheckCardResult(CheckCardResult checkCardResult, Hashtable<String, Object> data);

    void onDeviceError(ReaderError error, String message);

    void onDeviceDisplayingPrompt();

    void onDeviceHere(boolean here);

    void onDeviceReset();

    void onEnterStandbyMode();

    void onPowerButtonPressed();

    void onPowerDown();

    void onPrintDataCancelled();

    void onPrintDataEnd();

    void onPrinterStatus(PrintResult printResult);

    void onRequestCancel();

    void onRequestCardEntryMode(CardEntryMode cardEntryMode);

    void onRequestClearDisplay();

    void onRequestDeviceInput(DeviceInputSource inputSource);

    void onRequestDisconnect();

    void onRequestDisplayAsterisk(int count);

    void onRequestDisplayLEDIndicator(LedIndicatorStatus ledStatus);

    void onRequestDisplayMessage(DisplayMessage displayMessage);

    void onRequestEmvAbort();

    void onRequestFinalConfirm();

    void onRequestKeypadResponse();

    void onRequestOnlineProcess(String value);

    void onRequestPanConfirm();

    void onRequestPinEntryResult(PinEntryResult pinEntryResult, Hashtable<String, Object> data);

    void onRequestPrintData(int index, boolean reprint);

    void onRequestProduceAudioTone(AudioTone audioTone);

    void onRequestSetAmount();

    void onRequestStartEmv();

    void onRequestTerminalTime();

    void onRequestTransactionResult(TransactionResult transactionResult);

    void onReturnAccountSelectionResult(AccountSelectionResult selectionResult, int accountType);

    void onReturnAmount(Hashtable<String, Object> data);

    void onReturnAmountConfirmResult(boolean success);

    void onReturnApduResult(boolean success, Hashtable<String, Object> data);

    void onReturnBatchData(String value);

    void onReturnBypass(boolean bypassed);

    void onReturnCAPKList(List<CapkEntry> capks);

    void onReturnCAPKLocation(String value);

    void onReturnCancelCheckCardResult(boolean success);

    void onReturnCapk(CapkEntry capk);

    void onReturnCardData(String value);

    void onReturnCardStatus(DeviceStatus deviceStatus, String serialNumber);

    void onReturnControlLEDResult(boolean success, String value);

    void onReturnDeviceInfo(Hashtable<String, Object> data);

    void onReturnDeviceReady(String message, boolean ready);

    void onReturnDeviceStatus(DeviceStatus deviceStatus);

    void onReturnDisableAccountSelectionResult(boolean success);

    void onReturnDisableInjectMasterKeyResult(boolean success);

    void onReturnDisableInputAmountResult(boolean success);

    void onReturnDisplayPromptResult(DisplayPromptResult promptResult);

    void onReturnEmvCardDataResult(boolean success, String value);

    void onReturnEmvCardNumber(boolean success, String value);

    void onReturnEmvLoadLog(String[] entries);

    void onReturnEmvReport(String value);

    void onReturnEmvReportList(Hashtable<String, Object> data);

    void onReturnEmvTransactionLog(String[] entries);

    void onReturnEnableAccountSelectionResult(boolean success);

    void onReturnEnableInputAmountResult(boolean success);

    void onReturnEncryptDataResult(boolean success, Hashtable<String, Object> data);

    void onReturnEncryptPinResult(boolean success, Hashtable<String, Object> data);

    void onReturnFirmwareUpdate(boolean success, Hashtable<String, Object> data);

    void onReturnIccReset(boolean success, Hashtable<String, Object> data);

    void onReturnInjectSessionKeyResult(boolean success, Hashtable<String, Object> data);

    void onReturnInputResult(InputResult inputResult, String value);

    void onReturnList(List<Object> items);

    void onReturnMagStripeCardNumber(CheckCardResult checkCardResult, String value);

    void onReturnNfcDataExchangeResult(boolean success, Hashtable<String, Object> data);

    void onReturnPanConfirmResult();

    void onReturnPowerOffIccResult(boolean success);

    void onReturnReadAIDResult(Hashtable<String, Object> data);

    void onReturnReadGprsSettingsResult(boolean success, Hashtable<String, Object> data);

    void onReturnReadWiFiSettingsResult(boolean success, Hashtable<String, Object> data);

    void onReturnReversalData(String value);

    void onReturnSessionError(SessionError sessionError, String errorMessage);

    void onReturnSettings(Hashtable<String, Object> data);

    void onReturnSignedData(boolean success, Hashtable<String, Object> data);

    void onReturnUpdateAIDResult(Hashtable<String, Object> data);

    void onReturnUpdateCAPKResult(boolean success);

    void onReturnUpdateGprsSettingsResult(boolean success, Hashtable<String, Object> data);

    void onReturnUpdateWiFiSettingsResult(boolean success, Hashtable<String, Object> data);

    void onReturnVasDataResult(VasResult vasResult, Hashtable<String, Object> data);

    void onReturnViposBatchExchangeApduResult(Hashtable<String, Object> data);

    void onReturnViposExchangeApduResult(String value);

    void onSerialConnected();

    void onSerialDisconnected();

    void onSessionInitialized();

    void onUsbConnected();

    void onUsbDisconnected();

    void onWaitingReprintOrPrintNext();
}
