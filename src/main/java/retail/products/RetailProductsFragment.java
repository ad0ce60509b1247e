/*
 * Lists retail products page by page from the shop, with search, a filters menu entry and a cart
 * badge in the toolbar. showLoading asks the shop for the next page, using the current product
 * count as the offset. The answer comes back as a sticky EventBus message that appends results, or
 * shows an error, and hides the loader. The product list, scroll position and search term survive
 * recreation through the saved instance state, and applied filters clear the list and reload it
 * from the start.
 */
package retail.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.TimelineScrollListener;
import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.databinding.FragmentRetailProductsBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.retail.shop.product_filter.FiltersAppliedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsFailedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsSuccessfulMessage;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.google.android.gms.internal.measurement.ShopCart;

import de.greenrobot.event.EventBus;

import ee.DeviceCallbackAdapter;
import shop.ShopManager;
import androidx.camera.camera2.internal.compat.workaround.ListPageLimiter;
import productfilter.ProductFilterState;
import retail.filters.RetailFiltersFragment;

import java.util.ArrayList;
import java.util.List;

public class RetailProductsFragment extends BaseFragment
{
	public static final int INITIAL_VALUE = 0;

	/**
	 * Backing list shared with the adapter; its size is the offset for the next page request.
	 */
	public final ArrayList products = new ArrayList<>();

	public ShopManager shop;

	public MultiTypeRecyclerAdapter productAdapter;
	public RecyclerView productList;
	public ProgressBar noDataLoader, pagingLoader;
	public ConstraintLayout noResultsContainer;
	public Parcelable listState;
	public MenuItem filterMenuItem;
	public ShopCart cartData;
	public ShopCart cartBadge;
	public LinearLayoutManager layoutManager;

	public ProductFilterState filterState;

	public boolean loading = false;
	public final TimelineScrollListener scrollListener = new TimelineScrollListener(1, this);
	public final SearchExpandListener searchListener = new SearchExpandListener(this);

	public String searchTerm = null;
	public final DeviceCallbackAdapter queryListener = new DeviceCallbackAdapter(8, this);

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);

		// Each field is taken from the shop only when still null, so values set before attach are
		// kept.
		if (shop == null)
		{
			shop = getBaseApplication().getShop();
		}
		if (cartData == null)
		{
			cartData = shop.cart;
		}
		if (cartBadge == null)
		{
			cartBadge = new ShopCart(9, 0);
		}
		if (filterState == null)
		{
			filterState = shop.filterState;
		}
	}

	@Override
	public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_retail_list, menu);
		filterMenuItem = menu.findItem(R.id.menu_retail_filters);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final FragmentRetailProductsBinding productsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_retail_products, container, false);

		// if we are recreating then read previous data
		if (savedInstanceState != null)
		{
			// Restores the products already loaded, so onViewCreated skips the initial fetch when
			// this list is non-empty.
			listState = savedInstanceState.getParcelable(KEY_LIST_STATE);
			products.addAll(savedInstanceState.getParcelableArrayList(KEY_PRODUCTS));
			searchTerm = savedInstanceState.getString(KEY_SEARCH_QUERY);
		}

		productList = productsBinding.retailList;
		noDataLoader = productsBinding.loaderNoData;
		pagingLoader = productsBinding.loaderPaging;

		layoutManager = new LinearLayoutManager(getContext());
		// listState is null on first creation, or holds the position saved by onDestroyView or the
		// bundle.
		layoutManager.onRestoreInstanceState(listState);
		productList.setLayoutManager(layoutManager);
		productList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		// The adapter needs the shop's price formatter, so the shop must be initialized before the
		// view is built.
		Checks.checkNonNull(shop.priceFormatter, "Must be called after shop initialization");
		productAdapter = new MultiTypeRecyclerAdapter(shop.priceFormatter, products, new ListPageLimiter(15, this), 3);
		productList.setAdapter(productAdapter);

		noResultsContainer = productsBinding.containerNoResults;
		// Hidden until a successful load leaves a search with no results.
		noResultsContainer.setVisibility(View.INVISIBLE);

		return productsBinding.getRoot();
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Saving here lets a view rebuilt from the back stack restore its scroll position without
		// a saved instance bundle.
		listState = layoutManager.onSaveInstanceState();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoadProductsSuccessfulMessage msg)
	{
		loading = false;

		// The list is still empty for a first page, so this hides the same loader that showLoading
		// showed.
		if (!products.isEmpty())
		{
			pagingLoader.setVisibility(View.GONE);
		}
		else
		{
			noDataLoader.setVisibility(View.GONE);
		}

		List response = msg.response;

		products.addAll(response);

		// The no-results view appears only for a non-empty search that still has no products after
		// appending.
		if (!TextUtils.isEmpty(searchTerm) && products.isEmpty())
		{
			noResultsContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			noResultsContainer.setVisibility(View.INVISIBLE);
		}

		productAdapter.notifyDataSetChanged();
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		final int itemId = item.getItemId();
		if (itemId == R.id.menu_retail_filters)
		{
			((RetailActivity) getActivity()).replaceFragment(new RetailFiltersFragment());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPrepareOptionsMenu(final Menu menu)
	{
		super.onPrepareOptionsMenu(menu);

		// set up search menu item
		final MenuItem searchItem = menu.findItem(R.id.menu_retail_search);
		final SearchView searchView = (SearchView) searchItem.getActionView();
		searchItem.setOnActionExpandListener(searchListener);
		// Reopens the search field with the previous query and widens it to the full bar.
		if (!TextUtils.isEmpty(searchTerm))
		{
			searchItem.expandActionView();
			searchView.setQuery(searchTerm, false);
			final ViewGroup.LayoutParams params = searchView.getLayoutParams();
			if (params != null)
			{
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		}
		searchView.setOnQueryTextListener(queryListener);
		searchView.setOnSearchClickListener(new FragmentClickListener(this, 0));

		// set up shopping cart menu item
		final View cartView = menu.findItem(R.id.menu_shopping_cart).getActionView();
		cartBadge.actionView = cartView;
		cartBadge.content = (TextView) cartView.findViewById(R.id.shoppingCartBadge);
		((View) cartBadge.actionView).setOnClickListener(new FragmentClickListener(this, 1));
		// The badge shows the number of entries in the cart's content list.
		int value = ((List) cartData.content).size();
		cartBadge.showCount(value);
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable(KEY_LIST_STATE, listState);
		outState.putParcelableArrayList(KEY_PRODUCTS, products);
		outState.putString(KEY_SEARCH_QUERY, searchTerm);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		productList.addOnScrollListener(scrollListener);
		// onViewCreated may already have registered, so registration is guarded. Sticky
		// registration delivers a load result posted while this fragment was stopped.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().registerSticky(this);
		}
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		productList.removeOnScrollListener(scrollListener);
		if (EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public final String getAnalyticsScreenName()
	{
		return null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getReallySupportActionBar().setTitle(R.string.retail_all);
        // Only an empty list triggers a load; a restored list is shown as is.
        if (products.isEmpty())
        {
            if (!EventBus.getDefault().isRegistered(this))
            {
                EventBus.getDefault().registerSticky(this);
            }
            showLoading();
        }
    }

    private static final String KEY_LIST_STATE = "key_list_state";
	private static final String KEY_PRODUCTS = "key_products";
	private static final String KEY_SEARCH_QUERY = "key_search_term";

	// full-screen loader while the list is empty, paging loader otherwise
	public final void showLoading()
	{
		// Loading from offset 0 shows the full-screen loader; a later page, such as offset 30
		// after 30 products, shows the paging loader.
		loading = true;
		if (products.isEmpty())
		{
			noDataLoader.setVisibility(View.VISIBLE);
		}
		else
		{
			pagingLoader.setVisibility(View.VISIBLE);
		}
		shop.loadProducts(products.size(), searchTerm);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoadProductsFailedMessage msg)
	{
		// Hides whichever loader showLoading chose, then shows the error text as a toast.
		loading = false;
		if (!products.isEmpty())
		{
			pagingLoader.setVisibility(View.GONE);
		}
		else
		{
			noDataLoader.setVisibility(View.GONE);
		}
		showToast((String) msg.errorMessage);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(FiltersAppliedMessage event)
	{
		// Removing the sticky event keeps it from being redelivered and clearing the list again on
		// the next registration.
		EventBus.getDefault().removeStickyEvent(event);
		// Clearing first makes the reload start at offset 0 with the full-screen loader.
		products.clear();
		productAdapter.notifyDataSetChanged();
		showLoading();
	}

}
