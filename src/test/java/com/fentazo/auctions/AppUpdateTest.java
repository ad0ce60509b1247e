/*
 * Tests the home screen's in-app update flow against Play's FakeAppUpdateManager. The shadow of
 * AppUpdateManagerFactory returns the fake kept in a static field, so each test sets that field
 * before building the home activity. The first test takes the fake through acceptance and
 * download, then taps the snackbar action and expects the install splash. The second expects no
 * confirmation dialog when the store has no update.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The home screen's in-app update, against the Play library's own fake store (the test stands
 * in for Play: it offers the update, accepts it and finishes the download).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp",
        shadows = AppUpdateTest.ShadowAppUpdateManagerFactory.class)
public class AppUpdateTest {

    /** Hands the app the fake store's update manager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Static because the shadowed create is static; each test assigns it before the app asks
         * for a manager.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Ignores the context and returns whatever store the running test assigned.
            return store;
        }
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    @Test
    public void homeOffersAFlexibleUpdateAndRestartsIntoItOnceDownloaded() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Available version code 2 is offered as a flexible update, which downloads in the
        // background before the app asks to install.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        ShadowAppUpdateManagerFactory.store = store;

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);
        assertTrue(store.isConfirmationDialogVisible());

        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Once the download completes the app shows its downloaded message, and settle returns it
        // among the screen's texts.
        List<String> texts = Launch.settle(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.app_update_downloaded)));

        // The snackbar's action button is found by the Material library's id, as it belongs to
        // that library's layout.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Launch.settle(home);
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void noUpdateOfferedWhenTheStoreHasNone() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        store.setUpdateNotAvailable();
        ShadowAppUpdateManagerFactory.store = store;

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Launch.settle(home);

        // With no update available the app must not start the update flow, so the fake shows no
        // confirmation dialog.
        assertFalse(store.isConfirmationDialogVisible());
    }
}
