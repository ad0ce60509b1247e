package callbacks;

/**
 * Marks an activity that hosts the identification (KYC) steps of registration.
 */
public interface KycModeChangeCallback {
}
