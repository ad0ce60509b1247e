/*
 * Shows the auction search filter screen and moves filter state between its widgets and a
 * SearchFilterParameters object that it shares with the host activity. onCreate takes the
 * parameters from the fragment arguments. onCreateView builds the view-type and sort lists and
 * shows or hides sections according to DefaultBuildRules flags, then calls bindFilterValues to
 * copy the parameters into the widgets. buildFilterParameters works the other way: it reads widget
 * state back into the same object and returns it. Sort options and view types are matched by their
 * displayed label text, so the int codes used in bindFilterValues and buildFilterParameters must
 * stay paired with the same labels.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.SelectionAdapter;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentFiltersBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.widget.BottleSizeView;
import com.fentazo.auctions.ui.widget.SearchHeaderView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.FragmentLifecycleListener;
import com.fentazo.auctions.util.SearchFilterParameters;
import com.fentazo.auctions.util.SearchFiltersHelper;
import com.fentazo.auctions.util.Utils;
import com.edmodo.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as click listener for the view-mode buttons, checkboxes and category row, and
 * as clear listener for the bottle-size, vintage and other-filters headers. One onClick and one
 * onClearClick switch on view ids, so a new clickable widget needs a case in the matching switch.
 */
public class SearchFiltersScreenFragment extends SearchFiltersFragment implements View.OnClickListener, SearchHeaderView.OnClearClickListener {

    /**
     * Equals the view-type code that bindFilterValues and buildFilterParameters pair with the
     * all-lots label.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    public RecyclerView viewRecycler;
    public RecyclerView sortByRecycler;
    public RangeBar vintageRangeBar;
    public ImageButton listViewButton;
    public ImageButton gridViewButton;

    /**
     * Text for the left and right ends of the vintage range. onCreateView sets the starting
     * values, the range bar listener rewrites both on every thumb move, and the range text view
     * shows them.
     */
    public String minVintageLabel,
            maxVintageLabel;

    /**
     * Holds the three view-type labels. Its selection is read back by label text in
     * buildFilterParameters.
     */
    public SelectionAdapter viewTypeAdapter;
    /**
     * Holds only the sort labels that the build flags enabled, so positions differ between builds.
     * Selection is therefore matched by name and never by index.
     */
    public SelectionAdapter sortByAdapter;
    public Switch includeMixedSwitch;
    public CheckedTextView singleBottleCheckBox;
    public CheckedTextView cardboardOnlyCheckBox;
    public CheckedTextView noConditionCheckBox;
    public CheckedTextView newLotsCheckBox;
    public CheckedTextView winesNoVintageCheckBox;
    /**
     * Found by the same view id as winesNoVintageCheckBox in onCreateView, so both fields point at
     * one widget. Toggling either one changes the state that updateVintageSlider and
     * buildFilterParameters read.
     */
    public CheckedTextView vintageNoneCheckBox;

    public BottleSizeView bottleSizeView;
    public SearchHeaderView otherFiltersHeader;
    public CheckedTextView zeroBidsOnlyCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchFilterParameters is set only when arguments exist; otherwise it keeps the value
        // the base class holds. onCreateView, bindFilterValues and buildFilterParameters
        // dereference it without a null check.
        Bundle args = getArguments();
        if (args != null) {
            searchFilterParameters = args.getParcelable(ARG_SEARCH_FILTER_PARAMETERS);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The colour manager set on the binding comes from the application-wide branding
        // controller.
        FragmentFiltersBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false, null);
        BrandingController controller = BaseApplication.getAppInstance().getBrandingController();
        binding.setColorManager(controller.getColorManager());
        View view = binding.getRoot();
        ArrayList<String> sortByLabelArray = null;
        // The premium layout hides the whole view-mode row and leaves listViewButton and
        // gridViewButton unassigned. updateViewModeButtons compares against these fields, so in
        // that layout it never changes the view mode.
        if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
            View viewModeContainer = view.findViewById(R.id.filter_view_mode);
            if (viewModeContainer != null) {
                viewModeContainer.setVisibility(View.GONE);
            }
        } else {
            listViewButton = (ImageButton) view.findViewById(R.id.btnViewModeList);
            if (listViewButton != null) {
                listViewButton.setOnClickListener(this);
            }

            gridViewButton = (ImageButton) view.findViewById(R.id.btnViewModeGrid);
            if (gridViewButton != null) {
                gridViewButton.setOnClickListener(this);
            }
        }

        viewRecycler = (RecyclerView) view.findViewById(R.id.viewRecyclerView);

        // Insertion order sets the row order in the list: all lots, user bids, watched lots. The
        // first two labels go through the same transform that bindFilterValues and
        // buildFilterParameters apply, so text comparisons between them match.
        ArrayList<String> viewLabelArray = new ArrayList<>();
        viewLabelArray.add(BrandingController.transformToHybridText(getString(R.string.all_lots)));
        viewLabelArray.add(getString(R.string.activity_user_bids_title));
        viewLabelArray.add(BrandingController.transformToHybridText(getString(R.string.timeline_view_watched_lots)));

        final View categoryLayout = view.findViewById(R.id.categoriesLayout);
        final TextView categorySelect = (TextView) view.findViewById(R.id.lblSelect);

        // The callback gets the tapped row position. Only row 0 (all lots) shows the category row
        // and its select hint; rows 1 and 2 hide both.
        viewTypeAdapter = new SelectionAdapter(
                viewLabelArray,
                getContext(),
                select -> {
                    if (select == 0) {
                        categoryLayout.setVisibility(View.VISIBLE);
                        categorySelect.setVisibility(View.VISIBLE);
                    } else {
                        categoryLayout.setVisibility(View.GONE);
                        categorySelect.setVisibility(View.GONE);
                    }
                });

        viewRecycler.setAdapter(viewTypeAdapter);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        vintageRangeBar = (RangeBar) view.findViewById(R.id.rangebar_vintage);

        final View vintageLayout = view.findViewById(R.id.layout_rangebar_vintage);
        TextView text_vintage_range = (TextView) view.findViewById(R.id.textview_vintage_range);
        vintageNoneCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxWinesWithNoWintage);
        if (vintageNoneCheckBox != null) {
            vintageNoneCheckBox.setOnClickListener(this);
        }

        sortByRecycler = (RecyclerView) view.findViewById(R.id.sortByRecyclerView);

        // The lot-number option is always first. Each enabled flag below appends one or two
        // labels, so with only the estimate flag on, the list is lot number, low estimate, high
        // estimate.
        sortByLabelArray = new ArrayList<>();
        sortByLabelArray.add(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)));

        if (DefaultBuildRules.getInstance().isSortByArtistEnabled()) {
            ConfigurationManager configurationManager = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager();
            BrandedString artistTitle = configurationManager.getTitleForArtist();
            // Uses the configured artist title to build the label. buildFilterParameters and
            // bindFilterValues rebuild the same text to match it, so all three must use the same
            // transform.
            sortByLabelArray.add(BrandingController.transformArtistText(getString(R.string.searchfilters_sortby_artist), artistTitle));
        }

        if (DefaultBuildRules.getInstance().isSortByCurrentPriceEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_currentprice_highToLow));
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_currentprice_lowToHigh));
        }

        if (DefaultBuildRules.getInstance().isSortByEstimateEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_lowestimate));
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_highestimate));
        }

        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest));
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_vintage_youngestToOldest));
            vintageLayout.setVisibility(View.VISIBLE);
            vintageNoneCheckBox.setVisibility(View.VISIBLE);

            // On the first onCreateView sortByAdapter is still null, because it is only assigned
            // further down. So this branch always falls back to the default end labels there; later
            // the stored vintage years give the labels.
            if (sortByAdapter != null && searchFilterParameters.getMinVintageYear() != null)
                minVintageLabel = searchFilterParameters.getMinVintageYear();
            else
                minVintageLabel = getString(R.string.pre_1970);

            if (sortByAdapter != null && searchFilterParameters.getMaxVintageYear() != null)
                maxVintageLabel = searchFilterParameters.getMaxVintageYear();
            else
                maxVintageLabel = getString(R.string.present);

            // updateVintageSlider runs before the thumbs are placed, because it fixes the tick
            // count at six (indices 0 to 5) and may pin the thumbs to the full range.
            // vintageIndexFor then turns each end label into a tick index.
            updateVintageSlider();
            int minIndex = vintageIndexFor(minVintageLabel);
            int maxIndex = vintageIndexFor(maxVintageLabel);
            vintageRangeBar.setThumbIndices(minIndex, maxIndex);
            text_vintage_range.setText(getString(R.string.searchfilters_vintage_range, minVintageLabel, maxVintageLabel));

            // The listener only refreshes the labels and the range text. The chosen years reach
            // the parameters when buildFilterParameters reads the thumb indices.
            vintageRangeBar.setOnRangeBarChangeListener((rangeBar, leftThumbIndex, rightThumbIndex) -> {
                minVintageLabel = getString(SearchFiltersHelper.getVintageTitleText(leftThumbIndex));
                maxVintageLabel = getString(SearchFiltersHelper.getVintageTitleText(rightThumbIndex));
                text_vintage_range.setText(getString(R.string.searchfilters_vintage_range, minVintageLabel, maxVintageLabel));
            });

            SearchHeaderView winesWithNoWinageHeader = (SearchHeaderView) view.findViewById(R.id.headerVintage);
            winesWithNoWinageHeader.setClearClickListener(this);

        } else {
            vintageLayout.setVisibility(View.GONE);
        }

        if (DefaultBuildRules.getInstance().isNumismaticSortEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_numismatic_order));
        }

        // The time-left option exists only for timed auctions. A stored sort code 4 on a non-timed
        // auction selects nothing, because no row carries that label.
        if (searchFilterParameters.isTimedAuction()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_timeleft));
        }

        if (DefaultBuildRules.getInstance().isSortByMostRecentlyListedEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_most_recently_listed));
        }

        if (DefaultBuildRules.getInstance().isSortByBidsEnabled()) {
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_bids_lowToHigh));
            sortByLabelArray.add(getString(R.string.searchfilters_sortby_bids_highToLow));
        }

        bottleSizeView = (BottleSizeView) view.findViewById(R.id.bottleSizeView);
        SearchHeaderView bottleSizeHeader = (SearchHeaderView) view.findViewById(R.id.headerBottleSize);
        bottleSizeHeader.setClearClickListener(this);

        // The selection callback does nothing. The chosen sort is only read later, through
        // getSelectedItem in buildFilterParameters.
        sortByAdapter = new SelectionAdapter(sortByLabelArray, getContext(), select -> {
        });

        sortByRecycler.setAdapter(sortByAdapter);
        sortByRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The category row gets this fragment as click listener in both branches, but when the
        // flag is off the row is GONE and cannot be tapped.
        if (DefaultBuildRules.getInstance().isCategoryFilterEnabled()) {
            view.findViewById(R.id.textCategoriesTitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.categoriesLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.categoriesLayout).setOnClickListener(this);

            String categoryTitle;
            BrandedString brandedString = BaseApplication.getAppInstance()
                    .getBrandingController()
                    .getConfigurationManager()
                    .getTitleForCategories();

            // When the configured plural equals, ignoring case, the English text of the categories
            // resource, the localized resource is used, so a default configuration still follows
            // the device language. A custom plural is used as it stands. A null or empty plural
            // falls back to the resource. All three results are upper-cased.
            if (brandedString != null && !TextUtils.isEmpty(brandedString.getPlural())
                    && brandedString.getPlural().equalsIgnoreCase(
                    Utils.getLocaleStringResource(
                            Locale.ENGLISH,
                            R.string.searchfilters_categories,
                            BaseApplication.getAppInstance().getApplicationContext()))) {
                categoryTitle = getString(R.string.searchfilters_categories).toUpperCase();
            } else if (brandedString != null && !TextUtils.isEmpty(brandedString.getPlural())) {
                categoryTitle = brandedString.getPlural().toUpperCase();
            } else {
                categoryTitle = getString(R.string.searchfilters_categories).toUpperCase();
            }

            ((TextView) view.findViewById(R.id.textCategoriesTitle)).setText(categoryTitle);
        } else {
            view.findViewById(R.id.textCategoriesTitle).setVisibility(View.GONE);
            view.findViewById(R.id.categoriesLayout).setVisibility(View.GONE);
            view.findViewById(R.id.categoriesLayout).setOnClickListener(this);
        }

        includeMixedSwitch = (Switch) view.findViewById(R.id.switchInclude);

        singleBottleCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxSingleBottle);
        cardboardOnlyCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxCardboardOnly);

        noConditionCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxNoConditionOnly);
        newLotsCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxNewLots);
        zeroBidsOnlyCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxZeroNonCancellableBidsOnly);

        winesNoVintageCheckBox = (CheckedTextView) view.findViewById(R.id.checkboxWinesWithNoWintage);
        otherFiltersHeader = (SearchHeaderView) view.findViewById(R.id.headerOtherFilters);

        // The switch and the single-bottle checkbox exclude each other: turning the switch on
        // unchecks single bottle, and checking single bottle in onClick turns the switch off.
        includeMixedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                singleBottleCheckBox.setChecked(false);
            }
        });
        singleBottleCheckBox.setOnClickListener(this);
        cardboardOnlyCheckBox.setOnClickListener(this);
        noConditionCheckBox.setOnClickListener(this);
        newLotsCheckBox.setOnClickListener(this);
        winesNoVintageCheckBox.setOnClickListener(this);
        otherFiltersHeader.setClearClickListener(this);

        // Set after the listener is attached, so this default also clears single bottle.
        // bindFilterValues below then overwrites both from the stored parameters.
        includeMixedSwitch.setChecked(true);

        // The zero-bids checkbox is shown only when the feature flag is on and the auction is
        // timed or timed-in-TTL. When hidden, bindFilterValues still sets its checked state and
        // buildFilterParameters still writes it back.
        if (DefaultBuildRules.getInstance().isFeatureFilterZeroBidTimedAuctionLots()
                && (searchFilterParameters.isTimedAuction() || searchFilterParameters.isTimedInTTLAuction())) {
            zeroBidsOnlyCheckBox.setVisibility(View.VISIBLE);
            zeroBidsOnlyCheckBox.setOnClickListener(this);
        } else {
            zeroBidsOnlyCheckBox.setVisibility(View.GONE);
        }

        // Must run after both adapters exist, since bindFilterValues calls selectByName and
        // notifyDataSetChanged on them without null checks.
        bindFilterValues(view);
        if (DefaultBuildRules.getInstance().filterByBottleSize()) {
            ((LinearLayout) view.findViewById(R.id.layoutBottleSize)).setVisibility(View.VISIBLE);
        }

        if (DefaultBuildRules.getInstance().filterByOtherOptions()) {
            ((LinearLayout) view.findViewById(R.id.layoutOtherFilters)).setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Converts a vintage end label to a range bar tick index from 0 to 5. Any label not listed,
     * including the pre-1970 default text, gives 0; for example "1990" gives 3. The label must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public static int vintageIndexFor(String label) {
        int index = 0;
        switch (label) {
            case "1970":
                index = 1;
                break;
            case "1980":
                index = 2;
                break;
            case "1990":
                index = 3;
                break;
            case "2000":
                index = 4;
                break;
            case "Present":
                index = 5;
                break;
        }
        return index;
    }

    /**
     * Picks the button by identity against the fields set in onCreateView. The chosen button is
     * selected and tinted with the theme colour, the other is deselected and tinted with the alt
     * text colour. The parameters get view mode 0 for list and 1 for grid. A view that matches
     * neither changes nothing.
     */
    public final void updateViewModeButtons(View view) {
        int colorInactive = getResources().getColor(R.color.text_alt_color);
        int colorActive = getResources().getColor(R.color.theme_color);
        if (view == listViewButton) {
            listViewButton.setSelected(true);
            listViewButton.getDrawable().setColorFilter(colorActive, PorterDuff.Mode.MULTIPLY);
            gridViewButton.setSelected(false);
            gridViewButton.getDrawable().setColorFilter(colorInactive, PorterDuff.Mode.MULTIPLY);
            searchFilterParameters.setViewMode(0);
        } else if (view == gridViewButton) {
            gridViewButton.setSelected(true);
            gridViewButton.getDrawable().setColorFilter(colorActive, PorterDuff.Mode.MULTIPLY);
            listViewButton.setSelected(false);
            listViewButton.getDrawable().setColorFilter(colorInactive, PorterDuff.Mode.MULTIPLY);
            searchFilterParameters.setViewMode(1);
        }
    }

    @Override
    public final void bindFilterValues(View view) {
        // A null view returns before anything is bound, so widgets keep their current state.
        if (view == null) {
            return;
        }

        /* View Mode */
        if (searchFilterParameters.isViewModeList()) {
            updateViewModeButtons(view.findViewById(R.id.btnViewModeList));
        } else {
            updateViewModeButtons(view.findViewById(R.id.btnViewModeGrid));
        }

        /* View type */
        switch (searchFilterParameters.getViewType()) {
            case 0:
                viewTypeAdapter.selectByName(BrandingController.transformToHybridText(getResources().getString(R.string.all_lots)));
                break;

            case 1:
                viewTypeAdapter.selectByName(getResources().getString(R.string.activity_user_bids_title));
                break;

            case 2:
                viewTypeAdapter.selectByName(BrandingController.transformToHybridText(getResources().getString(R.string.timeline_view_watched_lots)));
                break;
        }

        // The adapter is refreshed so the list redraws with the new selection mark.
        viewTypeAdapter.notifyDataSetChanged();

        /* Sort by */
        switch (searchFilterParameters.getSortBy()) {
            case 0:
                sortByAdapter.selectByName(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)));
                break;

            case 1:
                // The artist title is applied only when configured. This gives the same label text
                // that onCreateView put in the list when the artist sort is enabled.
                String artist = getString(R.string.searchfilters_sortby_artist);
                BrandedString artistConfiguration = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getTitleForArtist();

                if (artistConfiguration != null) {
                    artist = BrandingController.transformArtistText(artist, artistConfiguration);
                }
                sortByAdapter.selectByName(artist);

                break;

            case 2:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_lowestimate));
                break;

            case 3:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_highestimate));
                break;

            case 4:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_timeleft));
                break;

            case 7:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_most_recently_listed));
                break;

            case 9:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_bids_highToLow));
                break;

            case 8:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_bids_lowToHigh));
                break;

            case 5:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest));
                break;

            case 6:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_vintage_youngestToOldest));
                break;

            case 10:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_numismatic_order));
                break;

            case 12:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_currentprice_highToLow));
                break;

            case 11:
                sortByAdapter.selectByName(getString(R.string.searchfilters_sortby_currentprice_lowToHigh));
                break;

        }
        //adapter refresh ui
        sortByAdapter.notifyDataSetChanged();

        if (searchFilterParameters.isWinesWithNoVintage()) {
            vintageNoneCheckBox.setChecked(true);
        } else {
            vintageNoneCheckBox.setChecked(false);
        }

        // Refreshed after the no-vintage checkbox is set, so a checked box disables the bar and
        // pins it to the full range.
        updateVintageSlider();

        // The stored years place the thumbs only when vintage sort is enabled. The helper gets
        // false for the minimum and true for the maximum year. This runs after
        // updateVintageSlider, so these indices replace the 0 and 5 it sets when no-vintage is
        // checked.
        if (DefaultBuildRules.getInstance().isSortByVintageEnabled()) {
            int leftProgress, rightProgress;
            leftProgress = SearchFiltersHelper.getVintageProgress(getActivity(), false, searchFilterParameters.getMinVintageYear());
            rightProgress = SearchFiltersHelper.getVintageProgress(getActivity(), true, searchFilterParameters.getMaxVintageYear());
            vintageRangeBar.setThumbIndices(leftProgress, rightProgress);
        }

        /* set selected categories list */
        TextView lblCategories = (TextView) view.findViewById(R.id.lblCategories);
        View lblSelect = (TextView) view.findViewById(R.id.lblSelect);
        List<CategorySummaryEntry> categories = searchFilterParameters.getCategories();

        // No categories shows the grey placeholder and the select hint. Otherwise names are joined
        // with commas and the last comma is removed; for example two entries named A and B give
        // "A,B". The non-empty check keeps deleteCharAt from running on an empty builder.
        if (categories == null || categories.size() == 0) {
            lblCategories.setText(R.string.searchfilters_categories_empty);
            lblCategories.setTextColor(getResources().getColor(R.color.grey_b2));
            lblSelect.setVisibility(View.VISIBLE);
        } else {
            lblSelect.setVisibility(View.GONE);
            StringBuilder text = new StringBuilder();
            for (CategorySummaryEntry category : categories) {
                text.append(category.getName());
                text.append(",");
            }
            text.deleteCharAt(text.length() - 1);
            lblCategories.setText(text.toString());
            lblCategories.setTextColor(getResources().getColor(R.color.black));
        }
        // The bottle view is cleared first, so only the stored types end up selected. The stored
        // string uses '+' as separator, the same one buildFilterParameters writes; for example
        // "X+Y" selects the two types X and Y. A null or empty string selects none.
        bottleSizeView.clear();
        String typeNames = searchFilterParameters.getBottleType();
        String[] bottleNames = null;
        if (typeNames != null && !"".equals(typeNames)) {
            bottleNames = typeNames.split("\\+");
        }

        if (bottleNames != null && bottleNames.length > 0) {
            for (String bottleName : bottleNames) {
                bottleSizeView.selectBottle(BottleSizeView.BottleType.getValue(bottleName));
            }
        }

        includeMixedSwitch.setChecked(searchFilterParameters.isIncludeMixedLots());
        cardboardOnlyCheckBox.setChecked(searchFilterParameters.isCardboardOnlyLots());
        noConditionCheckBox.setChecked(searchFilterParameters.isLotsWithNoCondition());

        singleBottleCheckBox.setChecked(searchFilterParameters.isSingleBottleLots());
        newLotsCheckBox.setChecked(searchFilterParameters.isNewLotsOnly());

        zeroBidsOnlyCheckBox.setChecked(searchFilterParameters.isLotsWithZeroNonCancellableBidsOnly());
    }

    @Override
    public final void onClearClick(View view) {
        // Each header resets only its own section. Vintage returns to the full 0 to 5 range with
        // no-vintage unchecked. Other filters return to the onCreateView defaults: mixed lots on
        // and every checkbox off. Nothing is written to the parameters until buildFilterParameters
        // runs.
        switch (view.getId()) {
            case R.id.headerBottleSize:
                bottleSizeView.clear();
                break;

            case R.id.headerVintage:
                vintageRangeBar.setThumbIndices(0, 5);
                winesNoVintageCheckBox.setChecked(false);
                updateVintageSlider();
                break;

            case R.id.headerOtherFilters:
                includeMixedSwitch.setChecked(true);
                singleBottleCheckBox.setChecked(false);
                cardboardOnlyCheckBox.setChecked(false);
                noConditionCheckBox.setChecked(false);
                newLotsCheckBox.setChecked(false);
                zeroBidsOnlyCheckBox.setChecked(false);
                break;

            default:
                break;
        }
    }

    @Override
    public final SearchFilterParameters buildFilterParameters() {

        // The view-type and sort block runs only when the view-type adapter exists and has rows;
        // sortByAdapter is assumed to exist whenever it does. An empty selection maps to code 0. A
        // label that matches no branch leaves the stored code unchanged.
        if (viewTypeAdapter != null && viewTypeAdapter.getItemCount() > 0) {
            String temp = viewTypeAdapter.getSelectedItem();

            if (!TextUtils.isEmpty(temp)) {
                if (temp.equals(BrandingController.transformToHybridText(getResources().getString(R.string.all_lots)))) {
                    searchFilterParameters.setViewType(0);
                } else if (temp.equals(getResources().getString(R.string.activity_user_bids_title))) {
                    searchFilterParameters.setViewType(1);
                } else if (temp.equals(BrandingController.transformToHybridText(getResources().getString(R.string.timeline_view_watched_lots)))) {
                    searchFilterParameters.setViewType(2);
                }
            } else {
                searchFilterParameters.setViewType(0);
            }

            temp = sortByAdapter.getSelectedItem();

            BrandedString artistTitle = null;
            // The artist title stays null if there is no configuration manager, and the artist
            // comparison below is built with that null title.
            ConfigurationManager configurationManager = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager();

            if (configurationManager != null) {
                artistTitle = configurationManager.getTitleForArtist();
            }
            // Order of checks matters only if two labels share the same text; otherwise each label
            // maps to one code. This chain must stay in sync with the switch in bindFilterValues.
            if (!TextUtils.isEmpty(temp)) {
                if (temp.equals(BrandingController.transformToHybridText(getString(R.string.searchfilters_sortby_lotnum)))) {
                    searchFilterParameters.setSortBy(0);
                } else if (temp.equals(BrandingController.transformArtistText(getString(R.string.searchfilters_sortby_artist), artistTitle))) {
                    searchFilterParameters.setSortBy(1);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_lowestimate))) {
                    searchFilterParameters.setSortBy(2);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_highestimate))) {
                    searchFilterParameters.setSortBy(3);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_timeleft))) {
                    searchFilterParameters.setSortBy(4);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_bids_highToLow))) {
                    searchFilterParameters.setSortBy(9);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_bids_lowToHigh))) {
                    searchFilterParameters.setSortBy(8);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_most_recently_listed))) {
                    searchFilterParameters.setSortBy(7);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_vintage_youngestToOldest))) {
                    searchFilterParameters.setSortBy(6);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_vintage_oldestToYoungest))) {
                    searchFilterParameters.setSortBy(5);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_numismatic_order))) {
                    searchFilterParameters.setSortBy(10);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_currentprice_highToLow))) {
                    searchFilterParameters.setSortBy(12);
                } else if (temp.equals(getString(R.string.searchfilters_sortby_currentprice_lowToHigh))) {
                    searchFilterParameters.setSortBy(11);
                }
            } else {
                searchFilterParameters.setSortBy(0);
            }
        }


        // Checkbox and switch states are always copied, even when the view-type block above was
        // skipped.
        searchFilterParameters.setCardboardOnlyLots(cardboardOnlyCheckBox.isChecked());
        searchFilterParameters.setNewLotsOnly(newLotsCheckBox.isChecked());
        searchFilterParameters.setIncludeMixedLots(includeMixedSwitch.isChecked());
        searchFilterParameters.setSingleBottleLots(singleBottleCheckBox.isChecked());
        searchFilterParameters.setWinesWithNoVintage(winesNoVintageCheckBox.isChecked());
        searchFilterParameters.setLotsWithNoCondition(noConditionCheckBox.isChecked());
        searchFilterParameters.setLotsWithZeroNonCancellableBidsOnly(zeroBidsOnlyCheckBox.isChecked());

        // Selected bottle types are joined with '+' and the trailing '+' is cut off; for example
        // types X and Y give "X+Y", and no selection gives an empty string. bindFilterValues
        // splits on the same separator.
        StringBuilder builder = new StringBuilder();
        for (BottleSizeView.BottleType bottleType : bottleSizeView.getSelectedBottles()) {
            builder.append(bottleType.toString());
            builder.append("+");
        }

        String bottleType = builder.toString();
        if (bottleType.length() > 0) {
            bottleType = bottleType.substring(0, bottleType.length() - 1);
        }

        searchFilterParameters.setBottleType(bottleType);

        // Each thumb index is turned into its title through the helper. A title equal to the
        // pre-1970 or present text is stored as null, so an end at either limit sets no year
        // bound. For example thumbs at 0 and 5 store null for both years.
        String maxVintageTitle = getString(SearchFiltersHelper.getVintageTitleText(vintageRangeBar.getRightIndex()));
        if (maxVintageTitle.equals(getString(R.string.vintage_pre1970)) || maxVintageTitle.equals(getString(R.string.vintage_present))) {
            maxVintageTitle = null;
        }

        String minVintageTitle = getString(SearchFiltersHelper.getVintageTitleText(vintageRangeBar.getLeftIndex()));
        if (minVintageTitle.equals(getString(R.string.vintage_pre1970)) || minVintageTitle.equals(getString(R.string.vintage_present))) {
            minVintageTitle = null;
        }

        searchFilterParameters.setMinVintageYear(minVintageTitle);
        searchFilterParameters.setMaxVintageYear(maxVintageTitle);

        // Returns the same object this fragment holds and has changed in place, not a copy.
        return searchFilterParameters;
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "SearchFilters";
    }

    @Override
    public final void onClick(View v) {
        // Check-box rows are CheckedTextViews, which do not toggle on their own, so each case
        // flips the checked state itself.
        switch (v.getId()) {
            case R.id.btnViewModeList:
            case R.id.btnViewModeGrid:
                updateViewModeButtons(v);
                break;

            case R.id.categoriesLayout:
                // The cast assumes the callbacks object is a SearchFiltersActivity. The activity
                // first gets the current parameters and its footer is hidden. The category picker
                // then replaces the contents of R.id.fragment, and the back stack entry lets back
                // navigation return here. The pop animations are 0, so returning has no animation.
                if (callbacks != null) {
                    // Hand the current filters to the activity and open the category picker
                    SearchFiltersActivity activity = (SearchFiltersActivity) callbacks;
                    activity.searchFilterParameters = searchFilterParameters;
                    activity.footerView.setVisibility(View.GONE);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, 0, 0);
                    ArrayList categories = activity.categories;
                    SearchFilterParameters activityParameters = activity.searchFilterParameters;
                    // With no parameters on the activity the picker gets a null auction id.
                    String auctionId = activityParameters != null ? activityParameters.getAuctionId() : null;
                    Fragment fragment = new CategorySelectionFragment();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList(CategorySelectionFragment.selectCategoriesArg, categories);
                    args.putString(CategorySelectionFragment.selectAuctionArg, auctionId);
                    args.putBoolean(CategorySelectionFragment.isCheckableArg, true);
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment, null);
                    transaction.commit();
                }
                break;

            case R.id.checkboxWinesWithNoWintage:
                // The parameter gets the new state before the toggle. updateVintageSlider runs
                // after the toggle, so it sees the new state and locks or unlocks the bar.
                searchFilterParameters.setWinesWithNoVintage(!vintageNoneCheckBox.isChecked());
                vintageNoneCheckBox.setChecked(!vintageNoneCheckBox.isChecked());
                updateVintageSlider();
                break;

            case R.id.checkboxSingleBottle:
                // Checking single bottle turns the mixed-lots switch off, which keeps the two
                // options apart.
                singleBottleCheckBox.setChecked(!singleBottleCheckBox.isChecked());
                if (singleBottleCheckBox.isChecked()) {
                    includeMixedSwitch.setChecked(false);
                }
                break;

            case R.id.checkboxCardboardOnly:
                cardboardOnlyCheckBox.setChecked(!cardboardOnlyCheckBox.isChecked());
                break;

            case R.id.checkboxNoConditionOnly:
                noConditionCheckBox.setChecked(!noConditionCheckBox.isChecked());
                break;

            case R.id.checkboxNewLots:
                newLotsCheckBox.setChecked(!newLotsCheckBox.isChecked());
                break;

            case R.id.checkboxZeroNonCancellableBidsOnly:
                zeroBidsOnlyCheckBox.setChecked(!zeroBidsOnlyCheckBox.isChecked());
                break;

            default:
                break;
        }
    }

    /**
     * Uses six ticks, indices 0 to 5, matching vintageIndexFor and the 0 to 5 resets in
     * onClearClick. When no-vintage is checked the thumbs snap to the full range, the bar is
     * disabled and greyed. Otherwise the bar is enabled and drawn in black, and the thumbs stay
     * where they are.
     */
    public final void updateVintageSlider() {
        vintageRangeBar.setTickCount(6);
        if (vintageNoneCheckBox.isChecked()) {
            vintageRangeBar.setThumbIndices(0, 5);
            vintageRangeBar.setEnabled(false);
            vintageRangeBar.setConnectingLineColor(getResources().getColor(R.color.grey_99));
            vintageRangeBar.setThumbColorNormal(getResources().getColor(R.color.grey_99));
        } else {
            vintageRangeBar.setEnabled(true);
            vintageRangeBar.setConnectingLineColor(getResources().getColor(R.color.black));
            vintageRangeBar.setThumbColorNormal(getResources().getColor(R.color.black));
        }
    }

    /**
     * Set only when the host activity implements FragmentLifecycleListener; otherwise it stays
     * null and onPause and onResume skip the calls.
     */
    public FragmentLifecycleListener lifecycleListener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without SearchFilterCallbacks stops attachment with IllegalStateException, since
        // category navigation goes through callbacks.
        if (context instanceof SearchFilterCallbacks) {
            callbacks = (SearchFilterCallbacks) context;
        } else {
            throw new IllegalStateException("Owner activity must implement SearchFiltersFragment.Callbacks");
        }

        if (context instanceof FragmentLifecycleListener) {
            lifecycleListener = (FragmentLifecycleListener) context;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            // Reports the pause after the base class has handled it.
            lifecycleListener.onPauseFragment(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onResumeFragment(this);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Both references are cleared, so the fragment holds no detached activity and the category
        // click is skipped until the next attach.
        callbacks = null;
        lifecycleListener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the activity title each time the view is created, after the base class has handled
        // the new view.
        getActivity().setTitle(R.string.activity_title_filters);

    }

}
