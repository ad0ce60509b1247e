package com.fentazo.auctions;

import android.Manifest;
import android.text.TextUtils;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.ScanCreditCardUtils;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;

/**
 * Card scanning of the card form: a scanned number fills the card number field, a failed scan
 * shows its error, and as the camera dialog's agree action it asks for the camera permission.
 */
public final class ScanResultCallback implements CardScanSheet.CardScanResultCallback, Runnable {

    public final CreditCardRegistrationFragment fragment;

    public ScanResultCallback(CreditCardRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
        if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
            // Only the form that getRedactedCardNumber returns reaches the field.
            String cardNumber = ScanCreditCardUtils.getRedactedCardNumber(
                    ((CardScanSheetResult.Completed) cardScanSheetResult).getScannedCard().getPan());
            // An empty number leaves the field as it is. Focus still moves on to the cardholder
            // name.
            if (!TextUtils.isEmpty(cardNumber)) {
                fragment.pendingText = "";
                fragment.cardNumberField.setText(cardNumber);
            }
            fragment.cardholderNameView.requestFocus();
        } else if (cardScanSheetResult instanceof CardScanSheetResult.Failed) {
            CroutonWrapper.showAlert(fragment.getActivity(), ((CardScanSheetResult.Failed) cardScanSheetResult).getError().getMessage());
        }
    }

    /**
     * The user agreed to let the scanner use the camera.
     */
    @Override
    public void run() {
        // Runs when the user agrees in the camera dialog. This only requests the camera
        // permission.
        BaseApplication.getAppInstance().getPermissionHelper()
                .requestPermissions(fragment.requireActivity(), new String[]{Manifest.permission.CAMERA});
    }
}
