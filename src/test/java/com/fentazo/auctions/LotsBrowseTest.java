/*
 * Drives the lots screen of one timed auction through Robolectric. Before each test the home
 * screen is built, the auction titled "Baltic Coins Timed Sale" is clicked and the
 * AuctionLotsActivity it starts is kept in a field; after each test the launch state is reset and
 * StandInServer stopped. Tests reach further screens with Browsing.next, call Launch.settle and
 * check the list of texts it returns. The filters screen is not a child of the lots screen, so its
 * result is handed back by calling receiveResult with the request intent peeked before it opened.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.lot.list.LotListBaseAdapter;

import com.fentazo.auctions.adapter.lots.LotListAdapterFactory;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.DescriptionActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ImageReviewActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.Lot360ImagesRecordsActivity;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.ScrollImageSwitcher;
import com.fentazo.auctions.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** An auction's lots (list, grid, sort, jump, refresh) and a lot's details, images and video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class LotsBrowseTest {

    /**
     * The lots screen of the timed auction, built anew by openTimedSale before every test.
     */
    private AuctionLotsActivity lots;

    @Before
    public void openTimedSale() throws Exception {
        // The auction service and branding are set up before any activity is built, so the home
        // screen loads against them.
        Browsing.hostTimedAuctionService();
        Browsing.brandingOfEarlierStart();
        // setup() takes the home activity through create, start and resume before its texts are
        // settled.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        Browsing.click(home, "Baltic Coins Timed Sale");
        // The click on the auction's title must have started the lots screen, which is taken from
        // the home screen's started activities.
        lots = Browsing.next(home, AuctionLotsActivity.class);
        Launch.settle(lots);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Launch is reset before the server is stopped.
        Launch.reset();
        StandInServer.stop();
    }

    @Test
    public void filtersShowTheLotsAsGridSortedByHighEstimate() {
        // The filters menu item starts SearchFiltersActivity from the lots screen.
        shadowOf(lots).clickMenuItem(R.id.menu_filters);
        // Peeking leaves the intent queued, so Browsing.next can still take it and the same intent
        // later serves as the request for receiveResult.
        Intent request = shadowOf(lots).peekNextStartedActivity();
        SearchFiltersActivity filters = Browsing.next(lots, SearchFiltersActivity.class);
        Launch.settle(filters);
        filters.findViewById(R.id.btnViewModeGrid).performClick();
        Browsing.click(filters, "High estimate");
        filters.findViewById(R.id.btnApplyFilters).performClick();
        // Apply must finish the filters screen; the result code and intent it set are read from
        // its shadow and delivered to the lots screen.
        assertTrue(filters.isFinishing());
        shadowOf(lots).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        // Copied into a mutable list because the texts seen after scrolling to the end are
        // appended to it.
        List<String> texts = new ArrayList<>(Launch.settle(lots));
        RecyclerView list = lots.findViewById(R.id.list);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // The auction's info stays above the lots, so the last lot is scrolled into view.
        assertTrue(texts.toString(), texts.contains("Register to bid"));
        // Scrolls to the adapter's last position so that the last lots, below the auction's info,
        // are laid out too.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        texts.addAll(Launch.settle(lots));
        // Only one-digit texts are kept, so the lot numbers remain; distinct drops lots seen in
        // both passes. With the high estimate sort they must come in the order 5, 1, 3, 4, 2.
        assertEquals(List.of("5", "1", "3", "4", "2"),
                texts.stream().filter(text -> text.matches("[0-9]")).distinct().collect(Collectors.toList()));

        // A lot's cell, recycled for a lot not loaded yet (a placeholder), opens no lot.
        LotListBaseAdapter adapter = (LotListBaseAdapter) list.getAdapter();
        // Worked case: a cell of view type 0 is first bound to position 1, a loaded lot, then the
        // total rises to 6 and the same cell is rebound to position 6, which has no loaded lot.
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(cell, 1);
        adapter.setTotalCount(6);
        adapter.onBindViewHolder(cell, 6);
        cell.itemView.performClick();
        // A null next started activity means the click on the placeholder opened nothing.
        assertNull(shadowOf(lots).getNextStartedActivity());
    }

    @Test
    public void categoryFilterOffersTheAuctionsCategoriesAndKeepsOnlyItsLots() {
        // The same peek-then-next order as in the grid test, so the request intent survives for
        // receiveResult.
        shadowOf(lots).clickMenuItem(R.id.menu_filters);
        Intent request = shadowOf(lots).peekNextStartedActivity();
        SearchFiltersActivity filters = Browsing.next(lots, SearchFiltersActivity.class);
        Launch.settle(filters);
        filters.findViewById(R.id.categoriesLayout).performClick();
        List<String> texts = Launch.settle(filters);
        // The last two texts after opening the categories list must be the auction's two
        // categories, in this order.
        assertEquals(List.of("Baltic coins", "Medals"), texts.subList(texts.size() - 2, texts.size()));

        Browsing.click(filters, "Medals");
        // Back leaves the category list for the filters form, where Apply then sends the chosen
        // category.
        filters.getOnBackPressedDispatcher().onBackPressed();
        Launch.settle(filters);
        filters.findViewById(R.id.btnApplyFilters).performClick();
        shadowOf(lots).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        texts = Launch.settle(lots);
        // Only the medal lot passes the Medals filter; the two coin lots must be gone from the
        // list.
        assertTrue(texts.toString(), texts.contains("Latvia, medal of the Riga Exhibition 1901"));
        assertFalse(texts.toString(), texts.contains("Latvia, 5 lati 1929"));
        assertFalse(texts.toString(), texts.contains("Estonia, 2 krooni 1930"));
    }

    @Test
    public void jumpToLotScrollsTheListToIt() {
        // On opening, the auction's header leaves room for the first lots.
        assertTrue(Launch.texts(lots.findViewById(R.id.list)).contains("Latvia, 5 lati 1929"));
        shadowOf(lots).clickMenuItem(R.id.menu_jump_to_lot);
        Launch.settle(lots);
        // The query is typed but not submitted; the lot it names must still be out of view.
        Browsing.find(lots.getWindow().getDecorView(), SearchView.class).setQuery("5", false);
        Launch.settle(lots);
        assertFalse(Launch.texts(lots.findViewById(R.id.list)).contains("Latvia, medal of the Riga Exhibition 1901"));

        // Only the "Jump to lot 5" suggestion scrolls the list, after which the medal lot is among
        // the settled texts.
        Browsing.click(lots, "Jump to lot 5");
        List<String> texts = Launch.settle(lots);
        assertTrue(texts.toString(), texts.contains("Latvia, medal of the Riga Exhibition 1901"));
    }

    @Test
    public void refreshShowsWhatChangedOnTheServer() throws Exception {
        RecyclerView list = lots.findViewById(R.id.list);
        // The second lot is brought into view with its old title before the server changes.
        Browsing.scrollTo(lots, list, "Latvia, 2 lati 1926");
        // Replaces the title of the lot at index 1 of the first auction on StandInServer.
        StandInServer.change("auctions.0.lots.1", "{\"title\": \"Latvia, 2 lati 1926, proof\"}");

        shadowOf(lots).clickMenuItem(R.id.menu_refresh);
        Launch.settle(lots);
        // The screen only shows the new title if the refresh reloaded the lots; finding it is the
        // check here.
        Browsing.scrollTo(lots, list, "Latvia, 2 lati 1926, proof");
    }

    /** A header row bound before it is in the list (laid out later) gets the auction's info once it is. */
    @Test
    public void auctionHeaderBoundOutsideTheListShowsTheInfoOnceInIt() {
        RecyclerView list = lots.findViewById(R.id.list);
        LotListBaseAdapter shown = (LotListBaseAdapter) list.getAdapter();
        // A second adapter is built from the shown adapter's auction summary and state, so it
        // holds the same data but is not attached to the list yet.
        LotListBaseAdapter adapter = LotListAdapterFactory.createAdapterInstance(lots,
                lots.getLotQueryFragment().getChildFragmentManager(), shown.auctionSummary, shown.auctionState);
        // Binds a header row (view type 1) at position 0 while that adapter belongs to no list.
        adapter.bindViewHolder(adapter.createViewHolder(list, 1), 0);
        Launch.settle(lots);

        // Attaching the adapter and scrolling to the top lays the header out; its info fragment's
        // view must then be shown.
        list.setAdapter(adapter);
        list.scrollToPosition(0);
        Launch.settle(lots);
        assertTrue(adapter.infoFragment.getView().isShown());
    }

    @Test
    public void sharingTheAuctionSendsItsTitleOnALineOfItsOwn() {
        AuctionSummaryEntry auction = ((LotListBaseAdapter) ((RecyclerView) lots.findViewById(R.id.list)).getAdapter())
                .auctionSummary;
        // Shares the auction with the generic type; the last two arguments are passed as null.
        ShareUtils.launchShare(lots.getResources(), lots, ShareUtils.SHARE_TYPE_GENERIC, auction, null, null);

        Intent chooser = shadowOf(lots).getNextStartedActivity();
        // The shared text is the EXTRA_TEXT of the intent wrapped inside the chooser intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The title must sit between two line breaks, and no HTML break tag may be left in the
        // text.
        assertTrue(text, text.contains("\nBaltic Coins Timed Sale\n") && !text.contains("<br>"));
    }

    @Test
    public void lotDetailsShowItsTextsImagesAndVideo() {
        Browsing.scrollTo(lots, lots.findViewById(R.id.list), "Estonia, 2 krooni 1930");
        Browsing.click(lots, "Estonia, 2 krooni 1930");
        ItemReviewSinglePaneActivity lot = Browsing.next(lots, ItemReviewSinglePaneActivity.class);
        List<String> texts = Launch.settle(lot);
        // Each of these texts of lot 4, from number and title to estimate, material, grade and
        // mint, must appear on its details screen.
        for (String text : new String[] {"Lot 4", "Estonia, 2 krooni 1930", "Starting bid: €40", "Estimate: €60 - €90",
                "Silver, Toompea castle.", "Silver", "VF", "Tallinn Mint"}) {
            assertTrue(texts.toString(), texts.contains(text));
        }

        Browsing.click(lot, "Read more");
        DescriptionActivity description = Browsing.next(lot, DescriptionActivity.class);
        // "Read more" opens the full description, which must contain the lot's description text.
        assertTrue(Launch.settle(description).contains("Silver, Toompea castle."));

        View video = lot.findViewById(R.id.youtubePlayerContainer);
        assertTrue(video.isShown());
        WebView player = Browsing.find(video, WebView.class);
        // The video container must be shown and hold a WebView whose last loaded URL is this embed
        // address.
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE", shadowOf(player).getLastLoadedUrl());

        Browsing.click(lot, "360° images");
        Lot360ImagesRecordsActivity spin = Browsing.next(lot, Lot360ImagesRecordsActivity.class);
        Launch.settle(spin);
        // Once settled, the 360° screen must hide its progress bar and show a current frame that
        // has a drawable.
        assertEquals(View.GONE, spin.findViewById(R.id.progressBar).getVisibility());
        ScrollImageSwitcher frames = spin.findViewById(R.id.imageSwitcher);
        assertTrue(frames.isShown());
        assertNotNull(((ImageView) frames.getCurrentView()).getDrawable());

        lot.findViewById(R.id.imgThumbnail).performClick();
        ImageReviewActivity images = Browsing.next(lot, ImageReviewActivity.class);
        Launch.settle(images);
        ViewPager pager = images.findViewById(R.id.viewPager);
        // Tapping the thumbnail opens the image viewer, whose pager has one page for this lot;
        // close finishes it.
        assertEquals(1, pager.getAdapter().getCount());
        images.findViewById(R.id.imgClose).performClick();
        assertTrue(images.isFinishing());
    }
}
