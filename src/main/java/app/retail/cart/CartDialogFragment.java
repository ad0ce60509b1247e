/*
 * Shows the cart contents in a non-cancelable alert dialog with checkout, go-to-cart and close
 * buttons. onAttach takes the cart and price formatter from the shop, onCreateDialog builds the
 * list and dialog, and onShow fetches and styles the buttons once they exist. While started, the
 * fragment listens on the default EventBus for checkout-URL results; both hide the loader and
 * re-enable the buttons, and only a successful one also dismisses the dialog.
 */
package app.retail.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.DialogActionClickListener;
import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.adapter.MultiModeRecyclerAdapter;
import com.fentazo.auctions.databinding.DialogCartBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.Checks;
import com.google.android.gms.internal.measurement.ShopCart;

import de.greenrobot.event.EventBus;

import java.util.List;

import urls.PriceFormatter;
import shop.ShopManager;

public class CartDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    public static final int unsetValue = 0;

    public ShopCart cartManager;

    public RecyclerView cartList;

    public AlertDialog dialog;

    public Button negativeButton;

    public Button neutralButton;

    public Button positiveButton;

    public ProgressBar loader;

    public PriceFormatter checkoutRepository;

    public CartDialogFragment() {
        // Not cancelable, so back presses and taps outside don't close the dialog; only its
        // buttons or dismiss() do.
        setCancelable(false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        final BaseActivity activity = (BaseActivity) getActivity();
        ShopManager shop = activity.getBaseApplication().getShop();
        cartManager = shop.cart;
        // Fails fast if the shop has not created its price formatter yet, since the adapter built
        // in onCreateDialog needs it.
        Checks.checkNonNull(shop.priceFormatter, "Must be called after shop initialization");
        checkoutRepository = shop.priceFormatter;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        DialogCartBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cart, null, false, null);
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The item count in the title is read once, from the cart content taken as a List, and is
        // not refreshed if the cart changes while the dialog is open.
        builder.setTitle(getString(R.string.my_cart_number_of_items, ((List) cartManager.content).size()));
        builder.setView(binding.getRoot());
        // Null listener here; the checkout click handler is set directly on the button view in
        // onShow.
        builder.setNegativeButton(R.string.checkout, null);
        builder.setPositiveButton(R.string.go_to_cart, new DialogActionClickListener(5, this));
        builder.setNeutralButton(R.string.btnClose, null);

        dialog = builder.create();
        dialog.setOnShowListener(this);

        cartList = binding.dialogCartList;
        MultiModeRecyclerAdapter cartAdapter =
                new MultiModeRecyclerAdapter(checkoutRepository, (List) cartManager.content);
        cartList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartList.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        cartList.setAdapter(cartAdapter);

        loader = binding.loader;
        return dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogReference) {
        // Dialog buttons exist only after the dialog is shown, so they are looked up here; -1, -3
        // and -2 are the positive, neutral and negative positions.
        positiveButton = dialog.getButton(-1);
        positiveButton.setTextColor(getResources().getColor(R.color.theme_color));

        neutralButton = dialog.getButton(-3);
        neutralButton.setTextColor(getResources().getColor(R.color.grey_99));

        negativeButton = dialog.getButton(-2);
        negativeButton.setTextColor(getResources().getColor(R.color.grey_33));
        // A listener set on the button view replaces the dialog's own handler, so a checkout click
        // does not dismiss the dialog automatically.
        negativeButton.setOnClickListener(new ViewClickDispatcher(7, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with onStop, so results arriving while the fragment is stopped are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*                                        EventBus events                                        */

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadCheckoutSuccessfulMessage message) {
        // Relies on onCreateDialog having stored the loader and onShow the three buttons.
        loader.setVisibility(View.GONE);
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
        neutralButton.setEnabled(true);

        this.dismiss();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadCheckoutFailedMessage message) {
        // Unlike success, a failure leaves the dialog open with its buttons usable again.
        loader.setVisibility(View.GONE);
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
        neutralButton.setEnabled(true);
    }
}
