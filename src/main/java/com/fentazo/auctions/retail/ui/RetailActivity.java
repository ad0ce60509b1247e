/*
 * Hosts the retail shop screens inside the menu drawer activity, swapping fragments in
 * rootContainer in response to EventBus messages. onCreate takes the shared shop and back-press
 * notifier from the application. If the shop is not yet initialized, it shows the loader and
 * starts shop.init(); the InitShop success or failure event then hides the loader and either shows
 * the product list or a toast. Registration on the default EventBus follows onStart/onStop, so
 * events posted while the activity is stopped are not delivered here. onStart makes up for a
 * missed success event.
 */
package com.fentazo.auctions.retail.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.shop.InitShopFailedMessage;
import com.fentazo.auctions.retail.shop.InitShopSuccessfulMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart;
import com.fentazo.auctions.retail.ui.dialogs.GoToCartMessage;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import shop.ShopManager;
import retailhost.RetailHost;
import webview.RetailWebViewFragment;

import app.retail.cart.CartDialogFragment;
import cart.ShoppingCartFragment;

import retail.products.RetailProductsFragment;

import ui.quantity.BackPressedNotifier;

import urls.FragmentTransactionHelper;

public class RetailActivity extends MenuDrawerActivity implements RetailHost
{
  /**
   * Shared shop instance from the application; its initialized flag decides the startup path, and
   * its cart contents decide which cart dialog appears.
   */
  public ShopManager shop;
  public BackPressedNotifier backPressedNotifier;
  public ProgressBar loader;

  @Override
  public final int getContentView()
  {
    return R.layout.activity_retail;
  }

  public final void showCartDialog()
  {
    // An empty cart gets the empty-cart dialog instead of the cart dialog.
    if (((List) shop.cart.content).isEmpty()) {
      new DialogEmptyCart().show(getSupportFragmentManager(), null);
    } else {
      new CartDialogFragment().show(getSupportFragmentManager(), null);
    }
  }

  public final void showInitialFragment()
  {
    FragmentManager fragmentManager = getSupportFragmentManager();

    // After recreation the fragment manager restores existing fragments, and both onStart and the
    // init-success event can call this method, so any existing fragment means the root is already
    // in place and a second products fragment must not be added.
    if (!fragmentManager.getFragments().isEmpty()) {
      return;
    }

    Fragment fragment = new RetailProductsFragment();
    FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager);
    transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    // Added without addToBackStack, so the product list stays as the root screen under later
    // replacements.
    transaction.add(R.id.rootContainer, fragment, null);
    transaction.commit();
  }

  public final void replaceFragment(@NonNull final BaseFragment fragment)
  {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Pushed on the back stack so Back or Up pops back to the previous screen;
    // onOptionsItemSelected depends on this count.
    transaction.addToBackStack(null);
    // Arguments are enter, exit, popEnter, popExit; they only apply to operations added after this
    // call, so it must come before replace.
    transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    transaction.replace(R.id.rootContainer, fragment, null);
    transaction.commit();
  }

  @Override
  public final void onBackButtonPressed() {
    // throws as soon as any listener is registered
    for (final Object listener : backPressedNotifier.listeners) {
      FragmentTransactionHelper.checkListener(listener);
      throw null;
    }

    super.onBackButtonPressed();
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must be set before the shop.initialized check below, which dereferences it.
    shop = getBaseApplication().getShop();

    backPressedNotifier = getBaseApplication().getBackPressedNotifier();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    loader = findViewById(R.id.loader);

    if (shop.initialized) {
      showInitialFragment();
    } else {
      // Registering an object that is already registered makes EventBus throw, hence the guard;
      // onStart repeats this registration.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }

      // The loader stays visible until an InitShop success or failure event hides it, or until
      // onStart finds the shop already initialized.
      loader.setVisibility(View.VISIBLE);
      shop.init();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      boolean handled = false;

      // With nothing on the back stack, the Up press is left to the superclass rather than
      // popping.
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      } else {
        getOnBackPressedDispatcher().onBackPressed();
        handled = true;
      }

      if (handled) {
        return true;
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // If initialization finished while the activity was stopped, the success event was missed
    // because onStop unregistered; a still-visible loader with an initialized shop marks that
    // case.
    if (shop.initialized && loader.getVisibility() == View.VISIBLE) {
      loader.setVisibility(View.GONE);
      showInitialFragment();
    }
  }

  @Override
  public final void onStop()
  {
    super.onStop();
    // Unregistering here stops events from driving fragment transactions while the activity is
    // stopped.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * EventBus finds handlers by the onEventMainThread name and calls them on the UI thread, so
   * fragment transactions are safe here.
   */
  public void onEventMainThread(final GoToCartMessage event) {
    replaceFragment(new ShoppingCartFragment());
  }

  public void onEventMainThread(final LoadCheckoutSuccessfulMessage event) {
    Bundle bundle = new Bundle();
    // The checkout URL is passed to the web view under the argument key "key_url".
    bundle.putString("key_url", event.url);
    RetailWebViewFragment fragment = new RetailWebViewFragment();
    fragment.setArguments(bundle);
    replaceFragment(fragment);
  }

  @Override
  public final MenuDrawerOption getSelectedMenuDrawerOption() {
    return MenuDrawerOption.RETAIL;
  }

  public void onEventMainThread(final DialogEmptyCart.BrowseRetailMessage event) {

    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootContainer);
    // Skips the replacement when the product list is already showing, so repeated browse requests
    // do not stack duplicate product screens.
    if (!(fragment instanceof RetailProductsFragment)) {
      replaceFragment(new RetailProductsFragment());
    }
  }

  public void onEventMainThread(final InitShopFailedMessage event) {
    // On failure no fragment is added, so only the toast tells the user what happened.
    loader.setVisibility(View.GONE);
    Toast.makeText(this, (String) event.text, Toast.LENGTH_SHORT).show();
  }

  public void onEventMainThread(final LoadCheckoutFailedMessage event) {
    showInfoDialog((String) event.text);
  }

  public void onEventMainThread(final InitShopSuccessfulMessage event) {
    loader.setVisibility(View.GONE);
    showInitialFragment();
  }
}
