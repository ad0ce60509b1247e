/*
 * Shows the sort options for the retail product list and preselects the radio button that matches
 * the shop's shared filter state. The apply button's clicks go to a ViewClickDispatcher bound to
 * this fragment.
 */
package retail.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.ViewClickDispatcher;
import com.fentazo.auctions.databinding.FragmentRetailFiltersBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;

import sorting.SortField;
import sorting.SortOrder;

import productfilter.ProductFilterState;

public class RetailFiltersFragment extends BaseFragment
{
	public ProductFilterState filterState;
	public RadioGroup filterGroup;

	@Override
	public final void onAttach(final Context context)
	{
		super.onAttach(context);
		// The shop's filter state is used only when none was set before attach.
		if (filterState == null)
		{
			filterState = getBaseApplication().getShop().filterState;
		}
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final FragmentRetailFiltersBinding filtersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_retail_filters, container, false);
		filtersBinding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
		filterGroup = filtersBinding.groupFilters;
		filtersBinding.btnApplyFilters.setOnClickListener(new ViewClickDispatcher(8, this));
		return filtersBinding.getRoot();
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getReallySupportActionBar().setTitle(R.string.activity_title_filters);

		// check the radio button that matches the current sort key and direction
		int filterId;
		int filterRevId;
		// Sort field ordinal 0 maps to title and 1 maps to price. Each case picks the ascending id
		// and keeps the descending one for the next switch.
		switch (((SortField) filterState.sortField).ordinal())
		{
			case 0:
				filterId = R.id.filterTitleAsc;
				filterRevId = R.id.filterTitleDesc;
				break;
			case 1:
				filterId = R.id.filterPriceAsc;
				filterRevId = R.id.filterPriceDesc;
				break;
			default:
				filterId = filterRevId = -1;
		}
		// Order ordinal 0 keeps the ascending id and 1 switches to the descending one. For
		// example, field 1 and order 1 select filterPriceDesc. Any other ordinal yields -1, which
		// makes RadioGroup.check clear the selection.
		switch (((SortOrder) filterState.sortOrder).ordinal())
		{
			case 0:
				break;
			case 1:
				filterId = filterRevId;
				break;
			default:
				filterId = -1;
		}
		filterGroup.check(filterId);
	}

	@Override
	public final String getAnalyticsScreenName()
	{
		return null;
	}
}
