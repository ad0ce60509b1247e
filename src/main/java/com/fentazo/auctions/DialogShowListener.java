package com.fentazo.auctions;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the image chooser sheet fully as soon as it shows.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * The dialog must be a BottomSheetDialog; otherwise the sheet would open at its collapsed peek
     * height.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
