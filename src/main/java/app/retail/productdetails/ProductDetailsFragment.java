/*
 * Shows one retail product and lets the user add a chosen quantity of it to the cart. onAttach
 * resolves the shop, cart, item id from arguments, badge and price formatter; onCreateView hides
 * the controls; onViewCreated subscribes to the default EventBus and requests the details. The
 * success message fills title, price, HTML description and images and reveals the controls, while
 * a failure shows a toast. Cart-update messages refresh the menu badge and open the added-to-cart
 * dialog.
 */
package app.retail.productdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.databinding.FragmentRetailProductDetailsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsFailedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsSuccessfulMessage;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.google.android.gms.internal.measurement.ShopCart;
import com.rd.PageIndicatorView;

import app.retail.cartadded.AddedToCartDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import urls.PriceFormatter;
import shop.ShopManager;
import ui.quantity.QuantityAdapter;

public class ProductDetailsFragment extends BaseFragment implements View.OnClickListener {

    public static final int defaultValue = 0;

    public ShopManager shop;

    public PageIndicatorView pageIndicator;

    public Button addToCartButton;

    public Spinner quantitySpinner;

    public PriceFormatter repository;

    public ShopCart cartManager;

    public ProgressBar loader;

    public String retailItemId;

    public ShopCart cartBadge;

    public FragmentRetailProductDetailsBinding binding;

    /*                                      lifecycle                                        */

    public ProductDetailsFragment() {
        // constructed only for its side effects
        new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(14, this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each field is filled only while null, so a reattached fragment keeps the shop, cart,
        // item id, badge and formatter it already has.
        if (null == shop) {
            shop = getBaseApplication().getShop();
        }
        if (null == cartManager) {
            cartManager = shop.cart;
        }
        if (null == retailItemId) {
            // The fragment must be created with arguments holding "key_retail_item_id"; without
            // arguments this lookup fails.
            final Bundle args = getArguments();
            retailItemId = args.getString("key_retail_item_id");
        }
        if (null == cartBadge) {
            cartBadge = new ShopCart(9, 0);
        }
        if (null == repository) {
            // Fails fast when the shop has no price formatter yet; the success handler needs it to
            // format the price.
            Checks.checkNonNull(shop.priceFormatter, "Must be called after shop initialization");
            repository = shop.priceFormatter;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_retail_product_details, container, false, null);
        getSupportActionBar().setTitle(R.string.item_details);

        // initialize image pager
        final ViewPager imagesPager = binding.viewPagerImages;
        pageIndicator = binding.pageIndicator;
        pageIndicator.setViewPager(imagesPager);
        // The indicator, spinner and add-to-cart button start hidden and are shown by the success
        // handler once details have loaded.
        pageIndicator.setVisibility(View.INVISIBLE);

        // initialize other details
        final TextView titleLabel = binding.retailDetailsTitle;
        final TextView priceLabel = binding.retailDetailsPrice;
        // The description header stays hidden in every path of this class.
        binding.retailDetailsDescriptionHeader.setVisibility(View.GONE);
        final WebView descriptionLabel = binding.retailDetailsDescription;

        //initialized add to cart button
        addToCartButton = binding.buttonDetailsAddToCart;
        addToCartButton.setOnClickListener(this);
        addToCartButton.setVisibility(View.INVISIBLE);

        // initialize progress bar
        loader = binding.loader;
        quantitySpinner = binding.spinnerDetailsQuantity;
        quantitySpinner.setVisibility(View.INVISIBLE);
        QuantityAdapter adapter = new QuantityAdapter(getContext());
        quantitySpinner.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here, before onStart, makes sure the fragment is subscribed before the
        // request below is sent; the guard avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // now start the loader
        loader.setVisibility(View.VISIBLE);
        // The answer comes back as a success or failure message, and both handlers hide the loader
        // again.
        shop.loadProductDetails(retailItemId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*                                      view interaction                                        */

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public final void onClick(View v) {
        final int viewId = v.getId();
        if (R.id.buttonDetailsAddToCart == viewId) {
            // The spinner's items must be Integer values; the selected quantity and the item id
            // are passed to the shop.
            int quantity = (Integer) quantitySpinner.getSelectedItem();
            shop.addToCart(retailItemId, quantity);
        }
    }

    /*                                      menu management                                         */

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_item_details, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // hook up the cart badge shown in the menu item's action view
        cartBadge.getClass();

        // The cart menu item must have an action view containing a shoppingCartBadge TextView;
        // both are attached to the badge each time the menu is prepared.
        final MenuItem item = menu.findItem(R.id.menu_shopping_cart);
        final View actionView = item.getActionView();
        cartBadge.actionView = actionView;
        cartBadge.content = (TextView) actionView.findViewById(R.id.shoppingCartBadge);

        ((View) cartBadge.actionView).setOnClickListener(new ViewClickDispatcher(6, this));

        // The badge count is the size of cartManager.content taken as a List.
        final int badgeCount = ((List) cartManager.content).size();
        cartBadge.showCount(badgeCount);
    }

    /*                                      EventBus events                                         */

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadRetailProductDetailsSuccessfulMessage message) {
        loader.setVisibility(View.GONE);
        RetailProductDetails details = message.productDetails;
        binding.retailDetailsTitle.setText(details.getTitle());
        // The unit price is formatted by the shop's formatter.
        binding.retailDetailsPrice.setText(repository.formatPrice(getContext(), null, false, details.getUnitPrice()));
        // The description is rendered as HTML with no base URL.
        binding.retailDetailsDescription.loadDataWithBaseURL(null, details.getDescription(), "text/html", "UTF-8", null);
        // With no images the pager keeps no adapter and the indicator stays hidden.
        if (details.hasImages()) {
            binding.viewPagerImages.setAdapter(new ProductImagesPagerAdapter(details.getImageUrls()));
            pageIndicator.setVisibility(View.VISIBLE);
        }
        // The quantity choices are at least 50, as on the cart lines.
        ((QuantityAdapter) quantitySpinner.getAdapter()).quantity = Math.max(details.getQuantity(), 50);
        quantitySpinner.setVisibility(View.VISIBLE);
        addToCartButton.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadRetailProductDetailsFailedMessage message) {
        loader.setVisibility(View.GONE);
        // The error message is cast to String and shown as a toast.
        showToast((String) message.errorMessage);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CartUpdatedMessage message) {
        // Reason 1 refreshes the badge from the cart size and opens the added dialog; reason 4
        // opens the dialog without touching the badge; other reasons are ignored.
        if (message.reason == 1) {
            final int badgeCount = ((List) cartManager.content).size();
            cartBadge.showCount(badgeCount);
            new AddedToCartDialog().show(getParentFragmentManager(), null);
        } else if (message.reason == 4) {
            new AddedToCartDialog().show(getParentFragmentManager(), null);
        }
    }
}
