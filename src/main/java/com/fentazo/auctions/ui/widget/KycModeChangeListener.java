package com.fentazo.auctions.ui.widget;

/**
 * Told when the identification (KYC) steps are switched on or off.
 */
public interface KycModeChangeListener {

    /**
     * True when the KYC steps are switched on, false when they are switched off.
     */
    void setKycMode(boolean kycMode);
}
