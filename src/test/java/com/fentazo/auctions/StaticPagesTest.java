/*
 * Opens About us, Terms and Price guide from the home drawer, and checks the URL each
 * WebViewActivity loaded. Browsing sets up branding and the timed service before home is built
 * directly. Teardown resets LotTrail only, as this test stops no server.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class StaticPagesTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void aboutUsTermsAndPriceGuideFromTheDrawerShowTheirPages() throws Exception {
        Browsing.brandingOfEarlierStart();
        Browsing.hostTimedAuctionService();
        // Home is built directly rather than followed from the launcher.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);

        // Each entry is reached by reopening and settling the drawer, then tapping with
        // Browsing.tap; LotTrail.opened gives the activity that home started.
        home.openMenuDrawer();
        Launch.settle(home);
        Browsing.tap(home.findViewById(R.id.lblAboutUs));
        WebViewActivity about = LotTrail.opened(home, WebViewActivity.class);
        String url = shadowOf(LotTrail.webView(about)).getLastLoadedUrl();
        // Only the suffix is checked, so the host before ".example" may vary, but the path and
        // platform=android query must match.
        assertTrue(url, url.endsWith(".example/static/about-us?platform=android"));

        home.openMenuDrawer();
        Launch.settle(home);
        Browsing.tap(home.findViewById(R.id.lblTerms));
        WebViewActivity terms = LotTrail.opened(home, WebViewActivity.class);
        url = shadowOf(LotTrail.webView(terms)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(".example/static/terms?platform=android"));

        home.openMenuDrawer();
        Launch.settle(home);
        Browsing.tap(home.findViewById(R.id.lblPriceGuide));
        WebViewActivity priceGuide = LotTrail.opened(home, WebViewActivity.class);
        // The price guide must load exactly the URL in the price_guide_prod_url string.
        assertEquals(home.getString(R.string.price_guide_prod_url),
                shadowOf(LotTrail.webView(priceGuide)).getLastLoadedUrl());
    }
}
