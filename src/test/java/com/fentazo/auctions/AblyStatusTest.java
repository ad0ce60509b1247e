package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.TimedResponseCache;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import timedsocket.MessagingServiceType;

/** The timed-auction service's status poll, which picks the transport of the timed messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class AblyStatusTest {

    /**
     * Set by signInAndPoll; it stays null when a test fails before that point, which tearDown
     * checks.
     */
    private ServiceController<TimedAuctionService> service;

    @Before
    public void freshProcess() {
        // The app's process-wide start flag of the service, left set by the app of an earlier test.
        TimedResponseCache.getInstance().setServiceStarted(false);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        StandInServer.stop();
        Launch.reset();
    }

    /** Signs in, runs the service and lets its first status poll (20 to 45 s after start) answer. */
    private HomeActivity signInAndPoll(Launch launch, Predicate<TimedAuctionService> answered) {
        HomeActivity home = LiveSteps.signIn(launch);
        service = LiveSteps.runTimedService();
        // Before any poll answers, the service starts on the event websocket; both tests begin
        // from this state.
        assertEquals(MessagingServiceType.EVENT_WS, service.get().serviceType);
        // Idling 46 s of looper time passes the latest poll start of 45 s, so the poll has been
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        // The answer arrives in real time, not looper time. The loop therefore steps the app for
        // up to 10 real seconds until the predicate holds. It returns either way, and each test
        // then asserts the outcome itself.
        long end = System.currentTimeMillis() + 10_000;
        while (!answered.test(service.get()) && System.currentTimeMillis() < end) {
            Launch.step();
        }
        return home;
    }

    /** Opens the timed sale, has another bidder bid on lot 2 and returns the lot rows after it. */
    private static List<String> bidSeenInLotList(Launch launch, HomeActivity home) throws Exception {
        LiveSteps.clickRow(home, "Baltic Coins Timed Sale");
        AuctionLotsActivity lots = launch.followTo(AuctionLotsActivity.class, screen -> { });
        Launch.settle(lots);
        assertTrue(TimedUpdatesTest.lotRows(lots).contains(lots.getString(R.string.lot_list_starting_bid, "€30")));
        StandInServer.bid("floor.bidder@example.com", "1002", "150");
        return TimedUpdatesTest.lotRowsShowing(lots, "Current bid: €30");
    }

    @Test
    public void pollNamingAblyMovesTheServiceToAblyWhichCarriesTheNextBid() throws Exception {
        StandInServer.change("messaging", "{\"service\": \"ably\"}");
        Launch launch = new Launch();
        // Waits until the transport has switched to Ably, which is the outcome this case expects
        // from the poll.
        HomeActivity home = signInAndPoll(launch, timed -> timed.serviceType == MessagingServiceType.ABLY);
        assertEquals(MessagingServiceType.ABLY, service.get().serviceType);
        assertTrue(service.get().ablyConnection != null);

        List<String> rows = bidSeenInLotList(launch, home);
        assertTrue(rows.toString(), rows.contains("Current bid: €30"));
    }

    @Test
    public void statusCheckOffOnTheServerStopsThePollAndKeepsTheWebsocket() throws Exception {
        StandInServer.change("messaging", "{\"service\": \"ably\", \"status_enabled\": false}");
        Launch launch = new Launch();
        // Waits on ablyStatusDisabled rather than on the transport, because the transport is
        // expected to stay the event websocket here.
        HomeActivity home = signInAndPoll(launch, timed -> timed.ablyStatusDisabled);
        assertTrue(service.get().ablyStatusDisabled);
        assertEquals(MessagingServiceType.EVENT_WS, service.get().serviceType);

        List<String> rows = bidSeenInLotList(launch, home);
        assertTrue(rows.toString(), rows.contains("Current bid: €30"));
    }
}
