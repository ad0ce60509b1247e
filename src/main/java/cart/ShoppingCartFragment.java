/*
 * Shows the shop cart as a list with an item-count header, subtotal and total fields, an optional
 * disclaimer link, and a proceed button that starts checkout. onAttach takes the cart and the
 * price formatter from the application's ShopManager, and onCreateView binds them to the views.
 * While the fragment is started it listens on the default EventBus. Cart-update messages refresh
 * the list, the count, the totals and the button. Checkout success or failure messages hide the
 * loader and re-enable the button that onClick disabled.
 */
package cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.databinding.FragmentShoppingCartBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ShareUtils;
import com.google.android.gms.internal.measurement.ShopCart;

import de.greenrobot.event.EventBus;

import shop.ShopManager;

import java.util.List;

import urls.PriceFormatter;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cart shared with the ShopManager. onAttach fills it only when it is null, so a value already
     * present at attach time is kept.
     */
    public ShopCart cartData;
    /**
     * Supplies the currency for both price fields. onAttach requires the manager's formatter to be
     * non-null, so the shop must be initialized before this fragment attaches.
     */
    public PriceFormatter cartManager;

    public RecyclerView cartList;
    public TextView headerText;
    public TextView subtotalView;
    public TextView totalView;
    public Button proceedButton;
    public ProgressBar loader;
    public MultiTypeRecyclerAdapter cartAdapter;

    public ConstraintLayout disclaimerContainer;
    public TextView disclaimerLink;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ShopManager manager = getBaseApplication().getShop();

        // The null checks keep values assigned before attach, or surviving a re-attach, instead of
        // overwriting them with the manager's.
        if (null == cartData) {
            cartData = manager.cart;
        }

        if (null == cartManager) {
            Checks.checkNonNull(manager.priceFormatter, "Must be called after shop initialization");
            cartManager = manager.priceFormatter;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentShoppingCartBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false, null);

        getSupportActionBar().setTitle(R.string.shopping_cart);

        disclaimerContainer = binding.containerDisclaimer;
        disclaimerLink = binding.disclaimerLink;

        String disclaimerLinkUrl = DefaultBuildRules.getInstance().getRetailCartHeaderUrl();
        String disclaimerLinkTitle = DefaultBuildRules.getInstance().getRetailCartHeaderUrlTitle();

        // The link appears only when both the URL and its title are non-empty. If either is
        // missing, the whole container is hidden and no listener is set, so onClick never receives
        // disclaimerLink.
        if (!TextUtils.isEmpty(disclaimerLinkUrl) && !TextUtils.isEmpty(disclaimerLinkTitle)) {
            disclaimerContainer.setVisibility(View.VISIBLE);
            disclaimerLink.setText(getString(R.string.cart_disclaimer_link_stencil, disclaimerLinkTitle));
            disclaimerLink.setOnClickListener(this);
        }
        else {
            disclaimerContainer.setVisibility(View.GONE);
        }

        headerText = binding.retailShoppingCartHeader;
        // headerText must be assigned first, because updateItemCount writes into it.
        updateItemCount();

        cartList = binding.retailCartList;
        // The adapter receives the cart's own content list, so items removed from that list show
        // up here once a CartUpdatedMessage triggers the notify.
        cartAdapter =
                new MultiTypeRecyclerAdapter(cartManager, (List) cartData.content, new ListPageLimiter(13, this), 2);

        cartList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        cartList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        cartList.setNestedScrollingEnabled(false);
        cartList.setAdapter(cartAdapter);

        subtotalView = binding.subtotalValue;
        totalView = binding.totalValue;

        proceedButton = binding.buttonProceed;
        proceedButton.setOnClickListener(this);
        // updateTotals needs subtotalView and totalView assigned above; calling it earlier would
        // hit null fields.
        updateTotals();

        // An empty cart starts with proceed disabled: zero items gives setEnabled(false).
        proceedButton.setEnabled(!((List) cartData.content).isEmpty());

        loader = binding.loader;

        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to the started
        // period. The onEventMainThread handlers run on the main thread, so they can touch views
        // directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CartUpdatedMessage message) {

        int type = message.reason;

        // Reason 2 tells the adapter that the row at message.position is gone, then refreshes the
        // count, the totals and the proceed button. Reason 4 refreshes only the totals. Any other
        // reason is ignored.
        if (2 == type) {
            cartAdapter.notifyItemRemoved(message.position);
            updateItemCount();
            updateTotals();

            // When the last item is removed the size becomes 0 and proceed is disabled, matching
            // the state onCreateView sets for an empty cart.
            proceedButton.setEnabled(!((List) cartData.content).isEmpty());
        }
        else if (4 == type) {
            updateTotals();
        }
    }

    /**
     * Success and failure both end the wait started in onClick the same way: the loader is hidden
     * and proceed is enabled again.
     */
    public void onEventMainThread(LoadCheckoutSuccessfulMessage message) {
        loader.setVisibility(View.GONE);
        proceedButton.setEnabled(true);
    }

    public void onEventMainThread(LoadCheckoutFailedMessage message) {
        loader.setVisibility(View.GONE);
        proceedButton.setEnabled(true);
    }

    public void updateItemCount() {
        // The header shows the size of the list cast from cartData.content.
        headerText.setText(getString(R.string.number_items, ((List) cartData.content).size()));
    }

    public void updateTotals() {
        subtotalView.setText(CurrencyUtils.formatPriceString(cartData.subtotal().toString(), cartManager.currency));
        totalView.setText(CurrencyUtils.formatPriceString(cartData.subtotal().toString(), cartManager.currency));
    }

    @Override
    public void onClick(View v) {
        if (v == proceedButton) {
            // Showing the loader and disabling proceed before loadCheckout blocks repeated
            // checkout requests until a success or failure message arrives.
            loader.setVisibility(View.VISIBLE);
            proceedButton.setEnabled(false);
            getBaseApplication().getShop().loadCheckout();
        }
        else if(v == disclaimerLink) {
            // The URL is read again from DefaultBuildRules at click time rather than kept from
            // onCreateView.
            String disclaimerUrl = DefaultBuildRules.getInstance().getRetailCartHeaderUrl();
            ShareUtils.openInExternalBrowser(getActivity(), disclaimerUrl);
        }
    }
}
