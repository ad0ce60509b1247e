/*
 * Shows one artist's lots in a tabbed ViewPager2. The artist id and name come from the intent
 * extras and go to the title and to ArtistLotsPagerAdapter. Tapping a lot opens
 * ItemReviewSinglePaneActivity through itemReviewLauncher. The watch toggle is passed to the
 * application's LotController. Both click handlers first store the lot and its position in
 * selectedLot and selectedPosition. In onCreate the pager gets its adapter before the tab strip is
 * attached, and the Up button is sent through the back-press dispatcher.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.ActivityResultHandler;
import com.fentazo.auctions.AuctionEventListener;
import com.fentazo.auctions.BidSelectionListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.controller.LotController;
import com.fentazo.auctions.databinding.ActivityWatchLotListBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public class WatchedArtistLotsActivity extends ToolbarActivity
        implements AuctionEventListener, BidSelectionListener {
    /**
     * Both extra keys start with the class's simple name, so the artist id key is
     * "WatchedArtistLotsActivity.artistId".
     */
    public static final String ARTIST_ID_EXTRA = WatchedArtistLotsActivity.class.getSimpleName() + ".artistId";
    public static final String ARTIST_NAME_EXTRA = WatchedArtistLotsActivity.class.getSimpleName() + ".artistName";
    /**
     * Written by both click handlers together with selectedPosition, which stays at -1 until the
     * first tap or watch toggle.
     */
    public AuctionLotSummaryEntry selectedLot;
    public int selectedPosition = -1;
    public ViewPager2 pager;
    public FixedSlidingTabLayout pagerTabs;
    public ArtistLotsPagerAdapter pagerAdapter;



    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Results are passed to an ActivityResultHandler built
     * with 12 and this activity.
     */
    public final ActivityResultLauncher itemReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(12, this));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras can be null if the activity was started without any; the title then keeps its
        // default and artistId stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString(ARTIST_NAME_EXTRA));
        }
        colorizeToolbar();

        String artistId = null;
        if (extras != null) {
            artistId = extras.getString(ARTIST_ID_EXTRA);
        }
        // The Up arrow this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter gets the possibly null artistId and the activity lifecycle, which
        // ViewPager2's fragment adapters use to manage their pages.
        pagerAdapter = new ArtistLotsPagerAdapter(this, getSupportFragmentManager(), artistId, getLifecycle());

        pager = (ViewPager2) findViewById(R.id.viewPager);
        pager.setAdapter(pagerAdapter);
        pager.registerOnPageChangeCallback(new ArtistLotsPageChangeListener(this));

        pagerTabs = findViewById(R.id.slidingTabs);
        // With the custom background, the footer colour is used for both the tab text and the
        // indicator, on a grey strip with a custom colorizer; otherwise the toolbar tab colours
        // are used. Each branch checks pagerTabs for null, so a layout without slidingTabs still
        // works.
        if (DefaultBuildRules.getInstance().isUsingCustomViewPagerBackground()) {
            int tabColor = ContextCompat.getColor(this, R.color.footer_background_color);
            int indicatorHeight = getResources().getInteger(R.integer.viewpager_selected_tab_indicator_view_height);
            if (pagerTabs != null) {
                FixedSlidingTabLayoutHelper.setSlidingLayoutColors(pagerTabs, tabColor, tabColor);
                pagerTabs.setDefaultDividerHeight(indicatorHeight);
                pagerTabs.setBackgroundColor(getResources().getColor(R.color.tab_background_grey));
                pagerTabs.setCustomTabColorizer(new TabColorizer(tabColor));
            }
        } else {
            if (pagerTabs != null) {
                int textColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color);
                int indicatorColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color);
                FixedSlidingTabLayoutHelper.setSlidingLayoutColors(pagerTabs, textColor, indicatorColor);
            }
        }

        if (pagerTabs != null) {
            // Attached last, after the pager already has its adapter and page callback.
            pagerTabs.setViewPager(pager, new androidx.camera.camera2.internal.compat.workaround.ListPageLimiter(21, this));
        }

    }

    @Override
    public void onLotItemClick(int position, AuctionLotSummaryEntry lot) {
        selectedLot = lot;
        selectedPosition = position;
        // When lot details are swipeable and the adapter's lot fragment exists, that fragment's
        // whole lot list is passed to AuctionLotSummaryEntryListDataHolder before launch; the
        // intent itself carries only the tapped lot.
        boolean rotationEnabled =DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
        LotQueryFragment lotsFragment = pagerAdapter.lotFragment;

        Intent i = new Intent(this, ItemReviewSinglePaneActivity.class);
        i.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
        i.putExtra(LotItemReviewFragment.ARG_LOT, lot);
        if (rotationEnabled && lotsFragment != null) {
            AuctionLotSummaryEntryListDataHolder.setData(lotsFragment.getLots());
        }

        itemReviewLauncher.launch(i);

    }

    @Override
    public void onWatchLotItemClick(int position, AuctionLotSummaryEntry lot) {
        selectedPosition = position;
        selectedLot = lot;

        LotController lotController = ((BaseApplication) getApplication()).getLotController();
        // The lot's current watched flag picks the call: an unwatched lot is sent to watchLot, a
        // watched one to unwatchLot, each with the tapped position.
        if (!selectedLot.isWatched()) {
            lotController.watchLot(position, lot);
        } else {
            lotController.unwatchLot(position, lot);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up is sent through the OnBackPressedDispatcher so that any registered back callbacks run
        // just as they would for the system back key.
        if (id == android.R.id.home) {

            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            dispatcher.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean useDataBinding(ViewGroup rootElem) {
        // Inflates the layout directly into rootElem with attachToRoot set to true, and gives the
        // binding the branding colour manager.
        ActivityWatchLotListBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_watch_lot_list, rootElem, true, null);

        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_watch_lot_list;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to this screen records another view.
        AnalyticsUtils.getInstance().trackView("WatchedArtistLotsScreen");
    }

}
