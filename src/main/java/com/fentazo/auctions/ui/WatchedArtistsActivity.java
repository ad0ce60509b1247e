/*
 * Menu-drawer screen that lists the artists the user watches. onCreate builds the title, replacing
 * the artist wording with the branded term when one is configured. It then makes sure an
 * ArtistQueryFragment sits in the fragmentArtistQuery container, loading the artists API URL with
 * the watched-artist filter always on.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.ArtistQueryFragment;
import com.fentazo.auctions.WatchedArtistsView;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.MenuDrawerActivity;

public class WatchedArtistsActivity extends MenuDrawerActivity implements WatchedArtistsView {

    @Override
    public int getContentView() {
        return R.layout.activity_watched_artists;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.WATCHED_ARTISTS;
    }

    @Override
    public boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content unless the resource flag requests a static sidebar.
        return !getResources().getBoolean(R.bool.watched_artists_menu_static_sidebar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        //-- Ensure app title is set
        String title;
        title = getString(R.string.activity_title_watched_artists);

		// The branding configuration may return null, and the plain string resource title is kept
		// in that case.
		BrandedString artistName = BaseApplication.getAppInstance().getBrandingController()
				.getConfigurationManager().getTitleForArtist();

		if (artistName != null) {
			title = BrandingController.transformArtistText(title, artistName);
		}
		
		setTitle(title);

        //-- Hook up the fragment of interest
        FragmentManager fm = getSupportFragmentManager();
        ArtistQueryFragment fWatchedArtistsList =
            (ArtistQueryFragment) fm.findFragmentById(R.id.fragmentArtistQuery);
        
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created and added only when none exists; otherwise two lists would be stacked in the
        // container.
        if (fWatchedArtistsList == null) {
            String         apiUrl = AuctionsApiURLs.getArtistsURL();

            // The query URL is the base artists URL with the watched-artist parameter set to
            // ALWAYS_TRUE.
            fWatchedArtistsList =
                    ArtistQueryFragment.createInstance(
                    new AuctionsApiUrlParamBuilder(apiUrl)
                        .setWatchedArtist(BooleanQueryValue.ALWAYS_TRUE).build());

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragmentArtistQuery, fWatchedArtistsList);
            transaction.commit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Records a view on every onStart.
        AnalyticsUtils.getInstance().trackView("WatchedArtistsScreen");
    }

}
