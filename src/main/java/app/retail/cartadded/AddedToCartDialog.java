package app.retail.cartadded;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.n_2;
import androidx.appcompat.app.o_2;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.CancelClickListener3;
import com.fentazo.auctions.numisbalt.R;

/**
 * Confirms an add-to-cart. The "go to cart" button has a listener, while OK has none and only
 * closes the dialog.
 */
public final class AddedToCartDialog extends DialogFragment implements DialogInterface.OnShowListener {

    public static final int defaultValue = 0;

    public o_2 dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        n_2 builder = new n_2(getActivity());
        builder.i(R.string.item_added_to_cart);
        builder.n(R.string.go_to_cart, new CancelClickListener3(3, this));
        builder.l(android.R.string.ok, null);

        dialog = builder.g();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Button colours are set here because the dialog's buttons exist only once it is shown. -1
        // and -2 match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        this.dialog.f(-1).setTextColor(getResources().getColor(R.color.theme_color));
        this.dialog.f(-2).setTextColor(getResources().getColor(R.color.grey_33));
    }
}
