/*
 * Shows an alert confirming an item was added to the cart, with a go-to-cart button and an OK
 * button that only closes it, and colors both buttons once shown.
 */
package app.retail.cartadded;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.DialogActionClickListener;
import com.fentazo.auctions.numisbalt.R;

public final class AddedToCartDialog extends DialogFragment implements DialogInterface.OnShowListener {

    public static final int defaultValue = 0;

    public AlertDialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.item_added_to_cart);
        builder.setPositiveButton(R.string.go_to_cart, new DialogActionClickListener(3, this));
        builder.setNegativeButton(android.R.string.ok, null);

        dialog = builder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The buttons exist only once the dialog is shown, so colors are set here; -1 is the
        // positive button and -2 the negative.
        this.dialog.getButton(-1).setTextColor(getResources().getColor(R.color.theme_color));
        this.dialog.getButton(-2).setTextColor(getResources().getColor(R.color.grey_33));
    }
}
