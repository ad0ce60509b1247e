/*
 * Shows an alert dialog telling the user the cart is empty. It has a positive "browse retail"
 * button wired to DialogActionClickListener and a plain close button. Both button colors are
 * restyled once the dialog is shown.
 */
package com.fentazo.auctions.retail.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.DialogActionClickListener;
import com.fentazo.auctions.databinding.DialogEmptyCartBinding;
import com.fentazo.auctions.numisbalt.R;

public class DialogEmptyCart extends DialogFragment
    implements DialogInterface.OnShowListener
{
  public static final int DEFAULT_CODE = 0;

  /**
   * Empty marker event; RetailActivity handles it by showing the product list unless it is already
   * displayed.
   */
  public static final class BrowseRetailMessage {
  }

  /**
   * Kept so onShow can reach the buttons of the dialog this fragment built, rather than using the
   * interface passed in.
   */
  public AlertDialog dialog;

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {

    final DialogEmptyCartBinding layout =
        DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_empty_cart, null, false, null);

    final AlertDialog.Builder builder =
        new AlertDialog.Builder(getActivity());
    builder
        .setTitle(R.string.my_cart)
        .setView(layout.getRoot())
        .setPositiveButton(R.string.browse_retail, new DialogActionClickListener(4, this))
        .setNegativeButton(R.string.btnClose, null);

    dialog = builder.create();
    dialog.setOnShowListener(this);

    return dialog;
  }

  @Override
  public final void onShow(final DialogInterface dialog) {
    // AlertDialog creates its buttons only when shown, so getButton would return null before
    // onShow; that is why coloring happens in this callback.
    this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey_99));
    this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
  }
}
