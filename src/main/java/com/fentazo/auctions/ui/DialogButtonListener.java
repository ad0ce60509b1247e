package com.fentazo.auctions.ui;

import android.content.DialogInterface;

/**
 * Dialog buttons of several screens; the mode selects the action: 1 registers to bid in the
 * auction of the search results, 2 and 4 only close the dialog, 3 opens the sign-in.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final int mode;

    /**
     * @param owner the CatalogResultsActivity (mode 1), GroupDetailsActivity (2),
     *              LiveSalesActivity (3) or ShippingPreferencesActivity (4)
     */
    public DialogButtonListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner is cast per mode, so an owner that doesn't match its mode throws
        // ClassCastException.
        switch (mode) {
            case 1:
                // Only this mode passes the dialog and the button index on.
                CatalogBaseActivity.onRegisterToBidDialogClick((CatalogResultsActivity) owner, dialog, which);
                break;
            case 3:
                ((LiveSalesActivity) owner).startAuthActivity();
                break;
            // Modes 2 and 4, and any unknown mode, only dismiss.
            default:
                dialog.dismiss();
                break;
        }
    }
}
