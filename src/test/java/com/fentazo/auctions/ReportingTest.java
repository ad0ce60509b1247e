package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.HomeActivity;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import io.sentry.Sentry;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Crash and usage reporting, as the branding's configuration turns them on at the start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class ReportingTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        Sentry.close();
        StandInServer.stop();
        Launch.reset();
    }

    @Test
    public void crashReportingSwitchedOnInTheBrandingStartsTheReporters() throws Exception {
        StandInServer.change("branding.configurations", "{\"enabled_crash_reporting\": true}");
        Launch launch = new Launch();
        launch.launcher();
        HomeActivity home = launch.followTo(HomeActivity.class, screen -> { });
        // Up to 200 steps, leaving the loop early once Sentry is on; the assertion below reports
        // if it never started.
        for (int i = 0; i < 200 && !Sentry.isEnabled(); i++) {
            Launch.step();
        }

        assertTrue(Sentry.isEnabled());
        Map<String, String> tags = new HashMap<>();
        // Copies the tags of Sentry's current scope into a local map so the app-name tag can be
        // compared with the app's name.
        Sentry.configureScope(scope -> tags.putAll(scope.getTags()));
        assertEquals(home.getString(R.string.app_name), tags.get(home.getString(R.string.sentry_tag_app_name)));
        assertTrue(AppCenter.isConfigured());
        assertTrue(Crashes.isEnabled().get());
        assertTrue(Analytics.isEnabled().get());
    }
}
